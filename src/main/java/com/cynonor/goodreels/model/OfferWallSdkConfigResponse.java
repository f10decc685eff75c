/*
 * Holds four strings that callers can write through setters but that have no getters, so outside
 * this class they are read only through reflection or Java serialization.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class OfferWallSdkConfigResponse implements Serializable {
    private String ajKey;
    private String placement;
    private String tjKey;
    private String uid;

    public void setAjKey(String ajKey) {
        this.ajKey = ajKey;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setTjKey(String tjKey) {
        this.tjKey = tjKey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
