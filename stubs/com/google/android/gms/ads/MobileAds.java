// Stand-in for Google Mobile Ads (play-services-ads, not served): init succeeds (every adapter READY); no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // One READY entry keyed by this class's name, not the real adapter list.
        InitializationStatus status = () -> Collections.singletonMap(MobileAds.class.getName(),
                new AdapterStatus(AdapterStatus.State.READY, "stand-in", 0));
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
