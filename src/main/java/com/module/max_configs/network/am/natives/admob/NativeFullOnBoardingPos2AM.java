/*
 * Lazily created singleton that preloads an AdMobNative slot switched by
 * FirebaseQuery.getShowNativeFullOnboarding, using FirebaseQuery.getIdNativeAM. It only loads and
 * reports readiness: with no show or setNull here, the first loaded ad stays held for the
 * singleton's lifetime.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;

import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob full-screen native for the first ad page of the onboarding.
 */
public class NativeFullOnBoardingPos2AM {
    private static NativeFullOnBoardingPos2AM nativeFullOnBoardingPos2AM;
    /**
     * The switch is re-read per call, so hasShowAds turns false once the remote flag is off.
     */
    private final AdMobNative ads = new AdMobNative("NativeFullOnBoardingPos2AM", FirebaseQuery::getShowNativeFullOnboarding);

    public static NativeFullOnBoardingPos2AM getInstance() {
        if (nativeFullOnBoardingPos2AM == null) {
            nativeFullOnBoardingPos2AM = new NativeFullOnBoardingPos2AM();
        }
        return nativeFullOnBoardingPos2AM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNativeAM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }
}
