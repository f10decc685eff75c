/*
 * Shows the end-of-book recommendations in a grid and handles two taps per cell. A tap on the cell
 * passes the item and its current adapter position to OnItemClickListener. A tap on the my-list
 * button flips the item's isInLibrary flag in place, updates only the icon, and reports the change
 * to ChapterEndCollectListener as a small Book. Because the flag is stored on the item, a later
 * rebind shows the new state without another setData.
 */
package com.cynonor.goodreels.ui.home.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.databinding.ViewItemChapterEndSixGridBinding;
import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;
import com.cynonor.goodreels.ui.home.player.dialog.ChapterEndCollectListener;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The six books recommended at the end of a book: cover, name, and a my-list button that flips
 * the book's shelf state and tells the collect listener.
 */
public class ChapterEndSixGridAdapter extends RecyclerView.Adapter<ChapterEndSixGridAdapter.VH> {
    private final Context context;
    private final List<ChapterEndRecommendBookItem> items = new ArrayList<>();
    private ChapterEndCollectListener collectListener;
    private OnItemClickListener onItemClickListener;

    public ChapterEndSixGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list; null gives an empty grid.
     */
    public void setData(List<ChapterEndRecommendBookItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCollectListener(ChapterEndCollectListener listener) {
        collectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(ViewItemChapterEndSixGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ChapterEndRecommendBookItem item = items.get(position);
        TextViewUtils.setText(holder.binding.tvBookName, item.getBookName());
        TextViewUtils.setText(holder.binding.tvTagSmall, item.getCornerText());
        ImageLoaderUtils.with(context).displayImage(item.getCover(), holder.binding.ivCover);
        // The icon's selected state mirrors isInLibrary at bind time.
        holder.binding.ivListIcon.setSelected(item.isInLibrary());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the cell is tapped, not when it is bound.
                onItemClickListener.onItemClick(item, holder.getBindingAdapterPosition());
            }
        });
        holder.binding.llMyListBtn.setOnClickListener(v -> {
            // The new state is the opposite of the item's flag (false to true means add); the item
            // is changed first, so a rebind shows the new state even before the listener runs.
            boolean add = !item.isInLibrary();
            item.setInLibrary(add);
            // Updated directly instead of notifying the adapter, so the row is not rebound.
            holder.binding.ivListIcon.setSelected(add);
            if (collectListener != null) {
                // Only id, name and cover are copied into the Book; its other fields keep their
                // defaults.
                Book book = new Book();
                book.bookId = item.getBookId();
                book.bookName = item.getBookName();
                book.cover = item.getCover();
                collectListener.onCollectChanged(book, add);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final ViewItemChapterEndSixGridBinding binding;

        VH(ViewItemChapterEndSixGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ChapterEndRecommendBookItem item, int position);
    }
}
