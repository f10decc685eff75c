/*
 * Holds a haveStart flag, set from the bound info or directly through setClickStatus, and keeps
 * the label and the tap code in step with it, so the code sent always matches the label shown. The
 * mode from bindData only gates the tap.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewStartLayoutBinding;
import com.cynonor.goodreels.listener.download.DownloadItemStatusListener;
import com.cynonor.goodreels.model.DownloadChapterInfo;

/**
 * Head row of the downloading list: "pause all" while any episode downloads, else "start all".
 * The tap sends 9 (start all) or 16 (pause all); it does nothing in edit mode.
 */
public class LoadStartView extends ConstraintLayout {
    private final ViewStartLayoutBinding binding;
    private DownloadItemStatusListener listener;
    private boolean haveStart;
    private int mode;

    public LoadStartView(@NonNull Context context) {
        this(context, null);
    }

    public LoadStartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = ViewStartLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.llContentView.setOnClickListener(v -> {
            if (mode != 2 && listener != null) {
                // Example: with haveStart true, the label reads pause all and a tap sends 16.
                listener.onStatusChanged(haveStart ? 16 : 9);
            }
        });
    }

    public void setDownloadItemStatusListener(DownloadItemStatusListener listener) {
        this.listener = listener;
    }

    public void bindData(DownloadChapterInfo info, int mode, int position) {
        this.mode = mode;
        // A null info counts as nothing downloading, so the row offers start all.
        setClickStatus(info != null && info.isHaveStart);
    }

    /**
     * Can be called without a rebind to switch the label when downloads start or stop.
     */
    public void setClickStatus(boolean haveStart) {
        this.haveStart = haveStart;
        binding.tvDownloadText.setText(haveStart ? R.string.str_pause_all : R.string.str_start_all);
    }
}
