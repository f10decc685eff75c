/*
 * A LinearLayout that inflates the view_text_btn layout into itself through data binding and works
 * as a text button. Every other method acts on the binding's tvName view: reading or setting its
 * text, setting its color, wrapping clicks, and sizing it against the screen width. The binding is
 * created during construction, so the setters can be used right after the view is built.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewTextBtnBinding;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DzTextviewBtn extends LinearLayout {
    public ViewTextBtnBinding binding;

    public DzTextviewBtn(Context context) {
        this(context, null);
    }

    public DzTextviewBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DzTextviewBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both shorter constructors end here, so the binding is always set before any setter can
        // run.
        inflateBinding();
    }

    public final void inflateBinding() {
        // Passing this with attachToRoot true adds the inflated views as children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_text_btn, this, true);
    }

    public String getBtnText() {
        return binding.tvName.getText().toString();
    }

    public void setBtnColor(@ColorRes int colorResId) {
        TextViewUtils.setTextColor(binding.tvName, colorResId);
    }

    public void setBtnText(String text) {
        TextViewUtils.setPopMediumStyle(binding.tvName, text);
    }

    public void setOnBtnClickListener(OnBtnClickListener onClickListener) {
        // The wrapper is installed even when the listener is null, so clicks are still tracked
        // without a caller callback.
        binding.tvName.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(onClickListener != null) {
                    onClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setRankBtnText(String btnText) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)binding.tvName.getLayoutParams();
        // Width is the screen width minus 142dp in pixels; for example, if 142dp converts to
        // 284px, a 1080px screen gives 796px.
        lp.width = DeviceUtils.getWidthReturnInt()- DimensionPixelUtil.dip2px(Global.getApplication(),142);
        binding.tvName.setLayoutParams(lp);

        TextViewUtils.setPopMediumStyle(binding.tvName, btnText);
    }


    public interface OnBtnClickListener {
        void onClick(View view);
    }


}
