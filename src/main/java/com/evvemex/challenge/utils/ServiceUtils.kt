/*
 * Starts or stops a service only after checking whether it appears in ActivityManager's
 * running-service list, matching by class name. startService uses
 * ContextCompat.startForegroundService, so on newer Android versions the started service must
 * promote itself to the foreground promptly.
 */
package com.evvemex.challenge.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

object ServiceUtils {

    fun isRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun stopService(
        context: Context,
        serviceClass: Class<*>
    ) {
        if (isRunning(context, serviceClass)) {
            val intent = Intent(context, serviceClass)
            context.stopService(intent)
        }
    }

    fun startService(context: Context, serviceClass: Class<*>) {
        if (!isRunning(context, serviceClass))
            ContextCompat.startForegroundService(context, Intent(context, serviceClass))
    }
}
