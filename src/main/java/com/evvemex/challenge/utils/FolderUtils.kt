package com.evvemex.challenge.utils

import android.content.Context
import android.content.res.AssetManager
import androidx.core.content.ContextCompat
import com.evvemex.challenge.app.AppConstants
import java.io.File
import java.io.IOException

object FolderUtils {
    var pathBeatMaker: File = File("")
    var pathDrum: File = File("")
    var pathDJMixer: File = File("")

    /**
     * Matches on the name suffix only, not the contents, so "song.MP3" counts and a file with no
     * extension never does.
     */
    fun isFileMedia(file: File): Boolean {
        val extensions = arrayOf(".mp3", ".mp4", ".m4a", ".wav")
        val fileName = file.name.lowercase() // Chuyển về chữ thường trước khi kiểm tra

        for (extension in extensions) {
            if (fileName.endsWith(extension)) {
                return true
            }
        }
        return false
    }
    /**
     * Uses the text after the last dot, so "a.tar.mp3" gives "mp3", and a name without a dot gives
     * "" and is rejected.
     */
    fun isAudioFile(filePath: String): Boolean {
        // Danh sách các định dạng âm thanh phổ biến
        val audioExtensions = listOf("mp3", "wav", "ogg", "m4a", "aac")

        // Lấy phần mở rộng của file và so sánh
        val extension = File(filePath).extension.lowercase()
        return extension in audioExtensions
    }

    fun getPathFileDir(context: Context?): String {
        if (context != null) {
            try {
                // Prefers the first storage volume, then the second. If no path is usable, or
                // reading them throws, this returns FOLDER_OUTPUT.
                val files = ContextCompat.getExternalFilesDirs(context, null)
                if (files.isNotEmpty()) {
                    return if (!isBlank(files[0].absolutePath)) {
                        files[0].absolutePath
                    } else if (files.size > 1 && !isBlank(files[1].absolutePath)) {
                        files[1].absolutePath
                    } else {
                        AppConstants.FOLDER_OUTPUT
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return AppConstants.FOLDER_OUTPUT
    }

    // Hàm để kiểm tra chuỗi có rỗng không
    private fun isBlank(string: String): Boolean {
        // Logic kiểm tra nếu chuỗi chỉ chứa khoảng trắng hoặc rỗng
        if (string.isEmpty()) {
            return true
        }
        for (i in 0 until string.length) {
            if (!Character.isWhitespace(string.codePointAt(i))) {
                return false
            }
        }
        return true
    }

    /**
     * Returns paths including the subfolder, e.g. "drums/kick.wav", ready for AssetManager.open.
     * The suffix check is case-sensitive, and an IOException from list() yields an empty list.
     */
    fun getAudioFilesFromAssets(context: Context, subfolderName: String): ArrayList<String> {
        val assetManager: AssetManager = context.assets
        val audioFiles = ArrayList<String>()
        try {
            // Lấy danh sách tất cả các file trong thư mục con
            val files: Array<String>? = assetManager.list(subfolderName)
            if (files != null) {
                for (file in files) {
                    // Kiểm tra nếu file là âm thanh
                    if (file.endsWith(".mp3") || file.endsWith(".wav") || file.endsWith(".ogg")) {
                        audioFiles.add("$subfolderName/$file")
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return audioFiles
    }
}
