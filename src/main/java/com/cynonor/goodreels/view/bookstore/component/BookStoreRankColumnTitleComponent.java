/*
 * Builds a row of rank tabs from a list of label configs and tracks which rank is selected.
 * bindLabels stores the list, builds one RankColumnTabView tab per label, selects the tab whose
 * rank type matches and registers a TabLayout listener that restyles tabs as they gain or lose
 * selection. Taps on a tab's custom view go to onTabClicked, which debounces, updates the shared
 * selection fields, selects the tab and notifies the TabClickListener. The selection fields
 * persist across rebinds, so a later bindLabels call keeps the rank the user already chose.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookStoreRankColumnTitleBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.LabelConfigs;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.view.RankColumnTabView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Only the constructor that takes a listener exists, so this view is built in code rather than
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class BookStoreRankColumnTitleComponent extends LinearLayout {

    public final TabClickListener tabClickListener;
    /**
     * -1 means no rank chosen yet; bindLabels adopts its rankType argument only while this is
     * still -1.
     */
    public int selectRankType = -1;
    public int selectLabelType = -1;
    public String selectLabelName;
    public String selectComment;
    /**
     * The last bound list, kept so an identical rebind can be detected and skipped.
     */
    public List<LabelConfigs> labelConfigs;

    public BookStoreRankColumnTitleComponent(Context context, TabClickListener tabClickListener) {
        super(context);
        this.tabClickListener = tabClickListener;
        initView();
    }

    public ViewBookStoreRankColumnTitleBinding binding;

    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Attaches the inflated layout to this view, so the binding's tabLayout lives inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_store_rank_column_title, this, true);
    }


    public interface TabClickListener {
        /**
         * 点击选中榜单时回调
         *
         * @param rankType 榜单类型
         * @param comment  点击的榜单描述
         */
        void onRankSelected(int rankType, String comment);

        /**
         * 选中的榜单类型变化时回调
         *
         * @param rankType 榜单类型
         */
        void onRankTypeChanged(int rankType);

    }

    public void bindLabels(List<LabelConfigs> labels, int rankType) {
        if (labels == null) return;
        if (ListUtils.isEmpty(labels)) return;
        if (ListUtils.isNotEmpty(labelConfigs)) {
            // Compares the hash codes of the Gson JSON of the new and stored lists; equal hashes
            // skip the whole rebuild.
            if (GsonUtils.toJson(labels).hashCode() == GsonUtils.toJson(labelConfigs).hashCode()) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.logLongMsg("BookStoreRankColumnTitleComponent", "数据一样,不执行刷新逻辑");
                }
                return;
            }
        }
        labelConfigs = labels;
        // Example: after the user picks rank 3, bindLabels(list, 1) still selects the tab with
        // rank 3; only on the first bind is 1 adopted and onRankTypeChanged fired.
        if (selectRankType != -1) {
            rankType = selectRankType;
        } else {
            selectRankType = rankType;
            if (tabClickListener != null) {
                tabClickListener.onRankTypeChanged(rankType);
            }
        }

        // Stays 0 when no label matches, so the first tab gets selected while the label name,
        // comment and label type fields keep their earlier values.
        int selectedIndex = 0;
        // 清空已存在的 tabs
        binding.tabLayout.removeAllTabs();
        // 添加新的 tabs
        if (binding.tabLayout.getTabCount() == 0) {
            for (int i = 0; i < labels.size(); i++) {
                RankColumnTabView tabView = new RankColumnTabView(getContext());
                tabView.bind(labels.get(i).getTitle(), i, labels.size());
                if (rankType == labels.get(i).getRankType()) {
                    selectedIndex = i;
                    selectLabelName = labels.get(i).getTitle();
                    selectComment = labels.get(i).getComment();
                    selectLabelType = labels.get(i).getLabelType();
                }
                // The loop index is copied because a lambda may only capture effectively final
                // locals.
                int finalI = i;
                // Taps on the custom view are handled by onTabClicked, which selects the tab
                // itself after updating the selection fields.
                tabView.setOnClickListener(v -> {
                    onTabClicked(labels, finalI, v);
                });

                TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(tabView);
                binding.tabLayout.addTab(tab);
            }

            // 添加 TabSelectedListener 来处理标签被选中时的逻辑
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                // Reselecting keeps the selected style, refreshed with the current rank type.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null && tab.getCustomView() instanceof RankColumnTabView) {
                        RankColumnTabView tabView = (RankColumnTabView) tab.getCustomView();
                        if (tabView != null) {
                            tabView.updateTabStyle(true, getSelectRankType());
                        }
                    }
                }

                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null && tab.getCustomView() instanceof RankColumnTabView) {
                        RankColumnTabView tabView = (RankColumnTabView) tab.getCustomView();
                        if (tabView != null) {
                            tabView.updateTabStyle(true, getSelectRankType());
                        }
                    }
                    // Reports the tab selection to the analytics SDK.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null && tab.getCustomView() instanceof RankColumnTabView) {
                        RankColumnTabView tabView = (RankColumnTabView) tab.getCustomView();
                        if (tabView != null) {
                            tabView.updateTabStyle(false, getSelectRankType());
                        }
                    }
                }
            });

            // Selecting after the listener is registered lets onTabSelected apply the selected
            // style to the initial tab.
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(selectedIndex);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }




    /**
     * Handles a tap on the tab at position; position must be a valid index into labels.
     */
    @SensorsDataInstrumented
    public final void onTabClicked(List<LabelConfigs> labels, int position, View v) {
        // A second tap within 400 ms is only reported to analytics, with no selection change.
        if (CheckDoubleClick.isFastDoubleClick(400)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Tapping the rank that is already selected changes nothing, so listeners are not notified
        // again.
        if (selectRankType == labels.get(position).getRankType()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The selection fields must change before tab.select(), because the tab listener passes
        // getSelectRankType() to updateTabStyle.
        selectRankType = labels.get(position).getRankType();
        selectLabelName = labels.get(position).getTitle();
        selectComment = labels.get(position).getComment();
        selectLabelType = labels.get(position).getLabelType();

        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(position);
        if (tabAt != null) {
            tabAt.select();
        }
        if (tabClickListener != null) {
            // Callbacks run in this order: onRankSelected with the tapped rank and its comment,
            // then onRankTypeChanged, then a click log with the rank type as a string.
            tabClickListener.onRankSelected(labels.get(position).getRankType(),labels.get(position).getComment());
            tabClickListener.onRankTypeChanged(selectRankType);
            NRTrackLog.INSTANCE.logStoreRankClick(selectRankType + "", labels.get(position).getTitle());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取选中的榜单的描述
     */
    public String getSelectComment() {
        return selectComment;
    }
    /**
     * 获取选中的榜单名称
     */
    public String getSelectLabelName() {
        return selectLabelName;
    }

    /**
     * Stays -1 until a label matching the selected rank has been bound or tapped.
     */
    public int getSelectLabelType() {
        return selectLabelType;
    }

    /**
     * 榜单类型
     */
    public int getSelectRankType() {
        return selectRankType;
    }
}
