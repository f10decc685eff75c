/*
 * Custom app bar that inflates the home app bar layout into itself through data binding as soon as
 * it is constructed, so every constructor leaves `binding` ready to use. It also registers an
 * offset-changed listener that logs each vertical offset reported while the bar scrolls.
 */
package com.cynonor.goodreels.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.LayoutHomeAppbarBinding;
import com.cynonor.goodreels.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

public class NRAppBarLayout extends AppBarLayout {

    /**
     * Set during construction by initView, so it is non-null for the whole life of the view;
     * callers reach the inflated child views through it.
     */
    public LayoutHomeAppbarBinding binding;

    public NRAppBarLayout(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    public NRAppBarLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NRAppBarLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this view (last argument true) makes the inflated layout a direct child of
        // the app bar.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_home_appbar, this, true);
        // difY is the app bar's vertical offset; it is 0 when fully expanded and grows more
        // negative as the bar collapses.
        addOnOffsetChangedListener((appBarLayout, difY) -> {
            LogUtils.d("difY: " + difY);
            appBarLayout.getTotalScrollRange();
        });

    }

    public void setCustomContent(String disMdId) {

    }

}
