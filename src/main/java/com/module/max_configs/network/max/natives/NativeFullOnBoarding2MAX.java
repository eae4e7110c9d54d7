/*
 * Loads an AppLovin MAX native ad in the native_full_onboarding_max layout, gated by
 * FirebaseQuery.getShowNativeFullOnboarding2, and places its view into a caller's LinearLayout.
 * State lives in static fields reached through a lazily created singleton. loadNativeMax requests
 * only while no ad is held; a success stores the ad, a failure clears it and starts
 * NativeFullOnBoardingPos42AM's load. hasShowAds and showAds read the stored ad, and setNull
 * clears it together with the view and loader so another request can run.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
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
import com.module.max_configs.network.am.natives.backup.NativeFullOnBoardingPos42AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeFullOnBoarding2MAX {
    /**
     * Non-null blocks new requests in loadNativeMax; cleared by a failed load or by setNull.
     */
    private static MaxAd nativeAd;
    /**
     * Set per request and nulled by setNull; populateNativeAdView adds nothing while it is null.
     */
    private static MaxNativeAdView nativeAdView;
    private static MaxNativeAdLoader nativeAdLoader;
    private static NativeFullOnBoarding2MAX nativeFullOnBoarding2MAX;

    public static NativeFullOnBoarding2MAX getInstance() {
        // Created on the first call; the static fields make every instance share one ad slot.
        if (nativeFullOnBoarding2MAX == null) {nativeFullOnBoarding2MAX = new NativeFullOnBoarding2MAX(); }
        return nativeFullOnBoarding2MAX;
    }

    private void populateNativeAdView(LinearLayout frAds) {
        // Unlike the other MAX native classes, this does not detach the view from a previous
        // parent: Android's addView throws IllegalStateException if it is still attached
        // elsewhere, showAds catches that, and frAds is left empty because its children were
        // already removed.
        frAds.removeAllViews();
        if(nativeAdView != null) frAds.addView(nativeAdView);
    }

    public void loadNativeMax (Activity activity) {
        Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: " );
        // May be null when the activity's layout has no shimmer_native view, hence the null check
        // before each use.
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        // If the flag is off or an ad is already held, the method returns without touching the
        // shimmer.
        if(FirebaseQuery.getShowNativeFullOnboarding2(activity) && (nativeAd == null)) {
            // The remaining gates each hide the shimmer and log a numbered step, 4 to 6, before
            // returning.
            if(!FirebaseQuery.getEnableAds(activity)){
                Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: 1" );
                if (!PurchaseUtils.isNoAds(activity)) {
                    Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: 2" );
                    if( InternetUtils.checkInternet(activity) ) {
                        Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: 3" );
                        // Same binding as NativeFullInAppMAX: no star-rating view is mapped.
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
                                Log.e("TAGGGG", "NativeFullOnBoarding2MAX: onAdRevenuePaid: " );
                                FBTracking.eventAdImpression(activity, ad);
                            }
                        });
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                                Log.e("TAGGGG", "NativeFullOnBoarding2MAX: onNativeAdLoaded: " );
                                if (slNative != null) { slNative.setVisibility(View.GONE); }
                                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                                // Reached with a non-null nativeAd only when two requests overlap,
                                // since loadNativeMax starts one only while nativeAd is null; the
                                // earlier ad is then destroyed through the newest loader.
                                if (nativeAd != null) {nativeAdLoader.destroy(nativeAd);}
                                nativeAd = ad;
                            }

                            @Override
                            public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                                Log.e("TAGGGG", "NativeFullOnBoarding2MAX: onNativeAdLoadFailed: " );
                                // Clearing the reference lets the next loadNativeMax call request
                                // again while NativeFullOnBoardingPos42AM tries its own load.
                                nativeAd = null;
                                NativeFullOnBoardingPos42AM.getInstance().loadNativeGA(activity);
                            }

                            // Clicks and expiry are not acted on; an expired ad stays stored until
                            // setNull clears it.
                            @Override
                            public void onNativeAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onNativeAdExpired(MaxAd ad) {

                            }
                        });
                        // The result arrives later through the listener above, so nativeAd is
                        // still null when this call returns and hasShowAds stays false until then.
                        nativeAdLoader.loadAd(nativeAdView);
                    } else {
                        Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: 4" );
                        if (slNative != null) { slNative.setVisibility(View.GONE); }
                    }
                } else {
                    Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: 5" );
                    if (slNative != null) { slNative.setVisibility(View.GONE); }
                }
            } else {
                Log.e("TAGGGG", "NativeFullOnBoarding2MAX: loadNativeMax: 6" );
                if (slNative != null) { slNative.setVisibility(View.GONE); }
            }
        }

    }

    public void showAds(Activity activity, LinearLayout frAds) {
        try {
            // Adds the view only when an ad is held; the gates are not re-checked here, and
            // exceptions are printed and swallowed.
            if (nativeAd != null ) {
                populateNativeAdView(frAds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasShowAds(Activity activity) {
        // Also requires getEnableNative, which loadNativeMax does not check, so a stored ad can
        // still yield false.
        return FirebaseQuery.getShowNativeFullOnboarding2(activity)
                && nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity)
                && !PurchaseUtils.isNoAds(activity);
    }

    /**
     * Clears the reference without destroying the ad. The next loadNativeMax call then requests a
     * new one. The view and loader go too, so they no longer hold the activity that loaded them.
     */
    public void setNull() {
        nativeAd = null ;
        nativeAdView = null;
        nativeAdLoader = null;
    }
}
