/*
 * A full-screen white onboarding panel offering two gender options, each shown with label images
 * chosen by the current language. The host wires one SettingClickListener through setOnSetting.
 * Tapping an option starts a one-second animation on both option views, and the matching selection
 * callback fires only when an animation set ends. A shared canClick flag is cleared on an option
 * tap and restored in the end listeners, so option taps and the jump control's callback are
 * ignored while the animation runs.
 */
package com.cynonor.goodreels.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewGuideNewBinding;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GuideView extends ConstraintLayout {

    /**
     * Filled by initView during construction, so every later method can dereference it directly.
     */
    private ViewGuideNewBinding binding;

    /**
     * Shared by all three click handlers: false from an option tap until an animation set reports
     * its end.
     */
    private boolean canClick = true;

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GuideView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Match-parent in both directions so the guide covers its parent even when created in code
        // without layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // attachToRoot is true, so the inflated layout becomes this view's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_guide_new, this, true);
        // Only the exact code "en" gets the label2 images; every other language, and a null
        // result, falls to the _zh images, because TextUtils.equals returns false for null without
        // throwing.
        if(TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            binding.imgSexFemale.setImageResource(R.drawable.ic_guide_female_label2);
            binding.imgSexMan.setImageResource(R.drawable.ic_guide_male_label2);
        } else {
            binding.imgSexFemale.setImageResource(R.drawable.ic_guide_female_label_zh);
            binding.imgSexMan.setImageResource(R.drawable.ic_guide_male_label_zh);
        }
    }

    /**
     * Sets top as a pixel top margin on the jump control; the cast requires its layout params to
     * be MarginLayoutParams.
     */
    public void setMarginToTop(int top) {
        if (binding != null && binding.reJump != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) binding.reJump.getLayoutParams();
            layoutParams.topMargin = top;
            binding.reJump.setLayoutParams(layoutParams);
        }
    }


    /**
     * Installs the three click handlers around one listener; a later call replaces all three. With
     * a null listener, option taps still animate but notify nobody.
     */
    public void setOnSetting(final SettingClickListener listener) {
        binding.reJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While an option animation runs the jump tap is dropped, but it is tracked for
                // analytics either way.
                if (listener != null && canClick) {
                    listener.onSettingClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.guideSelectMan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick) {
                    // Cleared before starting so a second tap during the one-second animation does
                    // nothing until an end listener sets it back.
                    canClick = false;
                    // 0 selects guideSelectMan, 1 selects guideSelectGirl.
                    startSexAnimation(0, listener, view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.guideSelectGirl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick) {
                    canClick = false;
                    startSexAnimation(1, listener, view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Builds two animation sets and starts one on each option: the set on guideSelectMan slides
     * right by half the view's width, the set on guideSelectGirl slides left by half. The fade is
     * added only to the set of the view not chosen, so for sex 0 the girl view slides and fades
     * while the man view only slides. Each set's end listener restores canClick, and each
     * selection callback comes from the set on that option's own view.
     */
    private void startSexAnimation(int sex, SettingClickListener clickListener, View view) {
        if (getContext() == null && ((Activity) getContext()).isFinishing()) {
            return;
        }

        // Despite its name, this set runs on guideSelectGirl and holds the leftward half-width
        // slide.
        AnimationSet TransformSet = new AnimationSet(true);
        // Despite its name, this set runs on guideSelectMan and holds the rightward half-width
        // slide.
        AnimationSet AlphaAnimationSet = new AnimationSet(true);


        //0 男  1 女

        TranslateAnimation manAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        // Both slides and the fade use 1000 ms, so the two sets finish together.
        manAnimation.setDuration(1000);
        TranslateAnimation girlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        girlAnimation.setDuration(1000);
        girlAnimation.setRepeatMode(Animation.REVERSE);

        // Fades from fully opaque to invisible, added below to only one set.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);

        TransformSet.addAnimation(manAnimation);
        AlphaAnimationSet.addAnimation(girlAnimation);

        //保持主动位移的画面
        TransformSet.setFillAfter(true);
        // Applied to both sets, so the faded option also stays invisible after the animation ends.
        AlphaAnimationSet.setFillAfter(true);

        // sex 1 fades the man view here; sex 0 fades the girl view in the next check.
        if (sex != 0) {
            AlphaAnimationSet.addAnimation(alphaAnimation);
        }
        if (sex != 1) {
            TransformSet.addAnimation(alphaAnimation);
        }

        TransformSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables taps; fill-after leaves the views where they stopped.
                canClick = true;
                // The girl callback comes from the set running on the girl view.
                if (sex == 1 && clickListener != null) {
                    clickListener.onGirlSelected(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                canClick = true;
                // The man callback comes from the set running on the man view.
                if (sex == 0 && clickListener != null) {
                    clickListener.onManSelected(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Both sets start in the same call, so the two views move together.
        binding.guideSelectMan.startAnimation(AlphaAnimationSet);
        binding.guideSelectGirl.startAnimation(TransformSet);
    }


    /**
     * Callbacks receive the tapped view: onSettingClick from the jump control, the other two after
     * the selection animation ends.
     */
    public interface SettingClickListener {
        void onSettingClick(View view);

        void onManSelected(View view);

        void onGirlSelected(View view);
    }

}
