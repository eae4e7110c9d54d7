/*
 * Drives the My videos tab through the main screen under Robolectric. It covers the
 * storage-permission gate, the list of saved recordings, the create button, and the preview
 * screen's save, share and delete actions. Each test opens the main screen with openMain and
 * writes fake recordings through record into the app's record folder. It then clicks real views
 * through their bindings and advances the host with run before checking the outcome. Remote Config
 * is reset before every test so values from one test do not carry into the next.
 */
package com.evvemex.challenge.views.fragments.my_videos

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.activities.game.face.GameFaceShakeActivity
import com.evvemex.challenge.views.activities.main.openMain
import com.evvemex.challenge.views.activities.preview.PreviewActivity
import com.evvemex.challenge.views.dialogs.DeleteDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The My videos tab and the preview of a saved recording. */
@RunWith(RobolectricTestRunner::class)
class MyVideosTest {
    /**
     * The Robolectric application: its context locates the record folder, and its shadow grants
     * permissions and hands back started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so Remote Config values set by an earlier test in the same runner do
     * not change what this one sees.
     */
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    /**
     * Writes a 64-byte file under FaceChallenge/Record in the directory FileUtils.getPathFileDir
     * returns, creating the folders first; the save test later expects exactly these 64 bytes in
     * the gallery stream.
     */
    private fun record(name: String) = File(FileUtils.getPathFileDir(app), "FaceChallenge/Record/$name")
        .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }

    @Test
    fun myVideosAsksForStorageThenListsTheRecordingsAndOpensOne() {
        // openMain returns the host that runs the clock and fronts activities, together with the
        // started MainActivity.
        val (host, main) = openMain()
        val clip = record("FaceChallenge_20250101_120000.mp4")
        // A non-video file beside the clip: the later item count of 1 shows the list takes only
        // the .mp4 recording.
        record("notes.txt")
        main.mBinding.btnMyVideos.performClick()
        host.run(1.0)
        val videos = main.supportFragmentManager.findFragmentByTag("FRAGMENT_MY_VIDEO") as MyVideosFragment
        // Without READ_MEDIA_VIDEO the fragment shows its permission layout instead of the list.
        assertEquals(View.VISIBLE, videos.mBinding.layoutPermission.visibility)

        videos.mBinding.btnPermission.performClick()
        // Robolectric records the request instead of prompting, so the test answers it itself by
        // calling onRequestPermissionsResult with the same request code and permissions.
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), ask.requestedPermissions.toList())
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.cover().run(1.0)
        // A denial keeps the permission layout up.
        assertEquals(View.VISIBLE, videos.mBinding.layoutPermission.visibility)

        videos.mBinding.btnPermission.performClick()
        // The shadow grant makes later permission checks succeed; the result callback alone only
        // reports the answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.cover().run(1.0)
        assertEquals(View.GONE, videos.mBinding.layoutPermission.visibility)
        // Two files exist, but only the recording is listed.
        assertEquals(1, videos.mBinding.rcvVideoSave.adapter!!.itemCount)

        // Tapping the first row must open PreviewActivity with the clip's path in the
        // PATH_IMAGE_TIME_WARP extra.
        videos.mBinding.rcvVideoSave.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.run(1.0)
        assertEquals(clip.path, (host.front as PreviewActivity).intent.getStringExtra("PATH_IMAGE_TIME_WARP"))
    }

    @Test
    fun createStartsAFaceShakeGame() {
        // Both permissions are granted before anything opens, so no permission request interrupts
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        val (host, main) = openMain()
        main.mBinding.btnMyVideos.performClick()
        host.run(1.0)
        val videos = main.supportFragmentManager.findFragmentByTag("FRAGMENT_MY_VIDEO") as MyVideosFragment
        // No recordings are written in this test, so the empty layout shows with its create
        // button.
        assertEquals(View.VISIBLE, videos.mBinding.layoutEmpty.visibility)
        videos.mBinding.btnCreate.performClick()
        // Two seconds, twice the other steps' wait, for the game screen to reach the front.
        host.run(2.0)
        val game = host.front as GameFaceShakeActivity
        // The -1 defaults make a missing extra fail: KEY_SEND_TOTAL must be 1, and KEY_SEND_POS
        // may be any value from 0 to 6.
        assertEquals(1, game.intent.getIntExtra("KEY_SEND_TOTAL", -1))
        assertTrue(game.intent.getIntExtra("KEY_SEND_POS", -1) in 0..6)
    }

    @Test
    fun previewSavesSharesAndDeletesTheVideo() {
        // Granted before opening, so the list fills at once without the gate.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val (host, main) = openMain()
        val clip = record("FaceChallenge_20250101_120000.mp4")
        main.mBinding.btnMyVideos.performClick()
        host.run(1.0)
        val videos = main.supportFragmentManager.findFragmentByTag("FRAGMENT_MY_VIDEO") as MyVideosFragment
        videos.mBinding.rcvVideoSave.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.run(1.0)
        val preview = host.front as PreviewActivity
        assertEquals(View.VISIBLE, preview.mBinding.previewView.visibility)

        val gallery = ByteArrayOutputStream() // the device's media store takes the first video the app adds
        // Robolectric's content resolver returns this stream to whoever writes the item at
        // EXTERNAL_CONTENT_URI/1, so the bytes copied on save can be counted.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        preview.mBinding.btnSave.performClick()
        assertEquals("Video saved successfully", ShadowToast.getTextOfLatestToast())
        // All 64 bytes written by record reached the gallery item.
        assertEquals(64, gallery.size())

        preview.mBinding.btnShare.performClick()
        // nextStartedActivity takes the chooser the share button started; the shared stream must
        // be a content URI under the app's provider authority, not a file path.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.evvemex.challenge.provider", uri.authority)

        // Delete asks for confirmation first; the test confirms through the DeleteDialog's own
        // delete button, found as the latest dialog shown.
        preview.mBinding.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as DeleteDialog).mBinding.btnDelete.performClick()
        host.run(1.0)
        // After confirming, the file is gone, the preview has closed back to the main screen, and
        // the same fragment's list is empty.
        assertFalse(clip.exists())
        assertTrue(host.front === main)
        assertEquals(0, videos.mBinding.rcvVideoSave.adapter!!.itemCount)
    }
}
