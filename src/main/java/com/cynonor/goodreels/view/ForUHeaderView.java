/*
 * Acts as a SmartRefreshLayout header that plays a Lottie loading animation and reports pull
 * distance and the end of a refresh to an optional RefreshListener. The refresh layout drives it
 * through the RefreshHeader callbacks. onMoving keeps the animation at its first frame while the
 * user pulls, onStartAnimator stores the layout and loops the animation, and onFinish stops it.
 * onStateChanged reports the return to the idle state. The layout reference is captured only in
 * onStartAnimator, so until the first refresh starts onMoving always resets progress.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * @Description: 下拉刷新header
 */
public class ForUHeaderView extends FrameLayout implements RefreshHeader {

    private RefreshLayout refreshLayout;
    private LottieAnimationView loadingView;
    private RefreshListener refreshListener;

    public ForUHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ForUHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForUHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(context, R.layout.view_foru_header, this);
        loadingView = rootView.findViewById(R.id.loading);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content during the pull.
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Resetting progress during a refresh would jump the looping animation back to its first
        // frame, so the reset is skipped in that state.
        if (refreshLayout == null || refreshLayout.getState() != RefreshState.Refreshing) {
            loadingView.setProgress(0);
        }
        LogUtils.d("XXXX====> onMoving offset = " + offset);
        // Offsets are forwarded only while the finger is still dragging and past 150 pixels, so
        // small pulls and the bounce back after release are not reported.
        if (refreshListener != null && isDragging && offset > 150) {
            refreshListener.onPullOffset(offset);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        LogUtils.d("XXXX====> onReleased height = " + height);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        LogUtils.d("XXXX====> onStartAnimator height = " + height);
        this.refreshLayout = refreshLayout;
        // Infinite repeat keeps the animation running for the whole refresh until onFinish sets
        // the count back to zero.
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingView.playAnimation();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        LogUtils.d("XXXX====> onAnimationEnd ");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        LogUtils.d("XXXX====> onFinish success = " + success);
        loadingView.setRepeatCount(0);
        loadingView.cancelAnimation();
        // The return value is how long the refresh layout waits for a finish animation; 0 lets it
        // close the header at once.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        LogUtils.d("XXXX====> onStateChanged oldState = " + oldState + ", newState = " + newState);

        // Only the change back to None is reported, always with false; the listener never receives
        // true from this view.
        if (newState == RefreshState.None) {
            if (refreshListener != null) {
                refreshListener.onRefreshStateChanged(false);
            }
        }
    }

    public void setListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface RefreshListener {
        /**
         * 监听下拉刷新拖动距离
         */
        void onPullOffset(int offset);

        void onRefreshStateChanged(boolean isRefresh);

    }
}
