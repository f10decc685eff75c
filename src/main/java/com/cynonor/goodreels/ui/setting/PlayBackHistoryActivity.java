/*
 * Shows the user's playback history as a paged list, with pull-to-refresh, load-more, an edit mode
 * for deleting several records, and per-row collect toggles. initData builds the adapter and
 * starts the first load. initViewObservable routes view-model results back into the list, the
 * empty state, toasts and the local book database. The field records holds every row loaded since
 * the last refresh. In-library changes that arrive as bus events are stored in libraryStatusMap
 * and applied to records in onResume. A floating tip bubble anchored to a row is shown on the
 * adapter's request and hides itself after five seconds.
 */
package com.cynonor.goodreels.ui.setting;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityPlayBackHistoryBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.BubbleFloatAnimationHelper;
import com.cynonor.goodreels.helper.BubblePositionHelper;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.ReadRecordsModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.setting.adapter.PlayBackHistoryAdapter;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.itemdecoration.BookShelfHistoryDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.PlayBackHistoryModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayBackHistoryActivity extends BaseActivity<ActivityPlayBackHistoryBinding, PlayBackHistoryModel> {

    /**
     * 播放历史页
     */

    public PlayBackHistoryAdapter adapter;
    /**
     * Tells the readRecordsData observer whether the next page replaces the list or is appended to
     * it. Refresh and the initial load set it to true; load-more and the reload in removeRecords
     * set it to false.
     */
    public boolean isRefreshing;


    /**
     * Chooses what the status view's button does in handleStatusClick: 1 (the starting value, also
     * set by showNetworkError) retries the load, and 2 (set by showEmptyState) opens the main tab.
     */
    public int pageState = 1;

    /**
     * Starts true, so the first onScrolled callback runs a visible-item check. Only that callback
     * sets it, and only to false.
     */
    public boolean scrollPending = true;
    /**
     * Kept so that stopBubbleAnimation can stop the same animator that
     * BubbleFloatAnimationHelper.start returned, and so start receives the previous one.
     */
    public ObjectAnimator bubbleAnimator;
    public List<String> pendingIds = new ArrayList<>();
    /**
     * Last reported in-library state per book id; a later event for the same id replaces the
     * earlier one through put.
     */
    public Map<String, Boolean> libraryStatusMap = new HashMap<>();
    /**
     * Set by recordLibraryStatus and cleared in onResume after applyLibraryStatus runs, so changes
     * reported while the page is not in front are applied on return.
     */
    public boolean hasLibraryChanges = false;

    /**
     * All rows loaded since the last refresh, minus deleted ones; applyLibraryStatus updates beans
     * in this list only.
     */
    public List<ReadRecordsModel.RecordsBean> records;
    /**
     * A single instance, so removeCallbacks can cancel the delayed hide that showTipsAnchored
     * posts.
     */
    public final Runnable hideTipsRunnable = this::pauseAdapter;


    /**
     * Starts this page from the given activity with an explicit intent.
     */
    public static void lunch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PlayBackHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getVariableId() {
        return 29;
    }

    @Override
    public PlayBackHistoryModel initViewModel() {
        return getActivityViewModel(PlayBackHistoryModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_back_history;
    }

    @Override
    public void initListener() {
        binding.topView.setPlayBackTopViewLister(new PlayBackTopView.PlayBackTopViewLister() {
            @Override
            public void onEdit() {
                // Pull-to-refresh and load-more are switched off so the list cannot change while
                // rows are being selected. The delete bar appears but stays unclickable until
                // onCheckedChanged sees a selection.
                binding.recyclerView.setPullRefreshEnable(false);
                binding.recyclerView.setHasMore(false);

                binding.llDelete.setVisibility(View.VISIBLE);
                binding.llDelete.setClickable(false);
                adapter.enterEditMode();
                NRTrackLog.INSTANCE.logPyListClick("", "EDIT", "1", "2");
            }

            @Override
            public void onCancel() {
                exitEditMode();
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onSelectAll(boolean isAllSelect) {
                adapter.setAllSelect(isAllSelect);
            }
        });

        binding.llDelete.setOnClickListener(this::showDeleteConfirm);
        adapter.setOnCheckedChangeListener(new PlayBackHistoryAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                // The select-all box is checked only when every record is selected; for example, 3
                // selected out of 3 records checks it, and 2 out of 3 clears it. The delete
                // button's icon, colour and clickability follow whether anything is selected.
                List<ReadRecordsModel.RecordsBean> selectList = adapter.getSelectedRecords();
                if (!ListUtils.isEmpty(selectList)) {
                    binding.topView.setAllSelectStatus(selectList.size() == adapter.getRecordCount());
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_FE3355));
                    binding.llDelete.setClickable(true);
                } else {
                    binding.topView.setAllSelectStatus(false);
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_un_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_B8B8B8));
                    binding.llDelete.setClickable(false);
                }
            }

            @Override
            public void onCollectClick(ReadRecordsModel.RecordsBean recordsBean) {
                // Any collect toggle sets hasPendingEdit, so onStop broadcasts a refresh event. A
                // true inLibrary flag on the bean calls addToLibrary; a false one calls
                // removeFromLibrary.
                if (recordsBean != null) {
                    hasPendingEdit = true;
                    if (recordsBean.inLibrary) {
                        viewModel.addToLibrary(recordsBean);
                        NRTrackLog.INSTANCE.logPyListClick(recordsBean.bookId, "COLLECT", "1", "2");
                    } else {
                        viewModel.removeFromLibrary(recordsBean.bookId);
                        NRTrackLog.INSTANCE.logPyListClick(recordsBean.bookId, "UNCOLLECT", "1", "2");
                    }
                }
            }
        });
        binding.statusView.setNetErrorClickListener(this::handleStatusClick);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Offline, the toast check runs and the pull spinner is stopped without a request.
                // Online, the page is requested as a refresh, so isRefreshing makes the result
                // replace the list.
                checkNetworkAndToast();
                adapter.cancelVisibleCheck();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    viewModel.setLoadMore(false);
                    isRefreshing = true;
                    viewModel.loadRecords();
                } else {
                    binding.recyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onLoadMore() {
                checkNetworkAndToast();
                adapter.cancelVisibleCheck();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    viewModel.setLoadMore(true);
                    isRefreshing = false;
                    viewModel.loadRecords();
                } else {
                    binding.recyclerView.setPullLoadMoreCompleted();
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging cancels any pending visible-item check, and the check runs again once
                // the list settles at idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.cancelVisibleCheck();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.checkVisibleItems(binding.recyclerView.getRecyclerView());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first scroll callback triggers the visible-item check
                if (scrollPending) {
                    adapter.checkVisibleItems(binding.recyclerView.getRecyclerView());
                    scrollPending = false;
                }
            }
        });
    }


    @SensorsDataInstrumented
    private void showDeleteConfirm(View view) {
        // Asks for confirmation before deleting; only the dialog's item click reaches
        // onDeleteConfirmed and then deleteSelected.
        CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());
        dialog.setButtonTexts(
                getResources().getString(R.string.str_confirm_delete_history_desc1),
                getString(R.string.str_remove),
                getString(R.string.str_cancel)

        );
        dialog.setOnItemClickListener(this::onDeleteConfirmed);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onDeleteConfirmed() {
        deleteSelected();
    }

    private void handleStatusClick(View view) {
        // In state 1 the loading view is shown and the first page is requested again. In state 2
        // (empty list) the button opens the main tab at index 0.
        if (pageState == 1) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
            binding.statusView.hideStatus();
            loadInitialData();
        } else {
            JumpPageUtils.launchMainTab(getActivity(), 0);
            NRTrackLog.INSTANCE.logPyListClick("", "DISCOVER", "1", "2");
        }
    }


    @Override
    public void initViewObservable() {
        viewModel.readRecordsData.observe(this, new Observer<ReadRecordsModel>() {
            @Override
            public void onChanged(ReadRecordsModel readRecordsModel) {
                // Every result stops the spinners and re-enables pull-to-refresh, which edit mode
                // had turned off. A non-empty page is shown, and load-more is turned on when total
                // exceeds current (for example, total 5 and current 2). An empty page after
                // load-more, when rows already exist, only turns load-more off. Any other empty
                // result shows the empty state and disables the edit controls.
                binding.recyclerView.setPullLoadMoreCompleted();
                binding.recyclerView.setPullRefreshEnable(true);
                if (readRecordsModel != null && !ListUtils.isEmpty(readRecordsModel.records)) {
                    showRecords(readRecordsModel.records, isRefreshing);
                    if (readRecordsModel.total > readRecordsModel.current) {
                        updateHasMore(true);

                    }
                    binding.topView.setControlCanClick(true);
                    binding.topView.setControlEditShow(true);
                } else {
                    binding.topView.setControlCanClick(true);
                    if (!isRefreshing && adapter.getRecordCount() != 0) {

                        updateHasMore(false);


                    } else {
                        showEmptyState();
                        binding.topView.setControlCanClick(false);
                        binding.topView.setControlEditShow(false);
                    }

                }

            }
        });
        viewModel.getRefresh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFirstPage) {
                // Ignored while the activity is finishing. A false value hides the status view and
                // the loading layout.
                if (getActivity().isFinishing()) {
                    return;
                }
                if (!isFirstPage) {
                    binding.statusView.hideStatus();
                    binding.layoutLoading.setVisibility(View.GONE);
                }

            }
        });
        viewModel.deletedIdsData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // Rows are removed from the list in this callback. The database pass is handed to
                // GnSchedulers.child.
                removeRecords(list);
                GnSchedulers.child(() -> clearReadFlags(list));
            }

            // Marks the deleted books as unread in the local database
            private void clearReadFlags(List<String> list) {
                // Loads every locally read book and resets hasRead to 0 for those whose id is in
                // the deleted list, saving each changed book separately. An empty local result
                // ends the pass early.
                List<Book> local = DBUtils.getBookInstance().findLocalReadAllBooks();
                if (ListUtils.isEmpty(local)) {
                    return;
                }
                for (Book book : local) {
                    if (list.contains(book.bookId)) {
                        book.hasRead = 0;
                        DBUtils.getBookInstance().updateBook(book);
                    }
                }
            }
        });
        viewModel.tipData.observe(this, this::showTip);
        viewModel.errorData.observe(this, this::showError);

    }

    public final void recordLibraryStatus(String bookId, boolean inLibrary) {
        // Empty ids are ignored. The flag is stored now and applied to the list in onResume.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        hasLibraryChanges = true;
        libraryStatusMap.put(bookId, inLibrary);
    }

    public final void applyLibraryStatus() {
        // Nothing happens when no records are loaded or no changes were recorded. Every bean whose
        // bookId matches a map key takes that key's value. The whole accumulated list is then
        // pushed to the adapter as a refresh, which replaces the adapter's rows with records.
        if (!ListUtils.isNotEmpty(records) || libraryStatusMap.isEmpty()) {
            return;
        }
        for (ReadRecordsModel.RecordsBean bean : records) {
            if (bean == null) {
                continue;
            }
            for (Map.Entry<String, Boolean> entry : libraryStatusMap.entrySet()) {
                if (TextUtils.equals(entry.getKey(), bean.bookId)) {
                    bean.inLibrary = entry.getValue();
                }
            }
        }
        if (adapter != null) {
            adapter.setRecords(records, true);
        }
    }

    public final void showTip(TipModel tip) {
        ToastAlone.showToastInfo(PlayBackHistoryActivity.this, tip);
    }

    public final void showError(ErrorModel error) {
        ErrorUtils.errorToast(PlayBackHistoryActivity.this, error);
    }

    public final void showTipsAnchored(View anchorView, Runnable onShown) {
        // Positioning needs the anchor to be attached to a window. If BubblePositionHelper cannot
        // place the bubble below the anchor, the bubble is hidden instead. onShown runs only after
        // the bubble is visible and animating, and hideTipsRunnable fires 5000 ms later.
        if (binding == null || anchorView.getWindowToken() == null) {
            return;
        }
        if (!BubblePositionHelper.positionBelowAnchor(anchorView, binding.linSerialHistoryTips, binding.containerView)) {
            hideSerialTips();
            return;
        }
        binding.linSerialHistoryTips.bringToFront();
        binding.linSerialHistoryTips.setVisibility(View.VISIBLE);
        startBubbleAnimation();
        if (onShown != null) {
            onShown.run();
        }
        binding.linSerialHistoryTips.postDelayed(hideTipsRunnable, 5000L);
    }

    public void showRecords(List<ReadRecordsModel.RecordsBean> records, boolean isRefreshing) {
        // The parameter shadows the field. On a refresh, or when nothing is held yet, the field
        // becomes a new copy of the page; otherwise the page is appended. The adapter receives
        // only this page, with the same refresh flag.
        if (isRefreshing || this.records == null) {
            this.records = new ArrayList<>(records);
        } else {
            this.records.addAll(records);
        }
        adapter.setRecords(records, isRefreshing);
        if (isRefreshing) {
            // The scroll to top is posted so that it runs after the adapter's update has been
            // handled.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.scrollToTop();
                }
            });
        }
        // Also posted, so the check runs against the rows laid out from the new data.
        binding.recyclerView.post(this::checkVisibleItems);
        binding.statusView.hideStatus();
        if (binding.recyclerView.getVisibility() == View.GONE)
            binding.recyclerView.setVisibility(View.VISIBLE);
        binding.layoutLoading.setVisibility(View.GONE);
    }


    public void updateHasMore(boolean hasMore) {
        binding.recyclerView.setHasMore(hasMore);
    }


    public void showEmptyState() {
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.layoutLoading.setVisibility(View.GONE);
        // hh is the screen height minus 196 dp, and half of it is passed to the status view. For
        // example, a 2000 px screen with 196 dp = 588 px gives (2000 − 588) / 2 = 706.
        int hh = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showCustomStatus(getString(R.string.str_history_no_empty), getResources().getColor(R.color.text4_ffffff_50), getString(R.string.str_discover_more), ContextCompat.getDrawable(getActivity(), R.drawable.ic_shelf_empty), hh / 2);
        // Turns the status button into the discover action in handleStatusClick.
        pageState = 2;
    }

    public void showNetworkError() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.GONE);
        // Starts ErrorHelper's retry job on the status view before showing the error. If the
        // adapter still holds rows, checkNetworkAndToast also shows an offline toast. pageState 1
        // makes the status button reload.
        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);

        int hh = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), hh / 2);
        if (adapter.getItemCount() > 0) {
            checkNetworkAndToast();

        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), hh / 2);
        }
        pageState = 1;


    }

    public final void showSerialTips(View protagonist, Runnable onShown) {
        // Nothing happens when the bubble is already visible. Otherwise any pending auto-hide and
        // the running animation are cancelled.
        if (binding == null || protagonist == null) {
            return;
        }
        if (binding.linSerialHistoryTips.getVisibility() == View.VISIBLE) {
            return;
        }

        binding.linSerialHistoryTips.removeCallbacks(hideTipsRunnable);
        stopBubbleAnimation();

        // INVISIBLE keeps the bubble in layout while it is hidden. Positioning is posted so it
        // runs after the current layout pass.
        binding.linSerialHistoryTips.setVisibility(View.INVISIBLE);
        binding.linSerialHistoryTips.post(() -> showTipsAnchored(protagonist, onShown));
    }

    public final void startBubbleAnimation() {
        bubbleAnimator = BubbleFloatAnimationHelper.start(binding != null ? binding.linSerialHistoryTips : null, bubbleAnimator);
    }

    public final void stopBubbleAnimation() {
        // The animator reference is cleared after stopping, so the next start begins without it.
        BubbleFloatAnimationHelper.stop(binding != null ? binding.linSerialHistoryTips : null, bubbleAnimator);
        bubbleAnimator = null;
    }

    public final void hideSerialTips() {
        if (binding == null) {
            return;
        }
        // Cancels the delayed hide first, so a hide that is still queued cannot fire after the
        // bubble has been hidden here.
        binding.linSerialHistoryTips.removeCallbacks(hideTipsRunnable);
        stopBubbleAnimation();
        binding.linSerialHistoryTips.setVisibility(View.GONE);
    }

    public final void pauseAdapter() {
        if (adapter != null) {
            adapter.dismissGuide();
        }
    }

    @Override
    public void onSystemBarsChanged(int statusHeight, int navigationHeight) {
        super.onSystemBarsChanged(statusHeight, navigationHeight);
        if (binding != null) {
            // Bottom padding equal to the navigation bar height keeps the content above that bar.
            binding.getRoot().setPadding(0, 0, 0, navigationHeight);
        }
    }

    @Override
    public void initData() {
        // The top view is pushed below the status bar by setting its top margin to SpData's status
        // bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topView.getLayoutParams();
        layoutParams.topMargin = SpData.getStatusBarHeight();
        binding.topView.setLayoutParams(layoutParams);
        binding.topView.setTitle(getString(R.string.str_play_back_history));
        adapter = new PlayBackHistoryAdapter(this, "wd");
        // Connects the adapter's guide requests to this page's bubble. The bubble is anchored to
        // showOn, and protagonist is not used.
        adapter.setSerialGuideHost(new PlayBackHistoryAdapter.SerialGuideHost() {
            @Override
            public void showGuide(View protagonist, View showOn, Runnable onShown) {
                showSerialTips(showOn, onShown);
            }

            @Override
            public void hideGuide() {
                hideSerialTips();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Item spacing of 12, 12, 12 and 11 dp offsets, converted to pixels from dimension
        // resources.
        binding.recyclerView.addItemDecoration(new BookShelfHistoryDecoration(
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_11)));
        binding.recyclerView.setAdapter(adapter);
        // The loading view stays up until the first result or the network error view replaces it.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        loadInitialData();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Tell other pages to refresh when the collection state was changed here
        if (hasPendingEdit) {
            RxBus.getDefault().post(new BusEvent(10109));
        }
    }


    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press in normal mode closes the page.
        if (adapter != null && !adapter.isNormalMode()) {
            exitEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The adapter's guide is dismissed and its host cleared before the bubble is hidden, so
        // the adapter no longer calls back into this page.
        if (adapter != null) {
            adapter.dismissGuide();
            adapter.setSerialGuideHost(null);
        }
        hideSerialTips();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasLibraryChanges) {
            applyLibraryStatus();
            hasLibraryChanges = false;
        }
    }

    @Override
    public void receiveEvent(BusEvent busEvent) {
        if (busEvent == null) {
            return;
        }
        // The payload is cast to a String book id. Action 410011 records the book as in the
        // library, and 410012 records it as removed. Other actions are ignored.
        switch (busEvent.action) {
            case 410011:
                recordLibraryStatus((String) busEvent.getObject(), true);
                break;
            case 410012:
                recordLibraryStatus((String) busEvent.getObject(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Set by onCollectClick; onStop reads it to decide whether to post BusEvent 10109.
     */
    public boolean hasPendingEdit = false;


    /**
     * Joins the ids with commas for one tracking call; for example, ["a", "b", "c"] becomes
     * "a,b,c". An empty or null list logs nothing.
     */
    public final void trackHistoryIds(List<String> bookIds) {
        if (ListUtils.isEmpty(bookIds)) {
            return;
        }
        String bookText = "";
        for (int i = 0; i < bookIds.size(); i++) {
            if (i == 0) {
                bookText = bookIds.get(i);
            } else {
                bookText = bookText + "," + bookIds.get(i);
            }
        }
        NRTrackLog.INSTANCE.logBookIdsClick(bookText, "history");
    }

    public void removeRecords(List<String> bookIds) {
        // The list is walked backwards so that a removal does not shift the indexes still to be
        // visited. If the adapter ends up empty, the first page is requested with isRefreshing
        // false. The observer then shows the empty state when nothing comes back, or appends the
        // new rows to records.
        adapter.removeItems(bookIds);
        if (records != null && bookIds != null) {
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i) != null && bookIds.contains(records.get(i).bookId)) {
                    records.remove(i);
                }
            }
        }
        if (adapter.getRecordCount() == 0) {
            viewModel.setLoadMore(false);
            isRefreshing = false;
            viewModel.loadRecords();
        }
        SpData.setSpViewedRefresh(true);
    }

    public void deleteSelected() {
        if (adapter == null) {
            return;
        }
        // Null beans are skipped. Rows leave the list only when deletedIdsData delivers the
        // deleted ids. Edit mode ends whether or not anything was selected.
        List<ReadRecordsModel.RecordsBean> selectList = adapter.getSelectedRecords();
        if (!ListUtils.isEmpty(selectList)) {
            ArrayList<String> bookIds = new ArrayList<>();
            for (ReadRecordsModel.RecordsBean recordsBean : selectList) {
                if (recordsBean != null) {
                    bookIds.add(recordsBean.bookId);
                }
            }
            viewModel.deleteRecords(bookIds);
            trackHistoryIds(bookIds);
        }
        exitEditMode();
    }

    public void exitEditMode() {
        // Pull-to-refresh is re-enabled and load-more is set to true whatever the last page
        // reported.
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setHasMore(true);
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.setEnabled(true);
        binding.llDelete.setVisibility(View.GONE);
        adapter.cancelEdit();
        binding.topView.setEditStatus(1);
    }

    public void loadInitialData() {
        // Offline, the error state is shown. Online, the first page is requested as a refresh.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showNetworkError();

        } else {
            viewModel.setLoadMore(false);
            isRefreshing = true;
            viewModel.loadRecords();
        }
    }


    public void checkNetworkAndToast() {
        // Offline with an empty list, the status and loading views are hidden without a toast.
        // Offline with rows, a short offline toast is shown. Online, the status and loading views
        // are hidden.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            if (adapter == null || adapter.getItemCount() <= 0) {
                binding.statusView.hideStatus();
                binding.layoutLoading.setVisibility(View.GONE);
                return;
            }
            ToastAlone.showShort(R.string.hw_network_connection_no);
        } else {
            binding.statusView.hideStatus();
            binding.layoutLoading.setVisibility(View.GONE);
        }
    }


    public final void checkVisibleItems() {
        // Method-reference form of the adapter check, used by the post in showRecords.
        adapter.checkVisibleItems(binding.recyclerView.getRecyclerView());
    }
}
