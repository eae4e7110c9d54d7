/*
 * Drives the screens that follow a recording through AppHost. Each screen starts with the extras a
 * game sends, and the app's clock runs so that delayed posts and requested screens happen. Remote
 * config and the shared full-screen native are reset before each case because the ad singletons
 * outlive a test. The first test goes from a game through the native ad to the preview. The others
 * check four things: the preview and result play the clip only while in front, they pass
 * START_FROM_GAME and PATH_IMAGE_TIME_WARP along, the result saves and shares the clip, and Home
 * opens the main screen on a cleared task.
 */
package com.evvemex.challenge.views.activities.game

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.activities.game.face.prepare.PrepareActivity
import com.evvemex.challenge.views.activities.game.rank.GameRankActivity
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.activities.game.time.ResultTimeWarpActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.activities.native_fullscreen.NativeFullscreenActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.max.natives.NativeFullInAppMAX
import com.module.max_configs.query.FirebaseQuery
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** After a recording: the full-screen native between screens, the clip preview and the result screen. */
@RunWith(RobolectricTestRunner::class)
class AfterRecordingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Online from the start, so the Wi-Fi transport passes the ad code's InternetUtils check.
     * JUnit creates a new test instance, and with it a new host, for each test.
     */
    private val host = AppHost().online(true)

    @Before
    fun fresh() {
        FirebaseRemoteConfig.reset()
        NativeFullInAppMAX.getInstance().setNull() // the ad module keeps its ads across tests
        // Granted before any screen starts, so the camera, microphone and video permission checks
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /** The screen as its caller starts it, once the app has run a second. */
    private fun open(intent: Intent): Activity {
        // NEW_TASK is needed to start from the Application context. AppHost starts the screen
        // during the next run, and one second lets it reach the front.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return host.run(1.0).front!!
    }

    /** A clip where the games record, as the camera stand-in writes it. */
    private fun clip() = File(FileUtils.getPathFileDir(app) + "/FaceChallenge/Record/FaceChallenge_1.mp4")
        .apply { parentFile!!.mkdirs(); writeText("clip") }

    /** The screen opened with the extras a game sends after recording [clip]. */
    private fun openWith(clip: File, screen: Class<out Activity>) =
        open(Intent(app, screen).putExtra("START_FROM_GAME", 5).putExtra("PATH_IMAGE_TIME_WARP", clip.path))

    /**
     * Gives the URI only while the player is set to play; a paused player gives null, which the
     * tests use to tell playing from waiting.
     */
    private fun playing(activity: Activity): Uri? =
        activity.findViewById<PlayerView>(R.id.video_view)!!.player!!.takeIf { it.playWhenReady }
            ?.currentMediaItem?.localConfiguration?.uri

    @Test
    fun aFinishedRecordingShowsTheFullScreenNativeThenItsPreview() {
        val game = open(Intent(app, GameRankActivity::class.java).putExtra("KEY_THUMB_RANK_GAME", 2))
        FirebaseQuery.setTimeShowInters(game, "0") // remote: no gap between interstitials
        // Both ads are loaded by hand on the game screen so they are ready by the time recording
        // stops.
        InterInAppMAX.getInstance().loadInterMAX(game)
        NativeFullInAppMAX.getInstance().loadNativeMax(game)
        val pager = game.findViewById<ViewPager2>(R.id.vp_destroy)!!
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        // Two seconds of app time pass after the click on the pager's current item, so what the
        // click started has run before Stop is pressed.
        host.run(2.0)
        game.findViewById<View>(R.id.btnStop)!!.performClick()
        // After Stop, the full-screen native comes to the front with one ad view in its container
        // and the close button hidden at first.
        val ad = host.run(2.0).front as NativeFullscreenActivity
        val close = ad.findViewById<View>(R.id.iv_close)!!
        assertEquals(1, ad.findViewById<ViewGroup>(R.id.admob_native_container)!!.childCount)
        assertEquals(View.GONE, close.visibility)

        // After three more seconds the close button shows. The preview it leads to keeps
        // START_FROM_GAME 5 and a path to a file that exists.
        host.run(3.0)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        val preview = host.run(0.5).front as PreviewRankActivity
        assertEquals(5, preview.intent.getIntExtra("START_FROM_GAME", 0))
        assertTrue(File(preview.intent.getStringExtra("PATH_IMAGE_TIME_WARP")!!).isFile)
    }

    @Test
    fun thePreviewPlaysTheClipAndNextOpensTheResult() {
        // Writes a small file at the path the games record to; the tests compare paths and bytes,
        // never the content as video.
        val clip = clip()
        val preview = openWith(clip, PreviewRankActivity::class.java)
        assertEquals(clip.path, playing(preview)?.path)

        preview.findViewById<View>(R.id.btnNext)!!.performClick()
        val result = host.run(3.0).front as ResultTimeWarpActivity
        // Next finishes the preview as it opens the result, and both extras pass through
        // unchanged.
        assertTrue(preview.isFinishing)
        assertEquals(5, result.intent.getIntExtra("START_FROM_GAME", 0))
        assertEquals(clip.path, result.intent.getStringExtra("PATH_IMAGE_TIME_WARP"))
    }

    @Test
    fun thePreviewPausesItsClipBehindAnotherScreenAndPlaysItOnReturn() {
        val clip = clip()
        val preview = openWith(clip, PreviewRankActivity::class.java)
        // The result opening on top pauses the preview's player. Finishing the result brings the
        // preview back, and it plays the same clip again.
        val result = openWith(clip, ResultTimeWarpActivity::class.java)
        assertNull(playing(preview))
        result.finish()
        host.run(0.5)
        assertEquals(clip.path, playing(preview)?.path)
    }

    @Test
    fun theResultPlaysSavesSharesSuggestsAThemeAndGoesHome() {
        val clip = clip()
        val result = openWith(clip, ResultTimeWarpActivity::class.java)
        assertEquals(clip.path, playing(result)?.path)

        // the device's gallery: the first video the app adds gets id 1
        val gallery = ByteArrayOutputStream()
        // Writes to gallery entry 1 land in this stream, so the saved bytes can be compared with
        // the clip's.
        shadowOf(result.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        result.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals("Video saved successfully", ShadowToast.getTextOfLatestToast())
        // The insert's RELATIVE_PATH shows where in shared storage the video is placed.
        assertEquals("Movies/FaceChallenge", shadowOf(result.contentResolver).insertStatements.last()
            .contentValues.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertArrayEquals(clip.readBytes(), gallery.toByteArray())

        result.findViewById<View>(R.id.btnShare)!!.performClick()
        // Share opens a chooser, and the real send intent is its EXTRA_INTENT. That intent exposes
        // the clip as a content URI of the app's FileProvider rather than a file path.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/*", send.type)
        assertEquals("content://com.evvemex.challenge.provider/external_files/FaceChallenge/Record/FaceChallenge_1.mp4",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())

        // the fourth suggested theme (row 4, after the ad row) opens on its own page (4, after an ad page)
        val themes = result.findViewById<RecyclerView>(R.id.rcvViral)!!
        // RecyclerView binds holders only near the visible area, so without this scroll the holder
        // for position 4 may be null.
        themes.scrollToPosition(4)
        host.run(0.5)
        themes.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val prepare = host.run(1.0).front as PrepareActivity
        assertEquals(4, prepare.findViewById<ViewPager2>(R.id.vpPreview)!!.currentItem)
        assertEquals(null, playing(result)) // the clip waits under the theme's page
        prepare.findViewById<View>(R.id.btnBack)!!.performClick()
        host.run(0.5)
        assertEquals(clip.path, playing(result)?.path)

        // Home starts MainActivity with NEW_TASK and CLEAR_TASK. AppHost handles that by finishing
        // every screen of the task first, which is why the result is finishing.
        result.findViewById<View>(R.id.btnHome)!!.performClick()
        val main = host.run(3.0).front as MainActivity
        assertTrue(result.isFinishing)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            main.intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
