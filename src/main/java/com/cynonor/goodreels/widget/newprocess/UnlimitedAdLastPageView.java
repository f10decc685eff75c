/*
 * Shows the last-page unlock card, whose title and subtitle come either from a marketing offer
 * with a countdown or from how many ads the order still needs. bindData stores the order and
 * writes the texts, then stores the listener and attaches the two button handlers.
 * setCountdownText shows a countdown, and onCountdownFinish hides it and switches to the
 * order-based texts. The watch-ad button reports ad type 2, and the other button reports
 * onAdUnlock.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewUnlimitedAdLastPageLayoutBinding;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.ReaderAdMarketingInfo;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

/**
 * 末尾章节解锁
 *
 */
public class UnlimitedAdLastPageView extends ConstraintLayout {

    public ViewUnlimitedAdLastPageLayoutBinding binding;
    public UnlimitedAdLastPageViewListener listener;
    public OrderInfo orderInfo;

    public UnlimitedAdLastPageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UnlimitedAdLastPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnlimitedAdLastPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Click handlers are not attached here. Until bindData() runs, the buttons do nothing.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlimited_ad_last_page_layout, this, true);
    }


    private void initListeners() {
        binding.watchAdUnlockBtn.setOnClickListener(this::onWatchAdClick);
        binding.adUnlockBtn.setOnClickListener(this::onAdUnlockClick);
    }

    /**
     * There is no double-tap guard here, so each tap reaches the listener.
     */
    @SensorsDataInstrumented
    private void onWatchAdClick(View view) {
        if (listener != null) {
            listener.onWatchAd(2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAdUnlockClick(View view) {
        if (listener != null) {
            listener.onAdUnlock();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An adNumUnlock of exactly 1 gives the free-unlock text. Otherwise the count is adNumUnlock
     * minus viewed ads, raised to at least 1. For example, 3 and 1 give 2 and the plural text,
     * while 3 and 3 give 0, which is raised to 1 and gives the singular text. A null order or
     * configuration also yields 1.
     */
    public final String getUnlockText(OrderInfo orderInfo) {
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
     * Uses the order stored by bindData and ignores any marketing offer; before any bindData the
     * order is null and the single-ad text shows. The size goes back to 14 because the offer path
     * may have set 12.
     */
    public void onCountdownFinish() {
        binding.tvCountDown.setVisibility(GONE);
        TextViewUtils.setTextSize(binding.tvAdTitle, 14);
        TextViewUtils.setText(binding.tvAdTitle, getUnlockText(orderInfo));
        TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_unlock_as_many_times));
    }

    public void bindData(OrderInfo orderInfo, ReaderAdMarketingInfo marketingInfo,
                     UnlimitedAdLastPageViewListener listener) {
        // A null order returns before anything is stored, so no handlers are attached and the
        // buttons stay inert.
        if (getContext() == null) return;
        if (orderInfo == null) return;

        this.orderInfo = orderInfo;

        // The offer path applies only when its end time is above zero. It shrinks the title to 12
        // for fr, es and pt and leaves other languages at whatever size was last set, while the
        // other path resets it to 14.
        if (marketingInfo != null && marketingInfo.countdownEndTime > 0) {
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
                TextViewUtils.setTextSize(binding.tvAdTitle, 12);
            }

            // X ads to unlock Y episodes
            String title = String.format(Locale.ENGLISH, getContext().getString(R.string.str_new_ads_to_unlock_episodes),
                    marketingInfo.totalAdNum, marketingInfo.totalUnlockNum);
            TextViewUtils.setText(binding.tvAdTitle, title);
            // A label of exactly 1 selects the first-timer subtitle; any other value selects the
            // limited-time one.
            if (marketingInfo.marketingLabel == 1) {
                TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_new_ads_first_timer));
            } else {
                TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_new_ads_limit_time_offer));
            }
        } else {
            // 重置文字大小
            TextViewUtils.setTextSize(binding.tvAdTitle, 14);
            TextViewUtils.setText(binding.tvAdTitle, getUnlockText(orderInfo));
            TextViewUtils.setText(binding.tvAdSubTitle, getContext().getString(R.string.str_unlock_as_many_times));
        }
        // Repeated calls replace both the listener and the click handlers, so only the latest
        // listener receives taps.
        this.listener = listener;
        initListeners();
    }

    public void setCountdownText(String timeText) {
        binding.tvCountDown.setVisibility(VISIBLE);
        TextViewUtils.setText(binding.tvCountDown, timeText);
    }

    public void setViewShow(boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public interface UnlimitedAdLastPageViewListener {
        void onWatchAd(int adType);

        void onAdUnlock();

    }
}
