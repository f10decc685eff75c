/*
 * Shows the VIP-only unlock choices on the payment page. There is an unlock-now button and, when
 * the chapter's order info allows ad unlocking, a watch-ad button with remaining and used ad
 * counts. initView wires both buttons to private handlers that call the VipOnlyUnlockLastListener,
 * if set, then record a view event through VipOnlyHelper and the analytics click hook. setData
 * stores the ad limit type that the ad button later passes to onWatchAdUnlock.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberUnlockAdLayoutBinding;
import com.cynonor.goodreels.listener.member.VipOnlyUnlockLastListener;
import com.cynonor.goodreels.model.AdConfResponseModel;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

/**
 * Description: Payment page guide to watch advertising page view
 */
public class RechargeMemberUnLockAdView extends ConstraintLayout {
    public ViewRechargeMemberUnlockAdLayoutBinding binding;
    /**
     * Taken from the last setData that had ad config; stays 0 until then and is passed unchanged
     * to the listener on ad clicks.
     */
    public int limitType;
    public VipOnlyUnlockLastListener listener;

    public RechargeMemberUnLockAdView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RechargeMemberUnLockAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeMemberUnLockAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // initializing layout
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_recharge_member_unlock_ad_layout,
                this,
                true
        );

        bindClickListeners();
        // Mirrors the unlock button background for RTL layouts; the direction is checked only
        // here, at inflation.
        if (getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            binding.viewUnlockNowBg.setRotationY(180f);
        }
    }

    private void bindClickListeners() {
        // unlock now
        binding.unlockNow.setOnClickListener(this::onUnlockNowClick);

        // watch ad to unlock
        binding.adPerDayUnlockBtn.setOnClickListener(this::onAdUnlockClick);
    }

    @SensorsDataInstrumented
    private void onUnlockNowClick(View view) {
        if (listener != null) {
            listener.onUnlockNow();
        }

        // Tracking runs whether or not a listener is set.
        VipOnlyHelper.getHelper().trackView("2", VipOnlyHelper.getHelper().unlockAction, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAdUnlockClick(View view) {
        if (listener != null) {
            listener.onWatchAdUnlock(limitType);
        }

        VipOnlyHelper.getHelper().trackView("2", VipOnlyHelper.getHelper().adAction, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Returns without touching the views when the order info or its nested orderInfo is null. The
     * ad branch needs ad unlock enabled, an ad message and a non-null ad config; otherwise the ad
     * button is hidden. The description becomes adDesc only while ads remain under the current
     * limit.
     */
    public void setData(ChapterOrderInfo orderInfo, String titleStr, String lockDesc, String adDesc) {
        if (orderInfo == null || orderInfo.orderInfo == null) {
            return;
        }

        TextViewUtils.setText(binding.tvUnLock, titleStr);
        TextViewUtils.setText(binding.tvVipOnlyDesc, lockDesc);
        if (orderInfo.orderInfo.adUnlock && orderInfo.orderInfo.hasAdMsg()
                && orderInfo.orderInfo.adConfResponse != null) {
            binding.adPerDayUnlockBtn.setVisibility(VISIBLE);

            AdConfResponseModel adModel = orderInfo.orderInfo.adConfResponse;
            limitType = adModel.getLimitType();

            // The viewed count and the limit are per day or per book, and unlockByDay also picks
            // the matching label.
            int viewedDayAdNum = adModel.getDayOrBookViewedChapter();
            int adNumLimit = adModel.getDayOrBookLimit();

            if (adModel.unlockByDay()) {
                // the ad limit is counted per day
                TextViewUtils.setText(binding.tvWatchToday, getContext().getString(R.string.str_watch_ad_today));
            } else {
                TextViewUtils.setText(binding.tvWatchToday, getContext().getString(R.string.str_watch_ad_book));
            }

            // remain unlock times
            int remainUnlock = adModel.getAdNumUnlock() - adModel.getViewedAdNum();
            // Uses the singular string when exactly one unlock remains and the plural otherwise;
            // for example, 3 allowed and 2 viewed gives 1 and the singular form.
            String itemTitleText = remainUnlock == 1 ? String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_unlock_it_per_day),
                    remainUnlock + "") : String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ads_unlock_it_per_day),
                    remainUnlock + "");

            // The limit counts as reached when the viewed count is at or above it; for example, 5
            // viewed with limit 5 hides the button made visible above and keeps the lock
            // description.
            if (adNumLimit <= viewedDayAdNum) {
                // It's unavailable
                binding.adPerDayUnlockBtn.setVisibility(GONE);
                TextViewUtils.setText(binding.tvVipOnlyDesc, lockDesc);
            } else {
                TextViewUtils.setText(binding.tvAdPerDayTitle, itemTitleText);

                // German and Polish get size 13 for this title instead of 14.
                if(TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de") || 
                    TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pl")){
                    TextViewUtils.setTextSize(binding.tvAdPerDayTitle, 13);
                } else {
                    TextViewUtils.setTextSize(binding.tvAdPerDayTitle, 14);
                }
                TextViewUtils.setText(binding.tvVipOnlyDesc, adDesc);
                binding.adPerDayUnlockBtn.setVisibility(VISIBLE);
            }

            // Set in both the available and exhausted cases, so the used and limit counts always
            // show, e.g. 5 of 5.
            TextViewUtils.setText(binding.tvWatchTodayCount, String.format(Locale.ENGLISH,
                    getContext().getString(R.string.str_watch_ad_today_count),
                    viewedDayAdNum, adNumLimit));


        } else {
            binding.adPerDayUnlockBtn.setVisibility(GONE);
        }
    }

    public void setVipOnlyUnlockLastListener(VipOnlyUnlockLastListener listener) {
        this.listener = listener;
    }

}
