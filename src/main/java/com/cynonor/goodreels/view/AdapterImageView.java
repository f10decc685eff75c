/*
 * Clips the drawn image to a rounded rectangle the size of the view when a positive drawable
 * radius is set, and otherwise draws it as a plain image view. The border colour and width are
 * only stored here, and setting them triggers a redraw. Drawing the border is left to subclasses,
 * which read the protected defaults.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView base of BookImageView: the image is clipped to the drawable radius; the border colour
 * and width are kept here for the subclass, which draws the border itself.
 */
public class AdapterImageView extends AppCompatImageView {
    // Defaults the subclass reads: border colour, border width and the top inset of its marks.
    protected int defaultBorderColor = Color.BLACK;
    protected float defaultBorderWidth;
    protected int markTopInset;

    /**
     * Field initialisers run in order, so borderColor starts as BLACK and borderWidth as 0,
     * because defaultBorderWidth is still 0 at this point; later changes to the defaults don't
     * reach these fields.
     */
    private int borderColor = defaultBorderColor;
    private float borderWidth = defaultBorderWidth;
    private float drawableRadius;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public AdapterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setDrawableRadius(float radius) {
        setDrawableRadiusNoInvalidate(radius);
        invalidate();
    }

    public void setDrawableRadius(int radius) {
        setDrawableRadius((float) radius);
    }

    /**
     * A negative radius is stored as 0, which turns clipping off; callers that will redraw anyway
     * can use this to skip an extra invalidate.
     */
    public void setDrawableRadiusNoInvalidate(float radius) {
        drawableRadius = Math.max(0, radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawableRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The clip path is rebuilt on every draw from the current size, so a resize needs no extra
        // handling; save and restoreToCount keep the clip from reaching later drawing on the same
        // canvas.
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, drawableRadius, drawableRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
