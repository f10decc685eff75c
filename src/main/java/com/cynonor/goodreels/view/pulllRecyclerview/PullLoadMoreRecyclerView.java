/*
 * Owns a vertical LinearLayout whose fixed child is a SmartRefreshLayout around a GnRecyclerView,
 * and a rank title can be inserted above it. The refresh layout's pull and load-more callbacks set
 * isRefreshing or isLoadingMore and then call the listener. The list's own scroll listener
 * triggers load-more when it reaches the bottom. The caller must end each operation with
 * stopRefreshing, setPullLoadMoreCompleted or loadMoreEnd, because the flags stay set until then
 * and block any further automatic load-more.
 */
package com.cynonor.goodreels.view.pulllRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cynonor.goodreels.model.LabelConfigs;
import com.cynonor.goodreels.view.GnRecyclerView;
import com.cynonor.goodreels.view.MyFooterView;
import com.cynonor.goodreels.view.RefreshHeaderView;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankColumnTitleComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

/**
 * A list with pull-to-refresh and load-more: layoutAll stacks an optional rank title over a
 * SmartRefreshLayout that holds the RecyclerView. Load-more starts when the list is scrolled to
 * its last item while there is more (setHasMore) and nothing is loading; the listener's onRefresh
 * / onLoadMore run the requests, and setPullLoadMoreCompleted / completeLoad end either spinner.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();

        // Each scroll step of the list (dy in px).
        default void onScrolled(int dy) {
        }

        // The first visible position after a scroll step (linear layouts only).
        default void onScrollPosition(int position) {
        }
    }

    private final LinearLayout layoutAll;
    private final SmartRefreshLayout refreshLayout;
    private final GnRecyclerView recyclerView;
    private PullLoadMoreListener listener;
    private BookStoreRankColumnTitleComponent rankTitleView;
    /**
     * Starts true, so the first scroll to the bottom can load more before any setHasMore call.
     */
    private boolean hasMore = true;
    private boolean pullRefreshEnable = true;
    /**
     * isRefreshing and isLoadingMore are set only by the refresh layout's callbacks and cleared
     * only by the completion methods. While either is set, scrolling cannot start another
     * load-more.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;

    public PullLoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutAll = new LinearLayout(context);
        layoutAll.setOrientation(LinearLayout.VERTICAL);
        addView(layoutAll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(context);
        // A height of 0 with weight 1 lets the refresh layout take whatever height the rank title
        // leaves.
        layoutAll.addView(refreshLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        recyclerView = new GnRecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new RefreshHeaderView(context));
        refreshLayout.setRefreshFooter(new MyFooterView(context));
        refreshLayout.setOnRefreshListener(layout -> {
            // Set before the listener runs, so a scroll step during the request already sees a
            // refresh in progress.
            isRefreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            isLoadingMore = true;
            if (listener != null) {
                listener.onLoadMore();
            }
        });

        // A vertical linear layout is the default until a caller switches to a grid, a staggered
        // grid or a manager of its own.
        setLinearLayout();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (listener != null) {
                    listener.onScrolled(dy);
                    // GridLayoutManager extends LinearLayoutManager, so grids report a first
                    // visible position too; staggered grids do not.
                    if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                        listener.onScrollPosition(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
                    }
                }
                // Load-more starts only on a downward step that reaches the end. For example, a
                // step with dy 30 that leaves canScrollVertically(1) false calls autoLoadMore,
                // provided hasMore is true and nothing is running. That leads to the load-more
                // callback, and once it has set isLoadingMore the following steps do not repeat
                // the call. Upward steps, and lists too short to scroll, never trigger it here.
                if (dy > 0 && hasMore && !isRefreshing && !isLoadingMore && !rv.canScrollVertically(1)) {
                    refreshLayout.autoLoadMore();
                }
            }
        });
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getLayoutAll() {
        return layoutAll;
    }

    public void initLayout() {
        // Resets the layout manager to the default vertical list. Item decorations added earlier
        // stay on the RecyclerView.
        setLinearLayout();
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false));
    }

    public void setStaggeredGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setRefreshMultiPurposeListener(SimpleMultiPurposeListener multiPurposeListener) {
        refreshLayout.setOnMultiPurposeListener(multiPurposeListener);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Keeps the scroll trigger and the footer's no-more-data state in step. Setting hasMore
        // back to true lets both load again.
        refreshLayout.setNoMoreData(!hasMore);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        refreshLayout.setEnableRefresh(enable);
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    /** Shows (and runs, through the listener) a refresh, or ends one. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refreshLayout.autoRefresh();
        } else {
            stopRefreshing();
        }
    }

    public void stopRefreshing() {
        isRefreshing = false;
        refreshLayout.finishRefresh();
    }

    public void completeRefresh() {
        stopRefreshing();
    }

    /** Ends a running refresh and a running load-more. */
    public void setPullLoadMoreCompleted() {
        stopRefreshing();
        // Clearing isLoadingMore is what lets the next scroll to the bottom start another
        // load-more.
        isLoadingMore = false;
        refreshLayout.finishLoadMore();
    }

    public void completeLoad() {
        setPullLoadMoreCompleted();
    }

    /** Ends a load-more that found no more data. */
    public void loadMoreEnd() {
        isLoadingMore = false;
        refreshLayout.finishLoadMore();
        // setHasMore(false) also turns on the footer's no-more-data state, so neither the scroll
        // trigger nor the footer loads again until setHasMore(true).
        setHasMore(false);
    }

    /** A list that was replaced shows from its top, and the refresh spinner ends. */
    public void refreshLayoutSmart() {
        scrollToTop();
        stopRefreshing();
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /** The list's vertical scroll offset in pixels. */
    public float getOffsetY() {
        return recyclerView.computeVerticalScrollOffset();
    }

    /** Puts the rank title above the list (once) and binds its labels. */
    public void addRankTitleView(BookStoreRankColumnTitleComponent titleView, List<LabelConfigs> labels, int rankType) {
        if (titleView == null) {
            return;
        }
        // A view can have only one parent, so the title is detached from any other parent before
        // it is added at index 0, above the refresh layout. If it is already in this layout it
        // stays where it is, and only its labels are bound again.
        if (layoutAll.indexOfChild(titleView) == -1) {
            if (titleView.getParent() instanceof ViewGroup) {
                ((ViewGroup) titleView.getParent()).removeView(titleView);
            }
            layoutAll.addView(titleView, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Remembered so that isHeaderShown checks the last title passed in.
        rankTitleView = titleView;
        titleView.bindLabels(labels, rankType);
    }

    public boolean isHeaderShown() {
        // True only when a title has been added, is still a child of layoutAll and is visible.
        // Removing or hiding it from outside makes this false.
        return rankTitleView != null && layoutAll.indexOfChild(rankTitleView) != -1
                && rankTitleView.getVisibility() == VISIBLE;
    }
}
