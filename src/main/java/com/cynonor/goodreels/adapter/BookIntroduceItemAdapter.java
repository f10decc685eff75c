/*
 * Feeds a RecyclerView with store items, each drawn by a BookIntroduceItemView, with no section or
 * logging fields. setItems replaces or appends entries, caches the count and refreshes the whole
 * list. Each bind passes the view the full list, its item and its position.
 */
package com.cynonor.goodreels.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.widget.BookIntroduceItemView;

import java.util.ArrayList;
import java.util.List;

public class BookIntroduceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reported by getItemCount and updated only in setItems, so changing items elsewhere needs
     * this field updated and a notify.
     */
    public int itemCount;
    public List<StoreItemInfo> items;
    public Context context;

    public BookIntroduceItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<StoreItemInfo> list, boolean isFirstPage) {
        if (isFirstPage) {
            items.clear();
        }
        // Appends only when ListUtils.isNotEmpty accepts the list; otherwise a first-page call
        // just empties the adapter, and a later call changes nothing.
        if (ListUtils.isNotEmpty(list)) {
            items.addAll(list);
        }

        itemCount = items.size();
        // The lint warning is suppressed because a replace or an append can change any position,
        // so the full refresh is used on purpose.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The cast holds because onCreateViewHolder only creates BookIntroduceItemHolder; position is
     * below itemCount, which equals items.size().
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookIntroduceItemHolder) holder).bindItem(items, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BookIntroduceItemView contentView = new BookIntroduceItemView (parent.getContext());
        return new BookIntroduceItemHolder(contentView);
    }

    public static class BookIntroduceItemHolder extends RecyclerView.ViewHolder {
        public BookIntroduceItemView contentView;

        public BookIntroduceItemHolder(@NonNull View itemView) {
            super(itemView);
            contentView = (BookIntroduceItemView) itemView;
        }

        public void bindItem(List<StoreItemInfo> items, StoreItemInfo item, int position) {
            contentView.bindData(items, item, position);
        }
    }
}
