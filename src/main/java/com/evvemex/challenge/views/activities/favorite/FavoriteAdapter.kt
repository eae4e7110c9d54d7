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

    override fun setData(binding: ViewDataBinding, item: FavoriteModel, layoutPosition: Int) {
        if (binding is ItemFavoriteBinding) {
            // With no context, nothing is bound and the row keeps whatever it showed before.
            this.context?.let {
                Glide.with(it).load(item.img).into(binding.imgSprank)
                binding.txtName.text = item.name

                // A tap reports the item and marks the row selected. Nothing here sets the
                // background back.
                binding.root.setOnClickListener {
                    onClickItem(item)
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
