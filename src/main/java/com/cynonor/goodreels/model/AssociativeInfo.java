/*
 * One suggestion entry with book, actor and display names, a cover and an image, labels, a series,
 * a type and a VIP-only flag. All fields are read through getters only, and none has an initial
 * value.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class AssociativeInfo implements Serializable {
    private String actorsName;
    private String bookId;
    private String bookName;
    private String cover;
    private String displayName;
    private String entityId;
    private String image;
    private int labelId;
    private List<String> labels;
    private String series;
    private int type;
    private boolean vipOnly;

    public String getActorsName() {
        return actorsName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getImage() {
        return image;
    }

    /**
     * labelId and type are plain ints, so they read 0 when never set.
     */
    public int getLabelId() {
        return labelId;
    }

    /**
     * The labels list has no default, so it is null rather than empty when never set.
     */
    public List<String> getLabels() {
        return labels;
    }

    public String getSeries() {
        return series;
    }

    public int getType() {
        return type;
    }

    public boolean isVipOnly() {
        return vipOnly;
    }
}
