/*
 * Builds one benefit cell from a BasicMemberListModel: benefit text, an icon chosen by icon type
 * and an optional divider. The layout is inflated once in the constructor. The text size is also
 * set there from the language read at that moment, so a later language change does not resize an
 * existing view. setData may be called repeatedly, since it sets or clears the text, icon and
 * divider on each call.
 */
package com.cynonor.goodreels.view.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMineMemberNewStyleBenefitBinding;
import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

public class MineMemberNewStyleBenefitView extends LinearLayout {

    /**
     * Final and filled in by the three-argument constructor, which the other two reach by chaining
     * with null attrs and defStyleAttr 0.
     */
    public final ViewMineMemberNewStyleBenefitBinding binding;

    public MineMemberNewStyleBenefitView(Context context) {
        this(context, null);
    }

    public MineMemberNewStyleBenefitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineMemberNewStyleBenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_mine_member_new_style_benefit, this, true);


        // fr语言需要手动设置文字大小
        String currentLanguage = LanguageUtils.getCurrentLanguage();
        if (TextUtils.equals(currentLanguage,"fr")) {
            TextViewUtils.setTextSize(binding.tvBenefit, 10);
        }
    }

    /**
     * 图标
     *
     * @param type 1全部短剧 2无广告 3新短剧 4每日积分 5下载短剧 6高清画质
     * @return 图标
     */
    @DrawableRes
    public final int getIconRes(int type) {
        // Types 2, 5 and 6 use the new-style drawables, unlike MineMemberItemView; unknown types
        // return 0.
        switch (type) {
            case 1://全部短剧
                return LanguageUtils.isAr() ? R.drawable.ic_vip_all_dramas_ar : R.drawable.ic_vip_all_dramas;
            case 2://无广告
                return R.drawable.ic_mine_member_new_no_ads;
            case 3://新短剧
                return R.drawable.ic_vip_enjoy_new_dramas;
            case 4://每日积分
                return R.drawable.ic_vip_daily_points;
            case 5://下载短剧
                return R.drawable.ic_mine_member_new_download;
            case 6://高清画质
                return R.drawable.ic_mine_member_new_quality;
            default:
                return 0;
        }
    }

    /**
     * showDivider chooses VISIBLE or GONE for the divider container, so a hidden divider takes no
     * space.
     */
    public void setData(BasicMemberListModel data, boolean showDivider) {
        if (data == null) {
            return;
        }

        // set text
        binding.benefitDividerContainer.setVisibility(showDivider ? VISIBLE : GONE);
        String benefit = data.getBenefit();
        // Null or empty benefit text is cleared explicitly, so text from an earlier call does not
        // remain.
        if (TextUtils.isEmpty(benefit)) {
            binding.tvBenefit.setText("");
        } else {
            TextViewUtils.setText(binding.tvBenefit, benefit);
        }

        // set icon
        int res = getIconRes(data.getIconType());
        // INVISIBLE rather than GONE keeps the image's layout space, so the cell keeps the same
        // size whether or not an icon is found.
        if (res == 0) {
            binding.imgBenefit.setVisibility(INVISIBLE);
        } else {
            binding.imgBenefit.setVisibility(VISIBLE);
            binding.imgBenefit.setImageResource(res);
        }
    }
}
