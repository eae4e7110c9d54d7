/*
 * Runs the onboarding screen: a swipeable tutorial pager that can have native ad pages placed
 * between the tutorial pages, a language confirmation overlay that hides itself, and a Next button
 * that either moves to the next page or leaves the screen. initViews starts ad loading, then
 * builds the page list, then runs the language overlay. createOnboardingItems and
 * getPageConfiguration must agree on page order: both read the same remote flags, and the second
 * also reads isNativeFull1Available, which the first stores. On each page change, handlePageChange
 * applies a PageConfig for that position: tracking, button and ad visibility, button styling and
 * which adapter timer runs.
 */
package com.evvemex.challenge.views.activities.on_boarding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.app.GlobalApp
import com.evvemex.challenge.models.OnBoardingModel
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.favorite.FavoriteActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.bases.BaseActivity2
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.onClickAlpha
import com.evvemex.challenge.views.bases.ext.setTextById
import com.evvemex.challenge.views.bases.ext.setTextColorById
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.inters.IntersInAppAM
import com.module.max_configs.network.am.inters.IntersOnBoardingAM
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.am.natives.admob.NativeFullOnBoardingPos2AM
import com.module.max_configs.network.am.natives.admob.NativeFullOnBoardingPos4AM
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.admob.NativeOnBoardingAM
import com.module.max_configs.network.am.natives.backup.NativeFullOnBoardingPos22AM
import com.module.max_configs.network.am.natives.backup.NativeFullOnBoardingPos42AM
import com.module.max_configs.network.am.natives.backup.NativeOnBoarding2AM
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.max.inters.InterOnBoardingMAX
import com.module.max_configs.network.max.natives.NativeFullOnBoarding2MAX
import com.module.max_configs.network.max.natives.NativeFullOnBoardingMAX
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.network.max.natives.NativeOnBoardMAX
import com.module.max_configs.query.FirebaseQuery
import com.module.max_configs.utils.FBTracking
import com.evvemex.challenge.databinding.ActivityOnBoardingBinding

/**
 * Screen bound to ActivityOnBoardingBinding through BaseActivity2, which supplies the binding via
 * getMBinding() and calls initViews and onClickViews.
 */
class OnBoardActivity : BaseActivity2<ActivityOnBoardingBinding>() {

    /**
     * Created in setupOnBoardAdapter, which must run before createOnboardingItems because that
     * method dereferences it with !!. It is also the adapter the pager and the Next button read.
     */
    private var onBoardAdapter: OnBoardAdapter? = null
    /**
     * Set while the page list is built and read later by getPageConfiguration on every page
     * change, so pages are styled to match the list that was actually built.
     */
    private var isNativeFull1Available = false
    /**
     * Set together with isNativeFull1Available from checkNativeFull2Availability while the page
     * list is built.
     */
    private var isNativeFull2Available = false

    /**
     * Order matters: ads are requested before the pages are built, so the availability checks made
     * during the build see whatever is ready at that moment.
     */
    override fun initViews() {
        super.initViews()
        initializeAds()
        initializeTutorialList()
        initializeLanguageDisplay()
    }

    /**
     * Shows the saved language name and flag image, falling back to "English" and resource 0 when
     * nothing is stored. It then animates the overlay from "applying" to "applied" and removes it
     * about 4000 ms after start.
     */
    private fun initializeLanguageDisplay() {
        val languageName = SharePreferUtils.getString(
            "KEY_NAME_LANGUAGE",
            "English"
        )
        val languageRes = SharePreferUtils.getInt(
            "KEY_IMAGE_LANGUAGE",
            0
        )
        getMBinding().tvLanguage.text = languageName
        Glide.with(this)
            .load(languageRes)
            .into(getMBinding().ivLanguage)

        // First stage: after LANGUAGE_ANIMATION_DELAY, swap the applying layout for the applied
        // layout and start the applied animation.
        Handler(Looper.getMainLooper()).postDelayed({
            getMBinding().layoutApplying.goneView()
            getMBinding().layoutApplied.visibleView()

            getMBinding().animApplied.playAnimation()
            // Second stage, nested so it counts from the end of the first: after
            // APPLIED_ANIMATION_DURATION, hide the whole overlay and stop the animation so it does
            // not keep running while hidden.
            Handler(Looper.getMainLooper()).postDelayed({
                getMBinding().clApplyLanguage.goneView()
                getMBinding().animApplied.cancelAnimation()

            }, APPLIED_ANIMATION_DURATION)
        }, LANGUAGE_ANIMATION_DELAY)
    }

    /**
     * Preloads ads for later screens, then fills the bottom native slot lnNative from whichever
     * onboarding native ad is ready. The slot is hidden when no ad is ready.
     */
    private fun initializeAds() {
        // A count above 1 preloads the in-app natives; 0 or 1 preloads the onboarding natives
        // instead.
        if (GlobalApp.count > 1) {
            loadInAppAds()
        } else {
            loadFavoriteAds()
        }

        // With the MAX-native flag on, NativeOnBoardMAX is tried first and NativeOnBoarding2AM is
        // used as the fallback. Only the first ready one is shown.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            when {
                NativeOnBoardMAX.getInstance().hasShowAds(this) -> {
                    NativeOnBoardMAX.getInstance().showAds(this, getMBinding().lnNative, null)
                }

                NativeOnBoarding2AM.getInstance().hasShowAds(this) -> {
                    NativeOnBoarding2AM.getInstance().showAds(this, getMBinding().lnNative)
                }

                else -> {
                    getMBinding().lnNative.goneView()
                }
            }
        } else {
            // With the flag off, only NativeOnBoardingAM is considered.
            if (NativeOnBoardingAM.getInstance().hasShowAds(this)) {
                NativeOnBoardingAM.getInstance().showAds(this, getMBinding().lnNative)
            } else {
                getMBinding().lnNative.goneView()
            }
        }
    }

    /**
     * Always preloads NativeCollapseAM, then the item native for the network that the remote flag
     * selects.
     */
    private fun loadInAppAds() {
        NativeCollapseAM.getInstance().loadNativeGA(this)
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeItemInAppMAX.getInstance().loadNativeMAX(this)
        } else {
            NativeItemAM.getInstance().loadNativeGA(this)
        }
    }

    /**
     * Preloads the onboarding native for the selected network, the same objects that initializeAds
     * then asks hasShowAds on.
     */
    private fun loadFavoriteAds() {
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeOnBoardMAX.getInstance().loadNativeOnBoarding(this)
        } else {
            NativeOnBoardingAM.getInstance().loadNativeGA(this)
        }
    }

    /**
     * The adapter must exist before the list is built, and the list must exist before the pager is
     * set up, since its size sets offscreenPageLimit.
     */
    private fun initializeTutorialList() {
        setupOnBoardAdapter()
        val tutorialList = createOnboardingItems()
        setupViewPager(tutorialList)
    }

    /**
     * Builds the page list and hands it to the adapter. Empty OnBoardingModel() entries act as
     * slots for full-screen native ads. For example, with all three flags on, neither ad loaded in
     * the adapter and native full 1 not available, the list goes [1,2,3,4] → [1,2,ad,3,4] →
     * [1,2,ad,3,ad2,4] → [1,2,3,ad2,4], which is five pages.
     */
    private fun createOnboardingItems(): ArrayList<OnBoardingModel> {
        val useExtraItems = FirebaseQuery.getABTabOnBoarding(this)

        val baseItems = arrayListOf(
            OnBoardingModel(
                R.drawable.img_onboard_1,
                getString(R.string.title_on_boarding_1),
                getString(R.string.content_on_boarding_1)
            ),
            OnBoardingModel(
                R.drawable.img_onboard_2,
                getString(R.string.title_on_boarding_2),
                getString(R.string.content_on_boarding_2)
            ),
            OnBoardingModel(
                R.drawable.img_onboard_3,
                getString(R.string.title_on_boarding_3),
                getString(R.string.content_on_boarding_3)
            )
        )

        // The A/B flag adds a fourth tutorial page, and it also gates every ad slot below.
        if (useExtraItems) {
            baseItems.add(
                OnBoardingModel(
                    R.drawable.img_onboard_4,
                    getString(R.string.title_on_boarding_4),
                    getString(R.string.content_on_boarding_4)
                )
            )
        }

        // Store native full availability before inserting ad placeholders
        isNativeFull1Available = checkNativeFull1Availability()
        // The stored results drive both the removal step below and, later, getPageConfiguration.
        isNativeFull2Available = checkNativeFull2Availability()

        // A slot is only inserted when the adapter does not already report that ad as loaded
        // (isAdsLoaded2 or isAdsLoaded4).
        if (useExtraItems) {
            // Slot one always goes at index 2, after the second tutorial page.
            if (FirebaseQuery.getShowNativeFullOnboarding(this) &&
                !onBoardAdapter!!.isAdsLoaded2) {
                baseItems.add(2, OnBoardingModel())
            }
            // Slot two follows the third tutorial page. Its index depends on whether slot one was
            // inserted before it.
            if (FirebaseQuery.getShowNativeFullOnboarding2(this) &&
                !onBoardAdapter!!.isAdsLoaded4) {
                // Index 4 when slot one is present ([1,2,ad,3] then ad2), otherwise index 3
                // ([1,2,3] then ad2).
                baseItems.add(
                    if (FirebaseQuery.getShowNativeFullOnboarding(this)) 4 else 3,
                    OnBoardingModel()
                )
            }
        }

        // When native full 1 has nothing to show, its slot is taken out again, so the later pages
        // shift down by one.
        if (!isNativeFull1Available && useExtraItems && FirebaseQuery.getShowNativeFullOnboarding(this)) {
            // Only removes index 2 if it equals a freshly built empty model, meaning it is the
            // inserted slot and not a tutorial page.
            if (baseItems[2] == OnBoardingModel()) {
                baseItems.removeAt(2)
                Log.e(TAG, "Removed empty item at index 2, new size: ${baseItems.size}")
            }
        }

        // The same list is also returned for sizing the pager.
        onBoardAdapter?.submitData(baseItems)
        return baseItems
    }

    /**
     * With the MAX-native flag on, either the MAX ad or its backup counts as available. With it
     * off, only NativeFullOnBoardingPos2AM does.
     */
    private fun checkNativeFull1Availability(): Boolean {
        return if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeFullOnBoardingMAX.getInstance().hasShowAds(this) ||
                    NativeFullOnBoardingPos22AM.getInstance().hasShowAds(this)
        } else {
            NativeFullOnBoardingPos2AM.getInstance().hasShowAds(this)
        }
    }

    /**
     * Same rule as checkNativeFull1Availability, applied to the second full-screen slot and its
     * objects.
     */
    private fun checkNativeFull2Availability(): Boolean {
        return if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeFullOnBoarding2MAX.getInstance().hasShowAds(this) ||
                    NativeFullOnBoardingPos42AM.getInstance().hasShowAds(this)
        } else {
            NativeFullOnBoardingPos4AM.getInstance().hasShowAds(this)
        }
    }

    /**
     * The adapter callback advances the pager by one page. The adapter calls it, for example from
     * a full-screen ad page that has no Next button.
     */
    private fun setupOnBoardAdapter() {
        onBoardAdapter = OnBoardAdapter(this) {
            // Position is read at call time, so the callback always moves relative to the current
            // page.
            val nextPos = getMBinding().vpOnBoarding.currentItem + 1
            getMBinding().vpOnBoarding.currentItem = nextPos
        }
    }

    /**
     * Attaches the adapter, keeps all pages alive, listens for page selection and binds the page
     * indicator.
     */
    private fun setupViewPager(tutorialList: ArrayList<OnBoardingModel>) {
        getMBinding().vpOnBoarding.apply {
            // Set to the list size so every page, including the ad pages, stays attached while the
            // user swipes.
            offscreenPageLimit = tutorialList.size
            adapter = onBoardAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // Every selection, including the first one the pager reports, is routed to
            // handlePageChange.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    handlePageChange(position)
                }
            })
        }

        // Bound after the adapter is assigned to the pager.
        getMBinding().circleIndicator.setViewPager(getMBinding().vpOnBoarding)
    }

    /**
     * Applies the PageConfig for the selected position to tracking, the bottom button row, the
     * native slot and the Next button.
     */
    private fun handlePageChange(position: Int) {
        val pageConfig = getPageConfiguration(position)

        FBTracking.funcTrackingScreen(this, pageConfig.trackingEvent, pageConfig.trackingName)
        getMBinding().llButton.visibility = pageConfig.buttonVisibility
        getMBinding().lnNative.visibility = pageConfig.nativeAdVisibility
        // Both timers are cancelled before any is started, so leaving an ad page stops its timer.
        // After this step at most one timer is running.
        onBoardAdapter?.cancelTimer2()
        onBoardAdapter?.cancelTimer4()

        getMBinding().tvNext.apply {
            setTextById(pageConfig.nextButtonText)
            setBackgroundResource(pageConfig.nextButtonBackground)
            setTextColorById(pageConfig.nextButtonTextColor)
        }

        // Timer 2 belongs to the native full 1 page and timer 4 to the native full 2 page.
        if (pageConfig.startTimer2) { onBoardAdapter?.startTimer2() }
        if (pageConfig.startTimer4) { onBoardAdapter?.startTimer4() }
    }

    /**
     * Per-page settings. Text, colour and background are resource ids, and a background of 0 makes
     * setBackgroundResource clear the background.
     */
    private data class PageConfig(
        val trackingEvent: String,
        val trackingName: String,
        val nextButtonText: Int,
        val nextButtonBackground: Int,
        val nextButtonTextColor: Int,
        val buttonVisibility: Int,
        val nativeAdVisibility: Int,
        val startTimer2: Boolean,
        val startTimer4: Boolean
    )

    /**
     * Maps a pager position to its settings. It re-reads the remote flags each call and picks the
     * branch whose page order matches what createOnboardingItems built from the same flags and
     * availability. Any position outside a branch falls to an else config with empty tracking
     * strings.
     */
    private fun getPageConfiguration(position: Int): PageConfig {
        val useExtraItems = FirebaseQuery.getABTabOnBoarding(this)
        val showNativeFull1 = FirebaseQuery.getShowNativeFullOnboarding(this)
        val showNativeFull2 = FirebaseQuery.getShowNativeFullOnboarding2(this)

        /**
         * Branches are checked top down. Any combination with the extra items on that no earlier
         * branch matches falls to the plain four-page branch.
         */
        return when {
            // Both slots requested. The list has six pages when native full 1 is available and
            // five when its slot was removed, so positions 2 to 4 depend on
            // isNativeFull1Available.
            useExtraItems && showNativeFull1 && showNativeFull2 -> {
                when (position) {
                    0 -> PageConfig(
                        trackingEvent = "onboarding_1_view",
                        trackingName = "Onboarding 1",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    1 -> PageConfig(
                        trackingEvent = "onboarding_2_view",
                        trackingName = "Onboarding 2",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    // Position 2 is the native full 1 page only when that ad was available.
                    // Otherwise the slot was removed and the third tutorial page sits here.
                    2 -> when {
                        isNativeFull1Available -> PageConfig(
                            trackingEvent = "native_fullscreen_1",
                            trackingName = "Native full 1",
                            nextButtonText = R.string.text_next,
                            nextButtonBackground = 0,
                            nextButtonTextColor = R.color.color_black_50,
                            buttonVisibility = View.GONE,
                            nativeAdVisibility = View.GONE,
                            startTimer2 = true,
                            startTimer4 = false
                        )
                        else -> PageConfig(
                            trackingEvent = "onboarding_3_view",
                            trackingName = "Onboarding 3",
                            nextButtonText = R.string.text_next,
                            nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                            nextButtonTextColor = R.color.white,
                            buttonVisibility = View.VISIBLE,
                            nativeAdVisibility = View.GONE,
                            startTimer2 = false,
                            startTimer4 = false
                        )
                    }
                    // With slot one present, position 3 is the third tutorial page. Without it,
                    // the native full 2 slot has shifted down to 3.
                    3 -> when {
                        isNativeFull1Available -> PageConfig(
                            trackingEvent = "onboarding_3_view",
                            trackingName = "Onboarding 3",
                            nextButtonText = R.string.text_next,
                            nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                            nextButtonTextColor = R.color.white,
                            buttonVisibility = View.VISIBLE,
                            nativeAdVisibility = View.GONE,
                            startTimer2 = false,
                            startTimer4 = false
                        )
                        else -> PageConfig(
                            trackingEvent = "native_fullscreen_2",
                            trackingName = "Native full 2",
                            nextButtonText = R.string.text_next,
                            nextButtonBackground = 0,
                            nextButtonTextColor = R.color.color_black_50,
                            buttonVisibility = View.GONE,
                            nativeAdVisibility = View.GONE,
                            startTimer2 = false,
                            startTimer4 = true
                        )
                    }
                    // With slot one present, native full 2 is at 4 and the last tutorial page at
                    // 5. Without it, the last page is here and shows Get started.
                    4 -> when {
                        isNativeFull1Available -> PageConfig(
                            trackingEvent = "native_fullscreen_2",
                            trackingName = "Native full 2",
                            nextButtonText = R.string.text_next,
                            nextButtonBackground = 0,
                            nextButtonTextColor = R.color.color_black_50,
                            buttonVisibility = View.GONE,
                            nativeAdVisibility = View.GONE,
                            startTimer2 = false,
                            startTimer4 = true
                        )
                        else -> PageConfig(
                            trackingEvent = "onboarding_4_view",
                            trackingName = "Onboarding 4",
                            nextButtonText = R.string.text_get_started,
                            nextButtonBackground = 0,
                            nextButtonTextColor = R.color.color_black_50,
                            buttonVisibility = View.VISIBLE,
                            nativeAdVisibility = View.VISIBLE,
                            startTimer2 = false,
                            startTimer4 = false
                        )
                    }
                    5 -> PageConfig(
                        trackingEvent = "onboarding_4_view",
                        trackingName = "Onboarding 4",
                        nextButtonText = R.string.text_get_started,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    else -> PageConfig("", "", R.string.text_next,
                        0, R.color.color_black_50,
                        View.VISIBLE, View.VISIBLE, false, false)
                }
            }
            // Only slot one was requested, and it survived: the pages are 1, 2, native full 1, 3,
            // 4.
            useExtraItems && showNativeFull1 && isNativeFull1Available && !showNativeFull2 -> {
                when (position) {
                    0 -> PageConfig(
                        trackingEvent = "onboarding_1_view",
                        trackingName = "Onboarding 1",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    1 -> PageConfig(
                        trackingEvent = "onboarding_2_view",
                        trackingName = "Onboarding 2",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    2 -> PageConfig(
                        trackingEvent = "native_fullscreen_1",
                        trackingName = "Native full 1",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.GONE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = true,
                        startTimer4 = false
                    )
                    3 -> PageConfig(
                        trackingEvent = "onboarding_3_view",
                        trackingName = "Onboarding 3",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    4 -> PageConfig(
                        trackingEvent = "onboarding_4_view",
                        trackingName = "Onboarding 4",
                        nextButtonText = R.string.text_get_started,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    else -> PageConfig("", "", R.string.text_next,
                        0, R.color.color_black_50,
                        View.VISIBLE, View.VISIBLE, false, false)
                }
            }
            // Only slot two was requested: the pages are 1, 2, 3, native full 2, 4.
            useExtraItems && !showNativeFull1 && showNativeFull2 -> {
                when (position) {
                    0 -> PageConfig(
                        trackingEvent = "onboarding_1_view",
                        trackingName = "Onboarding 1",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    1 -> PageConfig(
                        trackingEvent = "onboarding_2_view",
                        trackingName = "Onboarding 2",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    2 -> PageConfig(
                        trackingEvent = "onboarding_3_view",
                        trackingName = "Onboarding 3",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    3 -> PageConfig(
                        trackingEvent = "native_fullscreen_2",
                        trackingName = "Native full 2",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.GONE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = true
                    )
                    4 -> PageConfig(
                        trackingEvent = "onboarding_4_view",
                        trackingName = "Onboarding 4",
                        nextButtonText = R.string.text_get_started,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    else -> PageConfig("", "", R.string.text_next,
                        0, R.color.color_black_50,
                        View.VISIBLE, View.VISIBLE, false, false)
                }
            }
            // Four tutorial pages and no ad slot. This also covers slot one being requested but
            // removed because its ad was not available while slot two was off.
            useExtraItems -> {
                when (position) {
                    0 -> PageConfig(
                        trackingEvent = "onboarding_1_view",
                        trackingName = "Onboarding 1",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    1 -> PageConfig(
                        trackingEvent = "onboarding_2_view",
                        trackingName = "Onboarding 2",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    2 -> PageConfig(
                        trackingEvent = "onboarding_3_view",
                        trackingName = "Onboarding 3",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    3 -> PageConfig(
                        trackingEvent = "onboarding_4_view",
                        trackingName = "Onboarding 4",
                        nextButtonText = R.string.text_get_started,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    else -> PageConfig("", "", R.string.text_next,
                        0, R.color.color_black_50,
                        View.VISIBLE, View.VISIBLE, false, false)
                }
            }
            else -> {
                // Extra items off: three tutorial pages, and the third carries Get started and the
                // native slot.
                when (position) {
                    0 -> PageConfig(
                        trackingEvent = "onboarding_1_view",
                        trackingName = "Onboarding 1",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    1 -> PageConfig(
                        trackingEvent = "onboarding_2_view",
                        trackingName = "Onboarding 2",
                        nextButtonText = R.string.text_next,
                        nextButtonBackground = R.drawable.bg_btn_gradient_circle,
                        nextButtonTextColor = R.color.white,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.GONE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    // Last page of the three-page flow, so the Next text switches to Get started.
                    2 -> PageConfig(
                        trackingEvent = "onboarding_3_view",
                        trackingName = "Onboarding 3",
                        nextButtonText = R.string.text_get_started,
                        nextButtonBackground = 0,
                        nextButtonTextColor = R.color.color_black_50,
                        buttonVisibility = View.VISIBLE,
                        nativeAdVisibility = View.VISIBLE,
                        startTimer2 = false,
                        startTimer4 = false
                    )
                    else -> PageConfig("", "", R.string.text_next,
                        0, R.color.color_black_50,
                        View.VISIBLE, View.VISIBLE, false, false)
                }
            }
        }
    }

    /**
     * The Next button advances the pager or, on the last page, leaves onboarding.
     */
    override fun onClickViews() {
        super.onClickViews()

        getMBinding().tvNext.onClickAlpha {
            // Does nothing if the adapter was never created.
            val adapter = onBoardAdapter ?: return@onClickAlpha
            // Example: with 5 pages on position 4, 4 + 1 < 5 is false, so the screen navigates
            // away instead of advancing.
            if (getMBinding().vpOnBoarding.currentItem + 1 < adapter.itemCount) {
                getMBinding().vpOnBoarding.currentItem += 1
            } else {
                navigateToNextActivity()
            }
        }
    }

    /**
     * A count of exactly 1 goes straight to FavoriteActivity with no interstitial. Any other count
     * goes to MainActivity, but only after an onboarding interstitial's completion callback.
     */
    private fun navigateToNextActivity() {
        val nextActivityClass = if (GlobalApp.count == 1) {
            FavoriteActivity::class.java
        } else {
            MainActivity::class.java
        }

        val intent = Intent(this, nextActivityClass)

        // The count is checked again to decide whether the interstitial step is skipped.
        if (GlobalApp.count == 1) {
            startActivity(intent)
            finish()
        } else {
            if (FirebaseQuery.getIsAdmobMaxInter(this)) {
                // Inside the callback, the in-app interstitial for the next screen is preloaded
                // before this activity starts MainActivity and finishes.
                InterOnBoardingMAX.getInstance().showInterstitial(this) {
                    InterInAppMAX.getInstance().loadInterstitial(this)
                    startActivity(intent)
                    finish()
                }
            } else {
                IntersOnBoardingAM.getInstance().showIntersInScreen(this) {
                    IntersInAppAM.getInstance().loadAM(this)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled during onboarding
    }

    /**
     * Calls setNull on the three MAX onboarding natives when the screen is destroyed, before the
     * base class is torn down.
     */
    override fun onDestroy() {
        NativeOnBoardMAX.getInstance().setNull()
        NativeFullOnBoardingMAX.getInstance().setNull()
        NativeFullOnBoarding2MAX.getInstance().setNull()
        super.onDestroy()
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_on_boarding
    }


    /**
     * TAG labels the log entry written when the native full 1 slot is removed.
     */
    companion object {
        private const val TAG = "OnBoardActivity"
        /**
         * Both values are in milliseconds. Together they keep the language overlay visible for
         * about 4000 ms in total.
         */
        private const val APPLIED_ANIMATION_DURATION = 2000L
        private const val LANGUAGE_ANIMATION_DELAY = 2000L

    }
}
