/*
 * Shows rank items as image tiles and highlights one selected tile. submitData replaces the whole
 * list and redraws every row. setCurrentItem moves the highlight by redrawing only two rows, and
 * each bind compares the holder's layout position with currentItem to choose the selected or
 * transparent background. A tap hands the item and its position to onClickItem, and the caller
 * decides whether to call setCurrentItem.
 */
package com.evvemex.challenge.views.activities.game.rank

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemListGameRankBinding
import com.evvemex.challenge.models.RankModel

class GameRankListAdapter(
    val activity: Activity,
    val onClickItem: (RankModel, Int) -> Unit
) : RecyclerView.Adapter<GameRankListAdapter.ItemViewHolder>() {
    private var list = arrayListOf<RankModel>()
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var currentItem = 0
    fun submitData(newData: ArrayList<RankModel>) {
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_list_game_rank, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    fun setCurrentItem(pos: Int) {
        // Only the previous and the new rows are redrawn: moving from 2 to 5 rebinds rows 2 and 5.
        notifyItemChanged(currentItem)
        this.currentItem = pos
        notifyItemChanged(pos)
    }

    inner class ItemViewHolder(val mBinding: ItemListGameRankBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(item: RankModel) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now.
            onClickViews(item)

            if (currentItem == this.layoutPosition) {
                mBinding.background.setBackgroundResource(R.drawable.bg_item_rank_selected)
            } else {
                mBinding.background.setBackgroundResource(R.drawable.bg_transparent)
            }
            Glide.with(activity).load(item.image).into(mBinding.ivItemDestroy)
        }

        fun onClickViews(item: RankModel) {
            mBinding.root.apply {
                setOnClickListener {
                    onClickItem(item, this@ItemViewHolder.layoutPosition)
                }
            }
        }
    }

}
