/*
 * Inflates its card layout into itself and wires two taps to one optional listener. bind fills the
 * title, text and cover from a Book and keeps a RecordsBean that carries only that book's id; a
 * tap on the card hands over that bean.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.WidgetEndPlayBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

/**
 * The player page's end-of-play card: the drama recommended after the last episode. Tapping it
 * hands the drama to the listener; the close button dismisses the card.
 */
public class EndPlayWidget extends FrameLayout {

    private final WidgetEndPlayBinding binding;
    private EndPlayWidgetListener listener;
    private RecordsBean record;

    public EndPlayWidget(Context context) {
        this(context, null);
    }

    public EndPlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetEndPlayBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivClose.setOnClickListener(v -> {
            // Both taps are dropped while no listener is set.
            if (listener != null) {
                listener.onDismiss();
            }
        });
        binding.root.setOnClickListener(v -> {
            if (listener != null) {
                // Before the first bind, record is still null, and that null is what the listener
                // receives.
                listener.onRecordSelected(record);
            }
        });
    }

    public void setListener(EndPlayWidgetListener listener) {
        this.listener = listener;
    }

    public void bind(Book book) {
        // A fresh record per bind, so a tap always names the last bound book. Fields other than
        // bookId stay at their defaults.
        record = new RecordsBean();
        record.bookId = book.bookId;
        binding.tvPlayingSoon.setText(R.string.str_recommended);
        binding.tvTitle.setText(book.bookName);
        binding.tvContent.setText(book.introduction);
        ImageLoaderUtils.with(this).displayImage(book.cover, binding.ivCover);
    }
}
