/*
 * Shows a ranking list whose row count is fixed at construction and may differ from the number of
 * items. Rows past the end of the items are still bound, with a null item, an empty source and
 * rank type -1.
 */
package com.cynonor.goodreels.adapter.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.search.SearchRankItemView;

import java.util.ArrayList;
import java.util.List;

public class SearchRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final List<StoreItemInfo> items = new ArrayList<>();

    public String rankSource;
    public int rankType;
    public int rankLimit;
    /**
     * Row count reported to the RecyclerView, independent of items.size(). With 3 items and
     * itemCount 5, positions 3 and 4 get placeholder values; with itemCount 2, only the first two
     * items show.
     */
    public int itemCount;

    public SearchRankListAdapter(List<StoreItemInfo> items, String rankSource, int rankType, int rankLimit, int itemCount) {
        // A null list leaves items empty, so every row up to itemCount gets placeholder values.
        if (items != null) {
            this.items.addAll(items);
        }
        this.rankSource = rankSource;
        this.rankType = rankType;
        this.rankLimit = rankLimit;
        this.itemCount = itemCount;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            RankViewHolder viewHolder = (RankViewHolder) holder;
            viewHolder.bind(items.get(position), rankSource, rankType, rankLimit, position);
        } else {
            RankViewHolder viewHolder = (RankViewHolder) holder;
            // rankLimit and the position are still passed for rows with no item, so each
            // placeholder row gets its own slot number.
            viewHolder.bind(null, "", -1, rankLimit, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(new SearchRankItemView(parent.getContext()));
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {

        public SearchRankItemView rankView;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rankView = (SearchRankItemView) itemView;
        }

        public void bind(StoreItemInfo item, String rankSource, int rankType, int rankLimit, int position) {
            rankView.bindData(item, rankSource, rankType, rankLimit, position);
        }
    }
}
