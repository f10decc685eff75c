/*
 * Lists the For-You page's all-dramas sections, each drawn by a BookStoreGenerBookComponent. Every
 * bind passes the fixed page source, the section's column and layer ids, its position and the
 * current add-to-list listener. A listener set after rows are shown therefore reaches them only
 * when they are bound again.
 */
package com.cynonor.goodreels.adapter.storeAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.view.bookstore.component.BookStoreGenerBookComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The "all dramas" grid of the For-You page: one section per book, each shown by a
 * BookStoreGenerBookComponent whose add-to-list taps go to the page's listener. addItems with
 * reset replaces the list, otherwise appends.
 */
public class AllDramsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed as the page name on every component bind.
     */
    private static final String PAGE_SOURCE = "foru";

    private final Context context;
    private final List<SectionInfo> items = new ArrayList<>();
    private List<NavItemInfo.Fields> quickFavorites = new ArrayList<>();
    private BookStoreGenerBookComponent.AddMyListListener addMyListListener;

    public AllDramsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy. A caller that changes it must notify the adapter
     * itself, or the shown rows fall out of step.
     */
    public List<SectionInfo> getItems() {
        return items;
    }

    public void addItems(List<SectionInfo> list, boolean reset) {
        if (reset) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The quick-favourite fields of the current filter. */
    public void setQuickFavorites(List<NavItemInfo.Fields> quickFavorites) {
        // Null becomes an empty list, so the field is never null. A non-null list is kept by
        // reference.
        this.quickFavorites = quickFavorites == null ? new ArrayList<>() : quickFavorites;
    }

    public void setAddMyListListener(BookStoreGenerBookComponent.AddMyListListener listener) {
        this.addMyListListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new BookStoreGenerBookComponent(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Channel name and id are passed as empty strings and the int before the listener as 0.
        // The column id is turned into text, e.g. 12 becomes "12".
        SectionInfo section = items.get(position);
        ((BookStoreGenerBookComponent) holder.itemView).bindData(section, PAGE_SOURCE, "", "", position,
                String.valueOf(section.getColumnId()), section.getLayerId(), 0, addMyListListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
