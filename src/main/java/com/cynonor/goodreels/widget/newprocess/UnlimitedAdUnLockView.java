/*
 * Inflates its layout into itself and keeps the binding, then leaves the caller to drive it.
 * setData wires the two buttons to a listener, bindData fills the cover and the texts, and the
 * countdown methods switch between the offer text and the per-ad text. setChapterOrderInfo must be
 * called before onCountdownFinish for the restored title to carry the real ad count. That method
 * reads chapterOrderInfo, not the order given to bindData.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewUnlimitedAdUnlockLayoutBinding;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.ReaderAdMarketingInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

/**
 * The classic unlimited-ad unlock panel: book cover, "watch N ads to unlock" title, an offer
 * countdown, and the watch-ad and close buttons. The new-style panel shares its listener type.
 */
public class UnlimitedAdUnLockView extends ConstraintLayout {

    public interface UnlimitedAdUnLockViewListener {
        void onClose();

        /** adType: the kind of unlock asked for (2: the per-day unlimited unlock). */
        void onWatchAd(int adType);
    }

    public ViewUnlimitedAdUnlockLayoutBinding binding;
    public UnlimitedAdUnLockViewListener listener;
    public ChapterOrderInfo chapterOrderInfo;

    public UnlimitedAdUnLockView(@NonNull Context context) {
        this(context, null);
    }

    public UnlimitedAdUnLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Asks to fill the parent in both directions; a parent may still replace these params when
        // it adds the view.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // attachToRoot true makes the inflated views children of this ConstraintLayout, and the
        // binding gives direct access to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlimited_ad_unlock_layout, this, true);
    }

    public void setChapterOrderInfo(ChapterOrderInfo chapterOrderInfo) {
        this.chapterOrderInfo = chapterOrderInfo;
    }

    /** Sets the listener and the button clicks; calling again replaces both. */
    public void setData(UnlimitedAdUnLockViewListener listener) {
        this.listener = listener;
        binding.adPerDayUnlockBtn.setOnClickListener(v -> {
            // The listener is read at click time, so a later setData(null) turns both buttons into
            // no-ops.
            if (this.listener != null) {
                this.listener.onWatchAd(2);
            }
        });
        binding.imgClose.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onClose();
            }
        });
    }

    /** A running offer (countdownEndTime > 0) shows its ads / episodes title, else the per-ad text. */
    public void bindData(String bookCover, ReaderAdMarketingInfo marketingInfo, OrderInfo orderInfo) {
        ImageLoaderUtils.with(getContext()).displayImage(bookCover, binding.bookImage);
        if (marketingInfo != null && marketingInfo.countdownEndTime > 0) {
            TextViewUtils.setText(binding.tvAdTitle, getContext().getString(R.string.str_new_ads_to_unlock_episodes,
                    marketingInfo.totalAdNum, marketingInfo.totalUnlockNum));
            // A marketingLabel of 1 picks the first-timer subtitle; any other value picks the
            // limited-time one.
            TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(marketingInfo.marketingLabel == 1
                    ? R.string.str_new_ads_first_timer : R.string.str_new_ads_limit_time_offer));
        } else {
            TextViewUtils.setText(binding.tvAdTitle, getUnlockText(orderInfo));
            TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_unlock_as_many_times));
        }
    }

    /** A required count of 1 gives the "free" text; otherwise required minus viewed, at least 1. */
    private String getUnlockText(OrderInfo orderInfo) {
        int num = 0;
        if (orderInfo != null && orderInfo.adConfResponse != null) {
            // With adNumUnlock 1 the free text wins, whatever the viewed count is.
            if (orderInfo.adConfResponse.getAdNumUnlock() == 1) {
                return getContext().getString(R.string.str_ads_to_unlock_for_free);
            }
            num = orderInfo.adConfResponse.getAdNumUnlock() - orderInfo.adConfResponse.getViewedAdNum();
        }
        // Examples: required 3 and viewed 1 gives 2 and the plural text; viewed 3 of 3 gives 0,
        // which is raised to 1 and gives the singular text; a null order or config also ends at 1.
        num = Math.max(1, num);
        return getContext().getString(num == 1 ? R.string.str_watch_ad_to_unlock_next_ep
                : R.string.str_watch_ads_to_unlock_next_ep, num);
    }

    public void setCountdownText(String timeText) {
        // Each call makes the countdown visible again, so it reappears after onCountdownFinish has
        // hidden it.
        binding.tvCountDown.setVisibility(VISIBLE);
        TextViewUtils.setText(binding.tvCountDown, timeText);
    }

    /** The offer is over: the countdown goes and the per-ad text of the current order returns. */
    public void onCountdownFinish() {
        binding.tvCountDown.setVisibility(GONE);
        TextViewUtils.setText(binding.tvAdTitle, getUnlockText(chapterOrderInfo == null ? null : chapterOrderInfo.orderInfo));
        TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_unlock_as_many_times));
    }

    public void setViewShow(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden panel takes no space in its parent.
        setVisibility(isShow ? VISIBLE : GONE);
    }
}
