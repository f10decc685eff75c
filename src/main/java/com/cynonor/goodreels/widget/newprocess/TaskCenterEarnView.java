/*
 * Shows a full-size task card whose button width and title size depend on the app language, fills
 * its texts from an order's ad configuration and an available-times count, and forwards taps to a
 * listener. setData decides whether the ad layout or the no-ad text is visible and stores that
 * choice, which the two task tap handlers later pass to onTaskClick. Every handled tap also sends
 * an ad event through NewProcessHelper with its task or close tag. Every tap, handled or not, ends
 * with the analytics click call.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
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
import com.cynonor.goodreels.databinding.ViewTaskCenterEarnLayoutBinding;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class TaskCenterEarnView extends ConstraintLayout {

    public ViewTaskCenterEarnLayoutBinding binding;
    public ChapterOrderInfo chapterOrderInfo;
    public TaskCenterEarnClickListener clickListener;
    public boolean showMediaAd;

    public TaskCenterEarnView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TaskCenterEarnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskCenterEarnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_task_center_earn_layout, this, true);
        initListeners();

        MarginLayoutParams layoutParams = (MarginLayoutParams) binding.conTaskBtn.getLayoutParams();
        // Picks a fixed button width per language group: es, ko, th and ar get 257dp; in, de and
        // pt get 299dp plus a title size of 13; fr and ja get 277dp. Any other language keeps the
        // layout's width and instead gets 36dp side margins and a 247dp minimum width.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ar")) {
            layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 257);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
            layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 299);
            //更换文字大小
            TextViewUtils.setTextSize(binding.tvAdTitle, 13);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
            layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 277);
        } else {
            layoutParams.rightMargin = DimensionPixelUtil.dip2px(getContext(), 36);
            layoutParams.leftMargin = DimensionPixelUtil.dip2px(getContext(), 36);
            binding.conTaskBtn.setMinimumWidth(DimensionPixelUtil.dip2px(getContext(), 247));
        }

        // The edited params take effect only once they are set back on the button.
        binding.conTaskBtn.setLayoutParams(layoutParams);

    }

    private void initListeners() {
        // The whole-card area and the task button share the same handling; only the close icon
        // reports onClose and the close tag.
        binding.viewClick.setOnClickListener(this::onViewClick);
        binding.conTaskBtn.setOnClickListener(this::onTaskBtnClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onViewClick(View view) {
        // A fast second tap skips the listener and the ad event but is still passed to the
        // analytics click tracker.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (clickListener != null) {
            // showMediaAd stays false until a setData call gets past its early returns.
            clickListener.onTaskClick(showMediaAd);
        }
        NewProcessHelper.getHelper().trackAdEvent("2", NewProcessHelper.getHelper().taskTag);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTaskBtnClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (clickListener != null) {
            clickListener.onTaskClick(showMediaAd);
        }
        NewProcessHelper.getHelper().trackAdEvent("2", NewProcessHelper.getHelper().taskTag);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (clickListener != null) {
            clickListener.onClose();
        }
        NewProcessHelper.getHelper().trackAdEvent("2", NewProcessHelper.getHelper().closeTag);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setBookCover(String cover) {
        ImageLoaderUtils.with(getContext())
                .displayImage(cover, binding.bookImage);
    }

    public void setData(ChapterOrderInfo chapterOrderInfo) {
        // The context must be an Activity, or the cast fails, and chapterOrderInfo must not be
        // null. A destroyed activity, or an order without ad configuration, returns early and
        // leaves the previous state and texts in place.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) return;
        if (chapterOrderInfo.orderInfo == null || chapterOrderInfo.orderInfo.adConfResponse == null)
            return;

        this.chapterOrderInfo = chapterOrderInfo;

        // Only a value of exactly 1 shows the ad layout; any other value shows the no-ad text, so
        // exactly one of the two is visible.
        showMediaAd = chapterOrderInfo.orderInfo.adConfResponse.showMediaAd == 1;
        binding.tvNoAdView.setVisibility(showMediaAd ? GONE : VISIBLE);
        binding.llAdLayout.setVisibility(showMediaAd ? VISIBLE : GONE);

        //tap to earn
        String title = String.format(Locale.ENGLISH,
                getContext().getString(R.string.str_tap_earn_to_unlock), TaskInfiltrateHelper.getHelper().availableTimes);
        SpannableStringBuilder stringBuilder = TextStringUtils.getTaskLockStr(getContext(), title, String.valueOf(TaskInfiltrateHelper.getHelper().availableTimes),
                R.font.pop_medium, R.color.yellow9_f8d976);
        TextViewUtils.setText(binding.tvNoAdView, stringBuilder);

        //str_still_available_today
        String subTitle = String.format(Locale.ENGLISH, getContext().getString(R.string.str_still_available_today),
                TaskInfiltrateHelper.getHelper().availableTimes);
        TextViewUtils.setText(binding.tvAdSubTitle, subTitle);
    }


    public void setTaskCenterEarnClickListener(TaskCenterEarnClickListener listener) {
        this.clickListener = listener;
    }

    public interface TaskCenterEarnClickListener {
        void onTaskClick(boolean showMediaAd);

        void onClose();
    }
}
