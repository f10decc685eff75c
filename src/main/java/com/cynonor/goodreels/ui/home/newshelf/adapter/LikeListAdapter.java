/*
 * Binds liked episodes into grid rows and sends each tap to one of two places: the item-click
 * listener in normal mode, or the check set in select mode. The host loads pages through addItems
 * and switches modes with enterEditMode and exitEditMode. It reads getSelectedList before a
 * removal and then calls removeByChapterIds with the removed ids. Both sets are keyed by
 * String.valueOf(item.id), so every lookup converts ids to strings first. reportVisibleItems may
 * be called any number of times, because reportedIds filters out repeats.
 */
package com.cynonor.goodreels.ui.home.newshelf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ItemLikeListBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.LikeRecordModel;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of liked episodes. In edit mode a tap toggles the item's check (checkedSet holds episode
 * ids, at most MAX_SELECTED); otherwise it opens the episode. reportedIds holds the episodes whose exposure was logged.
 */
public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.Holder> {
    /** At most this many likes can be removed at once. */
    public static final int MAX_SELECTED = 100;

    private final BaseActivity activity;
    private final List<LikeRecordModel.LikeModel> items = new ArrayList<>();
    /**
     * Public and mutable. Entries go away when their item is removed, when the mode changes, or
     * when clearData runs.
     */
    public final Set<String> checkedSet = new HashSet<>();
    /**
     * No shown method clears this set, not even clearData. An episode logged once is not logged
     * again after a refresh.
     */
    public final Set<String> reportedIds = new HashSet<>();
    private boolean selectMode;
    private OnItemClickListener onItemClickListener;
    private OnCheckChangedListener onCheckChangedListener;

    public LikeListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        onCheckChangedListener = listener;
    }

    /**
     * With isRefresh true the list is replaced; with false the new page is appended. A null list
     * with isRefresh true just empties the grid. checkedSet is left alone, so checks survive an
     * append.
     */
    public void addItems(List<LikeRecordModel.LikeModel> list, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        checkedSet.clear();
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return items.size();
    }

    public boolean isNormalMode() {
        return !selectMode;
    }

    /**
     * This method only rewrites checks and never changes the selectMode flag. With selectAll
     * false, every check is cleared. With 250 items and selectAll true, the first 100 in list
     * order are checked.
     */
    public void setSelectMode(boolean selectAll) {
        checkedSet.clear();
        if (selectAll) {
            for (LikeRecordModel.LikeModel item : items) {
                if (checkedSet.size() >= MAX_SELECTED) {
                    break;
                }
                checkedSet.add(String.valueOf(item.id));
            }
        }
        notifyDataSetChanged();
    }

    public void enterEditMode() {
        selectMode = true;
        checkedSet.clear();
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        selectMode = false;
        checkedSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Walks items in display order, so the result follows list order rather than the order of
     * checking. Ids in checkedSet that match no item are skipped.
     */
    public List<LikeRecordModel.LikeModel> getSelectedList() {
        List<LikeRecordModel.LikeModel> list = new ArrayList<>();
        for (LikeRecordModel.LikeModel item : items) {
            if (checkedSet.contains(String.valueOf(item.id))) {
                list.add(item);
            }
        }
        return list;
    }

    public void removeByChapterIds(List<Long> chapterIds) {
        // Runs backwards so that removing index i does not shift the indices still to be visited.
        // Every item whose id matches is removed, including duplicates.
        for (int i = items.size() - 1; i >= 0; i--) {
            String id = String.valueOf(items.get(i).id);
            for (Long chapterId : chapterIds) {
                // Both sides are compared as strings, matching the way checkedSet stores ids.
                if (id.equals(String.valueOf(chapterId))) {
                    items.remove(i);
                    checkedSet.remove(id);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Logs the exposure of each fully laid-out item once. */
    public void reportVisibleItems(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
        // These calls return -1 when no item is fully visible. Math.max clamps first to 0, and a
        // last of -1 stops the loop before it starts.
        int first = lm.findFirstCompletelyVisibleItemPosition();
        int last = lm.findLastCompletelyVisibleItemPosition();
        // The items.size() bound keeps a stale layout position from reading past the data.
        for (int i = Math.max(first, 0); i <= last && i < items.size(); i++) {
            LikeRecordModel.LikeModel item = items.get(i);
            // add returns false for an id already present, so each episode is logged at most once.
            // The position logged is the one it held when first seen.
            if (reportedIds.add(String.valueOf(item.id))) {
                GnLog.getInstance().logExposureShort("wdsj", "1", "liked", "liked", "0", "", "", "",
                        String.valueOf(item.bookId), "", String.valueOf(i), "BOOK", "", "", String.valueOf(item.bookId), "");
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLikeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The id is computed once and captured by the click lambda below, together with the item.
        LikeRecordModel.LikeModel item = items.get(position);
        String id = String.valueOf(item.id);
        holder.binding.tvBookName.setText(item.bookName);
        // index is zero-based and shown one higher, so index 0 displays as episode 1.
        holder.binding.tvPlayCount.setText(activity.getString(R.string.str_ep, String.valueOf(item.index + 1)));
        ImageLoaderUtils.with(activity).displayImage(item.cover, holder.binding.bookViewCover);
        holder.binding.bookSelectLayout.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.binding.imgSelect.setImageResource(checkedSet.contains(id)
                ? R.drawable.ic_new_view_selected : R.drawable.ic_shelf_book_un_select);
        holder.itemView.setOnClickListener(v -> {
            if (selectMode) {
                // A successful remove means the item was checked, so the tap unchecks it.
                // Otherwise the item is added, unless 100 are already checked. At the limit only
                // onLimitReached fires; there is no rebind and no onCheckChanged.
                if (!checkedSet.remove(id)) {
                    if (checkedSet.size() >= MAX_SELECTED) {
                        if (onCheckChangedListener != null) {
                            onCheckChangedListener.onLimitReached();
                        }
                        return;
                    }
                    checkedSet.add(id);
                }
                // Uses the holder's current position, because the position given at bind time can
                // be stale after removals.
                notifyItemChanged(holder.getBindingAdapterPosition());
                if (onCheckChangedListener != null) {
                    onCheckChangedListener.onCheckChanged();
                }
            } else if (onItemClickListener != null) {
                // Passes the item captured at bind time together with the holder's current
                // position.
                onItemClickListener.onItemClick(item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLikeListBinding binding;

        Holder(ItemLikeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LikeRecordModel.LikeModel item, int position);
    }

    public interface OnCheckChangedListener {
        void onCheckChanged();

        void onLimitReached();
    }
}
