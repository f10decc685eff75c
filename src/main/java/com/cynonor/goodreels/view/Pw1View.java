/*
 * Builds a full-width, 48dp-tall vertical LinearLayout that centers its children and inflates
 * view_pw1 into itself. The inflated TextView is exposed through a public field so callers can
 * fill it. Both constructors run initView, initListeners and initData in that order, and only
 * initView does any work.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.DimensionPixelUtil;

public class Pw1View extends LinearLayout {
    public TextView textView;

    public Pw1View(Context context) {
        this(context, null);
    }

    public Pw1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
        initData();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionPixelUtil.dip2px(getContext(), 48));
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        // Inflating with this as root attaches the layout's views directly, so findViewById on the
        // returned view searches this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pw1, this);
        textView = view.findViewById(R.id.textview);
    }


    public final void initListeners() {
    }

    public final void initData() {
    }
}
