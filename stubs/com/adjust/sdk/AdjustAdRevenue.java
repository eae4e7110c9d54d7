// Stand-in for Adjust's AdjustAdRevenue (the SDK is not served here): an ad revenue event; the stand-in
// SDK sends nothing, so it keeps nothing.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public AdjustAdRevenue(String source) {
    }

    public void setRevenue(Double revenue, String currency) {
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
    }
}
