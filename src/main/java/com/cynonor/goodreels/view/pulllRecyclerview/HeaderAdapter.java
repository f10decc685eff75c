/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them. Positions run as headers from 0 to headerCount, then the wrapped items, then the
 * footers. Each header or footer is keyed by its view type: onCreateViewHolder looks the type up
 * and wraps the stored view in a HeaderViewHolder, and any other type goes to the wrapped adapter.
 * An observer registered on the wrapped adapter re-sends its change events shifted by the header
 * count. In staggered grids, headers and footers are made full-span when they attach.
 */
package com.cynonor.goodreels.view.pulllRecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int DEFAULT_TYPE_FLAG = -18099;

    /**
     * List order is display order. Header and footer view types must differ from each other and
     * from the wrapped adapter's types, since getViewByType returns the first match and
     * onCreateViewHolder takes that match over delegating.
     */
    public final List<HeaderItem> headerViews = new ArrayList<>();
    public final List<HeaderItem> footerViews = new ArrayList<>();

    /**
     * A null adapter counts as zero items in getItemCount() and is skipped on attach and detach.
     */
    public RecyclerView.Adapter wrappedAdapter;

    public HeaderAdapter(RecyclerView.Adapter adapter) {
        wrappedAdapter = adapter;

        if (adapter != null) {
            // Field initialisers run before the constructor body, so dataObserver is already set
            // when it is registered here.
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }


    public class HeaderItem {
        public View view;
        public int viewType;
    }

    /**
     * Appends the header after the existing ones and refreshes the whole list.
     */
    public void addHeader(View view, int viewType) {
        HeaderItem headerItem = new HeaderItem();
        headerItem.view = view;
        headerItem.viewType = viewType;
        headerViews.add(headerItem);
        notifyDataSetChanged();
    }

    /**
     * Headers are searched before footers. A null result means the type belongs to the wrapped
     * adapter.
     */
    public View getViewByType(int viewType) {
        for (HeaderItem header : headerViews) {
            if (header.viewType == viewType) {
                return header.view;
            }
        }
        for (HeaderItem footer : footerViews) {
            if (footer.viewType == viewType) {
                return footer.view;
            }
        }
        return null;
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public final boolean isStaggeredHolder(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = 	holder.itemView.getLayoutParams();
        // The instanceof test is false for null, so the null check adds no extra case.
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    //处理流式布局Header、Footer占满一行
    public final void setFullSpan2(RecyclerView.ViewHolder holder, int position) {
        // Only called after isStaggeredHolder() passed, so the cast applies to staggered params.
        // Full span makes a header or footer fill the whole row.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)  holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    public boolean isFooterPosition(int position) {
        // Example: 2 headers, 5 items and 1 footer give a count of 8. Position 7 gives 8 − 7 = 1 ≤
        // 1, so it is a footer. Position 6 gives 2, so it is not.
        return getItemCount() - position <= getFooterCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + footerViews.size() + (wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount());
    }


    @Override
    public int getItemViewType(int position) {
        // Headers are checked first. With the example above, footer position 7 maps to index 7 − 2
        // − 5 = 0.
        if (isHeaderPosition(position)) {
            return headerViews.get(position).viewType;
        } else if (isFooterPosition(position)) {
            return footerViews
                    .get(position - headerViews.size() - (wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount()))
                    .viewType;
        }
        // Example: with 2 headers, position 3 is wrapped item 1.
        int adapterPosition = position - getHeaderCount();
        return wrappedAdapter.getItemViewType(adapterPosition);
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }


    /**
     * Matches by reference and removes only the first matching header. The break right after
     * remove() stops the for-each loop before it advances over the changed list, which would throw
     * ConcurrentModificationException.
     */
    public boolean removeHeader(View view) {
        boolean result = false;
        for (HeaderItem item : headerViews) {
            if (item.view == view) {
                result = true;
                headerViews.remove(item);
                notifyDataSetChanged();
                break;
            }
        }
        return result;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders carry fixed views, so there is nothing to bind.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        int adapterPosition = position - getHeaderCount();
        wrappedAdapter.onBindViewHolder(holder, adapterPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A match means the stored View itself becomes the holder's item view.
        View view = getViewByType(viewType);
        if (view != null) {
            return new HeaderViewHolder(view);
        }

        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // 如果是 HeaderViewHolder 类型，则调取父类的 onFailedToRecycleView 方法。
        if (holder instanceof HeaderViewHolder) {
            // Header holders get the default adapter behaviour. All other holders are answered by
            // the wrapped adapter.
            return super.onFailedToRecycleView(holder);
        }
        return wrappedAdapter.onFailedToRecycleView(holder);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }

        // Full span is applied on every attach, using the holder's current layout position.
        if (isStaggeredHolder(holder)) {
            setFullSpan2(holder, holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            super.onViewRecycled(holder);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Forwards wrapped-adapter events to this adapter, shifting each position by the current
     * header count.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            HeaderAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // RecyclerView sends plain range changes through the three-argument form below with a
            // null payload. This override only calls the empty default.
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Example: an insert at wrapped position 0 with 2 headers is reported at position 2.
            HeaderAdapter.this.notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Reported as one move. With 2 headers, a move from 0 to 3 becomes 2 to 5.
            HeaderAdapter.this.notifyItemMoved(fromPosition + getHeaderCount(), toPosition
                    + getHeaderCount());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            HeaderAdapter.this.notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            HeaderAdapter.this.notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount,
                    payload);
        }
    };

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
