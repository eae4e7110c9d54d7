/*
 * Copies a finished video from a cache file into the shared Movies/FaceChallenge folder so it
 * shows up in the device gallery. saveVideoToGallery first checks the permission set that the
 * companion object picked for the running API level. It then sends the work to a MediaStore insert
 * on Android 10 and above, or to a direct file write on older versions. Both paths copy the bytes
 * with stream copyTo and report success as a Boolean, while I/O failures reach the caller as
 * IOException.
 */
package com.evvemex.challenge.functions

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class VideoSaver(private val context: Context) {
    companion object {
        /**
         * Chosen once when the class loads: Android 13 and above uses the single video media
         * permission, and earlier versions need both storage permissions.
         */
        val PERMISSIONS_REQUIRED = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    fun hasRequiredPermissions(): Boolean {
        // True only when every listed permission is granted, so one denial makes the result false.
        return PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @Throws(IOException::class)
    fun saveVideoToGallery(cacheFile: File, filename: String): Boolean {
        // This throws SecurityException rather than returning false, so callers must catch it
        // apart from IOException.
        if (!hasRequiredPermissions()) {
            throw SecurityException("Missing required permissions")
        }
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                saveVideoApi29AndAbove(cacheFile, filename)
            }

            else -> {
                saveVideoLegacy(cacheFile, filename)
            }
        }
    }

    @Throws(IOException::class)
    private fun saveVideoApi29AndAbove(cacheFile: File, filename: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, filename)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(
                MediaStore.Video.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MOVIES + "/FaceChallenge"
            )
            // IS_PENDING set to 1 hides the new row from other apps until the copy below finishes.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }

        val contentResolver = context.contentResolver
        // A null insert means no row was created, so there is nothing to clean up and false is
        // returned.
        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false

        try {
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(cacheFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // Publish the entry once the data has been written
            values.apply {
                clear()
                put(MediaStore.Video.Media.IS_PENDING, 0)
            }
            contentResolver.update(uri, values, null, null)
            return true
        } catch (e: IOException) {
            // Removes the half-written pending row before rethrowing, so no broken entry stays in
            // the gallery.
            contentResolver.delete(uri, null, null)
            throw e
        }
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    private fun saveVideoLegacy(cacheFile: File, filename: String): Boolean {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
                + "/FaceChallenge/")

        if (!directory.exists()) {
            // A failed mkdirs returns false instead of throwing.
            if (!directory.mkdirs()) {
                return false
            }
        }

        val targetFile = File(directory, filename)
        // FileOutputStream overwrites any existing file of the same name in the folder.
        FileInputStream(cacheFile).use { input ->
            FileOutputStream(targetFile).use { output ->
                input.copyTo(output)
            }
        }

        // The scan runs without a callback, so true is returned before the file is indexed.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(targetFile.absolutePath),
            arrayOf("video/mp4"),
            null
        )
        return true
    }
}
