/*
 * Lazily created singleton around an AdMobNative slot switched by
 * FirebaseQuery.getShowNativeFullOnboarding. It loads from FirebaseQuery.getIdNative2AM and draws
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
 * AdMob backup of NativeFullOnBoardingMAX.
 */
public class NativeFullOnBoardingPos22AM {
    private static NativeFullOnBoardingPos22AM nativeFullOnBoardingPos22AM;
    /**
     * The switch is re-read on each load and hasShowAds, so turning the flag off remotely hides
     * even an ad already held.
     */
    private final AdMobNative ads = new AdMobNative("NativeFullOnBoardingPos22AM", FirebaseQuery::getShowNativeFullOnboarding);

    public static NativeFullOnBoardingPos22AM getInstance() {
        if (nativeFullOnBoardingPos22AM == null) {
            nativeFullOnBoardingPos22AM = new NativeFullOnBoardingPos22AM();
        }
        return nativeFullOnBoardingPos22AM;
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
