/*
 * Shows a panel that offers to unlock content by watching ads, filled from a chapter's order data.
 * Construction inflates the layout, wires the unlock and close buttons, and sizes the unlock
 * button by the current language. setData then fills the texts from the ad config and stores
 * limitType, which a later unlock click hands to the listener. Both clicks report an analytics
 * event whether or not a listener is set.
 */
package com.cynonor.goodreels.widget.member;

import android.app.Activity;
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
import com.cynonor.goodreels.databinding.ViewRechargeMemberAdLayoutBinding;
import com.cynonor.goodreels.listener.member.RechargeMemberAdListener;
import com.cynonor.goodreels.model.AdConfResponseModel;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class RechargeMemberAdView extends ConstraintLayout {

    public ViewRechargeMemberAdLayoutBinding binding;

    public RechargeMemberAdListener listener;

    /**
     * Stays 0 until setData reaches the ad config, and is the value passed to onAdUnlock on each
     * unlock click.
     */
    public int limitType;

    public RechargeMemberAdView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RechargeMemberAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeMemberAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attaching to this view puts the inflated layout inside this ConstraintLayout rather than
        // returning a detached tree.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recharge_member_ad_layout, this, true);

        bindClickListeners();

        // The cast assumes the button's parent layout gives it MarginLayoutParams.
        MarginLayoutParams adPerDayUnlockBtnParam = (MarginLayoutParams) binding.adPerDayUnlockBtn.getLayoutParams();
        // Width tiers: en gets 247dp, in and fr 280dp, and de, pt, tr and pl 300dp. Any other
        // language keeps its layout width and instead gets 32dp side margins and a 247dp minimum
        // width.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            adPerDayUnlockBtnParam.width = DimensionPixelUtil.dip2px(getContext(), 247);
        }else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")) {
            adPerDayUnlockBtnParam.width = DimensionPixelUtil.dip2px(getContext(), 280);
        }else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pl")) {
            adPerDayUnlockBtnParam.width=DimensionPixelUtil.dip2px(getContext(),300);
        }else{
            adPerDayUnlockBtnParam.rightMargin =DimensionPixelUtil.dip2px(getContext(),32);
            adPerDayUnlockBtnParam.leftMargin= DimensionPixelUtil.dip2px(getContext(),32);
            binding.adPerDayUnlockBtn.setMinimumWidth(DimensionPixelUtil.dip2px(getContext(), 247));
        }
        // The params object is set back on the button so the changed width or margins take effect.
        binding.adPerDayUnlockBtn.setLayoutParams(adPerDayUnlockBtnParam);
    }
    private void bindClickListeners() {
        binding.adPerDayUnlockBtn.setOnClickListener(this::onAdUnlockClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onAdUnlockClick(View v) {
        if (listener != null) {
            // Passes the limitType stored by the last setData call, or 0 if setData never got that
            // far.
            listener.onAdUnlock(limitType);
        }

        // The event is sent even when no listener is set, so the click is counted either way.
        VipOnlyHelper.getHelper().trackEvent("2",
                VipOnlyHelper.getHelper().adAction);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
        // Same event code as the unlock click, told apart only by the close action.
        VipOnlyHelper.getHelper().trackEvent("2",
                VipOnlyHelper.getHelper().closeAction);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 书籍封面
     */
    public void setBookCover(String url) {
        ImageLoaderUtils.with(getContext())
                .displayImage(url, binding.bookImage);
    }
    /**
     *设置主View显示数据
     */
    public void setData(ChapterOrderInfo chapterOrderInfo) {
        // Assumes the view's context is an Activity; if it is destroyed, no view is touched.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        if (null == chapterOrderInfo) {
            return;
        }
        OrderInfo orderInfo = chapterOrderInfo.orderInfo;
        // On any of these failures the method returns, so texts from an earlier call stay on
        // screen and limitType keeps its old value.
        if (null == orderInfo
                || !orderInfo.adUnlock
                || !orderInfo.hasAdMsg()
                || null == chapterOrderInfo.orderInfo.adConfResponse) {
            return;
        }

        AdConfResponseModel adConfResponseModel = chapterOrderInfo.orderInfo.adConfResponse;
        // Stored before any text is set, so an unlock click after this point reports the current
        // config's limit type.
        limitType = adConfResponseModel.getLimitType();
        int dayOrBookViewedNum = adConfResponseModel.getDayOrBookViewedChapter();
        int dayOrBookViewLimit = adConfResponseModel.getDayOrBookLimit();

        if (adConfResponseModel.unlockByDay()) {
            TextViewUtils.setText(binding.tvWatchToday, getContext().getString(R.string.str_watch_ad_today));
        } else {
            TextViewUtils.setText(binding.tvWatchToday, getContext().getString(R.string.str_watch_ad_book));
        }

        // Ads still needed equals the required count minus those already watched. For example, 3 -
        // 1 = 2 picks the plural string, while exactly 1 picks the singular one.
        int unlockAdNum = adConfResponseModel.getAdNumUnlock() - adConfResponseModel.getViewedAdNum();
        String adPerDayTitle = unlockAdNum == 1 ? String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_unlock_it_per_day), "" + unlockAdNum)
                : String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ads_unlock_it_per_day), "" + unlockAdNum);
        // The title is set only while the viewed count is under the limit. For example, limit 5
        // and viewed 5 leaves the title as it was.
        if (dayOrBookViewLimit > dayOrBookViewedNum) {
            TextViewUtils.setText(binding.tvAdPerDayTitle, adPerDayTitle);
            // de, tr and pl use 13sp instead of 14sp.
            if(TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pl")){
                TextViewUtils.setTextSize(binding.tvAdPerDayTitle,13);
            }else {
                TextViewUtils.setTextSize(binding.tvAdPerDayTitle,14);
            }
        }
        // Set on every call that passes the early returns, formatted with the viewed count first
        // and then the limit.
        TextViewUtils.setText(binding.tvWatchTodayCount, String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_today_count),
                dayOrBookViewedNum, dayOrBookViewLimit));
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks but not the analytics
     * events.
     */
    public void setRechargeMemberAdListener(RechargeMemberAdListener listener) {
        this.listener = listener;
    }
}
