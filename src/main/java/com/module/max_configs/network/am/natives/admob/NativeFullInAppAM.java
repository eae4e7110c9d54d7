/*
 * Lazily created singleton around an AdMobNative slot switched by
 * FirebaseQuery.getEnableNativeFullscreen. It loads from FirebaseQuery.getIdNativeFullscreen and
 * draws with R.layout.native_full_onboarding_am, and setNull releases the held ad for the next
 * load.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob full-screen native shown after an in-app interstitial.
 */
public class NativeFullInAppAM {
    private static NativeFullInAppAM nativeFullInAppAM;
    /**
     * The method reference is evaluated on every load and hasShowAds, so turning the switch off
     * also hides an ad that is already held.
     */
    private final AdMobNative ads = new AdMobNative("NativeFullInAppAM", FirebaseQuery::getEnableNativeFullscreen);

    public static NativeFullInAppAM getInstance() {
        if (nativeFullInAppAM == null) {
            nativeFullInAppAM = new NativeFullInAppAM();
        }
        return nativeFullInAppAM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNativeFullscreen(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_full_onboarding_am);
    }

    public void setNull() {
        ads.setNull();
    }
}
