/*
 * A title bar that inflates its layout into itself and forwards taps on back, edit, select-all and
 * cancel to one listener. It keeps two flags: allSelected, which the select-all tap toggles and
 * reports, and controlCanClick, which gates only the edit icon. The view switches itself into the
 * edit row before the listener hears onEdit. Leaving edit mode is up to the page, because the
 * cancel tap only calls onCancel.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewPlayBackTopLayoutBinding;

/**
 * Title bar of the history, download and category pages: back, title and an edit icon; tapping
 * edit switches to the edit row (select-all and cancel). The page leaves edit mode itself with
 * setEditStatus(1).
 */
public class PlayBackTopView extends ConstraintLayout {
    private final ViewPlayBackTopLayoutBinding binding;
    private PlayBackTopViewLister listener;
    /**
     * Mirrors the select-all icon; every change goes through setAllSelectStatus so the flag and
     * the drawable stay in step.
     */
    private boolean allSelected;
    /**
     * Starts true; when false, edit taps are dropped before the row switches or onEdit fires.
     * Back, select-all and cancel taps are never gated by it.
     */
    private boolean controlCanClick = true;

    public PlayBackTopView(Context context) {
        this(context, null);
    }

    public PlayBackTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true puts the inflated layout inside this
        // ConstraintLayout, so the bar needs no separate addView.
        binding = ViewPlayBackTopLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imgBack.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
        binding.imgEdit.setOnClickListener(v -> {
            if (!controlCanClick) {
                return;
            }
            // The row is switched before onEdit, so the listener already sees the edit row and a
            // cleared select-all.
            setEditStatus(0);
            if (listener != null) {
                listener.onEdit();
            }
        });
        binding.viewSelectAll.setOnClickListener(v -> {
            // The new value is stored first and then reported: from false, one tap sends
            // onSelectAll(true), the next onSelectAll(false).
            setAllSelectStatus(!allSelected);
            if (listener != null) {
                listener.onSelectAll(allSelected);
            }
        });
        binding.tvSelectCancel.setOnClickListener(v -> {
            if (listener != null) {
                // Only reports the tap; the bar stays in the edit row until the page calls
                // setEditStatus with a non-zero value.
                listener.onCancel();
            }
        });
    }

    public void setPlayBackTopViewLister(PlayBackTopViewLister listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setViewLineColor(int colorRes) {
        binding.viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The title names a book (a book's downloads): shown in bold. */
    public void showDetailStyle() {
        binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** 0 shows the edit row, any other value the normal row; select-all is cleared either way. */
    public void setEditStatus(int status) {
        binding.notEditView.setVisibility(status == 0 ? GONE : VISIBLE);
        binding.editView.setVisibility(status == 0 ? VISIBLE : GONE);
        setAllSelectStatus(false);
    }

    public void setAllSelectStatus(boolean selected) {
        allSelected = selected;
        binding.imgAllSelect.setImageResource(selected ? R.drawable.ic_new_view_selected : R.drawable.ic_shelf_book_un_select);
    }

    public void setControlEditShow(boolean show) {
        binding.imgEdit.setVisibility(show ? VISIBLE : GONE);
    }

    public void setControlCanClick(boolean canClick) {
        controlCanClick = canClick;
    }

    public interface PlayBackTopViewLister {
        void onSelectAll(boolean isSelect);

        void onEdit();

        void onCancel();

        void onBack();
    }
}
