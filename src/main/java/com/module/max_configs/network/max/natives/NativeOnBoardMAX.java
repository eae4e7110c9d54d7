/*
 * Loads and shows one AppLovin MAX native ad for onboarding through a lazily created shared
 * instance. loadNativeOnBoarding checks the ad and purchase flags and the network, builds the ad
 * view, and requests an ad into it. Whether that load succeeds or fails, it then starts the
 * NativeFullOnBoardingMAX load, and a failure also starts the AdMob backup. showAds moves the
 * stored view into a container, hasShowAds reports whether an ad can be shown, and setNull clears
 * the held ad.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.module.max_configs.network.am.natives.backup.NativeOnBoarding2AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeOnBoardMAX {
    private static NativeOnBoardMAX nativeOnBoardMAX;
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Created before the request and kept, because the loader renders the ad into this same view;
     * the load callback does not replace it.
     */
    private MaxNativeAdView nativeAdView;

    public static NativeOnBoardMAX getInstance() {
        if (nativeOnBoardMAX == null) {
            nativeOnBoardMAX = new NativeOnBoardMAX();
        }
        return nativeOnBoardMAX;
    }

    /**
     * Uses the same visibility rules as the language ad, but hides a separate placeholder while
     * filling adContainer.
     */
    private void populateNativeAdView(Activity activity, LinearLayout adContainer, LinearLayout placeholder) {
        if (FirebaseQuery.getEnableAds(activity)) {
            placeholder.setVisibility(View.GONE);
        } else if (PurchaseUtils.isNoAds(activity)) {
            placeholder.setVisibility(View.GONE);
        } else {
            if (InternetUtils.checkInternet(activity)) {
                adContainer.removeAllViews();

                if (nativeAdView != null) {
                    // Detaches the view from any earlier parent first, because Android throws when
                    // adding a view that already has one. This lets the same ad move between
                    // containers across showAds calls.
                    if (nativeAdView.getParent() != null) ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    adContainer.addView(nativeAdView);
                }
            } else {
                placeholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each early-out path hides the shimmer and skips both this request and the chained
     * NativeFullOnBoardingMAX load.
     */
    public void loadNativeOnBoarding(Activity activity) {
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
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
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_onboarding_max)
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
                        FBTracking.eventAdImpression(activity,ad);
                        AppFlyerAnalytics.appFlyerTracking(activity,"revenue_native", ad.getRevenue());
                    }
                });
                nativeAdLoader.setNativeAdListener(new com.applovin.mediation.nativeAds.MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                        Log.e("TAGGGGGGGG", "onNativeAdLoaded: " + ad.getNetworkName());
                        if (slNative != null) {
                            slNative.setVisibility(View.GONE);
                        }

                        AppFlyerAnalytics.appFlyerTracking(activity,"af_inters_api_called");


                        // Frees the previous ad so a reload keeps one held ad per instance.
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd);
                        }
                        nativeAd = ad;
                        // The next load starts only after this one finishes, so the two requests
                        // run one after the other rather than in parallel.
                        NativeFullOnBoardingMAX.getInstance().loadNativeMax(activity);

                    }

                    @Override
                    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                        Log.e("TAGGGGGGGGGGGGGG", "onNativeAdLoadFailed: " + error.getMessage());
                        // Fall back to the AdMob backup native ad
                        NativeOnBoarding2AM.getInstance().loadNativeGA(activity);
                        // Also chained on failure, so the next load does not depend on this one
                        // succeeding.
                        NativeFullOnBoardingMAX.getInstance().loadNativeMax(activity);

                    }
                });
                // Asynchronous; hasShowAds stays false until the success callback sets nativeAd.
                nativeAdLoader.loadAd(nativeAdView);
            } else {
                if (slNative != null) {
                    slNative.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing until an ad has loaded; errors while moving the view are printed, not thrown.
     */
    public void showAds(Activity activity, LinearLayout frNativeLanguage, LinearLayout placeholder) {
        try {
            if (nativeAd != null) {
                populateNativeAdView(activity, frNativeLanguage, placeholder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the language ad: an ad is held, getEnableAds is false, getEnableNative is true
     * and there is no no-ads purchase.
     */
    public boolean hasShowAds(Activity activity) {
        return nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity) && !PurchaseUtils.isNoAds(activity);
    }

    /**
     * Drops only the ad reference; the view stays in its field and in whatever container currently
     * holds it.
     */
    public void setNull() {
        nativeAd = null;
    }
}
