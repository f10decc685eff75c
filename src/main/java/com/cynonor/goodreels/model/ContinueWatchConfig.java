/*
 * Read-only settings for a continue-watching prompt: two style codes, the watched book id, a list
 * of show positions and a watched-video value. The int fields default to 0 when absent.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ContinueWatchConfig implements Serializable {
    private int serialFloatStyle;
    private String watchedBookId;
    /**
     * Holds boxed Integers and is returned as the same list instance, so a caller that changes it
     * changes the model. It is null when never populated.
     */
    private List<Integer> watchedShowPositions;
    private int watchedStyle;
    private int watchedVideo;

    public int getSerialFloatStyle() {
        return serialFloatStyle;
    }

    public String getWatchedBookId() {
        return watchedBookId;
    }

    public List<Integer> getWatchedShowPositions() {
        return watchedShowPositions;
    }

    public int getWatchedStyle() {
        return watchedStyle;
    }

    public int getWatchedVideo() {
        return watchedVideo;
    }
}
