/*
 * Copies the category fields into its own list and tracks one selected index, which setData resets
 * to 0. Chips are TextViews built in code; each bind styles a chip by comparing its position with
 * selected. On a tap the adapter moves selected, rebinds only the old and new chips, and then
 * informs the listener, so the listener always sees the updated state.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.NavItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The category chips of the store's category tab: one chip per field, the tapped one selected
 * (bold, opaque) and reported by position.
 */
public class HorizontalSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<NavItemInfo.Fields> fields = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * An index into fields. It is 0 before any tap and after every setData, so the first chip
     * starts selected; with an empty list it points at no chip.
     */
    private int selected;

    public HorizontalSelectionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NavItemInfo.Fields> list) {
        fields.clear();
        if (list != null) {
            fields.addAll(list);
        }
        selected = 0;
        // A full refresh is needed because both the list and the selection may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        // Horizontal padding is 12 dp and vertical padding 6 dp, converted with the system
        // density: at density 3 that gives 36 px and 18 px.
        int h = Math.round(12 * Resources.getSystem().getDisplayMetrics().density);
        int v = Math.round(6 * Resources.getSystem().getDisplayMetrics().density);
        chip.setPadding(h, v, h, v);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setSingleLine(true);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        chip.setText(fields.get(position).getFieldTitle());
        boolean isSelected = position == selected;
        chip.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        chip.setTextColor(isSelected ? 0xFFFFFFFF : 0x99FFFFFF);
        chip.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because the row may
            // have moved. NO_POSITION means the holder is being removed, so the tap is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = selected;
            selected = pos;
            // Only the two affected chips are rebound. If old equals pos, the same chip is simply
            // rebound twice.
            notifyItemChanged(old);
            notifyItemChanged(pos);
            // The listener is also called when the chip that is already selected is tapped again.
            if (listener != null) {
                listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }
}
