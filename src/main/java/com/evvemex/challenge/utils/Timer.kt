/*
 * Counts elapsed time on the main thread by reposting one Runnable every 100 ms. On each tick it
 * reports a formatted string and the raw millisecond count to the listener. pause and resume only
 * toggle whether ticks add to duration, so ticks and callbacks continue while paused. stop removes
 * the pending Runnable and zeroes duration, so a later start counts from zero.
 */
package com.evvemex.challenge.utils

import android.os.Handler
import android.os.Looper

/**
 * formatType picks the format: 0 shows centiseconds, 1 whole seconds; any other value runs once and
 * never reposts.
 */
class Timer(formatType: Int, listen: OnTimerTickListener) {
    private val handler = Handler(Looper.getMainLooper())
    private val callback: OnTimerTickListener = listen
    private var isCount = true
    private var delay = 100L
    var duration = 0L

    private val runnable = object : Runnable {
        override fun run() {
            when (formatType) {
                0 -> {
                    if (isCount) duration += delay
                    handler.postDelayed(this, delay)
                    callback.onTimeTick(format(), duration)
                }

                1 -> {
                    if (isCount) duration += delay
                    handler.postDelayed(this, delay)
                    callback.onTimeTick(formatSeconds(), duration)
                }
            }
        }
    }

    fun start() {
        handler.postDelayed(runnable, delay)
    }

    fun resume() {
        isCount = true
    }

    fun pause() {
        isCount = false
    }

    fun stop() {
        handler.removeCallbacks(runnable)
        duration = 0L
    }

    private fun format(): String {
        // Example: duration 3723450 splits into 450 ms, 3 s, 2 min and 1 h and shows as
        // 01:02:03.45; the last field is hundredths, so 450 ms prints as 45.
        val milliseconds = duration % 1000
        val seconds = (duration / 1000) % 60
        val minutes = (duration / (1000 * 60)) % 60
        val hours = (duration / (1000 * 60 * 60))

        return if (hours > 0) {
            String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, milliseconds / 10)
        } else {
            // Don't show hours if they're zero
            String.format("%02d:%02d.%02d", minutes, seconds, milliseconds / 10)
        }
    }
    private fun formatSeconds(): String {
        // The same split without the fractional part, so 3723450 prints as 01:02:03 and 59999
        // prints as 00:59.
        val seconds = (duration / 1000) % 60
        val minutes = (duration / (1000 * 60)) % 60
        val hours = (duration / (1000 * 60 * 60))

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            // Don't show hours if they're zero
            String.format("%02d:%02d", minutes, seconds)
        }
    }


    interface OnTimerTickListener {
        fun onTimeTick(duration: String, count: Long)
    }
}
