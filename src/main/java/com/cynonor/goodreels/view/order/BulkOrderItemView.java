/*
 * A single bulk-purchase option row that inflates its data-bound layout into itself. Callers fill
 * it through bindData, which writes the episode label, description and coin count and shows the
 * selection marker.
 */
package com.cynonor.goodreels.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewItemBulkOrderBinding;
import com.cynonor.goodreels.utils.TextViewUtils;

public class BulkOrderItemView extends FrameLayout {

    public ViewItemBulkOrderBinding binding;

    public BulkOrderItemView(Context context) {
        this(context, null);
    }

    public BulkOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulkOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        inflateBinding();
    }

    public final void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_bulk_order, this, true);

    }

    /**
     * The label is either the fixed all-episodes string or the chapter-count template filled with
     * chaptersNumber. The description template receives coinsNumber first and chaptersNumber
     * second. For example, chaptersNumber 10 and coinsNumber 50 with selectAll false produce a
     * "10" chapter label, a description formatted with (50, 10) and "50" in the coin field.
     * reSelect is shown only when select is true and removed from layout otherwise.
     */
    public void bindData(int chaptersNumber, int coinsNumber, boolean select, boolean selectAll) {
        if (selectAll) {
            TextViewUtils.setText(binding.tvEpisodes, getContext().getString(R.string.str_all_episodes));
        } else {
            TextViewUtils.setText(binding.tvEpisodes, String.format(getContext().getString(R.string.str_chapter1), chaptersNumber + ""));
        }

        TextViewUtils.setText(binding.tvDesc, String.format(getContext().getString(R.string.str_bulk_order_item), coinsNumber, chaptersNumber));
        TextViewUtils.setText(binding.tvCoinsNumb,  coinsNumber +"");


        binding.reSelect.setVisibility(select ? VISIBLE : GONE);
    }
}
