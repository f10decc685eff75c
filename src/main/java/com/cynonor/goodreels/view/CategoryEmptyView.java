/*
 * Inflates a data-bound empty-state layout into this RelativeLayout and keeps its binding, so
 * callers can toggle the "you might like" label.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewCategoryEmptyBinding;

public class CategoryEmptyView extends RelativeLayout {

    public ViewCategoryEmptyBinding binding;

    public CategoryEmptyView(Context context) {
        super(context);
        initBinding(context);
    }

    public CategoryEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public CategoryEmptyView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initBinding(context);
    }

    public void setYouMightLikeVisible(boolean visible) {
        if (visible) {
            binding.tvYouMightLike.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the label but keeps its space, so the layout below does not shift.
            binding.tvYouMightLike.setVisibility(View.INVISIBLE);
        }
    }

    public void initBinding(Context context) {
        // Fills the parent's width and wraps its content height. A parent's own layout params may
        // replace these when the view is added.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_category_empty, this, true);
    }
}
