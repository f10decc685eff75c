/*
 * Public int settings for a login reward. enabled is an int rather than a boolean, so callers
 * compare it against a number.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class LoginRewardModel implements Serializable {
    public int dailyLimit;
    public int enabled;
    public int recentDays;
    public int recentLimit;
    public int sceneType;
}
