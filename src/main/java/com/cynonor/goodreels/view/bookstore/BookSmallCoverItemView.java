/*
 * Builds a small cover cell in code; a title, three labels and a style are stored for callers.
 * bindData fills in the item's name and cover and keeps the list and position for the tap. The
 * constructor's click listener calls JumpPageUtils.storeCommonClick only after bindData has stored
 * an item and a non-empty list.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ViewItemBookSmallCoverBinding;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.List;

/**
 * A small cover in a horizontal store row: cover and name; a tap opens the book through the store's
 * common click with the whole list and this position. The labels and style are kept for the row's
 * logging.
 */
public class BookSmallCoverItemView extends FrameLayout {

    private final ViewItemBookSmallCoverBinding binding;
    public final String title;
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public int itemStyle;
    private List<StoreItemInfo> items;
    private StoreItemInfo item;
    private int position;

    public BookSmallCoverItemView(Context context, int itemStyle, String title, String firstLabel, String secondLabel, String thirdLabel) {
        super(context);
        this.title = title;
        // setLabels takes itemStyle third, between the second and third labels, unlike the
        // constructor, so argument order matters when calling it.
        setLabels(firstLabel, secondLabel, itemStyle, thirdLabel);
        binding = ViewItemBookSmallCoverBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            if (item != null && ListUtils.isNotEmpty(items)) {
                JumpPageUtils.storeCommonClick(getContext(), "BOOK", item.getBookType(), null,
                        item.getBookId(), null, null, String.valueOf(item.getId()), null, items, position);
            }
        });
    }

    public void setLabels(String firstLabel, String secondLabel, int itemStyle, String thirdLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.itemStyle = itemStyle;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Of the many arguments, only items, item and position are used; the category, index, paging,
     * column and title values don't affect this cell.
     */
    public void bindData(List<StoreItemInfo> items, StoreItemInfo item, String categoryId, String categoryName,
                         String categoryCode, int position, boolean showIndex, String extraInfo, boolean hasMore,
                         int columnCount, boolean showTitle, String sortKey) {
        // A null item keeps the earlier binding and click target.
        if (item == null) {
            return;
        }
        this.items = items;
        this.item = item;
        this.position = position;
        TextViewUtils.setText(binding.bookName, item.getBookName());
        ImageLoaderUtils.with(getContext()).displayImage(item.getCover(), binding.cover);
    }
}
