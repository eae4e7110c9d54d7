/*
 * Lazily created singleton around an always-on AdMobNative slot loaded from
 * FirebaseQuery.getIdNative2AM. The same held ad can be drawn in either language layout, and
 * setNull releases it so the next load fetches another.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeLanguageMAX.
 */
public class NativeLanguage2AM {
    private static NativeLanguage2AM nativeLanguage2AM;
    private final AdMobNative ads = new AdMobNative("NativeLanguage2AM");

    public static NativeLanguage2AM getInstance() {
        if (nativeLanguage2AM == null) {
            nativeLanguage2AM = new NativeLanguage2AM();
        }
        return nativeLanguage2AM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNative2AM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_language_am);
    }

    /**
     * Draws the held ad again in the second language layout, after a language is picked.
     */
    public void getNativeAdView(Activity activity, LinearLayout lnNative) {
        // Uses the same held ad, so it moves to the second layout without a new request. show
        // clears the container first, so the old view is replaced.
        ads.show(activity, lnNative, R.layout.native_language_2_am);
    }

    public void setNull() {
        // Without this call, later loads on this slot skip because an ad is still held.
        ads.setNull();
    }
}
