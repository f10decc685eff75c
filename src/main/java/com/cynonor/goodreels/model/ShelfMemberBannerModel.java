/*
 * Read-only banner data: a show flag, badgeStyle, trackInfo and two boxed numbers. offDiscount and
 * savedMoney are Integer and Double, so they return null when absent, and unboxing such a null
 * throws.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ShelfMemberBannerModel implements Serializable {
    private boolean show;
    private String badgeStyle;
    private Integer offDiscount;
    private Double savedMoney;
    private String trackInfo;

    public boolean isShow() {
        return show;
    }

    public String getBadgeStyle() {
        return badgeStyle;
    }

    public Integer getOffDiscount() {
        return offDiscount;
    }

    public Double getSavedMoney() {
        return savedMoney;
    }

    public String getTrackInfo() {
        return trackInfo;
    }
}
