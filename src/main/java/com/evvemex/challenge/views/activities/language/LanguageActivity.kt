/*
 * Lets the user pick a language, saves the choice to shared preferences, applies it with
 * LanguageUtils.setLocale, then opens OnBoardActivity after an interstitial ad. initViews shows a
 * native ad and fills the list. The adapter's callback stores the selection in languageModel, pos
 * and isSingle and schedules the OK button, and onClickDone later reads those three fields. On
 * each call, FirebaseQuery flags choose between the MAX and AM ad classes. Ads for the onboarding
 * screen are preloaded here, and the language native ad singletons are cleared in onDestroy.
 */
package com.evvemex.challenge.views.activities.language

import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityLanguageBinding
import com.evvemex.challenge.models.LanguageGroup
import com.evvemex.challenge.utils.LanguageUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.on_boarding.OnBoardActivity
import com.evvemex.challenge.views.bases.BaseActivity2
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.onClickAlpha
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.inters.IntersLanguageAM
import com.module.max_configs.network.am.inters.IntersOnBoardingAM
import com.module.max_configs.network.am.natives.admob.NativeFullOnBoardingPos2AM
import com.module.max_configs.network.am.natives.admob.NativeFullOnBoardingPos4AM
import com.module.max_configs.network.am.natives.admob.NativeLanguageAM
import com.module.max_configs.network.am.natives.admob.NativeOnBoardingAM
import com.module.max_configs.network.am.natives.backup.NativeLanguage2AM
import com.module.max_configs.network.max.inters.InterLanguageMAX
import com.module.max_configs.network.max.inters.InterOnBoardingMAX
import com.module.max_configs.network.max.natives.NativeLanguageMAX
import com.module.max_configs.network.max.natives.NativeOnBoardMAX
import com.module.max_configs.query.FirebaseQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity2<ActivityLanguageBinding>() {
    private val mViewModel: LanguageViewModel by viewModels()
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Last selection reported by the adapter. It stays null until the first tap; in that case
     * onClickDone saves nothing but still applies the locale and navigates.
     */
    private var languageModel: LanguageGroup? = null
    /**
     * Index into languageModel.languages that supplies the saved name and image when isSingle is
     * false.
     */
    private var pos = 0
    private var isSingle = true
    /**
     * Pending delayed reveal of the OK button, kept so that a newer selection can cancel it.
     */
    private var doneJob: Job? = null
    override fun getLayoutActivity(): Int {
        return R.layout.activity_language
    }



    override fun initViews() {
        super.initViews()
        mBinding.tvBack.goneView()
        // Shown first; initAds hides it again when no native ad is ready.
        mBinding.lnNative.visibleView()
        initAds()
        initList()
    }



    private fun initAds() {
        // When the flag is true, the MAX ad is tried first with NativeLanguage2AM as backup;
        // otherwise only NativeLanguageAM is tried.
        if (FirebaseQuery.getIsAdmobMaxNative(this)){
            if (NativeLanguageMAX.getInstance().hasShowAds(this)){
                NativeLanguageMAX.getInstance().showAds(this, mBinding.lnNative)
            } else if (NativeLanguage2AM.getInstance().hasShowAds(this)){
                NativeLanguage2AM.getInstance().showAds(this, mBinding.lnNative)
            } else mBinding.lnNative.goneView()

            // Preloads the native ad for the next screen while the user picks a language.
            NativeOnBoardMAX.getInstance().loadNativeOnBoarding(this)

        } else {
            if (NativeLanguageAM.getInstance().hasShowAds(this)){
                NativeLanguageAM.getInstance().showAds(this, mBinding.lnNative)
            } else {
                mBinding.lnNative.goneView()
            }

            NativeOnBoardingAM.getInstance().loadNativeGA(this)
            NativeFullOnBoardingPos2AM.getInstance().loadNativeGA(this)
            NativeFullOnBoardingPos4AM.getInstance().loadNativeGA(this)
        }

    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.tvOk.onClickAlpha { onClickDone() }
    }

    /**
     * The body is empty and does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    private fun initList() {
        languageAdapter = LanguageAdapter { languageGroup: LanguageGroup, single: Boolean, position: Int ->
            // A newer selection decides alone whether OK shows.
            doneJob?.cancel()
            // Uses the same flag and fallback order as initAds, run again on every selection.
            if (FirebaseQuery.getIsAdmobMaxNative(this)){
                if (NativeLanguageMAX.getInstance().hasShowAds(this)) {
                    NativeLanguageMAX.getInstance().getNativeAdView(this, mBinding.lnNative)
                } else if (NativeLanguage2AM.getInstance().hasShowAds(this)){
                    NativeLanguage2AM.getInstance().getNativeAdView(this, mBinding.lnNative)
                }
            } else {
                if (NativeLanguageAM.getInstance().hasShowAds(this)) {
                    NativeLanguageAM.getInstance().getNativeAdView(this, mBinding.lnNative)
                }
            }

            languageModel = languageGroup
            pos = position
            isSingle = single
            // Example: a group with sub-languages and positionGroup -1 hides OK; once a
            // sub-language sets positionGroup to 2, OK appears 2000 ms later. A group with no
            // sub-languages always schedules OK.
            if (languageGroup.languages.isNotEmpty()) {
                if (languageGroup.positionGroup != -1) {
                    visibleDone()
                } else mBinding.tvOk.goneView()
            } else {
                visibleDone()
            }
        }

        // Must come after the adapter is created, because languageAdapter is lateinit.
        languageAdapter.submitData(mViewModel.getListGroup())
        mBinding.rvLanguage.apply {
            setHasFixedSize(true)
            adapter = languageAdapter
        }
    }

    private fun onClickDone() {
        languageModel?.let {
            // With a chosen sub-language, both the group code and the sub-language code are saved.
            // Otherwise only the group code is written, and any earlier KEY_LANGUAGE_COUNTRY value
            // is left unchanged.
            if (it.languages.isNotEmpty() && it.positionGroup >= 0) {
                val codeLanguage = it.isoLanguage
                val country = it.languages[it.positionGroup].isoLanguage
                SharePreferUtils.putString("KEY_LANGUAGE_COUNTRY", country)
                SharePreferUtils.putString("KEY_LANGUAGE_CODE", codeLanguage)
            } else {
                SharePreferUtils.putString("KEY_LANGUAGE_CODE", it.isoLanguage)
            }
            // When isSingle is true, the group's own name and image are saved; when false, those
            // of languages[pos] are saved.
            if (isSingle) {
                SharePreferUtils.putString("KEY_NAME_LANGUAGE", it.groupName)
                SharePreferUtils.putInt("KEY_IMAGE_LANGUAGE", it.image)
            }
            else {
                SharePreferUtils.putString("KEY_NAME_LANGUAGE", it.languages[pos].languageName)
                SharePreferUtils.putInt("KEY_IMAGE_LANGUAGE", it.languages[pos].image)
            }
        }

        // Runs after the preferences are written, so the locale reflects the new choice.
        LanguageUtils.setLocale(this)
        val intent =
            Intent(this@LanguageActivity, OnBoardActivity::class.java)
        // Navigation happens only inside the ad callback; startActivity and finish are not called
        // anywhere else in this method.
        if (FirebaseQuery.getIsAdmobMaxInter(this)) {
            InterLanguageMAX.getInstance()
                .showInterstitial(this@LanguageActivity) {
                    Log.e("TAGLANGUAGE", "onClickDone: Language next Onboarding")
                    // Preloads the onboarding interstitial before leaving this screen.
                    InterOnBoardingMAX.getInstance().loadInterstitial(this@LanguageActivity)
                    startActivity(intent)
                    finish()
                }
        } else {
            IntersLanguageAM.getInstance()
                .showIntersInScreen(this@LanguageActivity) {
                    Log.e("TAGLANGUAGE", "onClickDone: Language next Onboarding2")
                    IntersOnBoardingAM.getInstance().loadAM(this@LanguageActivity)
                    startActivity(intent)
                    finish()
                }
        }
    }


    /**
     * OK appears 2000 ms after a selection. The delay is cancelled by the next selection, or with
     * the lifecycle if the activity is destroyed first.
     */
    private fun visibleDone() {
        doneJob = lifecycleScope.launch {
            delay(2 * 1000)
            mBinding.tvOk.visibleView()
        }
    }

    override fun onDestroy() {
        // All three singletons are cleared, whichever one was shown.
        NativeLanguageMAX.getInstance().setNull()
        NativeLanguageAM.getInstance().setNull()
        NativeLanguage2AM.getInstance().setNull()
        super.onDestroy()
    }

}
