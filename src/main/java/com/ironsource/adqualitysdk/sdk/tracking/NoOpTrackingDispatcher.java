/*
 * Gives an empty body to every TrackingListener callback. BaseTrackingDispatcher.getDelegate can
 * therefore return it when no delegate is set, and events are forwarded without null checks and
 * then dropped.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

/**
 * Implements the raw TrackingListener type, so one instance can fill the noOpDelegate field for
 * any K and T parameterization.
 */
public final class NoOpTrackingDispatcher implements TrackingListener {
    public NoOpTrackingDispatcher() {
    }

    @Override
    public final void trackAdShown(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void trackWebView(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void trackAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void trackAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void trackAdError(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void trackAdAction(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void trackAdImpression(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void trackAdClose(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }
}
