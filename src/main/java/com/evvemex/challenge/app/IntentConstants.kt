/*
 * Holds an intent extra key whose value matches AppConstants.KEY_NAME_ACTIVITY.
 */
package com.evvemex.challenge.app

object IntentConstants {
    const val KEY_NAME_ACTIVITY: String = "KEY_NAME_ACTIVITY"
}
