// Stand-in for Sensors Analytics (SensorsAnalyticsSDK, not served): auto-track hooks, no-ops.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object host, Object tab) {
    }
}
