/*
 * Clips an image view to a rounded rectangle whose four corners can each have their own radius.
 * init reads a general radius and per-corner radii from attributes. Any corner left at
 * defaultRadius takes the general radius. onLayout stores the view size, and onDraw uses it to
 * build the clip path before the image is drawn.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cynonor.goodreels.R;

public class BookRoundRadiusView extends AppCompatImageView {

    public int radius;
    /**
     * 0 is both the attribute fallback and the "not set" marker in init. A corner set to 0 on
     * purpose cannot be told apart, so it takes the general radius.
     */
    public int defaultRadius = 0;
    public int leftTopRadius, leftBottomRadius, rightTopRadius, rightBottomRadius;
    /**
     * Filled in onLayout; both are 0 before the first layout.
     */
    public float viewWidth, viewHeight;

    public BookRoundRadiusView(Context context) {
        // Each constructor chains to the three-argument one, which runs init, and then runs init
        // again with the same arguments. The result is the same values.
        this(context, null);
        init(context, null);
    }

    public BookRoundRadiusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public BookRoundRadiusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public int getLeftBottomRadius() {
        return this.leftBottomRadius;
    }

    public int getLeftTopRadius() {
        return this.leftTopRadius;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getRightBottomRadius() {
        return this.rightBottomRadius;
    }

    public int getRightTopRadius() {
        return this.rightTopRadius;
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        this.radius = typeArr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcRadius, defaultRadius);
        this.leftTopRadius = typeArr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcLeftTopRadius, defaultRadius);
        this.rightTopRadius = typeArr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcRightTopRadius, defaultRadius);
        this.rightBottomRadius = typeArr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcRightBottomRadius, defaultRadius);
        this.leftBottomRadius = typeArr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcLeftBottomRadius, defaultRadius);
        // For example, rcRadius 8px with only rcLeftTopRadius 4px gives a left-top radius of 4 and
        // 8 for the other three corners.
        if (this.defaultRadius == this.leftTopRadius) {
            this.leftTopRadius = this.radius;
        }
        if (this.defaultRadius == this.rightTopRadius) {
            this.rightTopRadius = this.radius;
        }
        if (this.defaultRadius == this.rightBottomRadius) {
            this.rightBottomRadius = this.radius;
        }
        if (this.defaultRadius == this.leftBottomRadius) {
            this.leftBottomRadius = this.radius;
        }
        typeArr.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // i is the widest pair of radii across the view's width, and j is the tallest pair
            // down its height. The clip is applied only if both fit.
            int i = Math.max(this.leftTopRadius, this.leftBottomRadius) + Math.max(this.rightTopRadius, this.rightBottomRadius);
            int j = Math.max(this.leftTopRadius, this.rightTopRadius) + Math.max(this.leftBottomRadius, this.rightBottomRadius);
            // Width allows equality but height does not. With every radius 10 and a 20 by 20 view,
            // i and j are both 20, the height test fails, and the image is drawn unclipped.
            if (viewWidth >= i && viewHeight > j) {
                Path localPath = new Path();
                // Traces the outline clockwise from the top edge. Each corner is a quadratic curve
                // whose control point is the sharp corner.
                localPath.moveTo(this.leftTopRadius, 0.0f);
                localPath.lineTo(this.viewWidth - this.rightTopRadius, 0.0f);
                localPath.quadTo(this.viewWidth, 0.0f, this.viewWidth, this.rightTopRadius);
                localPath.lineTo(this.viewWidth, this.viewHeight - this.rightBottomRadius);
                localPath.quadTo(this.viewWidth, this.viewHeight, this.viewWidth - this.rightBottomRadius, this.viewHeight);
                localPath.lineTo(this.leftBottomRadius, this.viewHeight);
                localPath.quadTo(0.0f, this.viewHeight, 0.0f, this.viewHeight - this.leftBottomRadius);
                localPath.lineTo(0.0f, this.leftTopRadius);
                localPath.quadTo(0.0f, 0.0f, this.leftTopRadius, 0.0f);
                canvas.clipPath(localPath);
            }
            // Draws the image inside the clip. Any exception from clipping or drawing is caught,
            // and the frame then stops.
            super.onDraw(canvas);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caches the laid-out size for onDraw.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }


    public void setLeftBottomRadius(int radius) {
        // The setters only store values and do not redraw, so changes show at the next draw. The
        // fallback to the general radius happens only in init.
        this.leftBottomRadius = radius;
    }


    public void setLeftTopRadius(int radius) {
        this.leftTopRadius = radius;
    }


    public void setRadius(int radius) {
        this.radius = radius;
    }


    public void setRightBottomRadius(int radius) {
        this.rightBottomRadius = radius;
    }


    public void setRightTopRadius(int radius) {
        this.rightTopRadius = radius;
    }

}
