/*
 * Shows the user's followed books in a three-column grid backed by MyListViewModel, whose LiveData
 * observers push each loaded list into MyListAdapter and switch between the grid and an empty
 * state. Edit mode (adapter mode 2) is kept in step with the parent HomeMyListContainerFragment
 * and MainActivity: selection changes update the parent's select-all and delete controls, and
 * deletion exits edit mode before refreshing widgets. RxBus events trigger reloads, re-arm
 * visibility logging or update a book's release time. The needRefreshOnResume and pendingRefresh
 * flags are shared across onBusEvent, onResume and onBooksLoaded. Together they log visible items
 * once after a reload.
 */
package com.cynonor.goodreels.ui.home;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentHomeFollowingBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.ShareDialog;
import com.cynonor.goodreels.ui.home.newshelf.adapter.MyListAdapter;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.itemdecoration.BookFollowItemDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel;

import java.util.List;

public class HomeFollowingFragment extends BaseFragment<FragmentHomeFollowingBinding, MyListViewModel> {

    /**
     * Created in initData; initListener registers listeners on it, so initData must have run
     * before initListener.
     */
    public MyListAdapter adapter;
    /**
     * Set to the checked count only while the selection is non-empty, and reset to 0 when edit
     * mode ends or books are deleted.
     */
    public int selectedCount = 0;

    /**
     * Read by shareBook when the view model emits a share URL.
     */
    public String shareBookId = "";
    public String shareBookName = "";
    public String shareBookCover = "";

    /**
     * Pixel value of 3 dp, set in initData; a vertical scroll step must exceed it before the
     * bottom bar animates.
     */
    public int scrollThreshold = 0;

    /**
     * Lets the first onScrolled callback log visible items once, then it is cleared.
     */
    public boolean scrollCheckPending = true;

    /**
     * Set by bus events 10008 and 410011; onResume turns it into pendingRefresh, which
     * flushPendingRefresh consumes after the next book list arrives.
     */
    public boolean needRefreshOnResume = true;
    public boolean pendingRefresh = false;

    /**
     * Stays 0 until the posted updateContainerHeight runs after layout; showEmptyState offsets
     * from it.
     */
    public int containerHeight;

    private void updateContainerHeight() {
        containerHeight = binding.containerView.getHeight();
    }

    @Override
    public void lazyLoadData() {

    }

    /**
     * Returns true only after leaving edit mode; outside edit mode it changes nothing and returns
     * false.
     */
    @Override
    public boolean isTransparentStatus() {
        // mode 2 is the edit mode
        if (adapter != null && adapter.getMode() == 2) {
            exitEditMode();
            // The parent keeps its own edit state, so it is told to exit as well.
            if (getParentFragment() instanceof HomeMyListContainerFragment){
                ((HomeMyListContainerFragment) getParentFragment()).exitEditMode();
            }
            return true;
        }
        return false;
    }

    public void deleteSelectedBooks() {
        if (adapter == null) return;
        // The checked list is read before exitEditMode calls adapter.cancelEdit, so deletion uses
        // the selection as it stood.
        viewModel.deleteBooks(adapter.getCheckedBooks());
        exitEditMode();
        selectedCount = 0;
        // Waits 1000 ms through GnSchedulers.childDelay, then refreshWidgetsOnMain hands the
        // widget refresh to GnSchedulers.main.
        GnSchedulers.childDelay(this::refreshWidgetsOnMain, 1000);
    }

    public void enterEditMode() {
        if (adapter == null) return;
        // Disabling pull-to-refresh makes onRefresh stop the spinner at once while editing.
        binding.recyclerView.setPullRefreshEnable(false);
        adapter.setMode(2);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onEnterEdit();
            ((MainActivity) getActivity()).setBottomBarVisible(0,false);
        }
        NRTrackLog.INSTANCE.logMdfwListClick("", "EDIT", "2");
    }

    public void exitEditMode() {
        if (adapter == null) return;
        binding.recyclerView.setPullRefreshEnable(true);
        adapter.cancelEdit();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onExitEdit();
            ((MainActivity) getActivity()).setBottomBarVisible(0,true);
        }
        selectedCount = 0;
    }

    public int getBookCount() {
        // Returns 0 before initData has created the adapter.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    public void setCheckBoxVisible(boolean visible) {
        applyCheckBoxVisible(visible);
    }

    /**
     * Forwards the flag to adapter.selectAll; does nothing before the adapter exists.
     */
    public void applyCheckBoxVisible(boolean isEdit) {
        if (adapter != null) {
            adapter.selectAll(isEdit);
        }
    }

    @Override
    public void preInit() {
        super.preInit();
        binding.statusView.setStatusVewBgColor(ContextCompat.getColor(requireActivity(), R.color.transparent));
    }

    private static final String CLICK_SOURCE = "2";

    /**
     * Installed as the status view's net-error click listener; opens main tab 0 and logs the click
     * with CLICK_SOURCE.
     */
    private void openDiscoverTab(View v) {
        JumpPageUtils.launchMainTab(getActivity(), 0);
        NRTrackLog.INSTANCE.logMdfwListClick("", "DISCOVER", CLICK_SOURCE);
    }

    public final void refreshWidgets() {
        // Skips the refresh when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AppWidgetUtils.refreshSjWidgets(getActivity());
        }
    }

    public final void refreshWidgetsOnMain() {
        GnSchedulers.main(this::refreshWidgets);
    }

    @Override
    public MyListViewModel createViewModel() {
        return getFragmentViewModel(MyListViewModel.class);
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // Event actions are matched by number; actions not listed below are ignored.
        if (event == null) return;

        switch (event.action) {
            case 10008 -> {
                viewModel.loadLocalBooks();
                // Reloads local books, syncs the follow list and re-arms the one-time visibility
                // log.
                viewModel.syncFollowList(false);
                needRefreshOnResume = true;
                pendingRefresh = false;
                if (adapter != null) {
                    // Emptying loggedItems lets the next logVisibleItems log items that were
                    // already recorded.
                    adapter.loggedItems.clear();
                }
            }
            case 10003 -> viewModel.syncFollowList(false);
            // The event object is cast to RemindBookCheckInfo; scheduleBookUpdate returns if it is
            // null.
            case 411004 ->
                    scheduleBookUpdate((RemindBookCheckInfo) event.getObject());
            case 410011 -> {
                // Only re-arms the log on next resume; no reload is requested.
                needRefreshOnResume = true;
                pendingRefresh = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_following;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    @Override
    public void initData() {
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
        adapter = new MyListAdapter((BaseActivity) getActivity());
        // No paging: onLoadMore below is empty.
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setGridLayout(3);
        binding.recyclerView.addItemDecoration(new BookFollowItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_2),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_4),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_4),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_3),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_32)));
        binding.recyclerView.setAdapter(adapter);
        // Posted so the height is read after layout; read immediately it would still be 0.
        binding.containerView.post(this::updateContainerHeight);
        // true marks the first request to the view model.
        loadBooks(true);
    }

    @Override
    public void initListener() {
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh is disabled in edit mode and in the empty state, so a pull there just
                // ends the spinner.
                if (!binding.recyclerView.getPullRefreshEnable()) {
                    binding.recyclerView.stopRefreshing();
                    return;
                }
                // Offline, the pull is completed without a request.
                if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                    stopPullRefresh();
                    return;
                }

                loadBooks(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Logs the items on screen each time scrolling settles.
                    adapter.logVisibleItems(binding.recyclerView.getRecyclerView());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollCheckPending) {
                    adapter.logVisibleItems(binding.recyclerView.getRecyclerView());
                    scrollCheckPending = false;
                }
            }
        });
        adapter.setOnCheckedChangeListener(new MyListAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (getParentFragment() != null && getParentFragment() instanceof HomeMyListContainerFragment) {
                    List<Book> checkList = adapter.getCheckedBooks();
                    ((HomeMyListContainerFragment) getParentFragment()).setAllSelectedState(ListUtils.isNotEmpty(checkList) && checkList.size() == adapter.getCheckableCount());

                    boolean isEmpty = ListUtils.isEmpty(checkList);
                    boolean hasSelection = !isEmpty;
                    // When the selection becomes empty, selectedCount keeps its last value and
                    // only the delete button is turned off.
                    if (!isEmpty) {
                        selectedCount = checkList.size();
                    }
                    if (getParentFragment() instanceof HomeMyListContainerFragment) {
                        ((HomeMyListContainerFragment) getParentFragment()).updateDeleteButton(hasSelection);
                    }
                }
            }

            @Override
            public void onFollowChanged(String bookId, boolean isAdd) {
                // Passes the toggle to the view model with source "comingSoon".
                viewModel.updateFollow(bookId, isAdd, "comingSoon", null);
            }
        });
        // A second scroll listener forwards scroll state to the parent and drives the bottom bar.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getParentFragment() instanceof HomeMyListContainerFragment) {
                    ((HomeMyListContainerFragment) getParentFragment()).onPageScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Steps of scrollThreshold or less are ignored; dy < 0 (content moving toward the
                // top) passes true to animateBottomBar.
                if (Math.abs(dy) > scrollThreshold && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).animateBottomBar(0,dy < 0);
                }
            }
        });
        binding.statusView.setNetErrorClickListener(this::openDiscoverTab);
    }

    public final void shareBook(String shareUrl) {
        // Combines the stored share fields with the URL from the view model; "wdzj" and "sj" are
        // passed unchanged.
        ShareDialog shareDialog = new ShareDialog((BaseActivity) getActivity(), shareBookId, shareBookName, shareBookCover, shareUrl, "wdzj");
        shareDialog.show();
        NRTrackLog.INSTANCE.logPlayerShare(shareBookId, "", "sj");
    }

    public final void flushPendingRefresh() {
        // Consumes the flag so the visible-item log runs once per armed refresh.
        if (pendingRefresh) {
            pendingRefresh = false;
            adapter.logVisibleItems(binding.recyclerView.getRecyclerView());
        }
    }

    /**
     * Run through GnSchedulers.child; returns early if the id is empty or the book is not in the
     * database. Otherwise it stores the new release time and reloads local books.
     */
    public final void updateBookReleaseTime(String bookId, RemindBookCheckInfo info) {
        if (TextUtils.isEmpty(bookId)) return;
        Book book = DBUtils.getBookInstance().findBookInfo(bookId);
        if (book == null) return;
        book.scheduledReleaseTime = info.getScheduledReleaseTime();
        DBUtils.getBookInstance().addShelfAndUpdateBook(book);
        viewModel.loadLocalBooks();
    }

    /**
     * Same update as updateBookReleaseTime, but takes the book id from info; used by
     * scheduleBookUpdate.
     */
    public final void updateBookReleaseTimeFromInfo(RemindBookCheckInfo info) {
        if (TextUtils.isEmpty(info.getBookId())) return;
        Book book = DBUtils.getBookInstance().findBookInfo(info.getBookId());
        if (book == null) return;
        book.scheduledReleaseTime = info.getScheduledReleaseTime();
        DBUtils.getBookInstance().addShelfAndUpdateBook(book);
        viewModel.loadLocalBooks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the resume flag into pendingRefresh; local books reload on every resume
        // regardless.
        if (needRefreshOnResume) {
            pendingRefresh = true;
            needRefreshOnResume = false;
        }
        viewModel.loadLocalBooks();
    }

    public void onBooksLoaded(List<Book> tempData) {
        if (adapter == null) return;
        // Books are set before the empty check, so an empty list also empties the grid.
        adapter.setBooks(tempData);

        if (!ListUtils.isEmpty(tempData)) {
            binding.recyclerView.setPullRefreshEnable(true);
            binding.statusView.showSuccess();
            binding.recyclerView.setVisibility(View.VISIBLE);

        } else {
            // Checks are cleared so no stale selection survives into the empty state.
            adapter.clearChecked();
            showEmptyState();
        }

        // Outside edit mode, the parent's edit controls are enabled only when the list is
        // non-empty.
        if (adapter.getMode() != 2) {
            if (getParentFragment() instanceof HomeMyListContainerFragment) {
                ((HomeMyListContainerFragment) getParentFragment()).applyEditControls(!ListUtils.isEmpty(tempData));
            }
        }

        // Posted so the visibility log runs after the RecyclerView has laid out the new items.
        binding.recyclerView.post(this::flushPendingRefresh);
    }

    @Override
    public void initObservers() {
        // Each observer is bound to this fragment as lifecycle owner.
        viewModel.getBookList().observe(this, this::onBooksLoaded);
        viewModel.getIsNoData().observe(this, this::handleLoadResult);
        viewModel.shareUrlLiveData.observe(this, this::shareBook);
        viewModel.tipLiveData.observe(this, this::showTipToast);
        viewModel.errorLiveData.observe(this, this::showErrorToast);
        viewModel.remindCheckLiveData.observe(this, this::handleBookCheckResult);

    }

    public void stopPullRefresh() {
        binding.recyclerView.setPullLoadMoreCompleted();
    }

    private void showTipToast(TipModel tipModel) {
        ToastAlone.showToastInfo(getActivity(), tipModel);

    }

    private void showErrorToast(ErrorModel errorModel) {
        ErrorUtils.errorToast(getActivity(), errorModel);
    }

    public void loadBooks(boolean isFirst) {
        viewModel.requestBooks(isFirst);
        // Completes the pull state right after the request; handleLoadResult completes it again
        // when the result arrives.
        stopPullRefresh();
    }

    public final void handleBookCheckResult(RemindBookCheckInfo remindBookCheckInfo) {
        // Returns if the activity is destroyed; a null result is ignored.
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        if (remindBookCheckInfo != null) {
            if (remindBookCheckInfo.isFail()) {
                ToastAlone.showShort(requireActivity().getString(R.string.str_net_err));
                return;
            }
            String bookId = remindBookCheckInfo.getBookId();
            if (remindBookCheckInfo.isOpen()) {
                // Both branches post event 411003 with the result. An open book launches the
                // player; otherwise its release time is updated through GnSchedulers.child and a
                // toast is shown.
                RxBus.getDefault().post(new BusEvent(411003, remindBookCheckInfo));
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(), remindBookCheckInfo.getBookId(), "", true, "");
            } else {
                RxBus.getDefault().post(new BusEvent(411003, remindBookCheckInfo));
                GnSchedulers.child(() -> updateBookReleaseTime(bookId, remindBookCheckInfo));
                ToastAlone.showShort(requireActivity().getString(R.string.str_store_coming_in_book_check));
            }
        }
    }

    private void handleLoadResult(Boolean isEmpty) {
        // Ends any pull-refresh spinner before the view switches between the grid and the empty
        // state.
        binding.recyclerView.setPullLoadMoreCompleted();
        if (isEmpty) {
            showEmptyState();
        } else {
            binding.statusView.showSuccess();
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyState() {
        // Refresh is turned off so onRefresh stops at once while nothing is shown.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        // Half of the space left above a 196 dp allowance; for example, a 1800 px container with
        // 196 dp at 588 px gives (1800 − 588) / 2 = 606 px. Before containerHeight is measured the
        // value is negative.
        int emptyTipsHeight = containerHeight - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showEmpty(getString(R.string.str_my_list_empty_tips), getResources().getColor(R.color.text4_ffffff_50), getString(R.string.str_discover_more), ContextCompat.getDrawable(requireActivity(), R.drawable.ic_shelf_empty), emptyTipsHeight / 2);
    }

    public final void scheduleBookUpdate(RemindBookCheckInfo info) {
        // Guards the cast object from bus event 411004 before the update is scheduled through
        // GnSchedulers.child.
        if (info == null) return;
        GnSchedulers.child(() -> updateBookReleaseTimeFromInfo(info));
    }

}
