/*
 * Draws a circular progress ring inside the view's bounds, sweeping clockwise from the top by a
 * percentage. setProgress stores the value and invalidates the view so that onDraw redraws the
 * arc.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.R;

public class TaskProgressView extends View {

    public Paint paint;
    /**
     * A percentage where 0 draws nothing and 100 draws a full ring; nothing clamps it.
     */
    public float progress = 0;

    public TaskProgressView(Context context) {
        super(context);
        initPaint();
    }

    public TaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        // The stroke width; onDraw shrinks the radius by half of it.
        float progressSize = getResources().getDimensionPixelOffset(R.dimen.gn_dp_2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressSize);
        paint.setColor(Color.RED);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Subtracting half the stroke keeps the ring inside the bounds. For example, a 40×30 px
        // view with a 4 px stroke gives radius 15 − 2 = 13.
        float radius = Math.min(centerX, centerY) - getResources().getDimensionPixelOffset(R.dimen.gn_dp_2) / 2f;
        // The color is set on every draw, replacing the one chosen in initPaint.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_100_FAE8A0));
        RectF arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // For example, 25 gives 90 degrees. The −90 start angle begins the arc at the top.
        float sweepAngle = progress * 360 / 100;
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
