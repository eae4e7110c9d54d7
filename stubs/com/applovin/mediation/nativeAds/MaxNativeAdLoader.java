// Stand-in for AppLovin MAX's MaxNativeAdLoader (the SDK is not served here): a load completes on the
// main looper (an empty ad unit id fails), fills the given view and reports the ad loaded and paid.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onNativeAdLoadFailed(adUnitId, new MaxError(-1, "Empty ad unit id"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            nativeAdView.render();
            if (listener != null) listener.onNativeAdLoaded(nativeAdView, ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    // The stand-in ad holds nothing to release.
    public void destroy(MaxAd ad) {
    }
}
