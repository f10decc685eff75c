/*
 * Builds a vertical search-result section: a title above a RecyclerView that lists its rows
 * vertically through SearchBookCoverLinerAdapter. Each constructor calls init, which inflates the
 * layout and then attaches the layout manager and the adapter. bindData later fills in the title
 * and gives the adapter the section's items and its search tracking values.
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
import com.cynonor.goodreels.adapter.search.SearchBookCoverLinerAdapter;
import com.cynonor.goodreels.databinding.ViewComponentBookCoverSearchBinding;
import com.cynonor.goodreels.model.SectionInfo;

public class SearchBookCoverLinerComponent extends LinearLayout {

    public ViewComponentBookCoverSearchBinding binding;

    public SearchBookCoverLinerAdapter adapter;

    public SearchBookCoverLinerComponent(Context context) {
        super(context);
        init();
    }

    public SearchBookCoverLinerComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBookCoverLinerComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * sectionInfo must not be null. An empty name leaves the title as it was, whether that is the
     * layout's text or an earlier bind's text. The search values and the section's layer id go to
     * the adapter before its items do.
     */
    public void bindData(SectionInfo sectionInfo, String searchId, String key, String tabName, String pageSource,String channelSource) {
        if(!TextUtils.isEmpty(sectionInfo.getName())){
            binding.tvTitle.setText(sectionInfo.getName());
        }

        adapter.setSearchParams(searchId,key,tabName,pageSource,sectionInfo.getLayerId(),channelSource);
        adapter.addData(sectionInfo.items,true);
    }

    /**
     * Order matters: inflateBinding creates binding, and both later steps reach through
     * binding.recyclerView.
     */
    public void init(){
        inflateBinding();
        initLayoutManager();
        initAdapter();
    }

    public void initAdapter(){
        adapter = new SearchBookCoverLinerAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void initLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * This method is final, so a subclass cannot replace it while the constructors call it. With
     * attachToRoot true, the layout is inflated inside this full-width LinearLayout, which stacks
     * its children vertically.
     */
    public final void inflateBinding() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_book_cover_search, this, true);
    }
}
