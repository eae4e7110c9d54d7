/*
 * Loads one full-screen onboarding native ad through AppLovin MAX. The ad, its view and its loader
 * live in static fields shared by every caller, so one activity can load the ad and a later one
 * can show it. loadNativeMax sends a request only when the onboarding flag is on and no ad is
 * cached. Success stores the ad, and failure starts the NativeFullOnBoardingPos22AM backup; either
 * way NativeFullOnBoarding2MAX's load starts next. hasShowAds tells callers whether showAds will
 * place the ad, showAds moves the stored view into a container, and setNull clears the cache so
 * the next load requests again.
 */
package com.module.max_configs.network.max.natives;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.module.max_configs.network.am.natives.backup.NativeFullOnBoardingPos22AM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeFullOnBoardingMAX {

    /**
     * Created on the first getInstance call; it holds no state of its own, since the ad fields
     * below are static.
     */
    private static NativeFullOnBoardingMAX nativeFullOnBoardingMAX;

    private static MaxNativeAdLoader nativeAdLoader;
    /**
     * Non-null means an ad is ready: loadNativeMax skips while it is set, and hasShowAds and
     * showAds require it.
     */
    private static MaxAd nativeAd;
    /**
     * The view handed to loadAd; showAds places this same object, so it is the view shown once the
     * load succeeds.
     */
    private static MaxNativeAdView nativeAdView;


    public static NativeFullOnBoardingMAX getInstance() {
        if (nativeFullOnBoardingMAX == null) {
            nativeFullOnBoardingMAX = new NativeFullOnBoardingMAX();
        }
        return nativeFullOnBoardingMAX;
    }

    /**
     * Clearing the container first keeps one ad view in it across repeated calls; the view is not
     * detached from any other parent, so a failure from addView reaches the catch in showAds.
     */
    private void populateNativeAdView(LinearLayout frameLayout) {
        frameLayout.removeAllViews();
        if (nativeAdView != null) {
            frameLayout.addView(nativeAdView);
        }
    }

    public void loadNativeMax(final Activity activity) {
        Log.e("TAGGGG", "NativeFullOnBoardingMAX: loadNativeMax: ");
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);

        // Both conditions must hold: with the onboarding flag off or an ad already cached, the
        // call returns without touching the shimmer.
        if (FirebaseQuery.getShowNativeFullOnboarding(activity) && nativeAd == null) {
            // A true enable-ads flag is handled like the no-ads purchase: the shimmer is hidden
            // and nothing loads; hasShowAds likewise requires this flag false.
            if (FirebaseQuery.getEnableAds(activity)) {
                Log.e("TAGGGG", "NativeFullOnBoardingMAX: loadNativeMax: 6");
                if (slNative != null)
                    slNative.setVisibility(View.GONE);
            } else if (PurchaseUtils.isNoAds(activity)) {
                Log.e("TAGGGG", "NativeFullOnBoardingMAX: loadNativeMax: 5");
                if (slNative != null)
                    slNative.setVisibility(View.GONE);
            } else if (InternetUtils.checkInternet(activity)) {
                Log.e("TAGGGG", "NativeFullOnBoardingMAX: loadNativeMax: 3");
                // Maps each ad asset to a view id in native_full_onboarding_max_custom; the loaded
                // callback later reads title_text_view and icon_image_view back from the filled
                // view.
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_full_onboarding_max_custom)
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
                nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        Log.e("TAGGGG", "NativeFullOnBoardingMAX: onAdRevenuePaid: ");
                        FBTracking.eventAdImpression(activity, ad);
                    }
                });
                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull MaxNativeAdView nativeAdView, @NonNull MaxAd maxAd) {


                        // The second onboarding loader starts here on success and in the failure
                        // callback too, so it runs after this request ends either way.
                        NativeFullOnBoarding2MAX.getInstance().loadNativeMax(activity);

                        TextView titleTextView = nativeAdView.findViewById(R.id.title_text_view);
                        ImageView iconImageView = nativeAdView.findViewById(R.id.icon_image_view);

                        TextView titleTextView2 = nativeAdView.findViewById(R.id.title_text_view2);
                        ImageView iconImageView2 = nativeAdView.findViewById(R.id.icon_image_view2);
                        // Copy the title and icon into the second header views
                        if (titleTextView != null && titleTextView2 != null) {
                            titleTextView2.setText(titleTextView.getText());
                        }

                        if (iconImageView != null
                                && iconImageView2 != null) {

                            // The drawable is read from the icon view as it stands at this point;
                            // a null drawable leaves iconImageView2 as it was.
                            Drawable drawable = iconImageView.getDrawable();
                            if (drawable != null) {
                                iconImageView2.setImageDrawable(drawable);
                            }

                        }

                        Log.e("TAGGGG", "NativeFullOnBoardingMAX: onNativeAdLoaded: ");
                        if (slNative != null)
                            slNative.setVisibility(View.GONE);
                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                        // Any earlier ad is destroyed through the current loader before the new
                        // one is kept, so at most one ad is held.
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd);
                        }
                        nativeAd = maxAd;
                    }

                    @Override
                    public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                        Log.e("TAGGGG", "NativeFullOnBoardingMAX: onNativeAdLoadFailed: ");
                        // Clearing the cache makes hasShowAds false and lets a later loadNativeMax
                        // try again.
                        nativeAd = null;
                        NativeFullOnBoardingPos22AM.getInstance().loadNativeGA(activity);
                        NativeFullOnBoarding2MAX.getInstance().loadNativeMax(activity);
                    }

                    @Override
                    public void onNativeAdClicked(@NonNull MaxAd maxAd) {

                    }

                    @Override
                    public void onNativeAdExpired(@NonNull MaxAd maxAd) {

                    }
                });
                nativeAdLoader.loadAd(nativeAdView);
            } else {
                Log.e("TAGGGG", "NativeFullOnBoardingMAX: loadNativeMax: 4");
                if (slNative != null)
                    slNative.setVisibility(View.GONE);
            }
        }
    }

    public void showAds(final Activity activity, LinearLayout wrapper) {
        // Does nothing until an ad has loaded; any exception while placing the view is only
        // printed.
        try {
            if (nativeAd != null) {
                populateNativeAdView(wrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasShowAds(final Activity activity) {
        // Repeats the load-time gates and also requires the native flag, which loadNativeMax never
        // reads; for example, an ad cached before the native flag turns off reports false.
        return FirebaseQuery.getShowNativeFullOnboarding(activity)
                && nativeAd != null
                && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity)
                && !PurchaseUtils.isNoAds(activity);
    }


    /**
     * Only drops the references; destroy is not called. The next loadNativeMax then fetches a new
     * ad. The view and loader go too, so they no longer hold the activity that loaded them.
     */
    public void setNull() {
        if (nativeAd != null) {
            nativeAd = null;
        }
        nativeAdView = null;
        nativeAdLoader = null;

    }
}
