/*
 * Holds an unbounded pack list but shows at most its first maxCount packs, all in list cells.
 * Selection is kept in each pack's select flag. A tap leaves the tapped pack as the only selected
 * one, refreshes every row and hands the position to onCellPay. The receiver then needs this
 * adapter's list to find the pack. clearSelected resets every flag and refreshes the rows.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem1;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin packs of the unlock panel's recharge list, at most maxCount of them, in list cells. A
 * tap selects the pack and asks the panel to pay for it (onCellPay with its position); the panel
 * reports the payment's outcome through onCellSuccess / onCellFailed of its own listener.
 */
public class RechargeUnlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemCellListListener {
        void onCellPay(int adapterPosition);

        void onCellSuccess(RechargeMoneyInfo recharge);

        void onCellFailed(RechargeMoneyInfo recharge);
    }

    private final Context context;
    /** Opened after an ad was closed. */
    private final boolean fromCloseAd;
    private final List<RechargeMoneyInfo> items = new ArrayList<>();
    private ItemCellListListener listener;
    /**
     * No limit until setMaxCount is called. For example, setMaxCount(2) with five packs shows the
     * first two.
     */
    private int maxCount = Integer.MAX_VALUE;

    public RechargeUnlockAdapter(Context context, boolean fromCloseAd) {
        this.context = context;
        this.fromCloseAd = fromCloseAd;
    }

    public void setItemCellListListener(ItemCellListListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    /**
     * Packs beyond maxCount are kept, so raising the limit later shows them without reloading.
     */
    public void addItems(boolean clear, List<RechargeMoneyInfo> list) {
        if (clear) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        for (RechargeMoneyInfo item : items) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new NewRechargeGridLayoutItem1(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NewRechargeGridLayoutItem1) holder.itemView).bind(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Flags are reset on every pack, including hidden ones beyond maxCount.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(i == pos);
            }
            notifyDataSetChanged();
            if (listener != null) {
                // Only the position is passed. It indexes both the shown rows and items, since the
                // shown rows are the first packs of items.
                listener.onCellPay(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, five packs with maxCount 2 give 2 rows.
        return Math.min(items.size(), maxCount);
    }
}
