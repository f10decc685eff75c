/*
 * A full-width bottom bar for deleting selected items. A click calls the registered
 * DeleteBottomViewLister.onDelete unless it is a fast repeat, and every click is tracked.
 * setSelectStatus switches the icon and text color between active and inactive looks, and makes
 * the bar clickable only when active. setShowDeleteView shows or hides the bar and makes it
 * unclickable, so a shown bar stays inert until setSelectStatus(true).
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewDeleteBottomLayoutBinding;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DeleteBottomView extends LinearLayout {

    public ViewDeleteBottomLayoutBinding binding;
    public DeleteBottomViewLister listener;


    public DeleteBottomView(@NonNull Context context) {
        this(context, null);
    }

    public DeleteBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Sets its own params so the bar spans the parent's width when created in code.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_delete_bottom_layout, this, true);
        initClickListener();
    }

    public final void initClickListener() {
        setOnClickListener(v -> onDeleteClick(v));
    }


    @SensorsDataInstrumented
    public final void onDeleteClick(View v) {
        // Both conditions must hold: without a listener, or on a fast repeat, nothing is deleted,
        // but the click is still tracked.
        if (listener != null && !CheckDoubleClick.isFastDoubleClick()) {
            listener.onDelete();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setDeleteBottomViewLister(DeleteBottomViewLister lister) {
        this.listener = lister;
    }

    public void setSelectStatus(boolean select) {
        if (select) {
            binding.imgDelete.setBackgroundResource(R.drawable.ic_view_delete);
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_FE3355));
        } else {
            binding.imgDelete.setBackgroundResource(R.drawable.ic_view_un_delete);
            binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_B8B8B8));
        }
        // While not clickable the view dispatches no clicks, so onDelete cannot fire in the
        // inactive state.
        setClickable(select);
    }

    /**
     * Callback for a bar click; the bar holds one implementation at a time, replaced by each
     * setter call.
     */
    public interface DeleteBottomViewLister {
        void onDelete();
    }


    public void setShowDeleteView(boolean show){
        setVisibility(show ? VISIBLE : GONE);
        // Clickability is cleared whether showing or hiding, so a newly shown bar starts inactive
        // while keeping whatever icon and color were set last.
        setClickable(false);
    }
}
