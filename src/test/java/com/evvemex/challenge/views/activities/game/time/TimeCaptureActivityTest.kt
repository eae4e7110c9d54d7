/*
 * HalfSizeSnapshots replaces PictureResult.getData with a blank JPEG half as wide and half as tall
 * as the picture's reported size; this file's last test and the time-warp test both turn it on.
 * The capture tests fill four photo slots, one every 4 s after Start, while the clip records. They
 * check that timing, that Stop cancels the countdown so a restart waits its own full 4 s, and that
 * small snapshots still fill each slot.
 */
package com.evvemex.challenge.views.activities.game.time

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.allow
import com.evvemex.challenge.views.activities.game.GamePlay.grantAll
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.previewsTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.reach
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.otaliastudios.cameraview.PictureResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.ByteArrayOutputStream

/** Test-only: the camera's snapshots have half the camera view's pixels each way. */
@Implements(PictureResult::class, isInAndroidSdk = false)
class HalfSizeSnapshots {
    /**
     * Robolectric injects the PictureResult being shadowed, so getData can read its size.
     */
    @RealObject
    private lateinit var result: PictureResult

    @Implementation
    protected fun getData(): ByteArray = ByteArrayOutputStream().also {
        // Integer halves: a 1080 by 2160 picture gives a 540 by 1080 JPEG, and an odd 1081 rounds
        // down to 540.
        Bitmap.createBitmap(result.size.width / 2, result.size.height / 2, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()
}

/** Time capture: four photo slots fill on their countdowns while the clip records. */
@RunWith(RobolectricTestRunner::class)
class TimeCaptureActivityTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    /**
     * Slots in the order they fill.
     */
    private val TimeCaptureActivity.slots get() = mBinding.run { listOf(image1, image2, image3, image4) }

    /** The user, camera and all allowed, opens the game and taps Start. */
    private fun AppHost.recording(): TimeCaptureActivity {
        // Everything is granted first, so unlike the first test no permission prompts come.
        grantAll()
        return (open(TimeCaptureActivity::class.java) as TimeCaptureActivity).also { it.tap(R.id.btnStart) }
    }

    @Test
    fun theFourSlotsFillWhileRecordingAndTheClipGoesToThePreview() {
        val host = AppHost().online(true)
        val game = host.open(TimeCaptureActivity::class.java) as TimeCaptureActivity
        host.allow() // the camera
        game.tap(R.id.btnStart)
        // Start asks twice more, each allow() answering the latest request.
        host.allow().allow() // video, then the microphone
        val slots = game.mBinding.run { listOf(image1, image2, image3, image4) }
        // 8.5 s covers the photos at 4 s and 8 s but not the one at 12 s; the next 8.5 s, 17 s in
        // all, covers 16 s too.
        host.run(8.5)
        assertEquals(listOf(true, true, false, false), slots.map { it.drawable != null }) // a photo each 4 s
        host.run(8.5)
        assertTrue(slots.all { it.drawable != null })

        game.tap(R.id.btnStop)
        host.previewsTheClip()
    }

    @Test
    fun stopEndsTheCountdownSoARestartFillsTheFirstSlotOnlyAfterItsOwnFourSeconds() {
        val host = AppHost().online(true)
        val game = host.recording()
        // Stop comes 2 s into the first 4 s countdown.
        host.run(2.0)
        game.tap(R.id.btnStop)
        host.reach(PreviewRankActivity::class.java)!!.tap(R.id.btnBack) // back from the preview to the game
        host.run(0.5)
        game.tap(R.id.btnStart)
        // This is 5 s after the first Start, and its countdown would have fired at 4 s.
        host.run(3.0) // the stopped countdown would have ended by now
        assertTrue(game.slots.none { it.drawable is BitmapDrawable })
        // At 4.5 s after the restart, its own first photo is in.
        host.run(1.5)
        assertEquals(listOf(true, false, false, false), game.slots.map { it.drawable is BitmapDrawable })
    }

    @Test
    @Config(shadows = [HalfSizeSnapshots::class])
    fun snapshotsSmallerThanTheViewFillEachSlotWithItsOwnQuarter() {
        val host = AppHost().online(true)
        val game = host.recording()
        // 17 s holds four 4 s countdowns; each slot's bitmap must be half its view's width.
        host.run(17.0)
        assertEquals(game.slots.map { it.width / 2 }, game.slots.map { (it.drawable as BitmapDrawable).bitmap.width })
    }
}
