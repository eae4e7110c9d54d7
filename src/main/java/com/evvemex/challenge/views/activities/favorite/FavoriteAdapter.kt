package com.evvemex.challenge.views.activities.favorite

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemFavoriteBinding
import com.evvemex.challenge.models.FavoriteModel
import com.evvemex.challenge.views.bases.BaseRecyclerView

class FavoriteAdapter(
    var onClickItem:(FavoriteModel) -> Unit
) : BaseRecyclerView<FavoriteModel>() {

    /**
     * Positions of the tapped rows, so a row view used again for another item shows that item's
     * own selection.
     */
    private val selectedPositions = HashSet<Int>()

    override fun setData(binding: ViewDataBinding, item: FavoriteModel, layoutPosition: Int) {
        if (binding is ItemFavoriteBinding) {
            // With no context, nothing is bound and the row keeps whatever it showed before.
            this.context?.let {
                Glide.with(it).load(item.img).into(binding.imgSprank)
                binding.txtName.text = item.name
                binding.layoutFavor.setBackgroundResource(
                    if (layoutPosition in selectedPositions) R.drawable.bg_select_favorite else 0
                )

                // A tap reports the item and marks the row selected; several rows can be selected.
                binding.root.setOnClickListener {
                    onClickItem(item)
                    selectedPositions.add(layoutPosition)
                    binding.layoutFavor.setBackgroundResource(R.drawable.bg_select_favorite)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun submitData(newData: List<FavoriteModel>) {
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemLayout() = R.layout.item_favorite
}
