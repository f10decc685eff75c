/*
 * Backs the grid of saved books and its edit mode: setBooks fills the list, setMode switches
 * between browsing and checking, and each tap is routed by the mode at the time of the tap. Checks
 * are kept as book ids in a set, so they survive rebinding and list replacement, and
 * getCheckedBooks turns them back into Book objects in list order. The host hears about check
 * changes and reminder requests through OnCheckedChangeListener, and calls logVisibleItems to log
 * each book's exposure once.
 */
package com.cynonor.goodreels.ui.home.newshelf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ItemLikeListBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of the books on my list. Mode 2 is edit mode: a tap toggles the book's check; otherwise a
 * tap opens the player, or on a coming-soon book toggles its reminder. loggedItems holds the books whose exposure was logged.
 */
public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.Holder> {
    private final BaseActivity activity;
    private final List<Book> books = new ArrayList<>();
    /**
     * Book ids checked in edit mode; two books with the same id share one check.
     */
    private final Set<String> checked = new HashSet<>();
    /**
     * Ids already logged by logVisibleItems. This class never clears it; it is public, so a caller
     * can reset it to log books again.
     */
    public final Set<String> loggedItems = new HashSet<>();
    /**
     * Starts at 0; only the value 2 shows the check boxes and makes taps toggle.
     */
    private int mode;
    private OnCheckedChangeListener listener;

    public MyListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list but keeps the checks; getCheckedBooks only returns ids that are
     * still in the list.
     */
    public void setBooks(List<Book> list) {
        books.clear();
        if (list != null) {
            books.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Any mode change drops every check and rebinds all rows so the check boxes appear or hide;
     * the listener is not told.
     */
    public void setMode(int mode) {
        this.mode = mode;
        checked.clear();
        notifyDataSetChanged();
    }

    /** Leaves edit mode and drops the checks. */
    public void cancelEdit() {
        setMode(0);
    }

    /**
     * Same reset as setMode without changing the mode, and also without telling the listener.
     */
    public void clearChecked() {
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * With true every current book id is checked, with false none; the whole grid is rebound and
     * then the listener is told once. On an empty list both leave nothing checked.
     */
    public void selectAll(boolean all) {
        checked.clear();
        if (all) {
            for (Book book : books) {
                checked.add(book.bookId);
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheckedChanged();
        }
    }

    public List<Book> getCheckedBooks() {
        List<Book> list = new ArrayList<>();
        // Walks books rather than the set, so the result follows display order and skips checked
        // ids that are no longer listed.
        for (Book book : books) {
            if (checked.contains(book.bookId)) {
                list.add(book);
            }
        }
        return list;
    }

    public int getCheckableCount() {
        return books.size();
    }

    /** Logs the exposure of each fully laid-out book once. */
    public void logVisibleItems(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
        // Both return -1 when no item is fully visible; the clamp on first and the i <= last test
        // then make the loop run zero times. With first 3, last 8 and 6 books, i runs 3 to 5.
        int first = lm.findFirstCompletelyVisibleItemPosition();
        int last = lm.findLastCompletelyVisibleItemPosition();
        for (int i = Math.max(first, 0); i <= last && i < books.size(); i++) {
            Book book = books.get(i);
            // Set.add returns false for an id already logged, which keeps each book to one
            // exposure event; the position i goes into the log as the book's position.
            if (loggedItems.add(book.bookId)) {
                GnLog.getInstance().logExposureShort("wdsj", "1", "sj", "MyList", "0", "", "", "",
                        book.bookId, book.bookName, String.valueOf(i), "BOOK", "", "", book.bookId, "");
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLikeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Book book = books.get(position);
        holder.binding.tvBookName.setText(book.bookName);
        holder.binding.tvPlayCount.setText(book.viewCountDisplay);
        ImageLoaderUtils.with(activity).displayImage(book.getCover(), holder.binding.bookViewCover);
        holder.binding.bookSelectLayout.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        holder.binding.imgSelect.setImageResource(checked.contains(book.bookId)
                ? R.drawable.ic_new_view_selected : R.drawable.ic_shelf_book_un_select);
        // The listener reads mode at tap time, while book is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mode == 2) {
                // Toggle: remove unchecks an id that was checked, otherwise the id is added.
                if (!checked.remove(book.bookId)) {
                    checked.add(book.bookId);
                }
                // Only this row is rebound, at its current adapter position rather than the bound
                // one.
                notifyItemChanged(holder.getBindingAdapterPosition());
                if (listener != null) {
                    listener.onCheckedChanged();
                }
            } else if (book.getIsComeSoonBook()) {
                if (listener != null) {
                    listener.onFollowChanged(book.bookId, !book.getHasRemind());
                }
            } else {
                JumpPageUtils.launchVideoPlayerActivity(activity, book.bookId, "", false, "sj");
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLikeListBinding binding;

        Holder(ItemLikeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged();

        void onFollowChanged(String bookId, boolean isAdd);
    }
}
