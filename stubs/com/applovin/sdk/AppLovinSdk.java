// Stand-in for AppLovin MAX (applovin-sdk, not served): the SDK object; initializeSdk succeeds at once (on the main thread).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static class AppLovinSdkConfiguration {
    }

    private static AppLovinSdk instance;
    private final Context context;
    private volatile boolean initialized;
    private String userIdentifier;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context);
        return instance;
    }

    /** The application context of the created SDK (for views made without one). */
    public static synchronized Context appContext() {
        if (instance == null) throw new IllegalStateException("AppLovinSdk.getInstance(context) was never called");
        return instance.context;
    }

    /**
     * Always succeeds here on the next main-loop turn, with an empty configuration; the SDK's
     * initialization does network work and fills the configuration.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setUserIdentifier(String id) {
        userIdentifier = id;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }
}
