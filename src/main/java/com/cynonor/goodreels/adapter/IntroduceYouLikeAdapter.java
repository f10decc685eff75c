/*
 * Keeps one StoreItemInfo list in which each item's view type picks the row: 3 gives the header
 * view, 5 gives a text title, and anything else gives a book cell. addIntroduceItem inserts single
 * items such as the header. setLikeBooks rebuilds everything after a header found at index 0 and
 * stores the majors and labels, which only the header bind uses. Collect taps from book cells go
 * to the listener. updateCollectStatus writes the new state back into matching book items so that
 * later binds show it.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.listener.IntroduceBookCollectListener;
import com.cynonor.goodreels.model.IntroduceCollectInfo;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.RelationMajorModel;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.widget.BookIntroduceItemStyleView;
import com.cynonor.goodreels.widget.IntroduceTopStyleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-style introduce page: the book's header (view type 3, IntroduceTopStyleView), then the
 * "more like this" title (type 5) and the liked books (type 4, BookIntroduceItemStyleView, whose
 * collect taps go to the collect listener).
 */
public class IntroduceYouLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 3;
    private static final int TYPE_BOOK = 4;
    private static final int TYPE_TITLE = 5;

    private final Context context;
    private final List<StoreItemInfo> items = new ArrayList<>();
    /**
     * Passed only to the header's bind. It is never null after setLikeBooks, which replaces a null
     * argument with an empty list.
     */
    private List<RelationMajorModel> relationMajors = new ArrayList<>();
    private List<LabelInfos> labels = new ArrayList<>();
    private IntroduceBookCollectListener collectListener;

    public IntroduceYouLikeAdapter(Context context) {
        this.context = context;
    }

    public void setOnCollectListener(IntroduceBookCollectListener listener) {
        this.collectListener = listener;
    }

    /**
     * A null item is ignored. The whole list is refreshed, not just the new row.
     */
    public void addIntroduceItem(boolean atTop, StoreItemInfo item) {
        if (item == null) {
            return;
        }
        if (atTop) {
            items.add(0, item);
        } else {
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /** Replaces everything after the header with books (title first) and gives the header its majors and labels. */
    public void setLikeBooks(List<StoreItemInfo> books, List<RelationMajorModel> relationMajors, List<LabelInfos> labels) {
        // Only an item at index 0 with type 3 is kept. A header at any other index is dropped by
        // the clear.
        StoreItemInfo header = !items.isEmpty() && items.get(0).getViewType() == TYPE_HEADER ? items.get(0) : null;
        items.clear();
        if (header != null) {
            items.add(header);
        }
        // No title item is created here, so a title row appears only if books contains an item of
        // type 5. Null entries are skipped, so later lookups never dereference a null item.
        if (books != null) {
            for (StoreItemInfo book : books) {
                if (book != null) {
                    items.add(book);
                }
            }
        }
        // The caller's lists are kept by reference, not copied, so changes the caller makes later
        // show at the next header bind.
        this.relationMajors = relationMajors == null ? new ArrayList<>() : relationMajors;
        this.labels = labels == null ? new ArrayList<>() : labels;
        notifyDataSetChanged();
    }

    /** Shows the collect state of the book the info is about. */
    public void updateCollectStatus(IntroduceCollectInfo info, boolean collected) {
        if (info == null) {
            return;
        }
        // Every matching book row is updated, so a book listed twice changes in both places. Rows
        // of other types are never touched, even if their id matches.
        for (int i = 0; i < items.size(); i++) {
            StoreItemInfo item = items.get(i);
            if (item.getViewType() == TYPE_BOOK && TextUtils.equals(item.getBookId(), info.getBookId())) {
                // The state is written into the item itself, so it survives recycling and later
                // rebinds.
                item.setInLibrary(collected);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 3 or 5 falls through to the book cell, so an unexpected type still
        // gets a BookIntroduceItemStyleView.
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(new IntroduceTopStyleView(context)) {
            };
        }
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(context);
            // 15 dp padding, halved at the bottom: at density 2 that is 30 px on three sides and
            // 15 px below.
            int pad = Math.round(15 * Resources.getSystem().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad / 2);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(0xFFFFFFFF);
            title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(title) {
            };
        }
        BookIntroduceItemStyleView book = new BookIntroduceItemStyleView(context);
        // Set once per cell at creation. It reads collectListener at tap time, so a listener
        // registered after the cells were made is still reached.
        book.setIntroduceBookCollectListener((info, collect, position, addShelfInfo) -> {
            if (collectListener != null) {
                collectListener.onCollectChanged(info, collect, position, addShelfInfo);
            }
        });
        return new RecyclerView.ViewHolder(book) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreItemInfo item = items.get(position);
        // The view's class picks the bind. A title row is the only plain TextView.
        if (holder.itemView instanceof IntroduceTopStyleView) {
            ((IntroduceTopStyleView) holder.itemView).bind(item, relationMajors, labels, position);
        } else if (holder.itemView instanceof BookIntroduceItemStyleView) {
            ((BookIntroduceItemStyleView) holder.itemView).bindData(item, position);
        } else {
            ((TextView) holder.itemView).setText(item.getIntroduceTitle());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
