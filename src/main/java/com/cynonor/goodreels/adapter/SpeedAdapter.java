/*
 * Lists playback speed choices in a RecyclerView, using a horizontal item view when the
 * orientation given at construction is 1 and a vertical one otherwise. Each row is bound with its
 * speed type and the current speed, and a tap on a row is passed to the listener that was set when
 * its holder was created. The speed list and current speed are set from outside, and rows change
 * on screen only when the adapter is notified.
 */
package com.cynonor.goodreels.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.config.PlaySpeedType;
import com.cynonor.goodreels.listener.SpeedItemClickListener;
import com.cynonor.goodreels.widget.SpeedItemHorizontalView;
import com.cynonor.goodreels.widget.SpeedItemView;

import java.util.ArrayList;
import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public static String itemType = "item";
    public static String closeType = "close";
    public static int defaultLayoutType = 1;
    public static int selectedPosition = 0;
    /**
     * The adapter keeps its own list, filled by copying in setSpeedTypes, so later changes to the
     * caller's list do not show.
     */
    public final List<PlaySpeedType> speedTypes;
    /**
     * Current speed given to every row when binding; setSpeed does not notify, so visible rows
     * keep the old value until they are bound again.
     */
    public float speed;
    public final Context context;
    public final int orientation;

    /**
     * Read only when a holder is created, so it must be set before rows are first laid out;
     * holders made earlier keep the old listener.
     */
    public SpeedItemClickListener clickListener;


    public SpeedAdapter(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        this.speedTypes = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSpeedTypes(List<PlaySpeedType> types) {
        speedTypes.clear();
        speedTypes.addAll(types);
        notifyDataSetChanged();

    }

    public void setSpeed(float mSpeed) {
        this.speed = mSpeed;
    }

    public void setClickListener(SpeedItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return speedTypes.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because onCreateViewHolder makes the same orientation choice and
        // the adapter has a single view type.
        if (orientation == 1) {
            ((SpeedHorizontalViewHolder) holder).bind(speedTypes.get(position), speed);
        } else {
            ((SpeedViewHolder) holder).bind(speedTypes.get(position), speed);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (orientation == 1) {
            return new SpeedHorizontalViewHolder(new SpeedItemHorizontalView(context), clickListener);
        } else {
            return new SpeedViewHolder(new SpeedItemView(context), clickListener);
        }
    }


    public static class SpeedViewHolder extends RecyclerView.ViewHolder {
        public SpeedItemView speedItemView;

        public SpeedViewHolder(View view, SpeedItemClickListener listener) {
            super(view);
            speedItemView = (SpeedItemView) view;
            setListener(listener);
        }

        /**
         * Wraps the listener so that with a null listener a tap does nothing instead of throwing.
         */
        private void setListener(SpeedItemClickListener listener) {
            if (speedItemView != null) {
                speedItemView.setSpeedItemClickListener(type -> {

                    if (listener != null) {
                        listener.onSpeedItemClick(type);
                    }

                });

            }
        }

        /**
         * The float speed from the adapter is widened to double here.
         */
        public void bind(PlaySpeedType speedType, double mSpeed) {
            if (speedItemView != null) {
                speedItemView.bindSpeed(speedType, mSpeed);
            }
        }

    }

    public static class SpeedHorizontalViewHolder extends RecyclerView.ViewHolder {
        public SpeedItemHorizontalView speedItemView;

        public SpeedHorizontalViewHolder(View view, SpeedItemClickListener listener) {
            super(view);
            speedItemView = (SpeedItemHorizontalView) view;
            setListener(listener);
        }


        public void bind(PlaySpeedType speedType, double mSpeed) {
            if (speedItemView != null) {
                speedItemView.bindSpeed(speedType, mSpeed);
            }
        }

        /**
         * Same null-tolerant wrapping as the vertical holder, so a null listener makes taps do
         * nothing.
         */
        public final void setListener(SpeedItemClickListener listener) {
            if (speedItemView != null) {
                speedItemView.setSpeedItemClickListener(type -> {
                    if (listener != null) {
                        listener.onSpeedItemClick(type);
                    }

                });
            }
        }

    }
}
