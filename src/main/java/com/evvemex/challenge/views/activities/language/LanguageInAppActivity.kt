/*
 * Lets the user choose an app language from a grouped list, saves the choice to shared
 * preferences, applies the locale and restarts MainActivity in a fresh task. Each adapter
 * selection loads a native ad into lnNative, remembers the chosen group and decides whether the OK
 * button appears. OK reads that remembered group, so it depends on a selection having happened
 * first. Back and the system back both just close the screen.
 */
package com.evvemex.challenge.views.activities.language

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityLanguageBinding
import com.evvemex.challenge.models.LanguageGroup
import com.evvemex.challenge.utils.LanguageUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.am.natives.admob.NativeLanguageAM
import com.module.max_configs.network.max.natives.NativeLanguageMAX
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageInAppActivity : BaseActivity<ActivityLanguageBinding>() {
    private val mViewModel: LanguageViewModel by viewModels()

    override fun getLayoutActivity(): Int {
        return R.layout.activity_language
    }

    override fun initViews() {
        super.initViews()
        // The back button and the ad container start hidden.
        mBinding.tvBack.goneView()
        mBinding.lnNative.goneView()
        initList()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.tvBack.setOnClickListener {
            finish()
        }
        mBinding.tvOk.setOnClickListener {
            // With nothing selected, nothing is written, but the locale is still applied and the
            // app still restarts.
            languageModel.let {
                if (it != null) {
                    if (it.languages.isNotEmpty()){
                        // A non-negative positionGroup means a sub-entry was picked. For example,
                        // 1 stores languages[1].isoLanguage as the country beside the group's own
                        // code.
                        if (it.positionGroup >= 0){
                            val codeLanguage = it.isoLanguage
                            val country = it.languages[it.positionGroup].isoLanguage
                            SharePreferUtils.putString("KEY_LANGUAGE_COUNTRY", country)
                            SharePreferUtils.putString("KEY_LANGUAGE_CODE", codeLanguage)
                        } else{
                            SharePreferUtils.putString("KEY_LANGUAGE_CODE", it.isoLanguage)
                        }

                    } else{
                        SharePreferUtils.putString("KEY_LANGUAGE_CODE", it.isoLanguage)
                    }
                }
            }

            LanguageUtils.setLocale(this)
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the existing activities, so MainActivity
            // starts as the only one in its task.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            NativeCollapseAM.getInstance().loadNativeGA(this)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

        }
    }

    private lateinit var languageAdapter: LanguageAdapter
    private var languageModel: LanguageGroup? = null
    /**
     * Holds the pending delayed reveal of OK so that a later selection can cancel it.
     */
    private var doneJob: Job? = null

    private fun initList() {
        languageAdapter = LanguageAdapter { model, isSingle, pos ->
            // A newer selection decides alone whether OK shows.
            doneJob?.cancel()
            // MAX is tried first; AdMob is asked only when MAX reports it will not show.
            if (NativeLanguageMAX.getInstance().hasShowAds(this)) {
                NativeLanguageMAX.getInstance().getNativeAdView(this@LanguageInAppActivity, mBinding.lnNative)
            } else{
                if (NativeLanguageAM.getInstance().hasShowAds(this)){
                    NativeLanguageAM.getInstance().getNativeAdView(this, mBinding.lnNative)
                }
            }
            languageModel = model
            if (model.languages.isNotEmpty()){
                // A group with sub-languages but no chosen entry hides OK until one is picked.
                if (model.positionGroup != -1) visibleDone() else mBinding.tvOk.goneView()
            } else{
                visibleDone()
            }
        }
        languageAdapter.submitData(mViewModel.getListGroup())
        mBinding.rvLanguage.apply {
            setHasFixedSize(true)
            adapter = languageAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    // Shows the confirm button after a short delay
    private fun visibleDone() {
        // Launched in lifecycleScope, so the delay is cancelled if the activity is destroyed
        // before it ends.
        doneJob = lifecycleScope.launch {
            delay(2000)
            mBinding.tvOk.visibleView()
        }
    }


    /**
     * Replaces the default back handling with a plain finish, leaving the saved language
     * unchanged.
     */
    override fun onBackPressed() {
        finish()
    }

}
