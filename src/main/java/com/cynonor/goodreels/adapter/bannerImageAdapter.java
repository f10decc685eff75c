/*
 * Feeds the store's slide banner with one full-size image page per StoreItemInfo. setData both
 * fills the list and installs the click listener, so the listener is whatever the latest call
 * passed, null included. Each bound page loads its image through ImageLoaderUtils and reports taps
 * by adapter position.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.view.bookstore.component.SlideBannerComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the store's slide banner: one full-size image per item, a tap reported with its
 * position.
 */
public class bannerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<StoreItemInfo> items = new ArrayList<>();
    private SlideBannerComponent.ImgOnClickListener listener;

    public bannerImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * With clear false the items are appended. A null list adds nothing but still replaces the
     * listener and redraws.
     */
    public void setData(List<StoreItemInfo> list, boolean clear, SlideBannerComponent.ImgOnClickListener listener) {
        if (clear) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Plain params that fill the parent in both directions, so each image takes the whole
        // banner area.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoaderUtils.with(context).displayImage(items.get(position).getImage(), (ImageView) holder.itemView);
        // The listener field is read when the tap happens, not at bind time, so a later setData
        // with a new listener also reaches rows already shown.
        holder.itemView.setOnClickListener(v -> {
            // The position is read again at tap time because the bound position goes stale after a
            // data change. NO_POSITION, returned while a change is pending or the row is leaving,
            // drops the tap.
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
