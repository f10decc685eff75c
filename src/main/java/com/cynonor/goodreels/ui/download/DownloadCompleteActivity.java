/*
 * Shows the downloaded episodes of one book in a four-column grid and lets the user select and
 * delete them. initData reads the book id and name from the launch intent, sets up the adapter and
 * grid, then loadChapters asks DownloadDataHelper for the chapters and posts showChapters to the
 * main thread. A delete goes from the confirm dialog to deleteSelectedChapters, which fills
 * pendingVideoIds and asks the download tracker to remove the videos. Each removal the adapter
 * reports drains that map through removeChapter, and a one-second timed check also runs. Both
 * paths end by leaving edit mode and dropping the checked chapters, and awaitingDeleteResult is
 * shared between them.
 */
package com.cynonor.goodreels.ui.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityDownloadCompleteBinding;
import com.cynonor.goodreels.helper.DownloadDataHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.setting.adapter.LoadCompleteAdapter;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.view.itemdecoration.DownloadCompleteDecoration;
import com.cynonor.goodreels.viewmodels.DownloadCompleteViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadCompleteActivity extends BaseActivity<ActivityDownloadCompleteBinding, DownloadCompleteViewModel> {
    public String bookId = "";
    public LoadCompleteAdapter adapter;
    /**
     * Snapshot of the chapters checked at the last delete, kept so that the later finish paths
     * know which rows to remove from the adapter.
     */
    public List<DownloadChapterInfo> chapters;
    /**
     * Keys are video ids still waiting for a removal report; the values are always empty strings
     * and are never read.
     */
    public final Map<String, String> pendingVideoIds = new HashMap<>();
    /**
     * Set only when removal was actually sent to the tracker; the timed check acts only while it
     * is true, and onDeleteFinished clears it so the timed check does nothing afterwards.
     */
    public boolean awaitingDeleteResult = false;


    /**
     * 删除确认弹窗
     */
    private void showDeleteConfirm() {
        NRTrackLog.INSTANCE.logDetailPrompt("2","delete", bookId,"");

        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(getActivity());
        confirmDialog.setButtonTexts(getResources().getString(R.string.str_confirm_delete_download_desc),
                getString(R.string.str_delete), getString(R.string.str_cancel));
        // Confirming the dialog runs the whole delete flow; nothing is removed before this point.
        confirmDialog.setOnItemClickListener(
                this::deleteSelectedChapters);
        confirmDialog.show();

    }

    private void deleteSelectedChapters() {
        if (adapter == null) {
            return;
        }

        // Stored in the field rather than a local because checkDeleteFinished and onDeleteFinished
        // run later and remove exactly this list from the adapter.
        chapters = adapter.getCheckedChapters();
        List<String> videoIds = new ArrayList<>();
        if (ListUtils.isNotEmpty(chapters)) {
            // Cleared only when there is something to delete, so ids left from an earlier delete
            // cannot keep the map non-empty and block removeChapter's finish.
            pendingVideoIds.clear();
            for (DownloadChapterInfo chapter : chapters) {
                // Null entries and entries without a videoId are neither sent for removal nor
                // awaited, although they stay in the chapters snapshot.
                if (chapter == null || TextUtils.isEmpty(chapter.videoId)) {
                    continue;
                }
                videoIds.add(chapter.videoId);
                pendingVideoIds.put(chapter.videoId, "");
            }
            if (ListUtils.isNotEmpty(videoIds)) {
                // With no tracker the flag stays false, so the timed check below does nothing and
                // no removal is started.
                if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
                    awaitingDeleteResult = true;
                    NRDownloadHelper.INSTANCE.getDownloadTracker().removeDownloads(videoIds);
                }
                // Runs whether or not a tracker exists; after 1000 ms it finishes the delete only
                // if awaitingDeleteResult is still true, that is, if removeChapter has not already
                // emptied pendingVideoIds.
                GnSchedulers.mainDelay(() -> checkDeleteFinished(), 1000);

            }
        }
    }

    /**
     * initData reads these two extras by the same keys, so the keys must match.
     */
    public static void lunch(Context context, String bookId, String bookName) {
        Intent intent = new Intent(context, DownloadCompleteActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookName", bookName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_complete;
    }

    @Override
    public void initListener() {
        binding.topView.setPlayBackTopViewLister(new PlayBackTopView.PlayBackTopViewLister() {
            @Override
            public void onSelectAll(boolean allSelect) {
                NRTrackLog.INSTANCE.logDetailPrompt("2","selectAll",bookId,"");
                adapter.setAllChecked(allSelect);
            }

            @Override
            public void onEdit() {
                // Ignores a second tap that comes too soon, so edit mode is not toggled twice.
                if(CheckDoubleClick.isFastDoubleClick()){
                   return;
                }
                NRTrackLog.INSTANCE.logDetailPrompt("2","edit",bookId,"");
                enterEditMode();
            }

            @Override
            public void onCancel() {
                if(CheckDoubleClick.isFastDoubleClick()){
                    return;
                }
                NRTrackLog.INSTANCE.logDetailPrompt("2","cancel",bookId,"");
                exitEditMode();
            }

            @Override
            public void onBack() {
                if(CheckDoubleClick.isFastDoubleClick()){
                    return;
                }
                NRTrackLog.INSTANCE.logDetailPrompt("2","back",bookId,"");
                finish();
            }
        });

        binding.llDelete.setDeleteBottomViewLister(this::showDeleteConfirm);
        // onItemRemoved is how each finished removal reaches removeChapter, and onAllChecked keeps
        // the header and delete bar in step with the selection.
        adapter.setCheckedChangeListener(new LoadCompleteAdapter.OnCheckedChangeListener() {
            @Override
            public void onItemRemoved(String videoId) {
                removeChapter(videoId);
            }

            @Override
            public void onAllChecked() {
                List<DownloadChapterInfo> checkedChapters = adapter.getCheckedChapters();
                if (ListUtils.isEmpty(checkedChapters)) {
                    binding.topView.setAllSelectStatus(false);
                    binding.llDelete.setSelectStatus(false);
                } else {
                    // Select-all is marked only when every chapter is checked: with 3 chapters, 3
                    // checked gives true and 2 checked gives false. The delete bar is enabled
                    // whenever at least one chapter is checked.
                    binding.topView.setAllSelectStatus(checkedChapters.size() == adapter.getChapterCount());
                    binding.llDelete.setSelectStatus(true);
                }
            }

        });
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onInsetsChanged(int statusBarHeight, int navigationBarHeight) {
        super.onInsetsChanged(statusBarHeight, navigationBarHeight);
        if (binding != null) {
            // Bottom padding keeps the delete bar and list clear of the navigation bar.
            binding.getRoot().setPadding(0,0,0,navigationBarHeight);
        }
    }

    @Override
    public void initData() {
        // May be null if the extra is missing; loadChapters then returns early, because
        // TextUtils.isEmpty treats null as empty.
        bookId = getIntent().getStringExtra("bookId");
        String bookName = getIntent().getStringExtra("bookName");
        binding.topView.setTitle(bookName);
        binding.topView.setViewLineColor(R.color.color_222222);
        binding.topView.showDetailStyle();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.topView.getLayoutParams();
        // The top margin equals the stored status bar height, so the header sits below the status
        // bar.
        marginLayoutParams.topMargin = SpData.getStatusBarHeight();
        binding.topView.setLayoutParams(marginLayoutParams);
        adapter = new LoadCompleteAdapter(this);

        // Four columns; the last-row calculation in showChapters relies on this same count.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);

        loadChapters();
        NRTrackLog.INSTANCE.logDetailPrompt("1","",bookId,"");
    }

    /**
     * Deletes the stored record for the video and marks it done. When no pending ids remain, the
     * finish runs on the main thread. An id that was never pending still triggers the finish if
     * the map is already empty.
     */
    public void removeChapter(String videoId){
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        DownloadDataHelper.getHelper().removeVideo(videoId);
        pendingVideoIds.remove(videoId);
        if (pendingVideoIds.isEmpty()) {
            GnSchedulers.main(() -> onDeleteFinished());
        }

    }

    public void enterEditMode() {
        binding.llDelete.setVisibility(View.VISIBLE);
        binding.llDelete.setClickable(false);
        adapter.setEditMode();
        // The file-size bar is hidden while editing and shown again by exitEditMode.
        binding.fileSizeLayout.setViewLayoutShow(false);
    }

    public void exitEditMode() {
        binding.llDelete.setVisibility(View.GONE);
        adapter.cancelEditMode();
        binding.topView.setEditStatus(1);
        binding.fileSizeLayout.setViewLayoutShow(true);
        // 更新文件大小
        updateFileSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.unregisterDownloadListener();
        }
    }

    @Override
    public DownloadCompleteViewModel initViewModel() {
        return getActivityViewModel(DownloadCompleteViewModel.class);
    }

    @Override
    public void receiveEvent(BusEvent busEvent) {

    }

    /**
     * Timed fallback for the delete. It resets the flag first, so it runs at most once per armed
     * delete, and it shows the empty page only when removeChapters reports true.
     */
    private void checkDeleteFinished() {
        if (awaitingDeleteResult) {
            awaitingDeleteResult = false;
            exitEditMode();
            if (adapter != null && ListUtils.isNotEmpty(chapters)) {
                boolean removed = adapter.removeChapters(chapters);
                if (removed) {
                    showEmptyStatus();
                }
            }
        }
    }

    /**
     * Finish path taken when pendingVideoIds becomes empty. It does not check the flag, and
     * clearing the flag stops a pending timed check from repeating this work.
     */
    private void onDeleteFinished() {
        awaitingDeleteResult = false;
        exitEditMode();
        if (adapter == null) {
            return;
        }
        boolean removed = adapter.removeChapters(chapters);
        if (removed) {
            showEmptyStatus();
        }
    }

    public final void loadChapters() {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        // The result is posted with GnSchedulers.main so that showChapters touches views on the
        // main thread.
        DownloadDataHelper.getHelper().getBindBookDetailData(bookId,
                chapters -> GnSchedulers.main(() -> showChapters(chapters)));
        // The file size is refreshed straight away, without waiting for the chapter list callback.
        updateFileSize();
    }

    public final void showChapters(List<DownloadChapterInfo> chapters) {
        binding.topView.setControlEditShow(ListUtils.isNotEmpty(chapters));
        if (ListUtils.isNotEmpty(chapters)) {
            // Index of the first item in the last grid row, for the decoration. With 10 chapters,
            // (10 - 1) / 4 * 4 = 8, so items 8 and 9 form the last row; with 4 chapters it is 0.
            int maxPosition = (chapters.size() - 1) / 4 * 4;
            binding.recyclerView.addItemDecoration(new DownloadCompleteDecoration(
                    getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                    getResources().getDimensionPixelOffset(R.dimen.gn_dp_20), maxPosition));
            adapter.setData(chapters,true);
        } else {
            showEmptyStatus();
        }
    }

    /**
     * 无下载内容时显示空页面
     */
    private void showEmptyStatus() {
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        // The vertical offset is (screen height - 196dp in pixels) / 2; for example, 2000 px and
        // 588 px give 706 px, which centres the empty view.
        int dp48 = getResources().getDimensionPixelSize(R.dimen.gn_dp_196);
        int mHeightInt = DeviceUtils.getHeightReturnInt();
        int mLayerHeightTopInt = (int) ((mHeightInt - dp48) / 2f);
        binding.statusView.showEmpty(getString(R.string.str_download_video_that_you_have_not_yet),
                ContextCompat.getDrawable(this, R.drawable.ic_empty_download), mLayerHeightTopInt);
        binding.topView.setControlEditShow(false);
    }

    /**
     * 更新文件大小
     */
    private void updateFileSize(){
        // The adapter is null until initData has run, so an early call refreshes nothing.
        if (adapter != null) {
            binding.fileSizeLayout.refreshFileSize(true, adapter.isEditMode());
        }
    }
}
