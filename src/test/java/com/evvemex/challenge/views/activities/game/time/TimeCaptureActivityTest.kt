package com.evvemex.challenge.views.activities.game.time

import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.allow
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.previewsTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Time capture: four photo slots fill on their countdowns while the clip records. */
@RunWith(RobolectricTestRunner::class)
class TimeCaptureActivityTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun theFourSlotsFillWhileRecordingAndTheClipGoesToThePreview() {
        val host = AppHost().online(true)
        val game = host.open(TimeCaptureActivity::class.java) as TimeCaptureActivity
        host.allow() // the camera
        game.tap(R.id.btnStart)
        host.allow().allow() // video, then the microphone
        val slots = game.mBinding.run { listOf(image1, image2, image3, image4) }
        host.run(8.5)
        assertEquals(listOf(true, true, false, false), slots.map { it.drawable != null }) // a photo each 4 s
        host.run(8.5)
        assertTrue(slots.all { it.drawable != null })

        game.tap(R.id.btnStop)
        host.previewsTheClip()
    }
}
