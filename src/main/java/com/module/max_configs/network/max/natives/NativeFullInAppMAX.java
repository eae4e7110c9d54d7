/*
 * Loads an AppLovin MAX native ad in the native_full_onboarding_max layout and later places its
 * view into a caller's LinearLayout. All state is in static fields, so the singleton from
 * getInstance only gives access to them. loadNativeMax starts a request only when
 * FirebaseQuery.getEnableNativeFullscreen is true and no ad is held, so repeated calls, such as
 * the one NativeCenterMAX makes after each center load, do nothing once an ad is stored. A failed
 * request clears the ad and starts NativeFullInApp2AM's load; setNull clears it so the next
 * loadNativeMax call can request again.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.backup.NativeFullInApp2AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeFullInAppMAX {
    /**
     * Non-null blocks new requests in loadNativeMax; cleared by a failed load or by setNull.
     */
    private static MaxAd nativeAd;
    /**
     * Replaced per request; populateNativeAdView moves this same view from container to container.
     */
    private static MaxNativeAdView nativeAdView;
    private static MaxNativeAdLoader nativeAdLoader;
    private static NativeFullInAppMAX nativeFullInAppMAX;

    public static NativeFullInAppMAX getInstance() {
        // Created on the first call; because the fields are static, every instance would see the
        // same ad anyway.
        if (nativeFullInAppMAX == null) {nativeFullInAppMAX = new NativeFullInAppMAX(); }
        return nativeFullInAppMAX;
    }

    private void populateNativeAdView(LinearLayout frAds) {
        // Clears the container so it holds at most this view, then detaches the view from any
        // earlier parent, since Android's addView throws IllegalStateException for a child that
        // already has one.
        frAds.removeAllViews();
        if(nativeAdView != null) {
            if (nativeAdView.getParent() != null) ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            frAds.addView(nativeAdView);
        }
    }

    public void loadNativeMax (Activity activity) {
        Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: " );
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        // When this check fails nothing runs, not even the shimmer hiding below, so a placeholder
        // already on screen stays as it is.
        if(FirebaseQuery.getEnableNativeFullscreen(activity) && (nativeAd == null)) {
            // The remaining gates each hide the shimmer and log a numbered step, 4 to 6, before
            // returning.
            if(!FirebaseQuery.getEnableAds(activity)){
                Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: 1" );
                if (!PurchaseUtils.isNoAds(activity)) {
                    Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: 2" );
                    if( InternetUtils.checkInternet(activity) ) {
                        Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: 3" );
                        // Same binding as the center slot except that no star-rating view is
                        // mapped.
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_full_onboarding_max)
                                .setTitleTextViewId(R.id.title_text_view)
                                .setBodyTextViewId(R.id.body_text_view)
                                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                                .setIconImageViewId(R.id.icon_image_view)
                                .setMediaContentViewGroupId(R.id.media_view_container)
                                .setOptionsContentViewGroupId(R.id.options_view)
                                .setCallToActionButtonId(R.id.cta_button)
                                .build();
                        nativeAdView = new MaxNativeAdView(binder, activity);
                        nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
                        // Only the Firebase impression event is sent. No AppsFlyer revenue event
                        // is sent from this loader.
                        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                            @Override
                            public void onAdRevenuePaid(MaxAd ad) {
                                Log.e("TAGGGG", "NativeFullInApp: onAdRevenuePaid: " );
                                FBTracking.eventAdImpression(activity, ad);
                            }
                        });
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                                Log.e("TAGGGG", "NativeFullInApp: onNativeAdLoaded: " );
                                if (slNative != null) { slNative.setVisibility(View.GONE); }
                                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                                // The null check in loadNativeMax covers only finished loads: if
                                // it is called twice before the first request returns, both pass,
                                // the second replaces nativeAdLoader, the first result is stored
                                // here, and the second result then destroys it through the newer
                                // loader before taking its place.
                                if (nativeAd != null) {nativeAdLoader.destroy(nativeAd);}
                                nativeAd = ad;
                            }

                            @Override
                            public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                                Log.e("TAGGGG", "NativeFullInApp: onNativeAdLoadFailed: " );
                                // Clearing the reference lets the next loadNativeMax call request
                                // again while NativeFullInApp2AM tries its own load.
                                nativeAd = null;
                                NativeFullInApp2AM.getInstance().loadNativeGA(activity);
                            }

                            // Clicks and expiry are not acted on; an expired ad stays in nativeAd
                            // until setNull clears it.
                            @Override
                            public void onNativeAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onNativeAdExpired(MaxAd ad) {

                            }
                        });
                        nativeAdLoader.loadAd(nativeAdView);
                    } else {
                        Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: 4" );
                        if (slNative != null) { slNative.setVisibility(View.GONE); }
                    }
                } else {
                    Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: 5" );
                    if (slNative != null) { slNative.setVisibility(View.GONE); }
                }
            } else {
                Log.e("TAGGGG", "NativeFullInApp: loadNativeMax: 6" );
                if (slNative != null) { slNative.setVisibility(View.GONE); }
            }
        }

    }

    public void showAds(Activity activity, LinearLayout frAds) {
        try {
            // Adds the view only when an ad is held; unlike NativeCenterMAX it does not re-check
            // the ad gates first, and exceptions are printed and swallowed.
            if (nativeAd != null ) {
                populateNativeAdView(frAds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasShowAds(Activity activity) {
        // Evaluated left to right with short-circuiting; getEnableNative is required here although
        // loadNativeMax does not check it, so a stored ad can still yield false.
        return FirebaseQuery.getEnableNativeFullscreen(activity)
                && nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity)
                && !PurchaseUtils.isNoAds(activity);
    }

    public void setNull() {
        // Drops the reference without destroying the ad; the view and loader remain until the next
        // request replaces them.
        nativeAd = null ;
    }
}
