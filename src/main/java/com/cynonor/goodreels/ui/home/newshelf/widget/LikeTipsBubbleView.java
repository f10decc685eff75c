/*
 * Floating tip that the host shows with showBubble and positions with setArrowMarginStartPx. One
 * Runnable, hideTask, is the only timer: each show cancels it and posts it again, and every hide
 * or detach cancels it, so at most one hide is ever pending.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ViewLikeTipsBubbleBinding;

/**
 * Tip bubble under the liked tab of My List. Hidden until showBubble; its arrow is moved under the
 * tab, and it goes away on a tap or AUTO_HIDE_DELAY ms after showing.
 */
public class LikeTipsBubbleView extends FrameLayout {

    private static final long AUTO_HIDE_DELAY = 5000L;

    public final ViewLikeTipsBubbleBinding binding;
    /**
     * Kept in a field so removeCallbacks matches the exact instance that was posted.
     */
    private final Runnable hideTask = this::hideBubble;

    public LikeTipsBubbleView(Context context) {
        this(context, null);
    }

    public LikeTipsBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewLikeTipsBubbleBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        setOnClickListener(v -> hideBubble());
    }

    /**
     * Distance of the arrow from the bubble's start edge, in pixels; start is the right in RTL.
     */
    public void setArrowMarginStartPx(int margin) {
        ViewGroup.LayoutParams lp = binding.ivBubbleArrow.getLayoutParams();
        // Applied only when the arrow's parent gives margin params; otherwise the call does
        // nothing. setLayoutParams makes the new margin take effect in the next layout.
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).setMarginStart(margin);
            binding.ivBubbleArrow.setLayoutParams(lp);
        }
    }

    /**
     * Shows the bubble and runs onShown once it is on screen.
     */
    public void showBubble(Runnable onShown) {
        // Cancelling first restarts the timer: shown at 0 s and again at 3 s, the bubble hides at
        // 8 s, not 5 s.
        removeCallbacks(hideTask);
        setVisibility(VISIBLE);
        if (onShown != null) {
            // Runs right after the visibility change, in the same call, before any layout pass.
            onShown.run();
        }
        postDelayed(hideTask, AUTO_HIDE_DELAY);
    }

    public void hideBubble() {
        removeCallbacks(hideTask);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending hide from running on a view that has left the window.
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
