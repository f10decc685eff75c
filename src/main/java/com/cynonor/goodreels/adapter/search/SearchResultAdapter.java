/*
 * Holds the search result rows and picks the row view from each record's type: type 2 gets an
 * actor row and every other type a book row. addItems carries the keyword and expId of the search
 * that produced the page. These apply to every row bound afterwards, including rows from earlier
 * pages. clearItems empties the list and leaves keyword and expId as they were.
 */
package com.cynonor.goodreels.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.view.search.SearchActorItemView;
import com.cynonor.goodreels.view.search.SearchResultItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results, one SearchResultItemView per book and a SearchActorItemView per actor row
 * (type 2); a first page replaces the list, later pages append. Each row gets the searched keyword.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<RecordsBean> items = new ArrayList<>();
    private String keyword;
    private String expId;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * keyword and expId are replaced on every call, even when list is null, so the last page's
     * values hold for the whole list.
     */
    public void addItems(List<RecordsBean> list, boolean firstPage, String keyword, String expId) {
        if (firstPage) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        this.keyword = keyword;
        this.expId = expId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 2 is the only value that yields an actor view.
        return new RecyclerView.ViewHolder(viewType == 2 ? new SearchActorItemView(context) : new SearchResultItemView(context)) {
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-actor type is collapsed to 0 so all book rows share one recycled pool. For
        // example, types 1 and 3 both map to 0.
        return items.get(position).getType() == 2 ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the view class rather than the record type. The two agree because the view
        // was created from that same type. Only actor rows receive expId.
        if (holder.itemView instanceof SearchActorItemView) {
            ((SearchActorItemView) holder.itemView).bind(items.get(position), position, keyword, expId);
        } else {
            ((SearchResultItemView) holder.itemView).bindData(items.get(position), position, keyword);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
