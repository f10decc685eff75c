/*
 * Supplies full-size BookBannerItemView pages for the store's immersive banner from the adapter's
 * own item list. setBannerData either replaces or appends to that list and sets the click
 * callback, and updateRemindStatus rebinds a single page found by its action. The log parameters
 * and the coming-soon listener are only stored here, in public fields for the banner to read.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.BookComingSoonClickListener;
import com.cynonor.goodreels.view.bookstore.BookBannerItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the immersive store banner: one BookBannerItemView per item; a tap reports the item's
 * index to the banner's click callback.
 */
public class StoreNewBookBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnBannerClickListener {
        void onClick(int position);
    }

    private final Context context;
    /**
     * Owned by the adapter: setBannerData copies the caller's elements in, so later changes to the
     * caller's list are not seen here.
     */
    private final List<StoreItemInfo> items = new ArrayList<>();
    private OnBannerClickListener clickListener;
    public BookComingSoonClickListener comingSoonClickListener;
    // Log parameters of the banner's section, kept for the pages.
    public String sourcePage, sourceModule, sourceTag, columnId, columnName, module, sectionLayerId, layerId;
    public int position;

    public StoreNewBookBannerAdapter(Context context) {
        this.context = context;
    }

    public void setLogParams(String sourcePage, String sourceModule, String sourceTag, int position, String columnId,
                             String columnName, String module, String sectionLayerId, String layerId) {
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.sourceTag = sourceTag;
        this.position = position;
        this.columnId = columnId;
        this.columnName = columnName;
        this.module = module;
        this.sectionLayerId = sectionLayerId;
        this.layerId = layerId;
    }

    public void setComingSoonClickListener(BookComingSoonClickListener listener) {
        this.comingSoonClickListener = listener;
    }

    /**
     * With refresh false the new items are appended after the current ones; with refresh true and
     * a null list the banner is left empty. The click callback is replaced on every call,
     * including with null.
     */
    public void setBannerData(List<StoreItemInfo> list, boolean refresh, OnBannerClickListener listener) {
        this.clickListener = listener;
        if (refresh) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    // status 4 carries a new scheduled release time, as in ImmersiveBanner.updateRemindStatus.
    public void updateRemindStatus(String action, int status, long releaseTime) {
        for (int i = 0; i < items.size(); i++) {
            StoreItemInfo item = items.get(i);
            // TextUtils.equals counts two nulls as equal, so a null action matches the first item
            // whose action is also null; only that first match is rebound.
            if (item != null && TextUtils.equals(action, item.getAction())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BookBannerItemView view = new BookBannerItemView(context);
        // Pages fill the pager in both directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreItemInfo item = items.get(position);
        // A null entry leaves a recycled page showing its previous item and tap handler.
        if (item == null) {
            return;
        }
        ((BookBannerItemView) holder.itemView).bindData(item);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The index is read at tap time rather than captured at bind time, so it stays
                // right after pages move; it is NO_POSITION if the page has been removed.
                clickListener.onClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
