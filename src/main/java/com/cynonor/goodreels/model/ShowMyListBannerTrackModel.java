/*
 * Read-only pair of a clientTrack string and a resourceType string, both null until filled.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ShowMyListBannerTrackModel implements Serializable {
    private String clientTrack;
    private String resourceType;

    public String getClientTrack() {
        return clientTrack;
    }

    public String getResourceType() {
        return resourceType;
    }
}
