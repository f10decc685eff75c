/*
 * Backs a RecyclerView of small-cover book rows. Each row is a BookSmallCoverItemView created with
 * the adapter's current style, title and labels. Callers set category and label text through
 * setCategory, the title flag through setShowTitle, and the data through setItems. Every bind
 * passes the full item list, the row position and all stored settings on to the row view, which
 * picks out its own entry. The title is fixed when a row view is constructed, so setCategory
 * belongs before the first layout pass.
 */
package com.cynonor.goodreels.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.BookSmallCoverItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list. setItems copies the given elements into it instead of keeping the
     * caller's list.
     */
    public List<StoreItemInfo> items;
    public String title = "";
    public boolean showIndex = true;
    public String categoryId;
    public String categoryName;
    public String categoryCode;
    public String extraInfo;
    public boolean hasMore = false;
    public int columnCount;
    public int itemStyle;
    public String sortKey = "";
    public String firstLabel, secondLabel, thirdLabel;
    public Context context;
    public boolean isShowTitle;
    public StoreItemInfo headerItem;
    public SectionInfo section;

    public StoreSmallAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * With isOverride true the old rows are dropped first; otherwise the new items are appended.
     * For example, 8 stored items plus 4 new ones give 12 rows, or 4 rows when overriding. A null
     * list throws from addAll after the other fields have been overwritten.
     */
    public void setItems(List<StoreItemInfo> items,StoreItemInfo headerItem, boolean isOverride, boolean showIndex, boolean hasMore,
                         int columnCount, int dataSize, String sortKey) {
        if (isOverride) {
            this.items.clear();
        }
        this.sortKey = sortKey;
        this.headerItem = headerItem;
        this.showIndex = showIndex;
        this.hasMore = hasMore;
        this.columnCount = columnCount;
        this.items.addAll(items);
        // A full refresh, since position-based binding makes any change to the list affect every
        // row.
        notifyDataSetChanged();
    }

    public void setSection(SectionInfo section){
        this.section = section;
    }

    /**
     * Stores values without notifying. Rows pick up itemStyle and labels on their next bind, but
     * title only when a new row view is created.
     */
    public void setCategory(String categoryId, String categoryName, String categoryCode, int itemStyle, String firstLabel,
                            String secondLabel, String title, String thirdLabel, String extraInfo) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryCode = categoryCode;
        this.itemStyle = itemStyle;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.title = title;
        this.thirdLabel = thirdLabel;
        this.extraInfo = extraInfo;
    }

    /**
     * Takes effect on the next bind, because this setter does not notify the adapter.
     */
    public void setShowTitle(boolean isShowTitle){
        this.isShowTitle = isShowTitle;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Valid because onCreateViewHolder builds only RecordViewHolder instances.
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        recordViewHolder.bind(items, headerItem, categoryId, categoryName, categoryCode, position, showIndex, extraInfo, hasMore, columnCount,
                isShowTitle, section, sortKey, firstLabel, secondLabel, itemStyle, thirdLabel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the style and labels current at this moment. Later setCategory calls reach this
        // view only through setLabels in bind.
        return new RecordViewHolder(new BookSmallCoverItemView(context, itemStyle, title, firstLabel, secondLabel, thirdLabel));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookSmallCoverItemView smallCoverItem;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // Any view that is not a BookSmallCoverItemView makes this cast throw
            // ClassCastException.
            smallCoverItem = (BookSmallCoverItemView) itemView;
        }

        public void bind(List<StoreItemInfo> items, StoreItemInfo headerItem, String categoryId, String categoryName, String categoryCode,
                         int position, boolean showIndex, String extraInfo, boolean hasMore, int columnCount,
                         boolean isShowTitle, SectionInfo sectionInfo, String sortKey, String fistLabel, String secondLabel, int itemStyle, String thirdLabel) {

            // Labels go in before bindData so the row is drawn with the current style and label
            // text.
            smallCoverItem.setLabels(fistLabel, secondLabel, itemStyle, thirdLabel);
            smallCoverItem.bindData(items, headerItem, categoryId, categoryName, categoryCode, position
                    , showIndex, extraInfo, hasMore, columnCount, isShowTitle, sortKey);
        }
    }

}
