/*
 * Lazily created singleton around an AdMobNative slot switched by
 * FirebaseQuery.getShowNativeFullOnboarding2. It loads from FirebaseQuery.getIdNative2AM and draws
 * with R.layout.native_full_onboarding_am. With no setNull, the first loaded ad stays held and
 * later loads skip.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeFullOnBoarding2MAX.
 */
public class NativeFullOnBoardingPos42AM {
    private static NativeFullOnBoardingPos42AM nativeFullOnBoardingPos42AM;
    /**
     * The switch is re-read on each load and hasShowAds, so turning the flag off remotely hides
     * even an ad already held.
     */
    private final AdMobNative ads = new AdMobNative("NativeFullOnBoardingPos42AM", FirebaseQuery::getShowNativeFullOnboarding2);

    public static NativeFullOnBoardingPos42AM getInstance() {
        if (nativeFullOnBoardingPos42AM == null) {
            nativeFullOnBoardingPos42AM = new NativeFullOnBoardingPos42AM();
        }
        return nativeFullOnBoardingPos42AM;
    }

    public void loadNativeGA(Activity activity) {
        ads.load(activity, FirebaseQuery.getIdNative2AM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_full_onboarding_am);
    }
}
