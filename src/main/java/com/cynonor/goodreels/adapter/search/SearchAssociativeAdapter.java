/*
 * Shows search suggestions for a typed keyword, where each suggestion's type picks one of three
 * row views: tag, actor or a default suggestion. setData stores the keyword and source alongside
 * the list. Binding passes the keyword to every row, and the source to tag and actor rows only.
 * The row kind flows from getItemViewType to onCreateViewHolder, and onBindViewHolder then tells
 * the holders apart by their class.
 */
package com.cynonor.goodreels.adapter.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.AssociativeInfo;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.view.search.SearchAssociativeActorItemView;
import com.cynonor.goodreels.view.search.SearchAssociativeItemView;
import com.cynonor.goodreels.view.search.SearchTagItemView;

import java.util.ArrayList;
import java.util.List;

public class SearchAssociativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<AssociativeInfo> items = new ArrayList<>();


    /**
     * Keyword and source apply to the whole list and are read at bind time, so they must be set
     * through setData before rows are drawn.
     */
    public String keyword;
    public String source;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<AssociativeInfo> itemsData, String keyword, String source) {
        this.keyword = keyword;
        this.source = source;
        this.items.clear();
        if (ListUtils.isNotEmpty(itemsData)) {
            this.items.addAll(itemsData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The suggestion's own type is used as the view type. It must match the values handled in
        // onCreateViewHolder, where 1 is a tag row, 2 an actor row and anything else the default
        // row.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewTagHolder) {
            SearchViewTagHolder viewHolder = (SearchViewTagHolder) holder;
            AssociativeInfo item = items.get(position);
            viewHolder.bind(item, position, source);
        } else if (holder instanceof SearchViewActorHolder) {
            SearchViewActorHolder viewHolder = (SearchViewActorHolder) holder;
            AssociativeInfo item = items.get(position);
            viewHolder.bind(item, position, source);
        } else {
            AssociativeViewHolder viewHolder = (AssociativeViewHolder) holder;
            AssociativeInfo item = items.get(position);
            viewHolder.bind(item, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SearchViewTagHolder(new SearchTagItemView(parent.getContext()));
        } else if (viewType == 2) {
            return new SearchViewActorHolder(new SearchAssociativeActorItemView(parent.getContext()));
        }
        return new AssociativeViewHolder(new SearchAssociativeItemView(parent.getContext()));
    }

    // 标签关联搜索类型
    public class SearchViewTagHolder extends RecyclerView.ViewHolder {
        public SearchTagItemView tagView;

        public SearchViewTagHolder(@NonNull View itemView) {
            super(itemView);
            this.tagView = (SearchTagItemView) itemView;
        }

        public void bind(AssociativeInfo item, int position, String source) {
            if (item != null) {
                tagView.bind(item, position, keyword, source);
            }
        }
    }

    // 演员关联搜索类型
    public class SearchViewActorHolder extends RecyclerView.ViewHolder {
        public SearchAssociativeActorItemView associativeActorView;

        public SearchViewActorHolder(@NonNull View itemView) {
            super(itemView);
            this.associativeActorView = (SearchAssociativeActorItemView) itemView;
        }

        public void bind(AssociativeInfo item, int position, String source) {
            if (item != null) {
                associativeActorView.bind(item, keyword, position, source);
            }
        }

    }

    // 默认关联搜索类型
    public class AssociativeViewHolder extends RecyclerView.ViewHolder {
        public SearchAssociativeItemView associativeView;
        /**
         * Keeps the last non-null suggestion bound to this row; a null item leaves it unchanged.
         */
        public AssociativeInfo info;

        public AssociativeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.associativeView = (SearchAssociativeItemView) itemView;

        }

        public void bind(AssociativeInfo item, int position) {
            if (item == null) {
                return;
            }
            info = item;
            associativeView.bind(item, keyword, position);
        }

    }
}
