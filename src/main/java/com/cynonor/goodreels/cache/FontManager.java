/*
 * getFont loads a font resource through ResourcesCompat the first time its id is asked for and
 * returns the same Typeface after that. applyFont sets that font on a TextView, preferring the
 * application context stored by init.
 */
package com.cynonor.goodreels.cache;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the app's font resources once and keeps them; a font that cannot be loaded falls back to
 * the default typeface.
 */
public class FontManager {

    private static final SparseArray<Typeface> FONTS = new SparseArray<>();
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so this static field holds no
        // activity.
        appContext = context.getApplicationContext();
    }

    public static synchronized Typeface getFont(Context context, int fontRes) {
        Typeface typeface = FONTS.get(fontRes);
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(context, fontRes);
            } catch (Exception e) {
                typeface = null;
            }
            // A failed load is stored as DEFAULT too, so it is not retried while the process
            // lives.
            if (typeface == null) typeface = Typeface.DEFAULT;
            FONTS.put(fontRes, typeface);
        }
        return typeface;
    }

    public static void applyFont(TextView view, int fontRes) {
        if (view == null) return;
        view.setTypeface(getFont(appContext != null ? appContext : view.getContext(), fontRes));
    }
}
