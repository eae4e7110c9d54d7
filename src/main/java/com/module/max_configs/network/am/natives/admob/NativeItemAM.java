/*
 * Lazily created singleton around an always-on AdMobNative slot, loaded from
 * FirebaseQuery.getIdNativeAM and drawn with R.layout.native_center_am. It has no setNull, so
 * after the first successful load every later load skips, and showAds redraws that same ad.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob native shown as an item of the game lists.
 */
public class NativeItemAM {
    private static NativeItemAM nativeItemAM;
    private final AdMobNative ads = new AdMobNative("NativeItemAM");

    public static NativeItemAM getInstance() {
        if (nativeItemAM == null) {
            nativeItemAM = new NativeItemAM();
        }
        return nativeItemAM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNativeAM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        // Uses the same layout as NativeCenterAM.
        ads.show(activity, lnNative, R.layout.native_center_am);
    }
}
