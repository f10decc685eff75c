/*
 * Adds no behaviour to the recharge library's CommonLoading; both constructors pass straight
 * through, so it can be used under this package's name.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's loading spinner: the same centred spinner that the payment library shows.
 */
public class CommonLoading extends com.lib.recharge.view.CommonLoading {

    public CommonLoading(Context context) {
        super(context);
    }

    public CommonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
