/*
 * Keeps a text clamped with an end ellipsis while shrunk and lifts the clamp while expanded;
 * applyState turns the state into maxLines and ellipsize. Taps go through onTap, which acts only
 * while shrunk. setText puts every new text back into the shrink state, and notifies the expand
 * listener when that changes the state.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows SHRINK_LINES lines with an ellipsis until tapped, then shows in full. The
 * shrink click listener sees the tap first and, by returning true, keeps the text shrunk.
 * setExpandState(STATE_SHRINK) collapses it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    public static final int SHRINK_LINES = 2;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public interface OnShrinkClickListener {
        /** Returns true when the tap is handled and the text should stay shrunk. */
        boolean onShrinkClick();
    }

    private int expandState = STATE_SHRINK;
    private OnExpandListener expandListener;
    private OnShrinkClickListener shrinkClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    /**
     * If the superclass constructor calls setText, expandState still holds its default 0, which is
     * STATE_SHRINK, so the clamp is applied without notifying anyone.
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
        setOnClickListener(v -> onTap());
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    public void setOnShrinkClickListener(OnShrinkClickListener listener) {
        this.shrinkClickListener = listener;
    }

    public int getExpandState() {
        return expandState;
    }

    public void setExpandState(int state) {
        // Any value other than STATE_EXPAND counts as shrink, and the listener is told even when
        // the state did not change.
        expandState = state == STATE_EXPAND ? STATE_EXPAND : STATE_SHRINK;
        applyState();
        if (expandListener != null) {
            if (expandState == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A new text starts shrunk.
        if (expandState != STATE_SHRINK) {
            setExpandState(STATE_SHRINK);
        } else {
            applyState();
        }
    }

    private void applyState() {
        if (expandState == STATE_SHRINK) {
            super.setMaxLines(SHRINK_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            super.setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    /** True when the shrunk text hides part of the text. */
    private boolean isTruncated() {
        Layout layout = getLayout();
        // Before the first layout pass there is no Layout, so a tap at that point never expands.
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getEllipsisCount(layout.getLineCount() - 1) > 0 || layout.getLineCount() > SHRINK_LINES;
    }

    private void onTap() {
        // Once expanded, taps do nothing; only setExpandState or a new text collapses it.
        if (expandState != STATE_SHRINK) {
            return;
        }
        if (shrinkClickListener != null && shrinkClickListener.onShrinkClick()) {
            return;
        }
        // A text that fits within the shrunk lines stays as it is, so tapping it never fires
        // onExpand.
        if (isTruncated()) {
            setExpandState(STATE_EXPAND);
        }
    }
}
