/*
 * Loads and shows one AppLovin MAX native ad for a language screen through a lazily created shared
 * instance. loadNativeLanguage checks the ad and purchase flags and the network, then requests an
 * ad. On success it keeps the ad and its rendered view in fields and hides the shimmer. On failure
 * it hands over to the AdMob backup loader. showAds and hasShowAds read those fields later, so
 * they only have something to show after a load has succeeded. getNativeAdView re-renders with a
 * second layout. setNull drops the held ad, after which showAds, hasShowAds and getNativeAdView do
 * nothing until the next successful load.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.backup.NativeLanguage2AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeLanguageMAX {
    /**
     * Created on the first getInstance call and reused afterward, so the fields below carry state
     * across calls.
     */
    private static NativeLanguageMAX nativeLanguageMAX;
    /**
     * Ad from the latest successful load; being non-null is the condition showAds, hasShowAds and
     * getNativeAdView check before acting.
     */
    private MaxAd nativeAd;
    /**
     * Loader from the most recent request; it is used to destroy the previous ad and is reused by
     * getNativeAdView.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * View the loaded ad was rendered into; set in the load callback or by getNativeAdView.
     */
    private MaxNativeAdView nativeAdView;

    public static NativeLanguageMAX getInstance() {
        if (nativeLanguageMAX == null) {
            nativeLanguageMAX = new NativeLanguageMAX();
        }
        return nativeLanguageMAX;
    }


    /**
     * Hides the container when getEnableAds returns true, when the user has the no-ads purchase,
     * or when offline. Otherwise it replaces the container's children with the stored ad view; a
     * null view leaves the container empty but visible.
     */
    private void populateNativeAdView(Activity activity, LinearLayout frNativeLanguage) {
        if (FirebaseQuery.getEnableAds(activity)) {
            frNativeLanguage.setVisibility(View.GONE);
        } else if (PurchaseUtils.isNoAds(activity)) {
            frNativeLanguage.setVisibility(View.GONE);
        } else {
            if (InternetUtils.checkInternet(activity)){
                frNativeLanguage.removeAllViews();
                if (nativeAdView != null) {
                    frNativeLanguage.addView(nativeAdView);
                }
            }else {                frNativeLanguage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Looks up the shimmer placeholder in the activity's current layout, so it should be called
     * after that layout is set; the null checks tolerate a layout without a shimmer.
     */
    public void loadNativeLanguage(Activity activity) {
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        // Each early-out path only hides the shimmer and requests nothing, leaving nativeAd as it
        // was.
        if (FirebaseQuery.getEnableAds(activity)) {
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
        } else if (PurchaseUtils.isNoAds(activity)) {
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
        } else {
            if (InternetUtils.checkInternet(activity)) {
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_language_max)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.options_view)
                        .setStarRatingContentViewGroupId(R.id.star_rating_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
                // The view is built before the request because loadAd renders into it. It is kept
                // in a field once an ad has loaded into it, so showAds can attach it later.
                MaxNativeAdView adView = new MaxNativeAdView(binder, activity);

                nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
                nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        // Runs per paid impression: logs an impression event and reports the
                        // revenue value under revenue_native.
                        FBTracking.eventAdImpression(activity,ad);
                        AppFlyerAnalytics.appFlyerTracking(activity,"revenue_native", ad.getRevenue());
                    }
                });
                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                        Log.e("TAGGGGGGGG", "onNativeAdLoaded: " + ad.getNetworkName());
                        if (slNative != null) {
                            slNative.setVisibility(View.GONE);
                        }

                        AppFlyerAnalytics.appFlyerTracking(activity,"af_inters_api_called");


                        // Frees the previous ad before replacing it, so the instance holds at most
                        // one loaded ad.
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd);
                        }
                        nativeAd = ad;
                        // Qualified with the outer class because the callback parameter shadows
                        // the field name.
                        NativeLanguageMAX.this.nativeAdView = nativeAdView;
                    }


                    @Override
                    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                        Log.e("TAGGGGGGGGGGGGGG", "onNativeAdLoadFailed: " + error.getMessage());
                        // Fall back to the AdMob backup native ad
                        NativeLanguage2AM.getInstance().loadNativeGA(activity);
                    }
                });
                // Asynchronous: it returns at once and the listener runs later, so a showAds call
                // made right after still sees the previous ad or none.
                nativeAdLoader.loadAd(adView);
            } else {
                if (slNative != null) {
                    slNative.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     * Exceptions while attaching the view, such as adding a view that already has a parent, are
     * caught and printed rather than thrown.
     */
    public void showAds(Activity activity, LinearLayout frNativeLanguage) {
        try {
            if (nativeAd != null) {
                populateNativeAdView(activity, frNativeLanguage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when an ad is held, getEnableAds is false, getEnableNative is true and the no-ads
     * purchase is absent. The first and third log lines print their flags negated, matching how
     * those flags enter the condition.
     */
    public boolean hasShowAds(Activity activity) {
        Log.e("TAGLANGUAGE", "NativeLanguageMax: getEnableAds: " + !FirebaseQuery.getEnableAds(activity));
        Log.e("TAGLANGUAGE", "NativeLanguageMax: getEnableNative: " + FirebaseQuery.getEnableNative(activity));
        Log.e("TAGLANGUAGE", "NativeLanguageMax: isNoAds: " + !PurchaseUtils.isNoAds(activity));

        if (nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity) && !PurchaseUtils.isNoAds(activity)) {
            Log.e("TAGLANGUAGE", "NativeLanguageMax: hasShowAds: " + true);
            return true;
        } else {
            Log.e("TAGLANGUAGE", "NativeLanguageMax: hasShowAds: " + false);
            return false;
        }
    }


    /**
     * Renders into lnNative with the native_language_2_max layout, and runs only after an earlier
     * load has succeeded.
     */
    public void getNativeAdView(Activity activity, LinearLayout lnNative) {
        try {
            if (nativeAd != null) {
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
                // With an existing loader, the new view is attached to lnNative at once while
                // loadAd fills it in the background. The listener set in loadNativeLanguage later
                // replaces nativeAd and the nativeAdView field.
                if (nativeAdLoader != null) {
                    nativeAdLoader.loadAd(nativeAdView);

                    lnNative.removeAllViews();
                    if (nativeAdView != null) {
                        lnNative.addView(nativeAdView);
                    }
                }else {
                    // Without a loader, a new one is built whose success callback attaches the
                    // rendered view itself once the ad arrives.
                    nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
                    nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity,ad);
                            AppFlyerAnalytics.appFlyerTracking(activity,"revenue_native", ad.getRevenue());
                        }
                    });
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                            Log.e("TAGGGGGGGG", "onNativeAdLoaded: " + ad.getNetworkName());
                            AppFlyerAnalytics.appFlyerTracking(activity,"af_inters_api_called");

                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd);
                            }
                            nativeAd = ad;
                            lnNative.removeAllViews();
                            lnNative.addView(nativeAdView);
                        }
                        @Override
                        public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                            Log.e("TAGGGGGGGGGGGGGG", "onNativeAdLoadFailed: " + error.getMessage());
                            NativeLanguage2AM.getInstance().loadNativeGA(activity);
                        }
                    });
                    nativeAdLoader.loadAd(nativeAdView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the ad reference; the loader and view fields stay, and the dropped ad is not
     * passed to destroy.
     */
    public void setNull() {
        nativeAd = null;
    }
}
