/*
 * Callbacks through which PlayerAdControl.showAd reports native ad load, open and revenue events.
 */
package com.cynonor.goodreels.player.max;

public interface NativePlayerListener {

    void onLoadSuccess();

    void onAdOpened();

    void onLoadError();

    void onAdRevenuePaid();
}
