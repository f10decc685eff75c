/*
 * Holds a list of membership benefit models and shows each in its own benefit view, drawing a
 * divider on every row except the last. setItems replaces the whole list and redraws it.
 */
package com.cynonor.goodreels.adapter.mine;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.view.mine.MineMemberNewStyleBenefitView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MineMemberNewStyleBenefitAdapter
 * @Description 权益
 */
public class MineMemberNewStyleBenefitAdapter extends RecyclerView.Adapter<MineMemberNewStyleBenefitAdapter.BenefitViewHolder> {

    public final List<BasicMemberListModel> items = new ArrayList<>();

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitViewHolder holder, int position) {
        // showDivider is true for every position but the final one; with 4 items, positions 0 to 2
        // get a divider and position 3 does not.
        holder.bind(items.get(position), position < items.size() - 1);
    }

    @NonNull
    @Override
    public BenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BenefitViewHolder(new MineMemberNewStyleBenefitView(parent.getContext()));
    }

    /**
     * A null list just empties the adapter, and null entries are dropped. Every stored model is
     * therefore non-null, and isEmpty counts only real items.
     */
    public void setItems(List<BasicMemberListModel> models) {
        items.clear();
        if (models != null) {
            for (BasicMemberListModel model : models) {
                if (model != null) {
                    items.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BenefitViewHolder extends RecyclerView.ViewHolder {

        public final MineMemberNewStyleBenefitView benefitView;

        public BenefitViewHolder(@NonNull MineMemberNewStyleBenefitView itemView) {
            super(itemView);
            benefitView = itemView;
        }

        public void bind(BasicMemberListModel model, boolean showDivider) {
            benefitView.setData(model, showDivider);
        }
    }
}
