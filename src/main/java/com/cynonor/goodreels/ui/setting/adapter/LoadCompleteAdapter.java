/*
 * Lists finished downloads, one LoadChapterDetailView per entry, with no header row. A
 * VideoDownloadTracker listener registered at construction forwards removal ids to
 * OnCheckedChangeListener, and unregisterDownloadListener detaches it. In edit mode (mode 2) rows
 * toggle shelfIsChecked, and getCheckedChapters, removeChapters and setAllChecked work on those
 * flags.
 */
package com.cynonor.goodreels.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.listener.download.LoadDetailChapterListener;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.player.VideoDownloadTracker;
import com.cynonor.goodreels.ui.setting.view.LoadChapterDetailView;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 数据
    public List<DownloadChapterInfo> chapters = null;
    // 选择回调
    public OnCheckedChangeListener onCheckedChangeListener;
    // 上下文
    public final Context context;
    // 当前是否为编辑模式
    public int mode = 1;
    public VideoDownloadTracker.Listener downloadListener;

    /**
     * The tracker listener is registered and tracker progress updates are started here, so the
     * listener stays attached until unregisterDownloadListener is called.
     */
    public LoadCompleteAdapter(Context context) {
        this.context = context;
        chapters = new ArrayList<>();
        initDownloadListener();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<DownloadChapterInfo> list, boolean isRefresh) {
        if(isRefresh) {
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
                                           long chapterCachedSize,
                                           long chapterTotalSize,
                                           long cacheSize,
                                           float cacheProgress) {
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
                    onCheckedChangeListener.onItemRemoved(videoId);
                }

            }

            @Override
            public void onDownloadStateChanged(@NonNull String videoId, int state, float percentDownloaded) {
            }


            @Override
            public void onDownloadStopped(@NonNull String videoId) {
            }

        };
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
            NRDownloadHelper.INSTANCE.getDownloadTracker().startProgressUpdates();
            NRDownloadHelper.INSTANCE.getDownloadTracker().addListener(downloadListener);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode() {
        // The full rebind delivers mode 2 to every row's bindData.
        mode = 2;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's type, but onCreateViewHolder builds the same view for every type.
        return chapters.get(position).type;
    }


    public void cancelEditMode() {
        mode = 1;
        // 清空状态
        setAllChecked(false);
    }

    /**
     * There is no header to skip in this list; returns null for an empty list and a new list of
     * the checked entries otherwise.
     */
    public List<DownloadChapterInfo> getCheckedChapters() {

        if(!ListUtils.isEmpty(chapters)) {
            List<DownloadChapterInfo> list = new ArrayList<>();
            for(DownloadChapterInfo chapterInfo : chapters) {
                if(chapterInfo.shelfIsChecked) {
                    list.add(chapterInfo);
                }
            }
            return list;
        }

        return null;
    }

    /**
     * Same as getItemCount, except that a null list gives 0.
     */
    public int getChapterCount() {
        if(chapters == null) {
            return 0;
        }
        return chapters.size();
    }


    public boolean isEditMode() {
        return mode == 2;
    }

    @SuppressLint("NotifyDataSetChanged")
    public boolean removeChapters(List<DownloadChapterInfo> chapters){

        if(ListUtils.isNotEmpty(chapters) && ListUtils.isNotEmpty(this.chapters)) {
            this.chapters.removeAll(chapters);
            notifyDataSetChanged();
            return this.chapters.isEmpty();
        }

        return false;
    }
    public void unregisterDownloadListener() {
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


    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewedHolderComplete)holder).bind(chapters.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewedHolderComplete(new LoadChapterDetailView(context));
    }


    // 常规布局ViewHolder
    public class ViewedHolderComplete extends RecyclerView.ViewHolder {


        // 内容View
        public final LoadChapterDetailView detailView;


        public ViewedHolderComplete(View itemView) {
            super(itemView);
            this.detailView = (LoadChapterDetailView) itemView;
            initListener();
        }

        private void initListener() {
            if(detailView != null) {
                detailView.setLoadDetailChapterListener(new LoadDetailChapterListener() {
                    @Override
                    public void onDetailAction(int action, String videoId, String episodeName, int position) {
                        // Only checkable views in mode 2 change flags: action 3 checks the row,
                        // any other value unchecks it, and only that row is rebound before
                        // onAllChecked.
                        if(detailView.isCheckable()) {
                            // 必须为编辑模式
                            if(mode == 2) {
                                chapters.get(position).shelfIsChecked = action == 3;

                                // 只需要刷新当前项
                                notifyItemChanged(position);

                                // 刷新全选按钮
                                if(onCheckedChangeListener != null) {
                                    onCheckedChangeListener.onAllChecked();
                                }
                            }
                        }

                    }
                });
            }
        }

        /**
         * A null entry returns early, so a reused view keeps showing whatever it was last bound
         * to.
         */
        public void bind(DownloadChapterInfo info, int position) {
            if(detailView == null || info == null) {
                return;
            }

            detailView.bindData(info, mode, position);

        }
    }

    /**
     * Unlike the download-center interface, this one has no count callback.
     */
    public interface OnCheckedChangeListener {

        void onAllChecked();

        void onItemRemoved(String itemId);

    }
}
