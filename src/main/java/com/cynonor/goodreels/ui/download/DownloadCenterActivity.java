/*
 * Lists downloaded episodes and lets the user select and delete them. Loading goes through a
 * DownloadDataHelper callback, then hops to the main thread to fill the adapter or show the empty
 * page. Deletion is asynchronous: the checked video ids are recorded in pendingDeleteIds and
 * handed to the download tracker, each removal the adapter reports through onItemRemoved clears
 * one id, and when none remain the list is pruned and edit mode ends. A delayed check one second
 * later does the same cleanup if isDeleting is still set. Entering and leaving edit mode switches
 * the delete bar, the adapter's checkboxes and the file-size view together.
 */
package com.cynonor.goodreels.ui.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityDownloadCenterBinding;
import com.cynonor.goodreels.helper.DownloadDataHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.setting.adapter.DownloadCenterAdapter;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.viewmodels.DownloadCenterViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadCenterActivity extends BaseActivity<ActivityDownloadCenterBinding, DownloadCenterViewModel> {

    public DownloadCenterAdapter adapter;
    /**
     * Snapshot of the chapters checked when deletion started; onDeleteFinished and onDeleteTimeout
     * remove exactly this list from the adapter, and each new deletion overwrites it.
     */
    public List<DownloadChapterInfo> downloadedChapters;
    // 待确认删除的 vid
    public final Map<String, String> pendingDeleteIds = new HashMap<>();
    // 是否正在删除中（等待回调）
    public boolean isDeleting = false;

    /**
     * Puts the book id in the "bookId" extra; nothing in this class reads that extra back.
     */
    public static void lunch(Context activity, String bookId) {
        Intent intent = new Intent(activity, DownloadCenterActivity.class);
        intent.putExtra("bookId", bookId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_center;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        binding.topView.setTitle(getString(R.string.str_my_downloading_title));
        binding.topView.setViewLineColor(R.color.color_222222);
        // Pushes the top bar below the status bar by setting its top margin to the stored status
        // bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topView.getLayoutParams();
        layoutParams.topMargin = SpData.getStatusBarHeight();
        binding.topView.setLayoutParams(layoutParams);

        adapter = new DownloadCenterAdapter(DownloadCenterActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(DownloadCenterActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // The whole list comes from a single load, so pull-to-refresh and paging are switched off.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);

        loadDownloadList();

        NRTrackLog.INSTANCE.logTaskDetail("1", "", "");
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public DownloadCenterViewModel initViewModel() {
        return loadViewModel(DownloadCenterViewModel.class);
    }

    @Override
    public void receiveEvent(BusEvent event) {

    }

    @Override
    public void initListener() {
        binding.topView.setPlayBackTopViewLister(new PlayBackTopView.PlayBackTopViewLister() {
            @Override
            public void onSelectAll(boolean isSelect) {
                // Each top bar action is dropped when it follows another click too quickly, and is
                // logged before it runs.
                if (CheckDoubleClick.isFastDoubleClick()) return;
                NRTrackLog.INSTANCE.logTaskDetail("2", "selectAll", "");
                // 选择全部
                adapter.setAllChecked(isSelect);
            }

            @Override
            public void onEdit() {
                if (CheckDoubleClick.isFastDoubleClick()) return;
                NRTrackLog.INSTANCE.logTaskDetail("2", "edit", "");
                enterEditMode();
            }

            @Override
            public void onCancel() {
                if (CheckDoubleClick.isFastDoubleClick()) return;
                NRTrackLog.INSTANCE.logTaskDetail("2", "cancel", "");
                exitEditMode();
            }

            @Override
            public void onBack() {
                if (CheckDoubleClick.isFastDoubleClick()) return;
                NRTrackLog.INSTANCE.logTaskDetail("2", "back", "");
                finish();
            }
        });
        binding.llDelete.setDeleteBottomViewLister(() -> {
            // 删除事件
            showDeleteConfirmDialog();
        });
        adapter.setCheckedChangeListener(new DownloadCenterAdapter.OnCheckedChangeListener() {
            @Override
            public void onAllChecked() {
                // The select-all box is ticked only when the checked count equals
                // adapter.getLastIndex(), for example 3 checked against a value of 3; with nothing
                // checked, both the select-all box and the delete bar are reset to unselected.
                List<DownloadChapterInfo> checkedChapters = adapter.getCheckedChapters();

                if (!ListUtils.isEmpty(checkedChapters)) {
                    // 控制是否选择全部
                    binding.topView.setAllSelectStatus(checkedChapters.size() == adapter.getLastIndex());
                    binding.llDelete.setSelectStatus(true);
                } else {
                    binding.topView.setAllSelectStatus(false);
                    binding.llDelete.setSelectStatus(false);
                }

            }

            @Override
            public void onItemRemoved(String id) {
                removeDownload(id);
            }

            @Override
            public void onCountChanged(int count) {

                if (adapter != null) {
                    // In edit mode a count of 1 is handled as the list having been emptied, so
                    // edit mode is left and the select-all and delete states are recomputed;
                    // outside edit mode, the edit control shows only while the count is above 1.
                    if (adapter.isEditMode()) {
                        if (count == 1) {
                            // 如果都删除 退出编辑模式
                            exitEditMode();
                        }
                        List<DownloadChapterInfo> checkedChapters = adapter.getCheckedChapters();
                        if (!ListUtils.isEmpty(checkedChapters)) {
                            // 控制是否选择全部
                            binding.topView.setAllSelectStatus(checkedChapters.size() == adapter.getLastIndex());
                            binding.llDelete.setSelectStatus(true);
                        } else {
                            binding.topView.setAllSelectStatus(false);
                            binding.llDelete.setSelectStatus(false);
                        }
                    } else {
                        binding.topView.setControlEditShow(count > 1);
                    }

                }

                // A count of 1 also switches to the empty page whatever the mode, and the file
                // size is refreshed after every count change.
                if (count == 1) {
                    // 显示无数据的页面
                    showEmptyView();
                }
                refreshFileSize();

            }
        });

    }

    /**
     * 显示无数据的页面
     */
    private void showEmptyView() {
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);

        // Centres the empty view vertically: a screen height of 2000 px and a dimension of 600 px
        // give a top margin of (2000 - 600) / 2 = 700 px.
        int topMargin = (DeviceUtils.getHeightReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_196)) / 2;
        binding.statusView.showEmpty(getString(R.string.str_download_no_videos_downloading), ContextCompat.getDrawable(this, R.drawable.ic_empty_download), topMargin);
        binding.topView.setControlEditShow(false);
    }

    public final void showDeleteConfirmDialog() {

        NRTrackLog.INSTANCE.logTaskDetail("2", "delete", "");

        CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());
        String title = getResources().getString(R.string.str_confirm_delete_download_desc);
        dialog.setButtonTexts(title, getString(R.string.str_delete), getString(R.string.str_cancel));
        // deleteSelectedDownloads is attached as the dialog's item-click action, so the delete
        // starts only from there.
        dialog.setOnItemClickListener(this::deleteSelectedDownloads);
        dialog.show();
    }

    public final void deleteSelectedDownloads() {
        // Taken at the moment of confirmation, so later checkbox changes do not alter what gets
        // removed.
        downloadedChapters = adapter.getCheckedChapters();

        List<String> delList = new ArrayList<>();
        // With nothing checked, the method does nothing, and pendingDeleteIds keeps its previous
        // contents.
        if (ListUtils.isNotEmpty(downloadedChapters)) {
            pendingDeleteIds.clear();
            for (DownloadChapterInfo downloadedChapter : downloadedChapters) {
                // Null entries, entries whose type is 7 and those with no videoId are neither sent
                // to the tracker nor awaited, yet they remain in downloadedChapters and are
                // removed from the adapter with the rest.
                if (downloadedChapter != null && downloadedChapter.type != 7
                        && !TextUtils.isEmpty(downloadedChapter.videoId)) {
                    delList.add(downloadedChapter.videoId);
                    // The map serves as a set of awaited ids; duplicate videoIds collapse into one
                    // key, so a single removal callback clears them.
                    pendingDeleteIds.put(downloadedChapter.videoId, "");
                }
            }

            if (ListUtils.isNotEmpty(delList)) {
                // If the tracker is null, isDeleting stays false, so the one-second timeout skips
                // its cleanup.
                if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
                    isDeleting = true;
                    NRDownloadHelper.INSTANCE.getDownloadTracker().removeDownloads(delList);
                }

                // 兜底处理（自动收起删除态）
                GnSchedulers.mainDelay(this::onDeleteTimeout, 1000L);
            }
        }
    }

    public void removeDownload(String id) {
        if (!TextUtils.isEmpty(id)) {
            // Each id the adapter reports is also dropped from DownloadDataHelper, then struck
            // from the awaited set.
            DownloadDataHelper.getHelper().removeVideo(id);

            pendingDeleteIds.remove(id);
            // 当全部删除完成时
            if (pendingDeleteIds.isEmpty()) {
                // 返回到UI线程
                GnSchedulers.main(this::onDeleteFinished);
            }
        }
    }

    /**
     * Clears isDeleting first so a pending timeout sees the work as done and skips its cleanup.
     */
    public final void onDeleteFinished() {
        isDeleting = false;
        // 移除集合中的元素
        if (adapter != null && adapter.removeChapters(downloadedChapters)) {
            showEmptyView();
        }
        exitEditMode();
    }


    public final void onDeleteTimeout() {
        // Runs one second after the delete request; if onDeleteFinished already cleared the flag
        // it does nothing, otherwise it prunes the snapshot and leaves edit mode without waiting
        // for the ids still in pendingDeleteIds, which are not cleared here.
        if (isDeleting) {
            isDeleting = false;

            if (adapter != null && ListUtils.isNotEmpty(downloadedChapters)) {
                if (adapter.removeChapters(downloadedChapters)) {
                    showEmptyView();
                }
            }

            exitEditMode();
        }
    }


    public void enterEditMode() {
        binding.llDelete.setVisibility(View.VISIBLE);
        // The delete bar appears but starts non-clickable, and the file-size bar is hidden while
        // editing.
        binding.llDelete.setClickable(false);
        adapter.setEditMode();
        binding.fileSizeLayout.setViewLayoutShow(false);
    }

    public void exitEditMode() {
        binding.llDelete.setVisibility(View.GONE);
        adapter.cancelEditMode();
        binding.topView.setEditStatus(1);
        binding.fileSizeLayout.setViewLayoutShow(true);
        refreshFileSize();
    }

    public void loadDownloadList() {
        // The list arrives through a callback that onDownloadListLoaded posts to the main thread;
        // the file size is refreshed right away, not after the load completes.
        DownloadDataHelper.getHelper().loadDownloadTasks(this::onDownloadListLoaded);

        refreshFileSize();
    }

    public final void refreshFileSize() {
        if (adapter != null) {
            binding.fileSizeLayout.refreshSize(false, adapter.isEditMode());
        }
    }

    public final void onDownloadListLoaded(List<DownloadChapterInfo> downloadedChapters) {
        GnSchedulers.main(() -> showDownloadList(downloadedChapters));
    }

    public final void showDownloadList(List<DownloadChapterInfo> downloadedChapters) {
        // An empty result hides the edit control and shows the empty page; otherwise the adapter
        // receives the list and the edit control is shown.
        if (ListUtils.isEmpty(downloadedChapters)) {
            // 显示无数据的页面
            binding.topView.setControlEditShow(false);
            showEmptyView();
            return;
        }

        adapter.updateData(downloadedChapters, true);

        binding.topView.setControlEditShow(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the adapter's download listener when the screen is destroyed; the null check
        // covers an adapter that was never created.
        if (adapter != null) {
            adapter.unregisterDownloadListener();
        }

    }
}
