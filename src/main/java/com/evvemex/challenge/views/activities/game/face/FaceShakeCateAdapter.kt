/*
 * Shows the category tabs and highlights the tab whose pageIndex equals selectedPageIndex. The
 * selection changes in two ways. A tab click reports to onClickItem and restyles the old and new
 * rows. onScrollViewPager, called when the pager changes page, rebinds every row.
 */
package com.evvemex.challenge.views.activities.game.face

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemTablayoutBinding
import com.evvemex.challenge.models.CategoryModel
import com.evvemex.challenge.views.bases.BaseRecyclerView

class FaceShakeCateAdapter(var onClickItem: (CategoryModel, Int) -> Unit) : BaseRecyclerView<CategoryModel>() {

    /**
     * Holds the selected pageIndex. It starts at 0, so the tab with pageIndex 0 is
     * highlighted first.
     */
    private var selectedPageIndex: Int = 0

    override fun getItemLayout(): Int = R.layout.item_tablayout

    /**
     * When getContext() returns null, the row is left as it was: no text, style or click listener
     * is set.
     */
    override fun setData(binding: ViewDataBinding, item: CategoryModel, position: Int) {
        getContext()?.let {
            if (binding is ItemTablayoutBinding){
                binding.txtNameTab.text = item.name
                if (item.pageIndex == selectedPageIndex){
                    binding.txtNameTab.setBackgroundResource(R.drawable.bg_btn_gradient_circle)
                    binding.txtNameTab.setTextColor(it.getColor(R.color.white))
                    binding.txtNameTab.typeface = ResourcesCompat.getFont(it, R.font.rubik_bold)
                }else{
                    binding.txtNameTab.setBackgroundResource(R.drawable.bg_unchoose)
                    binding.txtNameTab.setTextColor(it.getColor(R.color.color_text4))
                    binding.txtNameTab.typeface = ResourcesCompat.getFont(it, R.font.rubik)
                }
                binding.root.setOnClickListener {
                    onClickItem.invoke(item, position)
                    // Rebinds the old selection before selectedPageIndex changes and the new one after,
                    // so both rows restyle. The stored value is used as an adapter position here.
                    notifyItemChanged(selectedPageIndex)
                    selectedPageIndex = item.pageIndex
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Replaces all rows but keeps selectedPageIndex, so the highlight moves to whichever new item
     * has that pageIndex.
     */
    override fun submitData(newData: List<CategoryModel>) {
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * pos is the pager position, which equals the matching tab's pageIndex, so after the full
     * rebind the row with that pageIndex is highlighted.
     */
    fun onScrollViewPager(pos: Int){
        selectedPageIndex = pos
        notifyDataSetChanged()
    }
}
