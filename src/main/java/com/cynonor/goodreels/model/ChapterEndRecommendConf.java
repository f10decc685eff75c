/*
 * Settings for recommendations at a chapter's end: a show switch, a clickPlay switch, a config id
 * and an interaction type. All are read-only and read false or 0 when unset.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ChapterEndRecommendConf implements Serializable {
    private boolean clickPlay;
    private int confId;
    private int interactionType;
    private boolean show;

    public int getConfId() {
        return confId;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public boolean isClickPlay() {
        return clickPlay;
    }

    public boolean isShow() {
        return show;
    }
}
