/*
 * Binds one DownloadChapterInfo into a row and turns taps into numeric codes for a
 * DownloadingItemListener. bindData stores the info, mode and position that both click handlers
 * read later, so taps before the first bind do nothing. setProgressInfo can be called on its own
 * to repaint the status, sizes and bar as a download advances.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewChapterDownloadingLayoutBinding;
import com.cynonor.goodreels.listener.download.DownloadingItemListener;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.Locale;

/**
 * Row of one downloading episode: cover, name, progress and a pause/resume button. In edit mode
 * (mode 2) a tap ticks the row (action 3) or unticks it (4); otherwise the button sends 19 (pause)
 * while the episode downloads and 20 (resume) when it does not.
 */
public class DownloadTaskItemView extends ConstraintLayout {
    private final ViewChapterDownloadingLayoutBinding binding;
    private DownloadingItemListener listener;
    private DownloadChapterInfo info;
    private int mode;
    private int position;
    private boolean selected;

    public DownloadTaskItemView(@NonNull Context context) {
        this(context, null);
    }

    public DownloadTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Layout params are set here so that a row built in code, with no parent XML, fills the
        // width.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = ViewChapterDownloadingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            if (mode == 2 && listener != null && info != null) {
                // The tick lives in this view only. info.shelfIsChecked is not written, so a later
                // bindData shows the model's value again.
                selected = !selected;
                listener.onItemAction(selected ? 3 : 4, info.videoId, position);
            }
        });
        binding.viewDownloadBtn.setOnClickListener(v -> {
            if (mode != 2 && listener != null && info != null) {
                // Status 20 sends 19; any other status, such as paused, waiting or failed, sends
                // 20.
                listener.onItemOperation(info.downloadStatus == 20 ? 19 : 20, position, info.videoId, info.bookName);
            }
        });
    }

    public void setDownloadingItemListener(DownloadingItemListener listener) {
        this.listener = listener;
    }

    public boolean isCheckable() {
        return mode == 2;
    }

    public void bindData(DownloadChapterInfo info, int mode, int position) {
        // A null info leaves the row showing whatever it showed before.
        if (info == null) {
            return;
        }
        this.info = info;
        this.mode = mode;
        this.position = position;
        selected = info.shelfIsChecked;
        TextViewUtils.setText(binding.tvBookName, info.bookName);
        TextViewUtils.setText(binding.tvChapterCount, String.format(Locale.ENGLISH,
                getContext().getString(R.string.str_download_episode_count), String.valueOf(info.chapterIndex + 1)));
        binding.imgPayLabel.setVisibility(info.chapterPrice > 0 ? VISIBLE : GONE);
        ImageLoaderUtils.with(getContext()).displayImage(info.cover, binding.bookViewCover);
        binding.imgSelect.setImageResource(selected ? R.drawable.ic_edit_selected : R.drawable.ic_edit_unselect);
        binding.imgSelect.setVisibility(mode == 2 ? VISIBLE : GONE);
        // The pause/resume button is hidden in edit mode, matching the click handler, which
        // ignores it there.
        binding.imgDownloadBtn.setVisibility(mode == 2 ? GONE : VISIBLE);
        setProgressInfo(info);
    }

    /** Shows the episode's status, bytes loaded of its total and the progress bar. */
    public void setProgressInfo(DownloadChapterInfo info) {
        if (info == null) {
            return;
        }
        switch (info.downloadStatus) {
            case 19:
                TextViewUtils.setText(binding.tvChapterLoadSize, getContext().getString(R.string.str_download_status_pause));
                break;
            case 21:
                TextViewUtils.setText(binding.tvChapterLoadSize, getContext().getString(R.string.str_download_status_wait_for));
                break;
            case 22:
                TextViewUtils.setText(binding.tvChapterLoadSize, getContext().getString(R.string.str_download_status_fail));
                break;
            // Any other status, including 20, shows the loaded-size text, but only once something
            // has loaded; otherwise the previous text stays.
            default:
                if (info.currentLoadSize > 0) {
                    TextViewUtils.setText(binding.tvChapterLoadSize, String.format(Locale.ENGLISH,
                            getContext().getString(R.string.str_download_speed), TextStringUtils.getDownloadDataFormat(info.currentLoadSize)));
                }
                break;
        }
        // Without a positive total, the sizes and bar are left as they were; this also avoids
        // dividing by zero.
        if (info.chapterTotalSize <= 0) {
            return;
        }
        // Clamped so the bar never goes past full, e.g. 150 of 100 bytes shows as 100 of 100.
        long current = Math.min(info.currentChapterSize, info.chapterTotalSize);
        TextViewUtils.setText(binding.tvChapterSizeShow, String.format(Locale.ENGLISH,
                getContext().getString(R.string.str_download_speed_progress),
                TextStringUtils.getDownloadDataFormat(current), TextStringUtils.getDownloadDataFormat(info.chapterTotalSize)));
        int full = binding.viewProgressBg.getWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.viewProgress.getLayoutParams();
        // Uses the background's laid-out width, e.g. 300 px with 40 of 100 bytes gives 120 px.
        // Before layout, that width is 0.
        lp.width = (int) (full * (current / (double) info.chapterTotalSize));
        binding.viewProgress.setLayoutParams(lp);
    }
}
