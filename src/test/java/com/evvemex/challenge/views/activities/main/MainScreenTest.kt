/*
 * Tests the main screen after a repeat launch, opened by openMain, and what its settings lead to.
 * openMain sets the launch count and remote values before the app starts, runs 20 simulated
 * seconds and hands back the host with the main screen in front. The tests cover tab switching,
 * the two ways Back ends depending on is_exit_app, settings switches stored in preferences, a
 * language change that rebuilds the main screen, the rate dialog's two routes and the feedback
 * mail.
 */
package com.evvemex.challenge.views.activities.main

import android.content.Intent
import android.view.View
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.app.GlobalApp
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.language.LanguageInAppActivity
import com.evvemex.challenge.views.dialogs.FeedbackDialog
import com.evvemex.challenge.views.dialogs.RateAppDialog
import com.evvemex.challenge.views.dialogs.SettingDialog
import com.evvemex.challenge.views.fragments.home.HomeFragment
import com.evvemex.challenge.views.fragments.my_videos.MyVideosFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app reopened to its main screen, as a later launch reaches it; [server] adds remote values. */
internal fun openMain(vararg server: Pair<String, String>): Pair<AppHost, MainActivity> {
    GlobalApp.count = 2
    // is_reopen_to_main defaults to false here; pairs in server are added after it, so a caller's
    // value for the same key wins.
    FirebaseRemoteConfig.setServerValues(mapOf("is_reopen_to_main" to "false") + server)
    // 20 simulated seconds let the launch reach the main screen; the cast below fails if another
    // screen is in front.
    val host = AppHost().online(true).launch().run(20.0)
    return host to host.front as MainActivity
}

/** The main screen and what its settings open. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun tabsSwapTheFragmentAndTheSongsAreCopiedToAppStorage() {
        val (host, main) = openMain()
        // The opened main screen has copied the first song into app storage and started playing
        // background music.
        assertTrue(File(FileUtils.getPathFileDir(main), "FaceChallenge/Audio/song_1.wav").isFile)
        assertTrue(main.musicBackground!!.isPlaying)

        main.mBinding.btnMyVideos.performClick()
        host.run(1.0)
        // Each tab button swaps what the vpHome container holds.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.vpHome) is MyVideosFragment)
        main.mBinding.btnHome.performClick()
        host.run(1.0)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.vpHome) is HomeFragment)
    }

    @Test
    fun backOpensTheExitPanelWhenIsExitAppIsOff() {
        val (_, main) = openMain("is_exit_app" to "false")
        main.onBackPressed()
        // With is_exit_app off, Back only shows the exit panel, and Continue hides it again.
        assertEquals(View.VISIBLE, main.mBinding.layoutExitApp.visibility)
        main.mBinding.tvContinue.performClick()
        assertEquals(View.GONE, main.mBinding.layoutExitApp.visibility)
    }

    @Test
    fun backShowsTheThankYouPanelAfterTheInterstitialWhenIsExitAppIsOn() {
        val (_, main) = openMain("is_exit_app" to "true")
        main.onBackPressed()
        // stops as the panel shows: 3 s later the app ends its process
        var steps = 0
        // At most 100 steps of 100 ms, 10 s in all, stepped by hand so the loop stops the moment
        // the panel shows.
        while (main.mBinding.layoutThank.visibility != View.VISIBLE && steps++ < 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        assertEquals(View.VISIBLE, main.mBinding.layoutThank.visibility)
    }

    @Test
    fun settingsSwitchesAreStoredAndMusicStopsAndStaysOff() {
        val (host, main) = openMain()
        main.mBinding.btnSetting.performClick()
        val settings = ShadowDialog.getLatestDialog() as SettingDialog
        settings.mBinding.btnMusic.performClick()
        settings.mBinding.btnVolume.performClick()
        // getBoolean's default is true, so false proves each switch stored an off value.
        assertFalse(SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true))
        assertFalse(SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true))
        assertFalse(main.musicBackground!!.isPlaying)
        assertFalse(main.isVolume)

        // Covering the screen and letting a second pass must not restart the music.
        host.cover().run(1.0)
        assertFalse(main.musicBackground!!.isPlaying)
    }

    @Test
    fun languageChosenLaterIsStoredAndTheMainScreenComesBackInIt() {
        // The default locale is saved and put back in finally, even on a failed assertion, so
        // later tests do not run in French.
        val before = Locale.getDefault()
        try {
            val (host, main) = openMain()
            main.mBinding.btnSetting.performClick()
            (ShadowDialog.getLatestDialog() as SettingDialog).mBinding.btnLanguage.performClick()
            host.run(1.0)
            val language = host.front as LanguageInAppActivity
            val rows = language.mBinding.rvLanguage
            rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // Français
            host.run(3.0)
            language.mBinding.tvOk.performClick()
            host.run(5.0)

            assertEquals("fr", SharePreferUtils.getString("KEY_LANGUAGE_CODE", ""))
            val again = host.front as MainActivity
            // The language change brings a new main screen, not the old one, and its resources use
            // French.
            assertTrue(again !== main)
            assertEquals("fr", again.resources.configuration.locales[0].language)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun rateSendsLowStarsToFeedbackAndHighStarsToTheStore() {
        val (_, main) = openMain()
        val app = RuntimeEnvironment.getApplication()
        // Opens settings and the rate dialog anew each time, picks the star-th of four stars and
        // submits.
        fun rate(star: Int): RateAppDialog {
            main.mBinding.btnSetting.performClick()
            (ShadowDialog.getLatestDialog() as SettingDialog).mBinding.btnRate.performClick()
            val rate = ShadowDialog.getLatestDialog() as RateAppDialog
            listOf(rate.mBinding.rate1s, rate.mBinding.rate2s, rate.mBinding.rate3s, rate.mBinding.rate4s)[star - 1].performClick()
            rate.mBinding.btnRateStar.performClick()
            return rate
        }
        rate(2)
        assertTrue(ShadowDialog.getLatestDialog() is FeedbackDialog)
        // nextStartedActivity is null here: two stars start no activity, only the feedback dialog.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        rate(3)
        // Three stars open the store page for the app's package instead.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.evvemex.challenge", store.dataString)
    }

    @Test
    fun feedbackSendsTheTextInAMailIntent() {
        val (_, main) = openMain()
        main.mBinding.btnSetting.performClick()
        (ShadowDialog.getLatestDialog() as SettingDialog).mBinding.btnSendFeedback.performClick()
        val feedback = ShadowDialog.getLatestDialog() as FeedbackDialog
        feedback.mBinding.edtFeedback.setText("More songs, please")
        feedback.mBinding.btnSendFeedback.performClick()

        // Send starts a mailto SENDTO intent carrying the typed text and closes the dialog.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("More songs, please", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(feedback.isShowing)
    }
}
