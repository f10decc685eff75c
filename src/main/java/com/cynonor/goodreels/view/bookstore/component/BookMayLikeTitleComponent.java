/*
 * Vertical title strip that inflates a data-bound layout and shows or hides its title text. The
 * one-argument constructor runs initView, which inflates the layout and then calls two empty hook
 * methods. Because inflation comes first, code in those hooks can use binding. Callers fill the
 * title in one of two ways: bindSection takes it from a SectionInfo, and setBindData takes a plain
 * string and also gives the title a 15dp left margin.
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
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewMayLikeTitleLayoutBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.TextViewUtils;

public class BookMayLikeTitleComponent extends LinearLayout {

    /**
     * Assigned in inflateLayout. It holds the tvTitle view that both bind methods update.
     */
    public ViewMayLikeTitleLayoutBinding binding;

    public BookMayLikeTitleComponent(Context context) {
        super(context);
        initView();
    }

    /**
     * The hooks run after inflateLayout, so binding is already assigned when they are called.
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
     * A null section returns without touching the view. A null or empty name hides the title with
     * GONE so it takes no space. index is not read.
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


    /**
     * Declared final so a subclass cannot replace the inflation that initView depends on. The last
     * inflate argument is true, so the layout is attached to this view.
     */
    public final void inflateLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_may_like_title_layout, this, true);

    }

    public BookMayLikeTitleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookMayLikeTitleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty input hides the title. Otherwise 15dp is converted to pixels against the application
     * context before the text is set, for example 45px at density 3.
     */
    public void setBindData(String titleStr) {
        if (!TextUtils.isEmpty(titleStr)) {
            // 获取 LayoutParams
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tvTitle.getLayoutParams();
            // 设置 marginLeft，单位是像素
            params.leftMargin = DimensionPixelUtil.dip2px(Global.getApplication(),15);
            // 应用新的 LayoutParams
            binding.tvTitle.setLayoutParams(params);
            TextViewUtils.setText(binding.tvTitle, titleStr);
            binding.tvTitle.setVisibility(VISIBLE);
        } else {
            binding.tvTitle.setVisibility(GONE);
        }

    }
}
