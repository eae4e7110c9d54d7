/*
 * Lazily created singleton around an always-on AdMobNative slot, loaded from
 * FirebaseQuery.getIdNative2AM and drawn with R.layout.native_center_am. It has no setNull, so
 * after the first success later loads skip, and showAds redraws that ad.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeItemInAppMAX.
 */
public class NativeItem2AM {
    private static NativeItem2AM nativeItem2AM;
    private final AdMobNative ads = new AdMobNative("NativeItem2AM");

    public static NativeItem2AM getInstance() {
        if (nativeItem2AM == null) {
            nativeItem2AM = new NativeItem2AM();
        }
        return nativeItem2AM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNative2AM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        // Shares its layout with NativeCenterAM and NativeItemAM.
        ads.show(activity, lnNative, R.layout.native_center_am);
    }
}
