/*
 * Holds a video file with its name, size and last-modified value.
 */
package com.evvemex.challenge.models

import java.io.File

data class VideoInfo(
    var file: File,
    var name: String,
    var size: Long,
    var lastModified: Long
)
