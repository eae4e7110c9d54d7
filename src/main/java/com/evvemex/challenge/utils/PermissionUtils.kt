/*
 * Checks and requests camera, microphone and media-read permissions through EasyPermissions, in
 * pairs: each has-function returns whether the permissions are granted, and the matching
 * request-function asks for the same set under one of the codes below. The media permission sets
 * are chosen by API level once, when the object is first used.
 */
package com.evvemex.challenge.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import com.vmadalin.easypermissions.EasyPermissions

/**
 * LOCATION and POST_NOTIFICATION are not used by this object; the video and image requests both
 * use STORAGE_PERMISSION (2), so a result with code 2 does not say which of the two was asked for.
 */
const val REQUEST_CODE_LOCATION = 1
const val REQUEST_CODE_STORAGE_PERMISSION = 2
const val REQUEST_CODE_POST_NOTIFICATION = 3
const val REQUEST_CODE_RECORD_AUDIO = 4
const val REQUEST_CODE_CAMERA = 5

/**
 * Permission checks and EasyPermissions requests; results come back to the host's
 * PermissionCallbacks under the request codes above.
 */
object PermissionUtils {
    /**
     * From API 33 (TIRAMISU) the single READ_MEDIA_VIDEO permission is used; below it, both legacy
     * storage permissions must be granted for hasReadVideo to be true.
     */
    private val readVideoPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    private val readImagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * hasPermissions returns true only when every listed permission is granted.
     */
    fun hasCamera(context: Context) = EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)

    fun requestCamera(host: Activity, rationale: String) =
        EasyPermissions.requestPermissions(host, rationale, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA)

    fun hasReadVideo(context: Context) = EasyPermissions.hasPermissions(context, *readVideoPermissions)

    fun requestReadVideo(host: Activity, rationale: String) =
        EasyPermissions.requestPermissions(host, rationale, REQUEST_CODE_STORAGE_PERMISSION, *readVideoPermissions)

    fun hasRecordAudio(context: Context) = EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO)

    fun requestRecordAudio(host: Activity, rationale: String) =
        EasyPermissions.requestPermissions(host, rationale, REQUEST_CODE_RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)

    fun hasReadImage(context: Context) = EasyPermissions.hasPermissions(context, *readImagePermissions)

    /**
     * Unlike requestReadVideo, this asks only for READ_EXTERNAL_STORAGE below API 33, so an
     * earlier image grant does not cover video.
     */
    fun requestImages(host: Activity, rationale: String) =
        EasyPermissions.requestPermissions(host, rationale, REQUEST_CODE_STORAGE_PERMISSION, *readImagePermissions)
}
