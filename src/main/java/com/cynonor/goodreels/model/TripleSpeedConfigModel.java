/*
 * Read-only serializable config for a triple-speed feature: whether to offer it and show its
 * bubble, how many times and how long the bubble shows, and a player overlay duration.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class TripleSpeedConfigModel implements Serializable {
    private int bubbleDuration;
    private int bubbleTimes;
    private int playerOverlayDuration;
    private boolean showBubble;
    private boolean showTripleSpeed;

    public int getBubbleDuration() {
        return bubbleDuration;
    }

    public int getBubbleTimes() {
        return bubbleTimes;
    }

    public int getPlayerOverlayDuration() {
        return playerOverlayDuration;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public boolean isShowTripleSpeed() {
        return showTripleSpeed;
    }
}
