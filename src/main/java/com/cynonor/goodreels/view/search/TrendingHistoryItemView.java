/*
 * One view serves both lists: bindData is for trending words and setHistoryData for history
 * keywords. Each sets the hot icon's visibility explicitly, so a reused chip never keeps the icon
 * from its previous use.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ViewSearchItemTrendingBinding;

/**
 * One chip of the search page's trending words and search history: the word, and for a trending
 * word whose hot status is "1" a hot icon.
 */
public class TrendingHistoryItemView extends FrameLayout {

    private final ViewSearchItemTrendingBinding binding;

    public TrendingHistoryItemView(Context context) {
        this(context, null);
    }

    public TrendingHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSearchItemTrendingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(String hotStatus, String label) {
        binding.textviewContent.setText(label);
        // TextUtils.equals accepts null, so a missing hot status simply hides the icon; only the
        // exact string "1" shows it.
        binding.iconHot.setVisibility(TextUtils.equals(hotStatus, "1") ? VISIBLE : GONE);
    }

    public void setHistoryData(String keyword) {
        binding.textviewContent.setText(keyword);
        binding.iconHot.setVisibility(GONE);
    }
}
