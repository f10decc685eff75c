/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation. The
 * animation stays at its first frame while the user drags, loops while refreshing and stops when
 * the refresh finishes. The layout reference is captured in onStartAnimator and then used by
 * onMoving to avoid resetting the frame mid-refresh. Several other header callbacks are left
 * empty.
 */
package com.cynonor.goodreels.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RefreshHeaderView extends FrameLayout implements RefreshHeader {

    public LottieAnimationView lottieView;

    public RefreshLayout refreshLayout;

    public RefreshHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root places the Lottie layout directly inside this FrameLayout.
        View view = View.inflate(context, R.layout.view_refresh_lottie_layout, this);
        lottieView = view.findViewById(R.id.ivRefresh_head);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide in with the content rather than stay fixed behind it.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint({"RestrictedApi", "Range"})
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Before the first refresh, refreshLayout is still null, so every drag resets the frame.
        // Once it is captured, moves during Refreshing leave the looping animation untouched.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) return;
        lottieView.setProgress(0.0F);

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        refreshLayout = layout;
        // loop until onFinish
        lottieView.setRepeatCount(-1);
        lottieView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Clearing the repeat count before cancelling ends the loop set in onStartAnimator.
        // Returning 0 asks the layout to close with no extra delay.
        lottieView.setRepeatCount(0);
        lottieView.cancelAnimation();
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
