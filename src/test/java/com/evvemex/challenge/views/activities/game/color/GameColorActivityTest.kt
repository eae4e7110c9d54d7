/*
 * Plays the colour game through the GamePlay helpers. The first picture of the colour list opens
 * with everything allowed, recording starts, and brushes are tapped one by one until the result
 * dialog shows a win or a loss. From that dialog the tests follow Retry, Stop and Home, checking
 * the preview and the kept clip. The last test watches the private background player directly,
 * from Start through Back and Delete to the screen's end.
 */
package com.evvemex.challenge.views.activities.game.color

import android.app.Activity
import android.media.MediaPlayer
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.activities.game.GamePlay.dialog
import com.evvemex.challenge.views.activities.game.GamePlay.endsOnMainKeepingTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.firstTheme
import com.evvemex.challenge.views.activities.game.GamePlay.previewsTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.shows
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The colour game: a picture from the list, its brushes tapped in order while recording. */
@RunWith(RobolectricTestRunner::class)
class GameColorActivityTest {
    private val screens = mutableListOf<Activity>()
    private val host = AppHost { screens += it }.online(true)

    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    /** The chicken, recording, painted with its answer: 2, 0, 3, 1. */
    private fun paintTheChicken(): GameColorActivity {
        // The first thumbnail is the chicken; its answer 2, 0, 3, 1 counts from zero, so it is
        // tapped as brush3, brush1, brush4, brush2.
        val game = host.firstTheme(CategoryColorActivity::class.java, R.id.rcvThumb) as GameColorActivity
        game.tap(R.id.btnStart)
        host.run(1.0)
        game.paint(R.id.brush3, R.id.brush1, R.id.brush4, R.id.brush2)
        return game
    }

    /**
     * Waiting 0.6 s after each tap lets that stroke finish before the next brush is tapped.
     */
    private fun GameColorActivity.paint(vararg brushes: Int) = brushes.forEach { tap(it); host.run(0.6) }

    @Test
    fun theRightOrderWinsAWrongOneLosesAndTheClipGoesToThePreview() {
        val game = paintTheChicken()
        assertTrue(dialog.shows(R.id.layoutBtnWin))
        assertEquals("1", dialog.findViewById<android.widget.TextView>(R.id.txtLevel)!!.text)
        dialog.tap(R.id.btnRetryWin)
        // Retry replays the same picture; brush1 first is answer 0 where 2 is expected, so this
        // order loses.
        game.paint(R.id.brush1, R.id.brush3, R.id.brush4, R.id.brush2)
        assertTrue(dialog.shows(R.id.layoutBtnLoss))

        dialog.tap(R.id.btnStopLoss)
        host.previewsTheClip()
    }

    @Test
    fun homeFromTheResultEndsOnTheMainScreenAndKeepsTheClip() {
        paintTheChicken()
        dialog.tap(R.id.btnHomeWin)
        host.endsOnMainKeepingTheClip(screens)
    }

    @Test
    fun backDuringARecordingStopsItsSongAndLeavingReleasesThePlayer() {
        File(FileUtils.getPathFileDir(RuntimeEnvironment.getApplication()), "FaceChallenge/Audio/song_1.wav")
            .apply { parentFile!!.mkdirs(); writeText("song") } // the song the app copied on start
        val game = host.firstTheme(CategoryColorActivity::class.java, R.id.rcvThumb) as GameColorActivity
        // The player field is private, so it is read by reflection. Using a function rather than a
        // value means each check reads the field as it is at that moment.
        fun song() = GameColorActivity::class.java.getDeclaredField("musicBackground").apply { isAccessible = true }.get(game) as MediaPlayer
        game.tap(R.id.btnStart)
        host.run(1.0)
        assertTrue(song().isPlaying)
        // Back opens a dialog; Delete in it must stop the song at once, before any time passes.
        game.onBackPressed()
        dialog.tap(R.id.btnDelete)
        assertFalse(song().isPlaying)
        host.run(2.0)
        assertTrue(game.isDestroyed)
        // END is the state a MediaPlayer reaches after release(), so the destroyed screen gave up
        // its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song()).state)
    }
}
