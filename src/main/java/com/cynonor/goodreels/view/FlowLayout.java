/*
 * Measures and places its visible children in rows. Each child follows the previous one plus the
 * item gap. A child that would pass the content width starts a new row, below the tallest child of
 * the current row plus the line gap. onMeasure and onLayout repeat the same wrapping walk, the
 * first to size the container and the second to position children, and GONE children take no space
 * in either.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right (right to left in RTL) and wraps to a new line at the content
 * width, with ITEM_SPACING_DP between items and LINE_SPACING_DP between lines.
 */
public class FlowLayout extends ViewGroup {

    private static final int ITEM_SPACING_DP = 8;
    private static final int LINE_SPACING_DP = 8;

    private final int itemSpacing;
    private final int lineSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gaps use the system display density, not the context's; at density 2.0 both gaps become
        // 16 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        itemSpacing = Math.round(ITEM_SPACING_DP * density);
        lineSpacing = Math.round(LINE_SPACING_DP * density);
    }

    /**
     * All four clear methods do the same thing: they remove every child.
     */
    public void clearAllViews() {
        removeAllViews();
    }

    public void clearChildren() {
        removeAllViews();
    }

    public void clearItems() {
        removeAllViews();
    }

    public void clearViews() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width nothing wraps, and all children go in one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, maxWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child of a row never wraps, so a child wider than the content area gets a
            // row of its own. Example with 300 px available and 16 px gaps: widths 120, 120 and 80
            // give 120, then 256; the 80 would reach 352, so it starts row two.
            if (lineWidth > 0 && !unbounded && lineWidth + itemSpacing + w > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + lineSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? itemSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight;
        // An exact width is kept as given; otherwise the widest row plus padding is requested, and
        // resolveSize caps it at any AT_MOST limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int available = width - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int x = 0, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same test as onMeasure against the laid-out content width, so the rows
            // match the measured ones when the width was bounded.
            if (x > 0 && x + itemSpacing + w > available) {
                y += lineHeight + lineSpacing;
                x = 0;
                lineHeight = 0;
            }
            if (x > 0) {
                x += itemSpacing;
            }
            // x counts from the start edge of the content area; in RTL it is mirrored from the
            // right padding, so the first child sits at the right.
            int left = rtl ? width - getPaddingRight() - x - w : getPaddingLeft() + x;
            child.layout(left, y, left + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
