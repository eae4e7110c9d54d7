package com.module.max_configs.utils;

import android.content.Context;

public class PurchaseUtils {
    /**
     * The project has no purchase flow, so no one owns the no-ads purchase and ads stay allowed.
     */
    public static boolean isNoAds(Context context) {
        return false;
    }
}
