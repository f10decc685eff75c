/*
 * Rebuilds the tabs from scratch on each bind and links tab and page changes in both directions.
 * It then moves both the tabs and the pager to the starting index.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * The episode-range tabs ("1 - 50", "51 - 100", ...) over the episode pages: one tab per label,
 * kept in step with the pager, starting on currentIndex.
 */
public class EpisodeTabView extends TabLayout {

    public EpisodeTabView(Context context) {
        super(context);
    }

    public EpisodeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(int currentIndex, ViewPager viewPager, List<String> labels) {
        // Dropping the old tab listeners first keeps a rebind from leaving an earlier pager's tab
        // listener attached.
        clearOnTabSelectedListeners();
        removeAllTabs();
        setTabMode(MODE_SCROLLABLE);
        if (labels != null) {
            for (String label : labels) {
                // false means adding does not select, so the only selection is the one made below.
                addTab(newTab().setText(label), false);
            }
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
            addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        }
        // An index outside the new tabs, or no labels at all, leaves no tab selected and the pager
        // where it was.
        if (currentIndex >= 0 && currentIndex < getTabCount()) {
            TabLayout.Tab tab = getTabAt(currentIndex);
            if (tab != null) {
                tab.select();
            }
            if (viewPager != null) {
                // Jumps without animation. The tab select above may already have moved the pager
                // through the tab listener.
                viewPager.setCurrentItem(currentIndex, false);
            }
        }
    }
}
