/*
 * FrameLayout wrapper that inflates a data-bound layout holding two tab bars, systemTabLayout and
 * customTabLayout, and routes queries to one of them by tabType. The constructor reads the
 * selected colour, unselected colour and tabMode from the GnTabLayoutStyle attributes, then calls
 * initLayout. initLayout inflates the binding first because the later steps use it. With tabType 1
 * or 2 the custom bar is queried; any other value, including the default 0, uses the system bar.
 * Only tabType 2 lets a dot on the selected tab be shown or hidden.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewCustomTabBinding;
import com.cynonor.goodreels.utils.DeviceUtils;

public class GnTabLayout extends FrameLayout {
    public ViewCustomTabBinding binding;

    public TabItemOnClickListener tabItemOnClickListener;

    public int tabMode;
    public int selectedColor = 0xFF18050F;
    public int unselectedColor = 0xFF18050F;
    /**
     * Not assigned inside this class; it stays 0 unless set from outside, which routes queries to
     * systemTabLayout.
     */
    public int tabType;

    public GnTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public GnTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GnTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passes defStyleAttr so a theme attribute given by the caller can supply default values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GnTabLayoutStyle, defStyleAttr, 0);
        if (typedArray != null) {
            // 选择颜色
            selectedColor = typedArray.getColor(R.styleable.GnTabLayoutStyle_gnTabSelectedColor, 0xFF18050F);
            // 未选择颜色
            unselectedColor = typedArray.getColor(R.styleable.GnTabLayoutStyle_gnTabUnselectedColor, 0xFF18050F);
            // 0 is TabLayout.MODE_SCROLLABLE; only MODE_FIXED triggers the changes in
            // initFixedTabMode.
            tabMode = typedArray.getInt(R.styleable.GnTabLayoutStyle_gnTabMode, 0);
            typedArray.recycle();
        }
        // Runs after the attributes are read, because initFixedTabMode depends on tabMode.
        initLayout();
    }


    public interface TabItemOnClickListener {

    }

    public void initLayout() {
        // 视图初始化
        initBind();
        // Must follow initBind, because it dereferences binding.
        initFixedTabMode();
        initIndicators();
        initDividers();
    }

    public final void initDividers() {

    }

    public final void initIndicators() {

    }

    public final void initBind() {
        // attachToRoot is true, so the inflated views are added as children of this view before
        // the binding is returned.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_custom_tab, this, true);
    }

    public void initFixedTabMode() {
        if (tabMode == TabLayout.MODE_FIXED) {
            // Stretches the custom bar to the screen width reported by DeviceUtils and uses fill
            // gravity, so the fixed tabs spread across the whole width.
            binding.customTabLayout.getLayoutParams().width = DeviceUtils.getWidthReturnInt();
            binding.customTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            binding.customTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    public int getSelectedTabPosition() {
        if (tabType != 1 && tabType != 2) {
            return binding.systemTabLayout.getSelectedTabPosition();
        } else {
            return binding.customTabLayout.getSelectedTabPosition();
        }
    }

    /**
     * state is a View visibility value such as VISIBLE or GONE, applied to tab_dot inside the
     * selected tab's custom view. Nothing happens when tabType is not 2, no tab is selected, or
     * the tab has no custom view.
     */
    public void setDotVisibility(int state) {
        int index = getSelectedTabPosition();
        // Skips the case where no tab is selected, which TabLayout reports as -1.
        if (index >= 0) {
            if (tabType == 2) {
                TabLayout.Tab tab = binding.customTabLayout.getTabAt(index);
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        view.findViewById(R.id.tab_dot).setVisibility(state);
                    }
                }
            }
        }
    }

    public void setTabItemOnClickListener(TabItemOnClickListener tabItemOnClickListener) {
        // Only stores the listener; the interface declares no methods.
        this.tabItemOnClickListener = tabItemOnClickListener;
    }
}
