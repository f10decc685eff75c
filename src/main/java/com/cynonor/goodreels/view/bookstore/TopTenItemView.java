/*
 * Shows one ranked store entry and opens its book on tap. The constructor stores the title and log
 * labels, inflates the layout and installs a click handler. bindData then supplies the list, the
 * entry and its position, which that handler reads, so a tap before the first non-null bindData
 * does nothing. The rank badge comes from a fixed table of ten drawables indexed by position.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewItemTopTenBinding;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.List;

/**
 * A top-ten entry: cover, name and, for the first ten, its rank badge; a tap opens the book through the store's
 * common click with the whole list and this position. The labels and style are kept for the row's
 * logging.
 */
public class TopTenItemView extends FrameLayout {

    /**
     * Index 0 is the first-place badge, so position n shows RANK_ICONS[n]; positions 10 and up get
     * no badge at all.
     */
    private static final int[] RANK_ICONS = {
            R.drawable.ic_top_1, R.drawable.ic_top_2, R.drawable.ic_top_3, R.drawable.ic_top_4, R.drawable.ic_top_5,
            R.drawable.ic_top_6, R.drawable.ic_top_7, R.drawable.ic_top_8, R.drawable.ic_top_9, R.drawable.ic_top_10};

    private final ViewItemTopTenBinding binding;
    public final String title;
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public int itemStyle;
    private List<StoreItemInfo> items;
    private StoreItemInfo item;
    private int position;

    public TopTenItemView(Context context, int itemStyle, String title, String firstLabel, String secondLabel, String thirdLabel) {
        super(context);
        this.title = title;
        setLabels(firstLabel, secondLabel, itemStyle, thirdLabel);
        binding = ViewItemTopTenBinding.inflate(LayoutInflater.from(context), this, true);
        // Reads the fields set by bindData at tap time, so rebinding to another entry changes
        // where the tap goes; an empty or null list makes the tap do nothing.
        setOnClickListener(v -> {
            if (item != null && ListUtils.isNotEmpty(items)) {
                JumpPageUtils.storeCommonClick(getContext(), "BOOK", item.getBookType(), null,
                        item.getBookId(), null, null, String.valueOf(item.getId()), null, items, position);
            }
        });
    }

    /**
     * The style sits between the second and third labels here, unlike in the constructor's
     * argument order.
     */
    public void setLabels(String firstLabel, String secondLabel, int itemStyle, String thirdLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.itemStyle = itemStyle;
        this.thirdLabel = thirdLabel;
    }

    public void bindData(List<StoreItemInfo> items, StoreItemInfo item, String categoryId, String categoryName,
                         String categoryCode, int position, boolean showIndex, String extraInfo, boolean hasMore,
                         int columnCount, boolean showTitle, String sortKey) {
        // A null item returns before any field is touched, so the view keeps its earlier text,
        // cover, badge and tap target.
        if (item == null) {
            return;
        }
        this.items = items;
        this.item = item;
        this.position = position;
        TextViewUtils.setText(binding.bookName, item.getBookName());
        ImageLoaderUtils.with(getContext()).displayImage(item.getCover(), binding.cover);
        binding.ivTopNum.setVisibility(showIndex && position < RANK_ICONS.length ? VISIBLE : GONE);
        if (showIndex && position < RANK_ICONS.length) {
            binding.ivTopNum.setImageResource(RANK_ICONS[position]);
        }
    }
}
