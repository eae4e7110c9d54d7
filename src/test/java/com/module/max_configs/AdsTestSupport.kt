package com.module.max_configs

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.module.max_configs.query.FirebaseQuery
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Shared steps of the ads-module tests: a host activity, the main looper run for 30 s (ad
// delays and time-outs included), the module's package-named settings, and the device taken offline.

internal fun newActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

internal fun idleAll() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

internal fun Activity.settings(): SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)

internal fun Activity.goOffline() {
    val manager = getSystemService(ConnectivityManager::class.java)!!
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
}

/** Runs the app's remote-config start with the given server values; returns how often it called back. */
internal fun Activity.initFirebase(launchCount: Int, server: Map<String, String> = emptyMap()): Int {
    FirebaseRemoteConfig.setServerValues(server)
    var calls = 0
    FirebaseQuery.getConfigController().initFirebase(this, launchCount) { calls++ }
    idleAll()
    return calls
}
