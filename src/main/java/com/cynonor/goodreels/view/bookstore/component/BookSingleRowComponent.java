/*
 * Book-store section showing a title above a horizontally scrolling row of books through
 * BookSingRowAdapter. Every constructor runs initView. It inflates the layout, sets up the
 * horizontal layout manager and item spacing, and then attaches the adapter. bindData shows or
 * hides the title. If the section has items, it passes the tracking parameters and then the items
 * to the adapter.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.BookSingRowAdapter;
import com.cynonor.goodreels.databinding.ViewBookSingleRawLayoutBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.itemdecoration.BookSingleRawItemDecoration;

public class BookSingleRowComponent extends LinearLayout {
    public BookSingRowAdapter adapter;
    public ViewBookSingleRawLayoutBinding binding;


    public BookSingleRowComponent(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The context argument is not read; the inflater gets its context from getContext().
     */
    public final void initView(Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_book_single_raw_layout, this, true);

        // The layout manager and decoration are set before the adapter is created and attached.
        initRecyclerLayout();

        initAdapter();
    }

    public void initAdapter() {
        adapter = new BookSingRowAdapter(getContext());


        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The decoration is added only here, and initView runs only from constructors, so spacing does
     * not build up across binds. getDimensionPixelOffset truncates, so 6dp at density 2.75 (16.5)
     * becomes 16.
     */
    public void initRecyclerLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new BookSingleRawItemDecoration(0, getResources().getDimensionPixelOffset(R.dimen.gn_dp_12), getResources().getDimensionPixelOffset(R.dimen.gn_dp_6), getResources().getDimensionPixelOffset(R.dimen.gn_dp_15)));
    }


    /**
     * A null section changes nothing. An empty name hides the title with GONE.
     */
    public void bindData(SectionInfo sectionInfo, String pageId, String pageTabId,
                         String moduleId, int type, String schemeUrl, String moduleName) {
        if (sectionInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(sectionInfo.getName())) {
            TextViewUtils.setText(binding.tvTitle, sectionInfo.getName());
            binding.tvTitle.setVisibility(VISIBLE);
        } else {
            binding.tvTitle.setVisibility(GONE);
        }

        // With no items, the adapter keeps its previous rows even though the title has already
        // been updated.
        if (ListUtils.isEmpty(sectionInfo.items)) {
            return;
        }

        // The column id is turned into a string with + "". Parameters are handed over before the
        // items.
        adapter.setBindParams(pageId, pageTabId, moduleId, type, sectionInfo.getColumnId() + "", sectionInfo.getName(), schemeUrl, sectionInfo.getLayerId(), moduleName);
        adapter.setItems(sectionInfo.items, true);
    }

    public BookSingleRowComponent(Context context, @Nullable AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public BookSingleRowComponent(Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
        initView(context);
    }

}
