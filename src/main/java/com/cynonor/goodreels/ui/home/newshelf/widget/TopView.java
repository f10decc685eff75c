/*
 * Builds the header rows in code. The normal row starts in shorts form (ShortTabView and a search
 * icon), and setupTabs switches it to shelf form (TabLayout and an edit icon). switchMode swaps
 * the normal and edit rows; allSelected mirrors the select-all text and is reset on every switch.
 * All taps and tab events go out through one TopViewListener whose methods, except
 * onEnterEditClicked, have empty defaults, so a page only implements what it uses.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodreels.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Header of the shorts and shelf pages. The normal row holds the short tabs (shorts page) or a tab
 * strip bound to a ViewPager (shelf page) and an action icon at the end (search on shorts, edit on
 * the shelf); the edit row holds a select-all toggle and a cancel button.
 */
public class TopView extends FrameLayout {
    private final ShortTabView shortTabView;
    private final TabLayout tabLayout;
    private final ImageView actionIcon;
    private final LinearLayout normalRow;
    private final LinearLayout editRow;
    private final TextView selectAll;
    private TopViewListener listener;
    private boolean allSelected;

    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalRow = new LinearLayout(context);
        normalRow.setGravity(Gravity.CENTER_VERTICAL);
        shortTabView = new ShortTabView(context);
        tabLayout = new TabLayout(context);
        // The tab strip stays hidden until setupTabs; both tab views share the weighted slot, and
        // only one shows at a time.
        tabLayout.setVisibility(GONE);
        actionIcon = new ImageView(context);
        actionIcon.setImageResource(R.drawable.ic_search);
        normalRow.addView(shortTabView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        normalRow.addView(tabLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        normalRow.addView(actionIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(normalRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editRow = new LinearLayout(context);
        editRow.setGravity(Gravity.CENTER_VERTICAL);
        editRow.setVisibility(GONE);
        selectAll = new TextView(context);
        selectAll.setText(R.string.str_select_all);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.str_cancel);
        editRow.addView(selectAll, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editRow.addView(cancel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The same callback fires whichever icon is showing, search or edit.
        actionIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEnterEditClicked();
            }
        });
        selectAll.setOnClickListener(v -> {
            // Toggled here directly; onEditStateChanged receives the new select-all value, for
            // example true after the first tap.
            allSelected = !allSelected;
            selectAll.setSelected(allSelected);
            if (listener != null) {
                listener.onEditStateChanged(allSelected);
            }
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExitEditClicked();
            }
        });
    }

    public ShortTabView getShortTabView() {
        return shortTabView;
    }

    public void setTopViewListener(TopViewListener listener) {
        this.listener = listener;
    }

    /** Shows the tab strip for viewPager with the given titles, the shelf's edit icon at the end. */
    public void setupTabs(int currentTabIndex, ViewPager viewPager, List<String> tabTitles) {
        // Without a pager nothing changes and the shorts form stays.
        if (viewPager == null) {
            return;
        }
        shortTabView.setVisibility(GONE);
        tabLayout.setVisibility(VISIBLE);
        actionIcon.setImageResource(R.drawable.ic_edit);
        // Clears earlier tabs, so a repeated call rebuilds the strip instead of appending to it.
        tabLayout.removeAllTabs();
        for (String title : tabTitles) {
            // Added unselected, so the only selection is the one made below for the requested
            // index.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        // getTabAt gives null for an index outside 0 to count-1, and then no tab is selected;
        // index 3 with three titles selects nothing.
        TabLayout.Tab current = tabLayout.getTabAt(currentTabIndex);
        if (current != null) {
            // Selected before the tab listener below is added, so this first selection is not
            // reported to TopViewListener.
            current.select();
        }
        // Keeps the tab indicator in step with pager swipes; this code doesn't move the pager on a
        // tab tap, it only forwards the tab events below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) {
                    listener.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (listener != null) {
                    listener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (listener != null) {
                    listener.onTabReselected(tab);
                }
            }
        });
    }

    /** 0 shows the edit row (select-all cleared), any other value the normal row. */
    public void switchMode(int mode) {
        normalRow.setVisibility(mode == 0 ? GONE : VISIBLE);
        editRow.setVisibility(mode == 0 ? VISIBLE : GONE);
        // Clears both the flag and the selected look, so the next select-all tap always sends
        // true.
        allSelected = false;
        selectAll.setSelected(false);
    }

    public interface TopViewListener {
        /** The action icon at the end of the normal row was tapped. */
        void onEnterEditClicked();

        default void onEditStateChanged(boolean isEditMode) {
        }

        default void onExitEditClicked() {
        }

        default void onTabSelected(TabLayout.Tab tab) {
        }

        default void onTabUnselected(TabLayout.Tab tab) {
        }

        default void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
