/*
 * Feeds a RecyclerView with game items and, when enabled, one native ad row at adapter position 1.
 * The list and the ad flag are each changed by posting to the main looper, and then the whole list
 * is redrawn. Item rows map adapter positions back to list indexes by skipping the ad slot. Ad
 * rows choose among three native ad sources, and item rows load the theme image and report taps
 * through onClickItem.
 */
package com.evvemex.challenge.views.activities.game.time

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
import com.evvemex.challenge.databinding.ItemAdsSmallBinding
import com.evvemex.challenge.databinding.ItemGameBattleSmallBinding
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.backup.NativeItem2AM
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.query.FirebaseQuery

/**
 * View types returned by getItemViewType; only TYPE_ADS is visible outside this file.
 */
private const val TYPE_NORMAL = 1
const val TYPE_ADS = 2

@SuppressLint("NotifyDataSetChanged")
class ResultCategoryAdapter(
    var context: Activity,
    var onClickItem: ((GameModel) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listTheme: ArrayList<GameModel> = ArrayList()
    /**
     * When true, position 1 is the ad row and every later item moves down one position.
     */
    private var showAds: Boolean = false


    fun submitData(newData: List<GameModel>) {
        // The copy is posted to the main looper so notifyDataSetChanged runs on the UI thread.
        // newData is read when the post runs, not at call time.
        Handler(Looper.getMainLooper()).post {
            this.listTheme.clear()
            this.listTheme.addAll(newData)
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        // Unlike submitData, this clears the list immediately on the calling thread.
        this.listTheme.clear()
        notifyDataSetChanged()
    }

    /**
     * Any view type other than TYPE_ADS gets an item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADS) {
            val binding: ItemAdsSmallBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ads_small,
                    parent,
                    false
                )
            return AdsViewHolder(binding)
        } else {
            val binding: ItemGameBattleSmallBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_game_battle_small,
                    parent,
                    false
                )
            return ThemeViewHolder(binding)
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var pos = position
        try {
            when (holder) {
                is ThemeViewHolder -> {
                    // Example with three items and ads on: positions 0, 2 and 3 map to indexes 0,
                    // 1 and 2, while position 1 is the ad row.
                    if (showAds && pos > 1)
                        pos -= 1

                    // Guards against a position past the end of the list; the catch below only
                    // prints any exception thrown while binding.
                    if (pos < this.listTheme.size) {
                        holder.onBind(this.listTheme[pos], pos)
                    }
                }
                is AdsViewHolder -> {
                    if (showAds) {
                        holder.onBindAds(pos)
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 1 is the ad slot even for a one-item list, where the ad then follows the single
        // item.
        return if (showAds && position < itemCount && position == 1) {
            TYPE_ADS
        } else
            TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows, not even the ad; otherwise the ad adds one row.
        return if (this.listTheme.isEmpty()) 0 else if (showAds) this.listTheme.size + 1 else this.listTheme.size
    }

    fun setShowAds(showAds: Boolean) {
        // The check reads the current flag, while the new value is applied only when the posted
        // task runs.
        if (this.showAds == showAds) {
            return
        }

        Handler(Looper.getMainLooper()).post {
            this.showAds = showAds
            notifyDataSetChanged()
        }
    }

    inner class AdsViewHolder(private val mBinding: ItemAdsSmallBinding) :
        RecyclerView.ViewHolder(mBinding.root) {


        fun onBindAds(pos: Int) {
            visibleView(mBinding.lnNative)

            // With the flag set, MAX is tried before the backup AdMob native. Otherwise only the
            // main AdMob native is tried. The container is hidden when none can show.
            if (FirebaseQuery.getIsAdmobMaxNative(context)) {
                if (NativeItemInAppMAX.getInstance().hasShowAds(context)) {
                    NativeItemInAppMAX.getInstance().showAds(context, mBinding.lnNative)
                } else if (NativeItem2AM.getInstance().hasShowAds(context)) {
                    NativeItem2AM.getInstance().showAds(context, mBinding.lnNative)
                } else {
                    goneView(mBinding.lnNative)
                }
            } else {
                if (NativeItemAM.getInstance().hasShowAds(context)) {
                    NativeItemAM.getInstance().showAds(context, mBinding.lnNative)
                } else {
                    goneView(mBinding.lnNative)
                }
            }
        }

    }

    inner class ThemeViewHolder(private val binding: ItemGameBattleSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: GameModel, pos: Int) {
            Glide.with(context).load(item.theme)
                .into(binding.imgTheme)

            // The listener captures this item, so a rebound row reports its newest item.
            binding.root.setOnClickListener {
                onClickItem.invoke(item)
            }
        }

    }


}
