/*
 * Builds a RecyclerView in code inside the shared screen layout and fills it from the expense
 * endpoint one page at a time. The first page is requested in initData, and each later one when a
 * scroll leaves the list unable to move further down. The scroll listener and the request callback
 * share page, hasMore and loading. loading keeps a second request from starting while one is out,
 * and hasMore stops requests after the last page. Rows are appended to records, which the adapter
 * reads directly.
 */
package com.cynonor.goodreels.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ItemRecordExpenseBinding;
import com.cynonor.goodreels.model.ExpenseModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.viewmodels.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

/** The coins and bonus spent, one row per unlock, loaded page by page as the list reaches its end. */
public class ExpenseRecordActivity extends BaseActivity<ViewDataBinding, WalletViewModel> {
    private final List<ExpenseModel.Record> records = new ArrayList<>();
    private RecyclerView list;
    /**
     * The number of pages already received; each request asks for page + 1, so the first one asks
     * for page 1.
     */
    private int page = 0;
    private boolean hasMore = true;
    private boolean loading;

    public static void lunch(Context context) {
        context.startActivity(new Intent(context, ExpenseRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public WalletViewModel createViewModel() {
        return getActivityViewModel(WalletViewModel.class);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.str_expense_record);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ExpenseAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is fully shown; this can fire
                // repeatedly at the bottom, and the guards in loadNext turn the repeats into
                // no-ops.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNext();
                }
            }
        });
        ((LinearLayout) findViewById(R.id.screen_content)).addView(list,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {
        loadNext();
    }

    private void loadNext() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        RequestApiLib.getInstance().getExpenseList(page + 1, new BaseObserver<ExpenseModel>() {
            @Override
            protected void onNetSuccess(ExpenseModel data) {
                loading = false;
                // page advances even when the reply is empty, and that reply then ends paging by
                // clearing hasMore.
                page++;
                if (data == null || data.records == null || data.records.isEmpty()) {
                    hasMore = false;
                    return;
                }
                // Example: with data.pages 3, after the second reply page is 2 and hasMore stays
                // true; after the third reply it becomes false.
                hasMore = page < data.pages;
                records.addAll(data.records);
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void onNetError(int code, String msg) {
                // Only loading is cleared, so page and hasMore are unchanged and the next scroll
                // to the end asks for the same page again.
                loading = false;
            }
        });
    }

    private class ExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRecordExpenseBinding b = ItemRecordExpenseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(b.getRoot()) {
            };
            // The binding rides on the row's tag, so onBindViewHolder can reach it through a plain
            // ViewHolder.
            b.getRoot().setTag(b);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemRecordExpenseBinding b = (ItemRecordExpenseBinding) holder.itemView.getTag();
            ExpenseModel.Record r = records.get(position);
            TextViewUtils.setText(b.bookName, r.bookName);
            TextViewUtils.setText(b.time, r.time);
            TextViewUtils.setText(b.tvCoinsCount, String.valueOf(r.coins));
            TextViewUtils.setText(b.tvBonusCount, String.valueOf(r.bonus));
            ImageLoaderUtils.with(ExpenseRecordActivity.this).displayImage(r.cover, b.bookCover);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
