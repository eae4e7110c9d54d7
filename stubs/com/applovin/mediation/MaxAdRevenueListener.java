// Stand-in for AppLovin MAX's MaxAdRevenueListener (the SDK is not served here): told of each paid ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
