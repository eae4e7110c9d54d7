package com.evvemex.challenge.views.activities.game.time

import android.content.ContentUris
import android.provider.MediaStore
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.allow
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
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
    }
}
