/*
 * Copies the chapter ids once at construction, and that copy never changes, so a row's position
 * and number stay fixed for the adapter's lifetime. Cells are plain TextViews built in code; each
 * bind compares the row's id with playingChapterId to pick bold red or plain white text. A tap
 * hands the registered OnItemClick the book id read from the hosting fragment at that moment, plus
 * the row's chapter id.
 */
package com.cynonor.goodreels.adapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode grid of the episode-list page: one numbered cell per chapter id (episode n is the
 * n-th id), the playing chapter marked. A tap reports the book (the fragment's "bookId" argument)
 * and the chapter id.
 */
public class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;
    private final List<Long> chapterIds = new ArrayList<>();
    private final long playingChapterId;
    private OnItemClick onItemClick;

    public EpisodeListAdapter(Fragment fragment, List<Long> chapterIds, long playingChapterId) {
        this.fragment = fragment;
        // A null list leaves the grid empty. Because the ids are copied, later changes to the
        // caller's list do not reach the adapter.
        if (chapterIds != null) {
            this.chapterIds.addAll(chapterIds);
        }
        this.playingChapterId = playingChapterId;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Read on every tap rather than stored. Returns null when the fragment has no arguments or no
     * "bookId" string.
     */
    private String bookId() {
        Bundle args = fragment.getArguments();
        return args == null ? null : args.getString("bookId");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        // 48 dp converted with the system density, e.g. 48 × 2.0 = 96 px on a density-2 screen.
        int height = Math.round(48 * Resources.getSystem().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        Long chapterId = chapterIds.get(position);
        // The null check comes first because unboxing a null Long in the comparison would throw
        // NullPointerException; a null id is never shown as playing.
        boolean playing = chapterId != null && chapterId == playingChapterId;
        // Labels are 1-based: position 0 shows "1".
        cell.setText(String.valueOf(position + 1));
        cell.setTypeface(playing ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        cell.setTextColor(playing ? 0xFFFF3355 : 0xFFFFFFFF);
        // A new rounded background is made on every bind. Its radius is 6 dp, e.g. 12 px at
        // density 2.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(6 * Resources.getSystem().getDisplayMetrics().density);
        bg.setColor(0xFF333333);
        cell.setBackground(bg);
        // The lambda captures this bind's chapterId, so a recycled cell reports the id it was most
        // recently bound to.
        cell.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The Chapter argument is always null here, so an implementer keeping the default
                // onItemClick receives only the two ids through callBack.
                onItemClick.onItemClick(bookId(), chapterId, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapterIds.size();
    }
}
