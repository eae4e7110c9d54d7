/*
 * Binds onboarding pages in a RecyclerView, rendering each OnBoardingModel either as an image
 * tutorial page or, when its image is 0, as a full-screen native ad page. getItemViewType records
 * the chosen type in viewType, which getItemLayout then reads, so the layout depends on the type
 * call for the same position coming first. For ad pages, setData fills a first slot at position 2
 * and a second slot at position 4 or 3, trying a MAX ad and then an AM backup for each. It also
 * builds a countdown timer per slot that hides the close button. The host starts and cancels those
 * timers through startTimer2/cancelTimer2 and startTimer4/cancelTimer4 once binding has created
 * them.
 */
package com.evvemex.challenge.views.activities.on_boarding

import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ItemNativeAdsFullscreenBinding
import com.evvemex.challenge.databinding.ItemOnBoardingBinding
import com.evvemex.challenge.models.OnBoardingModel
import com.evvemex.challenge.views.bases.BaseRecyclerView
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.onClickAlpha
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.natives.backup.NativeFullOnBoardingPos22AM
import com.module.max_configs.network.am.natives.backup.NativeFullOnBoardingPos42AM
import com.module.max_configs.network.max.natives.NativeFullOnBoarding2MAX
import com.module.max_configs.network.max.natives.NativeFullOnBoardingMAX
import com.module.max_configs.query.FirebaseQuery

/**
 * onClickCloseNativeFull runs when the close icon on an ad page is tapped; activity is passed to
 * Glide and to every ad and FirebaseQuery call.
 */
class OnBoardAdapter(
    val activity: Activity,
    val onClickCloseNativeFull: () -> Unit
) : BaseRecyclerView<Any?>() {

    /**
     * True once an ad was shown in that slot, which stops later binds of the position from showing
     * again; while false, each bind of the position retries.
     */
    var isAdsLoaded2 = false
    var isAdsLoaded4 = false
    /**
     * Built during binding but not started; null until the matching slot first binds with its flag
     * on, so start or cancel calls before that do nothing.
     */
    private var countTimer2: CountDownTimer? = null
    private var countTimer4: CountDownTimer? = null
    /**
     * Last type returned by getItemViewType, shared with getItemLayout.
     */
    private var viewType = 0
    /**
     * Whether the first ad slot got an ad. It starts true, so the second slot is expected at
     * position 4 until position 2 binds without an ad, after which it moves to position 3.
     */
    var isAdsFull1 = true

    override fun setData(binding: ViewDataBinding?, item: Any?, layoutPosition: Int) {
        // A null binding throws NullPointerException and any item that is not an OnBoardingModel
        // throws ClassCastException.
        setData(binding!!,item as OnBoardingModel,layoutPosition)
    }

    override fun submitData(newData: List<Any?>) {
        // Replaces the whole list and redraws every row; an empty list leaves no pages.
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemLayout(): Int {
        // Reads viewType rather than a position, so it returns the layout for whichever position
        // getItemViewType saw last: 0 gives the tutorial layout, anything else the ad layout.
        return if (viewType == 0) {
            R.layout.item_on_boarding
        } else {
            R.layout.item_native_ads_fullscreen
        }
    }

    // Items without an image are full-screen native ad pages
    override fun getItemViewType(position: Int): Int {
        // Example: image = 0 gives type 1 (ad page); any other resource id gives 0.
        viewType = if ((list[position] as OnBoardingModel).image != 0) 0 else 1
        return viewType
    }

    /**
     * Tutorial bindings get the model and have its image loaded by Glide; ad bindings are filled
     * only when the onboarding A/B flag from FirebaseQuery is on, otherwise the ad view stays as
     * inflated.
     */
    fun setData(binding: ViewDataBinding, item: OnBoardingModel, layoutPosition: Int) {
        if (binding is ItemOnBoardingBinding) {
            binding.apply {
                this.onBoardingModel = item
                Glide.with(activity).load(item.image).into(ivTutorial)
            }
        }
        if (binding is ItemNativeAdsFullscreenBinding) {
            if (FirebaseQuery.getABTabOnBoarding(activity)) {
                binding.apply {
                    // The close tap is handed to the host, which decides what closing a
                    // full-screen ad page does.
                    ivClose.onClickAlpha {
                        onClickCloseNativeFull()
                    }
                    // First ad slot: handled at position 2 only while no ad has been shown there
                    // yet.
                    if (layoutPosition == 2 && !isAdsLoaded2) {
                        if (FirebaseQuery.getShowNativeFullOnboarding(activity)) {
                            // Counts 4 seconds in 1-second ticks. Each tick hides the close icon
                            // and shows whole seconds left by integer division, e.g. 2600 ms
                            // remaining shows 2. On finish the counter is hidden and the close
                            // icon returns. It runs only after startTimer2 is called.
                            countTimer2 = object : CountDownTimer(4000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    ivClose.goneView()
                                    tvTime.text = (millisUntilFinished / 1000).toString()
                                    tvTime.visibleView()
                                }

                                override fun onFinish() {
                                    tvTime.goneView()
                                    ivClose.visibleView()
                                }
                            }
                            // MAX ad first, AM backup second. If neither has an ad ready, the
                            // native container is hidden and isAdsFull1 becomes false, which moves
                            // the second slot to position 3.
                            isAdsLoaded2 = if (NativeFullOnBoardingMAX.getInstance()
                                    .hasShowAds(activity)
                            ) {
                                NativeFullOnBoardingMAX.getInstance()
                                    .showAds(activity, lnNative)
                                isAdsFull1 = true
                                true
                            } else {
                                if (NativeFullOnBoardingPos22AM.getInstance()
                                        .hasShowAds(activity)
                                ) {
                                    NativeFullOnBoardingPos22AM.getInstance()
                                        .showAds(activity, lnNative)
                                    isAdsFull1 = true
                                    true
                                } else {
                                    lnNative.goneView()
                                    isAdsFull1 = false
                                    false
                                }
                            }
                        } else {
                            // With the slot switched off remotely, nothing is shown and no new
                            // timer is built, so countTimer2 keeps whatever it held.
                            isAdsLoaded2 = false
                        }
                    }

                    // The second slot's position depends on the first: with the first slot enabled
                    // and filled it is 4, otherwise 3. Each branch also requires the second-slot
                    // flag and, like the first slot, builds a timer and tries MAX and then AM.
                    if (FirebaseQuery.getShowNativeFullOnboarding(activity)) {
                        if (isAdsFull1) {
                            if (layoutPosition == 4 && !isAdsLoaded4) {
                                if (FirebaseQuery.getShowNativeFullOnboarding2(activity)) {
                                    // Same 4-second countdown as the first slot, stored in
                                    // countTimer4 for startTimer4.
                                    countTimer4 = object : CountDownTimer(4000, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            ivClose.goneView()
                                            tvTime.text =
                                                (millisUntilFinished / 1000).toString()
                                            tvTime.visibleView()
                                        }

                                        override fun onFinish() {
                                            tvTime.goneView()
                                            ivClose.visibleView()
                                        }
                                    }
                                    // Unlike the first slot, this leaves isAdsFull1 alone; a miss
                                    // only hides the container and keeps isAdsLoaded4 false, so a
                                    // later bind of this position tries again.
                                    isAdsLoaded4 = if (NativeFullOnBoarding2MAX.getInstance()
                                            .hasShowAds(activity)
                                    ) {
                                        NativeFullOnBoarding2MAX.getInstance()
                                            .showAds(activity, lnNative)
                                        true
                                    } else {
                                        if (NativeFullOnBoardingPos42AM.getInstance()
                                                .hasShowAds(activity)
                                        ) {
                                            NativeFullOnBoardingPos42AM.getInstance()
                                                .showAds(activity, lnNative)
                                            true
                                        } else {
                                            lnNative.goneView()
                                            false
                                        }
                                    }
                                } else {
                                    isAdsLoaded4 = false
                                }
                            }
                        } else {
                            // Reached when the first slot is enabled but got no ad, so the second
                            // ad page is expected one position earlier.
                            if (layoutPosition == 3 && !isAdsLoaded4) {
                                if (FirebaseQuery.getShowNativeFullOnboarding2(activity)) {
                                    countTimer4 = object : CountDownTimer(4000, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            ivClose.goneView()
                                            tvTime.text =
                                                (millisUntilFinished / 1000).toString()
                                            tvTime.visibleView()
                                        }

                                        override fun onFinish() {
                                            tvTime.goneView()
                                            ivClose.visibleView()
                                        }
                                    }
                                    isAdsLoaded4 = if (NativeFullOnBoarding2MAX.getInstance()
                                            .hasShowAds(activity)
                                    ) {
                                        NativeFullOnBoarding2MAX.getInstance()
                                            .showAds(activity, lnNative)
                                        true
                                    } else {
                                        if (NativeFullOnBoardingPos42AM.getInstance()
                                                .hasShowAds(activity)
                                        ) {
                                            NativeFullOnBoardingPos42AM.getInstance()
                                                .showAds(activity, lnNative)
                                            true
                                        } else {
                                            lnNative.goneView()
                                            false
                                        }
                                    }
                                } else {
                                    isAdsLoaded4 = false
                                }
                            }
                        }
                    } else {
                        // Reached when the first slot is switched off remotely; the second slot
                        // then sits at position 3 whatever isAdsFull1 holds.
                        if (layoutPosition == 3 && !isAdsLoaded4) {
                            if (FirebaseQuery.getShowNativeFullOnboarding2(activity)) {
                                countTimer4 = object : CountDownTimer(4000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        ivClose.goneView()
                                        tvTime.text = (millisUntilFinished / 1000).toString()
                                        tvTime.visibleView()
                                    }

                                    override fun onFinish() {
                                        tvTime.goneView()
                                        ivClose.visibleView()
                                    }
                                }
                                isAdsLoaded4 = if (NativeFullOnBoarding2MAX.getInstance()
                                        .hasShowAds(activity)
                                ) {
                                    NativeFullOnBoarding2MAX.getInstance()
                                        .showAds(activity, lnNative)
                                    true
                                } else {
                                    if (NativeFullOnBoardingPos42AM.getInstance()
                                            .hasShowAds(activity)
                                    ) {
                                        NativeFullOnBoardingPos42AM.getInstance()
                                            .showAds(activity, lnNative)
                                        true
                                    } else {
                                        lnNative.goneView()
                                        false
                                    }
                                }
                            } else {
                                isAdsLoaded4 = false
                            }
                        }
                    }
                }
            }
        }
    }

    fun startTimer2() {
        // Acts on the timer from the most recent qualifying bind of position 2.
        countTimer2?.start()
    }

    fun cancelTimer2() {
        // Stops the first slot's countdown, leaving the close icon and counter as the last tick
        // set them.
        countTimer2?.cancel()
    }

    fun startTimer4() {
        // Does nothing until the second slot has bound with its flag on.
        countTimer4?.start()
    }

    fun cancelTimer4() {
        // Stops the second slot's countdown, leaving the close icon and counter as the last tick
        // set them.
        countTimer4?.cancel()
    }
}
