/*
 * Holds the app-wide constants: preference and intent key strings, fragment and navigation tags,
 * the store link prefix and two output folder paths. Stored and passed data use the string values,
 * so changing a value orphans anything saved under the old one.
 */
package com.evvemex.challenge.app

import android.os.Environment
import com.evvemex.challenge.utils.FileUtils

object AppConstants {
    const val PRIVACY_POLICY_URL = ""
    /**
     * Resolves to the public DCIM directory plus "/FaceChallenge/"; the trailing slash lets
     * callers append just a file name.
     */
    val FOLDER_OUTPUT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        .toString() + "/FaceChallenge/"

    /**
     * Computed when the object is first initialized, which happens on first access to any
     * non-const member. It reads GlobalApp.context, so that first access must come after
     * GlobalApp.onCreate, or the lateinit read throws.
     */
    val FOLDER_OUTPUT_CACHE = FileUtils.getPathFileDir(GlobalApp.context) + "/Filter/"
    const val DELAY_SPLASH: Long = 2000

    /**
     * Key of the launch counter that GlobalApp.onCreate increments on every process start.
     */
    const val KEY_COUNT: String = "KEY_COUNT"
    const val KEY_RATE_5S: String = "KEY_RATE_5S"
    /**
     * The stored key is the value KEY_INTER_CLOSE_FINISH, not the constant's name.
     */
    const val KEY_INTER_CLOSE: String = "KEY_INTER_CLOSE_FINISH"
    const val KEY_FIRST_BATTLE: String = "KEY_FIRST_BATTLE"

    /**
     * Same string as IntentConstants.KEY_NAME_ACTIVITY, so either constant reads the same extra.
     */
    const val KEY_NAME_ACTIVITY: String = "KEY_NAME_ACTIVITY"

    const val KEY_SWITCH_MUSIC: String = "KEY_SWITCH_MUSIC"
    const val KEY_SWITCH_CLICK: String = "KEY_SWITCH_CLICK"
    const val KEY_NAME_LANGUAGE: String = "KEY_NAME_LANGUAGE"
    const val KEY_IMAGE_LANGUAGE: String = "KEY_IMAGE_LANGUAGE"

    const val KEY_SEND_POS: String = "KEY_SEND_POS"
    const val KEY_SEND_TOTAL: String = "KEY_SEND_TOTAL"

    const val KEY_THUMB_BATTLE_GAME = "KEY_THUMB_BATTLE_GAME"
    const val KEY_THUMB_RANK_GAME = "KEY_THUMB_RANK_GAME"
    const val KEY_ITEM_GAME_COLOR = "KEY_ITEM_GAME_COLOR"

    const val PATH_VIDEO_SAVE = "PATH_VIDEO_SAVE"
    const val PATH_IMAGE_TIME_WARP = "PATH_IMAGE_TIME_WARP"

    const val KEY_LANGUAGE_CODE = "KEY_LANGUAGE_CODE"
    const val KEY_LANGUAGE_COUNTRY = "KEY_LANGUAGE_COUNTRY"
    const val KEY_SELECT_LANGUAGE = "KEY_SELECT_LANGUAGE"
    const val KEY_SONG_FRAGMENT = "KEY_SONG_FRAGMENT"
    const val KEY_RATING_APP = "KEY_RATING_APP"

    /**
     * A package name is appended after "id=", e.g. BASE_GOOGLE_PLAY + "com.evvemex.challenge".
     */
    const val BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id="

    const val EMAIL_FEEDBACK = ""

    const val START_FROM_GAME = "START_FROM_GAME"
    const val OPEN_APP_FROM_NOTIFICATION = "OPEN_APP_FROM_NOTIFICATION"

    const val OPEN_LANGUAGE_FROM_SETTINGS = "OPEN_FROM_SETTINGS"

    const val FRAGMENT_HOME = "FRAGMENT_HOME"
    const val FRAGMENT_MY_VIDEO = "FRAGMENT_MY_VIDEO"
    const val FRAGMENT_SETTING = "FRAGMENT_SETTING"
    const val FRAGMENT_HOWTO = "FRAGMENT_HOWTO"

    const val CLICK_HOME = "CLICK_HOME"
}
