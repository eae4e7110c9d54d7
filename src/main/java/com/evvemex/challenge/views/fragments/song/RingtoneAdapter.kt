/*
 * Shows a list of audio file paths as rows and marks one selected row, stored in newPos, which is
 * drawn highlighted with a play or pause icon chosen by isPlaying. Taps on a row or its play
 * button first report the position to the two host callbacks, then call setOnCheck, which moves
 * the selection and asks for the old and new rows to be rebound. The host can read the selected
 * path with getAudioPath or set the selection directly with getSoundCurrent.
 */
package com.evvemex.challenge.views.fragments.song

import androidx.databinding.ViewDataBinding
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemSoundBinding
import com.evvemex.challenge.views.bases.BaseRecyclerView
import java.io.File

class RingtoneAdapter(
    val onClickItem: (pos: Int) -> Unit,
    val onClickPlay: (pos: Int, isPlay: Boolean) -> Unit
) : BaseRecyclerView<String>() {

    private var isPlaying: Boolean = false
    /**
     * Index of the selected row, or -1 when nothing is selected.
     */
    var newPos: Int = -1
    /**
     * Previous selection, kept only so its row can be redrawn unhighlighted.
     */
    private var prePos: Int = -1

    override fun getItemLayout(): Int {
        return R.layout.item_sound
    }

    override fun setData(binding: ViewDataBinding, item: String, layoutPosition: Int) {
        if (binding is ItemSoundBinding) {

            (context ?: return).let { context ->
                val fileName = File(item).name
                // For example, "/a/Rain.mp3" becomes "Rain".
                val name = fileName.replace(".mp3", "")
                binding.nameSong.text = name
                binding.timeSound.text = name

                if (layoutPosition == newPos) {
                    binding.item.setBackgroundResource(R.drawable.bg_selected_sound)
                    binding.btnPlay.setImageResource(R.drawable.ic_pause_ring)
                    binding.nameSong.setTextColor(context.getColor(R.color.white))
                    binding.timeSound.setTextColor(context.getColor(R.color.white_50))

                    // This overrides the pause icon set above, so a selected but stopped row shows
                    // play.
                    if (!isPlaying) {
                        binding.btnPlay.setImageResource(R.drawable.ic_play)
                    } else {
                        binding.btnPlay.setImageResource(R.drawable.ic_pause_ring)
                    }
                } else {

                    binding.btnPlay.setImageResource(R.drawable.ic_play)
                    binding.item.setBackgroundResource(R.drawable.bg_infor_game)
                    binding.nameSong.setTextColor(context.getColor(R.color.color_text4))
                    binding.timeSound.setTextColor(context.getColor(R.color.color_text5_50))
                }
            }

        }
    }

    override fun submitData(newData: MutableList<String>) {
        // The adapter keeps its own copy, so later changes to the caller's list are not seen until
        // the next submitData.
        list.apply {
            clear()
            addAll(newData)
        }
        notifyDataSetChanged()
    }

    override fun onClickViews(binding: ViewDataBinding, item: String, layoutPosition: Int) {

        super.onClickViews(binding, item, layoutPosition)

        if (binding is ItemSoundBinding) {

            // A row tap always selects the row and requests playback, even if it is already
            // playing.
            binding.item.setOnClickListener {
                onClickItem.invoke(layoutPosition)
                onClickPlay.invoke(layoutPosition, true)
                setOnCheck(layoutPosition, true)
            }

            binding.btnPlay.setOnClickListener {

                // Tapping the already selected item toggles play/pause
                if (layoutPosition == newPos) {
                    // For example, if row 2 is selected and playing, a tap sets isPlaying to false
                    // and reports (2, false) to pause.
                    isPlaying = !isPlaying
                    onClickPlay.invoke(layoutPosition, isPlaying)
                } else {
                    isPlaying = true
                    onClickPlay.invoke(layoutPosition, isPlaying)
                }
                setOnCheck(layoutPosition, isPlaying)
            }
        }
    }

    fun setOnCheck(pos: Int, isPlaying: Boolean) {
        // prePos must be saved before newPos is overwritten, or the old row would never be
        // redrawn.
        prePos = newPos
        newPos = pos
        notifyItemChanged(prePos)
        notifyItemChanged(newPos)
        // Rebinding runs on a later layout pass, so the redrawn rows read this updated value.
        this.isPlaying = isPlaying
    }

    fun getAudioPath(): String {
        // Returns an empty string when nothing is selected.
        return if (newPos > -1) {
            list[newPos]
        } else {
            ""
        }
    }

    fun getSoundCurrent(pos: Int) {
        // Only the given row is redrawn, and isPlaying keeps its current value.
        newPos = pos
        notifyItemChanged(pos)
    }


}
