/*
 * Lazily created singleton that preloads an AdMobNative slot switched by
 * FirebaseQuery.getShowNativeFullOnboarding2, using FirebaseQuery.getIdNativeAM. It only loads and
 * reports readiness: with no show or setNull here, the first loaded ad stays held for the
 * singleton's lifetime.
 */
package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;

import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob full-screen native for the second ad page of the onboarding.
 */
public class NativeFullOnBoardingPos4AM {
    private static NativeFullOnBoardingPos4AM nativeFullOnBoardingPos4AM;
    /**
     * The switch is re-read per call, so hasShowAds turns false once the remote flag is off.
     */
    private final AdMobNative ads = new AdMobNative("NativeFullOnBoardingPos4AM", FirebaseQuery::getShowNativeFullOnboarding2);

    public static NativeFullOnBoardingPos4AM getInstance() {
        if (nativeFullOnBoardingPos4AM == null) {
            nativeFullOnBoardingPos4AM = new NativeFullOnBoardingPos4AM();
        }
        return nativeFullOnBoardingPos4AM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNativeAM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }
}
