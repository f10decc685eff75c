/*
 * Shows a newer-style unlock card with a book cover, built from three separate calls. bindData
 * sets the cover and texts, setData stores the listener and attaches the click handlers, and
 * setChapterOrderInfo supplies the order that onCountdownFinish reads. These calls share no state,
 * so the order given to bindData and the one from setChapterOrderInfo can differ. The card reuses
 * UnlimitedAdUnLockView's listener type, reporting ad type 2 for the unlock button and onClose for
 * the close icon.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewUnlimitedAdUnlockNewStyleLayoutBinding;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.ReaderAdMarketingInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UnlimitedAdUnLockNewStyleView extends ConstraintLayout {

    public ViewUnlimitedAdUnlockNewStyleLayoutBinding binding;
    /**
     * Handlers check this for null, so setData(null) attaches handlers whose taps reach only the
     * analytics call.
     */
    public UnlimitedAdUnLockView.UnlimitedAdUnLockViewListener listener;
    public ChapterOrderInfo chapterOrderInfo;

    public UnlimitedAdUnLockNewStyleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UnlimitedAdUnLockNewStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnlimitedAdUnLockNewStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Click handlers are attached only in setData(). bindData() does not attach them.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlimited_ad_unlock_new_style_layout, this, true);
    }


    private void initListeners() {
        binding.adPerDayUnlockBtn.setOnClickListener(this::onPerDayUnlockClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onPerDayUnlockClick(View view) {
        if (listener != null) {
            listener.onWatchAd(2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An adNumUnlock of exactly 1 gives the free text. Otherwise the remaining ads, raised to at
     * least 1, choose singular or plural, so 4 and 1 give 3 with the plural text.
     */
    private String getUnlockText(OrderInfo orderInfo) {
        int num = 0;
        if (orderInfo != null && orderInfo.adConfResponse != null) {
            if (orderInfo.adConfResponse.getAdNumUnlock() == 1) {
                return getContext().getString(R.string.str_ads_to_unlock_for_free);
            }
            num = orderInfo.adConfResponse.getAdNumUnlock() - orderInfo.adConfResponse.getViewedAdNum();
        }
        num = Math.max(1, num);
        return getContext().getString(num == 1 ? com.cynonor.goodreels.R.string.str_watch_ad_to_unlock_next_ep
                : com.cynonor.goodreels.R.string.str_watch_ads_to_unlock_next_ep, num);
    }

    /**
     * Reads the order from setChapterOrderInfo(), not from the one passed to bindData(). A null value
     * shows the single-ad text.
     */
    public void onCountdownFinish() {
        binding.tvCountDown.setVisibility(GONE);
        TextViewUtils.setText(binding.tvAdTitle, getUnlockText(chapterOrderInfo == null ? null : chapterOrderInfo.orderInfo));
        TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_unlock_as_many_times));
    }

    /**
     * Loads the cover on every call, then uses the offer texts when the end time is above zero and
     * the order-based texts otherwise. No text size is set here, and the offer title is formatted
     * through getString, so number formatting follows the resources' locale rather than
     * Locale.ENGLISH.
     */
    public void bindData(String bookCover, ReaderAdMarketingInfo marketingInfo, OrderInfo orderInfo) {
        ImageLoaderUtils.with(getContext())
                .displayImage(bookCover, binding.bookImage);

        if (marketingInfo != null && marketingInfo.countdownEndTime > 0) {

            // X ads to unlock Y episodes
            String title = getContext().getString(R.string.str_new_ads_to_unlock_episodes, marketingInfo.totalAdNum, marketingInfo.totalUnlockNum);
            TextViewUtils.setText(binding.tvAdTitle, title);
            // A label of exactly 1 selects the first-timer subtitle; any other value selects the
            // limited-time one.
            if (marketingInfo.marketingLabel == 1) {
                TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_new_ads_first_timer));
            } else {
                TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_new_ads_limit_time_offer));
            }
        } else {
            TextViewUtils.setText(binding.tvAdTitle, getUnlockText(orderInfo));
            TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_unlock_as_many_times));
        }
    }

    /**
     * Makes the countdown visible each time it is filled, so it reappears after onCountdownFinish
     * has hidden it.
     */
    public void setCountdownText(String timeText) {
        binding.tvCountDown.setVisibility(VISIBLE);
        TextViewUtils.setText(binding.tvCountDown, timeText);
    }

    /**
     * Only stores the order; nothing is redrawn until onCountdownFinish runs.
     */
    public void setChapterOrderInfo(ChapterOrderInfo chapterOrderInfo) {
        this.chapterOrderInfo = chapterOrderInfo;
    }

    /**
     * Each call replaces the listener and reattaches both handlers.
     */
    public void setData(UnlimitedAdUnLockView.UnlimitedAdUnLockViewListener listener) {
        if (getContext() == null) return;

        this.listener = listener;
        initListeners();
    }

    public void setViewShow(boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}
