/*
 * Shows a full-screen native ad between two screens, then moves on to the activity named in the
 * launching intent. The ad provider is chosen by a remote flag, and the close button stays hidden
 * until a three-second countdown ends. Because back presses are ignored, the close button is the
 * only way out. Closing starts the target with the same extras, or only finishes when no target
 * resolved. On destroy the activity resets the ad instances, requests the next ad from the flagged
 * provider and cancels the timer.
 */
package com.evvemex.challenge.views.activities.native_fullscreen

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityNativeFullscreenBinding
import com.evvemex.challenge.enums.EActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.onClickAlpha
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeFullInAppAM
import com.module.max_configs.network.am.natives.backup.NativeFullInApp2AM
import com.module.max_configs.network.max.natives.NativeFullInAppMAX
import com.module.max_configs.query.FirebaseQuery

class NativeFullscreenActivity : AppCompatActivity() {

    /**
     * Forwarded whole to the next activity, so every extra from the launching intent,
     * KEY_NAME_ACTIVITY included, reaches it.
     */
    private var bundle: Bundle = Bundle()
    private lateinit var mBinding: ActivityNativeFullscreenBinding
    private var eActivity: EActivity? = null
    private var countTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_native_fullscreen)

        if (intent != null) {
            bundle = intent.extras ?: Bundle()
            // A missing name becomes an empty string here; if fromString then yields null,
            // nextActivity just finishes.
            eActivity = EActivity.fromString(intent.getStringExtra("KEY_NAME_ACTIVITY") ?: "")
        }

        initViews()
        onClickViews()
    }

    private fun initViews() {
        // When the flag is true, MAX is tried first and the backup AdMob instance second. When it
        // is false, only NativeFullInAppAM is tried. If nothing can be shown, the container stays
        // empty.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            if (NativeFullInAppMAX.getInstance().hasShowAds(this)){
                NativeFullInAppMAX.getInstance().showAds(this, mBinding.admobNativeContainer)
            }
            else if ( NativeFullInApp2AM.getInstance().hasShowAds(this)){
                NativeFullInApp2AM.getInstance().showAds(this, mBinding.admobNativeContainer)
            }

        } else {
            if (NativeFullInAppAM
                    .getInstance()
                    .hasShowAds(this)
            )
                NativeFullInAppAM
                    .getInstance()
                    .showAds(this, mBinding.admobNativeContainer)
        }

        // Close button stays hidden while the 3 second countdown runs
        countTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                goneView(mBinding.ivClose)
                // The +1 rounds the truncated seconds up, so 2999 ms shows 3 and 999 ms shows 1.
                mBinding.tvTime.text = ((millisUntilFinished / 1000) + 1).toString()
            }

            override fun onFinish() {
                goneView(mBinding.tvTime)
                visibleView(mBinding.ivClose)
            }

        }.start()
    }

    private fun onClickViews() {
        onClickAlpha(mBinding.ivClose) { nextActivity() }
    }

    private fun nextActivity() {
        if (eActivity != null) {
            val intent = Intent(this, eActivity?.activityClass)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Empty, with no super call, so the back key neither finishes nor navigates.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        NativeFullInAppAM.getInstance().setNull()
        NativeFullInAppMAX.getInstance().setNull()
        // The same flag as in initViews chooses which provider loads the next ad.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeFullInAppMAX.getInstance().loadNativeMax(this)
        } else {
            NativeFullInAppAM.getInstance().loadNativeGA(this)
        }
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        countTimer?.cancel()
        super.onDestroy()
    }
}
