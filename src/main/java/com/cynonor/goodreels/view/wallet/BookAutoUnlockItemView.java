/*
 * Holds the last bound Book for the switch's click listener, which writes the new checked state to
 * both the in-memory book and the database. bindBook sets the switch in code, and setChecked does
 * not fire a click listener, so binding a row never writes to the database.
 */
package com.cynonor.goodreels.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ItemAutoUnlockBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

/**
 * A row of the auto-unlock manager: cover, name, author and the book's auto-unlock switch. Turning
 * the switch stores the book's auto-pay setting.
 */
public class BookAutoUnlockItemView extends FrameLayout {

    private final ItemAutoUnlockBinding binding;
    private Book book;

    public BookAutoUnlockItemView(Context context) {
        this(context, null);
    }

    public BookAutoUnlockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default params of full width and content height, used when a parent adds the row without
        // its own params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = ItemAutoUnlockBinding.inflate(LayoutInflater.from(context), this, true);
        binding.switchAutoLock.setOnClickListener(v -> {
            if (book != null) {
                // The click has already toggled the switch, so isChecked is the new value. The
                // book object is updated as well, so rebinding the same instance shows the stored
                // state.
                book.autoPay = binding.switchAutoLock.isChecked();
                DBUtils.getBookInstance().setAutoPay(book.bookId, book.autoPay);
            }
        });
    }

    public void bindBook(Book book) {
        // The book is stored before the null check, so binding null stops the switch from writing,
        // while the old texts stay on screen.
        this.book = book;
        if (book == null) {
            return;
        }
        binding.bookName.setText(book.bookName);
        binding.author.setText(book.pseudonym);
        binding.switchAutoLock.setChecked(book.autoPay);
        ImageLoaderUtils.with(getContext()).displayImage(book.cover, binding.bookImage);
    }
}
