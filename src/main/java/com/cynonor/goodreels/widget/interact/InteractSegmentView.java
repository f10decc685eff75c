/*
 * Renders one interactive-story choice as a tappable button and reports the choice to a listener
 * when it is tapped. setSegmentBtnStyle fills the bound layout from a ChapterNode.Option, using
 * either a plain shape background or an animated pay background with one of three price layouts,
 * and installs a click handler that routes to onOptionClick. onOptionClick works out whether the
 * choice still needs payment and passes the target, the choice text and that flag to the
 * InteractItemClickListener set through setInteractItemClickListener. The animated drawable
 * started on Android P and later is kept in animDrawable so stopAnimation can halt it.
 */
package com.cynonor.goodreels.widget.interact;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewSegmentBtnLayoutBinding;
import com.cynonor.goodreels.model.ChapterNode;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

/**
 * 互动剧情配置选项View
 */
public class InteractSegmentView extends ConstraintLayout {
    /**
     * Inflated layout for this view, created in initBinding by every constructor.
     */
    public ViewSegmentBtnLayoutBinding binding;
    public InteractItemClickListener clickListener;
    /**
     * Last animated pay background started by setSegmentBtnStyle; it is only set on Android P and
     * later and stays null below that.
     */
    public AnimatedImageDrawable animDrawable;

    public InteractSegmentView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public InteractSegmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public InteractSegmentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        // Fills the parent in both directions; the layout is inflated and attached directly to
        // this view, so its views become children of this ConstraintLayout.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_segment_btn_layout, this, true);
    }


    /**
     * Only the P+ animated drawable is stopped; the Glide-loaded image used below P is left as it
     * is, and a call before any pay styling does nothing because animDrawable is null.
     */
    public void stopAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (animDrawable != null && animDrawable.isRunning()) {
                animDrawable.stop();
            }
        }

    }


    @SensorsDataInstrumented
    public final void onOptionClick(ChapterNode.Option item, View view) {
        if (clickListener != null) {
            // Example: needPay 1 and not charged gives true, then price 0 with originPrice 50
            // clears it, while price 0 with originPrice 0 keeps it true.
            boolean needPay = item.needPay == 1 && !item.charged;
            // a price lowered to zero from a non-zero original price needs no payment
            needPay = needPay && !(item.price == 0 && item.price != item.originPrice);
            clickListener.onItemClick(item.target, item.choice, needPay);
        }
        // Tracking runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setInteractItemClickListener(InteractItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setSegmentBtnStyle(ChapterNode.Option item) {
        if (item == null)
            return;

        // Text direction follows the app language check, while the pay image below is mirrored
        // from the configuration's layout direction, so the two can differ.
        if (LanguageUtils.isAr()) {
            binding.tvName.setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            binding.tvName.setTextDirection(TEXT_DIRECTION_LTR);
        }

        TextViewUtils.setText(binding.tvName, item.choice);
        // Pay style: the shape background is removed and the animated image takes its place.
        if (item.getInteractBtnStyle()) {
            setBackgroundResource(0);
            binding.nodeAlexImg.setVisibility(VISIBLE);
            int direction = getResources().getConfiguration().getLayoutDirection();
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                // The image is mirrored only under RTL; nothing here sets the rotation back for
                // LTR.
                binding.nodeAlexImg.setRotationY(180);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    // The resource is decoded on every call and looped forever; an IOException
                    // only prints the stack trace, leaving the image empty and animDrawable
                    // unchanged.
                    AnimatedImageDrawable animDrawable = (AnimatedImageDrawable) ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), R.drawable.ic_interact_pay_bg));
                    this.animDrawable = animDrawable;
                    binding.nodeAlexImg.setImageDrawable(animDrawable);
                    animDrawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                    animDrawable.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // AnimatedImageDrawable needs P, so older versions hand a separate lower-version
                // resource to Glide instead.
                Glide.with(getContext()).load(R.drawable.ic_interact_pay_bg_low).into(binding.nodeAlexImg);
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) binding.tvPayCoins.getLayoutParams();
            // Style 1 hides all price views; style 2 shows originPrice in 60% white beside price
            // with the line and label visible; any other value shows only price in white with no
            // end margin.
            if (item.getInteractPayBtnStyle() == 1) {
                binding.viewLine.setVisibility(GONE);
                binding.tvPayCoins.setVisibility(GONE);
                binding.tvPayCoinsNow.setVisibility(GONE);
                binding.imgPayLabel.setVisibility(GONE);
            } else if (item.getInteractPayBtnStyle() == 2) {
                layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gn_dp_4));
                binding.tvPayCoins.setTextColor(ContextCompat.getColor(getContext(), R.color.color_60_ffffff));
                TextViewUtils.setText(binding.tvPayCoins, item.originPrice + "");
                TextViewUtils.setText(binding.tvPayCoinsNow, item.price + "");
                binding.viewLine.setVisibility(VISIBLE);
                binding.tvPayCoins.setVisibility(VISIBLE);
                binding.tvPayCoinsNow.setVisibility(VISIBLE);
                binding.imgPayLabel.setVisibility(VISIBLE);
            } else {
                layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gn_dp_0));
                binding.tvPayCoins.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                TextViewUtils.setText(binding.tvPayCoins, item.price + "");
                binding.imgPayLabel.setVisibility(VISIBLE);
                binding.tvPayCoins.setVisibility(VISIBLE);
                binding.tvPayCoinsNow.setVisibility(GONE);
                binding.viewLine.setVisibility(GONE);
            }
            // Re-applied so the changed end margin takes effect.
            binding.tvPayCoins.setLayoutParams(layoutParams);
        } else {
            // Plain style: shape background with every pay element hidden.
            setBackgroundResource(R.drawable.shape_interact_btn_bg);
            binding.nodeAlexImg.setVisibility(GONE);
            binding.imgPayLabel.setVisibility(GONE);
            binding.tvPayCoins.setVisibility(GONE);
            binding.tvPayCoinsNow.setVisibility(GONE);
            binding.viewLine.setVisibility(GONE);
        }
        // Replaces any earlier handler, so a tap always reports the item from the latest call.
        setOnClickListener(v -> onOptionClick(item, v));
        setVisibility(View.VISIBLE);
    }

    public interface InteractItemClickListener {
        void onItemClick(String targetChapterId, String choice,boolean needPay);
    }
}
