/*
 * Wraps a TabLayout whose tabs use a custom view holding two labels: one is shown when the tab is
 * selected and the other when it is not. The constructor reads the two text colors from the
 * GnTabLayoutStyle attributes, inflates the layout and registers a selection listener. Callers
 * should first call setTabViewPager so the TabLayout creates its tabs, then setTabTitles to attach
 * the custom views and tag each one with its index. On selection, the listener restyles the tab
 * through updateTabStyle and passes the tagged index to TabItemOnClickListener.
 */
package com.cynonor.goodreels.view.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewShelfContainerTabLayoutBinding;
import com.cynonor.goodreels.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShelfContainerTabView extends FrameLayout {

    private ViewShelfContainerTabLayoutBinding binding;
    private int selectedColor;
    private int unselectedColor;
    private TabItemOnClickListener tabItemClickListener;

    public ShelfContainerTabView(Context context) {
        this(context, null);
    }

    public ShelfContainerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfContainerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These starting values remain only if no TypedArray is obtained; otherwise both are read
        // from the styled attributes below.
        selectedColor = -15203057;
        unselectedColor = -15203057;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GnTabLayoutStyle, defStyleAttr, 0);
        if (typedArray != null) {
            // When an attribute is not set, the matching color resource is used as the fallback.
            selectedColor = typedArray.getColor(R.styleable.GnTabLayoutStyle_gnTabSelectedColor,
                    context.getResources().getColor(R.color.color_100_FE3355));
            unselectedColor = typedArray.getColor(R.styleable.GnTabLayoutStyle_gnTabUnselectedColor,
                    context.getResources().getColor(R.color.color_100_222222));
            typedArray.recycle();
        }
        initViews();
    }

    protected void initViews() {
        // Inflation must come first because bindTabListener reads binding.customTabLayout.
        inflateBinding();
        bindTabListener();
    }


    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_shelf_container_tab_layout, this,true);
    }


    private void bindTabListener() {
        binding.customTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    // A null tab is still passed to the tracking helper, but it gets no styling
                    // and no callback.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                View customView = tab.getCustomView();
                updateTabStyle(1, customView);
                if (tabItemClickListener != null && customView != null) {
                    Object tag = customView.getTag();
                    // The Integer tag comes from setTabTitles. Tabs without a custom view or tag
                    // are restyled but not reported to the listener.
                    if (tag != null && tag instanceof Integer) {
                        int index = (Integer) tag;
                        tabItemClickListener.onTabItemClick(index);
                    }

                }

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // Passing 0 switches the tab back to the unselected label.
                updateTabStyle(0, tab.getCustomView());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setTabViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        // The tabs are created from the pager's adapter, so this must run before setTabTitles,
        // which looks them up by index.
        binding.customTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Ignores a null or empty list. It walks only as many indexes as there are titles, skips
     * indexes that have no tab, and leaves any extra tabs untouched. It styles the tabs but does
     * not select one. For example, targetIndex 1 with three titles shows tab 1 in the selected
     * style and tabs 0 and 2 in the unselected style.
     */
    public void setTabTitles(int targetIndex, List<String> titles) {
        if (ListUtils.isEmpty(titles)) {
            return;
        }

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab itemTab = binding.customTabLayout.getTabAt(i);
            if (itemTab != null) {
                // Each call replaces the tab's custom view, so earlier styling on it is dropped.
                itemTab.setCustomView(R.layout.view_shelf_top_tab_layout);
                View tabCustomView = itemTab.getCustomView();
                if (tabCustomView != null) {
                    tabCustomView.setTag(i);
                    TextView selectView = tabCustomView.findViewById(R.id.tab_shelf_name_select);
                    TextView unSelectView = tabCustomView.findViewById(R.id.tab_shelf_name);
                    // Both labels get the same text, so switching between selected and unselected
                    // changes only which label is visible and its color.
                    selectView.setText(titles.get(i));
                    unSelectView.setText(titles.get(i));
                    if (targetIndex == i) {
                        updateTabStyle(1, tabCustomView);
                    } else {
                        updateTabStyle(0, tabCustomView);
                    }
                }
            }
        }
    }

    /**
     * A type of 1 gives the selected style and any other value the unselected one; a null view is
     * ignored. INVISIBLE keeps the hidden label's space, so the swap does not shift the layout.
     */
    public void updateTabStyle(int type, View customView) {
        if (customView != null) {
            TextView selectView = customView.findViewById(R.id.tab_shelf_name_select);
            TextView unSelectView = customView.findViewById(R.id.tab_shelf_name);
            if (type == 1) {
                selectView.setTextColor(selectedColor);
                selectView.setVisibility(VISIBLE);
                unSelectView.setVisibility(INVISIBLE);
            } else {
                unSelectView.setTextColor(unselectedColor);
                selectView.setVisibility(INVISIBLE);
                unSelectView.setVisibility(VISIBLE);
            }
        }
    }

    public void setTabItemOnClickListener(TabItemOnClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
    }

    public interface TabItemOnClickListener {
        void onTabItemClick(int index);
    }

}
