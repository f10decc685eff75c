/*
 * Shows the floating banner's pages from a list fixed at construction. There is no setter, so
 * changing the pages means building a new adapter. Each page is a GSFloatingBannerItemView that is
 * handed its item, its position and the listener, and the view wires the tap itself.
 */
package com.cynonor.goodreels.adapter.storeAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.GSFloatingBannerItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the store's floating banner, each a GSFloatingBannerItemView; taps on a page's image
 * go to the ImgOnClickListener with the page position.
 */
public class GSFloatingBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ImgOnClickListener {
        void onImgClick(int position);
    }

    private final Context context;
    private final List<StoreItemInfo> items = new ArrayList<>();
    private final ImgOnClickListener listener;

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show. A null list gives an empty banner.
     */
    public GSFloatingBannerAdapter(Context context, List<StoreItemInfo> items, ImgOnClickListener listener) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GSFloatingBannerItemView view = new GSFloatingBannerItemView(context);
        // Full-size params, so each page fills its parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GSFloatingBannerItemView) holder.itemView).bindItem(items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
