/*
 * Handles the app's file tasks around shared storage and the media database. It finds or adds
 * MediaStore rows for a file path, copies bundled assets into an app folder, lists folder
 * contents, deletes files with a toast, opens share choosers, sets a system ringtone and grabs a
 * video's first frame. getPathFileDir picks the base folder that both asset copiers write into,
 * and copyFile does their byte streaming. getUri and getUriVideo look up a row by its exact DATA
 * path and insert one when the file exists but has no row; shareAudio passes that URI on, while
 * shareVideo and shareImage go through FileProvider. The object holds no fields, so its functions
 * can be called in any order.
 */
package com.evvemex.challenge.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.evvemex.challenge.R
import com.evvemex.challenge.app.AppConstants
import com.evvemex.challenge.models.VideoInfo
import com.evvemex.challenge.views.bases.ext.showToastByString

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    /**
     * Logs the path and hands it to the array form below as a one-element array.
     */
    fun scanFile(context: Context?, pathFile: String){
        Log.e("NAMENEW", "scanFile: $pathFile", )
        scanFile(context, arrayOf(pathFile))
    }

    private fun scanFile(context: Context?, paths: Array<String>) {
        // The scan runs asynchronously, so the callback fires after this function has returned.
        // The callback only logs the scanned path, and the uri it receives is not passed back to
        // any caller. A null context is handed straight to the platform call.
        MediaScannerConnection.scanFile(context, paths, null) { path, uri ->
            Log.d(
                "SCAN MEDIA FILE",
                "SCAN MEDIA COMPLETED: $path"
            )
        }
    }

    /**
     * Looks up the audio row whose DATA column equals the absolute path exactly, then builds a
     * content URI from its _ID. For example, a row with id 42 yields the external audio media URI
     * ending in /42. If no row matches and the file is on disk, a row carrying only that path is
     * inserted. If the file is missing, the result is null.
     */
    fun getUri(context: Context, audioFile: File): Uri? {
        val filePath = audioFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            // The base is a fixed string and is not taken from the queried collection, so the id
            // is always appended to the external audio media path.
            val baseUri = Uri.parse("content://media/external/audio/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (audioFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Audio.Media.DATA, filePath)
                // insert returns the new row's URI, or null if the provider adds nothing, and that
                // value becomes the result.
                context.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                null
            }
        }
    }

    /**
     * Matching is by extension only and ignores case: "Clip.MP4" counts, while "clip.mp4.txt" does
     * not.
     */
    private fun isVideoFile(fileName: String): Boolean {
        val videoFormats = arrayOf(".mp4", ".avi", ".mov", ".wmv", ".flv", ".mkv", ".3gp")
        return videoFormats.any { fileName.lowercase().endsWith(it) }
    }

    // Hàm duyệt qua tất cả các file video trong thư mục
    fun getVideoInfo(path: String): ArrayList<VideoInfo> {
        // Only the folder's direct children are checked, with no recursion into subfolders. A
        // missing path, a plain file or a folder whose listFiles returns null all give an empty
        // list. Results keep the order listFiles returns, which is not sorted.
        val file = File(path)
        val videos = ArrayList<VideoInfo>()
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.forEach { fileItem ->
                if (fileItem.isFile && isVideoFile(fileItem.name)) {
                    videos.add(
                        VideoInfo(fileItem,
                            fileItem.name,
                            fileItem.length(),
                            fileItem.lastModified())
                    )
                }
            }
        }
        return videos
    }

    /**
     * Picks the first app-specific external files folder with a non-blank path. Entry 0 is the
     * primary storage, and entry 1 is a secondary volume such as an SD card. If the context is
     * null, the array is empty, or the checked paths are blank, AppConstants.FOLDER_OUTPUT is
     * returned instead.
     */
    fun getPathFileDir(context: Context?): String {
        if (context != null) {
            val externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null)
            if (externalFilesDirs.isNotEmpty()) {
                return if (!isBlank(externalFilesDirs[0].absolutePath)) {
                    externalFilesDirs[0].absolutePath
                } else if (externalFilesDirs.size > 1 && !isBlank(externalFilesDirs[1].absolutePath)) {
                    externalFilesDirs[1].absolutePath
                } else
                // none external-storage
                    AppConstants.FOLDER_OUTPUT
            }
        }
        return AppConstants.FOLDER_OUTPUT
    }

    /**
     * Copies each file listed under the ambient asset folder into an ambient folder under
     * getPathFileDir, overwriting any file of the same name. Each file is copied inside its own
     * try, so one failure is logged and the loop moves on to the next name.
     */
    fun copyAssets(context: Context) {
        val assetManager: AssetManager = context.assets
        val files = try {
            assetManager.list("ambient")
        } catch (e: Exception) {
            Log.e("tag", "Failed to get asset file list.", e)
            null
        }
        for (fileName in files!!) {
            try {
                val `in`: InputStream = assetManager.open("ambient/$fileName")
                // The destination is recomputed and checked on every pass. mkdirs also creates any
                // missing parent folders.
                val destPath = getPathFileDir(context) + "/ambient/"
                val destDir = File(destPath)
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }
                val outFile = File(destPath, fileName)
                val out = FileOutputStream(outFile)
                copyFile(`in`, out)
                `in`.close()
                out.flush()
                out.close()
            } catch (e: Exception) {
                Log.e("tag", "Failed to copy asset file: $fileName", e)
            }
        }
    }

    /**
     * Copies the music asset folder into FaceChallenge/Audio under getPathFileDir. Unlike
     * copyAssets, a null listing is skipped here. The streams are closed in finally, so they are
     * released even when a copy stops partway.
     */
    fun copyAudioAssets(context: Context) {
        val assetManager: AssetManager = context.assets
        try {
            val files = assetManager.list("music/")
            if (files != null) {
                for (fileName in files) {
                    var `in`: InputStream? = null
                    var out: OutputStream? = null
                    try {
                        `in` = assetManager.open("music/$fileName")

                        val destPath = getPathFileDir(context) + "/FaceChallenge/Audio/"
                        val outFile = File(destPath, fileName)
                        val file = File(destPath)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        out = FileOutputStream(outFile)
                        copyFile(`in`, out)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            `in`?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        out?.close()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Streams the data in 1024-byte chunks until read returns -1. Only the count actually read is
     * written, so a last partial chunk of 300 bytes writes 300 bytes, not 1024. Neither stream is
     * closed here; the callers own and close them.
     */
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (`in`.read(buffer).also { read = it } != -1) {
            out.write(buffer, 0, read)
        }
    }

    /**
     * Returns the full path of every entry in the folder, built as pathAudio plus a slash plus the
     * name. For example, "/a/b" and "x.mp3" give "/a/b/x.mp3". Entries are not filtered by type,
     * so subfolders are listed too. An empty or missing path yields an empty list.
     */
    fun listFileAudio(pathAudio: String): List<String> {
        val listAudio = ArrayList<String>()
        if (pathAudio.isEmpty()) {
            return listAudio
        }
        try {
            if (File(pathAudio).exists()) {
                val assetAudioFiles = File(pathAudio).list()
                if (assetAudioFiles != null && assetAudioFiles.isNotEmpty()) {
                    var i = 0
                    while (i < assetAudioFiles.size) {
                        listAudio.add("$pathAudio/" + assetAudioFiles[i])
                        i++
                    }
                }
            }

        } catch (e: IOException) {
        }

        return listAudio
    }

    /**
     * Returns true for an empty string or one made only of characters that Character.isWhitespace
     * accepts. For example, "  \t" is blank, while " a " is not.
     */
    private fun isBlank(string: String): Boolean {
        val strLen: Int = string.length
        if (string.isEmpty()) {
            return true
        }
        var i = 0
        while (i < strLen) {
            if (!Character.isWhitespace(string.codePointAt(i))) {
                return false
            }
            i += 1
        }
        return true
    }

    /**
     * Video counterpart of getUri: the same exact-path lookup, fixed base URI and insert fallback,
     * run against the video collection.
     */
    fun getUriVideo(context: Context, videoFile: File): Uri? {
        val filePath = videoFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/video/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (videoFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Video.Media.DATA, filePath)
                context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                null
            }
        }
    }

    /**
     * Shows one of three toasts: deleted, deletion refused, or path absent. File.delete does not
     * recurse, so only a single file or an empty folder can be removed; a non-empty folder gets
     * the refusal toast.
     */
    fun deleteFileCache(context: Context, path: String) {
        val file = File(path)
        if (file.exists()) {
            if (file.delete()) {
                context.showToastByString("File deleted successfully")
            } else {
                context.showToastByString("Can't delete file.")
            }
        } else {
            context.showToastByString("File is not exist")
        }
    }

    /**
     * Shares the MediaStore content URI from getUri, not a FileProvider URI. When getUri returns
     * null, the intent carries a null stream extra.
     */
    fun shareAudio(context: Context, pathFile: String) {
        val audioUri = getUri(context, File(pathFile))

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "audio/*"
            putExtra(Intent.EXTRA_STREAM, audioUri)
        }

        context.startActivity(
            Intent.createChooser(
                shareIntent, "Chia sẻ bài hát qua:"));
    }

    /**
     * Builds a FileProvider URI under the authority packageName + ".provider". getUriForFile
     * throws IllegalArgumentException when the path lies outside the paths that provider declares.
     */
    fun shareVideo(context: Context, path: String) {
        val videoUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider", // Đảm bảo bạn đã cấu hình FileProvider đúng trong AndroidManifest.xml
            File(path)
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_STREAM, videoUri)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Chia sẻ video qua:"))
    }

    /**
     * Works like shareVideo but uses an image MIME type, so the chooser lists apps that accept
     * images.
     */
    fun shareImage(context: Context, path: String) {
        val imageUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider", // Đảm bảo bạn đã cấu hình FileProvider đúng trong AndroidManifest.xml
            File(path)
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Chia sẻ image qua:"))
    }

    /**
     * Registers the file in MediaStore with flags for the chosen slot, then makes that entry the
     * system default for typeFile. Nothing happens if the file is missing. typeFile is matched
     * against TYPE_RINGTONE, TYPE_NOTIFICATION and TYPE_ALARM; any other value sets none of the
     * three flags but is still passed to setActualDefaultRingtoneUri. Writing the default needs
     * the WRITE_SETTINGS grant.
     */
    fun setActualRingtone(context: Context, typeFile: Int, filePath: String) {
        val values = ContentValues()
        val file = File(filePath)
        if (file.exists()) {
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
            values.put(MediaStore.MediaColumns.ARTIST, context.getString(R.string.app_name))
            values.put(MediaStore.MediaColumns.SIZE, file.length())
            // In each matched branch exactly one of the three flags is true, so the new entry is
            // marked for a single slot only.
            when (typeFile) {
                RingtoneManager.TYPE_RINGTONE -> {
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                    values.put(MediaStore.Audio.Media.IS_ALARM, false)
                }
                RingtoneManager.TYPE_NOTIFICATION -> {
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                    values.put(MediaStore.Audio.Media.IS_ALARM, false)
                }
                RingtoneManager.TYPE_ALARM -> {
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                    values.put(MediaStore.Audio.Media.IS_ALARM, true)
                }
            }
            values.put(MediaStore.Audio.Media.IS_MUSIC, false)
            // The values are inserted into MediaStore and the new entry is set. Only if that throws
            // or inserts nothing is the MediaStore content URI for the path used instead.
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, typeFile, context.contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!, values)!!)
            } catch (e: Exception) {
                RingtoneManager.setActualDefaultRingtoneUri(context, typeFile, MediaStore.Audio.Media.getContentUriForPath(file.absolutePath))

                e.printStackTrace()
            }
        }
    }



    /**
     * Returns the _ID of a video row whose DATA contains the absolute path anywhere, or 0 when
     * nothing matches or the query throws. The loop overwrites id on each row, so the last
     * matching row the cursor yields wins. For example, both /x/a.mp4 and /x/a.mp4.bak match the
     * path /x/a.mp4. An underscore in the path acts as a LIKE single-character wildcard.
     */
    fun getIdVideo(context: Context, file: File): Long {
        var id: Long = 0
        try {
            // From Android Q onward the external volume is addressed by name; older versions use
            // the fixed external collection.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA
            )
            // Versions strictly above Q pass the selection through a query-args Bundle, while Q
            // and below use the selection-string overload. Both use the same LIKE pattern with %
            // on each side of the path.
            val query: Cursor? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val queryArgs: Bundle = Bundle().apply {
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        MediaStore.Video.Media.DATA + " like ? "
                    )
                    putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        arrayOf("%" + file.absolutePath + "%")
                    )
                }
                context.contentResolver.query(uri, projection, queryArgs, null)
            } else {
                context.contentResolver.query(
                    uri, projection, MediaStore.Video.Media.DATA + " like ? ",
                    arrayOf("%" + file.absolutePath + "%"), null
                )
            }
            if (query != null) {
                val idIndex: Int = query.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val pathIndex: Int = query.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                while (query.moveToNext()) {
                    id = query.getLong(idIndex)
                    val displayName = query.getString(pathIndex)
                    val fileUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                }
                query.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return id
    }

    /**
     * Audio version of getIdVideo, with the same substring match, last-match-wins loop and 0
     * fallback.
     */
    fun getIdAudio(context: Context, file: File): Long {
        var id: Long = 0
        try {
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
            )
            val query: Cursor? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val queryArgs: Bundle = Bundle().apply {
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        MediaStore.Audio.Media.DATA + " like ? "
                    )
                    putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        arrayOf("%" + file.absolutePath + "%")
                    )
                }
                context.contentResolver.query(uri, projection, queryArgs, null)
            } else {
                context.contentResolver.query(
                    uri, projection, MediaStore.Audio.Media.DATA + " like ? ",
                    arrayOf("%" + file.absolutePath + "%"), null
                )
            }
            if (query != null) {
                val idIndex: Int = query.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val pathIndex: Int = query.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                while (query.moveToNext()) {
                    id = query.getLong(idIndex)
                    val displayName = query.getString(pathIndex)
                    val fileUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                }
                query.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return id
    }

    /**
     * Keeps only the remainder after dividing by 1000. For example, 12345 gives "345" and 42 gives
     * "42", while -1007 gives "-7" because Kotlin's % keeps the sign of the dividend.
     */
    fun format(length: Long): String {
        return (length % 1000).toString()

    }

    /**
     * Returns the sync frame closest to time zero, or null if the path cannot be opened or no
     * frame can be decoded. Exceptions thrown inside the try are caught and turned into null. The
     * retriever is released in finally on both paths.
     */
    @Throws(IOException::class)
    fun getFirstFrameFromVideo(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            // Thiết lập nguồn dữ liệu là đường dẫn video
            retriever.setDataSource(videoPath)
            // Lấy khung hình đầu tiên của video
            retriever.getFrameAtTime(0L)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

}
