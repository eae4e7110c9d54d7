/*
 * Binds a list of language groups into a RecyclerView, showing groups without sub-languages as
 * single selectable rows and groups with sub-languages as expandable rows offering up to three
 * sub-language choices. getItemViewType records in viewType whether a group has sub-languages, and
 * getItemLayout reads that value to pick the row layout. Selection is one adapter position held in
 * currentGroup. Taps go through setSelectedItem, which notifies the old and new rows, and setData
 * then recomputes each group's isCheck and isExpanded from that position when the rows rebind.
 * Taps are reported outward through onClickItem.
 */
package com.evvemex.challenge.views.activities.language

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemLanguage2Binding
import com.evvemex.challenge.databinding.ItemLanguageBinding
import com.evvemex.challenge.models.LanguageGroup
import com.evvemex.challenge.views.bases.BaseRecyclerView
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.onClickAlpha
import com.evvemex.challenge.views.bases.ext.visibleView

/**
 * Rows with no sub-languages use item_language, and rows with sub-languages use item_language_2.
 * onClickItem receives the group, true only for a group without sub-languages, and the chosen
 * sub-language index (0 for plain groups and for a group header, whose positionGroup is then -1).
 */
class LanguageAdapter(val onClickItem: (LanguageGroup, Boolean, Int) -> Unit) :BaseRecyclerView<LanguageGroup>() {

    /**
     * 0 picks the plain layout and 1 the layout with sub-languages. getItemViewType writes it and
     * getItemLayout reads it, so the layout returned follows whichever position getItemViewType
     * saw last.
     */
    private var viewType : Int = 0
    /**
     * Adapter position of the selected group. -1 means no group is selected yet.
     */
    private var currentGroup: Int  = -1

    /**
     * Has no position parameter, so it relies on the viewType field left by the latest
     * getItemViewType call.
     */
    override  fun getItemLayout() : Int {
        return if(viewType == 0){
            R.layout.item_language
        }else {
            R.layout.item_language_2
        }
    }

    /**
     * Each bind rewrites isCheck, and for expandable rows also isExpanded, from currentGroup, so
     * those flags on the model follow the adapter position instead of holding their own state. For
     * example, with currentGroup = 2, binding row 2 sets isCheck true and binding row 0 sets it
     * false.
     */
    override  fun setData(binding: ViewDataBinding, item: LanguageGroup, layoutPosition: Int){
        //Item ngon ngu ko co ngon ngu con
        if (binding is ItemLanguageBinding) {
            // When context is null, nothing in the row is bound, including the text and check
            // state.
            context?.let {
                Glide.with(it)
                    .load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivLanguage)
                binding.tvLanguage.text = item.groupName
                item.isCheck = currentGroup == layoutPosition
                if (item.isCheck) {
                    binding.ivCheck.setImageResource(R.drawable.ic_checkbox_selected)
                    binding.clRoot.setBackgroundResource(R.drawable.bg_item_language_selected)
                }else {
                    binding.ivCheck.setImageResource(R.drawable.ic_checkbox)
                    binding.clRoot.setBackgroundResource(R.drawable.bg_item_language)
                }

            }
        }
        //Item ngon ngu co ngon ngu con
        if (binding is ItemLanguage2Binding) {
            context?.let { mContext ->
                Glide.with(mContext)
                    .load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivLanguage)
                binding.tvLanguage.text = item.groupName
                item.isCheck = currentGroup == layoutPosition
                if (item.isCheck) {
                    binding.clLanguage.setBackgroundResource(R.drawable.bg_item_language_selected)
                }
                else {
                    binding.clLanguage.setBackgroundResource(R.drawable.bg_item_language)
                }

                //layout danh sach ngon ngu
                if (item.languages.size < 3) {
                    binding.lineVertical1.visibleView()
                    binding.lineVertical2.visibleView()
                    binding.lineVertical3.goneView()
                    binding.clLanguage3.goneView()
                    binding.ivLanguage3Top.goneView()
                }
                else {
                    binding.clLanguage3.visibleView()
                    binding.lineVertical1.visibleView()
                    binding.lineVertical2.visibleView()
                    binding.lineVertical3.visibleView()
                    Glide.with(mContext)
                        .load(item.languages[2].image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivLanguage3)
                    Glide.with(mContext)
                        .load(item.languages[2].image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivLanguage3Top)
                    binding.tvLanguage3.text = item.languages[2].languageName
                }

                // Indexes 0 and 1 are read for every group in this layout. Only a non-empty list
                // is guaranteed by getItemViewType, so such a group needs at least two
                // sub-languages.
                Glide.with(mContext)
                    .load(item.languages[0].image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivLanguage1)
                Glide.with(mContext)
                    .load(item.languages[1].image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivLanguage2)
                Glide.with(mContext)
                    .load(item.languages[0].image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivLanguage1Top)
                Glide.with(mContext)
                    .load(item.languages[1].image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivLanguage2Top)
                binding.tvLanguage1.text = item.languages[0].languageName
                binding.tvLanguage2.text = item.languages[1].languageName
                // Every bind starts with all three sub-rows unchecked. Only a tap handled in
                // onClickViews marks one, so positionGroup is not redrawn here.
                unSelected(binding)
                // The selected group is always shown expanded, and every other group is collapsed.
                // Selecting another group through setSelectedItem therefore collapses the previous
                // one when it rebinds.
                if (item.isCheck) {
                    item.isExpanded = true
                    binding.clDropDown.visibleView()
                    binding.ivDropDown.setImageResource(R.drawable.ic_drop_down_90)
                } else {
                    item.isExpanded = false
                    binding.clDropDown.goneView()
                    binding.ivDropDown.setImageResource(R.drawable.ic_drop_down)

                }
            }
        }
    }

    /**
     * Listeners are attached only when context is non-null. The base implementation runs first.
     */
    override  fun onClickViews(binding: ViewDataBinding, item: LanguageGroup, layoutPosition: Int) {
        super.onClickViews(binding, item, layoutPosition)
            if (context != null) {
                if (binding is ItemLanguageBinding) {
                    binding.clRoot.onClickAlpha {
                        // Tapping the row that is already selected does nothing, so the callback
                        // fires once per change of group.
                        if (currentGroup != layoutPosition) {
                            setSelectedItem(layoutPosition)
                            onClickItem(item, true, 0)
                        }
                    }
                }
                if (binding is ItemLanguage2Binding) {
                    // Tapping a group header selects and expands it, and positionGroup goes back to
                    // -1, which the callback reports as no sub-language chosen yet.
                    binding.clRoot.onClickAlpha {
                        if (currentGroup != layoutPosition) {
                            item.positionGroup = -1
                            setSelectedItem(layoutPosition)
                            onClickItem(item, false, 0)
                        }
                    }

                    // Sub-language taps have no guard for repeats, so tapping the same choice
                    // again fires onClickItem again. The index passed to the callback equals the
                    // positionGroup just set: 0, 1 or 2.
                    binding.clLanguage1.onClickAlpha {
                        unSelected(binding)
                        item.positionGroup = 0
                        binding.ivCheck1.setImageResource(R.drawable.ic_checkbox_selected)
                        binding.rlLanguage1.setBackgroundResource(R.drawable.bg_item_language_selected)
                        onClickItem(item, false, 0)
                    }

                    binding.clLanguage2.onClickAlpha {
                        item.positionGroup = 1
                        unSelected(binding)
                        binding.ivCheck2.setImageResource(R.drawable.ic_checkbox_selected)
                        binding.rlLanguage2.setBackgroundResource(R.drawable.bg_item_language_selected)
                        onClickItem(item, false, 1)
                    }

                    binding.clLanguage3.onClickAlpha {
                        item.positionGroup = 2
                        unSelected(binding)
                        binding.ivCheck3.setImageResource(R.drawable.ic_checkbox_selected)
                        binding.rlLanguage3.setBackgroundResource(R.drawable.bg_item_language_selected)
                        onClickItem(item, false, 2)
                    }
                }
            }

    }

    /**
     * Replaces the whole list and refreshes every row. currentGroup is not reset, so the selection
     * stays on the same position even if a different group now sits there.
     */
    override  fun submitData(newData: MutableList<LanguageGroup>) {
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Returns 0 for a group with an empty languages list and 1 otherwise. It also stores the
     * result in viewType for getItemLayout.
     */
    override  fun getItemViewType(position: Int): Int {
        viewType = if (list[position].languages.isEmpty()) {
            0
        }else {
            1
        }
        return  viewType
    }

    /**
     * Both rows are notified before currentGroup changes. Their rebinding runs on a later layout
     * pass, so setData already sees the new position: the old row draws unselected and the new one
     * selected.
     */
    fun setSelectedItem(position: Int) {
        notifyItemChanged(currentGroup)
        notifyItemChanged(position)
        currentGroup =  position

    }

    /**
     * Clears the check icon and background on all three sub-rows, including the third when it is
     * hidden. It does nothing when context is null.
     */
    internal fun unSelected(binding: ItemLanguage2Binding) {
        context?.let {
            binding.ivCheck1.setImageResource(R.drawable.ic_checkbox)
            binding.ivCheck2.setImageResource(R.drawable.ic_checkbox)
            binding.ivCheck3.setImageResource(R.drawable.ic_checkbox)
            binding.rlLanguage1.setBackgroundResource(R.drawable.bg_item_language)
            binding.rlLanguage2.setBackgroundResource(R.drawable.bg_item_language)
            binding.rlLanguage3.setBackgroundResource(R.drawable.bg_item_language)
        }
    }
}
