// Stand-in for AppLovin MAX (applovin-sdk, not served): a banner view; each load ends in onAdLoadFailed (no fill) after the 30 s refresh interval,
// so a caller that reloads on failure does not spin.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private static final long REFRESH_MS = 30_000L;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;
    private String customData;
    private boolean loading;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /** Uses the context the SDK was created with. */
    public MaxAdView(String adUnitId) {
        this(adUnitId, com.applovin.sdk.AppLovinSdk.appContext());
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    /**
     * Here every load fails with no fill 30 s later and the auto-refresh methods do nothing; the
     * SDK's banner fetches ads and refreshes them itself.
     */
    public void loadAd() {
        if (loading) return;
        loading = true;
        handler.postDelayed(() -> {
            loading = false;
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxRewardedAd.noFill());
        }, REFRESH_MS);
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        revenueListener = null;
    }
}
