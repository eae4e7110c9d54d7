/*
 * Exercises each ad format under Robolectric, calling the AdMob and AppLovin MAX wrappers the way
 * the screens do. It checks that shown, failed, slow and unfilled ads call back as expected and
 * take down their cover dialogs. Shadows supply the SDK behaviour the tests need: one-shot
 * interstitials, banners sized once, MAX full-screen ads made slow, unfilled or unshowable, and
 * unfilled MAX natives. A test that uses a shadow names it in @Config and instruments its
 * packages, and the MAX ones rebuild the wrappers' static singletons through troubled. Each test
 * sets ids and gaps through FirebaseQuery, loads and shows, and calls idleAll before asserting
 * callback counts, views and dialogs.
 */
package com.module.max_configs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.module.max_configs.network.am.banners.BannerInApp2AM
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.am.inters.IntersInApp2AM
import com.module.max_configs.network.am.inters.IntersInAppAM
import com.module.max_configs.network.am.inters.IntersLanguage2AM
import com.module.max_configs.network.am.inters.IntersLanguageAM
import com.module.max_configs.network.am.inters.IntersOnBoarding2AM
import com.module.max_configs.network.am.inters.IntersOnBoardingAM
import com.module.max_configs.network.am.inters.IntersSplash2AM
import com.module.max_configs.network.am.inters.IntersSplashAM
import com.module.max_configs.network.am.natives.admob.NativeCenterAM
import com.module.max_configs.network.am.natives.admob.NativeLanguageAM
import com.module.max_configs.network.am.natives.admob.NativeSplashAM
import com.module.max_configs.network.am.openads.OpenAdsAM
import com.module.max_configs.network.interfaces.resultNative
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.max.inters.InterLanguageMAX
import com.module.max_configs.network.max.inters.InterOnBoardingMAX
import com.module.max_configs.network.max.inters.IntersSplashMAX
import com.module.max_configs.network.max.natives.NativeInAppMAX
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.network.max.natives.NativeLanguageMAX
import com.module.max_configs.network.max.openads.OpenAdMAX
import com.module.max_configs.network.max.rewards.RewardMAX
import com.module.max_configs.query.FirebaseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Test-only: as the ads library does, an interstitial shows once; showing it again fails. */
@Implements(InterstitialAd::class, isInAndroidSdk = false)
class OneShotInterstitial {
    /**
     * The InterstitialAd being shadowed; its fullScreenContentCallback is read at show time, so
     * the callback the wrapper set before calling show is the one that fires.
     */
    @RealObject
    private lateinit var ad: InterstitialAd
    /**
     * Kept per shadow instance, so each loaded ad can show once and a second show of the same ad
     * fails.
     */
    private var shown = false

    @Implementation
    protected fun show(activity: Activity) {
        val callback = ReflectionHelpers.getField<FullScreenContentCallback>(ad, "fullScreenContentCallback")
        // Posted to the main looper so the callbacks arrive after show returns; the test sees them
        // only once the looper runs.
        Handler(Looper.getMainLooper()).post {
            // A repeat show, or any show while showsFail is set, ends in
            // onAdFailedToShowFullScreenContent and counts in failures; shown is set either way,
            // so a failed show also uses up the ad.
            if (shown || showsFail) {
                failures++
                callback.onAdFailedToShowFullScreenContent(AdError(1, "The ad can not be shown."))
            } else {
                // A successful show is followed at once by dismissal, so the wrapper goes through
                // a full show-and-close cycle in one looper pass.
                callback.onAdShowedFullScreenContent()
                callback.onAdDismissedFullScreenContent()
            }
            shown = true
        }
    }

    /**
     * Shared by every shadowed interstitial, so tests set showsFail back and zero failures
     * themselves.
     */
    companion object {
        var failures = 0
        var showsFail = false // no ad can show, as when the app has gone to the background
    }
}

/** Test-only: as the ads library does, a banner takes its size once, and loads only once sized. */
@Implements(AdView::class, isInAndroidSdk = false)
class SizedOnceAdView : ShadowViewGroup() {
    @RealObject
    private lateinit var view: AdView
    /**
     * Starts null: setAdSize throws on a second call and loadAd throws before the first, so
     * re-sizing a reused banner or loading an unsized one fails the test.
     */
    private var size: AdSize? = null

    @Implementation
    protected fun setAdSize(adSize: AdSize) {
        check(size == null) { "The ad size can only be set once on AdView." }
        size = adSize
    }

    @Implementation
    protected fun loadAd(request: AdRequest) {
        checkNotNull(size) { "The ad size must be set before loadAd is called." }
        // With a size set, the @Direct reflector reaches AdView's real loadAd instead of
        // re-entering this shadow.
        reflector(AdViewDirect::class.java, view).loadAd(request)
    }

    @ForType(AdView::class)
    interface AdViewDirect {
        @Direct
        fun loadAd(request: AdRequest)
    }
}

private const val FULLSCREEN_AD = "com.applovin.mediation.ads.FullscreenAd"
// the packages that the shadowed tests instrument (a sandbox of their own)
private const val MAX_ADS = "com.applovin.mediation.ads"
private const val MAX_NATIVES = "com.applovin.mediation.nativeAds"

/**
 * Posts run on the main looper after millis; even with 0 it runs only when the looper is next run,
 * after the calling method has returned.
 */
private fun later(millis: Long, run: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(run, millis)
}

/**
 * Reads the private listener field of a MAX ad, so a shadow can report failures to whichever
 * wrapper registered it.
 */
private fun listenerOf(ad: Any) = ReflectionHelpers.getField<MaxAdListener>(ad, "listener")

@ForType(className = FULLSCREEN_AD)
interface FullscreenAdReflector {
    @Direct
    fun loadAd()

    @Direct
    fun showAd()
}

/** Test-only: MAX full-screen ads with the [trouble] a test sets: a 16 s load, no fill, or a show that fails. */
@Implements(className = FULLSCREEN_AD, isInAndroidSdk = false)
class TroubledMaxAd {
    /**
     * The real FullscreenAd, typed Any because its class is referenced only by name.
     */
    @RealObject
    private lateinit var ad: Any

    /**
     * slow runs the real load 16 000 ms later, past the 15 s splash time-out named in the open
     * step below; no fill reports onAdLoadFailed with code 204 on the next looper pass; any other
     * value loads normally.
     */
    @Implementation
    protected fun loadAd() = when (trouble) {
        "slow" -> later(16_000) { reflector(FullscreenAdReflector::class.java, ad).loadAd() }
        "no fill" -> later(0) { listenerOf(ad).onAdLoadFailed("max", MaxError(204, "No fill")) }
        else -> reflector(FullscreenAdReflector::class.java, ad).loadAd()
    }

    /**
     * unshowable reports onAdDisplayFailed with a null ad on the next looper pass instead of
     * showing, so wrappers must close their cover and move on from that callback alone.
     */
    @Implementation
    protected fun showAd() = when (trouble) {
        "unshowable" -> later(0) { listenerOf(ad).onAdDisplayFailed(null, MaxError(-24, "Not ready")) }
        else -> reflector(FullscreenAdReflector::class.java, ad).showAd()
    }

    /**
     * One setting for every MAX full-screen ad in the sandbox, which troubled sets at each test's
     * start; values other than the three names leave loading and showing unchanged.
     */
    companion object {
        var trouble = ""
    }
}

/** Test-only: MAX native requests end without an ad (no fill). */
@Implements(MaxNativeAdLoader::class, isInAndroidSdk = false)
class NoFillMaxNative {
    @RealObject
    private lateinit var loader: MaxNativeAdLoader

    /**
     * Every native load ends with onNativeAdLoadFailed, code 204, on the next looper pass, sent
     * through the listener the loader holds; the view argument is not used.
     */
    @Implementation
    protected fun loadAd(view: MaxNativeAdView) = later(0) {
        ReflectionHelpers.getField<MaxNativeAdListener>(loader, "listener").onNativeAdLoadFailed("max", MaxError(204, "No fill"))
    }
}

/** Each ad format as the screens use it. */
@RunWith(RobolectricTestRunner::class)
class AdFormatsTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun inAppInterstitialShowsOnceThenKeepsTheTimeShowIntersGap() {
        val activity = newActivity()
        FirebaseQuery.setIdInterAM(activity, "admob-inters")
        // A 60 000 ms gap, far longer than the test runs, so the second show falls inside it.
        FirebaseQuery.setTimeShowInters(activity, "60000")
        IntersInAppAM.getInstance().loadAM(activity)
        idleAll()
        val shown = mutableListOf<Boolean>()
        IntersInAppAM.getInstance().showIntersInScreen(activity) { shown += it }
        idleAll()
        IntersInAppAM.getInstance().showIntersInScreen(activity) { shown += it }
        idleAll()
        // The first show reports true; the second, still inside the gap, reports false.
        assertEquals(listOf(true, false), shown)
    }

    @Test
    @Config(shadows = [OneShotInterstitial::class], instrumentedPackages = ["com.google.android.gms.ads.interstitial"])
    fun interstitialThatFailsToShowTakesItsCoverDownAndLetsTheScreenGoOn() {
        val activity = newActivity()
        FirebaseQuery.setIdInterAM(activity, "admob-inters")
        // A zero gap, so no show is skipped for timing and every failure comes from showsFail.
        FirebaseQuery.setTimeShowInters(activity, "0")
        OneShotInterstitial.showsFail = true
        var calls = 0
        IntersSplashAM.getInstance().loadAM(activity, 1) { calls++ }
        IntersSplash2AM.getInstance().loadAM(activity) { calls++ }
        // In-app loads take no callback; they only make ads ready for the in-app shows below.
        IntersInAppAM.getInstance().loadAM(activity)
        IntersInApp2AM.getInstance().loadAM(activity)
        idleAll()
        IntersLanguageAM.getInstance().showIntersAdMob(activity) { calls++ }
        IntersLanguage2AM.getInstance().showIntersAdMob(activity) { calls++ }
        IntersOnBoardingAM.getInstance().showIntersAdMob(activity) { calls++ }
        IntersOnBoarding2AM.getInstance().showIntersAdMob(activity) { calls++ }
        IntersInAppAM.getInstance().showIntersAdMob(activity) { calls++ }
        IntersInApp2AM.getInstance().showIntersAdMob(activity) { calls++ }
        idleAll()
        OneShotInterstitial.showsFail = false
        // Two splash loads and six failed shows each call back once, 8 in all.
        assertEquals(8, calls)
        // Every cover dialog put up for a failed ad must be down again.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    @Config(shadows = [OneShotInterstitial::class], instrumentedPackages = ["com.google.android.gms.ads.interstitial"])
    fun dismissedInterstitialIsNotShownAgainAfterTheGap() {
        val activity = newActivity()
        FirebaseQuery.setIdInterAM(activity, "admob-inters")
        FirebaseQuery.setTimeShowInters(activity, "0")
        // failures is static and may hold counts from an earlier shadowed test, so it is zeroed
        // here.
        OneShotInterstitial.failures = 0
        val calls = mutableListOf<Any>()
        IntersInAppAM.getInstance().loadAM(activity)
        IntersInApp2AM.getInstance().loadAM(activity)
        idleAll()
        repeat(2) {
            IntersLanguageAM.getInstance().showIntersAdMob(activity) { calls += "language" }
            IntersLanguage2AM.getInstance().showIntersAdMob(activity) { calls += "language2" }
            IntersOnBoardingAM.getInstance().showIntersAdMob(activity) { calls += "onboarding" }
            IntersOnBoarding2AM.getInstance().showIntersAdMob(activity) { calls += "onboarding2" }
            IntersInAppAM.getInstance().showIntersAdMob(activity) { calls += it }
            IntersInApp2AM.getInstance().showIntersAdMob(activity) { calls += it }
            FirebaseQuery.setEnableAds(activity, true) // switched off while the ads are up: no reload at dismissal
            idleAll()
            // The flag is flipped back before the next round.
            FirebaseQuery.setEnableAds(activity, false)
        }
        // No failure from the one-shot shadow means the second round never tried to show an ad
        // dismissed in the first, even though no reload ran at dismissal.
        assertEquals(0, OneShotInterstitial.failures)
        // Six shows per round over two rounds, each calling back once.
        assertEquals(12, calls.size)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun interstitialRequestWhoseLoadFailsLetsTheScreenGoOn() {
        val activity = newActivity()
        FirebaseQuery.setIdInterAM(activity, "") // no unit: the load fails
        var calls = 0
        IntersLanguage2AM.getInstance().showIntersAdMob(activity) { calls++ }
        IntersOnBoarding2AM.getInstance().showIntersAdMob(activity) { calls++ }
        idleAll()
        // Both shows call back even though nothing loaded.
        assertEquals(2, calls)
    }

    @Test
    @Config(shadows = [SizedOnceAdView::class], instrumentedPackages = ["com.google.android.gms.ads"])
    fun admobBannersLoadSizedAndMoveIntoEachScreenThatShowsThem() {
        val activity = newActivity()
        // setNull clears the singleton's banner so one left by another test cannot be shown here.
        BannerInAppAM.getInstance().setNull()
        // Remote Config values for this test are applied before loading; banner_am carries the
        // AdMob unit id.
        activity.initFirebase(2, mapOf("is_reopen_to_main" to "false", "is_ab_admob_max_banner" to "false", "banner_am" to "admob-banner"))
        BannerInApp2AM.getInstance().loadBanner(activity)
        idleAll()
        // Each banner is shown into two boxes in turn; SizedOnceAdView would throw if moving it
        // set its size again.
        val boxes = List(4) { LinearLayout(activity) }
        BannerInAppAM.getInstance().showAds(activity, boxes[0])
        BannerInAppAM.getInstance().showAds(activity, boxes[1])
        BannerInApp2AM.getInstance().showAds(activity, boxes[2])
        BannerInApp2AM.getInstance().showAds(activity, boxes[3])
        // [0, 1, 0, 1]: each banner left the first box of its pair for the second, so it is moved,
        // not copied.
        assertEquals(listOf(0, 1, 0, 1), boxes.map { it.childCount })
        assertTrue(boxes[1].getChildAt(0) is AdView && boxes[3].getChildAt(0) is AdView)
    }

    @Test
    fun nativeFromRemoteConfigFillsItsContainerAndAFailedOneLeavesItEmpty() {
        val activity = newActivity()
        NativeLanguageAM.getInstance().setNull()
        // native_am carries the unit; hasShowAds must be true straight after initFirebase, with no
        // idleAll in between.
        activity.initFirebase(1, mapOf("is_ab_admob_max_native" to "false", "native_am" to "admob-native"))
        val container = LinearLayout(activity)
        assertTrue(NativeLanguageAM.getInstance().hasShowAds(activity))
        NativeLanguageAM.getInstance().showAds(activity, container)
        // The filled container's headline must read Test ad.
        assertEquals("Test ad", ((container.getChildAt(0) as NativeAdView).headlineView as TextView).text.toString())

        NativeCenterAM.getInstance().setNull()
        // An empty native id makes the load fail, so the center native has nothing to show and
        // leaves its container empty.
        FirebaseQuery.setIdNativeAM(activity, "")
        NativeCenterAM.getInstance().loadNativeGA(activity)
        idleAll()
        val empty = LinearLayout(activity)
        NativeCenterAM.getInstance().showAds(activity, empty)
        assertFalse(NativeCenterAM.getInstance().hasShowAds(activity))
        assertEquals(0, empty.childCount)
    }

    @Test
    fun splashNativeAlwaysLetsTheSplashGoOn() {
        val activity = newActivity()
        val container = LinearLayout(activity)
        var calls = 0
        // The splash native calls back once after loading and puts its view into the container.
        NativeSplashAM.getInstance().loadNativeGA(activity, container) { calls++ }
        idleAll()
        assertEquals(1, calls)
        assertTrue(container.getChildAt(0) is NativeAdView)

        // With this flag set, the callback arrives at once, before any idleAll, and nothing is
        // added to the container.
        FirebaseQuery.setEnableAds(activity, true)
        val noAds = LinearLayout(activity)
        NativeSplashAM.getInstance().loadNativeGA(activity, noAds) { calls++ }
        assertEquals(2, calls)
        assertEquals(0, noAds.childCount)
    }

    @Test
    fun maxBannerFromRemoteConfigMovesIntoEachScreenThatShowsIt() {
        val activity = newActivity()
        BannerMAX.getInstance().setNull()
        // banner_in_app carries the MAX unit; hasShowAds must hold straight after initFirebase.
        activity.initFirebase(2, mapOf("is_reopen_to_main" to "false", "banner_in_app" to "max-banner"))
        assertTrue(BannerMAX.getInstance().hasShowAds(activity))
        val first = LinearLayout(activity)
        val second = LinearLayout(activity)
        BannerMAX.getInstance().showAds(first)
        BannerMAX.getInstance().showAds(second)
        // The banner left the first container when it was shown in the second.
        assertEquals(0, first.childCount)
        assertTrue(second.getChildAt(0) is MaxAdView)
        // setNull drops the banner, so hasShowAds turns false.
        BannerMAX.getInstance().setNull()
        assertFalse(BannerMAX.getInstance().hasShowAds(activity))
    }

    @Test
    fun appOpenAdAlwaysHandsTheSplashBack() {
        val activity = newActivity()
        assertEquals(1, activity.initFirebase(1, mapOf("testing_open" to "true")))

        var calls = 0
        FirebaseQuery.setIdOpenAdsAM(activity, "admob-open")
        // Each of three cases calls back once: a unit that loads and shows, an empty unit that
        // cannot load, and an offline device, where the callback comes before any idleAll.
        OpenAdsAM.getOpenAdsUtils().showOpenAds(activity) { calls++ }
        idleAll()
        assertEquals(1, calls)
        // The loading cover is down once the open ad has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        FirebaseQuery.setIdOpenAdsAM(activity, "")
        OpenAdsAM.getOpenAdsUtils().showOpenAds(activity) { calls++ }
        idleAll()
        assertEquals(2, calls)
        activity.goOffline()
        OpenAdsAM.getOpenAdsUtils().showOpenAds(activity) { calls++ }
        assertEquals(3, calls)
    }

    @Test
    fun rewardedAdHandsBackWhenClosed() {
        val activity = newActivity()
        var closed = 0
        // Loaded and shown normally, the rewarded ad calls its close callback once and leaves no
        // cover up.
        RewardMAX.getInstance().loadReward(activity)
        idleAll()
        RewardMAX.getInstance().showReward(activity) { closed++ }
        idleAll()
        assertEquals(1, closed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A fresh process's MAX full-screen ads, with [trouble] (the shadowed tests share a sandbox); its activity. */
    private fun troubled(trouble: String): Activity {
        TroubledMaxAd.trouble = trouble
        // Nulls each MAX wrapper's static instance by field name, so getInstance builds fresh
        // wrappers with no ads left from earlier tests in this instrumented sandbox.
        listOf(InterInAppMAX::class.java to "interInAppMAX", InterOnBoardingMAX::class.java to "interOnBoardingMAX",
            InterLanguageMAX::class.java to "interLanguageMAX", IntersSplashMAX::class.java to "intersSplash",
            OpenAdMAX::class.java to "openAdMAX", RewardMAX::class.java to "rewardMAX")
            .forEach { (type, field) -> ReflectionHelpers.setStaticField(type, field, null) }
        // MaxRewardedAd keeps its own static map of instances; clearing it keeps a new RewardMAX
        // from reusing a rewarded ad created in an earlier test.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(MaxRewardedAd::class.java, "instances").clear()
        return newActivity()
    }

    /** Runs one ad step: how many cover dialogs it showed, how often it moved on, how many covers stay up. */
    private fun step(name: String, run: (() -> Unit) -> Unit): String {
        // Dialogs shown before the step are skipped, so only this step's covers are counted.
        val before = ShadowDialog.getShownDialogs().size
        var moves = 0
        // run receives a done callback that counts moves; a step may call it any number of times,
        // including zero.
        run { moves++ }
        idleAll()
        val shown = ShadowDialog.getShownDialogs().drop(before)
        // Each step's counts are formatted as a string, so one assertEquals shows every step's
        // result when it fails.
        return "$name: shown ${shown.size}, moves $moves, covered ${shown.count { it.isShowing }}"
    }

    @Test
    @Config(shadows = [TroubledMaxAd::class], instrumentedPackages = [MAX_ADS, MAX_NATIVES])
    fun maxAdsThatFailToShowTakeTheirCoverDownAndMoveOn() {
        val activity = troubled("unshowable")
        // A zero gap, so the in-app show is not skipped for timing.
        FirebaseQuery.setTimeShowInters(activity, "0")
        InterInAppMAX.getInstance().loadInterMAX(activity)
        InterOnBoardingMAX.getInstance().loadInterMAX(activity)
        InterLanguageMAX.getInstance().loadInterMAX(activity)
        RewardMAX.getInstance().loadReward(activity)
        idleAll()
        val steps = listOf(
            step("in-app") { done -> InterInAppMAX.getInstance().showInterstitial(activity) { done() } },
            step("onboarding") { done -> InterOnBoardingMAX.getInstance().showInterstitial(activity) { done() } },
            step("language") { done -> InterLanguageMAX.getInstance().showInterstitial(activity) { done() } },
            step("splash") { done -> IntersSplashMAX.getInstance().loadInterSplash(activity, 1) { done() } },
            step("resume twice") {
                repeat(2) {
                    FirebaseQuery.setHomeResume(activity, true)
                    OpenAdMAX.getInstance().showOpenResume(activity)
                    idleAll()
                }
            },
            step("open") { done -> OpenAdMAX.getInstance().showOpenAds(activity) { done() } },
            step("reward") { done -> RewardMAX.getInstance().showReward(activity) { done() } })
        // Each unshowable ad puts up one cover and takes it down; the interstitials, splash and
        // open ad each move on once, the two resumes show two covers, and the reward never calls
        // back on a display failure.
        assertEquals(listOf("in-app: shown 1, moves 1, covered 0", "onboarding: shown 1, moves 1, covered 0",
            "language: shown 1, moves 1, covered 0", "splash: shown 1, moves 1, covered 0",
            "resume twice: shown 2, moves 0, covered 0", "open: shown 1, moves 1, covered 0",
            "reward: shown 1, moves 0, covered 0"), steps)
    }

    @Test
    @Config(shadows = [TroubledMaxAd::class], instrumentedPackages = [MAX_ADS, MAX_NATIVES])
    fun maxAdsStillLoadingLetTheScreenMoveOnOnce() {
        val activity = troubled("slow")
        val steps = listOf(
            step("language") { done ->
                InterLanguageMAX.getInstance().loadInterMAX(activity)
                InterLanguageMAX.getInstance().showInterstitial(activity) { done() }
            },
            step("onboarding") { done ->
                InterOnBoardingMAX.getInstance().loadInterMAX(activity)
                InterOnBoardingMAX.getInstance().showInterstitial(activity) { done() }
            },
            step("reward") { done ->
                RewardMAX.getInstance().loadReward(activity)
                RewardMAX.getInstance().showReward(activity) { done() }
            },
            // the splash's open ad comes after its 15 s time-out has moved on
            step("open") { done -> OpenAdMAX.getInstance().showOpenAds(activity) { done() } })
        // Each screen moves on at most once: language shows a cover and moves, onboarding moves
        // without a cover, the reward shows a cover without calling back, and the open ad moves
        // without a cover.
        assertEquals(listOf("language: shown 1, moves 1, covered 0", "onboarding: shown 0, moves 1, covered 0",
            "reward: shown 1, moves 0, covered 0", "open: shown 0, moves 1, covered 0"), steps)
    }

    @Test
    @Config(shadows = [TroubledMaxAd::class], instrumentedPackages = [MAX_ADS, MAX_NATIVES])
    fun rewardedAdWithoutFillDuringItsCoverTakesTheCoverDown() {
        val activity = troubled("no fill")
        RewardMAX.getInstance().loadReward(activity)
        RewardMAX.getInstance().showReward(activity) {} // at once: the no-fill comes under the cover
        idleAll()
        // The failed load must still close the cover the show put up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @Config(shadows = [NoFillMaxNative::class], instrumentedPackages = [MAX_ADS, MAX_NATIVES])
    fun inAppNativeWithoutFillReportsFailedAndHidesItsSlot() {
        val activity = newActivity()
        val slot = LinearLayout(activity)
        var failed = 0
        // Only onFailed is counted; onLoaded and onClicked are not used here.
        NativeInAppMAX.getInstance().showNative(activity, slot, object : resultNative {
            override fun onLoaded() {}
            override fun onFailed() { failed++ }
            override fun onClicked() {}
        })
        idleAll()
        // One failure is reported, and the slot is hidden with GONE rather than left empty.
        assertEquals(listOf(1, View.GONE), listOf(failed, slot.visibility))
    }

    @Test
    fun maxNativesKeepShowingTheirLoadedAdWhileTheNextOneLoads() {
        val activity = newActivity()
        // The first loads complete under idleAll; the second ones are started but not idled, so
        // the shows below run while they are pending.
        NativeItemInAppMAX.getInstance().loadNativeMAX(activity)
        NativeLanguageMAX.getInstance().loadNativeLanguage(activity)
        idleAll()
        NativeItemInAppMAX.getInstance().loadNativeMAX(activity)
        NativeLanguageMAX.getInstance().loadNativeLanguage(activity)
        val item = LinearLayout(activity)
        val language = LinearLayout(activity)
        NativeItemInAppMAX.getInstance().showAds(activity, item)
        NativeLanguageMAX.getInstance().showAds(activity, language)
        // Both containers show the first loaded ad's title, so a pending reload does not blank the
        // native already loaded.
        assertEquals(listOf("Test ad", "Test ad"), listOf(item, language).map {
            (it.getChildAt(0) as MaxNativeAdView).findViewById<TextView>(R.id.title_text_view)!!.text.toString()
        })
    }
}
