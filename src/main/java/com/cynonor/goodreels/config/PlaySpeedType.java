/*
 * Pairs each offered playback rate with its label, where 1.0 is normal speed. The constants run
 * from slowest to fastest, so values() and ordinal() give that order.
 */
package com.cynonor.goodreels.config;

/**
 * The playback speeds offered in the speed dialogs: the label shown and the player speed.
 */
public enum PlaySpeedType {
    SPEED_0_5_X("0.5x", 0.5),
    SPEED_0_75_X("0.75x", 0.75),
    SPEED_1_0_X("1.0x", 1.0),
    SPEED_1_2_5_X("1.25x", 1.25),
    SPEED_1_5_X("1.5x", 1.5),
    SPEED_2_0_X("2.0x", 2.0),
    SPEED_3_0_X("3.0x", 3.0);

    private final String key;
    private final double speed;

    PlaySpeedType(String key, double speed) {
        this.key = key;
        this.speed = speed;
    }

    public String getKey() {
        return key;
    }

    public double getSpeed() {
        return speed;
    }
}
