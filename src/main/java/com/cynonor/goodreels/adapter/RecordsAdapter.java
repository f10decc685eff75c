/*
 * Shows a wallet history list built from RecordInfo rows. The page type is fixed at construction
 * and picks the one binding class that every row is inflated with. That binding is stored on the
 * row container's tag, so onBindViewHolder can recover it without a custom holder. addItems is the
 * only way the rows change, and each call redraws the whole list.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.databinding.ItemRecordBonusBinding;
import com.cynonor.goodreels.databinding.ItemRecordCoinsBinding;
import com.cynonor.goodreels.model.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet history rows: page type 1 (top-ups) uses item_record_coins, the others item_record_bonus.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int pageType;
    /**
     * Owned by the adapter. addItems copies the elements of a caller's list in and never keeps the
     * list itself.
     */
    private final List<RecordInfo> records = new ArrayList<>();

    public RecordsAdapter(Context context, int pageType) {
        this.context = context;
        this.pageType = pageType;
    }

    // A refresh replaces the rows; otherwise the page is appended.
    public void addItems(List<RecordInfo> list, boolean refresh) {
        if (refresh) {
            records.clear();
        }
        // A null page counts as empty. With refresh true it still clears first, so addItems(null,
        // true) leaves no rows.
        if (list != null) {
            records.addAll(list);
        }
        // Redraws every row, which covers both the replaced case and the appended case without
        // tracking the old size.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layouts are <merge> layouts, so they are inflated into a row container.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        // All holders get the same binding class because pageType never changes, so
        // getItemViewType is not overridden. With pageType 1 every row is a coins row; with 0, 2
        // or any other value every row is a bonus row. Passing attach true puts the merged
        // children straight into row.
        ViewDataBinding b = pageType == 1 ? ItemRecordCoinsBinding.inflate(inflater, row, true)
                : ItemRecordBonusBinding.inflate(inflater, row, true);
        // The tag is how onBindViewHolder finds the row's views again without another lookup.
        row.setTag(b);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordInfo r = records.get(position);
        Object tag = holder.itemView.getTag();
        // Rows are told apart by the binding class on the tag, and that class always matches
        // pageType.
        if (tag instanceof ItemRecordCoinsBinding) {
            ItemRecordCoinsBinding b = (ItemRecordCoinsBinding) tag;
            b.recordMoney.setText(r.getMoney());
            // Coins and bonus get a leading plus, e.g. coins 100 shows "+100".
            b.recordCoins.setText("+" + r.getCoins());
            b.recordBonus.setText("+" + r.getBonus());
            b.recordTime.setText(r.getCtime());
            b.tvDesc2.setText(r.getDesc());
        } else {
            ItemRecordBonusBinding b = (ItemRecordBonusBinding) tag;
            // On bonus pages the recordCoins view holds the bonus amount, not the coins.
            b.recordCoins.setText("+" + r.getBonus());
            b.recordDes.setText(r.getDesc());
            b.recordTime.setText(r.getCtime());
            b.recordExpierd.setText(r.getExpireTime());
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
