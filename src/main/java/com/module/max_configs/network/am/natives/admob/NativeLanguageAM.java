package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;

/**
 * AdMob native of the language screens; the unit id comes from the caller.
 */
public class NativeLanguageAM {
    private static NativeLanguageAM nativeLanguageAM;
    private final AdMobNative ads = new AdMobNative("NativeLanguageAM");

    public static NativeLanguageAM getInstance() {
        if (nativeLanguageAM == null) {
            nativeLanguageAM = new NativeLanguageAM();
        }
        return nativeLanguageAM;
    }

    public void loadNativeGA(Activity activity, String adUnitId) {
        ads.load(activity, adUnitId, null);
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
        ads.show(activity, lnNative, R.layout.native_language_2_am);
    }

    public void setNull() {
        ads.setNull();
    }
}
