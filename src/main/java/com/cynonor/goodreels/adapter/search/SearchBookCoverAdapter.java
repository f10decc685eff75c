/*
 * Shows a search section's book covers, one SearchBookCoverView per StoreItemInfo. The list
 * changes only through setItems, which clears on request, appends and redraws. Each cover view
 * receives its item and adapter position and draws itself. setLogParams stores the section's six
 * log strings alongside the list.
 */
package com.cynonor.goodreels.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.search.SearchBookCoverView;

import java.util.ArrayList;
import java.util.List;

/**
 * The covers of a search-page book section, each a SearchBookCoverView. The section's log params
 * are kept with the list.
 */
public class SearchBookCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<StoreItemInfo> items = new ArrayList<>();
    private String inType;
    private String sourceModuleId;
    private String pageSourceId;
    private String welfareTemplateId;
    private String layerId;
    private String status;

    public SearchBookCoverAdapter(Context context) {
        this.context = context;
    }

    /**
     * All six fields are overwritten together, and each argument is stored as given, null
     * included.
     */
    public void setLogParams(String inType, String sourceModuleId, String pageSourceId, String welfareTemplateId,
                             String layerId, String status) {
        this.inType = inType;
        this.sourceModuleId = sourceModuleId;
        this.pageSourceId = pageSourceId;
        this.welfareTemplateId = welfareTemplateId;
        this.layerId = layerId;
        this.status = status;
    }

    /**
     * clear true replaces the covers. A null list adds nothing, so setItems(null, true) empties
     * the section.
     */
    public void setItems(List<StoreItemInfo> list, boolean clear) {
        if (clear) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is created without layout params, so the RecyclerView's layout manager gives it
        // its default ones.
        return new RecyclerView.ViewHolder(new SearchBookCoverView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchBookCoverView view = (SearchBookCoverView) holder.itemView;
        // The cast holds because onCreateViewHolder only ever builds SearchBookCoverView rows.
        view.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
