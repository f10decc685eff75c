/*
 * Resizes an activity's content view so that, while the visible window area hides more than a
 * quarter of the root view, the view shrinks to the visible height, and otherwise returns to its
 * first measured height. The constructor registers a global-layout listener on the first child of
 * android.R.id.content. Each layout pass records the original height once, then calls
 * possiblyResizeChildOfContent. That method compares getVisibleHeight with the last value it saw
 * and rewrites the shared layout params. assistActivity must run after the activity's content has
 * been set, because the constructor reads child 0 of the content frame.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    public View contentView;

    public int statusBarHeight;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    public int previousVisibleHeight;
    public Activity activity;
    public boolean firstLayout = true;
    /**
     * Captured on the first layout pass, before any resize, and used as the height to restore once
     * the screen is mostly visible again.
     */
    public int originalHeight;

    public FrameLayout.LayoutParams contentLayoutParams;

    public AndroidBug5497Workaround(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height","dimen","android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
        this.activity = activity;

        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if(firstLayout) {
                            originalHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        possiblyResizeChildOfContent();
                    }
                });
        // The listener reads these params only during later layout passes, after the constructor
        // has returned, so the field is set by then.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        // No reference is kept here; the instance stays alive only through the listener registered
        // on the view tree.
        new AndroidBug5497Workaround(activity);
    }

    public final int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public final void possiblyResizeChildOfContent() {
        int visibleHeight = getVisibleHeight();
        if(visibleHeight != previousVisibleHeight) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            // Example: root height 2000 and visible height 1200 give a difference of 800, which
            // exceeds 2000 / 4 = 500, so the content height becomes 1200.
            int heightDifference = usableHeightSansKeyboard - visibleHeight;
            // more than a quarter of the screen hidden: treat it as the soft keyboard being shown
            if(heightDifference > (usableHeightSansKeyboard / 4)) {
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                contentLayoutParams.height = originalHeight;
            }
            // requestLayout causes another layout pass, which calls back into this method; the
            // previousVisibleHeight check keeps that pass from resizing again when nothing has
            // changed.
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }
}
