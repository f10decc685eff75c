/*
 * Callback for the preload of one ad unit, keyed by its unit id.
 */
package com.lib.ads.utils;

/** Told how a cache (preload) load of one ad unit goes: started, loaded, failed. */
public interface PreloadAdsListener {
    void onPreloadStart(String adUnitId);

    void onPreloadSuccess(String adUnitId);

    void onPreloadFail(String adUnitId);
}
