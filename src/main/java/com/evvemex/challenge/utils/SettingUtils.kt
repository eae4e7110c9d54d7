/*
 * Opens other apps through implicit intents, either a feedback mail or a rating page, and sends
 * both through start, which catches ActivityNotFoundException.
 */
package com.evvemex.challenge.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evvemex.challenge.app.AppConstants

object SettingUtils {

    fun sendFeedback(context: Context, subject: String, body: String) {
        // ACTION_SENDTO with a mailto: URI lets only mail apps respond; the subject and body
        // travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstants.EMAIL_FEEDBACK))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        start(context, intent)
    }

    fun rateApp(context: Context, url: String) {
        // Any app that can view url may respond.
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Without a mail app or store the tap does nothing instead of crashing.
    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
