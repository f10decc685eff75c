/*
 * Runs a search screen that switches between four panels: history and trending, suggestions,
 * results, and a no-result layout with recommendations. A status view sits over them for loading,
 * empty and network-error states. initData sets up the adapters and requests recommendations and
 * hot words. initListener sends typing, the IME search key, buttons and paging to the view model,
 * and observeData sends the view model's live data back into the panel-switching methods. The
 * fields keyword, suggestEnabled and firstPage carry state between these callbacks. Every saved
 * search term goes to a local database, and the history list is reloaded right after.
 */
package com.cynonor.goodreels.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.SearchRankAllListAdapter;
import com.cynonor.goodreels.adapter.search.SearchAssociativeAdapter;
import com.cynonor.goodreels.adapter.search.SearchResultAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivitySearchBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Search;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.HotWordsInfo;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.model.SearchOtherResultModel;
import com.cynonor.goodreels.model.SearchRecommends;
import com.cynonor.goodreels.model.SearchResultModel;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.GridManagerSnapHelper;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.itemdecoration.SearchResultDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.search.SearchHistoryView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.SearchViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 Activity
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * Suggestion list adapter; showAssociative refills it with the current keyword and the
     * experiment model id.
     */
    public SearchAssociativeAdapter associativeAdapter;

    /**
     * Result list adapter; showSearchResult passes each batch with firstPage, and its item count
     * decides whether an empty batch means no results at all.
     */
    public SearchResultAdapter resultAdapter;

    /**
     * Trimmed text of the input, refreshed by afterTextChanged and startSearch; toggleKeyboard
     * also reads it to decide whether to move the cursor.
     */
    public String keyword;
    // 关联词是否展示：用户主动触发才展示，需要控制避免程序连带触发
    public boolean suggestEnabled = true;
    // 全搜加载更多表示
    public boolean firstPage = true;
    /**
     * Created by initHistoryView only after recommendations arrive, so updateHistory ignores
     * history data that comes earlier.
     */
    public SearchHistoryView historyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public SearchViewModel createViewModel() {
        return obtainViewModel(SearchViewModel.class);
    }


    @Override
    public void initData() {
        // The optional "searchKey" extra only becomes the hint and leaves the field empty, but
        // keyword keeps it. Tapping search or the IME search key then copies it into the field and
        // searches it, so the hint acts as a default query.
        keyword = getIntent().getStringExtra("searchKey");
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchEdit.setHint(keyword);
        } else {
            binding.searchEdit.setHint(getString(R.string.str_search_hint));
        }

        // 搜索关联词
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.associativeRecycler.setLayoutManager(layoutManager);
        associativeAdapter = new SearchAssociativeAdapter();
        binding.associativeRecycler.setAdapter(associativeAdapter);

        // feed 复用优化
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps view type 0 at 10 recycled holders in a pool used only by the result list.
        recycledViewPool.setMaxRecycledViews(0, 10);
        binding.searchedRecycler.getRecyclerView().setRecycledViewPool(recycledViewPool);

        // 搜索结果
        binding.searchedRecycler.setLinearLayout();
        // Only load-more paging is used, which is why onRefresh below is empty.
        binding.searchedRecycler.setPullRefreshEnable(false);
        binding.searchedRecycler.addItemDecoration(new SearchResultDecoration(DimensionPixelUtil.dip2px(this, 20), DimensionPixelUtil.dip2px(this, 24)));
        resultAdapter = new SearchResultAdapter(this);
        binding.searchedRecycler.setAdapter(resultAdapter);

        // 获取热词和推荐
        showLoading();
        viewModel.loadRecommends();

        viewModel.loadHotWords();

        // Reports the landing page; trackPage sends an empty keyword for "ssmain".
        trackPage("1", "ssmain");

        // 点擦关键词列表，关闭键盘
        binding.associativeRecycler.setOnTouchListener(this::onAssociativeTouch);

        // 历史热搜区域按下，关闭键盘
        binding.historyTrendingLayout.setDownListener(this::hideKeyboardIfShown);

        // Scrolling the history and trending area also hides the keyboard.
        binding.historyTrendingLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isKeyboardActive(SearchActivity.this.binding.searchEdit)) {
                    SearchActivity.this.toggleKeyboard(SearchActivity.this.binding.searchEdit, false);
                }
            }
        });
    }

    /**
     * Returns InputMethodManager.isActive() with no argument, so it reports whether any view is
     * active in the input method, not v in particular; v is only checked for null. If the service
     * is missing or throws, the result is false.
     */
    public final boolean isKeyboardActive(View v) {
        boolean isOpen = false;
        if (v != null) {
            try {
                InputMethodManager service = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                if (service != null) {
                    isOpen = service.isActive();
                }
            } catch (Exception e) {
            }
        }


        return isOpen;
    }

    /**
     * 打开键盘的情况下，关闭键盘
     */
    public final boolean onAssociativeTouch(View v, MotionEvent event) {
        // Only a drag (ACTION_MOVE) hides the keyboard. Returning false leaves the touch to the
        // list, so scrolling and taps on suggestions still work.
        if (event.getAction() == MotionEvent.ACTION_MOVE && isKeyboardActive(this.binding.searchEdit)) {
            toggleKeyboard(this.binding.searchEdit, false);
        }
        return false;
    }

    public final void hideKeyboardIfShown() {
        if (isKeyboardActive(binding.searchEdit)) {
            toggleKeyboard(binding.searchEdit, false);
        }
    }

    @Override
    public void initListener() {
        // With an empty field, or with history and trending already showing, the button closes the
        // keyboard and leaves. Otherwise it empties the query and goes back to history and
        // trending, so the first back from results or suggestions clears and the second exits.
        // onBackPressed follows the same rule.
        binding.back.setOnClickListener(view -> {
            Editable text = binding.searchEdit.getText();
            if (text == null || TextUtils.isEmpty(text.toString()) || binding.historyTrendingLayout.getVisibility() != View.GONE) {
                toggleKeyboard(binding.searchEdit, false);
                finish();
            } else {
                viewModel.loadSearchHistory();
                // Clearing the text also runs afterTextChanged; with suggestions enabled, the
                // empty keyword already calls showHistoryTrending there.
                binding.searchEdit.setText("");
                binding.searchEdit.setHint(getString(R.string.str_search_hint));
                binding.searchClear.setVisibility(View.GONE);
                showHistoryTrending();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

        binding.llContentView.setOnClickListener(view -> {
            onContentClick(view);
        });

        binding.trendingView.setOnClickListener(view -> {
            onTrendingViewClick(view);
        });

        binding.bookRecommend.setOnClickListener(view -> {
            onBookRecommendClick(view);
        });

        binding.noResultLayoutChild.setOnClickListener(view -> {
            onNoResultClick(view);

        });

        binding.searchClear.setOnClickListener(view -> {
            onClearClick(view);
        });

        binding.search.setOnClickListener(view -> {
            onSearchClick(view);
        });

        binding.searchedRecycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // firstPage=false makes showSearchResult treat the next batch as a further page.
                // When offline, the load is marked complete so the footer does not stay in its
                // loading state.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    firstPage = false;
                    viewModel.loadMore();
                } else {
                    ToastAlone.showShort(R.string.str_net_error);
                    binding.searchedRecycler.setPullLoadMoreCompleted();
                }
            }


        });

        binding.searchedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls of 1 pixel or less are ignored; any larger scroll of the results hides
                // the keyboard.
                if (Math.abs(dy) > 1) {
                    if (isKeyboardActive(binding.searchEdit)) {
                        toggleKeyboard(binding.searchEdit, false);
                    }
                }
            }
        });
        // The IME search key acts like the search button; returning true consumes the action.
        binding.searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(keyword)) {
                    binding.searchEdit.setText(keyword);
                    binding.searchEdit.setSelection(keyword.length());
                    binding.searchClear.setVisibility(View.VISIBLE);
                }
                startSearch(true);

                return true;
            }
            return false;
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit; for example "  cat " gives keyword "cat".
                keyword = editable.toString().trim();
                // When code sets the text itself (history pick, hot word, or a result that just
                // arrived), suggestEnabled is false. This one change is then skipped and the flag
                // is re-armed, so that text does not pop suggestions over the results.
                if (suggestEnabled) {
                    // 获取搜索词相关推荐
                    if (keyword.isEmpty()) {
                        showHistoryTrending();
                    } else {
                        // The view model receives the untrimmed text, while keyword holds the
                        // trimmed form.
                        viewModel.searchAssociative(editable.toString());
                    }
                } else {
                    suggestEnabled = true;
                }
                if (keyword.isEmpty()) {
                    binding.searchClear.setVisibility(View.GONE);
                } else {
                    binding.searchClear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.statusView.setNetErrorClickListener(this::onRetryClick);
    }


    /**
     * Ignores rapid double taps, then repeats the last non-empty keyword through submitSearch.
     */
    private void onRetryClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        //  网络异常点击事件
        if (!TextUtils.isEmpty(keyword)) {
            submitSearch();
        }
    }

    /**
     * A tap on the trending area only closes the keyboard and records the click.
     */
    @SensorsDataInstrumented
    private void onTrendingViewClick(View view) {
        toggleKeyboard(binding.searchEdit, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onBookRecommendClick(View view) {
        toggleKeyboard(binding.searchEdit, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onNoResultClick(View view) {
        toggleKeyboard(binding.searchEdit, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        // Opens the keyboard while keyword still holds the old text, so the cursor goes to its end
        // first. setText("") then empties keyword, and afterTextChanged resets the panels.
        toggleKeyboard(binding.searchEdit, true);
        binding.searchEdit.setHint(getString(R.string.str_search_hint));
        binding.searchEdit.setText("");
        binding.searchClear.setVisibility(View.GONE);
        showHistoryTrending();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // With keyword set, the field gets it first; this covers the case where keyword came from
        // the launch hint.
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchEdit.setText(keyword);
            binding.searchEdit.setSelection(keyword.length());
            binding.searchClear.setVisibility(View.VISIBLE);
        }
        startSearch(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Offline, it only shows a toast and returns, leaving panels and keyboard unchanged. Otherwise
     * it re-reads the field: empty text clears the results and shows history. Any other text
     * starts a first-page search in both the activity and the view model, then saves the term.
     * track is true only for button and IME searches; history and hot-word picks pass false.
     */
    public final void startSearch(boolean track) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            ToastAlone.showShort(R.string.str_net_error);
            return;
        }

        keyword = binding.searchEdit.getText().toString().trim();

        if (TextUtils.isEmpty(keyword) || keyword.length() == 0) {
            resultAdapter.clearItems();
            showHistoryTrending();
            toggleKeyboard(binding.searchEdit, false);
        } else {
            firstPage = true;
            viewModel.setFirstPage(true);
            viewModel.search(keyword);
            saveSearchHistory();

            if (track) {
                // The click log gets the raw field text, while the Adjust event gets the trimmed
                // keyword.
                trackSearchClick("1", binding.searchEdit.getText().toString());
                AdjustLog.logSearchEvent(keyword);
            }
        }

        toggleKeyboard(binding.searchEdit, false);
    }

    /**
     * Retry path. It searches the stored keyword without reading the field or checking the
     * network, always logs the click, sends no Adjust event and leaves the keyboard as it is.
     */
    public final void submitSearch() {
        firstPage = true;
        viewModel.setFirstPage(true);
        viewModel.search(keyword);
        saveSearchHistory();
        trackSearchClick("1", binding.searchEdit.getText().toString());

    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (null == event) {
            return;
        }
        // Reloads history on event code 10009; every other code is ignored.
        if (event.code == 10009) {
            viewModel.loadSearchHistory();
        }
    }

    @Override
    public void observeData() {
        // 历史记录搜索词
        viewModel.searchHistoryList.observe(this, this::updateHistory);
        // 搜索列表
        viewModel.searchResult.observe(this, this::onSearchResult);
        // 搜索关联词
        viewModel.associativeList.observe(this, this::showAssociative);
        // 搜索推荐页数据
        viewModel.searchRecommends.observe(this, this::showRecommends);

        // true shows loading; false hides it and finishes any pending load-more.
        viewModel.getRefresh().observe(this, this::onLoadingChanged);

        // A false value shows the network error page; true does nothing here.
        viewModel.getEmpty().observe(this, this::onNetworkStateChanged);
    }

    /**
     * A null or empty list hides and clears the history view; any other list is passed through to
     * it as is.
     */
    public final void updateHistory(List searches) {
        if (historyView == null) {
            return;
        }

        if (ListUtils.isEmpty(searches)) {
            historyView.setVisibility(View.GONE);
            historyView.clearItems();
        } else {
            historyView.setVisibility(View.VISIBLE);
            historyView.setHistoryData(searches);
        }
    }

    public final void onSearchResult(SearchResultModel searchedResults) {
        // 如果含有搜索关联词，搜索结果回来，关联词隐藏，后面关联词能再出现，需要重新点击展示
        suggestEnabled = false;
        hideStatus();
        showSearchResult(searchedResults);

        // Ends the load-more state for both first and later pages.
        binding.searchedRecycler.setPullLoadMoreCompleted();
    }

    public final void showAssociative(List strings) {
        // An empty list, or disabled suggestions, leaves whatever panel is showing. The experiment
        // id stays "" without experiment info.
        if (ListUtils.isNotEmpty(strings) && suggestEnabled) {
            String experimentsId = "";
            if (viewModel.experimentInfo != null) {
                experimentsId = viewModel.experimentInfo.getModelId();
            }
            associativeAdapter.setData(strings, keyword, experimentsId);
            showAssociativeView();
        }
    }

    public final void showRecommends(SearchRecommends searchRecommends) {
        // Ends the loading that initData shows while the recommendations load.
        hideStatus();
        // The history view is built whether or not recommendations arrived, so history still
        // appears when they fail.
        if (searchRecommends == null) {
            initHistoryView();
            return;
        }
        initHistoryView();
        // webColumns 分区、hotWordsInfo 热搜
        // 根据实验ab组，显示分区或者热搜
        if (viewModel.experimentInfo != null && viewModel.experimentInfo.getShowRanks() == 1 && ListUtils.isNotEmpty(searchRecommends.getWebColumns())) {
            // The rank list replaces hot words only when experiment info exists, showRanks equals
            // 1 and the columns are non-empty. For example, showRanks 0 or an empty column list
            // falls through to the hot-word branch.
            binding.rvRankList.setVisibility(View.VISIBLE);
            showRankList(searchRecommends.getWebColumns());
            // 显示分区，则隐藏热搜
            binding.trendingView.setVisibility(View.GONE);
        } else {
            binding.rvRankList.setVisibility(View.GONE);
            // 显示热搜
            HotWordsInfo hotWordsInfo = searchRecommends.hotWordsInfo;
            if (hotWordsInfo != null && !ListUtils.isEmpty(hotWordsInfo.getSearchWordsVos())) {
                binding.trendingView.setVisibility(View.VISIBLE);
                // Word taps go to a TrendingWordListener bound to this activity, with page tag
                // "ssym".
                binding.trendingView.bindWords(searchRecommends.hotWordsInfo.getSearchWordsVos(), searchRecommends.hotWordsInfo.getLayerId(), "ssym", new TrendingWordListener(SearchActivity.this));
            } else {
                binding.trendingView.setVisibility(View.GONE);
            }
        }

        SectionInfo sectionInfo = searchRecommends.recommendInfo;
        if (sectionInfo != null && !ListUtils.isEmpty(sectionInfo.items)) {
            binding.bookRecommend.setVisibility(View.VISIBLE);
            // Renames the section to the localized "you might like" string before binding.
            searchRecommends.recommendInfo.setName(getString(R.string.str_you_might_like));
            binding.bookRecommend.bindData(searchRecommends.recommendInfo, "ssym", "Search", "0", "ssym", "");
        } else {
            binding.bookRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the loading state; false hides it and marks load-more complete.
     */
    public final void onLoadingChanged(Boolean refresh) {
        if (refresh) {
            showLoading();
        } else {
            hideStatus();
            binding.searchedRecycler.setPullLoadMoreCompleted();
        }
    }

    public final void onNetworkStateChanged(Boolean empty) {
        if (!empty) {
            showNetworkError();
        }
    }

    /**
     * A tap on the history view's own area closes the keyboard and records the click.
     */
    @SensorsDataInstrumented
    public final void onHistoryClick(View view) {
        toggleKeyboard(binding.searchEdit, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ignores empty keys. Disabling suggestions first stops the programmatic setText from fetching
     * them. The search is untracked, and the cursor is reset to the start afterwards.
     */
    public final void onHistoryItemSelected(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            suggestEnabled = false;
            binding.searchEdit.setText(searchKey);
            startSearch(false);
            binding.searchEdit.setSelection(0);
            binding.searchClear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The local keyword hides the field of the same name. Only "ssnoresult", "ssjg" and "sslx"
     * send the untrimmed field text, and only when it is non-empty; every other page sends "".
     */
    public final void trackPage(String position, String pageId) {
        String keyword = "";
        if (TextUtils.equals(pageId, "ssnoresult") || TextUtils.equals(pageId, "ssjg") || TextUtils.equals(pageId, "sslx")) {
            if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
                keyword = binding.searchEdit.getText().toString();
            }

        }
        NRTrackLog.INSTANCE.logSsymShow(position, pageId, keyword);
    }


    public final void trackSearchClick(String position, String query) {
        // Logs the query with the fixed source "searchBtn".
        NRTrackLog.INSTANCE.logSsKeyClick(position, query, "searchBtn", "");
    }


    /**
     * Skipped while finishing. It hides every panel and ends load-more, then centers the error:
     * the offset is half of the DeviceUtils height minus 196dp. For example, a height of 2000 and
     * a dip2px result of 588 give 1412, so the offset is 706.
     */
    public void showNetworkError() {
        if (isFinishing()) {
            return;
        }
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.associativeRecycler.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.GONE);
        binding.statusView.hide();
        binding.searchedRecycler.setPullLoadMoreCompleted();
        binding.searchedRecycler.setVisibility(View.GONE);

        // 居中显示，需算出高度
        int height = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getContext(), 196 );
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), height / 2);
    }

    /**
     * 保存搜索记录
     */
    public final void saveSearchHistory() {
        if (binding.searchEdit == null || TextUtils.isEmpty(binding.searchEdit.getText())) {
            return;
        }
        String key = binding.searchEdit.getText().toString();
        Search search = new Search();
        search.time = System.currentTimeMillis();
        search.searchKey = key;
        DBUtils.getSearchInstance().insertSearchKeyHistory(search);

        viewModel.loadSearchHistory();
    }

    /**
     * The key becomes the hint and the default query; see initData.
     */
    public static void lunch(Context context, String searchKey) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchKey", searchKey);
        context.startActivity(intent);
    }

    /**
     * Without an extra, the generic hint string is shown.
     */
    public static void lunch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same rule as the back button, but leaving goes through super and does not close the keyboard
     * first.
     */
    @Override
    public void onBackPressed() {
        Editable text = binding.searchEdit.getText();
        if (text == null || TextUtils.isEmpty(text.toString()) || binding.historyTrendingLayout.getVisibility() != View.GONE) {
            super.onBackPressed();
        } else {
            viewModel.loadSearchHistory();
            binding.searchEdit.setText("");
            binding.searchEdit.setHint(Global.getApplication().getString(R.string.str_search_hint));
            binding.searchClear.setVisibility(View.GONE);
            showHistoryTrending();
        }
    }

    /**
     * Focuses the input and opens the keyboard on every resume, including the return from the
     * player.
     */
    @Override
    public void onResume() {
        super.onResume();
        focusSearchInput();
    }

    /**
     * The isFinishing guard keeps the status view untouched while the activity closes.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        binding.statusView.showLoading();
    }

    public void hideStatus() {
        if (isFinishing()) {
            return;
        }
        binding.statusView.hide();
    }

    /**
     * The empty state uses the status view with an icon and hides every other panel.
     */
    private void showEmptyResult() {
        binding.statusView.setVisibility(View.VISIBLE);
        binding.statusView.showEmpty(getString(R.string.str_empty_result), ContextCompat.getDrawable(this, R.drawable.ic_search_empty_result));
        binding.searchedRecycler.setVisibility(View.GONE);
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.associativeRecycler.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike showEmptyResult, this uses the no-result layout, with recommendations already bound,
     * instead of the status view.
     */
    public final void showNoResult() {
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.statusView.hide();
        binding.searchedRecycler.setVisibility(View.GONE);
        binding.associativeRecycler.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.VISIBLE);
    }

    public final void showSearchResult(SearchResultModel searchedResults) {
        // A null model shows the empty page and skips CPS handling.
        if (searchedResults == null) {
            showEmptyResult();
            trackPage("1", "ssnoresult");
            return;
        }
        // 处理全部搜索结果
        List<RecordsBean> data = getRecordsBeans(searchedResults);
        // No rows on the first page, or with an empty adapter, counts as no result.
        // Recommendations, if present, then fill the no-result layout; otherwise the empty page
        // shows. Either way the page is tracked as "ssnoresult".
        if (ListUtils.isEmpty(data) && (firstPage || resultAdapter.getItemCount() == 0)) {
            // 有推荐，则展示推荐作为无结果
            if (searchedResults.getRecommendInfo() != null && searchedResults.getRecommendInfo().isContainsData()) {
                searchedResults.getRecommendInfo().setName(getString(R.string.str_you_might_like));
                binding.noResultRecommend.bindData(searchedResults.getRecommendInfo(), "ssjg", "SearchResult", "0", "ssjg", "");
                showNoResult();
            } else {
                // 无结果
                showEmptyResult();
            }
            trackPage("1", "ssnoresult");

        } else {
            // Non-empty rows are shown and added, and the list scrolls to the top only on the
            // first page. More pages remain when pages exceeds current: pages 3 and current 2 keep
            // load-more on, while current 3 turns it off.
            if (ListUtils.isNotEmpty(data)) {
                showSearchedResults();
                String expId = "";
                if (viewModel.experimentInfo != null) {
                    expId = viewModel.experimentInfo.getModelId();
                }
                resultAdapter.addItems(data, firstPage, keyword, expId);

                if (firstPage) {
                    binding.searchedRecycler.scrollToTop();
                }

                if (searchedResults.getResultInfo() != null && searchedResults.getResultInfo().getPages() > searchedResults.getResultInfo().getCurrent()) {
                    setHasMoreResults(true);
                } else {
                    setHasMoreResults(false);
                    binding.searchedRecycler.setHasMore(false);
                }
            } else if (firstPage || resultAdapter.getItemCount() == 0) {
                showEmptyResult();
                trackPage("1", "ssnoresult");
            } else {
                // A later page with no rows only stops load-more and keeps the rows already
                // loaded.
                binding.searchedRecycler.setHasMore(false);
            }
        }

        // The CPS part of the response is handled after the list update for every non-null model.
        openCpsBook(searchedResults.getCpsModel());

    }

    /**
     * Converts each non-null other result into a RecordsBean and puts those first, then appends
     * the normal records. Null entries are skipped, and the list is never null. For example, 2
     * other results and 10 records give 12 rows, the 2 converted ones first.
     */
    @NonNull
    private static List<RecordsBean> getRecordsBeans(SearchResultModel resultModel) {
        List<RecordsBean> normalSearched = null;
        if (resultModel.getResultInfo() != null) {
            normalSearched = resultModel.getResultInfo().getRecords();
        }
        List<SearchOtherResultModel> otherSearchResults = resultModel.getOtherSearchResults();
        List<RecordsBean> data = new ArrayList<>();
        // 其他搜索结果
        if (ListUtils.isNotEmpty(otherSearchResults)) {
            for (SearchOtherResultModel otherSearchResult : otherSearchResults) {
                RecordsBean recordsBean = new RecordsBean();
                if (otherSearchResult != null) {
                    recordsBean.setDisplayName(otherSearchResult.getDisplayName());
                    recordsBean.setType(otherSearchResult.getType());
                    recordsBean.setActorImage(otherSearchResult.getImage());
                    recordsBean.setEntityId(otherSearchResult.getEntityId());
                    recordsBean.setSeries(otherSearchResult.getSeries());

                    data.add(recordsBean);
                }
            }
        }

        // 全部搜索结果
        if (ListUtils.isNotEmpty(normalSearched)) {
            data.addAll(normalSearched);
        }
        return data;
    }

    /**
     * Logs the outcome. An effective value of 0 shows its tips as a toast and stays on the page;
     * any other value logs an exposure and opens the player with the book id.
     */
    public final void openCpsBook(SearchResultModel.CPSModel cps) {
        if (cps == null) {
            return;
        }

        NRTrackLog.INSTANCE.logKocResult(cps.getEffective(), cps.getBookId(), cps.getBookName(), cps.getKeyWord());

        if (cps.getEffective() == 0) {
            // 无效提示
            ToastAlone.showShort(cps.getTips());
            return;
        }

        // 有效，跳转到播放页
        // cps日志
        GnLog.getInstance().logExposureDetailed("ssym",
                "2",
                "ssjg",
                "SearchResult",
                "0",
                "sscps",
                "SearchCPS",
                "0",
                cps.getBookId(),
                cps.getBookName(),
                "0",
                "READER",
                cps.getKeyWord(),
                TimeUtils.getFormatDate(),
                "",
                cps.getBookId(),
                "",
                "",
                "",
                "",
                "",
                ""
        );

        JumpPageUtils.launchVideoPlayerActivity(this, cps.getBookId(), "", false, "search_cps");
    }

    /**
     * Runs for every batch that has rows, load-more pages included, so "ssjg" is tracked each
     * time.
     */
    public final void showSearchedResults() {
        trackPage("1", "ssjg");
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.statusView.hide();
        binding.searchedRecycler.setVisibility(View.VISIBLE);
        binding.associativeRecycler.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing for an empty keyword, so the suggestion panel never shows without a query.
     */
    public final void showAssociativeView() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        trackPage("1", "sslx");
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.statusView.hide();
        binding.searchedRecycler.setVisibility(View.GONE);
        binding.associativeRecycler.setVisibility(View.VISIBLE);
        binding.noResultLayout.setVisibility(View.GONE);
    }

    /**
     * Tracked each time it is shown; the trending view also re-evaluates its own visibility.
     */
    public final void showHistoryTrending() {
        trackPage("1", "ssmain");
        binding.historyTrendingLayout.setVisibility(View.VISIBLE);
        binding.trendingView.updateVisibility();
        binding.statusView.hide();
        binding.searchedRecycler.setVisibility(View.GONE);
        binding.associativeRecycler.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.GONE);
    }

    public final void setHasMoreResults(boolean hasMoreResults) {
        binding.searchedRecycler.setHasMore(hasMoreResults);
    }

    /**
     * Sets a grid manager and snap helper with argument 1 and binds the sections to a new adapter
     * on each call.
     */
    public final void showRankList(List<SectionInfo> list) {

        binding.rvRankList.setGridManager(1);

        GridManagerSnapHelper snapHelper = new GridManagerSnapHelper(1, 1);
        snapHelper.attachToRecyclerView(binding.rvRankList);
        SearchRankAllListAdapter searchRankAllListAdapter = new SearchRankAllListAdapter(this);
        searchRankAllListAdapter.setSections(list);
        binding.rvRankList.setAdapter(searchRankAllListAdapter);

    }


    /**
     * With experiment info and a "top" history position, the view goes in at index 0 of
     * llHisTrending; otherwise it is appended with a 16dp top margin. It starts hidden until
     * loadSearchHistory delivers a non-empty list to updateHistory.
     */
    public final void initHistoryView() {
        historyView = new SearchHistoryView(SearchActivity.this);
        // 历史记录布局判断
        if (viewModel.experimentInfo != null && TextUtils.equals(viewModel.experimentInfo.getSearchHistoryPosition(), "top")) {
            historyView.setTopHistory(true);
            binding.llHisTrending.addView(historyView, 0);
        } else {
            historyView.setTopHistory(false);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.topMargin = DimensionPixelUtil.dip2px(SearchActivity.this, 16);
            historyView.setLayoutParams(ll);
            binding.llHisTrending.addView(historyView);
        }
        historyView.setVisibility(View.GONE);
        viewModel.loadSearchHistory();

        historyView.setOnClickListener(this::onHistoryClick);
        // 历史搜索词列表
        historyView.setSearchHistoryViewListener(this::onHistoryItemSelected);
    }


    /**
     * A tap on the content area closes the keyboard and records the click.
     */
    @SensorsDataInstrumented
    public final void onContentClick(View view) {
        toggleKeyboard(binding.searchEdit, false);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void applyBottomInset(int safeTop, int navigationBar) {
        super.applyBottomInset(safeTop, navigationBar);
        if (binding != null) {
            binding.getRoot().setPadding(0, 0, 0, navigationBar);
        }

    }

    /**
     * toView is only null-checked and used for its window token; focus and selection always act on
     * searchEdit. With true, a non-empty keyword moves the cursor to its end and focuses the
     * field, then toggleSoftInput flips the keyboard rather than forcing it open. With false, the
     * keyboard is hidden if the input method is active, and a non-empty keyword moves the cursor
     * to 0 and clears focus. Exceptions are swallowed.
     */
    public void toggleKeyboard(View toView, boolean isFocus) {
        if (toView == null) {
            return;
        }
        try {
            InputMethodManager service = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (null == service) {
                return;
            }
            if (isFocus) {
                if (!TextUtils.isEmpty(keyword)) {
                    binding.searchEdit.setSelection(keyword.length());
                    binding.searchEdit.requestFocus();
                }
                InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                if (service.isActive()) {
                    InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputMethodManager.hideSoftInputFromWindow(toView.getWindowToken(), 0);
                }
                if (!TextUtils.isEmpty(keyword)) {
                    binding.searchEdit.setSelection(0);
                    binding.searchEdit.clearFocus();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes the field focusable by touch and gives it focus before opening the keyboard; it
     * returns early if the binding is not yet available.
     */
    public final void focusSearchInput() {
        if (binding == null || binding.searchEdit == null) {
            return;
        }
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();
        toggleKeyboard(binding.searchEdit, true);
    }
}
