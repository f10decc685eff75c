/*
 * Shows actor search records as a list of actor item views that is only ever appended to. Each
 * bind first passes the record's own tracking fields to its view, then the record and its
 * position.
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
import com.cynonor.goodreels.view.search.SearchActorListItemView;

import java.util.ArrayList;
import java.util.List;

public class ActorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RecordsBean> items;

    public ActorListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<RecordsBean> newItems) {
        if (ListUtils.isNotEmpty(newItems)) {
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewActorHolder viewHolder = (SearchViewActorHolder) holder;
        RecordsBean item = items.get(position);
        viewHolder.bind(item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are built from the context given at construction, not from the parent's context.
        return new SearchViewActorHolder(new SearchActorListItemView(context));
    }

    public class SearchViewActorHolder extends RecyclerView.ViewHolder {
        public SearchActorListItemView actorView;

        public SearchViewActorHolder(@NonNull View itemView) {
            super(itemView);
            this.actorView = (SearchActorListItemView) itemView;
        }

        public void bind(RecordsBean item, int position) {
            // Null records are skipped. For real records, the tracking parameters are always set
            // before bind, in that order.
            if (item != null) {
                actorView.setTrackParams(item.getModuleId(),
                        item.getRecommendSource(),
                        item.getSessionId(),
                        item.getExperimentId(),
                        item.getExt());
                actorView.bind(item, position);
            }
        }
    }
}
