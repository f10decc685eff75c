/*
 * Feeds a RecyclerView with store items, each drawn by a Book9PlaceGridView, and takes at most
 * nine entries from each setItems call. Section and page fields stored through setBindParams are
 * handed to the holder's view on every bind, followed by the full list, the item and its position.
 * itemCount mirrors items and is refreshed only in setItems, which also notifies. setBindParams
 * stores values without notifying, so they reach the views at the next bind.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.Book9PlaceGridView;

import java.util.ArrayList;
import java.util.List;

public class Book9PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reported by getItemCount; it tracks items only through setItems, so any other change to
     * items must update it and notify.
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

    public Book9PlaceAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

    }

    /**
     * list must not be null, because its size is read on the first pass; isFirstPage true clears
     * old entries and false appends.
     */
    public void setItems(List<StoreItemInfo> list, boolean isFirstPage) {
        if (isFirstPage) {
            items.clear();
        }

        // At most 9 items are shown
        for (int i = 0; i < 9; i++) {
            // The limit applies per call: a first page of 15 keeps 9, and a later call with 4
            // appends all 4, for 13 in total.
            if (i < list.size()) {
                items.add(list.get(i));
            }
        }
        itemCount = items.size();
        // Both replacing and appending can move every position, hence the full refresh.
        notifyDataSetChanged();
    }

    /**
     * Stores the fields without notifying; calling it before setItems lets the following refresh
     * deliver them.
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
     * Source fields are set again on each bind because recycled holders may carry values from
     * another position; position is below itemCount, which equals items.size().
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Book9PlaceViewHolder) holder).bindParams(sectionTitle, sectionSubtitle, sectionId, styleType, sourceTag,
                pageName, channelId, moduleName, extraInfo);
        ((Book9PlaceViewHolder) holder).bindItem(items, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so every holder is a Book9PlaceViewHolder and the casts when
        // binding succeed.
        Book9PlaceGridView contentView = new Book9PlaceGridView(parent.getContext());
        return new Book9PlaceViewHolder(contentView);
    }

    public static class Book9PlaceViewHolder extends RecyclerView.ViewHolder {
        public Book9PlaceGridView contentView;

        public Book9PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast succeeds because onCreateViewHolder only passes a Book9PlaceGridView.
            contentView = (Book9PlaceGridView) itemView;
        }

        public void bindItem(List<StoreItemInfo> items, StoreItemInfo item, int position) {
            contentView.bindData(items, item, position);
        }

        public void bindParams(String sectionTitle,
                               String sectionSubtitle,
                               String sectionId, int styleType,
                               String sourceTag,
                               String pageName,
                               String channelId,
                               String moduleName,
                               String extraInfo) {
            contentView.setSourceInfo(sectionTitle, sectionSubtitle, sectionId, styleType,
                    sourceTag, pageName, channelId, moduleName, extraInfo);
        }
    }
}
