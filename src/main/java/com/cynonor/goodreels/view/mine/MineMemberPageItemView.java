/*
 * Shows one membership benefit row with its text and an icon picked by numeric type. setViewData
 * writes both into the layout inflated by the constructors, and keeps the current image when the
 * type has no icon.
 */
package com.cynonor.goodreels.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMineMemberPageItemLayoutBinding;
import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.utils.TextViewUtils;

public class MineMemberPageItemView extends LinearLayout {

    public ViewMineMemberPageItemLayoutBinding binding;

    public MineMemberPageItemView(Context context) {
        super(context);
        initBinding();
    }
    public MineMemberPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public MineMemberPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    // 权益类型对应的图标，未知类型返回 0
    @DrawableRes
    public final int getIconResId(int iconType) {
        if (iconType == 1) {
            return R.drawable.ic_page_all_dramas;
        } else if (iconType == 2) {
            return R.drawable.ic_page_no_ad;
        } else if (iconType == 3) {
            return R.drawable.ic_page_enjoy_new;
        } else if (iconType == 5) {
            return R.drawable.ic_page_download;
        } else if (iconType == 6) {
            return R.drawable.ic_page_1080;
        } else {
            // Type 4 and every unlisted value land here, so the caller leaves the image unchanged.
            return 0;
        }

    }

    /**
     * Called from each constructor; the layout is attached to this view and the binding is kept
     * for setViewData.
     */
    public void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mine_member_page_item_layout, this, true);
    }

    public void setViewData(BasicMemberListModel basicMemberListModel) {

        // A null model leaves the previous text and icon in place.
        if (basicMemberListModel == null) {
            return;
        }

        TextViewUtils.setText(binding.tvItemStr, basicMemberListModel.getBenefit());
        // The lookup runs twice, once to test for 0 and once to set the image.
        if (getIconResId(basicMemberListModel.getIconType()) != 0) {
            binding.imgPic.setImageResource(getIconResId(basicMemberListModel.getIconType()));
        }
    }
}
