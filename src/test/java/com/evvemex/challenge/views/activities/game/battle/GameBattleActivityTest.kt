/*
 * Drives the battle game through the shared GamePlay helpers. Each test opens the first theme of
 * the battle list with everything allowed, starts recording, and taps the fire button every tenth
 * of a second until a result dialog shows. The tests then follow one button of that dialog (Next
 * level, Home or Stop) and check where the app goes and what happens to the recorded clip.
 */
package com.evvemex.challenge.views.activities.game.battle

import android.app.Activity
import android.view.View
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.dialog
import com.evvemex.challenge.views.activities.game.GamePlay.endsOnMainKeepingTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.firstTheme
import com.evvemex.challenge.views.activities.game.GamePlay.previewsTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.reach
import com.evvemex.challenge.views.activities.game.GamePlay.shows
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The battle: the how-to on the first battle, shots at the falling enemy until it falls, then the next level. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the enemy falls in pixels per frame
class GameBattleActivityTest {
    /**
     * Every activity the host hands to its callback, kept so endsOnMainKeepingTheClip can check
     * which are still alive after Home.
     */
    private val screens = mutableListOf<Activity>()
    private val host = AppHost { screens += it }.online(true)

    /**
     * Remote config starts over for each test, so values one test sets do not reach the next.
     */
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    /**
     * Grants every permission, opens CategoryBattleActivity and taps the first row of rcvCate; the
     * cast fails if that row opens any other screen.
     */
    private fun battle() = host.firstTheme(CategoryBattleActivity::class.java, R.id.rcvCate) as GameBattleActivity

    /** Starts recording and shoots at the falling enemy until the round's result shows. */
    private fun GameBattleActivity.shootDownTheEnemy() {
        tap(R.id.btnStart)
        var frames = 0
        // Before the first result there may be no dialog at all, and `!= true` treats that null as
        // not showing. The post-increment caps the loop at 400 shots, 40 simulated seconds, so an
        // enemy that never falls ends in the failing assertion that follows instead of a hang.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && frames++ < 400) {
            tap(R.id.imgMain)
            host.run(0.1)
        }
    }

    @Test
    fun shootingDownTheEnemyWinsTheLevelAndTheNextOneComes() {
        val game = battle()
        // The how-to fragment appears on the first battle only; the last line of this test opens a
        // second battle and expects it gone.
        val howTo = game.supportFragmentManager.findFragmentByTag("FRAGMENT_HOWTO")!!
        val guide = listOf(R.string.how_to_use, R.string.txt_howto_1, R.string.txt_howto_2, R.string.txt_howto_3, R.string.txt_howto_4, R.string.txt_howto_5)
        assertTrue(AppHost.texts(game).containsAll(guide.map(game::getString)))
        howTo.requireView().findViewById<View>(R.id.btnBack)!!.performClick()

        game.shootDownTheEnemy()
        assertTrue(dialog.shows(R.id.layoutBtnWin))
        // The first win reports level 1.
        assertEquals("1", dialog.findViewById<android.widget.TextView>(R.id.txtLevel)!!.text)
        dialog.tap(R.id.btnNextLevelWin)
        host.run(0.5)
        // The new level's enemy starts at 700, the same value the restart test takes as full
        // health.
        assertEquals(700, game.mBinding.enemyHealth.progress)
        assertTrue(game.mBinding.layerLoss.isShown) // the first enemy shows as beaten

        // Stop ends the recording; previewsTheClip then waits for the preview and checks that its
        // clip is the only file in the recordings folder.
        game.tap(R.id.btnStop)
        host.previewsTheClip()
        assertNull(battle().supportFragmentManager.findFragmentByTag("FRAGMENT_HOWTO"))
    }

    @Test
    fun homeFromTheResultEndsOnTheMainScreenAndKeepsTheClip() {
        battle().shootDownTheEnemy()
        dialog.tap(R.id.btnHomeWin)
        host.endsOnMainKeepingTheClip(screens)
    }

    @Test
    fun startAfterStoppingInTheResultPlaysANewRound() {
        val game = battle()
        game.shootDownTheEnemy()
        // Stop in the win dialog leads to the preview; Back there returns to this same game
        // instance, whose Start must begin a fresh round.
        dialog.tap(R.id.btnStopWin)
        host.reach(PreviewRankActivity::class.java)!!.tap(R.id.btnBack)
        game.tap(R.id.btnStart)
        host.run(0.5)
        // Two samples half a second apart: a larger y means the enemy moves down the screen.
        val y = game.mBinding.enemy.y
        host.run(0.5)
        assertTrue(game.mBinding.enemy.y > y) // the enemy falls again
        assertEquals(700, game.mBinding.enemyHealth.progress) // at full health
    }
}
