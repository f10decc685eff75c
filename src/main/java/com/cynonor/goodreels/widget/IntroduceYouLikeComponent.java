/*
 * Vertical block that holds a two-column list of books backed by a BookIntroduceItemAdapter. init
 * sets layout params and inflates the data-bound layout. It then configures the layout manager and
 * spacing decoration before creating and attaching the adapter, which is kept in a public field.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.BookIntroduceItemAdapter;
import com.cynonor.goodreels.databinding.ViewBookIntroduceLayoutBinding;
import com.cynonor.goodreels.view.itemdecoration.BookAlgorithmItemDecoration;

public class IntroduceYouLikeComponent extends LinearLayout {

    public BookIntroduceItemAdapter adapter;
    public ViewBookIntroduceLayoutBinding binding;

    public IntroduceYouLikeComponent(Context context) {
        super(context);
        init(context);
    }

    public IntroduceYouLikeComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IntroduceYouLikeComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Called once from each constructor, so each instance gets exactly one layout manager setup,
     * one decoration and one adapter.
     */
    public final void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_book_introduce_layout, this, true);


        setupLayoutManager();
        setupAdapter();


    }

    public void setupAdapter() {
        adapter = new BookIntroduceItemAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Each setLayoutManager call replaces the previous manager. The StaggeredGridLayoutManager set
     * first is therefore replaced at once, and the vertical two-column GridLayoutManager, with an
     * initial prefetch of 8 items, is the one in use.
     */
    public void setupLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setInitialPrefetchItemCount(8);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.setLayoutManager(layoutManager);


        // addItemDecoration adds rather than replaces, so a second call to this method would stack
        // another decoration. Every spacing argument is zero except the last, which is gn_dp_15.
        binding.recyclerView.addItemDecoration(new BookAlgorithmItemDecoration(0,0,0,
                getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_15)));
    }


}
