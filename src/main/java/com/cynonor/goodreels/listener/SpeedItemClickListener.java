/*
 * onItemClick only forwards to onSpeedItemClick, so both entry points are handled in one method.
 */
package com.cynonor.goodreels.listener;

import com.cynonor.goodreels.config.PlaySpeedType;

/**
 * Told which play speed was picked.
 */
public interface SpeedItemClickListener {
    void onSpeedItemClick(PlaySpeedType speedType);

    default void onItemClick(PlaySpeedType speedType) {
        onSpeedItemClick(speedType);
    }
}
