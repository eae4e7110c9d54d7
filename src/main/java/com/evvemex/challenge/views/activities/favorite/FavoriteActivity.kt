/*
 * Shows an onboarding screen where the user taps favorite items and can only move on once enough
 * taps are counted. During view setup, ads are requested first, then the adapter is built and
 * filled from DataUtils. Each tap the adapter reports is added to listChoose, which controls when
 * the skip button appears. The skip button shows an onboarding interstitial from the network
 * chosen by FirebaseQuery, and its callback opens MainActivity and closes this screen.
 */
package com.evvemex.challenge.views.activities.favorite

import android.content.Intent
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityFavoriteBinding
import com.evvemex.challenge.models.FavoriteModel
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.bases.BaseActivity2
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.am.inters.IntersInAppAM
import com.module.max_configs.network.am.inters.IntersOnBoardingAM
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.admob.NativeOnBoardingAM
import com.module.max_configs.network.am.natives.backup.NativeOnBoarding2AM
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.max.inters.InterOnBoardingMAX
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.network.max.natives.NativeOnBoardMAX
import com.module.max_configs.query.FirebaseQuery

class FavoriteActivity : BaseActivity2<ActivityFavoriteBinding>() {

    private var mFavoriteAdapter: FavoriteAdapter? = null
    /**
     * Gets one entry per reported tap with no check for repeats, so tapping the same row three
     * times also reaches the skip threshold.
     */
    private var listChoose = ArrayList<FavoriteModel>()

    override fun getLayoutActivity(): Int {
        return R.layout.activity_favorite
    }

    override fun initViews() {
        super.initViews()

        initAds()
        initAdapter()
    }

    private fun initAdapter() {
        // Emptied before a new adapter is attached, so the count restarts from zero whenever the
        // list is set up again.
        listChoose.clear()
        mFavoriteAdapter = FavoriteAdapter {
            listChoose.add(it)
            // The skip button appears once at least three favorites are chosen
            if (listChoose.size >= 3) mBinding.btnSkip.visibleView()
        }
        mBinding.rcvFavorite.adapter = mFavoriteAdapter

        mFavoriteAdapter?.submitData(DataUtils.getDataFavorite())
    }

    private fun initAds() {
        // With the MAX flag on, the MAX onboarding native is tried first and then the backup AdMob
        // native. With it off, only the AdMob onboarding native is tried. If no ad is ready, the
        // container is hidden.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            if (NativeOnBoardMAX.getInstance().hasShowAds(this)) {
                NativeOnBoardMAX.getInstance().showAds(this, mBinding.lnNative, null)
            } else {
                if (NativeOnBoarding2AM.getInstance().hasShowAds(this)) {
                    NativeOnBoarding2AM.getInstance().showAds(this, mBinding.lnNative)
                } else {
                    mBinding.lnNative.goneView()
                }
            }
        } else {
            if (NativeOnBoardingAM.getInstance().hasShowAds(this)) {
                NativeOnBoardingAM.getInstance().showAds(this, mBinding.lnNative)
            } else {
                mBinding.lnNative.goneView()
            }
        }

        // In-app native item ads are only requested here; nothing on this screen displays them.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeItemInAppMAX.getInstance().loadNativeMAX(this)
        } else {
            NativeItemAM.getInstance().loadNativeGA(this)
        }

        // The banner network follows its own flag, separate from the native and interstitial
        // flags.
        if (FirebaseQuery.getIsAdmobMaxBanner(this)) {
            BannerMAX.getInstance().loadBanner(this)
        } else {
            BannerInAppAM.getInstance().loadBanner(this)
        }
    }

    override fun onClickViews() {
        super.onClickViews()

        mBinding.btnSkip.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            if (FirebaseQuery.getIsAdmobMaxInter(this)) {
                // Navigation happens only inside the ad callback, so the user stays here until the
                // interstitial code invokes it. The in-app interstitial is requested before
                // MainActivity starts.
                InterOnBoardingMAX.getInstance().showInterstitial(this) {
                    InterInAppMAX.getInstance().loadInterstitial(this)
                    startActivity(intent)
                    finish()
                    // Called after finish so that the slide animations replace the default
                    // transition for this screen change.
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            } else {
                IntersOnBoardingAM.getInstance().showIntersInScreen(this) {
                    IntersInAppAM.getInstance().loadAM(this)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
        }
    }
}
