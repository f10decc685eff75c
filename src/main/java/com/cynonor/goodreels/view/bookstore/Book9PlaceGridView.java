/*
 * Shows one StoreItemInfo in the nine-place cell layout and remembers the source list and index,
 * so a tap can open it. Taps do nothing until bindData has stored an item and a non-empty list,
 * since the listener set in the constructor checks both before calling
 * JumpPageUtils.storeCommonClick. The section and page details from setSourceInfo sit in public
 * fields for callers and are not passed on by the tap.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ViewBook9PlaceItemLayoutBinding;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.List;

/**
 * A cell of the nine-place book grid: cover, name and first label. A tap opens the book through the
 * store's common click with the whole list and this position.
 */
public class Book9PlaceGridView extends FrameLayout {

    private final ViewBook9PlaceItemLayoutBinding binding;
    private List<StoreItemInfo> items;
    private StoreItemInfo item;
    private int position;
    public String sectionTitle;
    public String sectionSubtitle;
    public String sectionId;
    public int styleType;
    public String sourceTag;
    public String pageName;
    public String channelId;
    public String moduleName;
    public String extraInfo;

    public Book9PlaceGridView(Context context) {
        this(context, null);
    }

    public Book9PlaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewBook9PlaceItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            // An unbound cell, or one bound with an empty list, ignores the tap.
            if (item != null && ListUtils.isNotEmpty(items)) {
                JumpPageUtils.storeCommonClick(getContext(), "BOOK", item.getBookType(), null,
                        item.getBookId(), null, null, String.valueOf(item.getId()), null, items, position);
            }
        });
    }

    public void setSourceInfo(String sectionTitle, String sectionSubtitle, String sectionId, int styleType,
                              String sourceTag, String pageName, String channelId, String moduleName, String extraInfo) {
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

    public void bindData(List<StoreItemInfo> items, StoreItemInfo item, int position) {
        // Returning on a null item keeps whatever was bound before, including the click target.
        if (item == null) {
            return;
        }
        this.items = items;
        this.item = item;
        this.position = position;
        TextViewUtils.setText(binding.tvBookName, item.getBookName());
        // Hiding first clears a label left over from an earlier item when this cell is reused.
        binding.tvBookLabel.setVisibility(GONE);
        if (ListUtils.isNotEmpty(item.getLabels())) {
            // Only the first label counts, and it is shown only when its String.valueOf text isn't
            // empty.
            String label = String.valueOf(item.getLabels().get(0));
            if (!TextUtils.isEmpty(label)) {
                TextViewUtils.setText(binding.tvBookLabel, label);
                binding.tvBookLabel.setVisibility(VISIBLE);
            }
        }
        ImageLoaderUtils.with(getContext()).displayImage(item.getCover(), binding.bookImage);
    }
}
