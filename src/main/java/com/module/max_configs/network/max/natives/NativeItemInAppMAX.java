/*
 * Preloads one native ad through AppLovin MAX for use inside item lists and keeps it, with its
 * view and loader, in static fields. loadNativeMAX requests a new ad on every call. On success it
 * stores the ad and its filled view; on failure it only starts the NativeItem2AM backup and leaves
 * any earlier ad in place. Once an ad exists, showAds rechecks the ad gates and moves the stored
 * view into the given container, detaching it from any earlier one. hasShowAds reports readiness,
 * and setNull forgets the ad but keeps the view.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.module.max_configs.network.am.natives.backup.NativeItem2AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeItemInAppMAX {

    private static NativeItemInAppMAX nativeItemInAppMAX;

    /**
     * Static and replaced on each load; the loaded callback destroys the previous ad through
     * whichever loader is current at that moment.
     */
    private static MaxNativeAdLoader nativeAdLoader;
    /**
     * Only a successful load sets this and setNull clears it; showAds and hasShowAds both require
     * it non-null.
     */
    private static MaxAd nativeAd;
    /**
     * Set only from the loaded callback, so it is the filled view of the latest successful ad, or
     * null before the first success.
     */
    private static MaxNativeAdView nativeAdView;


    public static NativeItemInAppMAX getInstance() {
        if (nativeItemInAppMAX == null) {
            nativeItemInAppMAX = new NativeItemInAppMAX();
        }
        return nativeItemInAppMAX;
    }

    /**
     * A view can have only one parent, so the stored view is detached from its current container
     * before it is added; this lets one ad move between list rows. Each failing gate hides the
     * container and leaves its children as they are.
     */
    private void populateNativeAdView(final Activity activity, LinearLayout frameLayout) {
        if (FirebaseQuery.getEnableAds(activity)) {
            frameLayout.setVisibility(View.GONE);
        } else if (PurchaseUtils.isNoAds(activity)) {
            frameLayout.setVisibility(View.GONE);
        } else if (InternetUtils.checkInternet(activity)) {
            frameLayout.removeAllViews();
            if (nativeAdView != null) {
                if (nativeAdView.getParent() != null) ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                frameLayout.addView(nativeAdView);
            }

        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * There is no guard on an existing ad. Each call replaces the static loader. The new view
     * replaces nativeAdView only once an ad has loaded into it, so until then, and after a failed
     * load, nativeAdView stays the view of the ad that nativeAd holds.
     */
    public void loadNativeMAX(final Activity activity) {
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        if (FirebaseQuery.getEnableAds(activity)) {
            if (slNative != null)
                slNative.setVisibility(View.GONE);
        } else if (PurchaseUtils.isNoAds(activity)) {
            if (slNative != null)
                slNative.setVisibility(View.GONE);
        } else if (InternetUtils.checkInternet(activity)) {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_item_max)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();
            MaxNativeAdView adView = new MaxNativeAdView(binder, activity);
            nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
            nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    // Besides the impression event, the ad's revenue value is sent to
                    // AppFlyerAnalytics as revenue_native.
                    FBTracking.eventAdImpression(activity, ad);
                    AppFlyerAnalytics.appFlyerTracking(activity, "revenue_native", ad.getRevenue());
                }
            });
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@NonNull MaxNativeAdView nativeAdView, @NonNull MaxAd maxAd) {
                    Log.e("TAGGGGGGGG", "onNativeAdLoaded: " + maxAd.getNetworkName());
                    if (slNative != null)
                        slNative.setVisibility(View.GONE);
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                    // The previous ad is freed before the new one replaces it, so at most one ad
                    // stays held.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }
                    nativeAd = maxAd;
                    // The parameter shadows the static field, so the class name is needed to store
                    // the filled view.
                    NativeItemInAppMAX.nativeAdView = nativeAdView;
                }

                @Override
                public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                    // Only the backup starts here: the shimmer is left as it is, and nativeAd and
                    // nativeAdView keep the earlier ad.
                    NativeItem2AM.getInstance().loadNativeGA(activity);
                }
            });
            nativeAdLoader.loadAd(adView);
        } else {
            if (slNative != null)
                slNative.setVisibility(View.GONE);
        }
    }

    public void showAds(final Activity activity, LinearLayout linearLayout) {
        try {
            // With no ad loaded nothing happens, not even hiding the container; exceptions while
            // moving the view are printed and swallowed.
            if (nativeAd != null) {
                populateNativeAdView(activity, linearLayout);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasShowAds(final Activity activity) {
        // Requires a stored ad, the same two gates loadNativeMAX checks, and the native flag,
        // which loading does not consult; connectivity is not checked.
        return nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity)
                && !PurchaseUtils.isNoAds(activity);
    }

    /**
     * Clears only nativeAd; nativeAdView and the loader stay, so showAds does nothing until the
     * next successful load.
     */
    public void setNull() {
        if (nativeAd != null) {
            nativeAd = null;
        }

    }
}
