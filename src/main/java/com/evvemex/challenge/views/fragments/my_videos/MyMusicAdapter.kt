/*
 * Binds VideoInfo items to item_video_save rows, loading each file path into the thumbnail with
 * Glide and passing the tapped item to onClickItem.
 */
package com.evvemex.challenge.views.fragments.my_videos

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemVideoSaveBinding
import com.evvemex.challenge.models.VideoInfo
import com.evvemex.challenge.views.bases.BaseRecyclerView

class MyMusicAdapter(var onClickItem :((VideoInfo)->Unit)) : BaseRecyclerView<Any?>() {

    override fun getItemLayout(): Int =
        R.layout.item_video_save

    override fun setData(binding: ViewDataBinding, each: Any?, layoutPosition: Int) {
        // The cast throws ClassCastException if anything other than a VideoInfo reaches the
        // adapter.
        setData(binding,each as VideoInfo,layoutPosition)
    }

    fun setData(binding: ViewDataBinding, each: VideoInfo, layoutPosition: Int) {
        if(binding is ItemVideoSaveBinding){
            // With a null context, neither the thumbnail nor the click listener is set for this
            // row.
            context?.let {
                Glide.with(it).load(each.file.path).into(binding.imgThumb)

                binding.root.setOnClickListener {
                    onClickItem.invoke(each)
                }
            }

        }
    }

    /**
     * Replaces the whole list and redraws every row; an empty list clears all rows.
     */
    override fun submitData(newData: List<*>) {
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }
}
