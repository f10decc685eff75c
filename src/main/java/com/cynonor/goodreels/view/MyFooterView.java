/*
 * Load-more footer for SmartRefreshLayout that shows a Lottie animation inflated from
 * R.layout.lottie_view. While the footer is pulled and no refresh is running, onMoving holds the
 * animation on one fixed frame. onStartAnimator remembers the refresh layout and loops the
 * animation until onFinish stops it. Most other RefreshFooter callbacks are empty, and
 * getSpinnerStyle returns Translate.
 */
package com.cynonor.goodreels.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyFooterView extends FrameLayout implements RefreshFooter {
    public LottieAnimationView lottieView;

    /**
     * Null until onStartAnimator first runs; onMoving reads it to tell whether a load is in
     * progress.
     */
    public RefreshLayout refreshLayout;

    public MyFooterView(Context context) {
        this(context, null, 0);
    }

    public MyFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout and returns this view, so findViewById searches the new
        // children.
        View view = View.inflate(context, R.layout.lottie_view, this);
        lottieView = view.findViewById(R.id.ivRefresh);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        //决定 RefreshKernel 如何移动 View
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Before any load has started, or whenever the layout is not refreshing, the frame is
        // pinned at 70% of the animation whatever the drag distance. During a refresh, the looping
        // animation is left alone.
        if (refreshLayout == null || refreshLayout.getState() != RefreshState.Refreshing) {
            lottieView.setProgress(0.7f);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Stored before playback starts, so later onMoving calls can see that a refresh is
        // running.
        this.refreshLayout = refreshLayout;
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.playAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Clears the infinite repeat before cancelling. Returning 0 requests no extra time for a
        // finishing animation.
        lottieView.setRepeatCount(0);
        lottieView.cancelAnimation();
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false: this footer does not show a no-more-data state of its own.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
