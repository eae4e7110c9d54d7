package com.evvemex.challenge.views.activities.game

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.activities.native_fullscreen.NativeFullscreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** What the game tests share: the user's taps and answers, and the screens the app opens. */
object GamePlay {
    private val app get() = RuntimeEnvironment.getApplication()

    val recordings get() = File(FileUtils.getPathFileDir(app) + "/FaceChallenge/Record/")

    /** The user allowed the camera, video and microphone before. */
    fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO
    )

    /** Opens [cls] with the extras its caller in the app sends, once the app's start made its folders. */
    fun AppHost.open(cls: Class<out Activity>, vararg extras: Pair<String, Int>): Activity {
        recordings.mkdirs() // MainActivity makes it on every start
        val intent = Intent(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        app.startActivity(intent)
        return run(0.5).front!!
    }

    /** The user, camera and all allowed, opens the theme list [list] and taps its first theme. */
    fun AppHost.firstTheme(list: Class<out Activity>, rows: Int): Activity {
        grantAll()
        open(list).findViewById<RecyclerView>(rows)!!.getChildAt(0).performClick()
        return run(0.5).front!!
    }

    /** The user allows what the front screen asked: the prompt covers the screen, which then hears the answer. */
    fun AppHost.allow(): AppHost {
        val screen = front!!
        val ask = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        return cover()
    }

    /** Lets the app go on to a screen of [cls], closing a full-screen ad on the way once it may be closed. */
    fun AppHost.reach(cls: Class<out Activity>): Activity? {
        repeat(40) {
            if (cls.isInstance(front)) return front
            (front as? NativeFullscreenActivity)?.findViewById<View>(R.id.iv_close)?.takeIf { it.isShown }?.performClick()
            run(0.5)
        }
        return front
    }

    /** After a stop: the app opened the preview of its clip, the one clip in the folder My videos lists. */
    fun AppHost.previewsTheClip() {
        val preview = reach(PreviewRankActivity::class.java) as PreviewRankActivity
        val clip = File(preview.intent.getStringExtra("PATH_IMAGE_TIME_WARP")!!)
        assertEquals(listOf(clip.name), recordings.list()!!.toList())
    }

    /** After Home in a result dialog: no preview comes, the main screen is the one left of [screens], the clip stays where My videos lists it. */
    fun AppHost.endsOnMainKeepingTheClip(screens: List<Activity>) {
        reach(PreviewRankActivity::class.java) // none comes
        assertEquals(listOf(MainActivity::class.java), screens.filterNot { it.isDestroyed }.map { it.javaClass })
        assertEquals(1, recordings.list()!!.size)
    }

    fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()

    fun Dialog.shows(id: Int) = findViewById<View>(id)!!.isShown
}
