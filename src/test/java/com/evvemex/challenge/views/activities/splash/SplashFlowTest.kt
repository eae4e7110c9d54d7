/*
 * Checks where the splash hands off in five cases: a first launch, a MAX interstitial with no
 * fill, consent that allows no ads, a later launch with reopening to Main turned off, and no
 * network. Two Robolectric shadows serve the ad and consent cases. NoFillMaxInterstitial wraps the
 * listener the app sets so that a load is reported as failed, and RefusedConsent makes
 * canRequestAds answer false. Each of those tests names the library package to instrument so its
 * shadow takes effect, and the remote config is reset before every test.
 */
package com.evvemex.challenge.views.activities.splash

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.app.GlobalApp
import com.evvemex.challenge.views.activities.language.LanguageActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.dialogs.NoInternetDialog
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.robolectric.util.ReflectionHelpers

/** Test-only: every MAX interstitial request ends without an ad (no fill). */
@Implements(MaxInterstitialAd::class, isInAndroidSdk = false)
class NoFillMaxInterstitial {
    /**
     * Robolectric injects the interstitial being shadowed, so the shadow can write into its
     * fields.
     */
    @RealObject
    private lateinit var ad: MaxInterstitialAd

    /**
     * Replaces setListener: it stores in the ad's listener field a delegate that forwards every
     * callback except onAdLoaded.
     */
    @Implementation
    protected fun setListener(listener: MaxAdListener) =
        ReflectionHelpers.setField(ad, "listener", object : MaxAdListener by listener {
            // A loaded ad is reported instead as a failed load with error 204, No fill, for the ad
            // unit argument splash.
            override fun onAdLoaded(loaded: MaxAd) = listener.onAdLoadFailed("splash", MaxError(204, "No fill"))
        })
}

/** Test-only: the user's consent does not allow ads. */
@Implements(ConsentInformation::class, isInAndroidSdk = false)
class RefusedConsent {
    /**
     * Every consent check made in the test answers that ads may not be requested.
     */
    @Implementation
    protected fun canRequestAds() = false
}

/** The start of the app as a user meets it: the splash and the first screen it routes to. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun firstLaunchGoesThroughTheSplashToTheLanguageScreen() {
        val host = AppHost().online(true).launch()
        assertTrue(host.front is SplashActivity)
        host.run(20.0)
        // After the first launch GlobalApp.count is 1, while the later-launch tests preset it to
        // 2.
        assertEquals(1, GlobalApp.count)
        assertTrue("front: ${host.front}", host.front is LanguageActivity)
    }

    @Test
    @Config(shadows = [NoFillMaxInterstitial::class], instrumentedPackages = ["com.applovin.mediation.ads"])
    fun splashGoesOnWhenTheMaxSplashInterstitialGetsNoFill() {
        val host = AppHost().online(true).launch().run(20.0)
        assertTrue("front: ${host.front}", host.front is LanguageActivity)
    }

    @Test
    @Config(shadows = [RefusedConsent::class], instrumentedPackages = ["com.google.android.ump"])
    fun splashGoesOnWhenTheConsentAllowsNoAds() {
        // Turns check_country on for this run, while the consent shadow answers no.
        FirebaseRemoteConfig.setServerValues(mapOf("check_country" to "true"))
        val host = AppHost().online(true).launch().run(20.0)
        assertTrue("front: ${host.front}", host.front is LanguageActivity)
    }

    @Test
    fun laterLaunchGoesToMainWhenIsReopenToMainIsOffAndMainAloneHearsTheConnectionDrop() {
        GlobalApp.count = 2 // as the second start of the process makes it
        FirebaseRemoteConfig.setServerValues(mapOf("is_reopen_to_main" to "false"))
        val host = AppHost().online(true).launch().run(20.0)
        assertTrue("front: ${host.front}", host.front is MainActivity)

        host.online(false).run(1.0) // the splash is gone: only Main's own dialog shows
        // Exactly one NoInternetDialog is showing; a second one from the splash would make the
        // count 2.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is NoInternetDialog && it.isShowing })
    }

    @Test
    fun offlineSplashWaitsBehindTheNoInternetDialogAndGoesOnOnceOnline() {
        val host = AppHost().online(false).launch().run(20.0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoInternetDialog && dialog.isShowing)
        assertTrue(host.front is SplashActivity)

        // Coming back online dismisses the waiting dialog and lets the splash go on to the
        // language screen.
        host.online(true).run(20.0)
        assertFalse(dialog.isShowing)
        assertTrue("front: ${host.front}", host.front is LanguageActivity)
    }
}
