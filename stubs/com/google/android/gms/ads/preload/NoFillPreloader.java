// Stand-in for Google Mobile Ads (play-services-ads, not served): shared by the three preloaders;
// every preload ends, on the main thread, in onAdFailedToPreload with a no-fill error.
package com.google.android.gms.ads.preload;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;

public final class NoFillPreloader {
    private NoFillPreloader() {
    }

    public static boolean start(String preloadId, PreloadCallbackV2 callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onAdFailedToPreload(preloadId, new AdError(3, "No fill.", "com.google.android.gms.ads")));
        }
        return true;
    }
}
