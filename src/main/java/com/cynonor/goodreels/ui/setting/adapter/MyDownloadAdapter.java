/*
 * Adapter for a download list with two row kinds: an in-progress row (view type 5) and finished
 * rows (all other types), kept live by a download-tracker listener. The constructor attaches that
 * listener, and its progress and state callbacks always rewrite row 0, so callers are expected to
 * keep the downloading entry there. State changes go through the shared cache in
 * DownloadDataHelper before the rows are updated, and a completed download can schedule a 200 ms
 * delayed reload of row 0 that the pendingRefresh flag can cancel. In edit mode (editMode 2) rows
 * toggle shelfIsChecked and report through OnCheckedChangeListener. The listener stays attached
 * until unregisterDownloadListener is called, and destroy only cancels the delayed reload.
 */
package com.cynonor.goodreels.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.helper.DownloadDataHelper;
import com.cynonor.goodreels.listener.download.DownloadItemListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DownloadBookInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.player.VideoDownloadTracker;
import com.cynonor.goodreels.ui.download.DownloadCenterActivity;
import com.cynonor.goodreels.ui.download.DownloadCompleteActivity;
import com.cynonor.goodreels.ui.setting.view.BookItemDownLoadView;
import com.cynonor.goodreels.ui.setting.view.BookItemDownloadingView;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts as null but is replaced with an empty list in the constructor. Row 0 is treated as
     * the downloading entry by updateProgress, handleDownloadState and refreshPendingItem.
     */
    public List<DownloadBookInfo> bookInfos = null;
    public OnCheckedChangeListener checkedChangeListener;
    /**
     * Written only by the downloading row's check callback, where it takes that single row's
     * checked state, so it does not reflect the finished rows.
     */
    public boolean allSelected = false;
    // 1: normal state, 2: editing state
    public int editMode = 1;
    /**
     * The downloading view bound most recently. updateProgress writes progress straight into it
     * instead of rebinding the row.
     */
    public BookItemDownloadingView downloadingView;
    public VideoDownloadTracker.Listener downloadListener;
    /**
     * Set when a completed download leaves other rows to show. It is cleared by status 2 or by
     * refreshPendingItem, which does nothing while it is false.
     */
    public boolean pendingRefresh = false;
    @Nullable
    public Disposable refreshDisposable = null;

    /**
     * The listener is registered at construction, so tracker callbacks can arrive before loadBooks
     * fills the list, and the callbacks check for an empty list.
     */
    public MyDownloadAdapter(Context context) {
        this.context = context;
        bookInfos = new ArrayList<>();
        registerDownloadListener();
    }

    /**
     * Cancels only the pending delayed reload; the tracker listener stays attached.
     */
    public void destroy() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    @Override
    public int getItemCount() {
        return bookInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field drives onCreateViewHolder, where 5 selects the downloading row.
        return bookInfos.get(position).type;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void loadBooks(List<DownloadBookInfo> data, boolean isRefresh) {
        if (isRefresh) {
            bookInfos.clear();
        }

        // 添加数据刷新页面
        bookInfos.addAll(data);
        notifyDataSetChanged();
    }

    public void registerDownloadListener() {
        downloadListener = new VideoDownloadTracker.Listener() {
            @Override
            public void onDownloadFailed(@NonNull String videoId, @Nullable String message) {

            }

            @Override
            public void onDownloadQueued(@NonNull String videoId) {

            }

            @Override
            public void onDownloadStopped(@NonNull String videoId) {

            }

            // Only removals are forwarded to the screen. Completion is handled through
            // onDownloadStateChanged with status 3, not through onDownloadCompleted.
            @Override
            public void onDownloadRemoved2(@NonNull String videoId) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onDownloadRemoved(videoId);
                }
            }

            @Override
            public void onDownloadCompleted(@NonNull String videoId) {

            }

            @Override
            public void onDownloadProgress(@NonNull String videoId, long chapterSize, long totalSize, long loadSize, float speed) {
                // Every progress tick is applied to row 0 whatever the videoId is.
                updateProgress(videoId, chapterSize, totalSize, loadSize, speed);
            }

            @Override
            public void onDownloadStateChanged(@NonNull String videoId, int status, float percentage) {
                handleDownloadState(videoId, status);
            }
        };

        // The listener is attached only when a tracker exists, and startProgressUpdates() runs before
        // addListener.
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
            NRDownloadHelper.INSTANCE.getDownloadTracker().startProgressUpdates();
            NRDownloadHelper.INSTANCE.getDownloadTracker().addListener(downloadListener);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void enterEditMode() {
        editMode = 2;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = 1;
        // setAllChecked clears every check, rebinds, and notifies the listener once.
        setAllChecked(false);
    }

    public List<DownloadBookInfo> getCheckedBooks() {
        // Returns null when the adapter has no rows, but an empty list when rows exist and none
        // are checked, so callers must handle both.
        if (!ListUtils.isEmpty(bookInfos)) {
            List<DownloadBookInfo> checkedBooks = new ArrayList<>();
            for (DownloadBookInfo info : bookInfos) {
                if (info.shelfIsChecked) {
                    checkedBooks.add(info);
                }
            }
            return checkedBooks;
        }
        return null;
    }

    public int getBookCount() {
        // Checks for null because the list field is public and can be replaced after construction.
        return bookInfos == null ? 0 : bookInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ViewedHolderLoading) {
            ((ViewedHolderLoading) holder).bindData(bookInfos.get(position), position);
        } else if (holder instanceof ViewedHolderLoaded) {
            ((ViewedHolderLoaded) holder).bindData(bookInfos.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 5) {
            holder = new ViewedHolderLoading(new BookItemDownloadingView(context));
        } else if (viewType == 6) {
            holder = new ViewedHolderLoaded(new BookItemDownLoadView(context));
        } else {
            holder = new ViewedHolderLoaded(new BookItemDownLoadView(context));
        }
        return holder;
    }

    public class ViewedHolderLoaded extends RecyclerView.ViewHolder {
        public final BookItemDownLoadView loadedView;

        public ViewedHolderLoaded(View itemView) {
            super(itemView);
            loadedView = (BookItemDownLoadView) itemView;

            setupListener();
        }

        private void setupListener() {
            if (loadedView != null) {
                // The position reported by the view indexes bookInfos directly, so it must match
                // the adapter position passed in bindData.
                loadedView.setDownloadItemListener(new DownloadItemListener() {
                    @Override
                    public void onCheckChanged(int status, String videoId, int position) {
                        // Checks apply only while the selection icon shows and the adapter is in
                        // edit mode. Status 3 means checked; any other value unchecks the row.
                        if (loadedView.isImgSelectVisible() && editMode == 2) {
                            bookInfos.get(position).shelfIsChecked = status == 3;
                            notifyItemChanged(position);

                            if (checkedChangeListener != null) {
                                checkedChangeListener.onCheckedChanged();
                            }
                        }
                    }


                    @Override
                    public void onItemClick(int type, String videoId, String videoLogo) {
                        NRTrackLog.INSTANCE.trackDownloadClick("2", "book", videoId);
                        if (context != null) {
                            DownloadCompleteActivity.lunch(context, videoId, videoLogo);
                        }
                    }
                });
            }
        }

        public void bindData(DownloadBookInfo downLoadBookInfo, int position) {
            if (loadedView == null || downLoadBookInfo == null) {
                return;
            }
            // The adapter's current editMode is passed on each bind, so a full rebind is what
            // switches views between modes.
            loadedView.bindData(downLoadBookInfo, editMode, position);

        }
    }

    public class ViewedHolderLoading extends RecyclerView.ViewHolder {
        public BookItemDownloadingView loadingView;

        public ViewedHolderLoading(View itemView) {
            super(itemView);
            loadingView = (BookItemDownloadingView) itemView;

            setupListener();
        }

        private void setupListener() {
            if (loadingView != null) {
                loadingView.setDownloadItemListener(new DownloadItemListener() {
                    @Override
                    public void onCheckChanged(int status, String videoId, int position) {
                        if (loadingView.isImgSelectVisible() && editMode == 2) {
                            // Same check handling as finished rows, but it also copies this row's
                            // state into allSelected.
                            bookInfos.get(position).shelfIsChecked = status == 3;
                            notifyItemChanged(position);

                            allSelected = status == 3;
                            if (checkedChangeListener != null) {
                                checkedChangeListener.onCheckedChanged();
                            }
                        }
                    }


                    @Override
                    public void onItemClick(int type, String videoId, String videoLogo) {
                        // Detaches the tracker listener before opening the download center, so
                        // this adapter gets no more progress or state callbacks unless
                        // registerDownloadListener runs again.
                        unregisterDownloadListener();

                        if (context != null) {
                            DownloadCenterActivity.lunch(context, "");
                        }
                        NRTrackLog.INSTANCE.trackDownloadClick("2", "loading","");
                    }
                });
            }
        }

        public void bindData(DownloadBookInfo downLoadBookInfo, int position) {
            if (loadingView == null || downLoadBookInfo == null) {
                return;
            }

            // Stored so updateProgress can reach the view without a rebind. With several
            // downloading rows, the last one bound wins.
            downloadingView = loadingView;
            loadingView.bindData(downLoadBookInfo, editMode, position);
        }
    }

    public boolean isEditMode() {
        return editMode == 2;
    }

    /**
     * Handles three cases. Status 5 drops the video from the cache. Status 3 merges the finished
     * video into its book group and then removes or refreshes row 0. Any other status updates the
     * cache and replaces row 0 with the cached entry for that status.
     */
    private void handleDownloadState(String contentId, int downloadStatus) {
        // Status 5 removes the entry from the download cache without the empty-id check that the
        // other statuses get.
        if (downloadStatus == 5) {
            DownloadDataHelper.getHelper().removeVideo(contentId);
        } else {
            if (TextUtils.isEmpty(contentId)) {
                return;
            }
            if (3 == downloadStatus) {
                if (checkedChangeListener != null) {
                    // The screen is told about the success before the list changes, so it sees the
                    // rows as they were.
                    checkedChangeListener.onDownloadSuccess();
                }
                DownloadBookInfo bookInfo = DownloadDataHelper.getHelper().mergeIntoBookGroup(contentId, bookInfos);
                // A result of 0 from removeVideo leads to removing row 0, but only when row 0
                // holds this same videoId. Any other result keeps the list and schedules a delayed
                // reload of row 0.
                if (DownloadDataHelper.getHelper().removeVideo(contentId) == 0) {
                    if (bookInfos != null
                            && !bookInfos.isEmpty()
                            && bookInfos.get(0) != null
                            && TextUtils.equals(bookInfos.get(0).videoId, contentId)) {
                        bookInfos.remove(0);
                        notifyItemRemoved(0);
                        if (checkedChangeListener != null && bookInfos != null) {
                            checkedChangeListener.onDownloadingStateChanged(false);
                        }
                    }
                } else {
                    // When only one row is left, the screen is told nothing is downloading, and
                    // the method returns before any reload is scheduled.
                    if (bookInfos != null && !bookInfos.isEmpty() && bookInfos.size() == 1) {
                        if (checkedChangeListener != null) {
                            checkedChangeListener.onDownloadingStateChanged(false);
                        }
                        return;
                    }
                    // A null merge result also reports nothing downloading, but unlike the
                    // single-row case the reload below is still scheduled.
                    if (bookInfo == null) {
                        if (checkedChangeListener != null) {
                            checkedChangeListener.onDownloadingStateChanged(false);
                        }
                    }
                    // The merged book's position is bounds-checked before notifying, because it
                    // comes from the helper and not from this list.
                    if (bookInfo != null && bookInfo.position < bookInfos.size()) {
                        notifyItemChanged(bookInfo.position);
                    }
                    // The flag is set before scheduling, so a status 2 within the next 200 ms
                    // clears it and the delayed reload becomes a no-op.
                    pendingRefresh = true;
                    scheduleRefresh();
                }
            } else {
                if (downloadStatus == 2) {
                    // A new download starting cancels any pending reload, so the reload cannot
                    // overwrite the row 0 data written below.
                    pendingRefresh = false;
                }
                // The cache is updated first, then read back, so row 0 shows the entry as stored
                // for this status.
                DownloadDataHelper.getHelper().updateVideoState(contentId, downloadStatus);
                DownloadBookInfo bookInfo = DownloadDataHelper.getHelper().getBookInfoByVideoId(contentId, downloadStatus);
                if (bookInfos != null && !bookInfos.isEmpty()
                        && bookInfo != null) {
                    bookInfos.set(0, bookInfo);
                    notifyItemChanged(0);
                }
            }
        }
    }

    public final void scheduleRefresh() {
        // Runs refreshPendingItem on the main thread after 200 ms. The returned handle lets
        // destroy cancel it.
        refreshDisposable = GnSchedulers.mainDelay(this::refreshPendingItem, 200L);
    }

    public final void refreshPendingItem() {
        if (!pendingRefresh) {
            return;
        }
        pendingRefresh = false;
        // The context is cast to Activity, so the list is not touched once that activity is
        // destroyed.
        if (context == null || CheckUtils.activityIsDestroy((Activity) context)) {
            return;
        }
        // Row 0 is replaced with whatever the cache now reports as downloading. If the cache has
        // none, the row is left as it is.
        DownloadBookInfo pendingBook = DownloadDataHelper.getHelper().getDownloadingBookInfo();
        if (bookInfos != null && !bookInfos.isEmpty()
                && pendingBook != null) {
            bookInfos.set(0, pendingBook);
            notifyItemChanged(0);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public boolean removeBooks(List<DownloadBookInfo> selectedBooks) {
        if (!ListUtils.isNotEmpty(selectedBooks)) {
            return false;
        }
        if (!ListUtils.isNotEmpty(bookInfos)) {
            return false;
        }

        bookInfos.removeAll(selectedBooks);
        notifyDataSetChanged();

        return ListUtils.isEmpty(bookInfos);
    }

    public void unregisterDownloadListener() {
        // Does nothing when no tracker exists or no listener was created.
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null && downloadListener != null) {
            NRDownloadHelper.INSTANCE.getDownloadTracker().removeListener(downloadListener);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAllChecked(boolean isCheck) {
        if (!ListUtils.isEmpty(bookInfos)) {
            for (DownloadBookInfo info : bookInfos) {
                info.shelfIsChecked = isCheck;
            }
        }
        notifyDataSetChanged();

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged();
        }
    }

    public void updateProgress(String videoId, long chapterSize, long totalSize, long loadSize, float speed) {
        if (bookInfos != null && !bookInfos.isEmpty()) {
            // Always targets row 0. Status 20 marks it as in progress, and only the load and
            // chapter sizes are stored on the item.
            DownloadBookInfo bookInfo = bookInfos.get(0);

            if (bookInfo != null) {
                bookInfo.downloadStatus = 20;
                bookInfo.currentLoadSize = loadSize;
                bookInfo.currentChapterSize = chapterSize;
            }

            if (downloadingView != null) {
                // Row 0 may be null here, and it is still passed to the view.
                downloadingView.setProgressInfo(bookInfo);
            }
        }
    }

    /**
     * Callbacks to the hosting screen, covering selection changes in edit mode and download events
     * forwarded from the tracker listener. onDownloadingStateChanged is called only with false.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged();

        void onDownloadRemoved(String videoId);

        void onDownloadSuccess();

        void onDownloadingStateChanged(boolean state);
    }

    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

}
