/*
 * Adapts the color themes for a RecyclerView and can insert one native ad row at position 1. Item
 * count, view type, binding and click handling all read showAds to map adapter positions to theme
 * indexes. submitData and setShowAds change state inside a main-looper post, while clearData acts
 * at once, so what is shown depends on the order these run.
 */
package com.evvemex.challenge.views.activities.game.color

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemAdsBinding
import com.evvemex.challenge.databinding.ItemGameColorBinding
import com.evvemex.challenge.models.ThumbColorModel
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.backup.NativeItem2AM
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.query.FirebaseQuery

/**
 * These are the only two values getItemViewType returns.
 */
const val TYPE_NORMAL = 1
const val TYPE_ADS = 2

class ColorCategoryAdapter(var context: Activity, var onClickItem: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The references are copied into listTheme inside the post, so later adding to or removing
     * from the caller's list does not change the rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitData(newData: List<ThumbColorModel>) {
        Handler(Looper.getMainLooper()).post {
            listTheme.clear()
            listTheme.addAll(newData)
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike submitData, this is not posted, so it empties the list before any submitData or
     * setShowAds already waiting in the queue.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        listTheme.clear()
        notifyDataSetChanged()
    }


    private var listTheme: ArrayList<ThumbColorModel> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADS) {
            val binding: ItemAdsBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_ads, parent, false
                )
            AdsViewHolder(binding)
        } else {
            val binding: ItemGameColorBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_game_color, parent, false
                )
            ThemeViewHolder(binding)
        }

    }

    /**
     * Exceptions while binding are printed and swallowed, which leaves the row as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {

            if (holder is ThemeViewHolder) {
                // Nếu đang hiển thị quảng cáo,
                // các mục sau vị trí 1 (dành cho quảng cáo) phải giảm vị trí đi 1
                var position = position
                if (showAds) {
                    if (position > 1) {
                        position -= 1
                    }
                }
                if (position < listTheme.size) {
                    holder.onBind(listTheme[position], position)
                }

            } else if (holder is AdsViewHolder && showAds) {
                holder.onBindAds(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example with ads on and three themes: positions 0, 2 and 3 are normal rows and position 1 is
     * the ad; with ads off, every row is normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAds && (position < itemCount) && position == 1) {
            TYPE_ADS
        } else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // An empty list yields zero rows even when showAds is on, so an ad never appears alone;
        // one theme with ads on gives two rows, the theme and then the ad.
        return if (listTheme.isEmpty()) {
            0
        } else {
            if (showAds) {
                listTheme.size + 1
            } else {
                listTheme.size
            }
        }
    }

    private var showAds: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun setShowAds(show: Boolean) {
        // The check uses the current value, not one still waiting in a post: starting from false,
        // calling setShowAds(true) and then setShowAds(false) before the post runs leaves showAds
        // true.
        if (this.showAds == show) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            this.showAds = show
            notifyDataSetChanged()
        }
    }

    inner class AdsViewHolder(private val mBinding: ItemAdsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBindAds(position: Int) {
            visibleView(mBinding.lnNative)

            // With the MAX flag set, the MAX in-app native is tried first and the backup AdMob
            // native second; otherwise only NativeItemAM is tried, and the row is hidden when none
            // is ready.
            if (FirebaseQuery.getIsAdmobMaxNative(context)) {
                when {
                    NativeItemInAppMAX.getInstance().hasShowAds(context) -> NativeItemInAppMAX.getInstance()
                        .showAds(context, mBinding.lnNative)

                    NativeItem2AM.getInstance().hasShowAds(context) -> NativeItem2AM.getInstance()
                        .showAds(context, mBinding.lnNative)

                    else -> goneView(mBinding.lnNative)

                }
            } else {
                when {
                    NativeItemAM.getInstance().hasShowAds(context) -> NativeItemAM.getInstance()
                        .showAds(context, mBinding.lnNative)

                    else -> goneView(mBinding.lnNative)

                }
            }


        }
    }

    inner class ThemeViewHolder(private val binding: ItemGameColorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: ThumbColorModel, position: Int) {

            Glide.with(context).load(item.thumb).into(binding.imgTheme)

            // The index comes from layoutPosition at tap time, not from the bound position. With
            // ads on, layout 0 maps to theme 0 and layout 3 to theme 2, while layout 1 holds the
            // ad row.
            binding.root.setOnClickListener {
                if (layoutPosition == 0) {
                    onClickItem.invoke(layoutPosition)
                } else if (showAds) {
                    onClickItem.invoke(layoutPosition - 1)
                } else {
                    onClickItem.invoke(layoutPosition)
                }

            }

        }

    }
}
