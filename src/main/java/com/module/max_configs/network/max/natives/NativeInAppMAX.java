/*
 * Loads an in-app native ad through AppLovin MAX, places it straight into the caller's container
 * and reports the outcome through resultNative. showNative checks the no-ads purchase and
 * connectivity. loadAndShow then checks the enable-ads flag, builds a fresh view and loader for
 * each call and starts the load. On success the ad view replaces the container's children and
 * onLoaded fires. On failure the container is hidden, onFailed fires and the NativeInApp2AM backup
 * may start; clicks are forwarded as onClicked and paid impressions go to FBTracking.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.backup.NativeInApp2AM;
import com.module.max_configs.network.interfaces.resultNative;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeInAppMAX {

    /**
     * Single shared instance; its ad fields are per-instance, which with one instance gives the
     * same sharing as static fields.
     */
    private static NativeInAppMAX nativeInAppMAX;

    /**
     * Replaced on each loadAndShow call, so it refers to the newest request's loader.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Kept only so the next successful load can destroy it; nothing else here reads it.
     */
    private MaxAd nativeAd;
    /**
     * Reassigned each call and handed to loadAd; the loaded callback adds the view the SDK passes
     * it, not this field.
     */
    private MaxNativeAdView nativeAdView;


    public static NativeInAppMAX getInstance() {
        if (nativeInAppMAX == null) {
            nativeInAppMAX = new NativeInAppMAX();
        }
        return nativeInAppMAX;
    }

    /**
     * Every branch that does not load, and a failed MAX load, calls onFailed and hides both the
     * shimmer and the container. A failed MAX load also starts the backup.
     */
    private void loadAndShow(final Activity activity, final LinearLayout lnNative, final resultNative resultNative) {

        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);

        // A true enable-ads flag counts as ads off: the callback gets onFailed and the shimmer and
        // container are hidden.
        if (FirebaseQuery.getEnableAds(activity)) {
            if (resultNative != null) {
                resultNative.onFailed();
            }
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
            lnNative.setVisibility(View.GONE);
        } else if (PurchaseUtils.isNoAds(activity)) {
            if (resultNative != null) {
                resultNative.onFailed();
            }
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
            lnNative.setVisibility(View.GONE);

        } else if (InternetUtils.checkInternet(activity)) {
            // Unlike the onboarding binder, this one also maps a star-rating slot to
            // star_rating_view in native_language_2_max.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_language_2_max)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();
            nativeAdView = new MaxNativeAdView(binder, activity);
            nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
            nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    FBTracking.eventAdImpression(activity, ad);
                }
            });
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@NonNull MaxNativeAdView nativeAdView, @NonNull MaxAd maxAd) {
                    Log.e("TAGGGGGGGG", "onNativeAdLoaded: " + maxAd.getNetworkName());

                    if (slNative != null) {
                        slNative.setVisibility(View.GONE);
                    }
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                    // The ad from an earlier call is destroyed through the current loader before
                    // the new one is kept.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }
                    nativeAd = maxAd;
                    // Removing old children first keeps a single ad in the container across
                    // repeated calls; the container's visibility is not changed here.
                    lnNative.removeAllViews();
                    lnNative.addView(nativeAdView);
                    if (resultNative != null) {
                        resultNative.onLoaded();
                    }
                }

                @Override
                public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                    Log.e("TAGGGGGGGGGGGGGG", "onNativeAdLoadFailed: " + maxError.getMessage());
                    if (resultNative != null) {
                        resultNative.onFailed();
                    }
                    // The NativeInApp2AM fallback runs only when the activity has a shimmer_native
                    // view.
                    if (slNative != null) {
                        slNative.setVisibility(View.GONE);
                        NativeInApp2AM.getInstance().loadNativeGA(activity);

                    }
                    // The container is hidden whether or not the backup started.
                    lnNative.setVisibility(View.GONE);
                }

                @Override
                public void onNativeAdClicked(@NonNull MaxAd maxAd) {
                    if (resultNative != null) {
                        resultNative.onClicked();
                    }
                }

                @Override
                public void onNativeAdExpired(@NonNull MaxAd maxAd) {

                }
            });
            nativeAdLoader.loadAd(nativeAdView);

        } else {
            if (resultNative != null) {
                resultNative.onFailed();
            }
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
            lnNative.setVisibility(View.GONE);
        }

    }

    /**
     * Checks the purchase before connectivity. Both branches that stop here null-check layout, but
     * the load path expects a non-null layout, since loadAndShow uses it unchecked.
     */
    public void showNative(Activity activity, LinearLayout layout, resultNative resultNative) {
        if (PurchaseUtils.isNoAds(activity)) {

            if (resultNative != null) {
                resultNative.onFailed();
            }
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }

        } else if (InternetUtils.checkInternet(activity)) {
            // loadAndShow repeats these two checks and adds the enable-ads flag, so a call made
            // while online can still end in onFailed.
            loadAndShow(activity, layout, resultNative);
        } else {
            if (resultNative != null) {
                resultNative.onFailed();
            }
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
    }


}
