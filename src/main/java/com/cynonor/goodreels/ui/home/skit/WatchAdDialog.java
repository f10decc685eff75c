/*
 * Shows a reusable, centered dialog that offers a rewarded ad to unlock episodes. bindData fills
 * in the title and progress text and stores the ad unit, config and tracking data. Tapping the
 * watch area shows the spinner and calls requestAd. requestAd builds a one-item config when only a
 * unit id is known, arms a ten-second timeout and hands showAd to GnSchedulers.main. showAd passes
 * a new WatchAdCallback holding this dialog to AdHelper's rewarded-ad call. Both the timeout and
 * dismissal clear the rewarded-show flag in AdSdkBridge, and dismissal also cancels any pending
 * timeout.
 */
package com.cynonor.goodreels.ui.home.skit;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.admanager.core.AdHelper;
import com.lib.admanager.core.AdPositionUtil;
import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.model.AdIdNewConfVo;
import com.lib.admanager.model.AgentAdUnit;
import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WatchAdDialog extends BaseDialog {
    public ImageView closeView;
    public TextView titleView;
    public TextView watchButtonView;
    public TextView subTitleValue1View;
    public TextView subTitleValue2View;
    public ConstraintLayout watchLayout;
    public ProgressBar progressBar;
    public Activity activity;
    /**
     * initData overwrites this with "AD_CHAPTER_UNLOCK", and onWatchClick passes it to requestAd
     * as the ad position.
     */
    public String unlockScene = "";
    public String chapterId = "";
    public String bookId = "";

    public WatchAdDialogListener listener;
    // 该dialog会被复用，重新拉起的时候需要更改一下参数
    public String adUnitId;
    public AdIdNewConfVo adConfig;
    /**
     * requestAd copies this into a local before posting, so showAd gets the value held when the
     * request started.
     */
    public String maxCustomData = "";
    public HashMap<String,Object> tracksData;

    /**
     * Bound to the main looper so the timeout runnable runs on the UI thread, where setLoading
     * touches views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs only if ten seconds pass without cancelTimeout. It clears the show flag and makes the
     * watch area tappable again after a load that never finishes.
     */
    public final Runnable hideAdRunnable = () -> {
        AdSdkBridge.setRewardedShowAdOpen(false);
        setLoading(false);
    };

    public WatchAdDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        setContentView(R.layout.dialog_watch_ad_layout);
    }

    /**
     * Static accessors used by WatchAdCallback.
     */
    public static Activity getActivity(WatchAdDialog dialog) {
        return dialog.activity;
    }

    public static WatchAdDialogListener getListener(WatchAdDialog dialog) {
        return dialog.listener;
    }

    public static void cancelPendingTimeout(WatchAdDialog dialog) {
        dialog.cancelTimeout();
    }

    @Override
    public void initData() {
        // 调整字体大小
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
            TextViewUtils.setTextSize(watchButtonView, 14);
        } else {
            TextViewUtils.setTextSize(watchButtonView, 16);
        }

        unlockScene = "AD_CHAPTER_UNLOCK";
    }

    @Override
    public void initView() {
        // Touches outside the dialog do not close it; the close icon calls dismiss.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tvTitle);
        watchButtonView = findViewById(R.id.tvBtn);

        subTitleValue1View = findViewById(R.id.tvSubTitleValue1);
        subTitleValue2View = findViewById(R.id.tvSubTitleValue2);
        closeView = findViewById(R.id.imgClose);
        progressBar = findViewById(R.id.progress);
        watchLayout = findViewById(R.id.llWatch);
    }

    @Override
    public void initListener() {

        // The null checks skip wiring when the layout lacks these views.
        if (watchLayout != null) {
            watchLayout.setOnClickListener(this::onWatchClick);
        }

        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        setOnDismissListener(this::onDialogDismiss);

    }

    @SensorsDataInstrumented
    private void onWatchClick(View v) {
        // 埋点
        NRTrackLog.INSTANCE.logEpisodeAdShow("2", "watchBtn", chapterId,bookId);
        // Disabling clicks first stops repeat taps from starting a second request while one is
        // pending.
        setLoading(true);
        requestAd(unlockScene);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onDialogDismiss(DialogInterface dialog) {
        cancelTimeout();

        AdSdkBridge.setRewardedShowAdOpen(false);
    }

    public void requestAd(String pos) {
        // This bails out only when there is neither a unit id nor a non-empty unit list. For
        // example, adUnitId "" with adConfig null logs a noop at position pos with zero counts and
        // restores the button.
        if (TextUtils.isEmpty(adUnitId)) {
            if (adConfig == null || ListUtils.isEmpty(adConfig.getAgentAdUnitIdList())) {
                // 埋点
                NRTrackLog.INSTANCE.noopPosition(pos, 0,0);
                setLoading(false);
                return;
            }
        }

        // An existing adConfig takes precedence. A bare unit id is wrapped as a single AgentAdUnit
        // only when no config was bound.
        if (!TextUtils.isEmpty(adUnitId) && adConfig == null) {
            AgentAdUnit adItem = new AgentAdUnit(1, adUnitId, 0, 0, 0, null, 100);
            List<AgentAdUnit> agentAdUnitIdList = new ArrayList<>();
            agentAdUnitIdList.add(adItem);
            adConfig = new AdIdNewConfVo(0, agentAdUnitIdList);
        }
        try {

            // 开始计时
            startTimeout();
            String customData = maxCustomData;
            // The global rewarded-ad state is reset to 0 before each show attempt.
            AppConst.rewardedAdState = 0;
            GnSchedulers.main(() -> showAd(pos, customData));

        } catch (Exception e) {
            // On failure the timeout is dropped and the button re-enabled, so no stale runnable
            // fires later.
            cancelTimeout();

            setLoading(false);
            e.printStackTrace();
        }
    }

    /**
     * unLockNum chooses the singular or plural string, and an unLockType of 0 chooses the plain
     * over the "more" variant. For example, unLockNum 3 with type 0 formats str_watch_ads_title
     * with "3".
     */
    public void bindData(int unLockNum, int unLockType, int continuePlayIndex, String allChapters, String chapterId, String bookId, String adUnitId, AdIdNewConfVo adConfig, TracksBean tracksBean) {
        this.chapterId = chapterId;
        this.bookId = bookId;
        String title = "";
        if (unLockNum == 1) {
            if (unLockType == 0) {
                title = String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_title), unLockNum + "");
            } else {
                title = String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ad_more_title), unLockNum + "");
            }
        } else {
            if (unLockType == 0) {
                title = String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ads_title), unLockNum + "");
            } else {
                title = String.format(Locale.ENGLISH, getContext().getString(R.string.str_watch_ads_more_title), unLockNum + "");
            }
        }

        // 标题
        TextViewUtils.setText(titleView, title);


        // 规则说明
        // 2/45
        // 已解锁章数
        TextViewUtils.setText(subTitleValue1View, continuePlayIndex + "");
        // 总章数
        TextViewUtils.setText(subTitleValue2View, "/" + allChapters);

        NRTrackLog.INSTANCE.logEpisodeAdShow("1", "watchBtn", chapterId,bookId);
        // requestAd reads these fields, so bindData must run before a watch tap. Because the
        // dialog is reused, each call replaces the previous values.
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;

        this.maxCustomData = AdPositionUtil.getMaxCustomData("0", tracksBean,chapterId);
        this.tracksData = AdPositionUtil.getTracksData("0",tracksBean);
    }


    public void setWatchAdListener(WatchAdDialogListener listener) {
        this.listener = listener;
    }

    /**
     * This dereferences watchLayout and progressBar directly, so initView must already have found
     * both views.
     */
    public void setLoading(boolean enabled) {
        if (enabled) {
            watchLayout.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            watchLayout.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void startTimeout() {
        // Cancelling first keeps at most one timeout pending, so a new request restarts the full
        // 10000 ms window.
        cancelTimeout(); // 先取消上次
        handler.postDelayed(hideAdRunnable, 10000); // 延迟10秒执行
    }

    public final void cancelTimeout() {
        handler.removeCallbacks(hideAdRunnable);
    }

    public final void showAd(String pos, String customData) {
        // Each show gets a fresh callback tied to this dialog, which it uses through the static
        // accessors.
        WatchAdCallback adCallback = new WatchAdCallback(this);
        AdHelper.Companion.getInstance().showRewardedAd(activity, adConfig, pos, true, AdPositionUtil.getMaxPlacementInfo(pos), customData, tracksData,chapterId,"",false,0,adCallback);
    }

    /**
     * WatchAdCallback reaches this listener through getListener to report revenue and reward
     * outcomes.
     */
    public interface WatchAdDialogListener {
        void onAdRevenuePaid();

        void onRewardEarned(boolean isCanceled);
    }

    @Override
    public void fitWindowToScreen() {
        // The dialog is centered and stretched to the full display width, while its height keeps
        // the layout's value.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = window.getAttributes();
            Display display = window.getWindowManager().getDefaultDisplay();
            wl.width = display.getWidth();
            window.setAttributes(wl);
        }
    }
}
