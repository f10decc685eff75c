/*
 * One entry of SearchResultModel's otherSearchResults list: display name, entity id, image, series
 * and an int type. It has getters only, so type reads 0 until filled.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SearchOtherResultModel implements Serializable {
    private String displayName;
    private String entityId;
    private String image;
    private String series;
    private int type;

    public String getDisplayName() {
        return displayName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getImage() {
        return image;
    }

    public String getSeries() {
        return series;
    }

    public int getType() {
        return type;
    }
}
