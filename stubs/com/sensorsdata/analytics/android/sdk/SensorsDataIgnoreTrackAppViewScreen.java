// Stand-in for Sensors Analytics (SensorsAnalyticsSDK, not served): marks screens left out of page views.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SensorsDataIgnoreTrackAppViewScreen {
}
