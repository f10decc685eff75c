/*
 * Keeps SectionInfo items in display order. Each section's own view type decides, in both
 * getItemViewType and onCreateViewHolder, which view class a holder gets. Sections are only ever
 * added, one at a time, each followed by a targeted insert notification. A bind passes the section
 * and its current position to the view.
 */
package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.widget.Introduce3xnComponent;
import com.cynonor.goodreels.widget.IntroduceTopView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of the content-introduce page: view type 1 is the book's introduction
 * (IntroduceTopView), any other the related books (Introduce3xnComponent). A section added with
 * atTop goes first, the others after it.
 */
public class IntroduceStubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_INTRODUCE = 1;

    private final Context context;
    private final List<SectionInfo> sections = new ArrayList<>();

    public IntroduceStubAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null section is ignored. Adding at the top moves every existing section down one position,
     * e.g. the section at 0 moves to 1.
     */
    public void addSection(boolean atTop, SectionInfo section) {
        if (section == null) {
            return;
        }
        if (atTop) {
            sections.add(0, section);
            notifyItemInserted(0);
        } else {
            sections.add(section);
            // After the add, the new last index is size − 1, e.g. 3 for the fourth section.
            notifyItemInserted(sections.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Decided by viewType alone; holders are only requested for types that getItemViewType
        // returned from the sections.
        return new RecyclerView.ViewHolder(viewType == TYPE_INTRODUCE
                ? new IntroduceTopView(context) : new Introduce3xnComponent(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionInfo section = sections.get(position);
        // The view's class picks the bind method. This always matches onCreateViewHolder's choice,
        // because both follow the same view type.
        if (holder.itemView instanceof IntroduceTopView) {
            ((IntroduceTopView) holder.itemView).bind(section, position);
        } else {
            ((Introduce3xnComponent) holder.itemView).bindSection(section, position);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
