/*
 * Checks the song chosen for a recording in the time-capture game. Opening the camera flow from
 * the main screen copies the app's songs, and the game shows the only song as its first pick. The
 * song list fragment then plays, pauses and applies that song. GamePlay helpers open screens,
 * reach the activity at the front and tap views by id, while host.run advances the clock between
 * UI steps.
 */
package com.evvemex.challenge.views.fragments.song

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.grantAll
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.reach
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.activities.more_game.MoreGameActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The song under a recording: the songs the app copied on start, played and picked from the list. */
@RunWith(RobolectricTestRunner::class)
class SoundFragmentTest {
    /**
     * Reset before each test so Remote Config values from earlier tests do not carry over.
     */
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun aSongTappedPlaysPausesAndIsPickedForTheGame() {
        grantAll()
        // All permissions are granted and the host set online before any screen opens.
        val host = AppHost().online(true)
        host.open(MainActivity::class.java).tap(R.id.btnCamera) // its start copied the app's songs
        host.reach(MoreGameActivity::class.java)!!.tap(R.id.btnTimeFilter)
        val game = host.reach(TimeCaptureActivity::class.java) as TimeCaptureActivity
        val name = game.findViewById<TextView>(R.id.nameSong)!!
        assertEquals("song_1.wav", name.text) // the only one, so the random pick
        // Close clears the pick, which the name label shows as "...".
        game.tap(R.id.btnClose)
        assertEquals("...", name.text)

        game.tap(R.id.btnSound)
        host.run(0.5)
        // The song list lives in a fragment tagged KEY_SONG_FRAGMENT inside the game activity.
        val list = game.supportFragmentManager.findFragmentByTag("KEY_SONG_FRAGMENT")!!.requireView()
        val songs = list.findViewById<RecyclerView>(R.id.rcvSound)!!
        fun row() = songs.findViewHolderForAdapterPosition(0)!!.itemView // rebound on each change
        // createdFromResId tells which drawable the play button shows, which is how the test tells
        // playing from paused.
        fun icon() = shadowOf(row().findViewById<ImageView>(R.id.btnPlay)!!.drawable).createdFromResId
        assertEquals(1, songs.adapter!!.itemCount)
        assertEquals("song_1.wav", row().findViewById<TextView>(R.id.nameSong)!!.text)
        // Tapping the row starts playback, shown by the pause icon; tapping the play button then
        // pauses it, back to the play icon.
        row().performClick()
        host.run(0.5)
        assertEquals(R.drawable.ic_pause_ring, icon())
        row().findViewById<ImageView>(R.id.btnPlay)!!.performClick()
        host.run(0.5)
        assertEquals(R.drawable.ic_play, icon())

        // Apply writes the song's name back into the game and removes the fragment, so its tag no
        // longer resolves.
        list.findViewById<android.view.View>(R.id.btnApply)!!.performClick()
        host.run(0.5)
        assertEquals("song_1.wav", name.text)
        assertNull(game.supportFragmentManager.findFragmentByTag("KEY_SONG_FRAGMENT"))
    }
}
