/*
 * ScrollView that can cap its own height: a positive `maxHeight` read from XML turns the height
 * spec into an at-most limit at measure time.
 */
package com.cynonor.goodreels.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.cynonor.goodreels.R;

public class NRScrollView extends ScrollView {

    /**
     * 0 means no cap. The one-argument constructor never reads attributes, so it stays 0 there.
     */
    public int maxHeight;

    public NRScrollView(Context context) {
        super(context);
    }

    public NRScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NRScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NRScrollView);
        // getLayoutDimension can also return the negative match-parent or wrap-content constants;
        // those are not above 0, so they set no cap.
        maxHeight = a.getLayoutDimension(R.styleable.NRScrollView_nrsMaxHeight, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive cap replaces the parent's spec entirely. Example: with maxHeight 300 px and
        // 500 px of content, the view measures to 300 and scrolls; with 120 px of content it
        // measures to 120.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
