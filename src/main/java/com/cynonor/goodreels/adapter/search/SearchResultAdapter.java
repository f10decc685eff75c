package com.cynonor.goodreels.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.view.search.SearchResultItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results, one SearchResultItemView per book; a first page replaces the list, later
 * pages append. Each row gets the searched keyword.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<RecordsBean> items = new ArrayList<>();
    private String keyword;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<RecordsBean> list, boolean firstPage, String keyword, String expId) {
        if (firstPage) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new SearchResultItemView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultItemView view = (SearchResultItemView) holder.itemView;
        view.bindData(items.get(position), position, keyword);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
