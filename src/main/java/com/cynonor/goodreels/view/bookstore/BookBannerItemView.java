/*
 * Inflates the banner page layout and fills it in two steps: bindData sets the name, VIP tag and
 * cover, and updateRemindStatus drives the countdown view.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.cynonor.goodreels.databinding.ViewBookBannerItemLayoutBinding;
import com.cynonor.goodreels.model.StoreItemInfo;

/**
 * A page of the immersive store banner (cover, name, VIP tag and release countdown).
 * updateRemindStatus restarts the countdown for a book that still has time to release and stops it
 * otherwise.
 */
public class BookBannerItemView extends FrameLayout {

    private final ViewBookBannerItemLayoutBinding binding;

    public BookBannerItemView(Context context) {
        this(context, null);
    }

    public BookBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewBookBannerItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(StoreItemInfo item) {
        binding.tvBookName.setText(item.getBookName());
        // The VIP tag is set on every bind, so a reused page never keeps the previous book's
        // state.
        binding.clVipOnly.setVisibility(item.isVipOnly() ? VISIBLE : GONE);
        Glide.with(binding.bookImage).load(item.getCover()).into(binding.bookImage);
    }

    /** releaseTime: seconds left until release; 0 or less stops the countdown. */
    public void updateRemindStatus(String action, int status, long releaseTime) {
        // Only releaseTime decides what happens; action and status don't change the display here.
        if (releaseTime > 0) {
            binding.mCountDownView.startCountDown(releaseTime, 1, null);
        } else {
            binding.mCountDownView.stopCountDown();
        }
    }
}
