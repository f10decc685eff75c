/*
 * Shows a list of membership entries in a RecyclerView, rendering every row with one of two custom
 * item views chosen by the layout type given at construction. Callers push data through addItems,
 * which either replaces or appends and then redraws the whole list. Binding hands each model to
 * its row view. Rows of the "item_mine" kind also forward taps to the registered listener and
 * report them to the analytics tracker, while page-style rows get no click handling here.
 */
package com.cynonor.goodreels.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.view.mine.MineMemberItemView;
import com.cynonor.goodreels.view.mine.MineMemberPageItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MemberMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final Context context;
    public onItemClickListener itemClickListener;
    public final List<BasicMemberListModel> items;
    /**
     * Size of the list just before the latest addItems append, or zero after a refresh. Every
     * "item_mine" row is bound with this same value: after appending 3 items to 5, it is 5 for all
     * 8 rows.
     */
    public int startPosition = 0;
    public String layoutType = "";

    public MemberMineAdapter(Context context, String layoutType) {
        this.context = context;
        this.items = new ArrayList<>();
        this.layoutType = layoutType;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<BasicMemberListModel> newItems, boolean isRefresh) {
        if (isRefresh) {
            this.items.clear();
        }
        startPosition = items.size();
        this.items.addAll(newItems);
        notifyDataSetChanged(); // 刷新视图
    }

    public interface onItemClickListener {
        void onItemClick();
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(items.get(position));
        } else if (holder instanceof ViewHolderPage) {
            ViewHolderPage viewHolderPage = (ViewHolderPage) holder;
            viewHolderPage.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TextUtils.equals(layoutType, "item_mine")) {
            return new ViewHolder(new MineMemberItemView(this.context));
        } else if (TextUtils.equals(layoutType, "item_member_page")) {
            return new ViewHolderPage(new MineMemberPageItemView(this.context));
        }
        return new ViewHolder(new MineMemberItemView(this.context));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MineMemberItemView memberView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.memberView = (MineMemberItemView) itemView;
        }

        public void bind(BasicMemberListModel item) {
            memberView.setData(item, startPosition);
            // The listener is set again on each bind, and it reads itemClickListener only when
            // tapped, so a recycled view uses the current listener. A tap is still tracked when no
            // listener is registered.
            memberView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public class ViewHolderPage extends RecyclerView.ViewHolder {
        public final MineMemberPageItemView pageItemView;

        public ViewHolderPage(View itemView) {
            super(itemView);
            this.pageItemView = (MineMemberPageItemView) itemView;
        }

        public void bind(BasicMemberListModel item) {
            pageItemView.setViewData(item);
        }
    }
}
