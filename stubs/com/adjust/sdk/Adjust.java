// Stand-in for Adjust's Adjust (the SDK is not served here): starting the SDK and tracking ad revenue
// complete and send nothing.
package com.adjust.sdk;

public class Adjust {
    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adjustAdRevenue) {
    }
}
