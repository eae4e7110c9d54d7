/*
 * Wraps one AdMob native ad slot and keeps one ad at a time in nativeAd. load checks the slot
 * switch, the held ad, the no-ads purchase, FirebaseQuery.getEnableAds and connectivity before it
 * asks an AdLoader for one ad. hasShowAds checks the gates again, adds
 * FirebaseQuery.getEnableNative, and tells the caller whether to call show. show inflates a
 * NativeAdView layout, binds the held ad's assets and swaps the view into the container. While an
 * ad is held, further load calls skip straight to the callback, so the slot fetches again only
 * after setNull.
 */
package com.module.max_configs.network.am.natives;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AdjustTracking;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

/**
 * One AdMob native slot, held by each Native*AM singleton: loads one ad, keeps it until setNull,
 * and renders it into a container with a NativeAdView layout.
 */
public class AdMobNative {
    /**
     * The remote switch of a slot (for example getEnableNativeFullscreen).
     */
    public interface Switch {
        /**
         * Called on every load and every hasShowAds, so a remote change to the switch takes effect
         * at the next call, even for an ad that is already held.
         */
        boolean isOn(Activity activity);
    }

    private final String tag;
    private final Switch slotSwitch;
    /**
     * Null until an AdLoader callback stores an ad, and null again after setNull. show reads it
     * but never clears it.
     */
    private NativeAd nativeAd;

    public AdMobNative(String tag) {
        // The default switch always returns true, so only the shared gates in load and hasShowAds
        // apply to slots built this way.
        this(tag, activity -> true);
    }

    public AdMobNative(String tag, Switch slotSwitch) {
        this.tag = tag;
        this.slotSwitch = slotSwitch;
    }

    /**
     * Requests an ad unless the slot is off, an ad is held, ads are off or there is no
     * connection. onDone (may be null) runs once in every case: skipped, loaded or failed.
     */
    public void load(Activity activity, String adUnitId, Runnable onDone) {
        // Looked up on each load. A layout without R.id.shimmer_native gives null, which finish
        // accepts.
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_native);
        // A held ad counts as done, so repeated loads neither replace nor stack ads. finish still
        // runs, so a caller waiting on onDone moves on.
        if (!slotSwitch.isOn(activity) || nativeAd != null || PurchaseUtils.isNoAds(activity)
                || FirebaseQuery.getEnableAds(activity) || !InternetUtils.checkInternet(activity)) {
            finish(shimmer, onDone);
            return;
        }
        try {
            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(ad -> {
                        Log.e(tag, "onNativeAdLoaded");
                        // Stored before finish runs onDone, so a hasShowAds call made inside
                        // onDone already sees the new ad.
                        nativeAd = ad;
                        // Micros to currency units: 1500000 becomes 1.5.
                        ad.setOnPaidEventListener(adValue -> AdjustTracking.adjustTrackingRev(
                                adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode(),
                                ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName()));
                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                        finish(shimmer, onDone);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e(tag, "onAdFailedToLoad");
                            finish(shimmer, onDone);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().build()).build())
                    .build();
            // loadAd returns at once, and the listeners above end the flow later. The catch below
            // only covers exceptions thrown while building or starting the request, and it also
            // ends in finish.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            finish(shimmer, onDone);
        }
    }

    /**
     * Common end of every load path. It hides the shimmer placeholder when one was found, then
     * runs the callback if one was given.
     */
    private void finish(ShimmerFrameLayout shimmer, Runnable onDone) {
        if (shimmer != null) shimmer.setVisibility(View.GONE);
        if (onDone != null) onDone.run();
    }

    /**
     * Unlike load, this also requires FirebaseQuery.getEnableNative and skips the connectivity
     * check, so a slot can hold an ad yet report false.
     */
    public boolean hasShowAds(Activity activity) {
        return slotSwitch.isOn(activity) && nativeAd != null && !FirebaseQuery.getEnableAds(activity)
                && FirebaseQuery.getEnableNative(activity) && !PurchaseUtils.isNoAds(activity);
    }

    /**
     * Replaces what the container holds with the held ad drawn in the given layout, whose root
     * is a NativeAdView. Does nothing while no ad is held.
     */
    public void show(Activity activity, LinearLayout container, int layout) {
        if (nativeAd == null) return;
        try {
            // Inflated with the container as parent for layout params but not attached. If the
            // layout root is not a NativeAdView, the cast throws and the catch leaves the
            // container untouched.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, container, false);
            // The media view is optional: a layout without R.id.ad_media registers null, and no
            // media content is set.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            if (adView.getMediaView() != null) adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            adView.setHeadlineView(text(adView, R.id.ad_headline, nativeAd.getHeadline()));
            adView.setBodyView(text(adView, R.id.ad_body, nativeAd.getBody()));
            adView.setCallToActionView(text(adView, R.id.ad_call_to_action, nativeAd.getCallToAction()));
            adView.setAdvertiserView(text(adView, R.id.ad_advertiser, nativeAd.getAdvertiser()));
            ImageView icon = adView.findViewById(R.id.ad_app_icon);
            // A missing icon uses GONE, so the layout closes up its space, while the text assets
            // and stars use INVISIBLE and keep theirs.
            if (icon != null) {
                icon.setVisibility(nativeAd.getIcon() == null ? View.GONE : View.VISIBLE);
                if (nativeAd.getIcon() != null) icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            adView.setIconView(icon);
            RatingBar stars = adView.findViewById(R.id.ad_stars);
            if (stars != null) {
                // getStarRating returns a Double, and null means the ad carries no rating.
                stars.setVisibility(nativeAd.getStarRating() == null ? View.INVISIBLE : View.VISIBLE);
                if (nativeAd.getStarRating() != null) stars.setRating(nativeAd.getStarRating().floatValue());
            }
            adView.setStarRatingView(stars);
            // Called after every asset view is registered, so the SDK binds the ad against the
            // full set.
            adView.setNativeAd(nativeAd);
            // Clearing first makes a second show into the same container replace the old view
            // rather than add a new one.
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a text asset; a missing asset hides its view but keeps its space.
     */
    private static TextView text(NativeAdView adView, int id, String value) {
        // Returns the view even when null, so the caller registers null for an asset the layout
        // lacks.
        TextView view = adView.findViewById(id);
        if (view != null) {
            view.setVisibility(value == null ? View.INVISIBLE : View.VISIBLE);
            view.setText(value);
        }
        return view;
    }

    /**
     * Drops the reference without destroying the ad, and the next load then requests a fresh one.
     */
    public void setNull() {
        nativeAd = null;
    }
}
