/*
 * Bridges the untyped TrackingListener callbacks to typed overloads. Each Object-based override
 * casts its arguments to WebView and View and calls the matching typed method, whose body is
 * empty. The middle Object argument of close, action and impression is passed through without a
 * cast.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 广告生命周期的空实现适配器。
 * <p>
 * 使用方法：
 * <pre>{@code
 * public class MyAdTracker extends TrackerAdapter {
 *
 *   @Override
 *   public void trackAdShown(JSONObject extra, WebView webView, View view) {
 *     // 自定义追踪逻辑
 *   }
 * }
 * }</pre>
 */
public class TrackerAdapter implements TrackingListener {
    /**
     * Subclasses override these typed overloads, not the Object forms, so the casting bridge stays
     * in place.
     */
    public void trackAdClicked(JSONObject jSONObject, WebView webView, View view) {
    }

    public void trackAdClose(JSONObject jSONObject, WebView webView, Object obj, View view) {
    }

    public void trackAdError(JSONObject jSONObject, WebView webView, View view) {
    }

    public void trackAdLoaded(JSONObject jSONObject, WebView webView, View view) {
    }

    /**
     * A non-null argument of another type fails the cast with ClassCastException before any
     * subclass code runs. A null argument passes the cast.
     */
    @Override
    public void trackAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
        trackAdClicked(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void trackAdClose(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        trackAdClose(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public void trackAdError(JSONObject jSONObject, Object obj, Object obj2) {
        trackAdError(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void trackAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
        trackAdLoaded(jSONObject, (WebView) obj, (View) obj2);
    }

    public void trackWebView(JSONObject jSONObject, WebView webView, View view) {
    }

    @Override
    public void trackWebView(JSONObject jSONObject, Object obj, Object obj2) {
        trackWebView(jSONObject, (WebView) obj, (View) obj2);
    }

    public void trackAdShown(JSONObject jSONObject, WebView webView, View view) {
    }

    public void trackAdAction(JSONObject jSONObject, WebView webView, Object obj, View view) {
    }

    public void trackAdImpression(JSONObject jSONObject, WebView webView, Object obj, View view) {
    }

    @Override
    public void trackAdShown(JSONObject jSONObject, Object obj, Object obj2) {
        trackAdShown(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void trackAdAction(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        trackAdAction(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public void trackAdImpression(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        trackAdImpression(jSONObject, (WebView) obj, obj2, (View) obj3);
    }
}
