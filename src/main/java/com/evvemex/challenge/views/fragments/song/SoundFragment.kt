/*
 * Lists the audio files in an Audio folder under the app's file directory and plays the chosen one
 * on a loop with a single MediaPlayer. The adapter callbacks record the tapped item's position,
 * name and path and start or stop playback. Apply hands those three values to the listener
 * registered with setOnclickListener, then leaves the screen. Playback stops when the view is
 * destroyed.
 */
package com.evvemex.challenge.views.fragments.song

import android.media.MediaPlayer
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.FragmentSoundBinding
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.bases.BaseFragment
import java.io.File

class SoundFragment : BaseFragment<FragmentSoundBinding>() {

    private var mRingtoneAdapter: RingtoneAdapter? = null
    private val listAudio: ArrayList<String> = ArrayList()
    private var mOnClickSongListener: OnClickSongListener? = null
    private var musicBackground: MediaPlayer? = null
    /**
     * Stays at 0 with an empty name and path until an item is tapped, and Apply sends those values
     * unchanged.
     */
    private var position: Int = 0
    private var name = ""
    private var path = ""

    fun setOnclickListener(listen: OnClickSongListener) {
        mOnClickSongListener = listen
    }

    override fun getLayoutFragment(): Int {
        return R.layout.fragment_sound
    }

    override fun initViews() {
        super.initViews()

        activity?.let { act ->
            musicBackground = MediaPlayer()
            initAdapter()
            initList(act)
        }

    }

    private fun initAdapter() {

        mRingtoneAdapter = RingtoneAdapter(
            {
                // Records the selection without playing; a row tap also calls the second callback
                // with true, which starts playback.
                position = it
                name = File(listAudio[position]).name
                path = listAudio[position]
            },
            { pos, isPlaying ->
                position = pos
                name = File(listAudio[pos]).name
                path = listAudio[pos]
                when (isPlaying) {
                    true -> {
                        playAudio(listAudio[pos])
                    }

                    else -> {
                        pauseAudio()
                    }
                }
            })
        mBinding.rcvSound.apply {
            adapter = mRingtoneAdapter
        }
    }

    private fun initList(act: FragmentActivity) {
        // Clearing first keeps repeated calls from duplicating entries.
        listAudio.clear()
        listAudio.addAll(
            FileUtils.listFileAudio(FileUtils.getPathFileDir(act) + "/FaceChallenge/Audio")
        )
        mRingtoneAdapter?.submitData(listAudio)
    }

    override fun onClickViews() {
        super.onClickViews()

        mBinding.btnBack.setOnClickListener {
            backStack2("KEY_SONG_FRAGMENT")
        }

        mBinding.btnApply.setOnClickListener {

            mOnClickSongListener?.setOnClickSongListener(position, name, path)
            // The listener runs first, and the fragment is popped 100 ms later on the current
            // thread's looper.
            Handler().postDelayed({
                backStack2("KEY_SONG_FRAGMENT")
            }, 100)
        }
    }

    //============================================================================
    // play audio by path
    //=============================================================================
    private fun playAudio(filename: String) {
        // An empty path is ignored, so nothing plays.
        if (filename != "") {
            try {
                // Each call stops, releases and replaces the player, so setDataSource always runs
                // on a fresh instance, which MediaPlayer requires.
                musicBackground?.let {
                    it.stop()
                    it.release()
                    musicBackground = MediaPlayer()
                }

                musicBackground?.setDataSource(filename)
                musicBackground?.isLooping = true
                // prepare is synchronous and blocks until the file is ready.
                musicBackground?.prepare()
                musicBackground?.start()
            } catch (e: Exception) {
                // Failures are only printed, so playback simply does not start.
                e.printStackTrace()
            }
        }
    }

    private fun pauseAudio() {
        try {
            musicBackground?.let {
                // Pausing stops and replaces the player, so playing again restarts from the
                // beginning; a player that is not playing is left as is.
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                    musicBackground = MediaPlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Stops the sound before the view goes away.
        pauseAudio()
        super.onDestroyView()
    }

    interface OnClickSongListener {
        fun setOnClickSongListener(pos: Int, name: String, path: String)
    }
}
