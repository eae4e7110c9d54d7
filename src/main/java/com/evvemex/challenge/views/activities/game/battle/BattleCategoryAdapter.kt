/*
 * Feeds a RecyclerView of battle themes that can hold one native ad row at adapter position 1. The
 * theme list and the showAds flag together define the rows. getItemCount adds one slot when ads
 * are on, getItemViewType marks position 1 as the ad, and onBindViewHolder shifts later positions
 * back by one to index listTheme. Changes from submitData and setShowAds are applied on the main
 * looper, followed by a full refresh.
 */
package com.evvemex.challenge.views.activities.game.battle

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
import com.evvemex.challenge.databinding.ItemGameBattleBinding
import com.evvemex.challenge.models.BattleModel
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.backup.NativeItem2AM
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.query.FirebaseQuery

private const val TYPE_NORMAL = 1
const val TYPE_ADS = 2

class BattleCategoryAdapter(
    var context: Activity,
    var onClickItem: (BattleModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listTheme = ArrayList<BattleModel>()
    private var showAds: Boolean = false

    fun submitData(newData: List<BattleModel>){
        // The list swap and refresh run later on the main thread, whatever thread submitData is
        // called from.
        Handler(Looper.getMainLooper()).post{
            listTheme.clear()
            listTheme.addAll(newData)
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike submitData, this clears and refreshes immediately on the calling thread, so it has to
     * be called on the main thread.
     */
    fun clearData() {
        listTheme.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_ADS -> AdsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_ads, parent, false
                )
            )

            else -> ThemeViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_game_battle, parent, false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            var position = position
            if (holder is ThemeViewHolder) {
                // Example with five themes and ads on: itemCount is 6, position 0 binds theme 0,
                // position 1 is the ad, and positions 2 to 5 bind themes 1 to 4.
                if (showAds && position > 1) position-- //Skip the ad item
                if (position < listTheme.size) {
                    holder.onBind(listTheme[position], position)
                }
            } else if (holder is AdsViewHolder && showAds) {
                holder.onBindAds(position)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 1 becomes an ad, and only while ads are on; every other row uses the theme
        // layout.
        if (showAds && position < itemCount) if (position == 1) return TYPE_ADS
        return TYPE_NORMAL
    }

    override fun getItemCount() = when {
        // An empty list gives no rows at all, so the ad never appears alone. With one theme and
        // ads on there are two rows: the theme, then the ad.
        listTheme.isEmpty() -> 0
        showAds -> listTheme.size + 1
        else -> listTheme.size
    }

    fun setShowAds(show: Boolean) {
        // Returns early when the flag already matches. Otherwise the new value and the refresh are
        // applied together, so the row count and view types change in the same pass.
        if (showAds == show) return
        Handler(Looper.getMainLooper()).post {
            showAds = show
            notifyDataSetChanged()
        }
    }

    inner class ThemeViewHolder(private val binding: ItemGameBattleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: BattleModel, position: Int) {
            Glide.with(context).load(item.theme).into(binding.imgTheme)

            // Uses the shifted index, so titles run Game 1, Game 2 and onward with no gap for the
            // ad row.
            binding.txtThumb.text = "Game ${position + 1}"

            binding.root.setOnClickListener {
                onClickItem(item)
            }
        }
    }

    inner class AdsViewHolder(private val mBinding: ItemAdsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBindAds(position: Int) {
            // Reset first because an earlier bind of this holder may have hidden the container.
            mBinding.lnNative.visibleView()

            // With the MAX flag on, the MAX item native is tried, then the backup AdMob native.
            // With it off, only the AdMob item native is tried. If none is ready, the container is
            // hidden.
            if (FirebaseQuery.getIsAdmobMaxNative(context)) {
                if (NativeItemInAppMAX.getInstance().hasShowAds(context)) {
                    NativeItemInAppMAX.getInstance().showAds(context, mBinding.lnNative)
                } else {
                    if (NativeItem2AM.getInstance().hasShowAds(context)) {
                        NativeItem2AM.getInstance().showAds(context, mBinding.lnNative)
                    } else {
                        mBinding.lnNative.goneView()
                    }
                }
            } else {
                if (NativeItemAM.getInstance().hasShowAds(context)) {
                    NativeItemAM.getInstance().showAds(context, mBinding.lnNative)
                } else {
                    mBinding.lnNative.goneView()
                }
            }
        }
    }
}
