/*
 * Builds its two rows in code inside a FrameLayout and keeps exactly one of them visible: the
 * normal row with a weighted TabLayout and the edit icon, or the edit row with select-all and
 * cancel. Taps go out through MyListContainerTopViewLister. The host gets the tab strip from
 * getTabLayout and drives the rows back with switchEditState and setAllSelectStatus. allSelected
 * mirrors the select-all text's selected state and is reset whenever the rows switch.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Header of the my-list container: its tab strip with an edit icon, and in edit mode a select-all
 * toggle and a cancel button.
 */
public class MyListContainerTopView extends FrameLayout {
    private final TabLayout tabLayout;
    private final ImageView imgEdit;
    private final LinearLayout normalRow;
    private final LinearLayout editRow;
    private final TextView selectAll;
    private boolean allSelected;
    private MyListContainerTopViewLister listener;

    public MyListContainerTopView(Context context) {
        this(context, null);
    }

    public MyListContainerTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalRow = new LinearLayout(context);
        normalRow.setGravity(Gravity.CENTER_VERTICAL);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        imgEdit = new ImageView(context);
        imgEdit.setImageResource(R.drawable.ic_edit);
        // Width 0 with weight 1 lets the tabs take all the space the edit icon leaves.
        normalRow.addView(tabLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        normalRow.addView(imgEdit, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(normalRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editRow = new LinearLayout(context);
        editRow.setGravity(Gravity.CENTER_VERTICAL);
        // The edit row starts hidden, so the view first shows the tabs.
        editRow.setVisibility(GONE);
        selectAll = new TextView(context);
        selectAll.setText(R.string.str_select_all);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.str_cancel);
        // Select-all takes the remaining width, which pushes cancel to the end of the row.
        editRow.addView(selectAll, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editRow.addView(cancel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        imgEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEnterEdit();
            }
        });
        selectAll.setOnClickListener(v -> {
            // The state is flipped before the listener runs, so it gets the new value: false
            // becomes true and onSelectAllChanged(true) is called.
            setAllSelectStatus(!allSelected);
            if (listener != null) {
                listener.onSelectAllChanged(allSelected);
            }
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExitEdit();
            }
        });
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setMyListContainerTopViewLister(MyListContainerTopViewLister listener) {
        this.listener = listener;
    }

    public void setAllSelectStatus(boolean selected) {
        allSelected = selected;
        // Changes only the view's selected state and calls no listener, so syncing from outside
        // doesn't echo back.
        selectAll.setSelected(selected);
    }

    /**
     * 0 shows the edit row, any other value the tabs. The liked page edits without select-all, so
     * likeEditing hides that toggle.
     */
    public void switchEditState(int mode, boolean likeEditing) {
        normalRow.setVisibility(mode == 0 ? GONE : VISIBLE);
        editRow.setVisibility(mode == 0 ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the weighted slot, so cancel stays at the end of the
        // row instead of moving to the start.
        selectAll.setVisibility(likeEditing ? INVISIBLE : VISIBLE);
        setAllSelectStatus(false);
    }

    /** The edit icon shows only when the current page has items. */
    public void setControlEditShow(boolean show) {
        // INVISIBLE keeps the icon's width, so the tab strip's width doesn't change when the icon
        // hides.
        imgEdit.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public interface MyListContainerTopViewLister {
        void onSelectAllChanged(boolean isOpen);

        void onEnterEdit();

        void onExitEdit();
    }
}
