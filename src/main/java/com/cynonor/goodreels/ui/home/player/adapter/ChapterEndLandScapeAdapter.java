/*
 * Binds each recommended cover into a landscape item and marks the row at selectedPosition as
 * selected. A tap is a two-step choice: the first tap on a cover moves the selection there through
 * setSelectedPosition, and a second tap on the now-selected cover hands its book to the click
 * listener.
 */
package com.cynonor.goodreels.ui.home.player.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.databinding.ViewChapterEndLandscapeItemBinding;
import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

/**
 * The carousel of recommended books at the end of a landscape book: covers, the selected one
 * raised; a tap on the selected cover opens it, a tap on another selects it.
 */
public class ChapterEndLandScapeAdapter extends BackRecomemdAdapter<ChapterEndLandScapeAdapter.VH> {
    private final Activity activity;

    public ChapterEndLandScapeAdapter(Activity activity, int style) {
        super(style);
        this.activity = activity;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(ViewChapterEndLandscapeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ChapterEndRecommendBookItem book = books.get(position);
        ImageLoaderUtils.with(activity).displayImage(book.getCover(), holder.binding.bookImage);
        // The selected state comes from the base's selectedPosition, which setSelectedPosition
        // refreshes by rebinding.
        holder.binding.itemLandscapeLayout.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time. With row 2 selected, a tap on row 4 rebinds rows 2 and 4 and
            // selects 4; a second tap on 4 calls onBookClick.
            int pos = holder.getBindingAdapterPosition();
            if (pos != selectedPosition) {
                setSelectedPosition(pos);
            } else if (onBookClickListener != null) {
                // book is the item captured when this row was bound.
                onBookClickListener.onBookClick(book);
            }
        });
    }

    public static class VH extends RecyclerView.ViewHolder {
        final ViewChapterEndLandscapeItemBinding binding;

        VH(ViewChapterEndLandscapeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
