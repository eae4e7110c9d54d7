package com.evvemex.challenge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part under Robolectric, and no more: starts the launcher activity of the Application
 * that Robolectric created from the manifest, starts each activity the app asks for, and runs the
 * main looper while the clock moves on, so that delayed posts run.
 */
class AppHost(private val onFront: (Activity) -> Unit = {}) {
    private val app = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<out Activity>>()
    private var resumed: ActivityController<out Activity>? = null

    init {
        // the device plays any sound it is given, for an hour: longer than a test, so no looping song comes
        // round (each round doubles the shadow player's events on the main looper, which soon floods it)
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // even a player the app gave no sound: it starts silently, where the device only reports an error
        ShadowMediaPlayer.setCreateListener { _, it -> it.setDataSource(DataSource.toDataSource("")) }
        // FileProvider keeps the folders of the first test that shared a file; this device has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    val front: Activity? get() = started.lastOrNull { !it.get().isFinishing }?.get()

    /** The device's network: Wi-Fi with internet, or none. Registered callbacks hear of it. */
    fun online(on: Boolean): AppHost {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        return this
    }

    /** A system window (a permission prompt) comes over the front activity and goes again. */
    fun cover(): AppHost {
        resumed?.pause()?.resume()
        return this
    }

    fun launch(): AppHost {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    /** Runs the app for [seconds] of its clock, in steps of 100 ms. */
    fun run(seconds: Double): AppHost {
        repeat((seconds * 10).toInt()) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5) // lets background threads of the app move on too
            // Robolectric hands the asked screens back last first; they start in the order the app asked
            do {
                val asked = generateSequence { shadowOf(app).nextStartedActivity }.toList()
                asked.asReversed().forEach { if (it.component != null) start(it) } // else a screen of the system or another app
            } while (asked.isNotEmpty())
            // the front activity finished: it goes, and the one below comes back to the front
            resumed?.takeIf { it.get().isFinishing }?.let { gone ->
                gone.pause().stop().destroy()
                started -= gone
                resumed = started.lastOrNull { !it.get().isFinishing }?.also { it.restart().resume() }
            }
        }
        return this
    }

    /** As Android does: the front screen pauses, the new one comes, then the one below stops (and goes if it finished). */
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val below = resumed?.pause()
        if (intent.flags and CLEAR_TASK == CLEAR_TASK) { // every screen of the task finishes and goes first
            below?.stop()
            started.forEach { it.get().finish(); it.destroy() }
            started.clear()
        }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        if (below != null && below in started) {
            below.stop()
            if (below.get().isFinishing) below.destroy().also { started -= below }
        }
        started += controller
        resumed = controller
        onFront(controller.get())
    }

    companion object {
        private const val CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        /** The texts that the visible views of an activity show, in view order. */
        fun texts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }
    }
}
