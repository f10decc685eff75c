// Stand-in for AppLovin MAX (applovin-sdk, not served): rewarded callbacks.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
