/*
 * Inflates a member-benefit row layout into this LinearLayout and fills it from a
 * BasicMemberListModel. Each constructor builds the binding first, so setData can then be called
 * any number of times. setData picks the content width from the row's position, shows the benefit
 * text, and sets an icon that getIconRes picks from the model's icon type.
 */
package com.cynonor.goodreels.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMineMemberItemLayoutBinding;
import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

public class MineMemberItemView extends LinearLayout {
    /**
     * Assigned in every constructor through initBinding and public, so callers can reach the row's
     * child views directly.
     */
    public ViewMineMemberItemLayoutBinding binding;


    public MineMemberItemView(Context context) {
        super(context);
        initBinding();
    }


    public MineMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public MineMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();

    }

    /**
     * Maps types 1 to 6 to a drawable, with type 1 taking the _ar variant when
     * LanguageUtils.isAr() is true at call time; any other value returns 0, which setData treats
     * as no icon.
     */
    @DrawableRes
    public final int getIconRes(int stateType) {
        if (stateType == 1) {
            return LanguageUtils.isAr()? R.drawable.ic_vip_all_dramas_ar: R.drawable.ic_vip_all_dramas;
        } else if (stateType == 2) {
            return  R.drawable.ic_vip_no_ads;
        } else if (stateType == 3) {
            return R.drawable.ic_vip_enjoy_new_dramas;
        } else if (stateType == 4) {
            return R.drawable.ic_vip_daily_points;
        } else if (stateType == 5) {
            return R.drawable.ic_vip_download;
        } else if (stateType == 6) {
            return R.drawable.ic_vip_1080;
        }
        return 0;
    }


    public void initBinding() {
        // Passing this with attachToParent true adds the inflated root as a child of this view, so
        // a second call would add a second copy.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mine_member_item_layout, this, true);
    }

    public void setData(BasicMemberListModel data, int position) {
        // Null data returns early and leaves the view showing whatever it showed before.
        if (data == null) {
            return;
        }
        // Positions up to 4, negatives included, stretch the content to full width; from 5 on it
        // only wraps its content, e.g. position 4 gives MATCH_PARENT and position 5 gives
        // WRAP_CONTENT.
        if(position<=4){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, // width
                    LayoutParams.WRAP_CONTENT // height
            );
            binding.llContentView.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, // width
                    LayoutParams.WRAP_CONTENT // height
            );
            binding.llContentView.setLayoutParams(layoutParams);
        }

        TextViewUtils.setText(binding.tvItemStr,data.getBenefit());

        // For an unknown type the image is left as it was, not cleared.
        if (getIconRes(data.getIconType())!=0){
            binding.imgPic.setImageResource(getIconRes(data.getIconType()));
        }
    }
}
