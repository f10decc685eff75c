package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    void onStarted(Activity activity);

    void onResumed(Activity activity);
}
