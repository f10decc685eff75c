// Stand-in for Meta Audience Network (audience-network-sdk, not served): an ad object as listeners see it.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
