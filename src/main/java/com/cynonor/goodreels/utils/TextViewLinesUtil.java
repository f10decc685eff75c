/*
 * Builds a StaticLayout from text, paint and width, copying a TextView's line spacing when one is
 * given so line counts match that view.
 */
package com.cynonor.goodreels.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Lays text out as a TextView of the given width would, to count its lines before showing it.
 */
public class TextViewLinesUtil {

    public static StaticLayout getStaticLayout(CharSequence text, TextPaint paint, int width,
                                               boolean includePad, TextView textView) {
        // Null text lays out as empty and a negative width is clamped to 0, so the builder never
        // gets invalid arguments.
        CharSequence source = text == null ? "" : text;
        StaticLayout.Builder builder = StaticLayout.Builder
                .obtain(source, 0, source.length(), paint, Math.max(0, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(includePad);
        if (textView != null) {
            // Without a TextView the default spacing is used; the paint must also carry the view's
            // size and font for counts to match.
            builder.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier());
        }
        return builder.build();
    }
}
