// Stand-in for pager2banner (com.to.aboomy, not served by the registry): a RelativeLayout around a
// ViewPager2 that turns to the next page every interval while auto-play is on (wrapping to the
// first page), and shows an optional Indicator. The app's files call it through the one-letter
// names of the library build they were written against; both sets are here.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {

    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private boolean autoPlay = true;
    private long interval = 3000L;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            if (!turning || adapter == null || adapter.getItemCount() <= 1) {
                turning = false;
                return;
            }
            // Going from the last page back to the first is one smooth scroll across every page in
            // between, unlike pager2banner's Banner, which loops without end.
            viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % adapter.getItemCount(), true);
            postDelayed(this, interval);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = viewPager2.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        onDataChanged();
    }

    public void setCurrentItem(int item) {
        viewPager2.setCurrentItem(item, false);
    }

    private void onDataChanged() {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (indicator != null) {
            indicator.a(count, viewPager2.getCurrentItem());
        }
        if (autoPlay) {
            startTurning();
        }
    }

    // ---- auto-play ----

    /** Auto-play on or off (off also stops turning). */
    public Banner a(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    /** Same as a(boolean). */
    public Banner f(boolean autoPlay) {
        return a(autoPlay);
    }

    /** The time between two turns, in ms. */
    public Banner a(long intervalMs) {
        this.interval = intervalMs;
        return this;
    }

    /** Same as a(long). */
    public Banner g(long intervalMs) {
        return a(intervalMs);
    }

    /** Whether auto-play is on. */
    public boolean d() {
        return autoPlay;
    }

    /** Starts turning (when auto-play is on). */
    public void q() {
        startTurning();
    }

    /** Stops turning. */
    public void r() {
        stopTurning();
    }

    private void startTurning() {
        stopTurning();
        if (!autoPlay) {
            return;
        }
        turning = true;
        postDelayed(turnTask, interval);
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    // ---- indicator ----

    /** Adds the indicator to this layout at its own params. */
    public Banner a(Indicator indicator) {
        return i(indicator, true);
    }

    /** Sets the indicator; attach adds its view to this layout, else it stays where it is. */
    public Banner i(Indicator indicator, boolean attach) {
        if (this.indicator != null && this.indicator.getView().getParent() == this) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            if (attach) {
                addView(indicator.getView(), indicator.getParams());
            }
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            indicator.a(adapter == null ? 0 : adapter.getItemCount(), viewPager2.getCurrentItem());
        }
        return this;
    }

    // ---- pager ----

    public Banner a(ViewPager2.OnPageChangeCallback callback) {
        viewPager2.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Same as a(OnPageChangeCallback). */
    public Banner l(ViewPager2.OnPageChangeCallback callback) {
        return a(callback);
    }

    /** Page orientation (ViewPager2.ORIENTATION_HORIZONTAL 0 / ORIENTATION_VERTICAL 1). */
    public Banner k(int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    /** The number of pages kept on each side of the current one. */
    public Banner j(int limit) {
        viewPager2.setOffscreenPageLimit(limit);
        return this;
    }

    /** Padding of the pages on the start and end sides, in px (the next page peeks in). */
    public Banner m(int start, int end) {
        View inner = viewPager2.getChildAt(0);
        if (inner instanceof RecyclerView) {
            inner.setPaddingRelative(start, 0, end, 0);
            ((RecyclerView) inner).setClipToPadding(false);
        }
        return this;
    }

    /** The duration of a page turn in ms: kept for the caller; ViewPager2 uses its own. */
    public Banner o(int durationMs) {
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startTurning();
        }
    }
}
