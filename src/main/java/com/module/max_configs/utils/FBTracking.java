/*
 * Static helpers that send Firebase Analytics events. One forwards an AppLovin MAX ad's network,
 * format, unit id and revenue as an ad impression. The others build a Bundle of string parameters
 * and log it under an event name that is either passed in or fixed. No state is kept between
 * calls, and each method fetches the FirebaseAnalytics instance from the given Context, so the
 * methods may be called in any order.
 */
package com.module.max_configs.utils;

import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FBTracking {
    public static final String EVENT_SCREEN_MAIN = "event_screen_main";
    public static final String EVENT_SCREEN_RESULT = "event_screen_result";
    public static final String EVENT_FEATURE = "event_feature_";
    public static final String EVENT_IAP_SUB = "event_purchase";

    public static final String EVENT_SCREEN_GAME_TIME_WARP = "event_screen_game_time_warp";
    public static final String EVENT_SCREEN_GAME_BATTLE = "event_screen_game_battle";
    public static final String EVENT_SCREEN_GAME_COLOR = "event_screen_game_color";
    public static final String EVENT_SCREEN_GAME_RANK = "event_screen_game_rank";
    public static final String EVENT_SCREEN_GAME_QUIZ = "event_screen_game_quiz";

    public static final String EVENT_AD_IMPRESSION_ROCKET = "ad_impression_rocket";
    public static final String EVENT_FOLLOW_SCREEN = "event_follow_screen";

    /**
     * Logs Firebase's standard ad impression event, where value together with currency carries the
     * revenue of this one impression, and the format label comes from the ad's MaxAdFormat.
     */
    public static void eventAdImpression(Context context, MaxAd ad) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        double revenue = ad.getRevenue(); // In USD

        Bundle impressionParameters = new Bundle();
        impressionParameters.putString("ad_platform", "appLovin");
        impressionParameters.putString("ad_source", ad.getNetworkName());
        impressionParameters.putString("ad_format", ad.getFormat().getLabel());
        impressionParameters.putString("ad_unit_name", ad.getAdUnitId());
        impressionParameters.putDouble("value", revenue);
        impressionParameters.putString("currency", "USD"); // All AppLovin revenue is in USD

        analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, impressionParameters);
    }

    /**
     * Logs under the caller's event name, and name_screen holds cls.getName(), the
     * package-qualified class name rather than the simple one.
     */
    public static void funcTrackingIAA(Context context, String event, String actionClick, Class cls, String name_format) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("action_click", actionClick);
        bundle.putString("name_screen", cls.getName());
        bundle.putString("name_format", name_format);
        analytics.logEvent(event, bundle);
    }

    /**
     * Sends only the action_click parameter under the caller's event name, the same payload that
     * funcTracking builds.
     */
    public static void trackingIAP(Context context, String event, String actionClick) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("action_click", actionClick);
        analytics.logEvent(event, bundle);
    }

    /**
     * Logs every screen under the one fixed EVENT_FOLLOW_SCREEN event, so screens are told apart
     * by their name_screen and name_class parameters rather than by event name.
     */
    public static void funcTrackingScreen(Context context, String name_screen, String name_class) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("name_screen", name_screen);
        bundle.putString("name_class", name_class);
        analytics.logEvent(EVENT_FOLLOW_SCREEN, bundle);
    }

    public static void funcTracking(Context context, String event, String actionClick) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("action_click", actionClick);
        analytics.logEvent(event, bundle);
    }

    /**
     * Passes the caller's Bundle straight through, so the caller chooses all parameter keys and
     * value types.
     */
    public static void funcTrackingBundle(Context context, String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
