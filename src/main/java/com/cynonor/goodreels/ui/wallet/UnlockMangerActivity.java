/*
 * Lists the books that findLocalReadAllBooks returns, each drawn by a BookAutoUnlockItemView that
 * binds its own book. The query runs in initData on a background thread, and its result is handed
 * to the main thread. There the shared books list is replaced and the adapter refreshed. The
 * status view then shows either the empty message or the list.
 */
package com.cynonor.goodreels.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.BR;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityUnlockMangerBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.view.wallet.BookAutoUnlockItemView;
import com.cynonor.goodreels.viewmodels.UnlockMangerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-unlock settings: every watched book with its auto-unlock switch (the row writes the switch
 * to the book itself).
 */
public class UnlockMangerActivity extends BaseActivity<ActivityUnlockMangerBinding, UnlockMangerViewModel> {
    /**
     * Read by the adapter and written only inside the main-thread block of initData, so both sides
     * work on the same thread.
     */
    private final List<Book> books = new ArrayList<>();

    public static void lunch(Context context) {
        context.startActivity(new Intent(context, UnlockMangerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_manger;
    }

    @Override
    public int getVariableId() {
        return BR.mangerViewModel;
    }

    @Override
    public UnlockMangerViewModel createViewModel() {
        return getActivityViewModel(UnlockMangerViewModel.class);
    }

    @Override
    public void initView() {
        binding.titleCommonView.getCenterTv().setText(R.string.str_unlock_manager);
        binding.titleCommonView.getLeftView().setOnClickListener(v -> finish());
        binding.recyclerView.setLinearLayout();
        // Pull-to-refresh is off; the only load is the one in initData.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new BookAutoUnlockItemView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((BookAutoUnlockItemView) holder.itemView).bindBook(books.get(position));
            }

            @Override
            public int getItemCount() {
                return books.size();
            }
        });
    }

    @Override
    public void initData() {
        GnSchedulers.child(() -> {
            List<Book> watched = DBUtils.getBookInstance().findLocalReadAllBooks();
            // Adapter data and views may only be changed on the main thread, so the query result
            // is posted there before use.
            GnSchedulers.main(() -> {
                // Cleared before adding, so a repeated initData replaces the rows instead of
                // appending; a null result leaves the list empty and leads to the empty state.
                books.clear();
                if (watched != null) {
                    books.addAll(watched);
                }
                binding.recyclerView.getRecyclerView().getAdapter().notifyDataSetChanged();
                if (books.isEmpty()) {
                    binding.statusView.showEmpty(getString(R.string.str_no_book), "");
                } else {
                    binding.statusView.showSuccess();
                }
            });
        });
    }
}
