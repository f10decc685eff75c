/*
 * Turns a RecyclerView into a snapping horizontal carousel. A PagerSnapHelper picks where a fling
 * ends, and fast flings can push that target further. When scrolling stops, the snapped child's
 * position is written into the layout manager and reported to the item-changed listeners. Every
 * scroll and layout reapplies the scale transform to all children, measured against the centre of
 * the padded width.
 */
package com.cynonor.goodreels.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.view.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that always comes to rest on one item. Without slide-on-fling a fling moves one
 * item at most; with it, a fling faster than the threshold may pass several. The item transformer
 * restyles every child as it scrolls, and the item-changed listeners hear each new rest position.
 * setLayoutManagerLeftSize leaves that many pixels of space before the items.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final DiscreteScrollLayoutManager layoutManager;
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private ScaleTransformer itemTransformer;
    private boolean slideOnFling;
    /**
     * Compared with fling velocity in pixels per second; each full multiple of it adds one more
     * item to the fling.
     */
    private int slideOnFlingThreshold = 2100;
    private int offscreenItems;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(layoutManager);
        // Lets items draw into the start padding set by setLayoutManagerLeftSize instead of being
        // clipped at it.
        setClipToPadding(false);
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(LayoutManager lm, int velocityX, int velocityY) {
                int target = super.findTargetSnapPosition(lm, velocityX, velocityY);
                if (!slideOnFling || Math.abs(velocityX) < slideOnFlingThreshold || target == NO_POSITION) {
                    return target;
                }
                // With threshold 2100 and velocityX 5000, extra is 2, so a snap target of 3
                // becomes 5, or 1 for a negative velocity.
                int extra = Math.abs(velocityX) / slideOnFlingThreshold;
                int moved = target + (velocityX > 0 ? extra : -extra);
                // Kept inside 0..itemCount-1, so a hard fling near either end stops on the first
                // or last item.
                return Math.max(0, Math.min(moved, lm.getItemCount() - 1));
            }
        };
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    int position = snap == null ? NO_POSITION : layoutManager.getPosition(snap);
                    // Listeners hear only real changes: coming to rest again on the same item
                    // reports nothing.
                    if (position != NO_POSITION && position != layoutManager.currentPosition) {
                        layoutManager.currentPosition = position;
                        notifyItemChanged(snap, position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }
        });
    }

    public void setLayoutManagerLeftSize(int leftSize) {
        // Only the start padding changes; the other three sides keep their current values.
        setPaddingRelative(leftSize, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    /** How many items beyond the visible ones are kept laid out. */
    public void setOffscreenItems(int items) {
        this.offscreenItems = items;
        // The view cache is never set below 2.
        setItemViewCacheSize(Math.max(2, items));
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.itemTransformer = transformer;
        // Applied at once so children already on screen are scaled without waiting for a scroll.
        applyTransformer();
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        itemChangedListeners.add(listener);
    }

    public int getCurrentItem() {
        return layoutManager.getCurrentPosition();
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Posted so it runs after the layout for the new position; the view can still be null if
        // that item was not laid out, and listeners then get a null holder.
        post(() -> {
            applyTransformer();
            View view = layoutManager.findViewByPosition(position);
            notifyItemChanged(view, position);
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
        // On the first layout that has children, the first child in layout order becomes the
        // current item before any scroll has settled; listeners are told through a post, outside
        // the layout pass.
        if (layoutManager.currentPosition == NO_POSITION && getChildCount() > 0) {
            View first = getChildAt(0);
            layoutManager.currentPosition = layoutManager.getPosition(first);
            post(() -> notifyItemChanged(first, layoutManager.currentPosition));
        }
    }

    private void notifyItemChanged(@Nullable View view, int position) {
        ViewHolder holder = view == null ? null : getChildViewHolder(view);
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /** Gives each child its transform for its distance from the snap line. */
    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        // With width 1080 and start padding 100 the line is at 590; a child spanning 700..1100 has
        // centre 900 and width 400, giving position 0.775.
        int snapLine = getPaddingStart() + (getWidth() - getPaddingStart() - getPaddingEnd()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = (child.getLeft() + child.getRight()) / 2f;
            // At least 1, so a child not yet measured cannot cause a division by zero.
            float width = Math.max(1, child.getWidth());
            float position = Math.max(-1f, Math.min(1f, (center - snapLine) / width));
            itemTransformer.transformItem(child, position);
        }
    }
}
