/*
 * Shows a titled two-column grid of video previews. The constructor inflates the layout, sets a
 * staggered grid layout manager and attaches an adapter that reads this component's items list.
 * bindData refreshes the title, swaps the list contents in place and notifies that adapter, so the
 * adapter is built once and never replaced. recyclerView is exposed so outside code can reach the
 * preview views.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cynonor.goodreels.databinding.ViewVideoVerticalLayoutBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.bookstore.VideoPlayVerticalItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's vertical video section: its title over a two-column grid of
 * VideoPlayVerticalItemView previews. recyclerView is the grid, which the store player
 * helper searches for a preview to play.
 */
public class VideoPlayVerticalComponent extends FrameLayout {

    private final ViewVideoVerticalLayoutBinding binding;
    public final RecyclerView recyclerView;
    /**
     * Shared with the adapter below, which reads it on every count and bind; bindData changes its
     * contents, never the list itself.
     */
    private final List<StoreItemInfo> items = new ArrayList<>();

    public VideoPlayVerticalComponent(Context context) {
        this(context, null);
    }

    public VideoPlayVerticalComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoVerticalLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        recyclerView = binding.recyclerView;
        // Two columns that each stack their cells independently, so previews of unequal heights
        // leave no gaps between rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each preview is created with the parent's context and has no layout params of
                // its own.
                return new RecyclerView.ViewHolder(new VideoPlayVerticalItemView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((VideoPlayVerticalItemView) holder.itemView).bindData(items, items.get(position), position);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void bindData(SectionInfo sectionInfo) {
        // A null section or null item list returns early, keeping the previous title and previews.
        if (sectionInfo == null || sectionInfo.items == null) {
            return;
        }
        TextViewUtils.setText(binding.tvTitle, sectionInfo.getName());
        // An empty or null name hides the title row entirely instead of leaving blank space.
        binding.tvTitle.setVisibility(sectionInfo.getName() == null || sectionInfo.getName().isEmpty() ? View.GONE : View.VISIBLE);
        items.clear();
        items.addAll(sectionInfo.items);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
