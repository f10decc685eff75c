/*
 * An image view that clips its drawing to a rectangle with separately sized rounded corners.
 * Corner sizes come from the RoundCornerImageView attributes, where a corner left at 0 takes the
 * shared radius. onLayout records the view's size, and onDraw builds the clip path from that size
 * before the image draws; when the size cannot hold the corners, the image is drawn unclipped. The
 * accessors only read and write the fields.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.LogUtils;

public class RoundRadiusView extends AppCompatImageView {

    /**
     * Pixel size cached in onLayout; it is 0 before the first layout, and with a height of 0
     * onDraw does not clip.
     */
    private float viewWidth;
    private float viewHeight;
    private int radius;
    /**
     * Stands for "unset": a corner whose value equals it takes the shared radius.
     */
    private int defaultRadius = 0;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public RoundRadiusView(@NonNull Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public RoundRadiusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public RoundRadiusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * With null attrs every lookup returns its default, so all five values come out 0.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        // getDimensionPixelOffset truncates the pixel value to an int.
        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcRadius,
                defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcLeftTopRadius,
                    defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcRightTopRadius,
                defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcRightBottomRadius,
                defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_rcLeftBottomRadius,
                defaultRadius);

        // A corner explicitly set to 0 cannot be told apart from an unset one, so it also takes
        // radius: rcRadius 8 px with only rcLeftTopRadius 4 px gives corners 4, 8, 8, 8.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }

        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }

        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }

        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }

        // Returns the array to the framework; no reads may follow.
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();

        LogUtils.d("width_ra: " + viewWidth);

        viewHeight = getHeight();            //得到imageview的高
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            //处理圆角
            int topWidthPx = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
            int topHeightPx = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
            //宽高不足以容纳圆角时不裁切
            if (viewWidth >= topWidthPx && viewHeight > topHeightPx) {
                //最终的裁切路径
                Path path = new Path();
                //左上
                path.moveTo(leftTopRadius, 0);
                //右上
                path.lineTo(viewWidth - rightTopRadius, 0);
                // Each corner is a quadratic curve whose control point is the corner itself,
                // joining the end of one straight edge to the start of the next as the path runs
                // clockwise from the top-left.
                path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
                //右下
                path.lineTo(viewWidth, viewHeight - rightBottomRadius);
                path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
                //左下
                path.lineTo(leftBottomRadius, viewHeight);
                path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
                //左上
                path.lineTo(0, leftTopRadius);
                path.quadTo(0, 0, leftTopRadius, 0);
                // The clip is set before super.onDraw so the image is drawn only inside the path.
                canvas.clipPath(path);
            }
            super.onDraw(canvas);
        } catch (Exception e) {
            // An exception from clipping or drawing is logged and the rest of this frame's drawing
            // is skipped.
            LogUtils.e(e.getMessage());
        }

    }


    public int getRadius() {
        return radius;
    }

    /**
     * radius is read only in initAttrs, so setting it later leaves the four corners unchanged.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getLeftTopRadius() {
        return leftTopRadius;
    }

    /**
     * Per-corner setters store the value for the next onDraw; they do not request a redraw.
     */
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    public int getRightTopRadius() {
        return rightTopRadius;
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
    }

    public int getRightBottomRadius() {
        return rightBottomRadius;
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
    }

    public int getLeftBottomRadius() {
        return leftBottomRadius;
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }


}
