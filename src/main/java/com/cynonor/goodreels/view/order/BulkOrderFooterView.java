/*
 * A horizontally centred footer that inflates its data-bound layout into itself and exposes the
 * binding publicly, so the owning screen fills and wires the child views. Every constructor runs
 * the same three-step init sequence.
 */
package com.cynonor.goodreels.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBulkOrderFooterBinding;

public class BulkOrderFooterView extends LinearLayout {

    public ViewBulkOrderFooterBinding binding;

    public BulkOrderFooterView(@NonNull Context context) {
        super(context);
        init();
    }

    public BulkOrderFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulkOrderFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: initData and initListeners touch the inflated views, so inflateBinding
     * must run first. Both are empty, non-final hooks here, so the footer shows only its static
     * layout.
     */
    public void init() {
        inflateBinding();
        initData();
        initListeners();

    }

    public final void inflateBinding() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_bulk_order_footer, this, true);
    }

    public void initData() {

    }


    public void initListeners() {
    }
}
