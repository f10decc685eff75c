/*
 * Mutable pair of a boxed refresh flag and a source string. Both are set by the constructor (flag
 * first) and can be changed later through setters. Because the flag is a Boolean, it may be null.
 */
package com.cynonor.goodreels.model;

public class RefreashContinueWatching {
    String from;
    Boolean refresh;

    public RefreashContinueWatching(Boolean refresh, String from) {
        this.refresh = refresh;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public Boolean getRefresh() {
        return refresh;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRefresh(Boolean refresh) {
        this.refresh = refresh;
    }
}
