/*
 * Adapter over a list of watch records plus a set of ticked book ids. The host feeds pages through
 * setRecords, switches edit mode and reads the ticks back through getSelectedRecords; row taps
 * either toggle a tick or launch the player. After the list changes, the host calls
 * checkVisibleItems, which posts one deferred task that logs the fully visible rows and then tries
 * the guide; interruptGuide cancels that task. Ticks and exposure ids are keyed by bookId, so
 * records sharing a bookId share that state.
 */
package com.cynonor.goodreels.ui.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewPlayBackHistoryItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.ReadRecordsModel;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the watch history. In edit mode a tap ticks the row; otherwise it resumes the book at
 * its last episode, and the row's my-list toggle adds or removes the book. recordBookIds holds the books whose exposure was logged. The serial guide
 * (a tip anchored on the first row's "play all" text) is shown by the host once.
 */
public class PlayBackHistoryAdapter extends RecyclerView.Adapter<PlayBackHistoryAdapter.Holder> {
    private final BaseActivity activity;
    private final String source;
    private final List<ReadRecordsModel.RecordsBean> records = new ArrayList<>();
    /**
     * Ticked book ids; emptied on every edit mode change and whenever the records are cleared.
     */
    private final Set<String> checked = new HashSet<>();
    /**
     * Only grows. Each book id added here is logged once, and nothing in this class clears it, so
     * neither clearRecords nor a refresh makes a book log again.
     */
    public final Set<String> recordBookIds = new HashSet<>();
    private boolean editMode;
    /**
     * Set just before the guide is shown, so the guide appears at most once per adapter.
     */
    private boolean guideShown;
    private OnCheckedChangeListener onCheckedChangeListener;
    private SerialGuideHost serialGuideHost;
    /**
     * The list the deferred check will inspect; it is read when the task runs, not when the task
     * was posted.
     */
    private RecyclerView pendingCheck;
    private final Runnable visibleCheck = () -> {
        if (pendingCheck != null) {
            logVisible(pendingCheck);
            checkSerialGuide(pendingCheck);
        }
    };

    public PlayBackHistoryAdapter(BaseActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setSerialGuideHost(SerialGuideHost host) {
        serialGuideHost = host;
    }

    /**
     * On refresh the old rows go and the new page is taken as it is. When appending, each record
     * already in the list (by the bean's equals) is skipped, so appending the same page twice adds
     * nothing. A null list only clears (on refresh) and redraws.
     */
    public void setRecords(List<ReadRecordsModel.RecordsBean> list, boolean refresh) {
        if (refresh) {
            records.clear();
        }
        if (list != null) {
            for (ReadRecordsModel.RecordsBean record : list) {
                if (refresh || !records.contains(record)) {
                    records.add(record);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearRecords() {
        records.clear();
        checked.clear();
        notifyDataSetChanged();
    }

    public void removeRecords(List<String> bookIds) {
        // Walks backwards so that removing an item does not shift the indexes still to visit; the
        // tick of each removed book is dropped too.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (bookIds.contains(records.get(i).bookId)) {
                checked.remove(records.remove(i).bookId);
            }
        }
        notifyDataSetChanged();
    }

    public void removeItems(List<String> bookIds) {
        removeRecords(bookIds);
    }

    public int getRecordCount() {
        return records.size();
    }

    public boolean isNormalMode() {
        return !editMode;
    }

    public void enterEditMode() {
        editMode = true;
        checked.clear();
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        checked.clear();
        notifyDataSetChanged();
    }

    public void cancelEdit() {
        exitEditMode();
    }

    /**
     * Ticks are rebuilt from the current records, e.g. three rows give three ids. The listener is
     * told even when nothing changed.
     */
    public void setAllSelect(boolean all) {
        checked.clear();
        if (all) {
            for (ReadRecordsModel.RecordsBean record : records) {
                checked.add(record.bookId);
            }
        }
        notifyDataSetChanged();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged();
        }
    }

    public void setAllChecked(boolean all) {
        setAllSelect(all);
    }

    public List<ReadRecordsModel.RecordsBean> getSelectedRecords() {
        List<ReadRecordsModel.RecordsBean> list = new ArrayList<>();
        // The result keeps list order, not the order in which rows were ticked.
        for (ReadRecordsModel.RecordsBean record : records) {
            if (checked.contains(record.bookId)) {
                list.add(record);
            }
        }
        return list;
    }

    public List<ReadRecordsModel.RecordsBean> getCheckedRecords() {
        return getSelectedRecords();
    }

    /** Logs the rows on screen and checks for the serial guide once the list has settled. */
    public void checkVisibleItems(RecyclerView recyclerView) {
        // The earlier post is removed first, so only one check runs even if the list changes
        // several times before the posted task runs.
        cancelVisibleCheck();
        pendingCheck = recyclerView;
        recyclerView.post(visibleCheck);
    }

    public void cancelVisibleCheck() {
        if (pendingCheck != null) {
            pendingCheck.removeCallbacks(visibleCheck);
            pendingCheck = null;
        }
    }

    private void logVisible(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With no fully visible row, both finders return NO_POSITION (-1). The start is then
        // clamped to 0 and the loop ends at once because last is -1.
        int last = lm.findLastCompletelyVisibleItemPosition();
        // Bounded by records.size() as well, so a position beyond the current list is never read.
        for (int i = Math.max(lm.findFirstCompletelyVisibleItemPosition(), 0); i <= last && i < records.size(); i++) {
            ReadRecordsModel.RecordsBean record = records.get(i);
            // Set.add returns false for an id seen before, so scrolling back and forth logs each
            // book once. The row's index is sent as its position, e.g. the third row as 2.
            if (recordBookIds.add(record.bookId)) {
                GnLog.getInstance().logExposureShort(source, "1", source, "History", "0", "", "", "",
                        record.bookId, record.bookName, String.valueOf(i), "BOOK", "", "", record.bookId, "");
            }
        }
    }

    /** Shows the serial guide on the first row on screen, once, outside edit mode. */
    public void checkSerialGuide(RecyclerView recyclerView) {
        if (guideShown || editMode || serialGuideHost == null || records.isEmpty()) {
            return;
        }
        // Null when row 0 is not laid out or is scrolled away. In that case guideShown stays false
        // and a later check can try again.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder instanceof Holder) {
            guideShown = true;
            Holder row = (Holder) holder;
            serialGuideHost.showGuide(row.itemView, row.binding.tvPlayAllEp, () -> {
            });
        }
    }

    /** The list is about to change: the pending check is dropped and the guide hidden. */
    public void interruptGuide() {
        cancelVisibleCheck();
        hideSerialGuide();
    }

    public void hideSerialGuide() {
        if (serialGuideHost != null) {
            serialGuideHost.hideGuide();
        }
    }

    public void dismissSerialGuide() {
        hideSerialGuide();
    }

    public void dismissGuide() {
        hideSerialGuide();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ViewPlayBackHistoryItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click lambdas below capture this record; a reused holder gets fresh lambdas on each
        // bind.
        ReadRecordsModel.RecordsBean record = records.get(position);
        TextViewUtils.setText(holder.binding.tvBooName, record.bookName);
        // chapterIndex counts from 0, so index 0 shows as 1.
        TextViewUtils.setText(holder.binding.tvProgress, String.valueOf(record.chapterIndex + 1));
        ImageLoaderUtils.with(activity).displayImage(record.cover, holder.binding.bookViewCover);
        holder.binding.imgCollect.setSelected(record.inLibrary);
        holder.binding.imgSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.binding.imgSelect.setImageResource(checked.contains(record.bookId)
                ? R.drawable.ic_edit_selected : R.drawable.ic_edit_unselect);
        // The flag is flipped on the shared record before the listener runs, so a later rebind of
        // this row keeps the new state.
        holder.binding.viewImgCollect.setOnClickListener(v -> {
            if (editMode) {
                return;
            }
            record.inLibrary = !record.inLibrary;
            holder.binding.imgCollect.setSelected(record.inLibrary);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCollectClick(record);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                // remove returns false when the id was not ticked, so this pair toggles the tick.
                if (!checked.remove(record.bookId)) {
                    checked.add(record.bookId);
                }
                // Uses the current adapter position rather than the bound one, since rows may have
                // moved since this bind.
                notifyItemChanged(holder.getBindingAdapterPosition());
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged();
                }
            } else {
                // A chapterId of 0 or less sends an empty chapter id.
                JumpPageUtils.launchVideoPlayerActivity(activity, record.bookId,
                        record.chapterId > 0 ? String.valueOf(record.chapterId) : "", false, source);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewPlayBackHistoryItemLayoutBinding binding;

        Holder(ViewPlayBackHistoryItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged();

        /** The my-list toggle of a row was tapped; the record's inLibrary holds the new state. */
        void onCollectClick(ReadRecordsModel.RecordsBean record);
    }

    public interface SerialGuideHost {
        /**
         * Called with the first row and its play-all text, which serves as the tip's anchor.
         */
        void showGuide(View protagonist, View showOn, Runnable onShown);

        void hideGuide();
    }
}
