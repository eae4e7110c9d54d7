/*
 * Shows a list of GameModel themes in a RecyclerView and, when enabled, puts one native ad row at
 * adapter position 1. The list and the ad flag change only through submitData, clearData and
 * setShowAds, and each of these redraws every row. getItemCount, getItemViewType and
 * onBindViewHolder all read showAds to place the ad and map adapter positions back to list
 * indices. Clicking a theme row passes the model's id to onClickItem.
 */
package com.evvemex.challenge.views.fragments.face_shake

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
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeItemAM
import com.module.max_configs.network.am.natives.backup.NativeItem2AM
import com.module.max_configs.network.max.natives.NativeItemInAppMAX
import com.module.max_configs.query.FirebaseQuery

/**
 * View type ids returned by getItemViewType: onCreateViewHolder inflates the ad layout for
 * TYPE_ADS and the theme layout for any other value.
 */
const val TYPE_ADS = 2
private const val TYPE_NORMAL = 1

class ThemeShakeAdapter(
    var context:Activity,
    var onClickItem: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listTheme: ArrayList<GameModel> =
        ArrayList()

        /**
         * Copies newData's elements into the backing list, replacing what it held. The swap and
         * refresh are posted to the main looper, so the method may be called from any thread, but
         * the new rows appear only after that post runs.
         */
        fun submitData(newData: List<GameModel>) {
        Handler(Looper.getMainLooper()).post {
            listTheme.apply {
                clear()
                addAll(newData)
            }
            notifyDataSetChanged()
        }
    }
    /**
     * This runs at once rather than being posted, so a submitData posted earlier still
     * refills the list afterwards.
     */
    fun clearData() {
        listTheme.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADS -> {
                AdsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_ads, parent, false))
            }

            else -> {
                ThemeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_game_battle, parent, false))

            }
        }

    }



  /**
   * Changed only through setShowAds.
   */
  private  var showAds=false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, adapterPosition: Int) {
        try {
            var position = adapterPosition
            if (holder is ThemeViewHolder) {
                // The ad occupies adapter position 1, so later items shift back by one
                if (showAds && position>1) position--
                if (position < listTheme.size) {
                    // Position is already the list index here, so the "Song" label counts themes
                    // only. For example, with the ad on and three themes, adapter positions 0, 2
                    // and 3 show Song 1, 2 and 3.
                    holder.onBind(listTheme[position],position)
                }
            }else if(holder is AdsViewHolder&&showAds){
                holder.onBindAds(position)
            }
        }catch (e:Exception){
            // A failed bind is printed and swallowed, and the row keeps whatever it showed before.
            e.printStackTrace()
        }


    }

    override fun getItemViewType(position: Int): Int {
        if ( showAds&& position < itemCount) {
            when (position) {
                1 -> return TYPE_ADS
            }
        }
        return TYPE_NORMAL
    }

    override fun getItemCount(): Int {
       // An empty list gives no rows, so the ad never shows on its own. With a single theme and
       // ads on, the count is 2 and the ad becomes the last row.
       return  if(listTheme.isEmpty()) 0 else{
            if(showAds){ listTheme.size+1 }else{
                listTheme.size
            }
        }

    }
    fun setShowAds(show:Boolean){
        // This check reads the flag before any earlier posted update has run. The flag itself
        // changes on the main thread, together with the full refresh.
        if(showAds==show) return
        Handler(Looper.getMainLooper()).post{
            showAds=show
            notifyDataSetChanged()
        }
    }
    inner class ThemeViewHolder(private var binding: ItemGameBattleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: GameModel, position: Int) {
            Glide.with(context).load(item.theme).into(binding.imgTheme)
            binding.txtThumb.text = "Song "+(position + 1).toString()
            binding.root.setOnClickListener {
                onClickItem(item.id)
            }
        }
    }

    inner class AdsViewHolder(private val mBinding: ItemAdsBinding) : RecyclerView.ViewHolder(
        mBinding.root){
        fun onBindAds(position:Int){
            mBinding.lnNative.visibleView()
            // When the FirebaseQuery flag is true, the MAX native ad is tried first and
            // NativeItem2AM second; otherwise only NativeItemAM is used. If the chosen source has
            // no ad ready, the container is hidden but the row stays.
            if (FirebaseQuery.getIsAdmobMaxNative(context)) {
                when{
                    NativeItemInAppMAX.getInstance().hasShowAds(context)->{
                        NativeItemInAppMAX.getInstance().showAds(context, mBinding.lnNative)
                    }
                    NativeItem2AM.getInstance().hasShowAds(context) ->{
                        NativeItem2AM.getInstance().showAds(context, mBinding.lnNative)
                    }
                    else ->{
                        mBinding.lnNative.goneView()
                    }
                }
            }else {
                if (NativeItemAM.getInstance().hasShowAds(context)) {
                    NativeItemAM.getInstance().showAds(context, mBinding.lnNative)
                } else {
                    mBinding.lnNative.goneView()
                }
            }
        }

    }

}
