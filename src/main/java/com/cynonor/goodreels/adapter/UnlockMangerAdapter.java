/*
 * Shows books in a RecyclerView, each as an auto-unlock item view; setBooks either appends the
 * given books or replaces the list, and then redraws all rows.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.view.wallet.BookAutoUnlockItemView;

import java.util.ArrayList;
import java.util.List;

public class UnlockMangerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Book> books;

    public Context context;

    public UnlockMangerAdapter(Context context) {
        this.context=context;
        books=new ArrayList<>();
    }
    /**
     * With isClear false the books are appended, so passing the same books twice shows them twice.
     */
    public void setBooks(List<Book> books,boolean isClear) {
        if (isClear){
            this.books.clear();
        }

        this.books.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Returning the position as the view type gives each row its own type, so a holder is never
     * reused for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MangerViewHolder) holder).bind(books.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MangerViewHolder(new BookAutoUnlockItemView(context));
    }

    public static class MangerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Hides the holder's inherited itemView field with the same view cast to its item type.
         */
        public BookAutoUnlockItemView itemView;
        public MangerViewHolder(View view) {
            super(view);
            this.itemView = ((BookAutoUnlockItemView) view);
        }

        public void bind(Book book) {
            itemView.bindBook(book);
        }

    }

}
