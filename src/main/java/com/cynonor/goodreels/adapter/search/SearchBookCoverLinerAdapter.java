/*
 * Lists search-result book covers in linear rows. addData appends or replaces the items and
 * redraws the list, and setSearchParams stores one set of tracking values shared by the whole
 * list. On every bind, those shared values are handed to the row view before the item and its
 * position.
 */
package com.cynonor.goodreels.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.search.SearchBookCoverLinerView;

import java.util.ArrayList;
import java.util.List;

public class SearchBookCoverLinerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<StoreItemInfo> items;
    public String moduleId;
    public String recommendSource;
    public String sessionId;
    // 实验id
    public String experimentId = "";

    public String recommendSourceName;

    public String pageId;

    public SearchBookCoverLinerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * isReplace clears the old rows first; otherwise the new rows are added after them. newItems
     * must not be null, since addAll throws on null.
     */
    public void addData(List<StoreItemInfo> newItems, boolean isReplace) {
        if (isReplace) {
            this.items.clear();
        }
        this.items.addAll(newItems);
        notifyDataSetChanged(); // 刷新视图
    }

    // 搜索页面参数设置
    public void setSearchParams(String moduleId, String recommendSource, String sessionId,
                                String experimentId, String recommendSourceName, String pageId) {
        this.moduleId = moduleId;
        this.recommendSource = recommendSource;
        this.sessionId = sessionId;
        this.experimentId = experimentId;
        this.recommendSourceName = recommendSourceName;
        this.pageId = pageId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        StoreItemInfo item = items.get(position);
        // The same adapter-wide tracking values go to every row, whatever item it shows.
        recordViewHolder.bind(item, position,moduleId, recommendSource, sessionId, experimentId, recommendSourceName,pageId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(new SearchBookCoverLinerView(context));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public SearchBookCoverLinerView coverView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            coverView = (SearchBookCoverLinerView) itemView;
        }


        public void bind(StoreItemInfo item, int position, String moduleId,
                         String recommendSource, String sessionId, String experimentId,
                         String recommendSourceName, String pageId) {
            // The tracking values are set first, then the item and its position are bound.
            coverView.setTrackParams(moduleId, recommendSource, sessionId, experimentId, recommendSourceName, pageId);
            coverView.bindData(item, position);
        }
    }
}
