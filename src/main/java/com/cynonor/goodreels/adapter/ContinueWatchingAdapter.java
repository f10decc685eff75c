/*
 * Backs a RecyclerView list of StoreItemInfo records, each shown in a ContinueWatchingItemView.
 * Callers set list-wide values through setParams, setSectionInfo and updateItems, which the
 * adapter keeps in public fields. On every bind the adapter hands all of those values, the whole
 * list and the row index to the holder. The tracking values are read when a row view is built and
 * again on each bind through setTrackInfo. Title, however, reaches a row only at construction, so
 * setParams must run before the first rows are created for them to carry it.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.ContinueWatchingItemView;

import java.util.ArrayList;
import java.util.List;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor, so getItemCount returns 0 before the first updateItems.
     */
    public List<StoreItemInfo> items;
    public Context context;
    public String title = "";
    public boolean isVip;
    public boolean showProgress = true;
    public boolean showLabel = false;
    /**
     * List-wide index passed to every row as items_position; separate from the per-row adapter
     * position that onBindViewHolder receives.
     */
    public int position;
    public SectionInfo sectionInfo;
    public String tag = "";
    public String sourceName;
    public String sourceId;
    public int sourceType;
    public String pageTag;
    public String bookId;
    public String bookName;
    public String coverUrl;
    public StoreItemInfo storeItem;
    public String chapterName;

    public ContinueWatchingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * With isClear false the new items are appended; the other arguments overwrite the previous
     * settings for every row, not just the added ones, and notifyDataSetChanged rebinds them all.
     * Example: 3 items held, an update with 2 items and isClear false leaves getItemCount at 5.
     */
    public void updateItems(List<StoreItemInfo> newItems, StoreItemInfo storeItem, boolean isClear, boolean showProgress, boolean showLabel, int position, int type, String tag) {
        if (isClear) {
            items.clear();
        }
        this.tag = tag;
        this.storeItem = storeItem;
        this.showProgress = showProgress;
        this.showLabel = showLabel;
        this.position = position;
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setSectionInfo(SectionInfo sectionInfo) {
        this.sectionInfo = sectionInfo;
    }
    /**
     * Only stores values; bookId, bookName, coverUrl and chapterName reach rows through bind, so
     * changes here show only after the next notify or rebind.
     */
    public void setParams(String bookId, String bookName, String coverUrl,
                          int position, String sourceName, String sourceId,
                          String title, String pageTag, String chapterName){
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.sourceType = position;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.title = title;
        this.pageTag = pageTag;
        this.chapterName = chapterName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a RecordViewHolder for every view type.
        RecordViewHolder recordHolder = (RecordViewHolder) holder;
        // Each row gets the whole list plus its own index and the shared settings, leaving the
        // item view to pick its record.
        recordHolder.bind(items,storeItem, bookId, bookName, coverUrl, position,
                showProgress,chapterName, showLabel, this.position, isVip, sectionInfo, tag,
                sourceName, sourceId, sourceType, pageTag);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Values passed here are fixed for the life of the row view; later setParams calls do not
        // change the title of rows already created.
        return new ContinueWatchingAdapter.RecordViewHolder(
                new ContinueWatchingItemView(context, sourceType, title, sourceName, sourceId, pageTag));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ContinueWatchingItemView itemView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            this.itemView = (ContinueWatchingItemView) itemView;
        }

        public void bind(List<StoreItemInfo> items,StoreItemInfo storeItem, String bookId, String bookName, String coverUrl,
                         int position, boolean showProgress, String chapterName, boolean showLabel, int items_position,
                         boolean isVip, SectionInfo sectionInfo, String tag,
                         String sourceName, String sourceId, int sourceType, String pageTag) {
            itemView.setTrackInfo(sourceName, sourceId, sourceType, pageTag);
            itemView.bindData(items,storeItem, bookId, bookName, coverUrl, position,
                    showProgress,chapterName, showLabel, items_position, isVip, tag);
        }
    }
}
