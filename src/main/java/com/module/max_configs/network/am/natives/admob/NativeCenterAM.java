/*
 * Lazily created singleton around one always-on AdMobNative slot. It loads from
 * FirebaseQuery.getIdNativeAM and draws with R.layout.native_center_am. Callers load, check
 * hasShowAds, then call showAds, and setNull lets the next load fetch a new ad.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob native of the center slot (exit panel, preview and prepare pages).
 */
public class NativeCenterAM {
    private static NativeCenterAM nativeCenterAM;
    private final AdMobNative ads = new AdMobNative("NativeCenterAM");

    public static NativeCenterAM getInstance() {
        if (nativeCenterAM == null) {
            nativeCenterAM = new NativeCenterAM();
        }
        return nativeCenterAM;
    }

    public void loadNativeGA(Activity activity) {
        // The unit id is read on each call, so a remote change applies to the next load.
        ads.load(activity, FirebaseQuery.getIdNativeAM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_center_am);
    }

    public void setNull() {
        ads.setNull();
    }
}
