/*
 * Title bar for the VIP panel: it inflates its layout in the constructor, mirrors the arrow icon
 * under an RTL locale, and provides setters for the title, the subtitle and the right icon.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.databinding.ViewVipTitleLayoutBinding;

public class VipTitleLayoutView extends ConstraintLayout {
    public final ViewVipTitleLayoutBinding binding;
    public VipTitleLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public VipTitleLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipTitleLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewVipTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // A 180° Y rotation flips the arrow horizontally so it points the other way under RTL.
            binding.ivVipTitleArrow.setRotationY(180f);
        }
    }

    /**
     * 设置右侧图标资源
     * @param imageResId 图片资源ID
     */
    public void setRightImage(@DrawableRes int imageResId) {
        // The rotation belongs to the view, not the drawable, so under RTL a new image is mirrored
        // as well.
        binding.ivVipTitleArrow.setImageResource(imageResId);
    }

    /**
     * 设置子标题文本
     * @param text 子标题内容
     */
    public void setSubTitleText(CharSequence text) {
        binding.tvVipAutoRenew.setText(text);
    }

    /**
     * 设置主标题文本
     * @param text 主标题内容
     */
    public void setTitleText(CharSequence text) {
        binding.tvVipUnlockAll.setText(text);
    }
}
