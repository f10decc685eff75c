/*
 * Shows a titled, horizontally scrolling row of book covers for a search section. Each constructor
 * runs init, which inflates the layout into this vertical LinearLayout and adds item spacing. It
 * then sets a horizontal LinearLayoutManager and attaches a SearchBookCoverAdapter. That order
 * matters because the later steps use binding.recyclerView. bindData then passes the section's
 * title, logging parameters and items to that adapter.
 */
package com.cynonor.goodreels.view.search;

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
import com.cynonor.goodreels.adapter.search.SearchBookCoverAdapter;
import com.cynonor.goodreels.databinding.ViewComponentBookCoverSearchBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.view.itemdecoration.StoreItemDecoration;

public class SearchBookCoverComponent extends LinearLayout {
    public ViewComponentBookCoverSearchBinding binding;
    public SearchBookCoverAdapter adapter;

    public SearchBookCoverComponent(Context context) {
        super(context);
        init();
    }

    public SearchBookCoverComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBookCoverComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * info must be non-null, since it is dereferenced without a check. A section with an empty
     * name keeps whatever title the view already had. The section's layer id is added to the
     * caller's log parameters, and setLogParams runs before setItems.
     */
    public void bindData(SectionInfo info, String inType, String sourceModuleId, String pageSourceId,
                            String welfareTemplateID, String status) {

        if (!TextUtils.isEmpty(info.getName())) {
            binding.tvTitle.setText(info.getName());
        }

        adapter.setLogParams(inType, sourceModuleId, pageSourceId, welfareTemplateID, info.getLayerId(), status);
        adapter.setItems(info.items, true);
    }

    public void init() {
        initBinding();
        initLayoutManager();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new SearchBookCoverAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void initLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Declared final so subclasses cannot override this step, which init calls from the
     * constructor.
     */
    public final void initBinding() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_cover_search, this, true);
        // getDimensionPixelOffset turns the 12dp and 8dp resources into whole pixels for the item
        // decoration.
        binding.recyclerView.addItemDecoration(new StoreItemDecoration(0,
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_8),
                0));

    }
}
