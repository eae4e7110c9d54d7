/*
 * Lazily created singleton around an always-on AdMobNative slot, loaded from
 * FirebaseQuery.getIdNative2AM and drawn with R.layout.native_onboarding_am. It has no setNull, so
 * after one successful load later loads skip, and showAds keeps drawing that ad.
 */
package com.module.max_configs.network.am.natives.backup;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.query.FirebaseQuery;

/**
 * AdMob backup of NativeOnBoardMAX.
 */
public class NativeOnBoarding2AM {
    private static NativeOnBoarding2AM nativeOnBoarding2AM;
    private final AdMobNative ads = new AdMobNative("NativeOnBoarding2AM");

    public static NativeOnBoarding2AM getInstance() {
        if (nativeOnBoarding2AM == null) {
            nativeOnBoarding2AM = new NativeOnBoarding2AM();
        }
        return nativeOnBoarding2AM;
    }

    public void loadNativeGA(Activity activity) {
        // The second unit id is used, unlike NativeOnBoardingAM.
        ads.load(activity, FirebaseQuery.getIdNative2AM(activity), null);
    }

    public boolean hasShowAds(Activity activity) {
        return ads.hasShowAds(activity);
    }

    public void showAds(Activity activity, LinearLayout lnNative) {
        ads.show(activity, lnNative, R.layout.native_onboarding_am);
    }
}
