/*
 * Wraps one thumb drawable id; getListThumbColor builds eight of these.
 */
package com.evvemex.challenge.models

data class ThumbColorModel(
    var thumb: Int = 0
)
