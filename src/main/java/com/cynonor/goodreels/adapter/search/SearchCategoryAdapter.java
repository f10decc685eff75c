/*
 * Shows search category records as a list of category item views that is only ever appended to.
 * Each row receives its record's tracking fields, then the record with its position, the total row
 * count and the current tab index.
 */
package com.cynonor.goodreels.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.view.search.SearchCategoryItemView;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RecordsBean> items;
    public int tabIndex;

    public SearchCategoryAdapter(Context context, String layoutType) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<RecordsBean> newItems, int type) {
        if (ListUtils.isNotEmpty(newItems)) {
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }

        this.tabIndex = type;

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewActorHolder viewHolder = (SearchViewActorHolder) holder;
        RecordsBean item = items.get(position);
        // Passes the current total row count to every row; after appending 12 records to an empty
        // list, each row gets 12.
        viewHolder.bind(item, position, getItemCount(), tabIndex);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewActorHolder(new SearchCategoryItemView(context));
    }

    public class SearchViewActorHolder extends RecyclerView.ViewHolder {
        public SearchCategoryItemView categoryView;

        public SearchViewActorHolder(@NonNull View itemView) {
            super(itemView);
            this.categoryView = (SearchCategoryItemView) itemView;
        }

        public void bind(RecordsBean item, int position, int listSize, int tabIndex) {
            // Null records are skipped entirely, including their tracking parameters.
            if (item != null) {
                categoryView.setTrackParams(item.getModuleId(),
                        item.getRecommendSource(),
                        item.getSessionId(),
                        item.getExperimentId(),
                        item.getExt());
                categoryView.bindData(item, position, listSize, tabIndex);
            }
        }
    }
}
