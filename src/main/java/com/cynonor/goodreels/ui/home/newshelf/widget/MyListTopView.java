/*
 * Builds the header bar of a shelf list page: a tab strip tied to a ViewPager, an edit button, and
 * an edit-mode row with select-all and cancel controls. Clicks are forwarded to a single
 * MyListTopViewLister registered through setMyListTopViewLister. With none registered, edit and
 * cancel do nothing but record the click for analytics. The allSelected flag mirrors the
 * select-all icon. The click handlers and setEditMode share it, and setEditMode clears it whenever
 * it switches layouts.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMyListLayoutBinding;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.view.detail.ShelfContainerTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyListTopView extends ConstraintLayout {
    /**
     * Set in initView by inflating the layout attached to this view; every other method reaches
     * child views through it.
     */
    private ViewMyListLayoutBinding binding;
    /**
     * Whether select-all is on; kept in step with the icon drawable chosen in onSelectAllClick,
     * onCancelClick and setEditMode.
     */
    private boolean allSelected;
    private MyListTopViewLister listener;

    public MyListTopView(Context context) {
        this(context, null);
    }

    public MyListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The bar takes the full parent width and only the height its content needs.
        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // Inflation must come before initListeners, which reads the binding's child views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_my_list_layout, this, true);
        initListeners();
        onUpdate();
    }

    private void initListeners() {
        // Tab taps are passed straight to the listener with the tapped position; nothing is stored
        // here.
        binding.bookDetailTabView.setTabItemOnClickListener(new ShelfContainerTabView.TabItemOnClickListener() {
            @Override
            public void onTabItemClick(int position) {
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
        });

        binding.imgEdit.setOnClickListener(this::onEditClick);
        binding.imgAllSelect.setOnClickListener(this::onSelectAllClick);
        binding.tvSelectCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * 点击编辑
     */
    private void onEditClick(View view) {
        if (listener != null) {
            listener.onEditClicked();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击全选
     */
    private void onSelectAllClick(View view) {
        // A rapid second tap is dropped before the toggle, so the flag and icon do not flip twice,
        // but the click is still sent to the analytics tracker.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // From false a tap turns the flag true, shows the selected icon and reports true to the
        // listener; the next tap reverses all three.
        allSelected = !allSelected;
        if (allSelected) {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_new_view_selected);
        } else {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_shelf_book_un_select);
        }
        if (listener != null) {
            listener.onSelectAllChanged(allSelected);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击取消
     */
    private void onCancelClick(View view) {
        // Without a listener the whole reset is skipped and only the click is tracked.
        if (listener != null) {
            listener.onCancelSelected();
            // Returns to the non-edit layout, since any value other than 0 does that. The flag is
            // then cleared and false reported even if it was already false, so a cancel always
            // ends with onSelectAllChanged(false).
            setEditMode(1);
            allSelected = false;
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_shelf_book_un_select);
            listener.onSelectAllChanged(allSelected);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 连接tabView与ViewPager
     *
     * @param currentTabIndex 初始tab下标
     * @param viewPager       vp
     * @param tabTitles       tab标题
     */
    public void setupTabs(int currentTabIndex, ViewPager viewPager, List<String> tabTitles) {
        // Without a pager the tabs are left unbound.
        if (viewPager == null) {
            return;
        }
        // The pager is attached before the titles are set, with currentTabIndex as the initial
        // tab.
        binding.bookDetailTabView.setTabViewPager(viewPager);
        binding.bookDetailTabView.setTabTitles(currentTabIndex, tabTitles);
    }

    /**
     * 切换编辑状态，0 为编辑中，其他为非编辑
     */
    public void setEditMode(int pageMode) {
        // Mode 0 shows editView and hides notEditView; any other value does the reverse.
        binding.notEditView.setVisibility(pageMode == 0 ? GONE : VISIBLE);
        binding.editView.setVisibility(pageMode == 0 ? VISIBLE : GONE);
        // 重置全选状态
        if (allSelected) {
            allSelected = false;
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_shelf_book_un_select);
        }
    }

    /**
     * 编辑事件监听
     */
    public interface MyListTopViewLister {
        /**
         * 点击全选
         *
         * @param value 全选状态
         */
        void onSelectAllChanged(boolean value);

        /**
         * 点击tab
         *
         * @param index tab下标
         */
        void onTabSelected(int index);

        /**
         * 点击编辑
         */
        void onEditClicked();

        /**
         * 点击取消
         */
        void onCancelSelected();
    }

    public void setMyListTopViewLister(MyListTopViewLister listener) {
        this.listener = listener;
    }

    public void onUpdate() {
    }
}
