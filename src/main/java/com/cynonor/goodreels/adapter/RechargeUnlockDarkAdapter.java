/*
 * Works like the list-cell unlock adapter but uses RechargeItemVipDarkView cells. The pack list is
 * unbounded, at most maxCount rows show, and selection lives in each pack's select flag. Each bind
 * gives its cell a fresh listener. A tap through that listener clears every flag except the tapped
 * pack's, refreshes the rows and passes the position to onDarkCellPay. setMemberPosition only
 * stores its value and triggers no refresh.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.view.RechargeItemVipDarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dark two-column coin packs of the unlock panel, at most maxCount of them. A tap selects the
 * pack and asks the panel to pay for it (onDarkCellPay with its position); the panel reports the
 * outcome through onDarkCellSuccess / onDarkCellFailed of its own listener.
 */
public class RechargeUnlockDarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemCellListListener {
        void onDarkCellPay(int adapterPosition);

        void onDarkCellSuccess(RechargeMoneyInfo recharge);

        void onDarkCellFailed(RechargeMoneyInfo recharge);
    }

    private final Context context;
    private final List<RechargeMoneyInfo> items = new ArrayList<>();
    private ItemCellListListener listener;
    /**
     * No limit until setMaxCount is called, and that setter refreshes the rows immediately.
     */
    private int maxCount = Integer.MAX_VALUE;
    /** Where the member cards sit in the panel (top or bottom). */
    private int memberPosition;

    public RechargeUnlockDarkAdapter(Context context) {
        this.context = context;
    }

    public void setItemCellListListener(ItemCellListListener listener) {
        this.listener = listener;
    }

    public void setMemberPosition(int memberPosition) {
        this.memberPosition = memberPosition;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    /**
     * Packs beyond maxCount stay in the list, so a higher limit reveals them.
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
        return new RecyclerView.ViewHolder(new RechargeItemVipDarkView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RechargeItemVipDarkView cell = (RechargeItemVipDarkView) holder.itemView;
        // Replaced on every bind so the listener always belongs to the holder now shown.
        cell.setListener(new RechargeItemVipDarkView.ItemListener() {
            @Override
            public void onItemClick(android.view.View view, RechargeMoneyInfo moneyInfo) {
                // The selection follows the holder's current position, not the moneyInfo argument.
                // NO_POSITION, a holder being removed, drops the tap.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Exactly one pack ends up selected. For example, a tap on row 1 of 3 leaves the
                // flags false, true, false.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(i == pos);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDarkCellPay(pos);
                }
            }

            @Override
            public void onItemBind(int pos) {
            }
        });
        // The listener is set before bind, so any callback the cell makes while binding already
        // reaches the new listener. The row's position is passed along with the pack.
        cell.bind(items.get(position), position, 0);
    }

    @Override
    public int getItemCount() {
        // Rows are capped at maxCount. For example, 4 packs with maxCount 6 still show 4 rows.
        return Math.min(items.size(), maxCount);
    }
}
