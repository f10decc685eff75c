/*
 * Renders one tab of a rank-column strip as a data-bound text label. Its background and text color
 * reflect the selection and rank type, and its horizontal padding depends on its place in the row
 * and on the layout direction. Each constructor reads both padding sizes from dimension resources
 * before calling initView. Callers then call bind for content and updateTabStyle for selection
 * state.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewStoreRankColumnTabBinding;
import com.cynonor.goodreels.utils.LanguageUtils;

public class RankColumnTabView extends FrameLayout {

    public ViewStoreRankColumnTabBinding binding;
    /**
     * These are pixel sizes from dimension resources; getDimension returns a float, so the casts
     * drop any fraction.
     */
    public final int paddingLarge;
    public final int paddingSmall;

    public RankColumnTabView(@NonNull Context context) {
        super(context);
        paddingLarge = (int) getResources().getDimension(R.dimen.gn_dp_12);
        paddingSmall = (int) getResources().getDimension(R.dimen.gn_dp_4);
        initView();
    }


    public RankColumnTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paddingLarge = (int) getResources().getDimension(R.dimen.gn_dp_12);
        paddingSmall = (int) getResources().getDimension(R.dimen.gn_dp_4);
        initView();
    }

    public RankColumnTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingLarge = (int) getResources().getDimension(R.dimen.gn_dp_12);
        paddingSmall = (int) getResources().getDimension(R.dimen.gn_dp_4);
        initView();
    }


    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_store_rank_column_tab, this, true);
    }


    /**
     * rankType 1 and 2 pick their own selected backgrounds, while 0 and every other value use the
     * default selected drawable. Unselected tabs use one background whatever the rankType, with
     * dimmer white text.
     */
    public void updateTabStyle(boolean selected, int rankType) {

        if (selected) {
            if (rankType == 0) {
                binding.tvText.setBackgroundResource(R.drawable.store_rank_column_tab_select);
            } else if (rankType == 1) {
                binding.tvText.setBackgroundResource(R.drawable.store_rank_column_tab_new_select);
            } else if (rankType == 2) {
                binding.tvText.setBackgroundResource(R.drawable.store_rank_column_tab_hot_search_select);
            } else {
                binding.tvText.setBackgroundResource(R.drawable.store_rank_column_tab_select);
            }

            binding.tvText.setTextColor(getResources().getColor(R.color.color_100_ffffff));
        } else {
            binding.tvText.setBackgroundResource(R.drawable.store_rank_column_tab_unselect);
            binding.tvText.setTextColor(getResources().getColor(R.color.color_50_FFFFFF));
        }


    }

    /**
     * Edge tabs get the large padding on their outer side, so the strip has a wider margin at both
     * ends. In Arabic the sides are mirrored for right-to-left layout. For example, with itemCount
     * 5 outside Arabic, position 4 gets small left and large right padding. A single tab
     * (itemCount 1, position 0) matches only the first branch, so it gets the first-tab padding.
     */
    public void bind(String text, int position, int itemCount) {
        binding.tvText.setText(text);

        if (LanguageUtils.isAr()) {
            if (position == 0) {
                setPadding(paddingSmall, 0, paddingLarge, 0);
            } else if (position + 1 == itemCount) {
                setPadding(paddingLarge, 0, paddingSmall, 0);
            } else {
                setPadding(paddingSmall, 0, paddingSmall, 0);
            }
        } else {
            if (position == 0) {
                setPadding(paddingLarge, 0, paddingSmall, 0);
            } else if (position + 1 == itemCount) {
                setPadding(paddingSmall, 0, paddingLarge, 0);
            } else {
                setPadding(paddingSmall, 0, paddingSmall, 0);
            }
        }
    }
}
