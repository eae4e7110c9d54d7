package com.evvemex.challenge.views.dialogs

import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.dialog
import com.evvemex.challenge.views.activities.game.GamePlay.grantAll
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.reach
import com.evvemex.challenge.views.activities.game.GamePlay.recordings
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Leaving a game while it records: cancel stays, confirm drops the clip being recorded and no other. */
@RunWith(RobolectricTestRunner::class)
class ConfirmBackDialogTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun confirmDeletesTheUnfinishedClipOnlyAndCancelStays() {
        grantAll()
        var previews = 0
        val host = AppHost { if (it is PreviewRankActivity) previews++ }.online(true)
        val game = host.open(TimeCaptureActivity::class.java)
        game.tap(R.id.btnStart)
        game.tap(R.id.btnStop)
        host.reach(PreviewRankActivity::class.java)!!.tap(R.id.btnBack) // from the preview of a first clip, back to the game
        val kept = recordings.list()!!.single()
        host.run(1.0)
        Thread.sleep(1000) // clips are named by the second
        game.tap(R.id.btnStart)
        host.run(1.0)

        game.tap(R.id.btnBack)
        dialog.tap(R.id.btnCancel)
        host.run(1.0)
        assertTrue(game.findViewById<android.view.View>(R.id.btnStop)!!.isShown) // still recording
        game.tap(R.id.btnBack)
        dialog.tap(R.id.btnDelete)
        host.reach(PreviewRankActivity::class.java) // none comes
        assertEquals(listOf(kept), recordings.list()!!.toList())
        assertEquals(1, previews) // the first clip's only
        assertTrue(game.isFinishing)
    }
}
