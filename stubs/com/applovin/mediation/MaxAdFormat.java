// Stand-in for AppLovin MAX (applovin-sdk, not served): the format of a loaded ad.
package com.applovin.mediation;

public interface MaxAdFormat {
    String getDisplayName();
}
