/*
 * Tests the app's start-up: remote-config values turned into stored settings, the offline path,
 * the choice of splash interstitial network, and the update prompt. Each test gets a new activity.
 * The shared helpers apply server values, start the config controller, run the main looper, and
 * return how many times it called back. Settings are read back from the activity's package-named
 * preferences.
 */
package com.module.max_configs

import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.module.max_configs.network.update_app.UpdateAppDialog
import com.module.max_configs.query.FirebaseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start of the app: remote settings, the splash interstitial, the update prompt. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Before
    fun freshConfig() {
        // The controller from getConfigController keeps its update list across tests, so it is
        // cleared here before each test.
        FirebaseRemoteConfig.reset()
        FirebaseQuery.getConfigController().mListUpdateApp.clear()
    }

    @Test
    fun serverValuesAndDefaultsBecomeStoredSettingsAndTheSplashGoesOn() {
        val activity = newActivity()
        // A return of 1 means the splash callback ran exactly once within the 30 s of looper time.
        assertEquals(1, activity.initFirebase(1, mapOf("time_show_inters" to "5000", "is_exit_app" to "false")))
        val settings = activity.settings()
        assertEquals("5000", settings.getString("time_show_inters", null))
        assertFalse(settings.getBoolean("is_exit_app", true))
        // from res/xml/remote_config_defaults
        assertEquals("edeba9771193af46", settings.getString("id_MRECs", null))
        assertTrue(settings.getBoolean("enable_native_ga", false))
    }

    @Test
    fun offlineCallsBackAtOnceAndKeepsEarlierSettings() {
        val activity = newActivity()
        activity.goOffline()
        var called = false
        // No looper run follows, so the offline callback must run inside this call for the next
        // assert to pass.
        FirebaseQuery.getConfigController().initFirebase(activity, 1) { called = true }
        assertTrue(called)
        // Offline, nothing from the server is stored.
        assertFalse(activity.settings().contains("time_show_inters"))
    }

    @Test
    fun splashInterstitialComesFromMaxOrAdMobByIsAbAdmobMaxInter() {
        val activity = newActivity()
        // With default values, the MAX interstitial is used, so the AdMob show count stays 0.
        assertEquals(1, activity.initFirebase(1))
        // only the AdMob splash interstitial counts its shows
        assertEquals(0, FirebaseQuery.getCountShow(activity))
        // Switching is_ab_admob_max_inter off with a non-empty AdMob unit id routes the splash to
        // AdMob.
        assertEquals(1, activity.initFirebase(1, mapOf("is_ab_admob_max_inter" to "false", "inters_am" to "admob-inters")))
        assertTrue(FirebaseQuery.getCountShow(activity) > 0)
    }

    @Test
    fun updateDialogOffersANewerVersionAndOpensItsUrl() {
        val url = "https://play.google.com/store/apps/details?id=com.evvemex.challenge"
        // version_code 99 is meant to be higher than the app's version code, so the prompt is
        // offered.
        val update = """{"title":"New","des":"Faster games","status":1,"url":"$url","force":false,
            "version_code":99,"version_name":"2.0","number_show":1,"banner_update":""}"""
        val activity = newActivity()
        activity.initFirebase(1, mapOf("update" to update))
        UpdateAppDialog.showDialogUpdate(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("2.0", dialog.findViewById<TextView>(R.id.tv_version_update)!!.text.toString())
        assertEquals("Faster games", dialog.findViewById<TextView>(R.id.tv_content_new_version)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_ok_update)!!.performClick()
        // Tapping OK opens the update url and closes the dialog.
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        // number_show 1: not offered a second time
        UpdateAppDialog.showDialogUpdate(activity)
        // The latest dialog is still the first one, so the second call opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
