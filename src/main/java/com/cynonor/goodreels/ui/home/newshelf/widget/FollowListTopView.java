/*
 * Inflates the followed-list header and turns its four taps into calls on one
 * FollowListTopViewLister; none of the taps change the view's own rows. The page drives the view
 * back through l, which swaps the normal and edit rows, and setAllSelectStatus, which keeps the
 * allSelected flag and the check icon in step. allSelected is the only state the view holds.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewFollowListTopLayoutBinding;

/**
 * Header of the followed-list page: title, history and edit icons; in edit mode a select-all
 * toggle and a cancel button. The listener and mode names are those the page calls.
 */
public class FollowListTopView extends ConstraintLayout {
    private final ViewFollowListTopLayoutBinding binding;
    private boolean allSelected;
    private FollowListTopViewLister listener;

    public FollowListTopView(Context context) {
        this(context, null);
    }

    public FollowListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewFollowListTopLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The flag is flipped through setAllSelectStatus before the listener runs, so the listener
        // gets the new value: unchecked becomes a checked icon and true is passed.
        binding.imgAllSelect.setOnClickListener(v -> {
            setAllSelectStatus(!allSelected);
            if (listener != null) {
                listener.a(allSelected);
            }
        });
        binding.imgEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.b();
            }
        });
        binding.tvSelectCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.c();
            }
        });
        binding.imgHistory.setOnClickListener(v -> {
            if (listener != null) {
                listener.d();
            }
        });
    }

    public void setFollowListTopViewLister(FollowListTopViewLister listener) {
        this.listener = listener;
    }

    /**
     * Never calls the listener, so setting the state from outside does not echo a select-all event
     * back.
     */
    public void setAllSelectStatus(boolean selected) {
        allSelected = selected;
        binding.imgAllSelect.setImageResource(selected ? R.drawable.ic_new_view_selected : R.drawable.ic_shelf_book_un_select);
    }

    /** Page mode: 0 shows the edit row, any other value the normal row (select-all cleared). */
    public void l(int mode) {
        // The two rows always take opposite visibility, so exactly one shows.
        binding.notEditView.setVisibility(mode == 0 ? GONE : VISIBLE);
        binding.editView.setVisibility(mode == 0 ? VISIBLE : GONE);
        setAllSelectStatus(false);
    }

    /**
     * Hides with GONE, so the icon takes no space while hidden.
     */
    public void setControlEditShow(boolean show) {
        binding.imgEdit.setVisibility(show ? VISIBLE : GONE);
    }

    public interface FollowListTopViewLister {
        /** Select-all toggled. */
        void a(boolean selected);

        /** Edit tapped. */
        void b();

        /** Cancel tapped. */
        void c();

        /** History tapped. */
        void d();
    }
}
