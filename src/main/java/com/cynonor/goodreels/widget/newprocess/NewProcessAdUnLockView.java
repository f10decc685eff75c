/*
 * A full-size panel that offers to unlock an episode by watching ads. initView inflates the
 * layout, wires the unlock and close buttons, and sizes the unlock button for the UI language.
 * setData then fills the texts from the order's ad configuration, stores limitType, and pushes the
 * day limit and remaining count into NewProcessHelper, so that its later trackEvent calls carry
 * them. Clicks go to the registered listener when there is one, and always log event "2" with the
 * helper's ad or close tag.
 */
package com.cynonor.goodreels.widget.newprocess;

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
import com.cynonor.goodreels.databinding.ViewNewProcessAdUnlockLayoutBinding;
import com.cynonor.goodreels.model.AdConfResponseModel;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.Locale;

/**
 * ad解锁样式
 */
public class NewProcessAdUnLockView extends ConstraintLayout {
    //每日或本书总数
    public int limitType;

    public ViewNewProcessAdUnlockLayoutBinding binding;
    public OnNewProcessAdUnLockClickListener clickListener;
    public ChapterOrderInfo chapterOrderInfo;

    public NewProcessAdUnLockView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NewProcessAdUnLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewProcessAdUnLockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Fills the parent before the layout is inflated and attached into this view as its root.
        this.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_new_process_ad_unlock_layout, this, true);
        bindListeners();

        // English gets a fixed 247dp width, in and fr get 280dp, and de, pt, tr and pl get 300dp.
        // Any other language keeps the layout's own width, with 32dp side margins and a 247dp
        // minimum width.
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) binding.adPerDayUnlockBtn.getLayoutParams();
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            lp.width = DimensionPixelUtil.dip2px(getContext(), 247);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")) {
            lp.width = DimensionPixelUtil.dip2px(getContext(), 280);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pl")) {
            lp.width = DimensionPixelUtil.dip2px(getContext(), 300);
        } else {
            lp.rightMargin = DimensionPixelUtil.dip2px(getContext(), 32);
            lp.leftMargin = DimensionPixelUtil.dip2px(getContext(), 32);
            binding.adPerDayUnlockBtn.setMinimumWidth(DimensionPixelUtil.dip2px(getContext(), 247));
        }
        // Setting the changed params back on the button makes the new width or margins apply.
        binding.adPerDayUnlockBtn.setLayoutParams(lp);
    }

    private void bindListeners() {
        binding.adPerDayUnlockBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the limitType last stored by setData, which is 0 if setData never
                    // reached that step.
                    clickListener.onUnlock(limitType);
                }

                // Logged whether or not a listener is set.
                NewProcessHelper.getHelper().trackEvent("2", NewProcessHelper.getHelper().adTag);
            }
        });

        binding.imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClose();
                }

                NewProcessHelper.getHelper().trackEvent("2", NewProcessHelper.getHelper().closeTag);
            }
        });
    }


    public void setBookCover(String bookCover) {
        ImageLoaderUtils.with(getContext()).displayImage(bookCover, binding.bookImage);
    }

    public void setData(ChapterOrderInfo info) {
        // The view's context must be an Activity for this cast; if that Activity is destroyed, the
        // call does nothing.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        // On a missing orderInfo, the previously stored chapterOrderInfo is kept.
        if (info.orderInfo == null) {
            return;
        }

        this.chapterOrderInfo = info;

        // Texts are filled only for ad-unlock orders that carry an ad message; for other orders,
        // info is stored and the views keep their earlier text.
        if (info.orderInfo != null && info.orderInfo.adUnlock && info.orderInfo.hasAdMsg()) {
            AdConfResponseModel adMsgOne = info.orderInfo.adConfResponse;
            if (adMsgOne == null) {
                return;
            }
            limitType = adMsgOne.getLimitType();

            int viewChapter = adMsgOne.getDayOrBookViewedChapter();
            int totalChapter = adMsgOne.getDayOrBookLimit();
            // Chooses the per-day wording when the limit is daily, and the per-book wording
            // otherwise.
            if (adMsgOne.unlockByDay()) {
                TextViewUtils.setText(binding.tvWatchToday, getContext().getString(R.string.str_watch_ad_today));
            } else {
                TextViewUtils.setText(binding.tvWatchToday, getContext().getString(R.string.str_watch_ad_book));
            }

            // Ads still to watch is required minus watched; for example, 3 required and 1 watched
            // gives 2 and picks the plural string. Locale.ENGLISH keeps the digits Western in
            // every language.
            int remainCount = adMsgOne.getAdNumUnlock() - adMsgOne.getViewedAdNum();
            String it;
            if (remainCount == 1) {
                it = String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_unlock_it_per_day), remainCount + "");
            } else {
                it = String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ads_unlock_it_per_day), remainCount + "");
            }

            // Feeds the values that NewProcessHelper.trackEvent reports, so they match what this
            // panel shows; for example, limit 5 and viewed 3 store 5 and 2.
            NewProcessHelper.getHelper().setDayLimit(totalChapter);
            NewProcessHelper.getHelper().setRemainingCount(totalChapter - viewChapter);

            // While episodes remain (5 > 3), the title shows the ads-to-watch text. Otherwise it
            // says to come back tomorrow for a daily limit, or to try another series for a
            // per-book limit.
            if (totalChapter > viewChapter) {
                TextViewUtils.setText(binding.tvAdPerDayTitle, it);
                // de, tr and pl use 13sp for their longer texts, and the rest use 14sp.
                if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pl")) {
                    TextViewUtils.setTextSize(binding.tvAdPerDayTitle, 13);
                } else {
                    TextViewUtils.setTextSize(binding.tvAdPerDayTitle, 14);
                }
            } else {
                if (adMsgOne.unlockByDay()) {
                    TextViewUtils.setText(binding.tvAdPerDayTitle, getContext().getString(R.string.str_watch_ad_tomorrow));
                } else {
                    TextViewUtils.setText(binding.tvAdPerDayTitle, getContext().getString(R.string.str_watch_ad_other_series));
                }
            }

            // Shows viewed against limit, for example 3 and 5, in the format string's two slots.
            TextViewUtils.setText(binding.tvWatchTodayCount, String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_today_count), viewChapter, totalChapter));
        }
    }

    public void setOnNewProcessAdUnLockClickListener(OnNewProcessAdUnLockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnNewProcessAdUnLockClickListener {
        void onUnlock(int limitType);

        void onClose();
    }
}
