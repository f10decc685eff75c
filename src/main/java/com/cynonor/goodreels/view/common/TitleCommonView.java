/*
 * Reusable title bar that inflates a layout holding left, center and right slots, each with a text
 * and an icon variant inside a clickable container. By default the left container triggers the
 * host activity's back action. The setters show the icon variant, hide the text, and replace the
 * container's click listener with a wrapper that calls the caller's `ClickListener` and then
 * reports the click to SensorsData. The getters hand out the inner views for further styling.
 */
package com.cynonor.goodreels.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewTitleCommonBinding;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleCommonView extends RelativeLayout {

    /**
     * Created in inflateView during construction; every setter and getter reads child views
     * through it.
     */
    public ViewTitleCommonBinding binding;

    public TitleCommonView(Context context) {
        this(context, null);
    }

    public TitleCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleCommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The one- and two-argument constructors chain here, so inflation happens exactly once on
        // any construction path.
        inflateView(attrs);
    }

    public final void inflateView(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_title_common, this, true);

        // Installs the default back behaviour; later left-side setters overwrite this listener.
        initLeftClick();
    }

    public final void initLeftClick() {
        // The listener is placed on the left container rather than the icon, so the whole
        // container area is clickable.
        binding.reLeft.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                goBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Does nothing when the context is not a BaseActivity or the activity is already finishing.
     */
    public void goBack() {
        if (getContext() instanceof BaseActivity) {

            // Skipping finishing activities avoids a second back press while the screen is
            // closing.
            if (!((BaseActivity) getContext()).isFinishing()) {
                BaseActivity baseActivity = (BaseActivity) getContext();
                baseActivity.onBackPressed();
            }
        }
    }

    /**
     * Switches the left slot to icon mode and sets its image.
     */
    public void setLeftIconAndClick(@DrawableRes int resDrawable, ClickListener clickListener) {
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);
        binding.ivLeft.setImageResource(resDrawable);
        // With a null listener the previous left click behaviour, by default going back, stays in
        // place.
        if (clickListener != null) {
            binding.reLeft.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickListener.onClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Drives the third right slot (reRight3), separate from the reRight slot used by
     * setOnRightClickListener and setRightIv.
     */
    public void setRightIconAndClick(@DrawableRes int resDrawable, ClickListener clickListener) {
        binding.tvRight3.setVisibility(GONE);
        binding.ivRight3.setVisibility(VISIBLE);
        binding.ivRight3.setImageResource(resDrawable);
        // Unlike the left variant, a null listener still replaces the old one, leaving a click
        // that only reports to analytics.
        binding.reRight3.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public TextView getCenterTv() {
        return binding.tvCenter;
    }

    public ImageView getLeftImgView() {
        return binding.ivLeft;
    }

    /**
     * Returns the same left icon view as getLeftImgView, typed as a plain View.
     */
    public View getLeftView() {
        return binding.ivLeft;
    }

    public TextView getRightTextView1() {
        return binding.tvRight;
    }

    public ImageView getRightView() {
        return binding.ivRight;
    }

    /**
     * Container of the right-hand slots; setRightShow toggles this whole layout.
     */
    public LinearLayout getllRightLayout() {
        return binding.llRightLayout;
    }

    /**
     * Applies the medium text style before setting the text, so each call re-applies the style.
     */
    public void setCenterText(String text) {
        TextViewUtils.setPopMediumStyle(binding.tvCenter);
        binding.tvCenter.setText(text);
    }

    public void setCenterTextColor(@ColorRes int color) {
        binding.tvCenter.setTextColor(CompatUtils.getColor(color));
    }

    /**
     * A null listener leaves the center text's current click behaviour unchanged.
     */
    public void setCenterTv(ClickListener clickListener) {
        if (clickListener != null) {
            binding.tvCenter.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickListener.onClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setLeftIcon(@DrawableRes int resDrawable) {
        binding.ivLeft.setImageResource(resDrawable);
    }

    /**
     * Switches the left slot to icon mode without changing the image; a null listener keeps the
     * existing click behaviour.
     */
    public void setLeftIv(ClickListener clickListener) {
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);
        if (clickListener != null) {
            binding.reLeft.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickListener.onClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setLeftTextColor(@ColorRes int color) {
        binding.tvLeft.setTextColor(CompatUtils.getColor(color));
    }

    public void setLineVisibility(int visibility) {
        binding.line.setVisibility(visibility);
    }


    /**
     * Always replaces the left listener. With a null argument the default back action is lost and
     * clicks only report to analytics.
     */
    public void setOnLeftClickListener(ClickListener clickListener) {
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);
        // Each wrapper runs the caller's callback first, then the analytics report.
        binding.reLeft.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Same pattern as setRightIv: right slot in icon mode, with the listener always replaced even
     * when null.
     */
    public void setOnRightClickListener(ClickListener clickListener) {
        binding.tvRight.setVisibility(GONE);
        binding.ivRight.setVisibility(VISIBLE);
        binding.reRight.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setRightIcon(@DrawableRes int resDrawable) {
        binding.ivRight.setImageResource(resDrawable);
    }

    /**
     * Shows the right icon in place of the right text and always installs a new listener on the
     * right container.
     */
    public void setRightIv(ClickListener clickListener) {
        binding.tvRight.setVisibility(GONE);
        binding.ivRight.setVisibility(VISIBLE);
        binding.reRight.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Visible adds a right padding of gn_dp_16 to the parent of the right text; any other value
     * removes it. Both the right text and the right icon then take the given visibility, and the
     * call does nothing if that parent is not a ViewGroup.
     */
    public void setRightLayoutVisibility(int visibility) {
        if (binding.tvRight.getParent() instanceof ViewGroup) {
            ((ViewGroup) binding.tvRight.getParent()).setPadding(0, 0, visibility == VISIBLE ? getResources().getDimensionPixelOffset(R.dimen.gn_dp_16) : 0, 0);
            binding.tvRight.setVisibility(visibility);
            binding.ivRight.setVisibility(visibility);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE when hiding, so the right layout frees its space.
     */
    public void setRightShow(boolean show) {
        if (show) {
            binding.llRightLayout.setVisibility(VISIBLE);
        } else {
            binding.llRightLayout.setVisibility(GONE);
        }
    }

    public void setRightTextColor(@ColorRes int color) {
        binding.tvRight.setTextColor(CompatUtils.getColor(color));
    }

    /**
     * Passes the text to TextViewUtils together with the center view, instead of calling setText
     * here.
     */
    public void setSITHText(String text) {
        TextViewUtils.setPopMediumStyle(binding.tvCenter, text);
    }

//////////////   自定义点击接口 begin /////////

    public interface ClickListener {
        /**
         * Single-method callback used by every click setter so callers can pass a lambda; each
         * call is followed by a SensorsData click report.
         */
        void onClick(View view);
    }

//////////////   自定义点击接口 end /////////
}
