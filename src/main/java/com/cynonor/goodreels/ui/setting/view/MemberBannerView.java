/*
 * Inflates the banner line once and repaints it from a MemberUserInfo on each bindData, so the
 * same view can show a different member on each call.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.databinding.ViewMemberBannerLayoutBinding;
import com.cynonor.goodreels.model.MemberUserInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

/** One line of the member page's rolling banner: a member's avatar and text. */
public class MemberBannerView extends FrameLayout {
    private final ViewMemberBannerLayoutBinding binding;

    public MemberBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MemberBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // MATCH_PARENT on both sides, so each line takes up the whole slot the banner gives it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = ViewMemberBannerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(MemberUserInfo info) {
        // Each call replaces both the avatar and the text, so a reused line shows only the latest
        // member.
        ImageLoaderUtils.with(getContext()).displayImage(info.avatar, binding.avatar);
        TextViewUtils.setText(binding.tvDesc, info.desc);
    }
}
