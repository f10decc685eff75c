// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served by the registry): a
// pull-to-refresh frame. Dragging the content down past the header's height and releasing starts a
// refresh; finishRefresh puts it back. Load-more is started by the host (autoLoadMore) and ended
// with finishLoadMore. The header and footer get the callbacks of RefreshInternal.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Unlike the library, a pull here stops hard at twice the header height, while the library's
 * default limit is 2.5 times. Finishing goes straight from Refreshing or Loading to None, so
 * headers, footers and listeners never see the library's RefreshFinish and LoadFinish states in
 * between.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final RefreshKernel kernel = new RefreshKernel() { };
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiListener;
    private float downY;
    private boolean dragging;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        header.getView().setVisibility(INVISIBLE);
        header.onInitialized(kernel, headerHeight(), headerHeight() * 2);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.getView().setVisibility(GONE);
        footer.onInitialized(kernel, footer.getView().getHeight(), footer.getView().getHeight());
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as if the user had pulled and released. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts a load-more; refused while busy, disabled or out of data. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.Loading);
        if (footer != null) {
            // The footer is drawn over the bottom of the content, which does not move, while the
            // library slides the content up by the footer's height for a Translate footer.
            footer.getView().setVisibility(VISIBLE);
            footer.onStartAnimator(this, footer.getView().getHeight(), footer.getView().getHeight());
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            int delay = header == null ? 0 : header.onFinish(this, true);
            postDelayed(() -> {
                animateTo(0);
                setState(RefreshState.None);
            }, Math.max(0, delay));
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            int delay = footer == null ? 0 : footer.onFinish(this, true);
            postDelayed(() -> {
                if (footer != null) {
                    footer.getView().setVisibility(GONE);
                }
                setState(RefreshState.None);
            }, Math.max(0, delay));
        }
        return this;
    }

    private int headerHeight() {
        if (header == null) {
            return 0;
        }
        View v = header.getView();
        if (v.getHeight() > 0) {
            return v.getHeight();
        }
        v.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        notifyState(header, old, newState);
        notifyState(footer, old, newState);
        if (multiListener != null) {
            multiListener.onStateChanged(this, old, newState);
        }
    }

    private void notifyState(RefreshInternal internal, RefreshState old, RefreshState newState) {
        if (internal != null) {
            internal.onStateChanged(this, old, newState);
        }
    }

    private void moveTo(int y, boolean isDragging) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        if (header != null) {
            int h = headerHeight();
            View hv = header.getView();
            hv.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            hv.setTranslationY(y - h);
            header.onMoving(isDragging, h == 0 ? 0f : (float) y / h, y, h, h * 2);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue(), false));
        animator.start();
    }

    private void startRefresh() {
        int h = headerHeight();
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onReleased(this, h, h * 2);
            header.onStartAnimator(this, h, h * 2);
        }
        animateTo(h);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private boolean canPull() {
        View content = content();
        return enableRefresh && header != null && state == RefreshState.None
                && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int h = headerHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int y = (int) Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                moveTo(Math.min(y, h * 2), true);
                setState(y == 0 ? RefreshState.None : y >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else {
                    animateTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
