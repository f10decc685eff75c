/*
 * Drives a repeating ValueAnimator from 0 to 1 and draws a centred bar whose width grows and whose
 * alpha falls with that value. startAnim and stopAnim own the animator. While it is null nothing
 * is drawn, and detaching from the window stops it.
 */
package com.cynonor.goodreels.view.animatorView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The player's buffering bar: a line that grows from the centre to the full width while fading
 * out, repeated until stopAnim.
 */
public class DouyinLoadingBarView extends View {

    private static final long DURATION_MS = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public DouyinLoadingBarView(Context context) {
        this(context, null);
    }

    public DouyinLoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startAnim() {
        // A running animation is left alone, so repeated calls neither restart it nor stack
        // animators.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        // Each repeat starts again from 0, so every 500 ms the bar jumps back to a thin, opaque
        // line.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting progress and redrawing makes the bar vanish at once.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        // Example: width 400 and progress 0.5 give a bar from 100 to 300 at alpha 127; at progress
        // 1 the bar is full width and fully transparent.
        float half = getWidth() / 2f * progress;
        paint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }
}
