// Stand-in for Sensors Analytics (SensorsAnalyticsSDK, not served): auto-track hooks, no-ops.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object host, Object tab) {
    }

    /** Called after WebView.loadUrl; the SDK would hook its JS bridge in here. */
    public static void loadUrl2(android.webkit.WebView webView, String url) {
    }
}
