/*
 * dip2px and px2dp use the given context's density and round to the nearest pixel. get360ratio and
 * getDisValue read the system display metrics instead, so they need no context.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversions, and sizes scaled to a 360dp-wide design.
 */
public class DimensionPixelUtil {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Kotlin callers pass Int dp values.
    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    /**
     * The 2dp spacing used between label text and its frame.
     */
    public static int dip2px_2(Context context) {
        return dip2px(context, 2);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Screen width in dp over the 360dp design width.
     */
    public static float get360ratio() {
        android.util.DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Example: 1080 px wide at density 3 is 360dp, ratio 1.0; at density 2.625 the width is
        // 411.4dp, giving about 1.14.
        return dm.widthPixels / dm.density / 360f;
    }

    /**
     * A length of the 360dp design, in pixels of this screen.
     */
    public static int getDisValue(float designDp) {
        // No density is involved: on a 1080 px wide screen, 16 design dp gives 1080 * 16 / 360 =
        // 48 px.
        return Math.round(Resources.getSystem().getDisplayMetrics().widthPixels * designDp / 360f);
    }
}
