/*
 * RelativeLayout that inflates the data-bound view_icon_item layout into itself, keeps the binding
 * for callers and enforces a 48dp minimum height.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewIconItemBinding;
import com.cynonor.goodreels.utils.DimensionPixelUtil;

public class IconItemView extends RelativeLayout {

    public ViewIconItemBinding binding;


    public IconItemView(Context context) {
        this(context, null);
    }

    public IconItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        // attachToRoot is true, so the layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_icon_item, this, true);

        // 48dp is converted to pixels for the current screen density before it is set as the
        // minimum height.
        setMinimumHeight(DimensionPixelUtil.dip2px(getContext(), 48));
    }


}
