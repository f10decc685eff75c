/*
 * Read-only display name, image and introduction strings that SearchSubResultModel pairs with a
 * result page; each stays null until filled.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SearchActorInfo implements Serializable {
    private String displayName;
    private String image;
    private String introduction;

    public String getDisplayName() {
        return displayName;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }
}
