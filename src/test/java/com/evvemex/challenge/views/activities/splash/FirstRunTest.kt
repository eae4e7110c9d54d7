/*
 * Walks the splash, language picker, onboarding pager and favourites screen under Robolectric,
 * with server-side remote-config values chosen per test through start. The helpers read the front
 * activity's data binding and scroll a RecyclerView so the row at a position is bound before its
 * binding is read. They also pick a language and confirm it with OK, and step through the
 * onboarding pages while collecting the titles shown. Before each test the remote config is reset
 * and the tap guard's last-touch time is pushed far into the past, so the first tap of a test is
 * not dropped.
 */
package com.evvemex.challenge.views.activities.splash

import android.provider.Settings
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.app.GlobalApp
import com.evvemex.challenge.databinding.ActivityFavoriteBinding
import com.evvemex.challenge.databinding.ActivityLanguageBinding
import com.evvemex.challenge.databinding.ActivityOnBoardingBinding
import com.evvemex.challenge.databinding.ItemFavoriteBinding
import com.evvemex.challenge.databinding.ItemLanguage2Binding
import com.evvemex.challenge.databinding.ItemLanguageBinding
import com.evvemex.challenge.databinding.ItemNativeAdsFullscreenBinding
import com.evvemex.challenge.databinding.ItemOnBoardingBinding
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.favorite.FavoriteActivity
import com.evvemex.challenge.views.activities.language.LanguageActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.activities.on_boarding.OnBoardActivity
import com.evvemex.challenge.views.bases.BaseActivity2
import com.evvemex.challenge.views.bases.BaseRecyclerView
import com.evvemex.challenge.views.dialogs.NoInternetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The first run and later launches as a user meets them: splash, language, onboarding, favourites. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    // the remote settings that send every interstitial through AdMob; its unit id stays empty
    // (a failed load) unless a test gives one
    private val admob = mapOf("is_ab_admob_max_inter" to "false")

    @Before
    fun fresh() {
        // Clears values an earlier test set through setServerValues. Half of Long.MIN_VALUE lies
        // far in the past, yet still leaves room to subtract it from a current time without
        // overflowing a Long.
        FirebaseRemoteConfig.reset()
        // the app's double-tap guard is process-wide; each test is a new process of the app
        Class.forName("com.evvemex.challenge.views.bases.ext.ViewExtKt").getDeclaredField("lastTouchTime")
            .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /**
     * The server values are set before launch so the splash sees them, then the host runs for
     * 25.0, long enough for the splash to route onward in these tests.
     */
    private fun start(server: Map<String, String> = emptyMap()): AppHost {
        FirebaseRemoteConfig.setServerValues(server)
        return AppHost().online(true).launch().run(25.0)
    }

    /**
     * Unchecked cast: the caller names the binding type, and a wrong type fails only where the
     * result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> AppHost.binding(): T = (front as BaseActivity2<*>).mBinding as T

    /**
     * Scrolls first and runs briefly because findViewHolderForAdapterPosition returns null for
     * rows not yet laid out. The cast needs the adapter's holders to be
     * BaseRecyclerView.ViewHolder.
     */
    private fun AppHost.row(list: RecyclerView, position: Int): ViewDataBinding {
        list.scrollToPosition(position)
        run(0.2)
        return (list.findViewHolderForAdapterPosition(position) as BaseRecyclerView.ViewHolder).binding
    }

    /** On the language screen: taps the plain language row at [position], waits for OK and taps it. */
    private fun AppHost.chooseLanguage(position: Int): AppHost {
        val b = binding<ActivityLanguageBinding>()
        (row(b.rvLanguage, position) as ItemLanguageBinding).clRoot.performClick()
        // OK appears only some time after a pick: the group test finds it still hidden 1.0 after
        // the pick and taps it after a further 1.5.
        run(2.5)
        b.tvOk.performClick()
        return run(5.0)
    }

    /** Goes through the onboarding pages: Next where it shows, else the ad page's close once it shows. */
    private fun AppHost.throughOnboarding(): List<String> {
        // Stops as soon as the onboarding screen is no longer the front. Eight rounds cover the
        // six pages seen in these tests with room to spare.
        val onBoard = front as OnBoardActivity
        val b = binding<ActivityOnBoardingBinding>()
        val titles = mutableListOf<String>()
        repeat(8) {
            if (front !== onBoard) return titles
            // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the
            // current page's binding is fetched through row.
            val page = row(b.vpOnBoarding.getChildAt(0) as RecyclerView, b.vpOnBoarding.currentItem)
            if (page is ItemOnBoardingBinding) {
                val model = page.onBoardingModel!!
                // Children 1 and 2 of a content page's root are taken as the title and body text
                // views, in that order.
                val shown = (1..2).map { ((page.root as ViewGroup).getChildAt(it) as TextView).text.toString() }
                assertEquals(listOf(model.title, model.content), shown)
                titles += model.title
                assertEquals(VISIBLE, b.llButton.visibility)
                b.tvNext.performClick()
            } else {
                run(4.5) // the close button shows when the countdown ends
                (page as ItemNativeAdsFullscreenBinding).ivClose.apply { assertEquals(VISIBLE, visibility) }.performClick()
            }
            // Lets the pager settle on the next page, or the next screen open, before the next
            // round.
            run(3.0)
        }
        return titles
    }

    /**
     * Resolves the string ids in the app's current locale, so the expected titles match the
     * language the test picked.
     */
    private fun titles(vararg ids: Int) = ids.map { RuntimeEnvironment.getApplication().getString(it) }

    @Test
    fun laterLaunchInTheAdmobBranchGoesToLanguageThenThroughOnboardingToMain() {
        GlobalApp.count = 2 // a later start of the process; is_reopen_to_main is on by default
        // Gives the AdMob interstitial a unit id, unlike the empty default described with admob.
        val host = start(admob + ("inters_am" to "unit"))
        assertTrue("front: ${host.front}", host.front is LanguageActivity)
        // Row 4 is a plain language row, which the cast inside chooseLanguage needs.
        host.chooseLanguage(4)
        host.throughOnboarding()
        assertTrue("front: ${host.front}", host.front is MainActivity)
    }

    @Test
    fun splashGoesOnWhenAdsAreSwitchedOffInTheAdmobBranch() {
        // Ads switched off with premium in the AdMob branch; the splash must still reach the
        // language screen.
        val host = start(admob + ("premium" to "true"))
        assertTrue("front: ${host.front}", host.front is LanguageActivity)
    }

    @Test
    fun languagePickedInAGroupIsStoredAndTheOnboardingShowsIt() {
        val host = start()
        val b = host.binding<ActivityLanguageBinding>()
        assertTrue(AppHost.texts(host.front!!).containsAll(listOf("English", "Português")))
        // OK stays hidden until a language is picked.
        assertNotEquals(VISIBLE, b.tvOk.visibility)

        (host.row(b.rvLanguage, 0) as ItemLanguage2Binding).clRoot.performClick() // opens the group
        host.run(2.5)
        // The row is fetched again after the run, so the check uses the holder bound after the
        // group opened.
        val english = host.row(b.rvLanguage, 0) as ItemLanguage2Binding
        assertEquals(VISIBLE, english.clDropDown.visibility)
        assertNotEquals(VISIBLE, b.tvOk.visibility)

        english.clLanguage2.performClick() // English (UK)
        host.run(1.0)
        assertNotEquals(VISIBLE, b.tvOk.visibility)
        // Together with the earlier 1.0 this waits 2.5 after the pick, the same wait
        // chooseLanguage uses.
        host.run(1.5)
        b.tvOk.performClick()
        host.run(5.0)

        // The pick is stored as language code, country, display name and flag drawable. Each is
        // read back with a default that would fail the check.
        assertEquals("en", SharePreferUtils.getString("KEY_LANGUAGE_CODE", ""))
        assertEquals("GB", SharePreferUtils.getString("KEY_LANGUAGE_COUNTRY", ""))
        assertEquals("English (UK)", SharePreferUtils.getString("KEY_NAME_LANGUAGE", ""))
        assertEquals(R.drawable.ic_language_british, SharePreferUtils.getInt("KEY_IMAGE_LANGUAGE", 0))
        assertTrue("front: ${host.front}", host.front is OnBoardActivity)
        assertEquals("English (UK)", host.binding<ActivityOnBoardingBinding>().tvLanguage.text)
        // en_GB is Locale.toString for language en with country GB, which matches the stored pair.
        assertEquals("en_GB", host.front!!.resources.configuration.locales[0].toString())
    }

    @Test
    fun anotherGroupOpenedAfterAPickHidesOkUntilOneOfItsLanguagesIsPicked() {
        val host = start()
        val b = host.binding<ActivityLanguageBinding>()
        (host.row(b.rvLanguage, 3) as ItemLanguageBinding).clRoot.performClick() // Français
        host.run(2.5)
        // A plain row shows OK by itself, with no group to open.
        assertEquals(VISIBLE, b.tvOk.visibility)
        (host.row(b.rvLanguage, 0) as ItemLanguage2Binding).clRoot.performClick() // opens English
        host.run(2.5)
        // Opening a group after a pick hides OK again, until one of its languages is picked.
        assertNotEquals(VISIBLE, b.tvOk.visibility)
    }

    @Test
    fun chosenLanguageStaysOnTheNextScreensAfterAConfigurationChange() {
        val host = start().chooseLanguage(3) // Français
        RuntimeEnvironment.setQualifiers("+land") // the device turns
        host.throughOnboarding()
        assertTrue("front: ${host.front}", host.front is FavoriteActivity)
        // After the configuration change, the screen reached after onboarding must still use the
        // chosen language, fr.
        assertEquals("fr", host.front!!.resources.configuration.locales[0].language)
    }

    @Test
    fun firstRunOnboardingShowsItsPagesAndAdPagesThenFavourites() {
        val host = start().chooseLanguage(3)
        // Six items: the four content pages whose titles throughOnboarding returns, plus two
        // full-screen native pages.
        assertEquals(6, host.binding<ActivityOnBoardingBinding>().vpOnBoarding.adapter!!.itemCount)
        val seen = host.throughOnboarding()
        assertEquals(titles(R.string.title_on_boarding_1, R.string.title_on_boarding_2,
            R.string.title_on_boarding_3, R.string.title_on_boarding_4), seen)
        assertTrue("front: ${host.front}", host.front is FavoriteActivity)
        // the onboarding native, shown on the onboarding screen before, now fills the Favourites box
        assertTrue(host.binding<ActivityFavoriteBinding>().lnNative.getChildAt(0) is MaxNativeAdView)
    }

    @Test
    fun onboardingWithoutItsFirstAdPageKeepsNextOnEveryPage() {
        // the first full-screen native has no ad to show (empty AdMob unit) and the second is off
        val host = start(mapOf("is_ab_admob_max_native" to "false", "show_native_full_on_boarding2" to "false"))
        host.chooseLanguage(3)
        // Four items: with both native pages gone only the content pages remain, and Next is
        // tapped on each of them.
        assertEquals(4, host.binding<ActivityOnBoardingBinding>().vpOnBoarding.adapter!!.itemCount)
        assertEquals(4, host.throughOnboarding().size)
        assertTrue("front: ${host.front}", host.front is FavoriteActivity)
    }

    @Test
    fun favouritesShowSkipAfterThreePicksAndGoToMainWhenTheAdmobAdsFail() {
        val host = start(admob).chooseLanguage(3)
        host.throughOnboarding()
        val b = host.binding<ActivityFavoriteBinding>()
        val names = (0 until b.rcvFavorite.adapter!!.itemCount).map { (host.row(b.rcvFavorite, it) as ItemFavoriteBinding).txtName.text.toString() }
        // The cards are shown in the same order as DataUtils' favourite list.
        assertEquals(DataUtils.getDataFavorite().map { it.name }, names)
        repeat(2) { host.row(b.rcvFavorite, 0).root.performClick() } // the same card twice counts twice
        assertNotEquals(VISIBLE, b.btnSkip.visibility)
        // Two taps on row 0 and one on row 4 make three picks, and this third pick shows Skip.
        host.row(b.rcvFavorite, 4).root.performClick()
        assertEquals(VISIBLE, b.btnSkip.visibility)
        b.btnSkip.performClick()
        // The admob map leaves the interstitial unit empty, so its load fails, and Skip must still
        // lead to Main.
        host.run(5.0)
        assertTrue("front: ${host.front}", host.front is MainActivity)
    }

    @Test
    fun noInternetDialogButtonOpensTheWifiSettingsWhileTheSplashWaits() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost().online(false).launch().run(3.0)
        val dialog = ShadowDialog.getLatestDialog() as NoInternetDialog
        dialog.findViewById<TextView>(R.id.tv_retry)!!.performClick()
        // The retry button starts the Wi-Fi settings screen, which the shadow application records
        // as the next started activity.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
        host.run(5.0)
        // Still offline 5.0 later, the dialog stays up and the splash has not moved on.
        assertTrue(dialog.isShowing && host.front is SplashActivity)
    }
}
