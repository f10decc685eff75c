/*
 * Reuses the downloading-row layout for a finished episode. The constructor hides the progress and
 * download controls and rebuilds the constraints into a grid cell. bindData fills the texts and
 * remembers the info, mode and position that the single click handler reports to a
 * LoadDetailChapterListener. Each tap sends the episode's video id and its 1-based episode number
 * as text.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewChapterDownloadingLayoutBinding;
import com.cynonor.goodreels.listener.download.LoadDetailChapterListener;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.Locale;

/**
 * Row of one downloaded episode of a book. In edit mode (mode 2) a tap ticks it (action 3) or
 * unticks it (4); otherwise a tap reports action 1.
 */
public class LoadChapterDetailView extends ConstraintLayout {
    private final ViewChapterDownloadingLayoutBinding binding;
    private LoadDetailChapterListener listener;
    private DownloadChapterInfo info;
    private int mode;
    private int position;
    private boolean selected;

    public LoadChapterDetailView(@NonNull Context context) {
        this(context, null);
    }

    public LoadChapterDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = ViewChapterDownloadingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // A finished-episode row has no progress bar or pause/resume button, so both stay hidden
        // for the life of the view.
        binding.viewProgressBg.setVisibility(GONE);
        binding.imgDownloadBtn.setVisibility(GONE);
        // The finished episodes sit in a four-column grid: the cover spans the cell, the texts go under it.
        ConstraintLayout cell = (ConstraintLayout) binding.getRoot();
        ConstraintSet set = new ConstraintSet();
        // clone copies the inflated constraints, so only the ones set below change.
        set.clone(cell);
        set.constrainWidth(R.id.bookViewCover, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.bookViewCover, ConstraintSet.MATCH_CONSTRAINT);
        // Both sides are MATCH_CONSTRAINT with a 3:4 ratio, so the width follows the cell and the
        // height is width × 4/3, e.g. 90 px wide gives 120 px tall.
        set.setDimensionRatio(R.id.bookViewCover, "3:4");
        set.connect(R.id.bookViewCover, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        // The text block sits 4 px under the cover and spans the full cell width.
        set.connect(R.id.contentView, ConstraintSet.TOP, R.id.bookViewCover, ConstraintSet.BOTTOM, 4);
        set.connect(R.id.contentView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.connect(R.id.contentView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        set.applyTo(cell);
        setOnClickListener(v -> {
            if (listener == null || info == null) {
                return;
            }
            // chapterIndex counts from 0, e.g. index 4 is reported as 5.
            String name = String.valueOf(info.chapterIndex + 1);
            if (mode == 2) {
                // The tick is flipped here only. info.shelfIsChecked is not written, so a rebind
                // shows the model's value again.
                selected = !selected;
                listener.onDetailAction(selected ? 3 : 4, info.videoId, name, position);
            } else {
                listener.onDetailAction(1, info.videoId, name, position);
            }
        });
    }

    public void setLoadDetailChapterListener(LoadDetailChapterListener listener) {
        this.listener = listener;
    }

    public boolean isCheckable() {
        return mode == 2;
    }

    public void bindData(DownloadChapterInfo info, int mode, int position) {
        this.info = info;
        this.mode = mode;
        this.position = position;
        selected = info.shelfIsChecked;
        TextViewUtils.setText(binding.tvBookName, info.bookName);
        TextViewUtils.setText(binding.tvChapterCount, String.format(Locale.ENGLISH,
                getContext().getString(R.string.str_download_episode_count), String.valueOf(info.chapterIndex + 1)));
        // Only the total size is shown, with no loaded amount.
        TextViewUtils.setText(binding.tvChapterSizeShow, TextStringUtils.getDownloadDataFormat(info.chapterTotalSize));
        binding.imgPayLabel.setVisibility(info.chapterPrice > 0 ? VISIBLE : GONE);
        ImageLoaderUtils.with(getContext()).displayImage(info.cover, binding.bookViewCover);
        binding.imgSelect.setImageResource(selected ? R.drawable.ic_edit_selected : R.drawable.ic_edit_unselect);
        binding.imgSelect.setVisibility(mode == 2 ? VISIBLE : GONE);
    }
}
