/*
 * Keeps the pay ways with the support flags written into each PayTypeVo, and tracks the selection
 * by id rather than by position, so it survives changes to the list. setPayTypes always ends in
 * setSupportPayTypes, so the selection is rechecked after every list update. A tap on a supported
 * pay way moves the selection. Every tap, supported or not, is then forwarded to the page's
 * listener.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.PayTypeVo;
import com.cynonor.goodreels.view.recharge.PayTypeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay-way row of the recharge page. setPayTypes gives the page's pay ways; setSupportPayTypes
 * marks which of them the chosen product supports and moves the selection to the wanted pay way,
 * or to the first supported one when that is not supported.
 */
public class PayWayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PayTypeVo> payTypes = new ArrayList<>();
    private PayTypeItemView.ItemListener listener;
    /**
     * The id of the selected pay way, or null when none is supported. Positions and objects are
     * derived from it through find.
     */
    private String selectedId;
    private int rechargeStyle;

    public PayWayAdapter(Context context) {
        this.context = context;
    }

    public void setOnPayWayClickListener(PayTypeItemView.ItemListener listener) {
        this.listener = listener;
    }

    /** Replaces (clear) or extends the pay ways, marks supportIds as supported and selects selectedId. */
    public void setPayTypes(List<PayTypeVo> list, List<String> supportIds, boolean clear, String selectedId, int rechargeStyle) {
        if (clear) {
            payTypes.clear();
        }
        if (list != null) {
            payTypes.addAll(list);
        }
        // Stored only to be handed to each cell's bind.
        this.rechargeStyle = rechargeStyle;
        setSupportPayTypes(supportIds, selectedId);
    }

    public void setSupportPayTypes(List<String> supportIds, String selectedId) {
        for (PayTypeVo payType : payTypes) {
            // Every pay way is rewritten, so one missing from supportIds becomes unsupported. A
            // null list marks all of them unsupported.
            payType.setSupport(supportIds != null && supportIds.contains(payType.getId()));
        }
        this.selectedId = selectedId;
        PayTypeVo selected = find(selectedId);
        // The fallback follows list order. For example, with pay ways a, b and c where only c is
        // supported, a wanted "b" selects c. If none is supported, selectedId stays null.
        if (selected == null || !selected.isSupport()) {
            this.selectedId = null;
            for (PayTypeVo payType : payTypes) {
                if (payType.isSupport()) {
                    this.selectedId = payType.getId();
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A linear search by id. TextUtils.equals treats two nulls as equal, so a null id matches a
     * pay way whose id is null.
     */
    private PayTypeVo find(String id) {
        for (PayTypeVo payType : payTypes) {
            if (TextUtils.equals(payType.getId(), id)) {
                return payType;
            }
        }
        return null;
    }

    public PayTypeVo getSelectedPayType() {
        return find(selectedId);
    }

    public PayTypeVo getSelectedItem() {
        return getSelectedPayType();
    }

    /**
     * Returns −1 when no pay way matches the selected id.
     */
    public int getSelectedPosition() {
        return payTypes.indexOf(getSelectedPayType());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PayTypeItemView view = new PayTypeItemView(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayTypeItemView view = (PayTypeItemView) holder.itemView;
        // A new listener is set on every bind. An unsupported tap still reaches the page but
        // leaves the selection as it is.
        view.setListener((v, payType, pos) -> {
            if (payType.isSupport()) {
                selectedId = payType.getId();
                notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onItemClick(v, payType, pos);
            }
        });
        // Each cell receives the selected id and the style rather than a selected flag, so any
        // change to selectedId needs every row rebound, which notifyDataSetChanged does.
        view.bind(payTypes.get(position), position, selectedId, rechargeStyle);
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }
}
