/*
 * Supplies a RecyclerView with store items for a ranked list. Each row is a TopTenItemView built
 * from the adapter's current style, title and labels. Every bind hands that view the whole item
 * list and its position, along with the category, header and paging values held in the adapter's
 * fields. Callers fill those fields through setCategory, setSection and setItems. setCategory
 * should run before the first rows are created, because the title reaches a row view only when the
 * view is constructed.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.TopTenItemView;

import java.util.ArrayList;
import java.util.List;

public class TopTenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setItems copies elements into it, so later changes to the
     * caller's list do not show here.
     */
    public List<StoreItemInfo> items;
    public String title = "";
    public int columnCount;
    public String extraInfo;
    public boolean showIndex = true;
    public int itemStyle;
    public String firstLabel, secondLabel, thirdLabel;
    public boolean hasMore = false;
    public String categoryId, categoryName, categoryCode;
    public String sortKey = "";
    public SectionInfo section;
    public StoreItemInfo headerItem;
    public boolean showTitle;
    public Context context;
    public TopTenAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Replaces the rows when isOverride is true and appends otherwise. With 10 rows shown, passing
     * 5 items gives 5 rows or 15 rows. sortKey, headerItem and the flags are overwritten in both
     * cases. A null items list throws from addAll after those fields are already set.
     */
    public void setItems(List<StoreItemInfo> items, StoreItemInfo headerItem, boolean isOverride, boolean showIndex, boolean hasMore,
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
        // Rebinds every row, since an append or a replace can change what sits at each position.
        notifyDataSetChanged();
    }

    public void setSection(SectionInfo section) {
        this.section = section;
    }

    /**
     * Only stores the values and sends no notification. itemStyle and the labels reach rows on
     * their next bind through setLabels. title is read only in onCreateViewHolder, so
     * already-created rows keep the old title.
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

    @Override
    public int getItemCount() {
        // The row count equals the number of stored items, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a RecordViewHolder for every view
        // type.
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        // showTitle has no setter here and stays false unless the field is assigned directly.
        recordViewHolder.bind(items, headerItem, categoryId, categoryName, categoryCode, position, showIndex, extraInfo, hasMore, columnCount,
                showTitle, section, sortKey, firstLabel, secondLabel, itemStyle, thirdLabel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Style, title and labels are read at creation time, so the view reflects whatever
        // setCategory last stored before this row was built.
        return new RecordViewHolder(new TopTenItemView(context, itemStyle,
                title,
                firstLabel,
                secondLabel,
                thirdLabel));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public TopTenItemView topTenItem;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // itemView must be a TopTenItemView, or this cast throws ClassCastException.
            topTenItem = (TopTenItemView) itemView;
        }

        public void bind(List<StoreItemInfo> items, StoreItemInfo headerItem, String categoryId, String categoryName, String categoryCode,
                         int position, boolean showIndex, String extraInfo, boolean hasMore, int columnCount,
                         boolean showTitle, SectionInfo sectionInfo, String sortKey, String fistLabel, String secondLabel, int itemStyle, String thirdLabel) {
            // Labels and style are applied before bindData, so the row is filled using the current
            // labels rather than those from its construction.
            topTenItem.setLabels(fistLabel, secondLabel,itemStyle,thirdLabel);
            topTenItem.bindData(items, headerItem, categoryId, categoryName, categoryCode, position, showIndex, extraInfo,hasMore,columnCount,
                    showTitle,sortKey);
        }
    }

}
