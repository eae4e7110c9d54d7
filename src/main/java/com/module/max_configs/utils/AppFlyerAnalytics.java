/*
 * Sends named events to AppsFlyer, either with no values or with a revenue amount.
 */
package com.module.max_configs.utils;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppFlyerAnalytics {
    public static void appFlyerTracking(Context context, String event) {
        AppsFlyerLib.getInstance().logEvent(context, event, new HashMap<>());
    }

    /**
     * Same event with the ad's revenue, which AppLovin reports in USD.
     */
    public static void appFlyerTracking(Context context, String event, double revenue) {
        Map<String, Object> values = new HashMap<>();
        // af_revenue and af_currency are AppsFlyer's standard keys for a revenue amount and its
        // currency code.
        values.put("af_revenue", revenue);
        values.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(context, event, values);
    }
}
