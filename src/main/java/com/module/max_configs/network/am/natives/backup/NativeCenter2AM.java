/*
 * Lazily created singleton around an always-on AdMobNative slot, loaded from
 * FirebaseQuery.getIdNative2AM and drawn with R.layout.native_center_am. It has no setNull, so
 * after one successful load later loads skip, and showAds keeps drawing that ad.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeCenterMAX.
 */
public class NativeCenter2AM {
    private static NativeCenter2AM nativeCenter2AM;
    private final AdMobNative ads = new AdMobNative("NativeCenter2AM");

    public static NativeCenter2AM getInstance() {
        if (nativeCenter2AM == null) {
            nativeCenter2AM = new NativeCenter2AM();
        }
        return nativeCenter2AM;
    }

    public void loadNativeGA(Activity activity) {
        // Reads the second AdMob unit id, not the one used by NativeCenterAM.
        ads.load(activity, FirebaseQuery.getIdNative2AM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_center_am);
    }
}
