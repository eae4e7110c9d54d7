/*
 * Lazily created singleton around an always-on AdMobNative slot, loaded from
 * FirebaseQuery.getIdNativeAM and drawn with R.layout.native_onboarding_am. It has no setNull, so
 * once an ad is held later loads skip, and every showAds draws that same ad.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob native of the onboarding and favorite screens.
 */
public class NativeOnBoardingAM {
    private static NativeOnBoardingAM nativeOnBoardingAM;
    private final AdMobNative ads = new AdMobNative("NativeOnBoardingAM");

    public static NativeOnBoardingAM getInstance() {
        if (nativeOnBoardingAM == null) {
            nativeOnBoardingAM = new NativeOnBoardingAM();
        }
        return nativeOnBoardingAM;
    }

    public void loadNativeGA(Activity activity) {
        // The unit id is read on each call, though it only matters while no ad is held.
        ads.load(activity, FirebaseQuery.getIdNativeAM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_onboarding_am);
    }
}
