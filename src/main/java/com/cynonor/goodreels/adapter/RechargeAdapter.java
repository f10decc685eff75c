/*
 * Lists coin packs whose selection lives in each RechargeMoneyInfo's select flag, so it survives
 * rebinds and can be kept across setItems calls. One view type, set through setRechargeViewType,
 * applies to every row. That setter does not notify, so rows change cell only when they are next
 * created. A tap leaves the tapped pack as the only selected one, refreshes all rows and reports
 * the pack. Every bind also reports show and exposure for the row's position.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.PayTypeVo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem1;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin packs of the recharge page. The page's recharge style picks the cell: 6 the two-column
 * grid cell, 1 the list cell, any other the grid cell. A tap selects the pack (only one at a time)
 * and reports it; every bound pack is reported as shown.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemCellListListener {
        void onItemShow(int position);

        void onItemClick(RechargeMoneyInfo rechargeMoneyInfo);

        void onRefresh();

        void onItemExposure(int position);

        void onDefaultSelected(RechargeMoneyInfo rechargeMoneyInfo);
    }

    private static final int STYLE_LIST = 1;
    private static final int STYLE_GRID_2 = 6;

    private final Context context;
    private final List<RechargeMoneyInfo> items = new ArrayList<>();
    private ItemCellListListener listener;
    /**
     * Returned for every position, so all rows share one cell kind. It is 0 until set, which gives
     * the default grid cell.
     */
    private int rechargeViewType;
    private PayTypeVo payType;
    private int memberPosition;
    private String webPayType;

    public RechargeAdapter(Context context) {
        this.context = context;
    }

    public void setItemCellListListener(ItemCellListListener listener) {
        this.listener = listener;
    }

    public void setRechargeViewType(int rechargeViewType) {
        this.rechargeViewType = rechargeViewType;
    }

    /** Replaces (clear) or extends the packs shown for the given pay type. */
    public void setItems(List<RechargeMoneyInfo> list, PayTypeVo payType, boolean clear, boolean keepSelection) {
        // With keepSelection false, every pack, old and new, is cleared. With it true, packs
        // already flagged select keep the flag.
        if (clear) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        if (!keepSelection) {
            for (RechargeMoneyInfo item : items) {
                item.setSelect(false);
            }
        }
        this.payType = payType;
        notifyDataSetChanged();
        // The pack left selected (kept from before) is reported as the default choice.
        for (RechargeMoneyInfo item : items) {
            // Only the first selected pack is reported, and only if a listener is already set.
            // Nothing is reported when no pack is selected.
            if (item.isSelect() && listener != null) {
                listener.onDefaultSelected(item);
                break;
            }
        }
    }

    /**
     * Only refreshes the rows; selection flags are left as they are.
     */
    public void updatePayType(PayTypeVo payType) {
        this.payType = payType;
        notifyDataSetChanged();
    }

    public void selectPayType(PayTypeVo payType) {
        updatePayType(payType);
    }

    /** Where the member cards sit on the page (top or bottom). */
    public void setMemberPosition(int memberPosition) {
        this.memberPosition = memberPosition;
    }

    public void setWebPayType(String webPayType) {
        this.webPayType = webPayType;
        notifyDataSetChanged();
    }

    /**
     * Clears every flag without calling the listener, so the page is not told that the selection
     * is gone.
     */
    public void clearSelection() {
        for (RechargeMoneyInfo item : items) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rechargeViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell;
        if (viewType == STYLE_GRID_2) {
            cell = new NewRechargeGridLayoutItem2(context);
        } else if (viewType == STYLE_LIST) {
            cell = new NewRechargeGridLayoutItem1(context);
        } else {
            cell = new NewRechargeGridLayoutItem(context);
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RechargeMoneyInfo money = items.get(position);
        View cell = holder.itemView;
        // The cell's class, fixed when the holder was created, picks the bind, so it matches the
        // view type that made the cell.
        if (cell instanceof NewRechargeGridLayoutItem2) {
            ((NewRechargeGridLayoutItem2) cell).bind(money);
        } else if (cell instanceof NewRechargeGridLayoutItem1) {
            ((NewRechargeGridLayoutItem1) cell).bind(money);
        } else {
            ((NewRechargeGridLayoutItem) cell).bind(money);
        }
        cell.setOnClickListener(v -> {
            // The position is read at tap time because the row may have moved since bind. A holder
            // being removed gives NO_POSITION, and the tap is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Exactly one pack ends up selected. For example, tapping row 2 of 4 leaves the flags
            // false, false, true, false.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(i == pos);
            }
            // A full refresh is needed because any row may lose its selected look.
            notifyDataSetChanged();
            if (listener != null) {
                // Reported after the refresh, with the pack taken from the current list.
                listener.onItemClick(items.get(pos));
            }
        });
        // Fired on every bind, including the rebinds after each tap's full refresh, so the same
        // position can be reported many times.
        if (listener != null) {
            listener.onItemShow(position);
            listener.onItemExposure(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
