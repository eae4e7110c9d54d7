/*
 * Plays short asset sounds through one SoundPool capped at three simultaneous streams. loadSound
 * registers each asset file once, keyed by file name. The playSound variants look that name up and
 * record the stream they start, so stopSound and stopAllSounds can halt it later. A name must be
 * loaded before it can play; unloaded names are ignored. release frees the pool and empties both
 * maps.
 */
package com.evvemex.challenge.functions

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import java.io.IOException

class MultiSoundAssetPlayer {
    private val soundPool: SoundPool
    /**
     * Maps a file name to its SoundPool sound ID; only loadSound fills it.
     */
    private val soundMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Maps a file name to the stream ID of its latest play; the stop methods remove entries.
     */
    private val streamMap: MutableMap<String, Int> = mutableMapOf()

    private var currentFileName: String = ""

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(3) // Tối đa 3 âm thanh cùng lúc
            .setAudioAttributes(audioAttributes)
            .build()
    }

    // Phương thức để load và lưu âm thanh
    fun loadSound(context: Context, fileName: String) {
        // Skips names already loaded. SoundPool loads asynchronously, so playing right after this
        // call may be silent.
        if (!soundMap.containsKey(fileName)) {
            try {
                val afd = context.assets.openFd(fileName)
                val soundId = soundPool.load(afd, 1)
                soundMap[fileName] = soundId
                afd.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Phương thức để phát âm thanh
    fun playSound(fileName: String) {
        // Stops only this file's previous stream, so other files keep playing; it then plays once
        // at full volume, priority 1, normal rate.
        stopSound(fileName)
        val soundId = soundMap[fileName]
        soundId?.let {
            val streamId = soundPool.play(it, 1f, 1f, 1, 0, 1f)
            streamMap[fileName] = streamId
            currentFileName = fileName
        }
    }

    fun playSound(fileName: String, volume: Float, loop: Boolean) {
        // Stops every tracked stream first. A loop value of -1 repeats until stopped, and the
        // volume is set on both channels after play starts.
        stopAllSounds()
        val soundId = soundMap[fileName]
        soundId?.let {
            val streamId =
                soundPool.play(it, 1.0f, 1.0f, 1, if (loop) -1 else 0, 1.0f)
            streamMap[fileName] = streamId
            soundPool.setVolume(streamId, volume, volume)
            currentFileName = fileName
        }
    }

    // Phương thức để dừng một âm thanh cụ thể
    fun stopSound(fileName: String) {
        streamMap[fileName]?.let {
            soundPool.stop(it)
            streamMap.remove(fileName)
        }
    }

    // Phương thức để dừng tất cả âm thanh
    fun stopAllSounds() {
        for (streamId in streamMap.values) {
            soundPool.stop(streamId)
        }
        streamMap.clear()
    }

    // Phương thức để giải phóng tài nguyên
    fun release() {
        soundPool.release()
        soundMap.clear()
        streamMap.clear()
    }
}
