// Stand-in for Sensors Analytics (SensorsAnalyticsSDK, not served): WebView bridge hook, a no-op.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
    }
}
