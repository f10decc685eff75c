/*
 * Shows a horizontally scrolling row of category items for one search condition, inflated from a
 * data-binding layout. bindConditions wires a horizontal LinearLayoutManager, a spacing decoration
 * and an adapter to the RecyclerView, then connects clicks and touches to one
 * SetPagCanScrollerListener. A click scrolls to the item and reports the condition's field name
 * with the chosen field. The touch interceptor tells the listener whether an outer scrolling
 * container may take the gesture.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.HorizontalSelectionAdapter;
import com.cynonor.goodreels.databinding.ViewStoreCategoryTabBinding;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.view.itemdecoration.StoreCategoryTabViewDecoration;

public class StoreCategoryTabView extends LinearLayout {
    /**
     * Gap between items in pixels from gn_dp_9. It is assigned in every constructor after init and
     * read only when bindConditions runs.
     */
    public final int spacing ;
    public ViewStoreCategoryTabBinding binding;
    public Context context;

    public StoreCategoryTabView(Context context) {
        super(context);
        init(context);
        spacing = (int) getResources().getDimension(R.dimen.gn_dp_9);

    }


    /**
     * The added listener never consumes events; it only reports, during a touch, whether the outer
     * container may scroll. Each call adds another listener.
     */
    public void addTouchInterceptor(SetPagCanScrollerListener scrollerListener) {
        binding.categoryTab.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            public float downX;
            public float downY;
            public boolean isDragging;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // On press, remember the start point and block the outer container so the row gets
                // the gesture first.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                    isDragging = false;

                    if (scrollerListener != null) {
                        // 禁止滑动
                        scrollerListener.onScrollEnabled(false);
                    }
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float moveX = e.getX();
                    float moveY = e.getY();
                    float dx = Math.abs(moveX - downX); // x轴移动距离
                    float dy = Math.abs(moveY - downY); // y轴移动距离

                    // 判断是否为垂直滑动
                    if (dy > dx && dy > 30) { // 加上阈值避免误判
                        // A vertical move beyond 30 px sets isDragging for the rest of the gesture
                        // and keeps the outer container blocked, so later horizontal moves are
                        // ignored.
                        isDragging = true;

                        if (scrollerListener != null) {
                            scrollerListener.onScrollEnabled(false);

                        }

                    } else if (dx > 30) { // 水平滑动
                        // A horizontal move beyond 30 px hands the gesture out only when the row
                        // is already at its edge in that direction. Example: press at x=100 and
                        // move to x=150 (dx 50, dy 10) on a row scrolled fully to the start;
                        // canScrollHorizontally(-1) is false, so scrolling is enabled and the
                        // outer container can swipe.
                        if (!isDragging) { // 如果不是拖动状态
                            if (moveX - downX > 0) { // 向右滑动
                                if (rv.canScrollHorizontally(-1)) {
                                    // 列表还可以向左滚动
                                    if (scrollerListener != null) {
                                        scrollerListener.onScrollEnabled(false);
                                    }

                                } else {
                                    // 不可以
                                    if (scrollerListener != null) {
                                        scrollerListener.onScrollEnabled(true);
                                    }

                                }

                            } else { // 向左滑动
                                if (rv.canScrollHorizontally(1)) {
                                    // 列表还可以向右滚动
                                    if (scrollerListener != null) {
                                        scrollerListener.onScrollEnabled(false);
                                    }
                                } else {
                                    if (scrollerListener != null) {
                                        scrollerListener.onScrollEnabled(true);
                                    }
                                }

                            }


                        }

                    }
                } else {
                    // Any other action, such as up or cancel, ends the gesture and re-enables the
                    // outer container.
                    isDragging = false;

                    if (scrollerListener != null) {
                        scrollerListener.onScrollEnabled(true);
                    }
                }

                return false; // 不拦截事件
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // 可忽略
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // 可忽略
            }
        });
    }


    public StoreCategoryTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);

        spacing = (int) getResources().getDimension(R.dimen.gn_dp_9);
    }

    public StoreCategoryTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);

        spacing = (int) getResources().getDimension(R.dimen.gn_dp_9);
    }

    /**
     * Inflates the layout into this view with attach set to true; the binding gives access to
     * categoryTab.
     */
    public void init(Context context) {
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_store_category_tab, this, true);


    }

    /**
     * Scrolls the item into view, then reports the condition's field name with the field at
     * position. The listener is called only when both listener and conditions are non-null, and
     * position must be a valid index into the fields list.
     */
    public final void selectPosition(SetPagCanScrollerListener scrollerListener, NavItemInfo.GenerSearchConditions generSearchConditions, int position) {
        binding.categoryTab.scrollToPosition(position);
        if (scrollerListener != null && generSearchConditions != null) {
            scrollerListener.onCategorySelected(generSearchConditions.getFieldName(), generSearchConditions.getFieldsList().get(position));
        }
    }


    /**
     * Each call adds another decoration and touch listener to the same RecyclerView and replaces
     * the adapter. With null conditions the adapter gets no data and clicks report nothing.
     */
    public void bindConditions(NavItemInfo.GenerSearchConditions generSearchConditions, SetPagCanScrollerListener scrollerListener) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.categoryTab.setLayoutManager(linearLayoutManager);


        binding.categoryTab.addItemDecoration(new StoreCategoryTabViewDecoration(spacing));
        HorizontalSelectionAdapter adapter = new HorizontalSelectionAdapter(context);
        if (generSearchConditions != null) {
            adapter.setData(generSearchConditions.getFieldsList());
        }

        binding.categoryTab.setAdapter(adapter);

        // 选中分类后滚动并通知监听器
        adapter.setOnItemClickListener(position -> {
            selectPosition(scrollerListener, generSearchConditions, position);
        });



        // 添加拦截器
        addTouchInterceptor(scrollerListener);

    }

    /**
     * onScrollEnabled(false) asks the outer container to stop taking gestures and true lets it
     * take them; onCategorySelected carries the condition key and the chosen field.
     */
    public interface SetPagCanScrollerListener {
        void onScrollEnabled(boolean canScroll);
        void onCategorySelected(String key, NavItemInfo.Fields field);

    }


}
