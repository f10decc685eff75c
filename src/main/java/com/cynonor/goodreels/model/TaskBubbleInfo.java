/*
 * Serializable task-bubble state: public flags and counts are read directly, while countdownSec is
 * private and read only through its getter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class TaskBubbleInfo implements Serializable {
    public boolean allClaimedToday;
    public int claimableBonus;
    private long countdownSec;
    public int displayType;
    public boolean show;

    public long getCountdownSec() {
        return countdownSec;
    }
}
