/*
 * A single shared MAX banner serves the whole app. loadBanner builds a new MaxAdView for the ad
 * unit id from remote config and passes each revenue callback to FBTracking.eventAdImpression. The
 * view is stored in adView only from onAdLoaded, so hasShowAds and showAds see nothing until a
 * load succeeds. showAds moves that one view into whichever screen asks, so screens share one
 * banner rather than each loading their own. setNull destroys it, and a later load is needed
 * before anything shows again.
 */
package com.module.max_configs.network.max.banners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

/**
 * One shared MAX banner: loadBanner fills it, showAds moves it into a screen's container.
 */
public class BannerMAX {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BannerMAX bannerMAX;
    /**
     * Null until a load succeeds and again after setNull; a failed load leaves any earlier banner
     * in place.
     */
    private MaxAdView adView;

    public static BannerMAX getInstance() {
        if (bannerMAX == null) {
            bannerMAX = new BannerMAX();
        }
        return bannerMAX;
    }

    /**
     * Starts a load; the banner is kept only once it has loaded. Returns quietly with no
     * connection, after a no-ads purchase, or when getEnableAds is true.
     */
    public void loadBanner(Activity activity) {
        // Looked up before the early return so the failure listener can hide the placeholder; it
        // is null when the activity's layout has no such view, which the listener checks.
        ShimmerFrameLayout slBanner = activity.findViewById(R.id.shimmer_banner);
        if (!InternetUtils.checkInternet(activity) || PurchaseUtils.isNoAds(activity) || FirebaseQuery.getEnableAds(activity)) return;
        // Each call builds a new view; adView keeps pointing at the earlier banner until this one
        // has loaded.
        MaxAdView mAdView = new MaxAdView(FirebaseQuery.getIdBannerMAX(activity), activity);
        mAdView.setRevenueListener(ad -> FBTracking.eventAdImpression(activity, ad));
        mAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAGGGG", "BannerMAX: onAdLoaded");
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                // The new view becomes the shared one only here, and it is not added to any
                // layout, so a caller still has to call showAds.
                adView = mAdView;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAGGGG", "BannerMAX: onAdLoadFailed");
                // Only the placeholder is hidden; adView is left as it was.
                if (slBanner != null) slBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        mAdView.loadAd();
    }

    /**
     * The remote config and purchase checks run again on every call, so a banner loaded earlier
     * stops counting once ads are turned off.
     */
    public boolean hasShowAds(Activity activity) {
        return adView != null && !FirebaseQuery.getEnableAds(activity) && !PurchaseUtils.isNoAds(activity);
    }

    /**
     * Moves the loaded banner out of the screen that showed it before into lnBanner.
     */
    public void showAds(LinearLayout lnBanner) {
        if (adView == null) return;
        // A View can have only one parent, and addView below throws IllegalStateException if the
        // banner is still in the previous screen's container.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        // Clears whatever lnBanner held, such as a placeholder, so the banner becomes its only
        // child.
        lnBanner.removeAllViews();
        lnBanner.addView(adView);
        lnBanner.setVisibility(View.VISIBLE);
    }

    public void setNull() {
        // A destroyed view cannot be shown again, so the field is cleared and showAds and
        // hasShowAds treat the banner as gone.
        if (adView != null) adView.destroy();
        adView = null;
    }
}
