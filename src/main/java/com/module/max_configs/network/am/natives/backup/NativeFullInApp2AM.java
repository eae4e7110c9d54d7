/*
 * Lazily created singleton around an AdMobNative slot switched by
 * FirebaseQuery.getEnableNativeFullscreen. It loads from FirebaseQuery.getIdNativeFullscreen and
 * draws with R.layout.native_full_onboarding_am. With no setNull, the first loaded ad stays held
 * and later loads skip.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeFullInAppMAX.
 */
public class NativeFullInApp2AM {
    private static NativeFullInApp2AM nativeFullInApp2AM;
    /**
     * The switch is re-read on each load and hasShowAds, so the remote flag can hide a held ad.
     */
    private final AdMobNative ads = new AdMobNative("NativeFullInApp2AM", FirebaseQuery::getEnableNativeFullscreen);

    public static NativeFullInApp2AM getInstance() {
        if (nativeFullInApp2AM == null) {
            nativeFullInApp2AM = new NativeFullInApp2AM();
        }
        return nativeFullInApp2AM;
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
}
