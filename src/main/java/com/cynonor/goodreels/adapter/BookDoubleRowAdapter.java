/*
 * Feeds a RecyclerView with double-row models, each drawn by a BookDoubleContentView. Unlike the
 * store-item adapters, it keeps every entry it is given and hands each holder only its own model,
 * not the list or position. Logging fields are stored by setBindParams and passed to the view's
 * setLogParams before each model is bound. itemCount follows items only through setItems, which is
 * also the only method that notifies.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.BookDoubleRawItemModel;
import com.cynonor.goodreels.view.bookstore.BookDoubleContentView;

import java.util.ArrayList;
import java.util.List;

public class BookDoubleRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cached size reported by getItemCount; kept in step with items only by setItems.
     */
    public int itemCount;
    public List<BookDoubleRawItemModel> items;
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

    public BookDoubleRowAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * No cap applies: every entry of list is appended, and a first page replaces what was there;
     * list must not be null, since ArrayList.addAll throws on null.
     */
    public void setItems(List<BookDoubleRawItemModel> list, boolean isFirstPage) {
        if (isFirstPage) {
            items.clear();
        }
        items.addAll(list);
        itemCount = items.size();
        // Full refresh, because a replace or an append can change any position.
        notifyDataSetChanged();
    }

    /**
     * Stores the logging fields only; they reach the views at the next bind, so calling this
     * before setItems lets that refresh carry them.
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
     * Logging fields are applied before the model on every bind because holders are reused across
     * positions; position stays below itemCount, which equals items.size().
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookDoubleRawViewHolder) holder).bindParams(sectionTitle, sectionSubtitle, sectionId, styleType, sourceTag, pageName, channelId, moduleName, extraInfo);
        ((BookDoubleRawViewHolder) holder).bindItem(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, so every holder is a BookDoubleRawViewHolder and the casts when
        // binding hold.
        BookDoubleContentView contentView = new BookDoubleContentView(parent.getContext());
        return new BookDoubleRawViewHolder(contentView);
    }

    public static class BookDoubleRawViewHolder extends RecyclerView.ViewHolder {
        public BookDoubleContentView contentView;

        public BookDoubleRawViewHolder(@NonNull View itemView) {
            super(itemView);
            // Safe to cast because onCreateViewHolder only creates BookDoubleContentView
            // instances.
            contentView = (BookDoubleContentView) itemView;
        }


        public void bindItem(BookDoubleRawItemModel item) {
            contentView.setBindData(item);
        }

        public void bindParams(String sectionTitle, String sectionSubtitle, String sectionId, int styleType,
                               String sourceTag, String pageName, String channelId, String moduleName, String extraInfo) {
            contentView.setLogParams(sectionTitle, sectionSubtitle, sectionId, styleType,
                    sourceTag, pageName, channelId, moduleName, extraInfo);
        }
    }
}
