/*
 * Shows the user's playback history in a pull-to-refresh list and loads pages through
 * PlayBackHistoryModel. Each loaded page is checked against the local book database and against
 * library changes cached from bus events, then handed to PlayBackHistoryAdapter. Every load takes
 * a new requestId, so background results that finish after a newer load or after the view is
 * destroyed are dropped. Edit mode for multi-select delete is kept in step with the parent
 * HomeMyListContainerFragment and MainActivity. A floating guide bubble is placed under an anchor
 * supplied by the adapter and hidden again after five seconds. Flags set by bus events are acted
 * on in onResume.
 */
package com.cynonor.goodreels.ui.home;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentHomeShelfHistoryBinding;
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
import com.cynonor.goodreels.ui.setting.adapter.PlayBackHistoryAdapter;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeShelfHistoryFragment  extends BaseFragment<FragmentHomeShelfHistoryBinding, PlayBackHistoryModel> {

    /**
     * Created in initData; deleteSelected, enterEditMode, exitEditMode and the load callbacks use
     * it without a null check, so they rely on initData having run first.
     */
    public PlayBackHistoryAdapter adapter;

    /**
     * Handle returned by BubbleFloatAnimationHelper.start; it is passed back to stop and then
     * reset to null.
     */
    public ObjectAnimator bubbleAnimator;
    /**
     * Anchor and callback stored by showTips for showTipsDelayed to pick up on a later main-thread
     * pass; showTipsDelayed and hideTips both clear them, so a cancelled show finds nothing to do.
     */
    public View pendingTipsAnchor;
    public Runnable pendingTipsAction;
    /**
     * Read after layout by measureContainerHeight; the empty and error states use half of
     * (containerHeight - 196dp) as their vertical offset.
     */
    public int containerHeight;
    /**
     * Set by a collect toggle; while it is true, onStop posts bus event 10109.
     */
    public boolean notifyOnStop = false;
    /**
     * True when the next loaded page should replace the list (refresh), false when it should be
     * appended (load more); onRecordsLoaded also uses it to decide whether an empty page means an
     * empty history.
     */
    public boolean refreshing = false;
    /**
     * Book id to in-library value, taken from bus events 410011 and 410012; these values override
     * the database value on the next load and are removed once a load has applied the same value.
     */
    public final Map<String, Boolean> pendingLibraryStates = new HashMap<>();
    public boolean hasPendingLibraryStates = false;
    /**
     * 1 after a network error and 2 after the empty state; onRetryClick reloads on 1 and opens the
     * main tab otherwise.
     */
    public int pageState = 1;


    /**
     * While true, the next onScrolled runs a visibility check once; bus event 10008 sets it back
     * to true.
     */
    public boolean firstScroll = true;
    /**
     * Set by bus events 52017 and 10408; onResume consumes it and reloads once.
     */
    public boolean needReload = false;
    public boolean refreshPending = false;
    /**
     * 3dp in pixels; onScrolled only treats vertical moves larger than this as real scrolling.
     */
    public int scrollThreshold = 0;
    /**
     * The fragment's own copy of every loaded record; a null or empty list makes onResume start a
     * full load.
     */
    public List<ReadRecordsModel.RecordsBean> records;

    /**
     * Posted 5000 ms after the bubble appears; it runs refreshAdapter, which asks the adapter to
     * dismiss its guide.
     */
    public final Runnable hideTipsRunnable = () -> refreshAdapter();
    /**
     * Posted by showTips; the bubble is made INVISIBLE first, which keeps it in layout so it has a
     * size when it is positioned here.
     */
    public final Runnable showTipsRunnable = () -> showTipsDelayed();

    // 每次加载自增，用于丢弃过期的异步结果
    public int requestId = 0;


    /**
     * While the adapter is in edit mode, this leaves edit mode both here and in the parent
     * container and returns true; otherwise it changes nothing and returns false.
     */
    @Override
    public boolean isTransparentStatus() {
        // 编辑状态下处理
        if (adapter != null && !adapter.isNormalMode()) {
            exitEditMode();
            if (getParentFragment() instanceof HomeMyListContainerFragment) {
                ((HomeMyListContainerFragment) getParentFragment()).exitEditMode();
            }
            return true;
        }

        return false;
    }

    /**
     * Left empty; the first load starts from onResume, because records is still empty then.
     */
    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initData() {
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

        //播放历史adapter
        adapter = new PlayBackHistoryAdapter((BaseActivity) requireActivity(), "sj");
        // Routes the adapter's guide requests to this fragment's bubble. The card argument is not
        // used, and onShown runs only once the bubble is visible.
        adapter.setSerialGuideHost(new PlayBackHistoryAdapter.SerialGuideHost() {
            @Override
            public void hideGuide() {
                hideTips();
            }

            @Override
            public void showGuide(View card, View anchor, Runnable onShown) {
                showTips(anchor, onShown);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);


        binding.recyclerView.addItemDecoration(new BookShelfHistoryDecoration(
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_2),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_11)
        ));
        binding.recyclerView.setAdapter(adapter);
        binding.layoutLoading.setVisibility(View.VISIBLE);
        // Posted so the height is read after the first layout, because getHeight returns 0 before
        // the view is laid out.
        binding.containerView.post(this::measureContainerHeight);
    }

    @Override
    public void initListener() {
        adapter.setOnCheckedChangeListener(new PlayBackHistoryAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                // The parent's select-all box is set only when the list is non-empty and every
                // record is checked. For example, 3 of 3 checked gives true, 2 of 3 gives false,
                // and 0 records gives false because of the isNotEmpty test.
                if (getParentFragment() != null
                        && getParentFragment() instanceof HomeMyListContainerFragment) {
                    List<ReadRecordsModel.RecordsBean> checkList = getAdapter(HomeShelfHistoryFragment.this).getCheckedRecords();
                    ((HomeMyListContainerFragment) getParentFragment())
                            .setAllSelectedState(ListUtils.isNotEmpty(checkList) && checkList.size() == getAdapter(HomeShelfHistoryFragment.this).getRecordCount());
                    if (getParentFragment() instanceof HomeMyListContainerFragment) {
                        ((HomeMyListContainerFragment) getParentFragment()).updateDeleteButton(!ListUtils.isEmpty(checkList));
                    }
                }
            }

            @Override
            public void onCollectClick(ReadRecordsModel.RecordsBean serial) {
                if (serial != null) {
                    // Makes onStop announce the change once the page leaves the foreground.
                    setNotifyOnStop(HomeShelfHistoryFragment.this, true);
                    if (serial.inLibrary) {
                        viewModel.addToLibrary(serial);
                        NRTrackLog.INSTANCE.logPyListClick(serial.bookId,"COLLECT","2","2");
                        RxBus.getDefault().post(new BusEvent(52019,serial.bookId));
                    } else {
                        viewModel.removeFromLibrary(serial.bookId);
                        NRTrackLog.INSTANCE.logPyListClick(serial.bookId,"UNCOLLECT","2","2");
                        RxBus.getDefault().post(new BusEvent(10408,serial.bookId));
                    }
                }
            }
        });


        binding.statusView.setNetErrorClickListener(v -> onRetryClick(v));


        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                hideStatusView();
                getAdapter(HomeShelfHistoryFragment.this).interruptGuide();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    viewModel.setLoadMore(false);
                    refreshing = true;
                    viewModel.loadRecords();
                } else {
                    binding.recyclerView.completeLoad();
                }
            }

            @Override
            public void onLoadMore() {
                hideStatusView();
                getAdapter(HomeShelfHistoryFragment.this).interruptGuide();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    viewModel.setLoadMore(true);
                    refreshing = false;
                    viewModel.loadRecords();
                } else {
                    binding.recyclerView.completeLoad();
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging cancels any guide in progress, and settling to idle rechecks which
                // items are visible. Every state change is also forwarded to the parent container.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    getAdapter(HomeShelfHistoryFragment.this).interruptGuide();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getAdapter(HomeShelfHistoryFragment.this).checkVisibleItems(binding.recyclerView.getRecyclerView());
                }
                if (getParentFragment() instanceof HomeMyListContainerFragment) {
                    ((HomeMyListContainerFragment) getParentFragment()).onPageScrollStateChanged(newState);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs the visibility check once, on the first scroll callback after creation or
                // after a reset by event 10008.
                if (isFirstScroll(HomeShelfHistoryFragment.this)) {
                    getAdapter(HomeShelfHistoryFragment.this).checkVisibleItems(binding.recyclerView.getRecyclerView());
                    setFirstScroll(HomeShelfHistoryFragment.this, false);
                }

                // For example, with a threshold of 9 px, dy = -12 interrupts the guide and reports
                // upward scrolling (dy < 0) to MainActivity, while dy = 5 is ignored.
                if (Math.abs(dy) > getScrollThreshold(HomeShelfHistoryFragment.this)) {
                    getAdapter(HomeShelfHistoryFragment.this).interruptGuide();
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).onTabListScrolled(0, dy < 0);
                    }

                }
            }

        });
    }

    public void setAllChecked(boolean checked) {
        if (adapter != null) {
            adapter.setAllChecked(checked);
        }

    }

    /**
     * Collects the checked book ids twice: as a list for the view model and the tracking log, and
     * as a set to remove from adapter.recordBookIds. Null records are skipped, and edit mode is
     * left even when nothing was checked.
     */
    public void deleteSelected() {
        List<ReadRecordsModel.RecordsBean> checkList = adapter.getCheckedRecords();
        if (!ListUtils.isEmpty(checkList)) {
            List<String> deleteIds = new ArrayList<>();
            Set<String> deleteIdSet = new HashSet<>();
            for (ReadRecordsModel.RecordsBean record : checkList) {
                if (record != null) {
                    deleteIds.add(record.bookId);
                    deleteIdSet.add(record.bookId);
                }
            }
            // The result returns through deleteLiveData to onDeleteResult, which removes the rows
            // from the list.
            viewModel.deleteRecords(deleteIds);
            reportDeletedBooks(deleteIds);
            if (adapter != null) {
                adapter.recordBookIds.removeAll(deleteIdSet);
            }
        }

        exitEditMode();
    }

    /**
     * 进入编辑状态
     */
    public void enterEditMode() {
        // Pull-to-refresh and load-more are turned off so the list cannot change underneath the
        // user's selection.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        adapter.enterEditMode();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onEditModeEntered();
        }
        NRTrackLog.INSTANCE.logPyListClick("","EDIT","2","2");
    }

    /**
     * 退出编辑状态
     */
    public void exitEditMode() {
        // Restores refresh and load-more, stops any spinner left running, and clears the parent's
        // delete button.
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setHasMore(true);
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.setEnabled(true);
        adapter.exitEditMode();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onEditModeExited();
        }
        if (getParentFragment() instanceof HomeMyListContainerFragment) {
            ((HomeMyListContainerFragment) getParentFragment()).updateDeleteButton(false);
        }
    }

    public int getItemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void onDestroyView() {
        // Advancing the counter makes any load still running in the background fail
        // isRequestCurrent, so it never touches the destroyed view.
        requestId++;
        if (adapter != null) {
            adapter.dismissGuide();
            // Detaches the guide host so the adapter can no longer call showTips or hideTips for
            // this view.
            adapter.setSerialGuideHost(null);
        }
        hideTips();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cases are checked in priority order: with no records a full load runs; otherwise a
        // reload requested by a bus event runs once; otherwise cached library states are applied
        // to the existing list without a network call.
        if (ListUtils.isEmpty(records)) {
            viewModel.setLoadMore(false);
            refreshing = true;
            loadOrShowNetworkError();
        } else if (needReload) {
            needReload = false;
            refreshPending = true;
            loadOrShowNetworkError();
        } else if (hasPendingLibraryStates) {
            // applyPendingLibraryStates clears the map itself, but it returns early while records
            // is empty; in that case the flag is cleared here while the map keeps its entries for
            // a later load.
            applyPendingLibraryStates();
            hasPendingLibraryStates = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (notifyOnStop) {
            RxBus.getDefault().post(new BusEvent(10109));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_shelf_history;
    }

    @Override
    public int getVariableId() {
        return 29;
    }


    @Override
    public void preInit() {
        super.preInit();
        // Mirrors the loading view horizontally in right-to-left layouts.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.layoutLoading.setRotationY(180f);
        }
        binding.statusView.setStatusVewBgColor(ContextCompat.getColor(requireActivity(), R.color.transparent));
    }

    @Override
    public PlayBackHistoryModel createViewModel() {
        return getFragmentViewModel2(PlayBackHistoryModel.class);
    }

    @Override
    public void initObservers() {
        // All five observers use the fragment as lifecycle owner, so they only deliver values
        // while it is started.
        viewModel.recordsLiveData.observe(this, this::onRecordsLoaded);
        viewModel.getLoadingState().observe(this, this::onLoadingChanged);
        viewModel.deleteLiveData.observe(this, this::onDeleteResult);
        viewModel.tipLiveData.observe(this, this::showTipToast);
        viewModel.errorLiveData.observe(this, this::showErrorToast);
    }

    public final void measureContainerHeight() {
        containerHeight = binding.containerView.getHeight();
    }

    /**
     * Posted from updateRecordsAndStates so the scroll and the visibility check run after the
     * adapter change has been laid out; only a refresh scrolls back to the top.
     */
    public final void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            binding.recyclerView.scrollToTop();
            if (refreshPending) {
                refreshPending = false;
            }
        }
        adapter.checkVisibleItems(binding.recyclerView.getRecyclerView());
    }

    /**
     * A non-empty page goes through the background merge. An empty page shows the empty state when
     * it answers a refresh or when no rows exist; otherwise it only marks the end of the list.
     */
    public final void onRecordsLoaded(ReadRecordsModel model) {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        binding.recyclerView.completeLoad();
        binding.recyclerView.setPullRefreshEnable(true);
        if (model != null && !ListUtils.isEmpty(model.records)) {
            handleRecords(model.records, refreshing);
            // Load-more is switched on only when total is larger than current, for example total 3
            // and current 1. Otherwise the earlier hasMore setting is left as it is.
            if (model.total > model.current) {
                setRecyclerHasMore(true);
            }

            if (getParentFragment() instanceof HomeMyListContainerFragment) {
                ((HomeMyListContainerFragment) getParentFragment()).applyEditControls(true);
            }
        } else {
            if (refreshing || adapter.getRecordCount() == 0) {
                showEmptyState();
                if (getParentFragment() instanceof HomeMyListContainerFragment) {
                    ((HomeMyListContainerFragment) getParentFragment()).applyEditControls(false);
                }
            } else {
                setRecyclerHasMore(false);
            }
        }
    }

    /**
     * Takes a new request id and copies the pending states. Bus events that arrive while the
     * background work runs then change neither the values applied nor the entries later removed by
     * removeAppliedStates.
     */
    private void handleRecords(List<ReadRecordsModel.RecordsBean> recordsList, boolean isRefresh) {
        int currentRequestId = ++requestId;
        Map<String, Boolean> librarySnapshot = new HashMap<>(pendingLibraryStates);
        loadRecordsInBackground(recordsList, librarySnapshot, currentRequestId,
                () -> updateRecordsAndStates(recordsList, isRefresh, librarySnapshot));
    }

    public final void loadRecordsInBackground(
            List<ReadRecordsModel.RecordsBean> recordsList,
            Map<String, Boolean> librarySnapshot,
            int currentRequestId,
            Runnable onReady) {
        // An empty list needs no database lookup, so onReady runs at once, provided the request is
        // still current.
        if (ListUtils.isEmpty(recordsList)) {
            if (isRequestCurrent(currentRequestId)) {
                onReady.run();
            }
            return;
        }

        // The lookup is queued through GnSchedulers.child, and applyStatesInBackground posts the
        // result back through GnSchedulers.main before any view is touched.
        GnSchedulers.child(() -> applyStatesInBackground(recordsList, librarySnapshot,
                currentRequestId, onReady));
    }

    public final void applyStatesInBackground(
            List<ReadRecordsModel.RecordsBean> recordsList,
            Map<String, Boolean> librarySnapshot,
            int currentRequestId,
            Runnable onReady) {
        // The record objects are changed in place here: their inLibrary field is set before the
        // list reaches the adapter.
        Map<String, Boolean> dbStateMap = queryLibraryStates(recordsList);
        applyLibraryStates(recordsList, dbStateMap, librarySnapshot);
        // runIfCurrent drops the update if another load started or the view went away in the
        // meantime.
        GnSchedulers.main(() -> runIfCurrent(currentRequestId, onReady));
    }

    public final void updateRecordsAndStates(
            List<ReadRecordsModel.RecordsBean> recordsList,
            boolean isRefresh,
            Map<String, Boolean> librarySnapshot) {
        // A refresh, a missing copy or an empty adapter replaces the copy; otherwise the page is
        // appended, so 20 records followed by a page of 20 gives 40.
        if (isRefresh || records == null || adapter.getRecordCount() == 0) {
            records = new ArrayList<>(recordsList);
        } else {
            records.addAll(recordsList);
        }
        // Only the new page is passed, together with isRefresh, while the records field above
        // keeps the full list.
        adapter.setRecords(recordsList, isRefresh);
        // Removes the cached states that this load has now applied.
        removeAppliedStates(librarySnapshot);
        binding.recyclerView.post(() -> finishRefresh(isRefresh));
        binding.statusView.hideStatus();
        if (binding.recyclerView.getVisibility() == View.GONE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        binding.layoutLoading.setVisibility(View.GONE);
    }

    /**
     * 回到前台时把暂存的在库状态补回列表并刷新。
     */
    private void applyPendingLibraryStates() {
        // Re-applies only the cached states (no database map) to the existing record objects, then
        // resubmits the whole list as a refresh.
        if (ListUtils.isEmpty(records) || pendingLibraryStates.isEmpty()) {
            return;
        }
        applyLibraryStates(records, null, pendingLibraryStates);
        adapter.setRecords(records, true);
        pendingLibraryStates.clear();
    }

    /**
     * Gathers the non-empty book ids and reads them from the local database in one query. Ids that
     * have no stored book get no entry, so those records keep the value sent by the server.
     */
    public final Map<String, Boolean> queryLibraryStates(List<ReadRecordsModel.RecordsBean> recordsList) {
        List<String> bookIds = new ArrayList<>();
        for (ReadRecordsModel.RecordsBean record : recordsList) {
            if (record != null && !TextUtils.isEmpty(record.bookId)) {
                bookIds.add(record.bookId);
            }
        }

        Map<String, Boolean> dbStateMap = new HashMap<>();
        if (ListUtils.isEmpty(bookIds)) {
            return dbStateMap;
        }

        List<Book> books = DBUtils.getBookInstance().findBooksListInfo(bookIds);
        if (ListUtils.isEmpty(books)) {
            return dbStateMap;
        }
        for (Book book : books) {
            if (book != null && !TextUtils.isEmpty(book.bookId)) {
                // A book counts as in the library when isAddBook is 1 or its inLibrary flag is
                // true. For example, isAddBook 0 with inLibrary true still gives true.
                boolean inLibrary = book.isAddBook == 1 || book.inLibrary;
                dbStateMap.put(book.bookId, inLibrary);
            }
        }
        return dbStateMap;
    }

    /**
     * The database value is applied first and the cached snapshot second, so the snapshot wins.
     * For example, database true and snapshot false gives false. A missing key leaves the record
     * unchanged, and records with a null or empty id are skipped.
     */
    public final void applyLibraryStates(
            List<ReadRecordsModel.RecordsBean> recordsList,
            Map<String, Boolean> dbStateMap,
            Map<String, Boolean> librarySnapshot) {
        if (ListUtils.isEmpty(recordsList)) {
            return;
        }

        for (ReadRecordsModel.RecordsBean record : recordsList) {
            if (record == null || TextUtils.isEmpty(record.bookId)) {
                continue;
            }

            if (dbStateMap != null) {
                Boolean inLibrary = dbStateMap.get(record.bookId);
                if (inLibrary != null) {
                    record.inLibrary = inLibrary;
                }
            }
            if (librarySnapshot != null) {
                Boolean inLibrary = librarySnapshot.get(record.bookId);
                if (inLibrary != null) {
                    record.inLibrary = inLibrary;
                }
            }
        }
    }

    /**
     * A result counts only if no newer load has started, the fragment is still added, the binding
     * exists and the activity is not destroyed.
     */
    public final boolean isRequestCurrent(int currentRequestId) {
        return currentRequestId == requestId
                && isAdded()
                && binding != null
                && !CheckUtils.activityIsDestroy(getActivity());
    }

    public final void runIfCurrent(int currentRequestId, Runnable action) {
        if (!isRequestCurrent(currentRequestId)) {
            return;
        }
        action.run();
    }

    private void setRecyclerHasMore(boolean hasMore) {
        binding.recyclerView.setHasMore(hasMore);
    }

    /**
     * Hides the list and shows the empty message with a button that opens discovery; pageState 2
     * tells onRetryClick to navigate instead of reloading.
     */
    private void showEmptyState() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.layoutLoading.setVisibility(View.GONE);
        // For example, if 196dp is 588 px and the container is 1200 px tall, the status view is
        // offset by (1200 - 588) / 2 = 306 px.
        int height = containerHeight - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showEmpty(getString(R.string.str_history_no_empty),
                getResources().getColor(R.color.text4_ffffff_50),
                getString(R.string.str_discover_more), ContextCompat.getDrawable(requireActivity(), R.drawable.ic_shelf_empty),
                height / 2);
        pageState = 2;

        // Clears any rows still shown, so they cannot reappear behind the empty state.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.clearRecords();
        }
    }

    /**
     * Shows the offline message with a retry button; pageState 1 makes that button reload instead
     * of navigating.
     */
    private void showNetworkError() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        binding.recyclerView.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.GONE);

        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
        int height = containerHeight - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no),
                getString(R.string.str_try_again), height / 2);
        if (adapter != null && adapter.getItemCount() > 0) {
            hideStatusView();
        }

        pageState = 1;

        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);

    }

    /**
     * Cancels any queued show or hide and any running float animation, stores the anchor, and
     * posts the real show for a later main-thread pass.
     */
    private void showTips(View anchorView, Runnable onShown) {
        if (CheckUtils.activityIsDestroy(getActivity())
                || anchorView == null
                || binding == null) {
            return;
        }

        pendingTipsAnchor = anchorView;
        pendingTipsAction = onShown;
        binding.linSerialHistoryTips.removeCallbacks(showTipsRunnable);
        binding.linSerialHistoryTips.removeCallbacks(hideTipsRunnable);
        stopTipsAnimation();
        binding.linSerialHistoryTips.setVisibility(View.INVISIBLE);
        binding.linSerialHistoryTips.post(showTipsRunnable);
    }

    public final void showTipsDelayed() {
        // The stored anchor and callback are read and cleared first, so a second run of this
        // runnable, or a run after hideTips, shows nothing.
        View anchorView = pendingTipsAnchor;
        Runnable onShown = pendingTipsAction;
        pendingTipsAnchor = null;
        pendingTipsAction = null;
        if (CheckUtils.activityIsDestroy(getActivity())
                || anchorView == null
                || binding == null) {
            return;
        }

        // If the helper cannot place the bubble below the anchor inside the container, the bubble
        // is hidden instead of shown.
        if (!BubblePositionHelper.positionBelowAnchor(anchorView, binding.linSerialHistoryTips,
                binding.containerView)) {
            hideTips();
            return;
        }

        binding.linSerialHistoryTips.bringToFront();
        binding.linSerialHistoryTips.setVisibility(View.VISIBLE);
        startTipsAnimation();
        if (onShown != null) {
            onShown.run();
        }
        // The guide closes after 5000 ms unless showTips or hideTips removes this callback first.
        binding.linSerialHistoryTips.postDelayed(hideTipsRunnable, 5000);
    }

    /**
     * The pending anchor and callback are cleared before the binding check, so the cleanup still
     * holds when the view is already gone during onDestroyView.
     */
    private void hideTips() {
        pendingTipsAnchor = null;
        pendingTipsAction = null;
        if (binding == null) {
            return;
        }
        binding.linSerialHistoryTips.removeCallbacks(showTipsRunnable);
        binding.linSerialHistoryTips.removeCallbacks(hideTipsRunnable);
        stopTipsAnimation();
        binding.linSerialHistoryTips.setVisibility(View.GONE);
    }

    /**
     * Despite its name, this only asks the adapter to dismiss its guide.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.dismissGuide();
        }
    }

    private void startTipsAnimation() {
        // The previous animator is handed to the helper and its result is stored, so
        // stopTipsAnimation can stop the same instance.
        bubbleAnimator = BubbleFloatAnimationHelper.start(binding != null ? binding.linSerialHistoryTips : null, bubbleAnimator);
    }

    private void stopTipsAnimation() {
        BubbleFloatAnimationHelper.stop(binding != null ? binding.linSerialHistoryTips : null, bubbleAnimator);
        bubbleAnimator = null;
    }

    /**
     * When offline with rows already on screen, only a toast is shown and the status view stays;
     * in every other case the status and loading views are hidden.
     */
    private void hideStatusView() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()
                && adapter != null && adapter.getItemCount() > 0) {
            ToastAlone.showShort(R.string.hw_network_connection_no);
            return;
        }

        binding.statusView.hideStatus();
        binding.layoutLoading.setVisibility(View.GONE);
    }

    /**
     * In the error state (pageState 1) this shows loading and retries; in the empty state it opens
     * the first main tab and logs the click.
     */
    private void onRetryClick(View v) {
        if (pageState == 1) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
            binding.statusView.hideStatus();
            loadOrShowNetworkError();
        } else {
            JumpPageUtils.launchMainTab(getActivity(), 0);
            NRTrackLog.INSTANCE.logPyListClick("","DISCOVER","2","2");
        }
    }

    /**
     * Always requests the first page as a refresh; when offline it shows the error state without a
     * request.
     */
    private void loadOrShowNetworkError() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showNetworkError();
            return;
        }

        viewModel.setLoadMore(false);
        refreshing = true;
        viewModel.loadRecords();
    }

    /**
     * Only the end of loading matters here: false hides the status and loading views, and true is
     * ignored.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        if (!isLoading) {
            binding.statusView.hideStatus();
            binding.layoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * After the rows are removed, a background pass resets hasRead to 0 in the local database for
     * every stored book whose id was deleted.
     */
    public final void onDeleteResult(List<String> deleteIds) {
        removeDeletedRecordsFromAdapter(deleteIds);
        GnSchedulers.child(() -> {
            List<Book> bookList = DBUtils.getBookInstance().findLocalReadAllBooks();
            if (ListUtils.isEmpty(bookList)) {
                return;
            }
            for (Book book : bookList) {
                if (deleteIds.contains(book.bookId)) {
                    book.hasRead = 0;
                    DBUtils.getBookInstance().updateBook(book);
                }
            }
        });
    }

    /**
     * Sends one tracking entry with the ids joined by commas; for example, ["a", "b"] becomes
     * "a,b".
     */
    private void reportDeletedBooks(List<String> deleteIds) {
        if (ListUtils.isEmpty(deleteIds)) {
            return;
        }
        String bookIds = TextUtils.join(",", deleteIds);
        NRTrackLog.INSTANCE.logBookIdsClick(bookIds,"history");
    }

    /**
     * Removes the ids from the adapter and from the local copy. The copy is walked backwards so
     * that removing an item does not skip the next one.
     */
    private void removeDeletedRecordsFromAdapter(List<String> deleteIds) {
        adapter.removeRecords(deleteIds);
        if (records != null) {
            for (int i = records.size() - 1; i >= 0; i--) {
                if (deleteIds.contains(records.get(i).bookId)) {
                    records.remove(i);
                }
            }
        }
        // When nothing is left, the first page is requested again with refreshing false; because
        // the adapter is empty, a non-empty result still replaces the copy, and an empty result
        // shows the empty state.
        if (adapter.getRecordCount() == 0) {
            viewModel.setLoadMore(false);
            refreshing = false;
            viewModel.loadRecords();
        }
        SpData.setSpViewedRefresh(true);
    }

    /**
     * Drops only the entries whose current cached value still equals the value that was applied.
     * For example, snapshot {A: true} with A since changed to false keeps A for the next load. The
     * flag is cleared once the map is empty.
     */
    public final void removeAppliedStates(Map<String, Boolean> librarySnapshot) {
        if (!hasPendingLibraryStates
                || librarySnapshot == null
                || librarySnapshot.isEmpty()
                || pendingLibraryStates.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Boolean> entry : librarySnapshot.entrySet()) {
            String bookId = entry.getKey();
            Boolean appliedState = entry.getValue();
            Boolean currentState = pendingLibraryStates.get(bookId);
            if (currentState != null && currentState.equals(appliedState)) {
                pendingLibraryStates.remove(bookId);
            }
        }

        if (pendingLibraryStates.isEmpty()) {
            hasPendingLibraryStates = false;
        }
    }

    /**
     * Empty ids are ignored; a later event for the same id overwrites the earlier value.
     */
    private void cacheLibraryState(String bookId, boolean inLibrary) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        hasPendingLibraryStates = true;
        pendingLibraryStates.put(bookId, inLibrary);
    }

    public final void showErrorToast(ErrorModel errorModel) {
        ErrorUtils.errorToast(getActivity(), errorModel);
    }

    public final void showTipToast(TipModel errorModel) {
        ToastAlone.showToastInfo(getActivity(), errorModel);
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        // Events 410011 and 410012 cache a book as added or removed, 10008 resets the page, and
        // 52017 and 10408 ask for a reload on the next resume.
        switch (event.code) {
            case 410011:
                cacheLibraryState((String) event.getData(), true);
                break;
            case 410012:
                cacheLibraryState((String) event.getData(), false);
                break;
            // Clears the record copy, the adapter rows and ids, and the cached states, then shows
            // the loading view. Because records is now empty, the next onResume starts a full
            // load.
            case 10008: {
                if (records != null) {
                    records.clear();
                }
                if (adapter != null) {
                    adapter.recordBookIds.clear();
                    adapter.clearRecords();
                }
                pendingLibraryStates.clear();
                firstScroll = true;
                needReload = false;
                refreshPending = true;
                binding.statusView.hideStatus();
                binding.recyclerView.setVisibility(View.GONE);
                binding.layoutLoading.setVisibility(View.VISIBLE);
                break;
            }
            case 52017:
            case 10408:
                needReload = true;
                break;
        }
    }


    /**
     * These static accessors let the anonymous listener classes above read and write the
     * fragment's fields.
     */
    private static int getScrollThreshold(
            HomeShelfHistoryFragment fragment) {
        return fragment.scrollThreshold;
    }

    private static boolean isFirstScroll(HomeShelfHistoryFragment fragment) {
        return fragment.firstScroll;
    }

    private static PlayBackHistoryAdapter getAdapter(
            HomeShelfHistoryFragment fragment) {
        return fragment.adapter;
    }

    private static void setNotifyOnStop(HomeShelfHistoryFragment fragment,
                                        boolean notifyOnStop) {
        fragment.notifyOnStop = notifyOnStop;
    }

    private static void setFirstScroll(HomeShelfHistoryFragment fragment,
                                       boolean firstScroll) {
        fragment.firstScroll = firstScroll;
    }
}
