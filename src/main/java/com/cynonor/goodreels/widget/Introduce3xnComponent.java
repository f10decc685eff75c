/*
 * A vertical section that shows an optional title above a three-column grid of book items.
 * Construction inflates the layout, sets up the grid with its spacing and creates an empty
 * adapter. bindSection then fills the title and items.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.BookIntroduceItemAdapter;
import com.cynonor.goodreels.databinding.ViewBookIntroduceLayoutBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.itemdecoration.BookAlgorithmItemDecoration;

public class Introduce3xnComponent extends LinearLayout {

    public ViewBookIntroduceLayoutBinding binding;
    public BookIntroduceItemAdapter itemAdapter;

    public Introduce3xnComponent(Context context) {
        super(context);
        init(context);
    }

    public Introduce3xnComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Introduce3xnComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Forces full width with height wrapping the content, stacked vertically.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater,
                R.layout.view_book_introduce_layout, this, true);

        setupLayoutManager();

        setupAdapter();
    }

    /**
     * Each call replaces the adapter with a new empty one; bindSection relies on this to clear old
     * items.
     */
    public void setupAdapter() {
        itemAdapter = new BookIntroduceItemAdapter(getContext());
        binding.recyclerView.setAdapter(itemAdapter);
    }

    /**
     * Each call adds another item decoration, so calling it again after construction would stack
     * the spacing.
     */
    public void setupLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Only the last of the four decoration values is non-zero: the gn_dp_15 dimension in
        // pixels.
        binding.recyclerView.addItemDecoration(
                new BookAlgorithmItemDecoration(
                        0,
                        0,
                        0,
                        getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_15))
        );
    }

    /**
     * A null section is ignored. The title is hidden when the name is empty. An empty item list
     * replaces the adapter with an empty one, so no previous items stay on screen.
     */
    public void bindSection(SectionInfo section, int position) {
        if (section == null) {
            return;
        }

        // Set title if available
        if (!TextUtils.isEmpty(section.getName())) {
            TextViewUtils.setText(binding.tvTitle, section.getName());
            binding.tvTitle.setVisibility(VISIBLE);
        } else {
            binding.tvTitle.setVisibility(GONE);
        }

        if (ListUtils.isEmpty(section.items)) {
            setupAdapter();
            return;
        }
        itemAdapter.setItems(section.items, true);
    }
}
