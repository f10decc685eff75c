package com.lib.admanager.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lib.ads.view.NativeAdView;

/** The frame a manual native ad is rendered into; the ad utils add and clear its views. */
public class NativeAdContainerView extends NativeAdView {
    public NativeAdContainerView(Context context) {
        super(context);
    }

    public NativeAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
