// Stand-in for AppLovin MAX's MaxRewardedAdListener (the SDK is not served here): ad events plus the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
