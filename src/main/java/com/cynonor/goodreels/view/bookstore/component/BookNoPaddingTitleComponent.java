/*
 * Same title strip as the may-like variant and it uses the same layout. The difference is that
 * after inflation the title's height is set to WRAP_CONTENT, replacing the height the layout gave
 * it. The one-argument constructor inflates through initView and then runs two empty hooks.
 * bindSection then fills or hides the title from a SectionInfo.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMayLikeTitleLayoutBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.TextViewUtils;

public class BookNoPaddingTitleComponent extends LinearLayout {

    public ViewMayLikeTitleLayoutBinding binding;

    public BookNoPaddingTitleComponent(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflation comes before the hooks, so code in them sees a non-null binding.
     */
    public void initView() {
        inflateLayout();
        onViewInflated();
        onViewReady();
    }

    public void onViewReady() {

    }

    public void onViewInflated() {

    }

    /**
     * A null section returns without touching the view. An empty name hides the title with GONE.
     * index is unused.
     */
    public void bindSection(SectionInfo sectionInfo, int index) {
        if (sectionInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(sectionInfo.getName())) {
            TextViewUtils.setText(binding.tvTitle, sectionInfo.getName());
            binding.tvTitle.setVisibility(VISIBLE);
        } else {
            binding.tvTitle.setVisibility(GONE);
        }

    }


    public final void inflateLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_may_like_title_layout, this, true);
        // 设置新的高度
        ViewGroup.LayoutParams layoutParams = binding.tvTitle.getLayoutParams();
        // When the title has no params yet, the height set by the layout stays as it is.
        if (layoutParams != null) {
            // 修改高度
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            // 应用修改后的 LayoutParams
            binding.tvTitle.setLayoutParams(layoutParams);
        }
    }

    public BookNoPaddingTitleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookNoPaddingTitleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
