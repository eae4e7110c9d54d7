// Stand-in for Adjust's AdjustConfig (the SDK is not served here): the app token and environment the
// stand-in SDK, which sends nothing, does not need to keep.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }
}
