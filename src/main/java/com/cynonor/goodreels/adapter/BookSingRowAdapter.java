/*
 * Feeds a RecyclerView with store items, each drawn by a BookSingleRowView, keeping every entry it
 * receives. setBindParams stores section and page fields, which are passed to the view's
 * setSourceInfo on every bind before the full list, the item and its position. itemCount mirrors
 * items and is refreshed only in setItems, the only method that notifies.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.BookSingleRowView;

import java.util.ArrayList;
import java.util.List;

public class BookSingRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cached size used by getItemCount; items and this field stay in step only through setItems.
     */
    public int itemCount;
    public List<StoreItemInfo> items;
    public Context context;

    public String sectionTitle;
    public String sectionSubtitle;
    public String sectionId;

    public int styleType;

    public String sourceTag;
    public String pageName;
    public String channelId;
    public String moduleName;
    public String extraInfo;

    public BookSingRowAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * No cap: all of list is appended, after clearing when isFirstPage is true; list must not be
     * null, since ArrayList.addAll throws on null.
     */
    public void setItems(List<StoreItemInfo> list, boolean isFirstPage) {
        if (isFirstPage) {
            items.clear();
        }
        items.addAll(list);
        itemCount = items.size();
        // Full refresh because replacing or appending can affect any position.
        notifyDataSetChanged();
    }

    /**
     * Stores the fields without notifying; they reach the views at the next bind, so calling this
     * before setItems lets that refresh apply them.
     */
    public void setBindParams(String sectionTitle,
                               String sectionSubtitle,
                               String sectionId,
                               int styleType,
                               String sourceTag,
                               String pageName,
                               String channelId,
                               String moduleName,
                               String extraInfo) {
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionId = sectionId;
        this.styleType = styleType;
        this.sourceTag = sourceTag;
        this.pageName = pageName;
        this.channelId = channelId;
        this.moduleName = moduleName;
        this.extraInfo = extraInfo;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Source fields are set before the item on every bind because recycled holders may still hold
     * values from another position; position is below itemCount, which equals items.size().
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookSingRawViewHolder) holder).bindParams(sectionTitle, sectionSubtitle, sectionId, styleType, sourceTag,
                pageName, channelId, moduleName, extraInfo);
        ((BookSingRawViewHolder) holder).bindItem(items, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is a BookSingRawViewHolder and the casts when
        // binding succeed.
        BookSingleRowView contentView = new BookSingleRowView(parent.getContext());
        return new BookSingRawViewHolder(contentView);
    }

    public static class BookSingRawViewHolder extends RecyclerView.ViewHolder {
        public BookSingleRowView contentView;

        public BookSingRawViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever passes a BookSingleRowView.
            contentView = (BookSingleRowView) itemView;
        }


        public void bindItem(List<StoreItemInfo> items, StoreItemInfo item, int position) {
            contentView.bindData(items, item, position);
        }

        public void bindParams(String sectionTitle, String sectionSubtitle, String sectionId, int styleType,
                                String sourceTag, String pageName,
                                String channelId, String moduleName, String extraInfo) {
            contentView.setSourceInfo(sectionTitle, sectionSubtitle, sectionId, styleType,
                    sourceTag, pageName, channelId, moduleName, extraInfo);

        }
    }
}
