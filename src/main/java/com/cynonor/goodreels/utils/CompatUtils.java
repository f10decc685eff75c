/*
 * Resource lookups through ContextCompat. The one-argument getColor takes the application from
 * Global, so it needs no caller context and resolves the color against the application context.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.config.Global;

public class CompatUtils {

    public static int getColor(int colorRes) {
        return getColor(Global.getApplication(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
