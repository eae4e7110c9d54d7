package com.module.max_configs.network.am.natives.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.module.max_configs.BuildConfig;
import com.module.max_configs.R;
import com.module.max_configs.network.am.natives.AdMobNative;
import com.module.max_configs.network.interfaces.SetOnChangeScreenOpenApp;

/**
 * AdMob native of the splash screen. Remote config is not fetched yet at splash, so the unit id
 * is the built-in one.
 */
public class NativeSplashAM {
    private static NativeSplashAM nativeSplashAM;
    private final AdMobNative ads = new AdMobNative("NativeSplashAM");

    public static NativeSplashAM getInstance() {
        if (nativeSplashAM == null) {
            nativeSplashAM = new NativeSplashAM();
        }
        return nativeSplashAM;
    }

    /**
     * Shows the ad in lnNative once it loads. onChangeScreen runs exactly once whatever happens
     * (loaded, failed, offline, ads off), so the splash always moves on.
     */
    public void loadNativeGA(Activity activity, LinearLayout lnNative, SetOnChangeScreenOpenApp mCallBack) {
        ads.load(activity, BuildConfig.native_splash_am, () -> {
            if (ads.hasShowAds(activity)) ads.show(activity, lnNative, R.layout.native_splash_am);
            if (mCallBack != null) mCallBack.onChangeScreen();
        });
    }
}
