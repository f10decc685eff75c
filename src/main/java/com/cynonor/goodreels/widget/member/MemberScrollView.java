/*
 * Detects the end of a scroll by polling. Every scroll change reschedules one delayed check, and
 * the check reports a stop only when scrollY has not moved since it was last sampled. Both
 * listener kinds are optional and independent, and a pending check is dropped when the view leaves
 * the window.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The member / recharge page scroller. It reports every scroll change and, once the position has
 * stayed put for STOP_CHECK_MS, a stop with the scrollY it stopped at.
 */
public class MemberScrollView extends NestedScrollView {

    private static final long STOP_CHECK_MS = 100;

    public interface OnScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollStateChanged(NestedScrollView view, int scrollY, boolean isStop);
    }

    /** Told only when the scroll stops. */
    public interface OnScrollStopListener {
        void onScrollStop();
    }

    private OnScrollListener scrollListener;
    private OnScrollStopListener stopListener;
    /**
     * -1 means no sample; it is reset after each reported stop.
     */
    private int lastCheckedY = -1;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // The view moved since the last sample, so it samples again after another
            // STOP_CHECK_MS instead of reporting.
            if (y != lastCheckedY) {
                lastCheckedY = y;
                postDelayed(this, STOP_CHECK_MS);
                return;
            }
            // If scrolling ends at 420, the check 100 ms later reads 420 again, and both listeners
            // hear of a stop at 420.
            lastCheckedY = -1;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(MemberScrollView.this, y, true);
            }
            if (stopListener != null) {
                stopListener.onScrollStop();
            }
        }
    };

    public MemberScrollView(Context context) {
        super(context);
    }

    public MemberScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The overload is picked by argument type. Setting one kind keeps the other, and both hear
     * each stop.
     */
    public void setOnScrollListener(OnScrollStopListener listener) {
        this.stopListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        // Removing first keeps a single pending check, so the stop fires 100 ms after the last
        // change, not after the first.
        removeCallbacks(stopCheck);
        lastCheckedY = t;
        postDelayed(stopCheck, STOP_CHECK_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps a queued check from calling listeners after detach.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }
}
