/*
 * Shows StoreItemInfo entries, one MemberItemView per entry. setData appends to the list or
 * replaces it and then rebinds every row. Each holder casts its view once and passes its entry to
 * bindData on every bind.
 */
package com.cynonor.goodreels.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.ui.setting.view.MemberItemView;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberBookItemAdapter extends RecyclerView.Adapter<MemberBookItemAdapter.MemberBookItemHolder> {

    public List<StoreItemInfo> items;
    public Context context;

    public MemberBookItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setData(List<StoreItemInfo> list,boolean isRefresh) {
        // An empty or null list returns early even when isRefresh is true, so the current items
        // stay in place instead of being cleared.
        if (ListUtils.isEmpty(list)) return;
        if(isRefresh){
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MemberBookItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public MemberBookItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view is built in code from the stored context, and parent and viewType are not
        // used.
        return new MemberBookItemHolder(new MemberItemView(context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MemberBookItemHolder extends RecyclerView.ViewHolder{

        public MemberItemView memberItemView;

        public MemberBookItemHolder(@NonNull View itemView) {
            super(itemView);
            memberItemView = (MemberItemView) itemView;
        }

        public void bind(@NonNull StoreItemInfo storeItemInfo) {
            memberItemView.bindData(storeItemInfo);
        }
    }
}
