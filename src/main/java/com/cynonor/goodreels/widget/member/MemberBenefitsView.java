/*
 * Shows a fixed-height row of four benefit labels with icons, filled from a list of benefit models
 * and recolored by a price style. Every constructor runs initView, which sets the height, inflates
 * the layout into this view and mirrors the background for right-to-left layouts; the binding it
 * stores is read by all later setters. setBindData walks the models and sends each one to
 * setBenefitText, which picks the label by icon type. setBindViewColor switches between the yellow
 * and the default palette, mirrors the viewing icon in right-to-left layouts and shrinks label
 * text for Spanish, German and Portuguese.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMemberBenefitsLayoutBinding;
import com.cynonor.goodreels.model.BenefitsModel;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.List;

public class MemberBenefitsView extends ConstraintLayout {
    public ViewMemberBenefitsLayoutBinding binding;

    public MemberBenefitsView(Context context) {
        super(context);
        initView();
    }

    public MemberBenefitsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberBenefitsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Width stays wrap-content while the height is overridden to 52 dp, converted to pixels
        // for the current screen.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = DimensionPixelUtil.dip2px(getContext(), 52);
        setLayoutParams(params);
        // With attachToRoot true the inflated layout becomes a child of this ConstraintLayout. The
        // binding must exist before any setter runs, because every setter dereferences it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view__member_benefits_layout, this, true);
        //rtl
        if( getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Rotating the background 180 degrees about the Y axis flips its shape horizontally to
            // match right-to-left reading order.
            binding.imgContentBg.setRotationY(180);
        }
    }

    /**
     * Icon types 1 to 4 map to the viewing, download, quality and reward labels; any other value
     * is silently ignored. For example, type 3 with "1080P" writes only tvQuality, so a new
     * benefit type needs both a case and a view.
     */
    public final void setBenefitText(int iconType, String benefit) {
        switch (iconType) {
            case 1:
                TextViewUtils.setText(binding.tvViewing, benefit);
                break;
            case 2:
                TextViewUtils.setText(binding.tvDownload, benefit);
                break;
            case 3:
                TextViewUtils.setText(binding.tvQuality, benefit);
                break;
            case 4:
                TextViewUtils.setText(binding.tvReward, benefit);
                break;
        }
    }

    public void setBindData(List<BenefitsModel> benefitsModels) {
        // Nothing changes when the list is empty. If two items share an icon type, the later one
        // overwrites the earlier one's text, since both write the same label.
        if (!ListUtils.isNotEmpty(benefitsModels)) {
            return;
        }

        for (BenefitsModel item : benefitsModels) {
            if (item == null) {
                continue;
            }

            setBenefitText(item.getIconType(), item.getBenefit());
        }
    }

    /**
     * Any style other than STYLE_YELLOW falls into the default palette, so the yellow branch is
     * the only special case.
     */
    public void setBindViewColor(int priceStyle) {
        if(priceStyle == RechargeMemberView.STYLE_YELLOW) {
            binding.imgContentBg.setBackgroundResource(R.drawable.shape_benefits_bottom_yellow_bg);
            binding.tvViewing.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_7C3B00));
            binding.tvDownload.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_7C3B00));
            binding.tvQuality.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_7C3B00));
            binding.tvReward.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_7C3B00));

            binding.imgViewing.setImageResource(R.drawable.ic_benefit_view_yellow);
            binding.imgDownload.setImageResource(R.drawable.ic_benefit_dowanload_yellow);
            binding.imgQuality.setImageResource(R.drawable.ic_benefit_quality_yellow);
            binding.imgReward.setImageResource(R.drawable.ic_benefit_reward_yellow);
        } else {
            binding.imgContentBg.setBackgroundResource(R.drawable.shape_benefits_bottom_bg);
            binding.tvViewing.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE));
            binding.tvDownload.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE));
            binding.tvQuality.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE));
            binding.tvReward.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE));

            binding.imgViewing.setImageResource(R.drawable.ic_benefit_view);
            binding.imgDownload.setImageResource(R.drawable.ic_benefit_dowanload);
            binding.imgQuality.setImageResource(R.drawable.ic_benefit_quality);
            binding.imgReward.setImageResource(R.drawable.ic_benefit_reward);
        }
        //rtl
        if( getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Only the viewing icon is mirrored. setRotationY sets an absolute angle, so calling
            // this method repeatedly does not flip the icon back.
            binding.imgViewing.setRotationY(180);
        }
        //特定语言字体变小
        //  es，de，pt
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
            // All four labels get the same smaller size. Other languages are never reset here, so
            // a view shrunk once keeps that size if it is restyled later.
            TextViewUtils.setTextSize(binding.tvViewing, 10);
            TextViewUtils.setTextSize(binding.tvDownload, 10);
            TextViewUtils.setTextSize(binding.tvQuality, 10);
            TextViewUtils.setTextSize(binding.tvReward, 10);
        }
    }
}
