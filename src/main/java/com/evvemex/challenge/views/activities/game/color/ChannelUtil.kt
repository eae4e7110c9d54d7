/*
 * Registers one low-importance notification channel, keyed by the notification_channel_id string
 * and named after the app, so notifications posted under that id can be shown on Android 8 and
 * later.
 */
package com.evvemex.challenge.views.activities.game.color

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.evvemex.challenge.R

object ChannelUtil {

    /** Creates the app's notification channel (a no-op when it exists or before Android 8). */
    fun createNotificationChannel(context: Context) {
        // NotificationChannel only exists from API 26, so returning first keeps older devices from
        // touching the class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            context.getString(R.string.notification_channel_id),
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
