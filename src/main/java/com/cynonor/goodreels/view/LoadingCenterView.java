/*
 * FrameLayout that inflates a data-bound loading layout and starts or stops the animation of its
 * loadingView. The binding is created in the constructor, so startAnimation and stopAnimation work
 * at any time after construction.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewLoadingCenterLayoutBinding;

/**
 * loading view center
 */
public class LoadingCenterView extends FrameLayout {

    public ViewLoadingCenterLayoutBinding binding;

    public LoadingCenterView(@NonNull Context context) {
        this(context, null, 0);
    }

    public LoadingCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBinding();
    }

    public void stopAnimation() {
        // Progress is reset to 0 before cancelAnimation() is called.
        binding.loadingView.setProgress(0);
        binding.loadingView.cancelAnimation();
    }

    public final void initBinding() {
        // attachToRoot is true, so the loading layout becomes this view's child and binding is
        // never null once construction finishes.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_loading_center_layout, this, true);
    }

    public void startAnimation() {
        // Each start begins from progress 0 before playAnimation() is called.
        binding.loadingView.setProgress(0);
        binding.loadingView.playAnimation();
    }
}
