/*
 * Reports whether the device has an active network on a usual transport; callers skip ad loads
 * when it is false.
 */
package com.module.max_configs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class InternetUtils {
    /**
     * True when there is an active network over Wi-Fi, mobile data or Ethernet.
     */
    public static boolean checkInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // With no active network, no capabilities come back and the result is false. Only the
        // transport is checked, not the internet capability, so a Wi-Fi network without internet
        // still gives true.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
