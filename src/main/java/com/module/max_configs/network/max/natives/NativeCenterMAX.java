/*
 * Loads one AppLovin MAX native ad for the center slot and later places its view into a caller's
 * LinearLayout. loadNativeCenterMAX checks the remote-config flags, the no-ads purchase state and
 * connectivity, then builds the view and loader and starts the request; the listener stores the ad
 * in the lazily created shared instance. Whether the request succeeds or fails, it then starts
 * NativeFullInAppMAX's load, and on failure it also starts NativeCenter2AM's load. showAds,
 * hasShowAds and setNull read or clear the stored ad, so showAds has an effect only after a load
 * has succeeded.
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
import com.module.max_configs.network.am.natives.backup.NativeCenter2AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeCenterMAX {
    /**
     * Set only by onNativeAdLoaded and cleared by setNull; showAds and hasShowAds treat null as
     * nothing to show.
     */
    private MaxAd nativeAd;
    /**
     * Replaced on every request that passes the checks, so it holds the view bound to the most
     * recent request.
     */
    private MaxNativeAdView nativeAdView;
    /**
     * Also replaced per request; the loaded callback destroys the previous ad through whichever
     * loader this field holds at that moment.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private static NativeCenterMAX nativeCenterMAX;

    /**
     * Created on the first call and returned afterwards; the fields above are per instance, so
     * callers share them only through this one object.
     */
    public static NativeCenterMAX getInstance() {
        if (nativeCenterMAX == null) {nativeCenterMAX = new NativeCenterMAX(); }
        return nativeCenterMAX;
    }

    private void populateNativeAdView(Activity activity, LinearLayout frAds) {
        // Re-checks the load's gates at show time: if FirebaseQuery.getEnableAds is true, ads were
        // bought off, or the device is offline, the container is set GONE and keeps whatever
        // children it already has.
        if (FirebaseQuery.getEnableAds(activity) || PurchaseUtils.isNoAds(activity)){
            frAds.setVisibility(View.GONE);
        } else {
            if( InternetUtils.checkInternet(activity) ) {
                // Clearing first keeps the slot to one child. The view first leaves the container
                // an earlier screen put it in.
                frAds.removeAllViews();
                if(nativeAdView != null) {
                    if (nativeAdView.getParent() != null) ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    frAds.addView(nativeAdView);
                }
            } else {
                frAds.setVisibility(View.GONE);
            }
        }
    }

    public void loadNativeCenterMAX (Activity activity) {
        // May be null when the activity's layout has no shimmer_native view, hence the null check
        // before each use.
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        // Each failed gate hides the shimmer placeholder and returns without creating a view or
        // loader.
        if(!FirebaseQuery.getEnableAds(activity)){
            if (!PurchaseUtils.isNoAds(activity)) {
                if( InternetUtils.checkInternet(activity) ) {
                    // The binder maps the native_center layout's view IDs to the ad's title, body,
                    // advertiser, icon, media, options, star rating and call-to-action parts.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_center)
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
                    // Revenue goes to both Firebase tracking and AppsFlyer here. The full-screen
                    // loaders report only to Firebase.
                    nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity, ad);
                            AppFlyerAnalytics.appFlyerTracking(activity, "revenue_native", ad.getRevenue());
                        }
                    });

                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                            Log.e("TAGGGGGGGG", "onNativeAdLoaded: " + ad.getNetworkName());
                            if (slNative != null) { slNative.setVisibility(View.GONE); }
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                            // Frees the ad from an earlier request before the reference is
                            // overwritten; after setNull the old ad is not destroyed here because
                            // the reference is already null.
                            if (nativeAd != null) {nativeAdLoader.destroy(nativeAd);}
                            nativeAd = ad;
                            // Started from both the success and failure paths, so from this class
                            // the full in-app request begins only once the center request has
                            // finished.
                            NativeFullInAppMAX.getInstance().loadNativeMax(activity);
                        }

                        @Override
                        public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                            // A failed MAX request does not clear nativeAd, so any ad from an
                            // earlier successful load stays available to showAds.
                            NativeCenter2AM.getInstance().loadNativeGA(activity);
                            NativeFullInAppMAX.getInstance().loadNativeMax(activity);
                        }
                    });
                    nativeAdLoader.loadAd(nativeAdView);
                } else {
                    if (slNative != null) { slNative.setVisibility(View.GONE); }
                }
            } else {
                if (slNative != null) { slNative.setVisibility(View.GONE); }
            }
        } else {
            if (slNative != null) { slNative.setVisibility(View.GONE); }
        }
    }

    public void showAds(Activity activity, LinearLayout frAds) {
        // Any exception from view handling is printed and swallowed so the calling screen carries
        // on.
        try {
            if (nativeAd != null) {
                populateNativeAdView(activity, frAds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the load, this also requires FirebaseQuery.getEnableNative, so a loaded ad can still
     * yield false.
     */
    public boolean hasShowAds(Activity activity) {
        return (nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity)
                && !PurchaseUtils.isNoAds(activity));
    }

    /**
     * Only drops the ad reference: the ad is not destroyed and the view and loader are kept, so
     * showAds does nothing until a later load succeeds.
     */
    public void setNull() {
        nativeAd = null ;
    }
}
