/*
 * Shows a rank description, collapsed to one line with an arrow when it would wrap. setDesc
 * measures the text at screen width minus horizontal padding; if it needs more than one line, taps
 * on the text or the arrow call toggleExpanded, which switches between one line with the arrow and
 * up to 20 lines without it. An empty description hides the whole view.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.app.Activity;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookStoreRankDescBinding;
import com.cynonor.goodreels.utils.ScreenUtils;
import com.cynonor.goodreels.utils.TextViewLinesUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 榜单描述
 */
public class BookStoreRankDescComponent extends LinearLayout {


    public BookStoreRankDescComponent(Context context) {
        super(context);
        initView();
    }

    public BookStoreRankDescComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookStoreRankDescComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Field initializers run before the rest of the constructor body, so padding is already set
     * when initView reads it.
     */
    public final int padding = (int) getResources().getDimension(R.dimen.gn_dp_12);
    public ViewBookStoreRankDescBinding binding;
    public boolean expanded = false;

    public void initView() {

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(padding, 0, padding, padding);
        setOrientation(LinearLayout.HORIZONTAL);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_store_rank_desc, this, true);
    }

    public void setDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Each new description starts collapsed.
        expanded = false;
        // The context must be an Activity; any other context fails this cast.
        int maxW = ScreenUtils.getScreenWidth((Activity)getContext());
        // Widths below 10 px are treated as unknown and replaced by 1080.
        if (maxW < 10) {
            maxW = 1080;
        }
        // Removes left and right padding; for example, with 36 px padding a 1080 px screen leaves
        // 1080 - 72 = 1008 px for the text.
        maxW = maxW - padding * 2;
        // Measured with the text view's own paint so the line count matches how the text will be
        // drawn.
        StaticLayout staticLayout = TextViewLinesUtil.getStaticLayout(desc,binding.tvDesc.getPaint(), maxW, false,binding.tvDesc);
        if (staticLayout.getLineCount() > 1) {
            binding.tvDesc.setMaxLines(1);
            binding.arrow.setVisibility(View.VISIBLE);
            binding.tvDesc.setOnClickListener(v -> {
                toggleExpanded();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            binding.arrow.setOnClickListener(v -> {
                toggleExpanded();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Text that fits on one line needs no arrow and gets no toggle listeners.
            binding.tvDesc.setMaxLines(20);
            binding.arrow.setVisibility(View.GONE);
        }
        binding.tvDesc.setText(desc);
    }

    /**
     * Flips between the collapsed and expanded states; it is reached through the listeners set
     * when the text overflows.
     */
    public void toggleExpanded() {
        if (expanded) {
            binding.tvDesc.setMaxLines(1);
            binding.arrow.setVisibility(View.VISIBLE);
            expanded = false;
        } else {
            binding.tvDesc.setMaxLines(20);
            expanded = true;
            binding.arrow.setVisibility(View.GONE);
        }
    }


}
