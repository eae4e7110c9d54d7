/*
 * Holds shared output-directory paths and mutable recording state, and reads media durations with
 * MediaMetadataRetriever. Two functions turn a file's duration into an "mm:ss" string and fall
 * back to "00:00" on any error; the progress function returns raw milliseconds instead, and reads
 * only files that pass the isFileMedia extension check. Each successful read releases its
 * retriever in a finally block.
 */
package com.evvemex.challenge.utils

import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object RecodingAudio {
    /**
     * The paths are built under the public Music and Movies directories when the object is first
     * used; nothing here creates the directories.
     */
    var dirPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/VoiceChange/RecordVoice/"
    var videoPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + "/VoiceChange/RecordVideo/"
    var changeVoicePath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/VoiceChange/ChangeVoice/"
    var changeVideoPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + "/VoiceChange/ChangeVideo/"
    val ttsPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/VoiceChange/TextToAudio/"

    /**
     * These start empty and hold global state that any caller can read or overwrite.
     */
    var pathFileRecord: String = ""
    var nameRecorded: String = ""
    var nameEditText: String = ""

    /**
     * The pattern formats milliseconds as minutes within the hour: 125000 ms gives "02:05", and
     * 3725000 ms (1 h 2 min 5 s) also gives "02:05". Any exception, such as a missing file or a
     * null duration, leaves the result at "00:00".
     */
    fun getAudioFileDuration(file: File): String {
        var duration = "00:00"
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            val durationStr =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val millSecond = durationStr?.toLong()
            // UTC so the duration is not shifted by the device's time zone offset
            duration = SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(millSecond)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        return duration
    }

    /**
     * Same steps as getAudioFileDuration, but the data source is a path string.
     */
    fun getAudioFileDurationString(file: String): String {
        var duration = "00:00"
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file)
            val durationStr =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val millSecond = durationStr?.toLong()
            // UTC so the duration is not shifted by the device's time zone offset
            duration = SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(millSecond)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        return duration
    }

    /** Duration in milliseconds, or 0 if the file is missing, not media, or unreadable. */
    fun getAudioFileDurationForProgress(file: File): Int {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var mediaDuration = 0
        // Because of the extension gate, a video file such as .mp4 returns 0 even when it has a
        // duration.
        if (file.exists() && file.isFile && isFileMedia(file)) {
            try {
                mediaMetadataRetriever.setDataSource(file.absolutePath)
                val durationStr =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val millSecond = durationStr?.toLong()
                // A missing duration makes !! throw; the catch block then leaves mediaDuration at
                // 0.
                mediaDuration = millSecond!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
        }
        return mediaDuration
    }

    /**
     * Matching is case-insensitive on the file name's suffix, so "Song.MP3" gives true and
     * "clip.mp4" gives false.
     */
    fun isFileMedia(file: File): Boolean {
        val extensions = arrayOf(".mp3", ".ogg", ".m4a", ".wav")
        val name = file.name.lowercase()
        for (i in extensions.indices) {
            if (name.endsWith(extensions[i])) {
                return true
            }
        }
        return false
    }
}
