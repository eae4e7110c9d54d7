package com.evvemex.challenge.views.activities.game.time

import android.content.ContentUris
import android.graphics.Color
import android.os.Handler
import android.provider.MediaStore
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.allow
import com.evvemex.challenge.views.activities.game.GamePlay.open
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * The time-warp scan, line by line into a frozen image saved as a PNG. Nothing in the app opens
 * this screen, so the test opens it itself (it needs no extras). Offline, so no ad resizes the
 * camera under the scan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pixels, not the legacy bitmap descriptions that grow with every strip
class LevelTimeWarpActivityTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun theScanFillsTheImageWhichIsSavedAsAPngForTheResultScreen() {
        val host = AppHost().online(false)
        val gallery = ByteArrayOutputStream() // the device's media store takes the first new image
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        val scan = host.open(LevelTimeWarpActivity::class.java) as LevelTimeWarpActivity
        scan.tap(R.id.btnStart)
        var frames = 0
        while (!scan.mBinding.layoutDone.isShown && frames++ < 2000) { // a snapshot every 5 ms
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
        assertTrue(scan.lineCount >= scan.mBinding.cameraView.height)

        scan.tap(R.id.btnDone)
        host.allow()
        repeat(100) { if (host.front is LevelTimeWarpActivity) host.run(0.1).also { Thread.sleep(50) } }
        val result = host.front as ResultTimeWarpActivity
        assertEquals(scan.pathSave, result.intent.getStringExtra("PATH_IMAGE_TIME_WARP"))
        assertEquals("PNG", String(gallery.toByteArray(), 1, 3))

        host.front!!.finish() // back from the result screen
        repeat(10) { host.run(0.1).also { Thread.sleep(50) } }
        assertEquals(1, shadowOf(resolver).insertStatements.size) // the image is not saved again
    }

    /** Taps Start, a snapshot each [every] ms, until the scan is done: the rows of the image it left empty. */
    private fun LevelTimeWarpActivity.emptyRowsOfScan(every: Long): List<Int> {
        tap(R.id.btnStart)
        var steps = 0
        while (!mBinding.layoutDone.isShown && steps++ < 2000) {
            ShadowLooper.idleMainLooper(every, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
        assertTrue(mBinding.layoutDone.isShown)
        return (0 until resultBitmap!!.height).filter { Color.alpha(resultBitmap!!.getPixel(0, it)) == 0 }
    }

    @Test
    fun snapshotsComingFasterThanTheStripsLeaveNoGap() {
        val scan = AppHost().online(false).open(LevelTimeWarpActivity::class.java) as LevelTimeWarpActivity
        assertEquals(listOf<Int>(), scan.emptyRowsOfScan(20))
    }

    @Test
    @Config(shadows = [HalfSizeSnapshots::class])
    fun snapshotsSmallerThanTheViewStillFillTheWholeImage() {
        val scan = AppHost().online(false).open(LevelTimeWarpActivity::class.java) as LevelTimeWarpActivity
        assertEquals(listOf<Int>(), scan.emptyRowsOfScan(5))
    }

    @Test
    fun leavingDuringTheScanEndsItsSnapshotLoop() {
        val host = AppHost().online(false)
        val scan = host.open(LevelTimeWarpActivity::class.java)
        scan.tap(R.id.btnStart)
        host.run(0.2)
        scan.tap(R.id.btnBack)
        host.run(0.5)
        assertTrue(scan.isDestroyed)
        assertFalse(ReflectionHelpers.getField<Handler>(scan, "handler").hasMessages(0))
    }
}
