/*
 * Shows the user's recent search keywords as chips in a flow layout and reports exposure, chip
 * clicks and clearing to NRTrackLog. Every constructor inflates the binding, so it is ready before
 * setHistoryData is called. Each call rebuilds the chips and records the keywords joined with
 * underscores, and the clear action later logs that string. A chip click goes to the registered
 * listener, while the clear button wipes stored history through DBUtils, removes the chips and
 * hides the whole view.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewSearchHistoryLayoutBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Search;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchHistoryView extends ConstraintLayout {

    /**
     * Underscore-joined keywords from the latest setHistoryData call; for keys "a" and "b" it
     * holds "a_b", and onClearClick sends it with the clear event.
     */
    public String keywordsJoined = "";
    public interface SearchHistoryViewListener{
        void onSearchKeyClick(String key);
    }
    public SearchHistoryViewListener listener;
    public ViewSearchHistoryLayoutBinding binding;

    public SearchHistoryView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setSearchHistoryViewListener(SearchHistoryViewListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the source label sent with every tracking event from this view: "historyTop" when
     * true, otherwise "history".
     */
    public boolean topHistory = false;

    public void setTopHistory(boolean topHistory) {
        this.topHistory = topHistory;
    }

    /**
     * Old chips are removed only when the new list is non-empty; a null or empty list just resets
     * keywordsJoined and leaves the existing chips on screen.
     */
    public void setHistoryData(List<Search> items) {
        keywordsJoined = "";
        if (!ListUtils.isEmpty(items)) {
            binding.mFlowLayout.clearAllViews();
            DeviceUtils.getWidthReturnInt();
            // At most 20 entries are shown; null entries are skipped, but an entry with an empty
            // keyword still gets a chip.
            for (int position = 0; position < items.size() && position < 20; ++position) {
                Search info = items.get(position);
                if (info == null)
                    continue;
                final String keyWord = info.getSearchKey();
                if (!TextUtils.isEmpty(keyWord)
                ) {
                    if (position == 0) {
                        keywordsJoined = keyWord;
                    } else {
                        keywordsJoined += "_" + keyWord;
                    }
                }
                TrendingHistoryItemView rankHistoryItemView = new TrendingHistoryItemView(getContext());
                rankHistoryItemView.setHistoryData(keyWord);
                binding.mFlowLayout.addView(rankHistoryItemView);

                // keyWord is a final local, so each lambda captures its own entry's key.
                rankHistoryItemView.setOnClickListener(v -> onHistoryItemClick(keyWord,v));

            }
        }
        // The exposure event fires only on the first call for this view instance, even when that
        // call had no items; later calls never log it.
        if (firstExpose) {
            firstExpose = false;
            trackHistoryEvent("3", "");

        }

    }

    public boolean firstExpose = true;

    @SensorsDataInstrumented
    public final void onHistoryItemClick(String keyWord,View view) {
        // The click event is tied to the listener: without one, neither the callback nor the "1"
        // event happens, though the auto-track call still runs.
        if (listener != null) {
            listener.onSearchKeyClick(keyWord);
            trackHistoryEvent("1", keyWord);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        // Clearing reaches the database first, then the UI; keywordsJoined is not reset here, so
        // the event carries the keys that were shown before clearing.
        DBUtils.getSearchInstance().clearHistory();
        binding.mFlowLayout.clearAllViews();
        setVisibility(GONE);
        trackHistoryEvent("2", keywordsJoined);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);


    }

    public void clearItems() {
        binding.mFlowLayout.clearAllViews();
    }


    public void initView() {
        initBinding();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.clearHistory
                .setOnClickListener(
                        v->onClearClick(v)
                );
    }

    private void trackHistoryEvent(String status, String searchKey) {
        NRTrackLog.INSTANCE.logSsKeyClick(status,
                searchKey,
                topHistory?"historyTop":"history"
                ,"");
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // attachToRoot is true, so the inflated layout becomes a child of this view; the layout
        // params set just before make the view fill its parent's width.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_search_history_layout, this, true);
    }
}
