/*
 * Measures and places child views in rows that wrap when the next child would not fit in the
 * padded width. onMeasure clears the row list, measures each child, fills Line objects and closes
 * each row through finishLine, then sums the row heights for its own height. onLayout then walks
 * the same rows to position children in one of three modes: spread evenly, left-aligned or
 * right-aligned. The layout relies on this order, because positions come only from the rows and
 * widths computed in the latest measure pass.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TipFlowLayout extends ViewGroup {

    /**
     * 0 spreads each row's children evenly, 1 aligns them left, 2 aligns them right; any other
     * value positions nothing.
     */
    public int lineMode = 0;
    /**
     * Horizontal pixels between children in a row; lineSpacing below is the vertical gap between
     * rows.
     */
    public int itemSpacing = 25;
    public int lineSpacing = 45;


    /**
     * Completed rows in order, rebuilt on every measure pass and read by onLayout.
     */
    public List<Line> lines = new ArrayList<Line>();

    public Line currentLine;

    /**
     * Running sum of the current row's child widths, each counted with one itemSpacing after it.
     */
    public int currentLineWidth = 0;
    public int maxLines = Integer.MAX_VALUE;


    public TipFlowLayout(Context context) {
        this(context, null);
    }

    public TipFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attrs) {
        // The style values are read by raw index rather than by named styleable constants, so the
        // indexes must match the order of the TipFlowView declaration.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TipFlowView, 0, 0);
        if (array != null) {
            lineMode = array.getInt(1, 0);
            itemSpacing = array.getDimensionPixelSize(0, 25);
            lineSpacing = array.getDimensionPixelSize(3, 45);
            // An absent maxLines reads as Integer.MAX_VALUE, so the line count stays unlimited.
            maxLines = array.getInt(2, Integer.MAX_VALUE);
            array.recycle();
        }
    }

    public final void ensureCurrentLine() {
        if (currentLine == null) {
            currentLine = new Line(this);
        }
    }

    /**
     * Clears every row so a new measure pass starts from an empty first line.
     */
    public final void reset() {
        lines.clear();
        currentLine = new Line(this);
        currentLineWidth = 0;
    }

    public int getLineMode() {
        return lineMode;
    }

    public void setLineMode(int lineMode) {
        this.lineMode = lineMode;
    }

    /**
     * Closes the current row and starts a new one. Once maxLines rows exist it returns without
     * doing anything, so later children keep being added to a row that is never stored and are
     * never laid out.
     */
    public final void finishLine() {
        if (!ListUtils.isEmpty(lines)) {
            if (lines.size() >= maxLines) {
                return;
            }
        }

        if (currentLineWidth > 0) {
            // Removes the trailing spacing: children 100 and 60 wide with spacing 25 give 125 + 85
            // = 210, stored as 185.
            currentLine.setWidth(currentLineWidth - itemSpacing);
        }
        if (currentLine != null) {
            lines.add(currentLine);
        }

        currentLineWidth = 0;
        currentLine = new Line(this);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Row heights are read before each row is placed, and the next row starts one row height plus
     * lineSpacing further down.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingStart = getPaddingLeft();
        int lineTop = getPaddingTop();
        int olWidth = getMeasuredWidth() - paddingStart - getPaddingRight();

        for (Line line : lines) {
            int lineHeight = line.getHeight();
            line.layoutViews(lineMode, paddingStart, lineTop, olWidth, itemSpacing);
            lineTop += lineHeight + lineSpacing;
        }
    }

    /**
     * The width always comes from the spec. The height is the content height, resolved against the
     * height spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        reset();
        ensureCurrentLine();
        int childCount = getChildCount();
        //初始化宽高
        int selfHeightNeeded = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // An EXACTLY parent spec is passed on as AT_MOST, so children size themselves up to
            // the available space instead of being forced to fill it.
            child.measure(
                    MeasureSpec.makeMeasureSpec(selfWidth, wMode == MeasureSpec.EXACTLY
                            ? MeasureSpec.AT_MOST : wMode),
                    MeasureSpec.makeMeasureSpec(selfHeight, hMode == MeasureSpec.EXACTLY
                            ? MeasureSpec.AT_MOST : hMode)
            );
            int childWidth = child.getMeasuredWidth();
            // Wraps when adding this child would go past the content width; the running width
            // already includes spacing after each earlier child.
            if ((currentLineWidth + childWidth) > selfWidth) {
                finishLine();
            }
            currentLineWidth += (childWidth + itemSpacing);
            currentLine.setWidth(currentLineWidth);
            currentLine.addView(child);
        }

        // Stores the last, unfinished row. With no children this still adds one empty row of
        // height 0, so the total height is just the padding.
        if (currentLine != null && !lines.contains(currentLine)) {
            finishLine();
        }

        for (Line line : lines) {
            selfHeightNeeded += line.getHeight();
        }


        // Two rows of height 40 and 60 with lineSpacing 45 and no padding need 40 + 60 + 45 = 145.
        int totalHeight = selfHeightNeeded + (lines.size() - 1) * lineSpacing + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec));
    }


    /**
     * One row of children, with width as the sum of child widths plus inner spacing and height as
     * its tallest child; an empty row has height 0.
     */
    public static class Line {
        public List<View> views = new ArrayList<View>();
        public ViewGroup parent;
        public int width = 0;
        public int height;

        public Line(ViewGroup parent) {
            this.parent = parent;
        }

        public void addView(View child) {
            views.add(child);
            if (height < child.getMeasuredHeight()) {
                height = child.getMeasuredHeight();
            }
        }

        public int getHeight() {
            return height;
        }

        public void layoutViews(int mode, int lineStart,
                                int lineTop, int olWidth, int itemSpacing) {
            int currentLeft;
            int currentWidth;
            int mheight;
            switch (mode) {
                //均匀排布
                case 0:
                    int gapNeeded = (views.size() - 1) * itemSpacing;
                    // Shares all the free space equally among the n + 1 gaps before, between and
                    // after the children. With an olWidth of 500 and children 100 and 60 (row
                    // width 185, spacing 25): (25 + 500 - 185) / 3 = 113, so the children start at
                    // 113 and 326. In this mode children are top-aligned.
                    int averageGap = (gapNeeded + olWidth - width) / (views.size() + 1);

                    currentLeft = lineStart;
                    for (View child : views) {
                        currentLeft += averageGap;
                        child.layout(currentLeft, lineTop, currentLeft + child.getMeasuredWidth(),
                                lineTop + child.getMeasuredHeight());
                        currentLeft += child.getMeasuredWidth();
                    }
                    break;
                //左对齐
                case 1:
                    currentLeft = lineStart;
                    for (int j = 0; j < views.size(); j++) {
                        View child = views.get(j);
                        currentWidth = child.getMeasuredWidth();
                        // The offset centres the child within the line height.
                        mheight = lineTop + getVerticalOffset(parent, child, lineTop);
                        child.layout(
                                currentLeft,
                                mheight,
                                currentLeft + currentWidth,
                                mheight + child.getMeasuredHeight()
                        );
                        currentLeft += currentWidth + itemSpacing;
                    }
                    break;
                //右对齐
                case 2:
                    currentLeft = lineStart;
                    // The row starts so that it ends at the right edge: an olWidth of 500 and a
                    // row width of 185 give an offset of 315.
                    currentLeft += (olWidth - width);
                    if (views.size() > 0) {
                        // Iterates from the last child, so children appear in reverse order, with
                        // the last one added on the left.
                        for (int i = views.size() - 1; i >= 0; i--) {
                            mheight = lineTop + getVerticalOffset(parent, views.get(i), lineTop);
                            views.get(i).layout(
                                    currentLeft,
                                    mheight,
                                    currentLeft + views.get(i).getMeasuredWidth(),
                                    mheight + views.get(i).getMeasuredHeight()
                            );
                            currentLeft += (views.get(i).getMeasuredWidth() + itemSpacing);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Uses the row's tallest height, so a 50-pixel child in an 80-pixel row is pushed down (80
         * - 50) / 2 = 15.
         */
        public int getVerticalOffset(ViewGroup parent, View child, int lineTop) {
            if (parent == null || child == null) {
                return 0;
            }
            int childHeight = child.getMeasuredHeight();
            int containerHeight = height;
            // A child taller than the line gets no offset, never a negative one.
            if (containerHeight < childHeight) {
                return 0;
            }
            return (containerHeight - childHeight) / 2;
        }

        /**
         * Set while a row fills and again, without the trailing spacing, when finishLine closes
         * the row; mode 0 and mode 2 depend on this final value.
         */
        public void setWidth(int width) {
            this.width = width;
        }
    }
}
