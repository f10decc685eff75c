/*
 * One benefit line with its text and an int icon type, both read-only.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BenefitsModel implements Serializable {
    private String benefit;
    private int iconType;

    public String getBenefit() {
        return benefit;
    }

    public int getIconType() {
        return iconType;
    }
}
