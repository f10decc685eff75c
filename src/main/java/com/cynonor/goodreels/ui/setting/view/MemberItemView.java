/*
 * Keeps the StoreItemInfo from bindData so that the click handler, set once in the constructor,
 * always launches the player for the most recently bound book.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.databinding.ViewMemberItemLayoutBinding;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

/** A book on the member page: cover, name and the VIP label for member-only books; a tap plays it. */
public class MemberItemView extends FrameLayout {
    private final ViewMemberItemLayoutBinding binding;
    private StoreItemInfo item;

    public MemberItemView(@NonNull Context context) {
        this(context, null);
    }

    public MemberItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMemberItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            // Does nothing before the first bind, or when the view's context is not itself an
            // Activity (e.g. a context wrapper around one), since the launcher takes an Activity.
            if (item != null && getContext() instanceof Activity) {
                JumpPageUtils.launchVideoPlayerActivity((Activity) getContext(), item.getBookId(), "", false,
                        false, false, 0, "hyy", false);
            }
        });
    }

    public void bindData(StoreItemInfo item) {
        this.item = item;
        ImageLoaderUtils.with(getContext()).displayImage(item.getCover(), binding.bookImage);
        TextViewUtils.setText(binding.tvBookName, item.getBookName());
        // The VIP label is hidden again for books that are not member-only, which matters when the
        // view is reused.
        binding.imgVipLabel.setVisibility(item.isVipOnly() ? VISIBLE : GONE);
    }
}
