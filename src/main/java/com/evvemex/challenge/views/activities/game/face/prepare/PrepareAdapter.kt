/*
 * Binds the theme list from PrepareActivity into pager pages. Positions 2 and 5 become full-screen
 * native-ad pages, and every other position is a theme page with a centered native ad and a Try
 * Now button. Because the view type depends on position alone, the list handed in must hold
 * placeholders at those slots. Both holders pick an ad source the same way. When FirebaseQuery
 * selects MAX, the MAX instance is tried before the backup AdMob one; otherwise only the primary
 * AdMob instance is used. The container is hidden when no ad is ready.
 */
package com.evvemex.challenge.views.activities.game.face.prepare

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemAdsFullBinding
import com.evvemex.challenge.databinding.ItemPrepareBinding
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.admob.NativeCenterAM
import com.module.max_configs.network.am.natives.admob.NativeFullInAppAM
import com.module.max_configs.network.am.natives.backup.NativeCenter2AM
import com.module.max_configs.network.am.natives.backup.NativeFullInApp2AM
import com.module.max_configs.network.max.natives.NativeCenterMAX
import com.module.max_configs.network.max.natives.NativeFullInAppMAX
import com.module.max_configs.query.FirebaseQuery

const val TYPE_ADS = 2
private const val TYPE_NORMAL = 1

class PrepareAdapter(
    var activity: Activity, var onClickTryNow: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The adapter's own copy, filled only through submitData.
     */
    private val listTheme = ArrayList<GameModel>()

    /**
     * Copies newData in a task posted to the main looper, so the adapter stays empty until that
     * task runs, even when called on the main thread.
     */
    fun submitData(newData: List<GameModel>) {
        Handler(Looper.getMainLooper()).post {
            listTheme.clear()
            listTheme.addAll(newData)
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike submitData, this clears and notifies at once on the calling thread.
     */
    fun clearData() {
        listTheme.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_ADS -> AdsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ads_full,
                    parent,
                    false
                )
            )

            else -> ThemeViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_prepare, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding errors, such as a null theme on a theme page, are printed and swallowed. The
        // holder keeps whatever it showed before.
        try {
            when (holder) {
                is ThemeViewHolder -> holder.onBind(listTheme[position], position)
                is AdsViewHolder -> holder.onBindAds(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return listTheme.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The type is chosen by position, not by item. With fewer than six items, only the
            // slots that exist become ad pages.
            2, 5 -> TYPE_ADS
            else -> TYPE_NORMAL
        }
    }

    inner class ThemeViewHolder(private val binding: ItemPrepareBinding) : ViewHolder(binding.root) {
        fun onBind(item: GameModel, position: Int) {
            // theme must be non-null, or binding stops here.
            Glide.with(activity).load(item.theme!!).into(binding.imgPrepare)

            // Made visible first because a recycled holder may have been hidden by an earlier bind
            // with no ad ready.
            binding.lnNative.visibleView()

            tip(activity, binding.layoutSwap)

            if (FirebaseQuery.getIsAdmobMaxNative(activity)) {
                if (NativeCenterMAX.getInstance().hasShowAds(activity)) {
                    NativeCenterMAX.getInstance().showAds(activity, binding.lnNative)
                } else if (NativeCenter2AM.getInstance().hasShowAds(activity)) {
                    NativeCenter2AM.getInstance().showAds(activity, binding.lnNative)
                } else {
                    binding.lnNative.goneView()
                }
            } else {
                if (NativeCenterAM.getInstance().hasShowAds(activity)) {
                    NativeCenterAM.getInstance().showAds(activity, binding.lnNative)
                } else {
                    binding.lnNative.goneView()
                }
            }
            // The callback gets no position, so the activity reads the pager's current page
            // instead.
            binding.btnTryNow.setOnClickListener {
                onClickTryNow()
            }
        }
    }

    inner class AdsViewHolder(private val mBinding: ItemAdsFullBinding) : ViewHolder(mBinding.root) {

        fun onBindAds(position: Int) {
            // Reset for the same reason as on theme pages, since a recycled ad page may have been
            // hidden.
            mBinding.lnNative.visibleView()
            if (FirebaseQuery.getIsAdmobMaxNative(activity)) {
                if (NativeFullInAppMAX.getInstance().hasShowAds(activity)) {
                    NativeFullInAppMAX.getInstance().showAds(activity, mBinding.lnNative)
                } else if (NativeFullInApp2AM.getInstance().hasShowAds(activity)) {
                    NativeFullInApp2AM.getInstance().showAds(activity, mBinding.lnNative)
                } else {
                    mBinding.lnNative.goneView()
                }
            } else {
                if (NativeFullInAppAM.getInstance().hasShowAds(activity)) {
                    NativeFullInAppAM.getInstance().showAds(activity, mBinding.lnNative)
                } else {
                    mBinding.lnNative.goneView()
                }
            }
        }
    }

    /**
     * Bobs the view by translate_y_amount pixels, 1000 ms each way, reversing forever. It is
     * started again on every bind, after the view's animator from an earlier bind is cancelled.
     */
    private fun tip(ctx: Context, view: View) {
        (view.tag as? ValueAnimator)?.cancel()
        // Example: with translate_y_amount at 10 px, the view moves from 0 to 10 px and back, one
        // round trip every 2000 ms.
        val translationYAmount = ctx.resources.getDimensionPixelSize(R.dimen.translate_y_amount)
        val animator: ValueAnimator = ValueAnimator.ofFloat(0f, translationYAmount.toFloat())
        animator.setDuration(1000)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setRepeatMode(ValueAnimator.REVERSE)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator? ->
            view.setTranslationY(animation!!.animatedValue as Float)
        })
        // The tag is the only handle on the running animator. The next bind of this view reads it
        // back to cancel it.
        view.tag = animator
        animator.start()
    }
}
