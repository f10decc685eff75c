/*
 * A horizontal header row that inflates a data-bound layout holding a title, an optional subtitle,
 * a left icon and a "more" label, and lets callers fill and style each part. Every constructor
 * chains to the three-argument one, which inflates the layout and then wires the more label's
 * click. The click handler reads moreClickListener only when a click happens, so a listener can be
 * set before or after construction.
 */
package com.cynonor.goodreels.view.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewCommonItemTitleBinding;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonItemTitleView extends LinearLayout {


    public ViewCommonItemTitleBinding binding;

    public OnClickListener moreClickListener;

    public CommonItemTitleView(Context context) {
        this(context, null);
    }

    public CommonItemTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before initMoreClick, because initMoreClick dereferences binding, which
        // stays null until inflation.
        init(attrs);
        initMoreClick();

    }

    public final void init(@Nullable AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams params  = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        LayoutInflater inflater = LayoutInflater.from(  getContext());
        // With attachToRoot set to true, the inflated layout's views become children of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_common_item_title, this, true);
    }

    public final void initMoreClick() {
        binding.tvMore.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is optional, so the label can be tapped before one is set; the
                // tracking call below runs either way.
                if (moreClickListener != null) {
                    moreClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }


    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            binding.tvMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvMore.setVisibility(View.GONE);
        }
    }

    public void setLeftImage(@DrawableRes int res) {
        // Only a positive id shows the icon. Zero or a negative id leaves it as it was, so this
        // method never hides a visible icon.
        if (res > 0) {
            binding.ivLeft.setVisibility(View.VISIBLE);
            binding.ivLeft.setImageResource(res);
        }

    }

    public void setMoreTextColor(int color) {
        // color is a resource id resolved through Resources, not a raw ARGB value. Setting a color
        // also makes the more label visible.
        binding.tvMore.setTextColor(getContext().getResources().getColor(color));
        setHasMore(true);
    }

    public void setOnMoreClickListener(OnClickListener listener) {
        this.moreClickListener = listener;

    }

    public void setSubTitle(String subTitle) {
        // Both null and "" hide the subtitle. Styling and text are applied only for non-empty
        // input.
        if (TextUtils.isEmpty(subTitle)) {
            binding.tvSubTitle.setVisibility(View.GONE);
        } else {
            TextViewUtils.setPopLightStyle(binding.tvSubTitle);
            TextViewUtils.setText(binding.tvSubTitle, subTitle);
            binding.tvSubTitle.setVisibility(View.VISIBLE);
        }

    }

    public void setTitle(String title) {
        // The font style is reapplied on every call, even when only the text changes.
        TextViewUtils.setPoppinsExtraBoldItalic(binding.tvTitle);
        TextViewUtils.setText(binding.tvTitle, title);
    }

    public void setTitleTextColor(int color) {
        binding.tvTitle.setTextColor(getContext().getResources().getColor(color));
    }

}
