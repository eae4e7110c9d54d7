/*
 * Configures the Adjust SDK for the Application in its production environment and reports ad
 * revenue to it.
 */
package com.module.max_configs.utils;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;

public class AdjustTracking {
    private static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";

    public static void initAdjust(Application application) {
        AdjustConfig config = new AdjustConfig(application, ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.initSdk(config);
    }

    /**
     * Reports one paid AdMob impression; revenue is in currency units, not micros.
     */
    public static void adjustTrackingRev(double revenue, String currency, String adSourceName) {
        // The source string marks the revenue as coming from the AdMob SDK. The network that
        // actually served the ad is set separately through setAdRevenueNetwork.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(revenue, currency);
        adRevenue.setAdRevenueNetwork(adSourceName);
        Adjust.trackAdRevenue(adRevenue);
    }
}
