/*
 * Paints views with a top-to-bottom gradient from transparent to one colour. The bitmap variants
 * first average a band of the cover down to one pixel in averageColor, then cap its brightness in
 * darken before handing the colour to createLinearGradientBitmap. Each view gets its own new
 * GradientDrawable, so views never share a mutable background.
 */
package com.cynonor.goodreels.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Fills cover backgrounds with a vertical gradient that fades from transparent into a colour, either
 * a given one or one taken from the cover bitmap.
 */
public class PaletteHelper {

    /** Gradient from transparent at the top to {@code color} at the bottom on each view. */
    public static void createLinearGradientBitmap(int color, View... views) {
        for (View view : views) {
            // Null entries in the varargs are skipped instead of failing the whole call.
            if (view == null) {
                continue;
            }
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.TRANSPARENT, color});
            view.setBackground(drawable);
        }
    }

    /** Gradient in the cover's average colour (darkened so text stays readable). */
    public static void setLinearGradientBitmap(Bitmap bitmap, View... views) {
        createLinearGradientBitmap(darken(averageColor(bitmap, 0f)), views);
    }

    /** The task dialog blends into the cover's bottom edge, so only its lowest quarter is sampled. */
    public static void setLinearGradientBitmapForTask(Bitmap bitmap, View view) {
        createLinearGradientBitmap(darken(averageColor(bitmap, 0.75f)), view);
    }

    private static int averageColor(Bitmap bitmap, float fromHeightFraction) {
        // Null, recycled or empty bitmaps give opaque black, which darken leaves unchanged.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return Color.BLACK;
        }
        // With fraction 0.75 on a 400px-high cover, top is 300 and the 100px band below it is
        // sampled. Math.max keeps the height at least 1 if top rounds to the full height.
        int top = (int) (bitmap.getHeight() * fromHeightFraction);
        int height = Math.max(1, bitmap.getHeight() - top);
        Bitmap part = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height);
        Bitmap one = Bitmap.createScaledBitmap(part, 1, 1, true);
        int color = one.getPixel(0, 0);
        // Only the intermediate copies are recycled, never the caller's bitmap, because
        // createBitmap and createScaledBitmap can hand back their input.
        if (one != part) {
            one.recycle();
        }
        if (part != bitmap) {
            part.recycle();
        }
        // Forces full alpha, so a translucent cover still yields an opaque end colour.
        return color | 0xFF000000;
    }

    private static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Caps the HSV value (brightness) at 0.35 while keeping hue and saturation; colours
        // already darker pass through unchanged.
        hsv[2] = Math.min(hsv[2], 0.35f);
        return Color.HSVToColor(hsv);
    }
}
