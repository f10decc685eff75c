/*
 * Static helpers that build and start animations on the given view. The property animators are
 * returned already running so the caller can cancel them. The shake is a view animation that ends
 * by itself.
 */
package com.cynonor.goodreels.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Small view animations shared by dialogs and unlock views.
 */
public class AnimatorUtils {

    /**
     * Breathing scale: 1 -> (scaleX, scaleY) -> 1 over duration, repeated repeatCount times
     * (-1 repeats forever).
     */
    public static ObjectAnimator setScaleAnimator(View view, long duration, int repeatCount, float scaleX, float scaleY) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scaleX, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scaleY, 1f));
        animator.setDuration(duration);
        // Any negative count maps to INFINITE; 0 plays the pulse once and n plays it n + 1 times.
        animator.setRepeatCount(repeatCount < 0 ? ValueAnimator.INFINITE : repeatCount);
        animator.start();
        return animator;
    }

    /**
     * Short horizontal shake of the view.
     */
    public static void transAnimation(View view) {
        // CycleInterpolator(3) swings the x offset between -6dp and 6dp three times within 400 ms
        // and ends at 0, where it began.
        TranslateAnimation animation = new TranslateAnimation(0, DimensionPixelUtil.dip2px(view.getContext(), 6), 0, 0);
        animation.setInterpolator(new CycleInterpolator(3));
        animation.setDuration(400);
        view.startAnimation(animation);
    }

    /**
     * Endless gentle float up and back over duration.
     */
    public static ObjectAnimator setTransAnimator(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                0f, -DimensionPixelUtil.dip2px(view.getContext(), 4), 0f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    /**
     * Endless shake: the view rocks by +-degrees while scaling from scaleFrom to scaleTo and back,
     * once per duration.
     */
    public static ObjectAnimator setShakeAnimator(View view, float scaleFrom, float scaleTo, float degrees, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleFrom, scaleTo, scaleFrom),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleFrom, scaleTo, scaleFrom),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, -degrees, degrees, -degrees, degrees, 0f));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
