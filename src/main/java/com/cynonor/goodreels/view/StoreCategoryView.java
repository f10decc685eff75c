/*
 * Stacks one StoreCategoryTabView per search condition in a vertical container and relays their
 * events, plus taps on an arrow view, to a single outer listener. Each relay looks up
 * scrollListener when the event fires, so setScrollListener may be called before or after setData.
 * setCategoryArrowStatus only toggles the arrow's visibility.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewStoreCategoryBinding;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.utils.ListUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class StoreCategoryView extends LinearLayout {
    /**
     * May be null; every relay checks it at event time.
     */
    public SetPagCanScrollerListener scrollListener;
    public  ViewStoreCategoryBinding binding;
    public Context context;

    public StoreCategoryView(Context context) {
        super(context);
        init(context);
    }

    public StoreCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Attaches the inflated layout to this view; category holds the rows and relCategoryArrow
        // is the arrow.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_store_category, this, true);
    }



    /**
     * 带标签view的箭头状态
     */
    public void setCategoryArrowStatus(boolean visible) {
        if (visible) {
            binding.relCategoryArrow.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so a hidden arrow takes no space.
            binding.relCategoryArrow.setVisibility(View.GONE);

        }

    }

    /**
     * 设置分类信息
     */
    public void setData(List<NavItemInfo.GenerSearchConditions> generSearchConditionsList) {
        // Null or empty input leaves the view as it is, with the arrow listener not set by this
        // call.
        if(generSearchConditionsList == null || ListUtils.isEmpty(generSearchConditionsList)) return;

        // Each row is inserted at index i, so rows keep list order; a second call places its rows
        // ahead of the existing ones.
        for(int i =0; i < generSearchConditionsList.size(); i++) {
            StoreCategoryTabView view = new StoreCategoryTabView(context);

            // Forwards both row events unchanged to the outer listener.
            view.bindConditions(generSearchConditionsList.get(i), new StoreCategoryTabView.SetPagCanScrollerListener() {
                @Override
                public void onScrollEnabled(boolean canScroll) {
                    if (getScrollListener(StoreCategoryView.this) != null) {
                        getScrollListener(StoreCategoryView.this).onScrollEnabled(canScroll);

                    }
                }

                @Override
                public void onCategorySelected(String key, NavItemInfo.Fields field) {
                    if (getScrollListener(StoreCategoryView.this) != null) {
                        getScrollListener(StoreCategoryView.this).onCategorySelected(key,field);

                    }

                }
            });
            binding.category.addView(view, i);
            // Set again on every pass with the same behavior each time, so the last assignment is
            // the one that stays.
            binding.relCategoryArrow.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (getScrollListener(StoreCategoryView.this) != null) {
                        getScrollListener(StoreCategoryView.this).onArrowClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }

    /**
     * Static accessor used by the anonymous listeners; reads the field at call time.
     */
    public static  SetPagCanScrollerListener getScrollListener(StoreCategoryView storeCategoryView) {
        return storeCategoryView.scrollListener;
    }

    public void setScrollListener(SetPagCanScrollerListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface SetPagCanScrollerListener {
        void onScrollEnabled(boolean canScroll);
        void onCategorySelected(String key, NavItemInfo.Fields field);

        // Hosts without an arrow (AllDramsFragment) need not handle it.
        default void onArrowClick() {
        }
    }

}
