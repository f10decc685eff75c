// Stand-in for AppLovin MAX (applovin-sdk, not served): a loaded ad (never produced: every load fails).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    String getRevenuePrecision();

    String getPlacement();

    MaxAdFormat getFormat();
}
