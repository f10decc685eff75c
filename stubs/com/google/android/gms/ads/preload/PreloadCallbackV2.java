// Stand-in for Google Mobile Ads (play-services-ads, not served): outcome of each preload attempt.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;

public abstract class PreloadCallbackV2 {
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
    }

    public void onAdFailedToPreload(String preloadId, AdError adError) {
    }

    public void onAdsExhausted(String preloadId) {
    }
}
