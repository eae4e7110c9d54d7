/*
 * Drives the camera-games menu through AppHost under Robolectric. Each test opens
 * MoreGameActivity, either directly or from Main's camera button, then taps buttons through the
 * GamePlay helpers and checks which activity comes to the front. The first test asks for the
 * camera once, grants it with allow, then walks a map from button to game, finishing each game
 * before the next tap. The second test feeds a denial into the permission callback, and the third
 * checks the native ad box on repeated visits.
 */
package com.evvemex.challenge.views.activities.more_game

import android.Manifest
import android.content.pm.PackageManager
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.allow
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.reach
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.evvemex.challenge.views.activities.game.battle.CategoryBattleActivity
import com.evvemex.challenge.views.activities.game.color.CategoryColorActivity
import com.evvemex.challenge.views.activities.game.rank.CategoryRankActivity
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.evvemex.challenge.views.activities.main.openMain
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera menu: the first game asks for the camera, and each game opens. */
@RunWith(RobolectricTestRunner::class)
class MoreGameActivityTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun theCameraIsAskedFirstAndEachGameOpens() {
        val host = AppHost().online(true)
        val menu = host.open(MoreGameActivity::class.java)
        val games = mapOf(
            R.id.btnRankFilter to CategoryRankActivity::class.java,
            R.id.btnColorFilter to CategoryColorActivity::class.java,
            R.id.btnTimeFilter to TimeCaptureActivity::class.java,
            R.id.btnBattleFilter to CategoryBattleActivity::class.java
        )
        // The first game tap triggers the camera request, and exactly one permission, the camera,
        // must be asked for.
        menu.tap(R.id.btnRankFilter)
        assertEquals(Manifest.permission.CAMERA, shadowOf(menu).lastRequestedPermission.requestedPermissions.single())
        // Granting here lets that same first tap go on to the rank game, which is why the loop
        // below does not tap btnRankFilter again.
        host.allow()

        for ((button, game) in games) {
            if (button != R.id.btnRankFilter) menu.tap(button)
            assertEquals(game, host.reach(game)!!.javaClass)
            // Finishing the game and running the host brings the menu back to the front, so the
            // next button tap lands on it.
            host.front!!.finish()
            host.run(1.0)
        }
    }

    @Test
    fun aRefusedCameraOpensNoGame() {
        val host = AppHost().online(true)
        val menu = host.open(MoreGameActivity::class.java)
        menu.tap(R.id.btnTimeFilter)
        val ask = shadowOf(menu).lastRequestedPermission
        // Passes the denial straight into the activity's callback, with the request code and
        // permissions of the real request.
        menu.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Gives the time game its chance to appear; the assertion then checks that it never became
        // the front.
        host.cover().reach(TimeCaptureActivity::class.java)
        assertFalse("front: ${host.front}", host.front is TimeCaptureActivity)
    }

    @Test
    fun theCentreNativeFillsItsBoxOnEveryVisit() {
        val (host, main) = openMain()
        main.mBinding.btnMyVideos.performClick() // the My videos tab loads the centre native
        host.run(2.0)
        // Two rounds check that the native ad is placed again on the second visit and not only on
        // the first.
        repeat(2) {
            main.mBinding.btnCamera.performClick()
            val menu = host.reach(MoreGameActivity::class.java) as MoreGameActivity
            assertTrue(menu.getMBinding().lnNativeExit.getChildAt(0) is MaxNativeAdView)
            menu.tap(R.id.btnBack)
            host.run(1.0)
        }
    }
}
