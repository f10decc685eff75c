/*
 * A plain FrameLayout used as the container for a manual native ad. Its two constructors let it be
 * created in code or inflated from XML.
 */
package com.lib.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a manual native ad is rendered into; showing an ad replaces its content. */
public class NativeAdView extends FrameLayout {
    /**
     * Constructor for creating the view in code.
     */
    public NativeAdView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout, with its XML attributes.
     */
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
