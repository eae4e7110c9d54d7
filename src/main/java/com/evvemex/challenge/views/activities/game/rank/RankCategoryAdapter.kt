/*
 * Shows game categories with an optional native ad row at position 1. When showAds is set, every
 * later row moves down by one: getItemCount adds a row, getItemViewType returns TYPE_ADS for
 * position 1, and onBindViewHolder maps positions above 1 back to list indexes. submitData and
 * setShowAds post their changes to the main looper. Their effects therefore land after the current
 * call returns, in the order the calls were made.
 */
package com.evvemex.challenge.views.activities.game.rank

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
import com.evvemex.challenge.databinding.ItemGameBattleBinding
import com.evvemex.challenge.models.ThumbRankModel
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.backup.NativeItem2AM
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.query.FirebaseQuery

/**
 * View type values that getItemViewType returns and onCreateViewHolder checks.
 */
const val TYPE_NORMAL = 1

const val TYPE_ADS = 2

class RankCategoryAdapter (var context: Activity, var onClickItem:(ThumbRankModel) -> Unit) :
 RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private var listTheme = ArrayList<ThumbRankModel>()
	private var showAds: Boolean = false

	fun submitData(newList: List<ThumbRankModel>) {
		Handler(Looper.getMainLooper()).post {
			listTheme.clear()
			listTheme.addAll(newList)
			notifyDataSetChanged()
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	fun clearData() {
		listTheme.clear()
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == TYPE_ADS) {
			val binding = DataBindingUtil.inflate<ItemAdsBinding>(
			 LayoutInflater.from(parent.context),
			 R.layout.item_ads, parent, false
			)
			AdsViewHolder(binding)
		} else {
			val binding = DataBindingUtil.inflate<ItemGameBattleBinding>(
			 LayoutInflater.from(parent.context),
			 R.layout.item_game_battle, parent, false
			)
			ThemeViewHolder(binding)
		}
	}


	@SuppressLint("Recycle")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		try {
			if (holder is ThemeViewHolder) {
				// With ads on and 3 items, position 0 maps to index 0 and positions 2 and 3 map to
				// indexes 1 and 2. Position 1 is the ad row.
				var currPos = position
				if (showAds && position > 1) {
					currPos -= 1
				}
				// When the mapped index falls outside listTheme, binding is skipped and the holder
				// keeps its earlier content.
				if (currPos < listTheme.size) {
					holder.onBind(listTheme[currPos],currPos)
				}
			} else if (holder is AdsViewHolder) {
				if (showAds) {
					holder.onBindAds(position)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}

	override fun getItemViewType(position: Int): Int {
		return if (showAds && position < itemCount && position == 1) {
			TYPE_ADS
		} else {
			TYPE_NORMAL
		}
	}

	override fun getItemCount(): Int {
		// An empty list gives no rows even when showAds is set, so an ad row never appears by
		// itself.
		return if (listTheme.isEmpty()) {
			0
		} else {
			if (showAds) {
				return listTheme.size + 1
			}
			listTheme.size
		}
	}

	fun setShowAds(isShow: Boolean) {
		// The check reads the current field, not a value still waiting in a posted block. A
		// repeated call made before that block runs posts again.
		if (showAds == isShow) {
			return
		}
		Handler(Looper.getMainLooper()).post {
			showAds = isShow
			notifyDataSetChanged()
		}
	}

	inner class ThemeViewHolder(private var binding:ItemGameBattleBinding) : RecyclerView.ViewHolder(binding.root) {

		fun onBind(item: ThumbRankModel, position :Int) {

			Glide.with(context).load(item.theme).into(binding.imgTheme)

			// The label counts from the list index rather than the adapter position, so the ad row
			// does not cause a gap in the numbers.
			binding.txtThumb.text = "Game "+(position+1)

			binding.root.setOnClickListener {
				onClickItem(item)
			}
		}
	}

	inner class AdsViewHolder(private var mBinding: ItemAdsBinding) : RecyclerView.ViewHolder(mBinding.root) {
		fun onBindAds(i: Int) {
			// The container is made visible first because a recycled holder may have been hidden
			// on an earlier bind. It is hidden again when no ad is ready.
			visibleView(mBinding.lnNative)
			// On the MAX path NativeItemInAppMAX is tried first and NativeItem2AM second.
			// Otherwise only NativeItemAM is tried.
			if (FirebaseQuery.getIsAdmobMaxNative(context)){
				if (NativeItemInAppMAX.getInstance().hasShowAds(context)) {
					NativeItemInAppMAX.getInstance().showAds(context, mBinding.lnNative)
				} else if (NativeItem2AM.getInstance().hasShowAds(context)) {
					NativeItem2AM.getInstance().showAds(context, mBinding.lnNative)
				} else {
					goneView(mBinding.lnNative)
				}
			}else{
				if (NativeItemAM.getInstance().hasShowAds(context)) {
					NativeItemAM.getInstance().showAds(context, mBinding.lnNative)
				} else {
					goneView(mBinding.lnNative)
				}
			}
		}
	}
}
