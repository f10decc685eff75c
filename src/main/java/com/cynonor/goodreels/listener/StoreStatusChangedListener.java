/*
 * Receives a scroll state change of the store page as an int.
 */
package com.cynonor.goodreels.listener;

public interface StoreStatusChangedListener {
    void onScrollStateChanged(int state);
}
