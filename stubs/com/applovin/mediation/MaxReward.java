// Stand-in for AppLovin MAX (applovin-sdk, not served): a reward.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
