/*
 * Builds a solid rounded-rectangle GradientDrawable from a corner radius and a colour; each call
 * returns a new drawable.
 */
package com.cynonor.goodreels.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-rectangle backgrounds built in code (TextViewShape, RelativeLayoutShape).
 */
public class ShapeUtils {

    /** A filled rectangle of the colour with corners of radius pixels. */
    public static GradientDrawable getGradientDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is used in pixels as given; 0 gives square corners.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
