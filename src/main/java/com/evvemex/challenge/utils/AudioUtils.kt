package com.evvemex.challenge.utils

import android.media.MediaPlayer

/**
 * Background music and click sound. A player without a data source (TimeCaptureActivity passes a
 * bare MediaPlayer()) rejects start/seekTo with IllegalStateException; that is ignored.
 */
object AudioUtils {

    fun startMusic(player: MediaPlayer, isMusic: Boolean) {
        if (!isMusic) return
        try {
            if (!player.isPlaying) {
                player.isLooping = true
                player.start()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /** Pauses whenever the music plays; isMusic is the caller's setting, not needed to stop. */
    fun pauseMusic(player: MediaPlayer, isMusic: Boolean) {
        try {
            if (player.isPlaying) player.pause()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /** Restarts the click from its beginning, so quick taps each sound. */
    fun startMediaClickButton(player: MediaPlayer, isVolume: Boolean) {
        if (!isVolume) return
        try {
            player.seekTo(0)
            player.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
