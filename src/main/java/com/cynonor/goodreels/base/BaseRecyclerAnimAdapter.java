package com.cynonor.goodreels.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class BaseRecyclerAnimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int lastAnimatedPosition = 0;

    public final void animateItem(View view, int pos) {
        // Strictly greater, so only items past the furthest one animated so far fade in; position
        // 0, scrolling back, and NO_POSITION (-1) never animate.
        if (pos > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_in_alpha);
            // Start the animation only if the view doesn't have an ongoing animation
            if (view.getAnimation() == null) {
                view.startAnimation(animation);
                // Advanced only when an animation actually starts.
                lastAnimatedPosition = pos;
            }
        }
    }

    /**
     * Lets positions above 0 animate again, e.g. after the item set is replaced.
     */
    public void resetAnimationPosition() {
        lastAnimatedPosition = 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Start the animation only if the view doesn't have an ongoing animation
        if (holder.itemView.getAnimation() == null) {
            animateItem(holder.itemView, holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clear any existing animation when detaching the view
        if (holder.itemView.getAnimation() != null) {
            holder.itemView.clearAnimation();
            holder.itemView.setAnimation(null);
        }
    }

}
