/*
 * Holds the state that recommendation adapters share while subclasses supply the views: the book
 * list, the selected index and the click listener. setData either replaces or appends, and
 * setSelectedPosition rebinds only the old and new rows so that a subclass's bind can mark the
 * selected one. style is stored for subclasses and not read here.
 */
package com.cynonor.goodreels.ui.home.player.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the book recommendations shown when leaving or finishing a book: the books, the one
 * selected (the carousel's centre) and the tap listener. The style says how a page lays them out.
 */
public abstract class BackRecomemdAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int PORTRAIT_STYLE = 0;
    public static final int LANDSCAPE_STYLE = 1;

    protected final int style;
    protected final List<ChapterEndRecommendBookItem> books = new ArrayList<>();
    /**
     * Starts at 0, so the first book counts as selected before any call.
     */
    protected int selectedPosition;
    protected OnBookClickListener onBookClickListener;

    protected BackRecomemdAdapter(int style) {
        this.style = style;
    }

    public void setData(List<ChapterEndRecommendBookItem> list, boolean refresh) {
        // With refresh false the new list is appended, so 6 books plus 4 gives 10; with true it
        // replaces them.
        if (refresh) {
            books.clear();
        }
        if (list != null) {
            books.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound, so the old one loses the selected look and the new one gains it;
        // the same position given twice just rebinds that row twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public void setOnBookClickListener(OnBookClickListener listener) {
        onBookClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public interface OnBookClickListener {
        void onBookClick(ChapterEndRecommendBookItem book);
    }
}
