/*
 * Backs a RecyclerView list of bulk-purchase options and keeps a selected flag on each item,
 * reporting the current choice to an OnTogglePriceListener. setItems replaces the list, marks the
 * first entry selected and notifies the listener. A tap on a row goes from the holder's click
 * listener into selectItem, which recomputes every item's isSelect flag, redraws all rows and
 * reports the new selection. The listener must be set before setItems for the initial selection to
 * reach it.
 */
package com.cynonor.goodreels.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.BulkOrderItemModel;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.view.order.BulkOrderItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BulkOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BulkOrderItemModel> items = new ArrayList<>();
    public OnTogglePriceListener togglePriceListener;

    /**
     * Scans in list order and returns the first item whose isSelect is set; returns null when the
     * list is empty or nothing is selected.
     */
    public BulkOrderItemModel getSelectedItem() {
        if (!ListUtils.isEmpty(items)) {
            for (BulkOrderItemModel item : items) {
                if (item.isSelect) {
                    return item;
                }
            }

        }
        return null;
    }

    public final void selectItem(BulkOrderItemModel selectItem) {
        if (selectItem != null && !ListUtils.isEmpty(items)) {
            for (BulkOrderItemModel item : items) {
                // Matching is by value on all, chapterCount and coins, not by reference. Every
                // item equal in those three fields becomes selected and every other item is
                // cleared. For example, two entries that both have chapterCount 10, coins 100 and
                // the same all value would both end up selected.
                item.isSelect = item.all == selectItem.all && item.chapterCount == selectItem.chapterCount && item.coins == selectItem.coins;
            }
            notifyDataSetChanged();
            if (togglePriceListener != null) {
                // Reports the first selected item found after the update, which may be a different
                // object from the one passed in.
                togglePriceListener.onPriceToggled(getSelectedItem());
            }
        }
    }

    public void setItems(List<BulkOrderItemModel> newList) {
        items.clear();
        if (!ListUtils.isEmpty(newList)) {
            items.addAll(newList);
            // Default selection: the first entry is marked, but flags already set on later entries
            // of newList are left as they were.
            items.get(0).isSelect = true;
            if (togglePriceListener != null) {
                togglePriceListener.onPriceToggled(items.get(0));
            }
        }
        // Runs even when newList is null or empty, so the visible list is cleared as well.
        notifyDataSetChanged();
    }

    public void setTogglePriceListener(OnTogglePriceListener listener) {
        this.togglePriceListener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BulkOrderViewHolder.
        BulkOrderViewHolder viewHolder = (BulkOrderViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BulkOrderItemView itemView = new BulkOrderItemView(parent.getContext());
        return new BulkOrderViewHolder(itemView);
    }

    public class BulkOrderViewHolder extends RecyclerView.ViewHolder {
        public BulkOrderItemView itemView;

        public BulkOrderItemModel item;
        public BulkOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (BulkOrderItemView) itemView;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // item is whatever bind last received; before the first bind it is null, and
                    // selectItem then does nothing.
                    selectItem(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }


        public void bind(BulkOrderItemModel data) {
            this.item = data;
            if (data != null) {
                // A null model still replaces item, but the view keeps showing its previous data.
                itemView.bindData(data.chapterCount, data.coins, data.isSelect, data.all);
            }
        }
    }

    public interface OnTogglePriceListener {
        void onPriceToggled(BulkOrderItemModel item);
    }
}
