// Stand-in for AppLovin MAX's MaxReward (the SDK is not served here): the reward a rewarded ad
// reports before it closes; callers read nothing from it.
package com.applovin.mediation;

public class MaxReward {
}
