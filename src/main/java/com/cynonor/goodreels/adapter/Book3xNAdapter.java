/*
 * Feeds a RecyclerView with store items, each shown in a Book3xNItemView, and takes at most twelve
 * entries from each setItems call. The owner stores section and page fields through setBindParams.
 * On every bind they are copied to the holder's view, together with the whole list, the item and
 * its position. setItems rewrites items and itemCount and then notifies. setBindParams only stores
 * values, which take effect at the next bind.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.Book3xNItemView;

import java.util.ArrayList;
import java.util.List;

public class Book3xNAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cached copy of items.size(), refreshed only in setItems; getItemCount reports it, so
     * changing items directly needs this field updated and a notify.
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

    public Book3xNAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * list must not be null, since its size is read on the first pass; isFirstPage true replaces
     * the content and false appends.
     */
    public void setItems(List<StoreItemInfo> list, boolean isFirstPage) {
        if (isFirstPage) {
            items.clear();
        }

        // At most 12 items are shown
        for (int i = 0; i < 12; i++) {
            // The cap counts per call, not in total: a first page of 20 keeps 12, and a second
            // call with 5 then adds all 5, giving 17.
            if (i < list.size()) {
                items.add(list.get(i));
            }
        }
        itemCount = items.size();
        // A full refresh is used because both replacing and appending can change any position.
        notifyDataSetChanged();
    }

    /**
     * Only stores the values and does not notify; calling it before setItems lets the refresh that
     * follows carry them to the views.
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
     * The section fields are pushed again on every bind because holders are reused across
     * positions; position stays below itemCount, which equals items.size() after setItems.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Book3ViewHolder) holder).bindParams(sectionTitle, sectionSubtitle, sectionId, styleType, sourceTag,
                pageName, channelId, moduleName, extraInfo);
        ((Book3ViewHolder) holder).bindItem(items, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is a Book3ViewHolder and the casts in
        // onBindViewHolder hold.
        Book3xNItemView contentView = new Book3xNItemView(parent.getContext());
        return new Book3ViewHolder(contentView);
    }

    public static class Book3ViewHolder extends RecyclerView.ViewHolder {
        public Book3xNItemView contentView;

        public Book3ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever passes a Book3xNItemView.
            contentView = (Book3xNItemView) itemView;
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
