/*
 * Builds a row of content-rating icons with an optional number text beneath them.
 * updateLimitLabels is the entry point. It clears the icon container, adds one icon for the
 * overall rating code and one for each recognized descriptor label, sets the number's spacing and
 * visibility, and hides the whole view when all three inputs are empty. For the "PLUS19" rating it
 * also builds a two-color tip with highlightKeywords and hands it to the listener, so the listener
 * must be set before updateLimitLabels runs.
 */
package com.cynonor.goodreels.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewLimitLabelLayoutBinding;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitLabelView extends LinearLayout {

    /**
     * Inflated by initBinding in every constructor, so it is non-null once construction finishes.
     * llContent holds the generated icons and tvLimitNumber holds the number text.
     */
    public ViewLimitLabelLayoutBinding binding;

    public interface LimitLabelViewListener {
        /**
         * This view calls it only while rendering the "PLUS19" rating, once per updateLimitLabels
         * call that carries that code.
         */
        void onTipsReady(SpannableString sp);
    }

    /**
     * When null, the "PLUS19" tip is never built, which skips the string lookups and span work.
     */
    public LimitLabelViewListener listener;

    public LimitLabelView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public LimitLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public LimitLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }


    /**
     * Maps the overall rating code to at most one icon. An empty or unrecognized code adds
     * nothing, but a non-empty unrecognized code still keeps the whole view visible in
     * updateLimitLabels.
     */
    private void setContentContains(String content) {
        if(!TextUtils.isEmpty(content)){
            switch (content){
                case "ALL":
                    setLimitViewToContainer(R.drawable.ic_plus_all);
                    break;
                case "PLUS12":
                    setLimitViewToContainer(R.drawable.ic_plus_12);
                    break;
                case "PLUS15":
                    setLimitViewToContainer(R.drawable.ic_plus_15);
                    break;
                case "PLUS19":
                    setLimitViewToContainer(R.drawable.ic_plus_19);
                    if(listener != null){
                        // Colors the first match of each of the two sub strings inside the full
                        // tip text, the first in one color resource and the second in the other.
                        SpannableString sp = highlightKeywords(getContext().getString(R.string.str_limit_all_tips), getContext().getString(R.string.str_limit_all_sub1),
                                getContext().getString(R.string.str_limit_all_sub2), R.color.color_100_FE3355, R.color.green_0FD2C4);
                        listener.onTipsReady(sp);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds one icon per recognized descriptor code, so icons appear in list order. Codes outside
     * the seven cases are skipped with no placeholder, and a repeated code adds its icon again.
     */
    private void setLabelContains(String label) {
        if(!TextUtils.isEmpty(label)){
            switch (label){
                case "SENSITIVE_WORDS":
                    setLimitViewToContainer(R.drawable.ic_limit_sensitive_words);
                    break;
                case "VIOLENCE":
                    setLimitViewToContainer(R.drawable.ic_limit_violence);
                    break;
                case "HORROR":
                    setLimitViewToContainer(R.drawable.ic_limit_horror);
                    break;
                case "SUBJECT":
                    setLimitViewToContainer(R.drawable.ic_limit_subject);
                    break;
                case "IMITATION_RISK":
                    setLimitViewToContainer(R.drawable.ic_limit_imitation_risk);
                    break;
                case "MEDICATION":
                    setLimitViewToContainer(R.drawable.ic_limit_medication);
                    break;
                case "PORNOGRAPHY":
                    setLimitViewToContainer(R.drawable.ic_limit_pornography);
                    break;
            }
        }
    }


    /**
     * Each call appends a new square ImageView sized by gn_dp_27 on both sides, with a gn_dp_4
     * left margin. Nothing here removes earlier icons, so updateLimitLabels must clear llContent
     * first or the icons would pile up.
     */
    private void setLimitViewToContainer(@DrawableRes int resId) {
        LinearLayout.MarginLayoutParams mlp = new LinearLayout.MarginLayoutParams(getResources().getDimensionPixelOffset(R.dimen.gn_dp_27),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_27));
        mlp.setMargins(getResources().getDimensionPixelOffset(R.dimen.gn_dp_4), 0, 0, 0);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        imageView.setLayoutParams(mlp);
        binding.llContent.addView(imageView);
    }

    /**
     * Both sub strings are compiled as regular expressions, so symbols act as pattern syntax. For
     * example, text "Rated 19+ for adults" with sub1 "19+" colors only indices 6 to 8 ("19"),
     * because "+" repeats the 9. Only the first match is colored. An empty sub or a color of 0
     * skips that span. Any exception, such as an invalid pattern, is swallowed, and the string
     * comes back with whatever spans were already set.
     */
    public final SpannableString highlightKeywords(String text, String sub1, String sub2, @ColorRes int color1, @ColorRes int color2) {
        SpannableString spannableString = new SpannableString(text);

        try {
            if (!TextUtils.isEmpty(sub1)) {
                Pattern pattern = Pattern.compile(sub1);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    if (color1 != 0){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(color1));
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later
                        // inserted at either edge of the match.
                        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            if(!TextUtils.isEmpty(sub2)) {
                Pattern pattern = Pattern.compile(sub2);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    if (color2 != 0){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(color2));
                        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }catch (Exception ignored){}

        return spannableString;
    }

    public final void initBinding(){
        // Passing this as parent with attachToRoot true adds the inflated layout as a child of
        // this view, once per constructor call.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_limit_label_layout, this, true);
    }

    /**
     * Returns with nothing changed when the context is null or is a destroyed Activity. Otherwise
     * the previous icons are discarded first, so repeated calls replace the row rather than append
     * to it.
     */
    public void updateLimitLabels(String contentLabel, List<String> labelDesList, String number){
        Context context = getContext();
        if(context == null)
            return;
        if(context instanceof Activity && CheckUtils.activityIsDestroy((Activity) context))
            return;

        binding.llContent.removeAllViews();
        // The rating icon is added before the descriptor icons, so when present it sits first in
        // the row.
        setContentContains(contentLabel);

        // The cast requires the number view's parent to give it margin-capable layout params.
        ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) binding.tvLimitNumber.getLayoutParams();
        if(ListUtils.isNotEmpty(labelDesList)){
            for (String label : labelDesList) {
                setLabelContains(label);
            }
            // The gn_dp_8 gap is applied whenever the list is non-empty, even if none of its codes
            // produced an icon.
            clp.topMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_8);
        }else {
            clp.topMargin = 0;
        }
        binding.tvLimitNumber.setLayoutParams(clp);

        boolean isNumberEmpty = TextUtils.isEmpty(number);
        if(!isNumberEmpty){
            binding.tvLimitNumber.setText(number);
            binding.tvLimitNumber.setVisibility(VISIBLE);
        }else {
            binding.tvLimitNumber.setVisibility(GONE);
        }

        // Hidden only when the rating code, the descriptor list and the number are all empty. For
        // example, rating "ALL" with no labels and no number stays visible with a single icon.
        if(TextUtils.isEmpty(contentLabel) && !ListUtils.isNotEmpty(labelDesList) && isNumberEmpty){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
    }

    public void setLimitLabelViewListener(LimitLabelViewListener mlistener){
        this.listener = mlistener;
    }
}
