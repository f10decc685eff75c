/*
 * Shows covers of books being watched in a RecyclerView that behaves as an endless loop. setBooks
 * fills the book list and pads it with empty models up to eight. getItemCount then reports
 * Integer.MAX_VALUE, and binding wraps each position back into the list with a modulo.
 * getStartIndex gives a position near the middle that maps to the first book, so the list can be
 * scrolled either way. Each cover shows one of eight placeholder drawables while its image loads.
 * Taps go to one shared click listener and to the analytics tracker.
 */
package com.cynonor.goodreels.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.model.BookCoverListModel;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MineMemberNewStyleCoverAdapter
 * @Description 正在看的封面
 */
public class MineMemberNewStyleCoverAdapter extends RecyclerView.Adapter<MineMemberNewStyleCoverAdapter.CoverViewHolder> {

    public final List<BookCoverListModel> books = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public boolean isEmpty() {
        return books.isEmpty();
    }

    /**
     * Rounds half of Integer.MAX_VALUE down to a multiple of the book count so the start maps to
     * book 0. With 8 books, 1073741823 - 1073741823 % 8 = 1073741816, and 1073741816 % 8 = 0.
     */
    public int getStartIndex() {
        if (books.isEmpty()) {
            return 0;
        }
        int mid = Integer.MAX_VALUE / 2;
        return mid - mid % books.size();
    }

    /**
     * One listener instance is shared by every row and reads itemClickListener only when tapped,
     * so setting a listener later also applies to rows already bound.
     */
    private final View.OnClickListener onItemClick = v -> {
        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    @Override
    public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
        // Wraps the huge virtual position onto the real list: position 1073741819 with 8 books
        // gives index 3. The list is never empty here, because getItemCount returns 0 when it is.
        int index = position % books.size();
        BookCoverListModel book = books.get(index);
        holder.itemView.setOnClickListener(onItemClick);
        holder.coverView.setOnClickListener(onItemClick);
        ImageLoaderUtils.with(holder.itemView)
                .loadImageWithPlaceholder(book.getCover(), holder.coverView, getPlaceholderResId(index));
    }

    /**
     * Cycles through eight placeholders by index modulo 8, so with 10 books index 9 reuses the
     * second placeholder. The trailing return is reached only for a negative argument, where
     * Java's remainder is negative.
     */
    public final int getPlaceholderResId(int position) {
        int index = position % 8;
        if (index == 0) {
            return R.drawable.ic_watching_book_one;
        } else if (index == 1) {
            return R.drawable.ic_watching_book_two;
        } else if (index == 2) {
            return R.drawable.ic_watching_book_three;
        } else if (index == 3) {
            return R.drawable.ic_watching_book_for;
        } else if (index == 4) {
            return R.drawable.ic_watching_book_five;
        } else if (index == 5) {
            return R.drawable.ic_watching_book_six;
        } else if (index == 6) {
            return R.drawable.ic_watching_book_seven;
        } else if (index == 7) {
            return R.drawable.ic_watching_book_eight;
        }
        return R.drawable.ic_watching_book_for;
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_member_new_style_cover, parent, false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int margin = parent.getResources().getDimensionPixelSize(R.dimen.gn_dp_8);
        // An Arabic app language or a right-to-left parent moves the 8dp side margin from the left
        // to the right, mirroring the spacing between covers. Top and bottom margins are always
        // 8dp.
        boolean useRtlMargin = "ar".equals(LanguageUtils.getCurrentLanguage())
                || ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
        layoutParams.leftMargin = useRtlMargin ? 0 : margin;
        layoutParams.rightMargin = useRtlMargin ? margin : 0;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        itemView.setLayoutParams(layoutParams);
        return new CoverViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return books.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Null entries become empty models so the positions stay in line. Padding to at least eight
     * fills the loop even with few or no books, so after any call the adapter is never empty.
     */
    public void setBooks(List<BookCoverListModel> models) {
        books.clear();
        if (models != null) {
            for (BookCoverListModel model : models) {
                books.add(model == null ? new BookCoverListModel() : model);
            }
        }
        while (books.size() < 8) {
            books.add(new BookCoverListModel());
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public static class CoverViewHolder extends RecyclerView.ViewHolder {

        public final ImageView coverView;

        public CoverViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.bookLeft);
        }
    }
}
