/*
 * Lazily created singleton that loads an always-on AdMobNative slot from
 * FirebaseQuery.getIdNative2AM. It offers no hasShowAds, show or setNull, so the held ad is not
 * reachable through this class.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;

import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeInAppMAX: only preloads.
 */
public class NativeInApp2AM {
    private static NativeInApp2AM nativeInApp2AM;
    private final AdMobNative ads = new AdMobNative("NativeInApp2AM");

    public static NativeInApp2AM getInstance() {
        if (nativeInApp2AM == null) {
            nativeInApp2AM = new NativeInApp2AM();
        }
        return nativeInApp2AM;
    }

    public void loadNativeGA(Activity activity) {
        // After one successful load, later calls skip because the slot still holds its ad.
        ads.load(activity, FirebaseQuery.getIdNative2AM(activity), null);
    }
}
