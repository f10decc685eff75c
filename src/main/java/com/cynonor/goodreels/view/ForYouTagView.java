/*
 * Styles a single-line, centred white text as a small chip with rounded corners and a solid fill,
 * all set in code; setLabel only sets the text.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A rounded label chip of the For-You player, showing one book label.
 */
public class ForYouTagView extends AppCompatTextView {

    public ForYouTagView(Context context) {
        this(context, null);
    }

    public ForYouTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes use the system display density; at density 3.0 the padding is 24 px across and 9
        // px down, and the corners are 12 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int h = Math.round(8 * density);
        int v = Math.round(3 * density);
        setPadding(h, v, h, v);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setColor(0x33FFFFFF);
        setBackground(bg);
    }

    public void setLabel(String label) {
        setText(label);
    }
}
