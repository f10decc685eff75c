// Stand-in for Pangle (pag-sdk, not served): a full-screen ad; every load ends in onError (no fill), so no ad object is ever made.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public abstract class PAGAppOpenAd {
    public static final int NO_FILL = 20001;

    /**
     * Always ends in onError (no fill) here; Pangle's loadAd fetches an ad and can call
     * onAdLoaded.
     */
    public static void loadAd(String adId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(NO_FILL, "No fill");
        });
    }

    public abstract boolean isReady();

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);

    /** Network details of the filled ad (price in USD eCPM under "price"). */
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }
}
