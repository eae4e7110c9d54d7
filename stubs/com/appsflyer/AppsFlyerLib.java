// Stand-in for AppsFlyer's AppsFlyerLib (the SDK is not served here): one instance per process;
// logging an event completes and sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
