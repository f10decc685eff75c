/*
 * Drives the download-center list, where row 0 is treated as a header entry of type 7 shown by
 * LoadStartView and later rows are tasks shown by DownloadTaskItemView. A VideoDownloadTracker
 * listener registered in the constructor sends progress into updateProgress and state changes into
 * updateDownloadState. Those methods update the stored records, the rows and the header's click
 * status through refreshStartStatus. Binding records the last bound header as startView and the
 * row with status 20 as itemView, so progress can be pushed to a view without a rebind. In edit
 * mode (mode 2) rows toggle shelfIsChecked, reported through OnCheckedChangeListener, and
 * unregisterDownloadListener detaches the tracker listener.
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

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.helper.DownloadDataHelper;
import com.cynonor.goodreels.listener.download.DownloadItemStatusListener;
import com.cynonor.goodreels.listener.download.DownloadingItemListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.player.VideoDownloadTracker;
import com.cynonor.goodreels.ui.setting.view.DownloadTaskItemView;
import com.cynonor.goodreels.ui.setting.view.LoadStartView;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TaskUtils;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.util.ArrayList;
import java.util.List;

public class DownloadCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 内容View
    public DownloadTaskItemView itemView;
    // 全部开始/暂停的头部View
    public LoadStartView startView;
    // 数据
    public List<DownloadChapterInfo> chapters = null;
    // 选择回调
    public OnCheckedChangeListener onCheckedChangeListener;
    // 上下文
    public final Context context;
    // 当前是否为编辑模式
    public int mode = 1;
    /**
     * Index of the row last matched by updateProgress or set on tracker state 2; 0 means no cached
     * row, since row 0 is the header, and updateProgress rescans when it is 0 or past the end.
     */
    public int lastDownloadIndex = 0;
    /**
     * Kept so that unregisterDownloadListener can remove the same instance it added.
     */
    public VideoDownloadTracker.Listener downloadListener;

    /**
     * The tracker listener is registered here, so each adapter receives callbacks from creation
     * until unregisterDownloadListener is called.
     */
    public DownloadCenterAdapter(Context context) {
        this.context = context;
        chapters = new ArrayList<>();
        initDownloadListener();
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's own type field; onCreateViewHolder turns 7 into the header
        // holder and every other value into a task holder.
        return chapters.get(position).type;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<DownloadChapterInfo> list, boolean isRefresh) {
        if (isRefresh) {
            chapters.clear();
        }
        chapters.addAll(list);
        notifyDataSetChanged();
    }

    public void initDownloadListener() {
        // 下载中加一个监听
        downloadListener = new VideoDownloadTracker.Listener() {
            @Override
            public void onDownloadCompleted(@NonNull String videoId) {
            }

            @Override
            public void onDownloadProgress(@NonNull String videoId,
                                           long currentEpisodeLoaded,
                                           long currentEpisodeTotal,
                                           long currentLoadTotalSize,
                                           float percentDownloaded) {
                updateProgress(videoId

                        , currentEpisodeLoaded, currentEpisodeTotal, currentLoadTotalSize, percentDownloaded);
            }

            @Override
            public void onDownloadFailed(@NonNull String videoId, @Nullable String errorMessage) {
            }

            @Override
            public void onDownloadQueued(@NonNull String videoId) {
            }

            @Override
            public void onDownloadRemoved2(@NonNull String videoId) {
                if (onCheckedChangeListener != null) {
                    // Removal is passed on by id only, and the list itself is left untouched here.
                    onCheckedChangeListener.onItemRemoved(videoId);
                }

            }

            @Override
            public void onDownloadStateChanged(@NonNull String videoId, int state, float percentDownloaded) {
                updateDownloadState(videoId, state);
            }


            @Override
            public void onDownloadStopped(@NonNull String videoId) {
            }

        };
        // When the tracker is not available yet, neither progress updates nor the listener are
        // started, and the adapter then gets no callbacks.
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
            NRDownloadHelper.INSTANCE.getDownloadTracker().startProgressUpdates();
            NRDownloadHelper.INSTANCE.getDownloadTracker().addListener(downloadListener);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode() {
        // Every row is rebound so that bindData receives the new mode.
        mode = 2;
        notifyDataSetChanged();
    }

    public void cancelEditMode() {
        // setAllChecked clears every flag and performs the rebind that delivers mode 1 to the
        // rows.
        mode = 1;
        // 清空状态
        setAllChecked(false);
    }

    /**
     * Returns null rather than an empty list when there are no rows; otherwise a new list of
     * checked entries that skips the type 7 header even if its flag is set.
     */
    public List<DownloadChapterInfo> getCheckedChapters() {

        if (!ListUtils.isEmpty(chapters)) {
            List<DownloadChapterInfo> list = new ArrayList<>();
            for (DownloadChapterInfo chapterInfo : chapters) {
                // 排除头部的全部开始View
                if (chapterInfo.shelfIsChecked && chapterInfo.type != 7) {
                    list.add(chapterInfo);
                }
            }
            return list;
        }

        return null;
    }

    public boolean isEditMode() {
        return mode == 2;
    }

    /**
     * Returns size minus one, so an empty list gives -1 while a null list gives 0.
     */
    public int getLastIndex() {
        if (chapters == null) {
            return 0;
        }
        return chapters.size() - 1;
    }

    /**
     * Scans from index 1 so the header is left out, skips null rows, and reports whether any row
     * has status 20 or 21; rows [header, status 23, status 21] give true.
     */
    public final boolean hasDownloadingChapter() {
        boolean isHaveStart = false;
        if (ListUtils.isNotEmpty(chapters)) {
            for (int i = 1; i < chapters.size(); i++) {

                DownloadChapterInfo chapterInfo = chapters.get(i);
                if (chapterInfo == null) {
                    continue;
                }
                // 是否为开始状态
                if (chapterInfo.downloadStatus == 20
                        || chapterInfo.downloadStatus == 21) {
                    isHaveStart = true;
                }
            }
        }
        return isHaveStart;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, and both holder types read the entry at the same position.
        if (holder instanceof ViewedHolderStartLoad) {
            ((ViewedHolderStartLoad) holder).bind(chapters.get(position), position);
        } else if (holder instanceof ViewedHolderLoading) {
            ((ViewedHolderLoading) holder).bind(chapters.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 7 builds the header; 8 and any other value build the same task row.
        if (viewType == 7) {
            return new ViewedHolderStartLoad(new LoadStartView(context));
        } else if (viewType == 8) {
            return new ViewedHolderLoading(new DownloadTaskItemView(context));
        } else {
            return new ViewedHolderLoading(new DownloadTaskItemView(context));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public boolean removeChapters(List<DownloadChapterInfo> chapters) {

        if(!ListUtils.isNotEmpty(chapters)) {
            return false;
        }
        // 当前remove后，判断是否是否仅有n个
        if (ListUtils.isNotEmpty(this.chapters)) {
            this.chapters.removeAll(chapters);
            boolean isHaveStart = hasDownloadingChapter();
            // 这里更新状态
            if (ListUtils.isNotEmpty(this.chapters) && this.chapters.get(0) != null) {
                this.chapters.get(0).isHaveStart = isHaveStart;
            }
            notifyDataSetChanged();
            if (this.chapters.size() == 1 && this.chapters.get(0) != null && this.chapters.get(0).type == 7) {
                return true;
            }
        }
        return false;
    }

    public void unregisterDownloadListener() {
        // Removes the instance added in initDownloadListener and does nothing when the tracker is
        // absent.
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null && downloadListener != null) {
            NRDownloadHelper.INSTANCE.getDownloadTracker().removeListener(downloadListener);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAllChecked(boolean isCheck) {

        if (!ListUtils.isEmpty(chapters)) {
            for (DownloadChapterInfo chapterInfo : chapters) {
                chapterInfo.shelfIsChecked = isCheck;
            }
        }
        notifyDataSetChanged();

        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onAllChecked();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateDownloadState(String videoId, int state) {
        if (TextUtils.isEmpty(videoId) || ListUtils.isEmpty(chapters)) {
            return;
        }
        if(state == 5){
            DownloadDataHelper.getHelper().removeVideo(videoId);
            return;
        }
        // 先更新数据库的数据
        int downloadState = TaskUtils.getTaskDownloadState(state);
        if (downloadState == 23) {
            // A removeVideo result of 0 clears the whole list, header included, and reports a
            // count of 1; any other result removes only the matching row.
            if (DownloadDataHelper.getHelper().removeVideo(videoId) == 0) {
                if (ListUtils.isNotEmpty(chapters)) {
                    if (chapters.get(0) != null) {
                        // 这种情况只有一个开始类型的view
                        chapters.clear();
                        notifyDataSetChanged();
                        if (onCheckedChangeListener != null) {
                            if (chapters != null) {
                                onCheckedChangeListener.onCountChanged(1);
                            }
                        }
                    }
                }

            } else {
                // The search starts at 1 so the header is never removed, and it stops at the first
                // match.
                for (int i = 1; i < chapters.size(); i++) {
                    if (chapters.get(i) != null && TextUtils.equals(videoId, chapters.get(i).videoId)) {
                        if (i == chapters.size() - 1) {
                            chapters.remove(i);
                            notifyItemRemoved(i);
                        } else {
                            chapters.remove(i);
                            notifyItemRemoved(i);

                            // Rows are bound with their position, which the check callback uses in
                            // edit mode, so later rows are rebound: removing index 2 of 5 rebinds
                            // indices 2 and 3 of the new 4-row list.
                            if (isEditMode()) {
                                notifyItemRangeChanged(i, chapters.size() - i);
                            }
                        }
                        if (onCheckedChangeListener != null) {
                            if (chapters != null) {
                                onCheckedChangeListener.onCountChanged(chapters.size());
                            }
                        }

                        break;
                    }
                }
            }

            refreshStartStatus();
        } else {
            // The raw tracker state is stored, while the row gets the mapped status.
            DownloadDataHelper.getHelper().updateVideoState(videoId, state);
            for (int i = 1; i < chapters.size(); i++) {
                DownloadChapterInfo info = chapters.get(i);
                if (info == null) {
                    continue;
                }

                if (TextUtils.equals(videoId, info.videoId)) {
                    // Tracker state 2 caches the row index so that the next progress callback can
                    // skip the scan.
                    if (state == 2) {
                        lastDownloadIndex = i;
                    }
                    info.downloadStatus = TaskUtils.getTaskDownloadState(state);
                    notifyItemChanged(i);
                    break;
                }
            }

            refreshStartStatus();

        }
    }

    /**
     * Finds the row for videoId, sets status 20 and updateStatus 25, copies the total and episode
     * byte counts, and hands the row to the cached itemView. The cached lastDownloadIndex is tried
     * first, and a scan from index 1 runs when it is 0, out of range or holds another video; the
     * scan updates the cache. No notifyItem call is made, so other rows show new values only when
     * they are rebound.
     */
    public void updateProgress(String videoId,
                               long currentEpisodeLoaded,
                               long currentEpisodeTotal,
                               long currentLoadTotalSize,
                               float percentDownloaded) {

        // 如果上次的下标正在下载，不用重新遍历列表
        if (lastDownloadIndex == 0 || lastDownloadIndex >= chapters.size()) {
            for (int i = 1; i < chapters.size(); i++) {
                DownloadChapterInfo info = chapters.get(i);
                if (info == null) {
                    continue;
                }
                if (TextUtils.equals(videoId, info.videoId)) {

                    lastDownloadIndex = i;

                    info.downloadStatus = 20;
                    info.currentLoadSize = currentLoadTotalSize;
                    info.currentChapterSize = currentEpisodeLoaded;
                    info.updateStatus = 25;

                    // 直接更新UI即可
                    if (itemView != null) {
                        itemView.setProgressInfo(info);
                    }

                    break;
                }
            }

        } else {

            // Fast path: with lastDownloadIndex 3 and row 3 holding this video, no loop runs.
            DownloadChapterInfo info1 = chapters.get(lastDownloadIndex);
            if (info1 != null && TextUtils.equals(videoId, info1.videoId)) {
                info1.downloadStatus = 20;
                info1.currentLoadSize = currentLoadTotalSize;
                info1.currentChapterSize = currentEpisodeLoaded;
                info1.updateStatus = 25;

                if (itemView != null) {
                    itemView.setProgressInfo(info1);
                }
            } else {
                for (int i = 1; i < chapters.size(); i++) {
                    DownloadChapterInfo info = chapters.get(i);
                    if (info == null) {
                        continue;
                    }
                    if (TextUtils.equals(videoId, info.videoId)) {

                        lastDownloadIndex = i;

                        info.downloadStatus = 20;
                        info.currentLoadSize = currentLoadTotalSize;
                        info.currentChapterSize = currentEpisodeLoaded;
                        info.updateStatus = 25;

                        // 直接更新UI即可
                        if (itemView != null) {
                            itemView.setProgressInfo(info);
                        }

                        break;
                    }
                }
            }

        }
    }

    /**
     * Action 17 resumes one video, 18 pauses one, 9 resumes all and 16 pauses all; other values do
     * nothing. Without VIP status nothing is sent, and a toast is shown when the context, cast to
     * Activity, is not destroyed.
     */
    public void handleAction(int action, String videoId) {
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() == null) {
            return;
        }
        if (SpData.getVipStatus()) {
            if (action == 17) {
                NRDownloadHelper.INSTANCE.getDownloadTracker().resumeDownload(videoId);
            } else if (action == 18) {
                NRDownloadHelper.INSTANCE.getDownloadTracker().pauseDownload(videoId);
            } else if (action == 9) {
                NRDownloadHelper.INSTANCE.getDownloadTracker().resumeAllDownloads();
            } else if (action == 16) {
                NRDownloadHelper.INSTANCE.getDownloadTracker().pauseAllDownloads();
            }
        } else {
            // 提示vip用户
            if (context != null && !CheckUtils.activityIsDestroy((Activity) context)) {
                ToastAlone.showShort(context.getString(R.string.str_download_check_your_vip));
            }
        }
    }

    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * The result is recomputed from the rows after the header and passed to the header view;
     * unlike removeChapters, it leaves the header entry's isHaveStart as it is.
     */
    public void refreshStartStatus() {
        boolean isHaveStart = hasDownloadingChapter();
        if (startView != null) {
            startView.setClickStatus(isHaveStart);
        }
    }

    // 常规布局ViewHolder
    public class ViewedHolderLoading extends RecyclerView.ViewHolder {

        /**
         * This field shadows the adapter's itemView, so the adapter field is reached as
         * DownloadCenterAdapter.this.itemView.
         */
        public final DownloadTaskItemView itemView;

        public ViewedHolderLoading(View itemView) {
            super(itemView);
            this.itemView = (DownloadTaskItemView) itemView;
            initListener();
        }

        private void initListener() {
            if (itemView != null) {
                // The listener is set once per holder and reads mode and chapters at click time,
                // so it follows later mode changes and list edits.
                itemView.setDownloadingItemListener(new DownloadingItemListener() {
                    @Override
                    public void onItemAction(int action, String videoId, int position) {

                        // Flags change only when the view is checkable and the adapter is in mode
                        // 2, and the size check stops a stale position from indexing past the end.
                        // Action 3 checks the row and any other value unchecks it.
                        if (itemView.isCheckable()) {
                            // 必须为编辑模式
                            if (mode == 2 && position < chapters.size()) {
                                chapters.get(position).shelfIsChecked = action == 3;

                                // 只需要刷新当前项
                                notifyItemChanged(position);

                                // 刷新全选按钮
                                if (onCheckedChangeListener != null) {
                                    onCheckedChangeListener.onAllChecked();
                                }
                            }
                        }

                    }

                    @Override
                    public void onItemOperation(int action, int position, String videoId, String chapterName) {

                        // Row action 20 resumes and 19 pauses through handleAction, which also
                        // applies the VIP check; the log call runs for every action.
                        if (action == 20) {
                            handleAction(17, videoId);

                        } else if (action == 19) {
                            handleAction(18, videoId);
                        }
                        NRTrackLog.INSTANCE.logTaskDetail("2", "item", chapterName);

                    }

                });
            }
        }

        public void bind(DownloadChapterInfo info, int position) {
            if (itemView == null || info == null) {
                return;
            }

            // 这里设置itemView,方便状态变化找到对应的View来实时UI更新
            if (info.downloadStatus == 20) {
                DownloadCenterAdapter.this.itemView = itemView;
            } else if (DownloadCenterAdapter.this.itemView == itemView) {
                DownloadCenterAdapter.this.itemView = null;
            }
            itemView.bindData(info, mode, position);

        }
    }

    public class ViewedHolderStartLoad extends RecyclerView.ViewHolder {

        public final LoadStartView loadStartView;

        public ViewedHolderStartLoad(View itemView) {
            super(itemView);
            this.loadStartView = (LoadStartView) itemView;
            initListener();
        }

        private void initListener() {
            // 监听控制全部开始or全部暂停的点击事件
            if (loadStartView != null) {
                loadStartView.setDownloadItemStatusListener(new DownloadItemStatusListener() {
                    @Override
                    public void onStatusChanged(int action) {
                        // Action 9 resumes all downloads and every other value pauses them all,
                        // both through handleAction and its VIP check.
                        if (action == 9) {

                            // 开始全部
                            handleAction(9, "");
                            NRTrackLog.INSTANCE.logTaskDetail("2", "startAll", "");
                        } else {
                            handleAction(16, "");
                            NRTrackLog.INSTANCE.logTaskDetail("2", "pauseAll", "");
                        }
                    }
                });
            }

        }

        public void bind(DownloadChapterInfo info, int position) {
            if (loadStartView != null && info != null) {
                // Binding records this view as startView so that refreshStartStatus can reach it.
                startView = loadStartView;
                loadStartView.bindData(info, mode, position);

            }
        }
    }


    /**
     * onAllChecked follows any change to the check flags, onItemRemoved follows a tracker removal,
     * and onCountChanged follows a row removal in updateDownloadState.
     */
    public interface OnCheckedChangeListener {

        void onAllChecked();

        void onItemRemoved(String itemId);

        void onCountChanged(int count);
    }
}
