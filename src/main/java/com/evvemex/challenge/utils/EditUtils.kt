package com.evvemex.challenge.utils

import java.util.Locale

object EditUtils {

    /** Whole seconds as "mm:ss", e.g. 65 gives "01:05"; minutes are not wrapped into hours. */
    fun convertDuration(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
