/*
 * Shows the user's liked chapters as a three-column, pull-to-refresh grid that pages with a
 * nextLikeTime cursor: loadLikeList receives the cursor, and each non-empty page replaces it.
 * Loads start from onResume, from pull gestures and from the status view's retry button. Results
 * come back through LiveData observers, which append to or replace the adapter's items, or switch
 * to the empty or network-error status view. An edit mode, run together with the parent container
 * fragment and MainActivity, lets the user select items and delete their likes. Tapping an item
 * looks up the stored book on a background scheduler, then opens the player or offers a progress
 * choice dialog.
 */
package com.cynonor.goodreels.ui.home;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentHomeLikeListBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterPraiseItemInfo;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.LikeRecordModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.ProgressSelectDialog;
import com.cynonor.goodreels.ui.home.newshelf.adapter.LikeListAdapter;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.itemdecoration.BookFollowItemDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.newshelf.LikeListViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HomeLikeListFragment extends BaseFragment<FragmentHomeLikeListBinding, LikeListViewModel> {

    private LikeListAdapter adapter;
    /**
     * Whether the pending load replaces the list (true) or appends a page (false).
     * onLikeRecordsLoaded reads it when the result arrives, so it must be set before each
     * loadLikeList call.
     */
    private boolean isRefresh = false;
    /**
     * Last hasMore flag from the server. exitEditMode gives it back to the recycler view after
     * edit mode turned load-more off, and onPraiseItemsRemoved uses it to decide on a top-up load.
     */
    private boolean hasMore;
    /**
     * Kept so a dialog that is still showing can be dismissed before a new one replaces it, and
     * again in onDestroy.
     */
    ProgressSelectDialog selectDialog;

    /**
     * Chooses what the status view's button does in onNetErrorRetry: 1 (set by the network-error
     * state) retries the request, 2 (set by the empty state) opens main tab 0.
     */
    private int viewState = 1;
    /**
     * Measured after layout in initData. The empty and error states subtract 196dp from it and
     * pass half of the rest to the status view; it stays 0 if either state appears before that
     * post runs.
     */
    public int containerHeight;

    /**
     * Paging cursor passed to loadLikeList. 0 asks for the first page, and each non-empty result
     * overwrites it with the server's nextLikeTime.
     */
    private long nextLikeTime = 0;
    /**
     * When true, the next onScrolled callback reports visible items once; RecyclerView also fires
     * that callback with zero deltas after a layout pass. The 10008 bus event sets it again after
     * clearing the list.
     */
    private boolean needsVisibilityCheck = true;
    /**
     * Set by the 52016 bus event, so the reload waits until the next onResume.
     */
    private boolean pendingRefresh = false;
    /**
     * Tells finishRefreshAndExpose to report visible items once the next refresh result has been
     * posted to the list.
     */
    private boolean pendingExposure = false;
    /**
     * True until the first onResume calls requestLikeList. The 10008 event sets it again, so the
     * next resume reloads from scratch.
     */
    private boolean initialLoad = true;
    /**
     * Minimum absolute dy in pixels (3dp, set in initData) before a scroll is passed on to
     * MainActivity; smaller steps are ignored.
     */
    private int scrollThreshold = 0;

    @Override
    public void preInit() {
        super.preInit();
        // In right-to-left layouts the loading view is mirrored by a 180 degree rotation around Y.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.layoutLoading.setRotationY(180);
        }
        binding.statusView.setStatusVewBgColor(ContextCompat.getColor(requireActivity(), R.color.transparent));
    }

    /**
     * Does nothing if initData has not yet created the adapter.
     */
    public void setAdapterSelectMode(boolean isSelectMode) {
        if (adapter != null) {
            adapter.setSelectMode(isSelectMode);
        }
    }

    /**
     * Requires initData to have run, because the adapter is null before then.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initData() {
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);;
        adapter = new LikeListAdapter((BaseActivity) getActivity());
        // Load-more starts enabled; the first result sets the real value through
        // setRecyclerHasMore.
        binding.recyclerView.setHasMore(true);
        binding.recyclerView.setGridLayout(3);
        binding.recyclerView.addItemDecoration(new BookFollowItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_5),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_4),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_4),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_3),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_20)));

        binding.recyclerView.setAdapter(adapter);

        // Posted so the height is read after the container has been laid out; getHeight returns 0
        // before layout.
        binding.containerView.post(this::cacheContainerHeight);
    }

    @Override
    public boolean isTransparentStatus() {
        // If the adapter is not in normal mode, this leaves edit mode both here and in the parent
        // container and returns true. In normal mode it changes nothing and returns false.
        if (!adapter.isNormalMode()) {
            exitEditMode();
            if (getParentFragment() instanceof HomeMyListContainerFragment) {
                ((HomeMyListContainerFragment) getParentFragment()).exitEditMode();
            }
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener(this::onLikeItemClick);

        adapter.setOnCheckChangedListener(new LikeListAdapter.OnCheckChangedListener() {
            @Override
            public void onCheckChanged() {
                // The parent's select-all state is on only when the selection is non-empty and
                // covers every data item. For example, 5 of 5 selected turns it on, while 4 of 5
                // or 0 of 0 leaves it off. The delete button is enabled whenever anything is
                // selected.
                if (getParentFragment() != null && getParentFragment() instanceof HomeMyListContainerFragment) {
                    List<LikeRecordModel.LikeModel> selectedList = adapter.getSelectedList();
                    ((HomeMyListContainerFragment) getParentFragment()).setAllSelectedState(ListUtils.isNotEmpty(selectedList) && selectedList.size() == adapter.getDataSize());
                    if (getParentFragment() instanceof HomeMyListContainerFragment) {
                        ((HomeMyListContainerFragment) getParentFragment()).updateDeleteButton(!ListUtils.isEmpty(selectedList));
                    }
                }
            }

            // Called by the adapter when one more selection would go past its limit.
            @Override
            public void onLimitReached() {
                ToastAlone.showShort(getString(R.string.str_choose_up_to_limit_tips));
            }
        });

        //net error click
        binding.statusView.setNetErrorClickListener(this::onNetErrorRetry);


        //刷新监听
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                checkNetworkAndDismissLoading();
                // A refresh turns load-more off and restarts paging from cursor 0. When offline,
                // completeLoad stops the pull indicator without sending a request.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    viewModel.setLoadMore(false);
                    isRefresh = true;
                    nextLikeTime = 0;
                    viewModel.loadLikeList(nextLikeTime);
                } else {
                    binding.recyclerView.completeLoad();
                }
            }

            @Override
            public void onLoadMore() {
                checkNetworkAndDismissLoading();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    // Load-more continues from the stored cursor and appends to the list
                    // (isRefresh false).
                    viewModel.setLoadMore(true);
                    isRefresh = false;
                    viewModel.loadLikeList(nextLikeTime);
                } else {
                    binding.recyclerView.completeLoad();
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible items are reported only when scrolling settles, not on every frame.
                // Every state change is also forwarded to the parent container.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.reportVisibleItems(binding.recyclerView.getRecyclerView());
                }

                if (getParentFragment() instanceof HomeMyListContainerFragment) {
                    ((HomeMyListContainerFragment) getParentFragment()).onPageScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A single report here also covers items visible before the user has scrolled at
                // all.
                if (needsVisibilityCheck) {
                    adapter.reportVisibleItems(binding.recyclerView.getRecyclerView());
                    needsVisibilityCheck = false;
                }

                // pass the vertical scroll direction to the main activity
                if (Math.abs(dy) > scrollThreshold && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onListScrolled(0, dy < 0);
                }
            }
        });

    }

    private void onNetErrorRetry(View view) {
        // The status view has one button. In the network-error state it shows the loader and
        // retries; in the empty state it opens main tab 0 and logs the tap.
        if (viewState == 1) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
            binding.statusView.hideStatus();

            requestLikeList();
        } else {
            JumpPageUtils.launchMainTab(getActivity(), 0);

            NRTrackLog.INSTANCE.logMyLikeList("", "DISCOVER", 0, 0, "2");
        }
    }


    private void checkNetworkAndDismissLoading() {
        // Hides the status view and loader when online, or when the list is empty. With items on
        // screen and no network it keeps them and only shows a toast.
        if (NetworkUtils.getInstance().isNetworkAvailable() || adapter.getItemCount() <= 0) {
            binding.statusView.hideStatus();
            binding.layoutLoading.setVisibility(View.GONE);
        } else {
            ToastAlone.showShort(R.string.hw_network_connection_no);
        }
    }

    @NonNull
    @Override
    public LikeListViewModel createViewModel() {
        return getFragmentViewModel2(LikeListViewModel.class);
    }

    public void deleteSelectedItems() {
        // Each selected like becomes a (bookId, chapterId) pair, with the like's id used as the
        // chapter id, and the pairs are sent to the view model and logged. Edit mode is left
        // whether or not anything was selected. The adapter is only updated later, in
        // onPraiseItemsRemoved, when deleteLiveData delivers the result.
        List<LikeRecordModel.LikeModel> selectedList = adapter.getSelectedList();
        if (!ListUtils.isEmpty(selectedList)) {
            List<ChapterPraiseItemInfo> praiseItems = new ArrayList<>();
            for (LikeRecordModel.LikeModel likeModel : selectedList) {
                ChapterPraiseItemInfo item = new ChapterPraiseItemInfo();
                item.bookId = likeModel.bookId;
                item.chapterId = likeModel.id;
                praiseItems.add(item);
            }
            viewModel.deleteLikes(praiseItems);
            logDeletedItems(praiseItems);
        }
        exitEditMode();
    }

    /**
     * Joins the chapter ids with commas and skips null entries; for example, ids 11, 12 and 13
     * give "11,12,13".
     */
    private void logDeletedItems(List<ChapterPraiseItemInfo> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        if (ListUtils.isNotEmpty(list)) {
            StringBuilder chapterIds = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (i == 0) {
                        chapterIds.append(list.get(i).chapterId);
                    } else {
                        chapterIds.append(",");
                        chapterIds.append(list.get(i).chapterId);
                    }
                }
            }
            NRTrackLog.INSTANCE.logDeleteChapters(chapterIds.toString(), "liked");
        }
    }

    public void enterEditMode() {
        // Pull-to-refresh and load-more are switched off while items are being selected;
        // exitEditMode turns them back on.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);

        adapter.enterEditMode();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onEnterEditMode();
        }

        NRTrackLog.INSTANCE.logMyLikeList("", "EDIT", 0, 0, "2");
    }

    public void exitEditMode() {
        // Restores refresh and the saved hasMore, stops any refresh indicator, and clears the
        // adapter's checked set so no selection carries into the next edit session.
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setHasMore(hasMore);
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.setEnabled(true);

        adapter.exitEditMode();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onExitEditMode();
        }
        if (getParentFragment() instanceof HomeMyListContainerFragment) {
            ((HomeMyListContainerFragment) getParentFragment()).updateDeleteButton(false);
        }
        if (adapter != null) {
            adapter.checkedSet.clear();
        }
    }

    private void cacheContainerHeight() {
        containerHeight = binding.containerView.getHeight();
    }

    /**
     * 取消点赞后的处理
     */
    private void onPraiseItemsRemoved(List<ChapterPraiseItemInfo> list) {

        // Removed chapter ids are collected twice: as longs for adapter removal, and as strings
        // for the bus event and the adapter's string-keyed reportedIds.
        List<Long> chapterIdList = new ArrayList<>();
        HashSet<String> chapterIds = new HashSet<>();
        for (ChapterPraiseItemInfo item : list) {
            chapterIdList.add(item.chapterId);
            chapterIds.add(item.chapterId + "");
        }
        // Posts the removed ids, serialized to JSON, on the default RxBus.
        RxBus.getDefault().post(new BusEvent(52018, JsonUtils.toString(chapterIds)));

        adapter.removeByChapterIds(chapterIdList);

        // If the server has more and fewer than 20 items remain, the next page is loaded and
        // appended. For example, 22 items minus 5 deleted leaves 17, which starts a load. With no
        // items left and no more pages, the empty state is shown instead.
        if (hasMore && adapter.getDataSize() < 20) {
            viewModel.setLoadMore(true);
            isRefresh = false;
            viewModel.loadLikeList(nextLikeTime);
        }
        if (!hasMore && adapter.getDataSize() == 0) {
            showEmptyState();
        }

         if (adapter != null) {
            // Dropping the ids from reportedIds lets those chapters be reported again if they come
            // back into the list.
            adapter.reportedIds.removeAll(chapterIds);
        }

    }


    private void onLikeItemClick(LikeRecordModel.LikeModel likeModel, int position) {
        // Returns early on a null item or a destroyed activity.
        if (likeModel == null) return;

        if (CheckUtils.activityIsDestroy(getActivity())) return;

        int progress = likeModel.index;
        long chapterId = likeModel.id;
        String bookId = likeModel.bookId;

        NRTrackLog.INSTANCE.logMyLikeList(bookId, "ITEM", chapterId, likeModel.index, "2");

        // The lookup goes through BookManager and DBUtils, so it runs on GnSchedulers.child. Every
        // UI step is posted back with GnSchedulers.main.
        GnSchedulers.child(() -> openLikedBook(bookId, chapterId, progress));
    }

    private void openLikedBook(String bookId, long chapterId, int progress) {
        Book book = BookManager.getInstance().findBookInfo(bookId);

        if (book != null) {
            // The book's currentCatalogId is looked up in the chapter store; that chapter's index
            // is what the liked chapter's index is compared with.
            long latestChapterId = book.currentCatalogId;
            Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(book.bookId, latestChapterId);

            GnSchedulers.main(() -> {
                navigateToChapter(chapter, bookId, chapterId, progress, latestChapterId);
            });
        } else {
            GnSchedulers.main(() -> jumpToPlayer(bookId, chapterId));
        }
    }

    private void navigateToChapter(Chapter chapter, String bookId, long chapterId, int progress, long latestChapterId) {
        // The activity is checked again because the background lookup may finish after it has been
        // destroyed.
        if (CheckUtils.activityIsDestroy(getActivity())) return;

        // With no stored chapter there is nothing to compare, so the liked chapter opens directly.
        if (chapter == null) {
            jumpToPlayer(bookId, chapterId);
            return;
        }

        // If the liked index is at or past the current chapter's index, the player opens the liked
        // chapter directly; otherwise the user chooses between the two. For example, liked index 3
        // with current index 7 opens the dialog with 8 (current index + 1). Liked index 9 with
        // current index 7 goes straight to the player.
        int releaseProgress = chapter.index;
        if (progress >= releaseProgress) {
            jumpToPlayer(bookId, chapterId);
            return;
        }

        // Only one progress dialog is kept; one that is still showing is dismissed before it is
        // replaced.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismissIfShowing();
        }
        selectDialog = new ProgressSelectDialog(getActivity(),
                new ProgressItemClickListener(this, bookId, chapterId, latestChapterId));
        selectDialog.bindProgress(releaseProgress + 1);
        selectDialog.showDialog();
    }

    private void jumpToPlayer(String bookId, long chapterId) {
        JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(), bookId, String.valueOf(chapterId), Boolean.FALSE, "");
    }

    //--------------------network request------------------------------start

    private void requestLikeList() {
        // When offline, the network-error state is shown and nothing is requested. Otherwise this
        // is a replacing load from the stored cursor.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showNetworkErrorState();
            return;
        }
        viewModel.setLoadMore(false);
        isRefresh = true;

        viewModel.loadLikeList(nextLikeTime);
    }

    //--------------------network request------------------------------end

    //--------------------ui update------------------------------start
    private void onLikeRecordsLoaded(LikeRecordModel likeRecordModel) {
        // A null model only stops the load indicators. A non-empty page updates the cursor, is
        // appended or replaces the list according to isRefresh, and enables the parent's edit
        // controls. An empty page shows the empty state after a refresh or when nothing is loaded;
        // otherwise it just turns load-more off.
        if (CheckUtils.activityIsDestroy(getActivity())) return;

        binding.recyclerView.completeLoad();
        binding.recyclerView.setPullRefreshEnable(true);
        if (likeRecordModel != null) {
            hasMore = likeRecordModel.hasMore;
            setRecyclerHasMore(hasMore);

            if (ListUtils.isNotEmpty(likeRecordModel.list)) {
                nextLikeTime = likeRecordModel.nextLikeTime;
                appendLikeRecords(likeRecordModel.list, isRefresh);
                if (getParentFragment() instanceof HomeMyListContainerFragment) {
                    ((HomeMyListContainerFragment) getParentFragment()).applyEditControls(true);
                }
            } else if (isRefresh || adapter.getDataSize() == 0) {
                showEmptyState();
            } else {
                setRecyclerHasMore(false);
            }
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Only the end of loading is acted on; a true value changes nothing.
        if (!isLoading) {
            binding.statusView.hideStatus();
            binding.layoutLoading.setVisibility(View.GONE);
        }
    }

    private void showTipToast(TipModel tipBean) {
        ToastAlone.showToastInfo(getActivity(), tipBean);
    }

    private void showErrorToast(ErrorModel errorBean) {
        ErrorUtils.errorToast(getActivity(), errorBean);
    }

    private void appendLikeRecords(List<LikeRecordModel.LikeModel> likeRecords, boolean isRefresh) {
        // On a refresh the adapter replaces its items. completeRefresh and any pending exposure
        // report are posted to the recycler view, so they run after the data change has been
        // queued.
        adapter.addItems(likeRecords, isRefresh);
        if (isRefresh) {
            binding.recyclerView.post(this::finishRefreshAndExpose);
        }
        binding.statusView.hideStatus();
        if (binding.recyclerView.getVisibility() == View.GONE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        binding.layoutLoading.setVisibility(View.GONE);
    }

    private void finishRefreshAndExpose() {
        binding.recyclerView.completeRefresh();
        if (pendingExposure) {
            pendingExposure = false;
            adapter.reportVisibleItems(binding.recyclerView.getRecyclerView());
        }
    }

    private void setRecyclerHasMore(boolean hasMore) {
        binding.recyclerView.setHasMore(hasMore);
    }

    private void showEmptyState() {
        // Hides the list and shows the empty message offset by half of (container height minus
        // 196dp). For example, a 1000px container at 3x density loses 588px, giving an offset of
        // 206px. viewState 2 makes the status button open main tab 0. Leftover items are cleared
        // and the parent's edit controls are disabled.
        if (CheckUtils.activityIsDestroy(getActivity())) return;

        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.layoutLoading.setVisibility(View.GONE);

        int contentHeight = containerHeight - DimensionPixelUtil.dip2px(getActivity(), 196);

        binding.statusView.showEmpty(getString(R.string.str_my_list_empty_desc), getResources().getColor(R.color.text4_ffffff_50), getString(R.string.str_discover_more),
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_shelf_empty), contentHeight / 2);
        viewState = 2;
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.clearData();
        }

        if (getParentFragment() instanceof HomeMyListContainerFragment) {
            ((HomeMyListContainerFragment) getParentFragment()).applyEditControls(false);
        }
    }

    private void showNetworkErrorState() {

        // Shows the error message with a retry button, using the same height offset as the empty
        // state. viewState 1 makes the button request again. When items are still loaded,
        // checkNetworkAndDismissLoading then shows the no-network toast.
        if (CheckUtils.activityIsDestroy(getActivity())) return;

        binding.recyclerView.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.GONE);

        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
        int contentHeight = containerHeight - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), contentHeight / 2);

        if (adapter.getItemCount() > 0) {
            checkNetworkAndDismissLoading();
        }
        viewState = 1;
        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
    }
    //--------------------ui update------------------------------end


    @Override
    public void initObservers() {
        // Each result stream from the view model is observed with the fragment as lifecycle owner.
        viewModel.likeRecordLiveData.observe(this, this::onLikeRecordsLoaded);

        viewModel.getLoadingLiveData().observe(this, this::onLoadingChanged);

        viewModel.deleteLiveData.observe(this, this::onPraiseItemsRemoved);

        viewModel.tipLiveData.observe(this, this::showTipToast);

        viewModel.errorLiveData.observe(this, this::showErrorToast);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume sends the initial request. Later resumes reload from cursor 0 only if a
        // 52016 event set pendingRefresh, and they request an exposure report once that refresh
        // arrives.
        if (initialLoad) {
            initialLoad = false;
            requestLikeList();
        } else if (pendingRefresh) {
            pendingRefresh = false;
            isRefresh = true;
            pendingExposure = true;
            viewModel.setLoadMore(false);
            viewModel.loadLikeList(0L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that is still showing so it does not outlive the fragment.
        Dialog dialog = selectDialog;
        if (dialog != null && dialog.isShowing()) {
            selectDialog.dismissIfShowing();
        }
    }

    @Override
    public void onBusEvent(BusEvent data) {
        if (data == null) {
            return;
        }
        // 10008 clears the items and reported ids, resets the cursor and flags, and shows the
        // loader so the next onResume requests again. 52016 only marks a refresh for the next
        // onResume.
        if (data.code == 10008) {
            if (adapter != null) {
                adapter.clearData();
                adapter.reportedIds.clear();
            }
            initialLoad = true;
            nextLikeTime = 0;
            needsVisibilityCheck = true;
            pendingRefresh = false;
            pendingExposure = true;
            binding.statusView.hideStatus();
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutLoading.setVisibility(View.VISIBLE);
        } else if (data.code == 52016) {
            pendingRefresh = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_like_list;
    }

    @Override
    public int getVariableId() {
        return 17;
    }
}
