// Stand-in for Google Mobile Ads (play-services-ads, not served): preloads a rewarded ads; every preload
// ends in no fill, so no ad is ever available.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.preload.NoFillPreloader;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

public final class RewardedAdPreloader {
    private RewardedAdPreloader() {
    }

    /**
     * The configuration is ignored here, so no ad unit or request reaches a preload.
     */
    public static boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        return NoFillPreloader.start(preloadId, callback);
    }

    public static boolean isAdAvailable(String preloadId) {
        return false;
    }

    public static RewardedAd pollAd(String preloadId) {
        return null;
    }

    public static boolean destroy(String preloadId) {
        return false;
    }
}
