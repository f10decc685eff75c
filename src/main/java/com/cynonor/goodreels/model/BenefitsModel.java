package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BenefitsModel implements Serializable {
    private int benefit;
    private int iconType;

    public int getBenefit() {
        return benefit;
    }

    public int getIconType() {
        return iconType;
    }
}
