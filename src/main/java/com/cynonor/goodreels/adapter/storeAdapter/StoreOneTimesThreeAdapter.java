/*
 * Shows the books of one section, each row a BookOneTimesThreeItemView. Every bind passes the
 * whole item list and the header item along with the row's position, so the view takes its own
 * book from the list. setBindParams and setItems store the context the binds read, so they should
 * run before the rows are shown. release removes the adapter from a RecyclerView only while that
 * view still shows it.
 */
package com.cynonor.goodreels.adapter.storeAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.bookstore.BookOneTimesThreeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of a one-times-three store section, each a BookOneTimesThreeItemView bound with the
 * section's page, channel and section ids.
 */
public class StoreOneTimesThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<StoreItemInfo> items = new ArrayList<>();
    private StoreItemInfo headerItem;
    private SectionInfo sectionInfo;
    private String pageId;
    private String pageTabId;
    private String columnId;
    private String sectionName;
    private String tabName;

    public StoreOneTimesThreeAdapter(Context context) {
        this.context = context;
    }

    public void setBindParams(String pageId, String pageTabId, String moduleId, int type, String columnId,
                              String sectionName, String schemeUrl, String layerId, String moduleName) {
        this.pageId = pageId;
        this.pageTabId = pageTabId;
        this.columnId = columnId;
        this.sectionName = sectionName;
    }

    /**
     * With clear false the books are appended. headerItem and tabName are replaced on every call,
     * null included, and the whole list is redrawn.
     */
    public void setItems(List<StoreItemInfo> list, StoreItemInfo headerItem, boolean clear, boolean lightRead,
                         int showPv, int slide, String tabName) {
        if (clear) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        this.headerItem = headerItem;
        this.tabName = tabName;
        notifyDataSetChanged();
    }

    public void setSectionInfo(SectionInfo sectionInfo) {
        this.sectionInfo = sectionInfo;
    }

    /** Detaches this adapter from the list it was shown in. */
    public void release(RecyclerView recyclerView) {
        // Checks the current adapter first, so a RecyclerView that has since been given another
        // adapter keeps it. A null view is ignored.
        if (recyclerView != null && recyclerView.getAdapter() == this) {
            recyclerView.setAdapter(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is the same view class, so getItemViewType is not overridden.
        return new RecyclerView.ViewHolder(new BookOneTimesThreeItemView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookOneTimesThreeItemView) holder.itemView).bindData(items, headerItem, pageId, pageTabId,
                columnId, position, sectionName, tabName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
