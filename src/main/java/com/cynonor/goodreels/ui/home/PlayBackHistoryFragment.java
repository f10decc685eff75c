/*
 * Shows the user's playback history as a pull-to-refresh, load-more list, loading pages through
 * PlayBackHistoryModel and rendering them with PlayBackHistoryAdapter. The refresh, load-more,
 * retry and resume paths set the shared isRefresh flag before calling viewModel.loadRecords(), and
 * the recordsLiveData observer reads that flag to choose between replacing and appending rows and
 * to decide whether to reset the static historyBookIds list. Deletion goes from the delete button
 * through a confirm dialog to deleteSelectedHistory, and deleteLiveData then removes the rows and
 * reloads once the list is empty. Through SerialGuideHost the adapter also asks this fragment to
 * place a floating tips bubble under an anchor row, which is dismissed after five seconds, on
 * scroll, or when the view is destroyed.
 */
package com.cynonor.goodreels.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentPlayBackHistoryBinding;
import com.cynonor.goodreels.helper.BubbleFloatAnimationHelper;
import com.cynonor.goodreels.helper.BubblePositionHelper;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.ReadRecordsModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.dialog.ShareDialog;
import com.cynonor.goodreels.ui.setting.adapter.PlayBackHistoryAdapter;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.PlayBackHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class PlayBackHistoryFragment extends BaseFragment<FragmentPlayBackHistoryBinding, PlayBackHistoryModel> {
    /**
     * Pixel distance, converted from 3dp in initData, that a single onScrolled delta must exceed
     * before the guide is hidden and the bottom bar toggled.
     */
    private int scrollThreshold;
    /**
     * Set just before each loadRecords call so the records observer knows whether the incoming
     * page replaces the list (true) or is appended (false).
     */
    boolean isRefresh;
    private PlayBackHistoryAdapter adapter;
    /**
     * Static, so it is shared by every instance: book ids of the loaded records in load order,
     * cleared on refresh, extended per page and pruned when records are deleted.
     */
    public static List<String> historyBookIds = new ArrayList<>();
    /**
     * Passed together with the emitted URL to ShareDialog when shareUrlLiveData fires.
     */
    private String shareBookName = "", shareCoverUrl = "", shareBookId = "";
    private boolean dataInitialized = false;
    /**
     * The bubble's float animation; it is handed back to the helper on start so an existing
     * animator can be reused, and it is set to null after stop.
     */
    private android.animation.ObjectAnimator tipsAnimator;
    /**
     * Posted on the tips view 5000 ms after the bubble appears. Every show and hide removes it
     * first, so a timer from an earlier bubble cannot dismiss a newer one.
     */
    private final Runnable hideTipsTask = this::refreshAdapterView;

    /**
     * Joins the ids with commas for the "history" tracking log, e.g. ["a","b","c"] gives "a,b,c";
     * an empty list logs nothing.
     */
    private void reportHistoryIds(List<String> list) {
        if (ListUtils.isEmpty(list)){
            return;
        }
        String ids = "";
        for (int i = 0; i <list.size() ; i++) {
            if (i == 0){
                ids = list.get(i);
            }else {
                ids += "," +  list.get(i);
            }
        }
        NRTrackLog.INSTANCE.logBookIdsClick(ids, "history");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_back_history;
    }

    @Override
    public int getVariableId() {
        return 22;
    }
    @Override
    public PlayBackHistoryModel createViewModel() {
        return getFragmentViewModel(PlayBackHistoryModel.class);
    }
    
    @Override
    public void onBusEvent(BusEvent event) {
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initData() {
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
        // initListener registers listeners on adapter, so the adapter has to exist before that
        // method runs.
        adapter = new PlayBackHistoryAdapter((BaseActivity) getActivity() , "sj");
        // Bridges the adapter's guide requests to this fragment's own bubble,
        // linSerialHistoryTips; the tipsView argument is ignored.
        adapter.setSerialGuideHost(new PlayBackHistoryAdapter.SerialGuideHost() {
            @Override
            public void hideGuide() {
                hideTips();
            }

            @Override
            public void showGuide(View tipsView, View anchorView, Runnable onShown) {
                showSerialTips(anchorView, onShown);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // When offline at startup, only the error state is shown and no load is started here.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showNetErrorState();
        }
        dataInitialized = true;
    }

    @Override
    public void initListener() {
        binding.llDelete.setOnClickListener(this::showDeleteConfirm);
        adapter.setOnCheckedChangeListener(new PlayBackHistoryAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                // The delete button is red and clickable only while at least one record is
                // selected, and grey and inert otherwise.
                if (!ListUtils.isEmpty(adapter.getSelectedRecords())) {
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_FE3355));
                    binding.llDelete.setClickable(true);
                } else {
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_un_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_B8B8B8));
                    binding.llDelete.setClickable(false);
                }
            }

            @Override
            public void onCollectClick(ReadRecordsModel.RecordsBean bean) {
                viewModel.collectBook(bean);
                if (bean != null){
                    // Only the tracking call is guarded against a null bean.
                    NRTrackLog.INSTANCE.logPyListClick(bean.bookId,"COLLECT","2","2");
                }
            }
        });

        binding.statusView.setNetErrorClickListener(this::onNetErrorRetry);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Runs first: when offline with rows present it shows a toast, and otherwise it
                // switches the status view to success.
                handleNetworkError();
                adapter.hideSerialGuide();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    // A refresh requests the first page and marks isRefresh so the observer
                    // replaces the rows. When offline, the pull indicator is completed explicitly,
                    // because no observer callback will arrive to stop it.
                    viewModel.setLoadMore(false);
                    isRefresh = true;
                    viewModel.loadRecords();
                } else {
                    showNetErrorState();
                    binding.recyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onLoadMore() {
                handleNetworkError();
                adapter.hideSerialGuide();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    // A load-more marks isRefresh false so the next page is appended rather than
                    // replacing the list.
                    viewModel.setLoadMore(true);
                    isRefresh = false;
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
                // Dragging hides the guide, and coming to rest re-checks the visible rows so the
                // adapter can show it again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.hideSerialGuide();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.checkSerialGuide(binding.recyclerView.getRecyclerView());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (dy < 0) shows the bottom bar and scrolling down hides it. Deltas
                // at or below the threshold are ignored: with a 9px threshold, dy = -5 does
                // nothing and dy = -12 shows the bar.
                if (dy < 0) {
                    if (Math.abs(dy) > scrollThreshold) {
                        adapter.hideSerialGuide();
                        if (getActivity() instanceof MainActivity)
                            ((MainActivity) getActivity()).setBottomBarVisible(0, true);
                    }
                } else {
                    if (Math.abs(dy) > scrollThreshold) {
                        adapter.hideSerialGuide();
                        if (getActivity() instanceof MainActivity)
                            ((MainActivity) getActivity()).setBottomBarVisible(0, false);
                    }
                }
            }
        });
    }

    @Override
    public void initObservers() {

        viewModel.recordsLiveData.observe(this, result -> {
            // The pull indicators are completed before the result is inspected, so the spinner
            // stops whatever the outcome.
            binding.recyclerView.setPullLoadMoreCompleted();
            binding.recyclerView.setPullRefreshEnable(true);
            if (result != null && !ListUtils.isEmpty(result.records)) {
                onRecordsLoaded(result.records, isRefresh);

                // History ids are cleared only on a refresh, after the rows are rendered, and then
                // this page's ids are appended.
                if (isRefresh) {
                    historyBookIds.clear();
                }

                for (ReadRecordsModel.RecordsBean recordsBean : result.records) {
                    historyBookIds.add(recordsBean.bookId);
                }

                // Load-more is switched on only when result.total exceeds result.current, e.g. 5
                // against 2; otherwise it is left unchanged here.
                if (result.total > result.current) {
                    setHasMoreData(true);
                }
            } else {
                // An empty or null page during load-more with rows already shown only turns
                // load-more off. On a refresh, or when the adapter holds no rows, the empty state
                // is shown instead.
                if (!isRefresh && adapter.getRecordCount() != 0) {
                    setHasMoreData(false);
                } else {
                    showEmptyState();
                }
            }
        });
        viewModel.getIsLoading().observe(this, aBoolean -> {
            if (getActivity().isFinishing()) return;
            if (aBoolean) {
                binding.statusView.showLoading();
            } else {
                binding.statusView.showSuccess();
            }
        });
        viewModel.deleteLiveData.observe(this, recordIdList -> {
            onHistoryRemoved(recordIdList);
        });
        viewModel.refreshFinishLiveData.observe(this, data -> finishRefresh());
        viewModel.shareUrlLiveData.observe(this, shareUrl -> {
            // The share dialog reuses the stored book fields together with the emitted share URL.
            new ShareDialog((BaseActivity) getActivity(), shareBookName, shareCoverUrl, shareBookId, shareUrl, "bfls").show();
        });
        viewModel.tipLiveData.observe(this, this::showTipToast);
        viewModel.errorLiveData.observe(this, this::showErrorToast);

    }

    @Override
    public boolean isTransparentStatus() {
        // While the adapter is out of normal mode (editing), the status bar is forced transparent;
        // before the adapter exists, the base class decides.
        if (adapter == null || adapter.isNormalMode()) {
            return super.isTransparentStatus();
        } else {
            return true;
        }
    }

    /**
     * Removes the rows first. If none are left, it reloads page one as a refresh and clears the
     * ids, and then drops the deleted ids from historyBookIds, which holds book ids just like the
     * delete list.
     */
    public void onHistoryRemoved(List<String> recordIds) {
        adapter.removeRecords(recordIds);
        if (adapter.getRecordCount() == 0) {
            viewModel.setLoadMore(false);
            isRefresh = true;
            viewModel.loadRecords();
            historyBookIds.clear();
        }
        if (!ListUtils.isEmpty(recordIds)){
            historyBookIds.removeAll(recordIds);
        }
    }

    /**
     * Collects the book ids of non-null selected records, asks the view model to delete them and
     * logs them; the edit UI is reset even when nothing was selected.
     */
    public void deleteSelectedHistory() {
        if (adapter == null) {
            return;
        }
        List<ReadRecordsModel.RecordsBean> recordsList = adapter.getSelectedRecords();
        if (!ListUtils.isEmpty(recordsList)) {
            List<String> deleteIds = new ArrayList<>();
            for (ReadRecordsModel.RecordsBean recordsBean : recordsList) {
                if (recordsBean != null) {
                    deleteIds.add(recordsBean.bookId);
                }
            }
            viewModel.deleteRecords(deleteIds);
            reportHistoryIds(deleteIds);
        }
        resetListAfterDelete();
    }

    /**
     * Leaves edit mode by re-enabling refresh and load-more, stopping the spinner, hiding the
     * delete bar, switching the adapter back to normal mode and showing the bottom bar.
     */
    public void resetListAfterDelete() {
        ((MainActivity) getActivity()).hideEditLayout();
        binding.recyclerView.setPullRefreshEnable(true);
        binding.recyclerView.setHasMore(true);
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.setEnabled(true);
        binding.llDelete.setVisibility(View.GONE);
        adapter.exitEditMode();
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setBottomBarVisible(0, true);
    }

    /**
     * Used by the network-error retry and by onResume. When offline it shows the error state and
     * skips loading.
     */
    public void refreshHistory() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showNetErrorState();
            return;
        }
        binding.statusView.showLoading();
        viewModel.setLoadMore(false);
        isRefresh = true;
        viewModel.loadRecords();

    }

    /**
     * The toast path applies only when offline with rows on screen; every other case sets the
     * status view to success.
     */
    public void handleNetworkError() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                ToastAlone.showShort(R.string.hw_network_connection_no);
                return;
            }
        }
        binding.statusView.showSuccess();
    }

    @Override
    public void onDestroyView() {
        // Detaches the host before the view goes away so the adapter cannot call back into a
        // released binding, and hideTips cancels the pending timer and the animation.
        if (adapter != null) {
            adapter.dismissSerialGuide();
            adapter.setSerialGuideHost(null);
        }
        hideTips();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed once: it is cleared before refreshing so the next resume does not
        // reload again.
        if (SpData.getSpViewedRefresh()) {
            SpData.setSpViewedRefresh(false);
            refreshHistory();
        }
    }

    public void onRecordsLoaded(List<ReadRecordsModel.RecordsBean> records, boolean refresh) {
        adapter.setRecords(records, refresh);
        if (refresh) {
            // Posted so the scroll to top runs after the new rows are laid out.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.scrollToTop();
                }
            });
        }
        // Posted for the same reason, so the guide check sees the rows actually on screen.
        binding.recyclerView.post(this::checkVisibleItems);
        binding.statusView.showSuccess();
        // Makes the list visible again if the network-error or empty state had hidden it.
        if (binding.recyclerView.getVisibility() == View.GONE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void finishRefresh() {
        binding.recyclerView.setPullLoadMoreCompleted();
        binding.recyclerView.setPullRefreshEnable(true);
    }

    public void setHasMoreData(boolean hasMore) {
        binding.recyclerView.setHasMore(hasMore);
    }

    public void showNetErrorState() {
        // Starts the retry job in every case. With no rows it hides the list and shows the network
        // state; otherwise it only shows the offline toast through handleNetworkError.
        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);

        if (adapter.getItemCount() <= 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.statusView.showNetworkState();
        } else {
            handleNetworkError();
        }
    }

    public void showEmptyState() {
        // Refresh and load-more are both disabled while the empty state is shown.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.statusView.showEmpty(getResources().getString(R.string.str_my_list_empty_desc), "", 192);
    }
    
    private void showDeleteConfirm(View v) {
        // 删除确认弹窗
        CommonConfirmDialog deleteDialog = new CommonConfirmDialog(getActivity());
        deleteDialog.setButtonTexts(getResources().getString(R.string.str_confirm_delete_history_desc1),
                getString(R.string.str_remove),
                getString(R.string.str_cancel));
        // Confirming the dialog runs deleteSelectedHistory.
        deleteDialog.setOnItemClickListener(this::onDeleteConfirmed);
        deleteDialog.show();
    }

    private void onDeleteConfirmed() {
        deleteSelectedHistory();
    }

    private void onNetErrorRetry(View v) {
        refreshHistory();
    }

    private void showTipToast(TipModel message) {
        ToastAlone.showToastInfo(getActivity(), message);
    }

    private void showErrorToast(ErrorModel message) {
        ErrorUtils.errorToast(getActivity(), message);
    }

    /**
     * Run by hideTipsTask; it dismisses the guide through the adapter, which is expected to call
     * hideGuide in turn.
     */
    private void refreshAdapterView() {
        if (adapter != null) {
            adapter.dismissSerialGuide();
        }
    }

    private void checkVisibleItems() {
        adapter.checkSerialGuide(binding.recyclerView.getRecyclerView());
    }

    private void showSerialTips(View anchorView, Runnable onShown) {
        // Skipped when the host activity is gone or finishing, the anchor is missing, or the
        // binding has been released.
        if (getActivity() == null || getActivity().isFinishing() || anchorView == null || binding == null){
            return;
        }
        // Cancels any pending hide and running animation from a previous anchor. The bubble is set
        // INVISIBLE so it takes part in layout without being seen, and positioning is posted so
        // its measured size is known.
        binding.linSerialHistoryTips.removeCallbacks(hideTipsTask);
        stopBubbleAnimation();
        binding.linSerialHistoryTips.setVisibility(View.INVISIBLE);
        binding.linSerialHistoryTips.post(() -> positionTipsAndShow(anchorView, onShown));
    }

    private void positionTipsAndShow(View anchorView, Runnable onShown) {
        // Re-checks the guard because the host may have been torn down while the post was pending.
        if (getActivity() == null || getActivity().isFinishing() || binding == null) {
            return;
        }
        // When the helper reports it could not place the bubble, the bubble is hidden instead of
        // being shown in a wrong place.
        if (!BubblePositionHelper.positionBelowAnchor(anchorView, binding.linSerialHistoryTips, binding.containerView)) {
            hideTips();
            return;
        }
        binding.linSerialHistoryTips.bringToFront();
        binding.linSerialHistoryTips.setVisibility(View.VISIBLE);
        startBubbleAnimation();
        // onShown lets the adapter know the bubble is actually on screen, and the hide timer
        // starts only after that.
        if (onShown != null) {
            onShown.run();
        }
        binding.linSerialHistoryTips.postDelayed(hideTipsTask, 5000L);
    }

    private void startBubbleAnimation() {
        // Passes the previous animator in and stores whatever the helper returns.
        tipsAnimator = BubbleFloatAnimationHelper.start(binding == null ? null : binding.linSerialHistoryTips, tipsAnimator);
    }

    private void stopBubbleAnimation() {
        BubbleFloatAnimationHelper.stop(binding == null ? null : binding.linSerialHistoryTips, tipsAnimator);
        tipsAnimator = null;
    }

    private void hideTips() {
        // Guards calls made after the view is destroyed, such as a late hideGuide from the
        // adapter.
        if (binding == null) {
            return;
        }
        binding.linSerialHistoryTips.removeCallbacks(hideTipsTask);
        stopBubbleAnimation();
        binding.linSerialHistoryTips.setVisibility(View.GONE);
    }
}
