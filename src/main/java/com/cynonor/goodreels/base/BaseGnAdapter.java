/*
 * Base RecyclerView adapter over one data object of type D. Subclasses create item views per view
 * type and bind them by position, and each item view is wrapped in a BaseGnViewHolder.
 */
package com.cynonor.goodreels.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseGnAdapter<D> extends RecyclerView.Adapter<BaseGnViewHolder<View>> {

    public D data;

    /**
     * 拿到数据
     *
     * @return 数据
     */
    public D getData() {
        return data;
    }

    /**
     * 控制item个数
     *
     * @return fixedCount
     */
    public int getFixedCount() {
        return 0;
    }

    /**
     * 根据position拿到viewType
     *
     * @param position postion
     * @return viewType
     */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseGnViewHolder<View> holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // Count rules in order: null data gives 0, a positive fixed count wins, a List gives its
        // size, and anything else gives 0; e.g. a five-item List with fixed count 3 shows 3 rows.
        if (getData() == null) {
            return 0;
        }
        if (getFixedCount() > 0) {
            return getFixedCount();
        }
        if (getData() instanceof List) {
            return ((List) getData()).size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseGnViewHolder<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseGnViewHolder<>(createItemView(viewType), viewType);
    }


    public abstract View createItemView(int viewType);

    public abstract void bindItem(BaseGnViewHolder<View> holder, int position);

}
