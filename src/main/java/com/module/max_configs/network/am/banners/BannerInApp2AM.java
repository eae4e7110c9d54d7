/*
 * Loads one adaptive AdMob banner for the unit from FirebaseQuery.getIdBanner2AM and keeps it in a
 * static field so any screen can attach it later. loadBanner checks connection, purchase state and
 * the getEnableAds flag, sizes the banner from the shimmer placeholder and asks for a bottom
 * collapsible banner. Only a successful load stores the view. showAds moves the stored view into a
 * given LinearLayout, hasShowAds repeats the gates, and setNull drops the view.
 */
package com.module.max_configs.network.am.banners;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class BannerInApp2AM {
    private static BannerInApp2AM bannerInApp2AM;
    /**
     * Static, so one loaded banner is shared by every caller; it stays from the last successful
     * load until setNull or a newer load replaces it.
     */
    private static AdView adViews;

    public static BannerInApp2AM getInstance() {
        if (bannerInApp2AM == null) {
            bannerInApp2AM = new BannerInApp2AM();
        }
        return bannerInApp2AM;
    }

    private BannerInApp2AM() {
    }

    public void loadBanner(final Activity activity) {
        final ShimmerFrameLayout slBanner = activity.findViewById(R.id.shimmer_banner);
        // Each gate returns before any AdView is made, so adViews keeps whatever banner it held
        // before; a true getEnableAds also stops the load.
        if (!InternetUtils.checkInternet(activity)) return;
        if (PurchaseUtils.isNoAds(activity)) return;
        if (FirebaseQuery.getEnableAds(activity)) return;
        final AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(FirebaseQuery.getIdBanner2AM(activity));
        // The ads library takes the size once, before loadAd; the placeholder gives the width.
        mAdView.setAdSize(getAdSize(activity, slBanner));
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                // The banner is published only here; until then showAds and hasShowAds see the
                // previous banner or null.
                adViews = mAdView;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the placeholder is hidden and adViews is left as it was.
                slBanner.setVisibility(View.GONE);

            }
        });

        mAdView.loadAd(getCollapsibleRequest());
    }

    /**
     * Does nothing until a banner has loaded. Its size was set in loadBanner, as the ads library
     * takes a size only once.
     */
    public void showAds(Activity activity, LinearLayout llBanner) {
        try {
            if (adViews != null) {
                llBanner.setVisibility(View.VISIBLE);
                try {
                    llBanner.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The banner leaves the box of the screen that showed it before.
                if (adViews.getParent() != null) ((ViewGroup) adViews.getParent()).removeView(adViews);
                // addView throws if the view still has a parent, so the detach above must run
                // first.
                llBanner.addView(adViews);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasShowAds(Activity activity) {
        // True only when a banner is stored and the same purchase and flag gates as loadBanner
        // still pass, so a later purchase hides a banner that has already loaded.
        return adViews != null && !FirebaseQuery.getEnableAds(activity) && !PurchaseUtils.isNoAds(activity);
    }

    public void setNull() {
        adViews = null;
    }

    /**
     * Adds the AdMob adapter extra collapsible=bottom, which asks for a collapsible banner
     * anchored at the bottom; each call builds a new request.
     */
    public static AdRequest getCollapsibleRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }


    private AdSize getAdSize(Activity activity, View adContainerView) {
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            // The placeholder's width in pixels is 0 before layout, so the full screen width is
            // used then.
            float adWidthPixels = adContainerView.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            // Converted to dp, as the adaptive size call expects: 1080 px at density 2.75 gives
            // 392.7, which is cut to 392.
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        } catch (Exception e) {
            // Any exception while measuring falls back to the fixed FULL_BANNER size.
            return AdSize.FULL_BANNER;
        }
    }
}
