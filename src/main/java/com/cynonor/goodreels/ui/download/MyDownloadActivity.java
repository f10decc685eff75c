/*
 * Lists the user's downloaded books, with the recent book first and then the rest, together with
 * select-and-delete editing and a file-size footer. initData builds the adapter and observeBooks
 * loads the list once. Later resumes, and download-state changes the adapter reports, reload the
 * list through reloadBooks, which leaves the edit button alone in edit mode. A delete goes from
 * the dialog to deleteSelectedBooks and then DownloadDataHelper.deleteDownloadTasks, whose
 * callback arms a one-second check. Removals the adapter reports drain pendingVideoIds through
 * removeBook, and awaitingDeleteResult keeps the two finish paths from repeating each other. Each
 * resume may also show a download-expired dialog.
 */
package com.cynonor.goodreels.ui.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityMyDownloadBinding;
import com.cynonor.goodreels.helper.DownloadDataHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DownloadBookInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.dialog.VipDownloadExpiredDialog;
import com.cynonor.goodreels.ui.setting.adapter.MyDownloadAdapter;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.viewmodels.MyDownloadViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDownloadActivity extends BaseActivity<ActivityMyDownloadBinding, MyDownloadViewModel> {
    public MyDownloadAdapter adapter;
    /**
     * Snapshot of the books checked at the last delete, which the later finish paths remove from
     * the adapter.
     */
    public List<DownloadBookInfo> books;
    /**
     * Cleared before each delete and passed to deleteDownloadTasks; removeBook removes keys, and
     * an empty map ends the delete.
     */
    public final Map<String, String> pendingVideoIds = new HashMap<>();
    public boolean awaitingDeleteResult = false;
    /**
     * The first onResume skips reloading because initData already loaded the list through
     * observeBooks.
     */
    public boolean firstResumed = false;


    private void showDeleteConfirm() {
        //埋点
        NRTrackLog.INSTANCE.logPromptShow("2", "delete", "");

        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(getActivity());
        confirmDialog.setButtonTexts(getResources().getString(R.string.str_confirm_delete_download_desc),
                getString(R.string.str_delete), getString(R.string.str_cancel));
        confirmDialog.setOnItemClickListener(
                this::deleteSelectedBooks);
        confirmDialog.show();
    }

    public static void lunch(Context context, String pageFrom) {
        Intent intent = new Intent(context, MyDownloadActivity.class);
        intent.putExtra("pageFrom", pageFrom);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    public void initListener() {
        binding.topView.setPlayBackTopViewLister(new PlayBackTopView.PlayBackTopViewLister() {
            @Override
            public void onSelectAll(boolean allSelect) {
                //埋点
                NRTrackLog.INSTANCE.logPromptShow("2", "selectAll", "");

                adapter.setAllChecked(allSelect);
            }

            @Override
            public void onEdit() {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                //埋点
                NRTrackLog.INSTANCE.logPromptShow("2", "edit", "");

                enterEditMode();
            }

            @Override
            public void onCancel() {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                exitEditMode();

                //埋点
                NRTrackLog.INSTANCE.logPromptShow("2", "cancel", "");
            }

            @Override
            public void onBack() {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                //埋点
                NRTrackLog.INSTANCE.logPromptShow("2", "back", "");

                finish();
            }
        });

        binding.llDelete.setDeleteBottomViewLister(this::showDeleteConfirm);
        adapter.setCheckedChangeListener(new MyDownloadAdapter.OnCheckedChangeListener() {
            @Override
            public void onDownloadRemoved(String bookId) {
                removeBook(bookId);
            }

            @Override
            public void onDownloadingStateChanged(boolean hasDownloading) {
                // The reload is started on a worker thread after 100 ms; reloadBooks posts the
                // display step back to the main thread.
                GnSchedulers.childDelay(this::reloadBookList, 100);
            }

            // Defined on the listener so that it can be passed as a method reference to the
            // scheduler.
            public final void reloadBookList() {
                reloadBooks(false);
            }

            @Override
            public void onDownloadSuccess() {
                // Refreshes the file size 100 ms after a download finishes.
                GnSchedulers.mainDelay(this::refreshSize, 100);
            }

            public final void refreshSize() {
                updateFileSize();
            }


            @Override
            public void onCheckedChanged() {
                List<DownloadBookInfo> checkedBooks = adapter.getCheckedBooks();
                if (ListUtils.isEmpty(checkedBooks)) {
                    binding.topView.setAllSelectStatus(false);
                    binding.llDelete.setSelectStatus(false);
                } else {
                    // Select-all is marked only when every book is checked, for example 5 of 5;
                    // the delete bar is enabled for any non-empty selection.
                    binding.topView.setAllSelectStatus(checkedBooks.size() == adapter.getBookCount());
                    binding.llDelete.setSelectStatus(true);
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return 27;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onInsetsChanged(int statusBarHeight, int navigationBarHeight) {
        super.onInsetsChanged(statusBarHeight, navigationBarHeight);
        if (binding != null) {
            // Bottom padding keeps the content above the navigation bar.
            binding.getRoot().setPadding(0,0,0,navigationBarHeight);
        }
    }

    @Override
    public void initData() {
        binding.topView.setTitle(getString(R.string.str_mine_download));
        binding.topView.setViewLineColor(R.color.color_222222);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.topView.getLayoutParams();
        // The header is pushed below the status bar by the stored status bar height.
        marginLayoutParams.topMargin = SpData.getStatusBarHeight();
        binding.topView.setLayoutParams(marginLayoutParams);
        adapter = new MyDownloadAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);

        observeBooks();
        //埋点
        NRTrackLog.INSTANCE.logPromptShow("1", "", "");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is set to null so that display callbacks posted later see null and return
        // before touching it.
        if (adapter != null) {
            adapter.unregisterDownloadListener();
            adapter.destroy();
            adapter = null;
        }
        // Releases the shared download helper when this screen is destroyed.
        DownloadDataHelper.getHelper().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only later resumes reload, passing true so the adapter also schedules its refresh.
        if (firstResumed) {
            reloadBooks(true);
        }
        firstResumed = true;
        // Checked on every resume, not only the first.
        showVipExpiredDialog();
    }

    @Override
    public MyDownloadViewModel initViewModel() {
        return getActivityViewModel(MyDownloadViewModel.class);
    }

    @Override
    public void receiveEvent(BusEvent busEvent) {

    }

    public final void deleteSelectedBooks() {
        if (adapter == null) {
            return;
        }
        // Kept in the field so that checkDeleteFinished and onDeleteFinished remove this exact
        // selection.
        books = adapter.getCheckedBooks();

        if (ListUtils.isNotEmpty(books)) {

            pendingVideoIds.clear();
            // The one-second check is armed only when the helper calls scheduleDeleteCheck.
            DownloadDataHelper.getHelper().deleteDownloadTasks(pendingVideoIds, books, this::scheduleDeleteCheck);
        }
    }

    /**
     * Sets the flag that the timed check needs, then runs it 1000 ms later on the main thread.
     */
    public final void scheduleDeleteCheck() {
        awaitingDeleteResult = true;
        GnSchedulers.mainDelay(this::checkDeleteFinished, 1000);
    }

    /**
     * Timed finish. It acts once per armed delete and does nothing if onDeleteFinished has already
     * cleared the flag.
     */
    public final void checkDeleteFinished() {
        if (awaitingDeleteResult) {
            awaitingDeleteResult = false;
            exitEditMode();
            if (adapter != null && ListUtils.isNotEmpty(books)) {
                boolean removed = adapter.removeBooks(books);
                if (removed) {
                    showEmptyStatus();
                }
            }
        }
    }

    /**
     * Finish reached through removeBook once pendingVideoIds is empty. It always leaves edit mode,
     * but it removes rows only when a selection was recorded.
     */
    public final void onDeleteFinished() {
        awaitingDeleteResult = false;
        exitEditMode();
        if (adapter == null || ListUtils.isEmpty(books)) {
            return;
        }
        boolean removed = adapter.removeBooks(books);
        if (removed) {
            showEmptyStatus();
        }
    }

    public void observeBooks() {
        DownloadDataHelper.getHelper().loadDownloadList(
                (recentBook, books) -> GnSchedulers.main(() -> displayBooks(recentBook, books)));
    }

    /**
     * Builds the list with the recent book at index 0 followed by the others. Either part may be
     * missing, and when both are, the empty page is shown.
     */
    public final void displayBooks(DownloadBookInfo recentBook, List<DownloadBookInfo> books) {
        if (adapter == null) {
            return;
        }
        List<DownloadBookInfo> allBooks = new ArrayList<>();
        if (recentBook != null) {
            allBooks.add(recentBook);
        }
        if (ListUtils.isNotEmpty(books)) {
            allBooks.addAll(books);
        }
        if (ListUtils.isNotEmpty(allBooks)) {
            adapter.loadBooks(allBooks,true);
        } else {
            showEmptyStatus();
            binding.topView.setControlEditShow(false);
        }

        binding.topView.setControlEditShow(ListUtils.isNotEmpty(allBooks));
        // 更新文件大小
        updateFileSize();
    }

    /**
     * A true value for resumed also asks the adapter to schedule a refresh after the list is
     * shown.
     */
    public final void reloadBooks(boolean resumed) {
        DownloadDataHelper.getHelper().refreshDownloadInfo(
                (recentBook, books) -> GnSchedulers.main(() -> displayReloadedBooks(recentBook, books, resumed)));
    }

    public final void displayReloadedBooks(DownloadBookInfo recentBook, List<DownloadBookInfo> books, boolean resumed) {
        if (adapter == null) {
            return;
        }
        List<DownloadBookInfo> allBooks = new ArrayList<>();
        if (recentBook != null) {
            allBooks.add(recentBook);
        }
        if (ListUtils.isNotEmpty(books)) {
            allBooks.addAll(books);
        }
        // 编辑模式下不改变编辑按钮
        if (adapter != null && !adapter.isEditMode()) {
            binding.topView.setControlEditShow(ListUtils.isNotEmpty(allBooks));
        }
        // 更新文件大小
        updateFileSize();
        if (ListUtils.isNotEmpty(allBooks)) {
            // The list is made visible again because an earlier showEmptyStatus may have hidden
            // it.
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.statusView.setVisibility(View.GONE);
            adapter.loadBooks(allBooks, true);
        } else {
            showEmptyStatus();
        }
        if (adapter != null && resumed) {
            adapter.scheduleRefresh();
        }
    }

    public void enterEditMode() {
        binding.llDelete.setVisibility(View.VISIBLE);
        binding.llDelete.setClickable(false);
        if (adapter != null) {
            adapter.enterEditMode();
        }
        binding.fileSizeLayout.setViewLayoutShow(false);
    }

    public void exitEditMode() {
        binding.llDelete.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.exitEditMode();
        }
        binding.topView.setEditStatus(1);
        binding.fileSizeLayout.setViewLayoutShow(true);
        // 更新文件大小
        updateFileSize();
    }

    /**
     * The value is used as a key of pendingVideoIds as well as the id given to removeVideo. When
     * no pending keys remain, the finish runs on the main thread, even for a key that was never
     * pending.
     */
    public void removeBook(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        DownloadDataHelper.getHelper().removeVideo(bookId);
        pendingVideoIds.remove(bookId);
        if (pendingVideoIds.isEmpty()) {
            GnSchedulers.main(this::onDeleteFinished);
        }
    }

    /**
     * 更新文件大小
     */
    private void updateFileSize(){
        if (adapter != null) {
            binding.fileSizeLayout.refreshFileSize(true, adapter.isEditMode());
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
        // The vertical offset is (screen height - 196dp in pixels) / 2 and centres the empty view;
        // for example, 2400 px and 588 px give 906 px.
        int dp48 = getResources().getDimensionPixelSize(R.dimen.gn_dp_196);
        int mHeightInt = DeviceUtils.getHeightReturnInt();
        int mLayerHeightTopInt = (int) ((mHeightInt - dp48) / 2f);
        binding.statusView.showEmpty(getString(R.string.str_download_video_that_you_have_not_yet),
                ContextCompat.getDrawable(this, R.drawable.ic_empty_download), mLayerHeightTopInt);
        binding.topView.setControlEditShow(false);
    }

    /**
     * VIP users never see the dialog. Otherwise it is shown only for time-member status 2 while
     * the stored expired-shown flag is false.
     */
    public final void showVipExpiredDialog() {
        if (SpData.getVipStatus()) {
            return;
        }
        if (SpData.getTimeMemberStatus() == 2 && !SpData.getDownloadVipExpiredShow()) {
            new VipDownloadExpiredDialog(this).show();
        }
    }
}
