package com.evvemex.challenge.utils

import android.media.MediaPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior

@RunWith(RobolectricTestRunner::class)
class AudioUtilsTest {
    // On a device start() on a MediaPlayer() without data source (TimeCaptureActivity passes one)
    // throws IllegalStateException; Robolectric throws it only for a released player, used here.
    @Test
    fun playerInAnInvalidStateIsTolerated() {
        val player = MediaPlayer()
        shadowOf(player).invalidStateBehavior = InvalidStateBehavior.EMULATE
        player.release()

        AudioUtils.startMusic(player, true)
        AudioUtils.startMediaClickButton(player, true)
        AudioUtils.pauseMusic(player, true)
    }
}
