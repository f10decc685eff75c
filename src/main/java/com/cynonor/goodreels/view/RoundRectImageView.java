/*
 * Always clips the image to a rounded rectangle over the whole view. The path is rebuilt each draw
 * from the current size, and the canvas is restored afterwards so the clip doesn't reach later
 * drawing.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A cover image clipped to a rounded rectangle of RADIUS_DP corners.
 */
public class RoundRectImageView extends AppCompatImageView {

    private static final int RADIUS_DP = 4;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels from the system density; 4 dp is 11 px at density 2.75.
        radius = RADIUS_DP * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
