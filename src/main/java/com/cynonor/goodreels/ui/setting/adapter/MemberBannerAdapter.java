/*
 * Shows MemberUserInfo entries, one MemberBannerView per entry. setData appends to the list or
 * replaces it and then rebinds every row. Each holder casts its view once and hands its entry to
 * bindData on every bind.
 */
package com.cynonor.goodreels.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.MemberUserInfo;
import com.cynonor.goodreels.ui.setting.view.MemberBannerView;

import java.util.ArrayList;
import java.util.List;

public class MemberBannerAdapter extends RecyclerView.Adapter<MemberBannerAdapter.MemberBannerHolder> {

    public List<MemberUserInfo> banners;
    public Context context;

    public MemberBannerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    public void setData(List<MemberUserInfo> list,boolean isRefresh) {
        // A null or empty list is ignored even when isRefresh is true, so the old banners stay in
        // place instead of being cleared.
        if (list == null || list.size() == 0) return;
        if(isRefresh){
            banners.clear();
        }
        banners.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MemberBannerHolder holder, int position) {
        holder.bind(banners.get(position));
    }

    @NonNull
    @Override
    public MemberBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are built in code from the stored context rather than inflated from parent.
        return new MemberBannerHolder(new MemberBannerView(context));
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class MemberBannerHolder extends RecyclerView.ViewHolder{

        public MemberBannerView bannerView;

        public MemberBannerHolder(@NonNull View itemView) {
            super(itemView);
            bannerView = (MemberBannerView) itemView;
        }

        public void bind(@NonNull MemberUserInfo banner) {
            bannerView.bindData(banner);
        }

    }
}
