/*
 * Shows a limited-time recharge offer popup and reports its exposure and button actions to
 * tracking. The constructor sets the layout. initView looks up the views, initData picks mirrored
 * corner drawables by layout direction, and initListener attaches the click handlers; initData and
 * initListener test their views for null. bindData fills the views from a HoldActivityWindowVo and
 * stores the type that every later trackEvent call sends. Button clicks are forwarded to the
 * caller's ActiveRechargeListener, which decides whether to dismiss, for example through
 * closeWithTrack.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.HoldActivityWindowVo;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActiveRechargeDialog extends BaseDialog {
    /**
     * Dialog type sent with every tracking event; it stays 1 until bindData replaces it.
     */
    public int type = 1;

    public ActiveRechargeDialog(@NonNull Activity context) {
        super(context);
        setContentView(R.layout.dialog_member_recharge_layout);
    }

    public TextView titleView;
    public TextView coinsView;
    public TextView bonusView;
    public TextView toRechargeView;
    public TextView limitTimeView;
    public ImageView closeImage;
    public TextView countMoreView;
    public TextView countMoreLabelView;
    public TextView limitView;

    public ImageView leftImage;
    public ImageView rightImage;

    @Override
    public void initData() {
        if (leftImage != null && rightImage != null) {
            // The direction comes from the current resource configuration. The two drawables are
            // swapped under RTL so each ornament stays in its visual corner. Neither is set unless
            // both images were found.
            boolean isRtl = getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (isRtl) {
                // In RTL mode:
                // Actual Right (Start) -> Top Left drawable
                rightImage.setBackgroundResource(R.drawable.ic_member_recharge_top_left);
                // Actual Left (End) -> Top Right drawable
                leftImage.setBackgroundResource(R.drawable.ic_member_recharge_top_right);
            } else {
                // In LTR mode (Default):
                // Actual Left (Start) -> Top Left drawable
                leftImage.setBackgroundResource(R.drawable.ic_member_recharge_top_left);
                // Actual Right (End) -> Top Right drawable
                rightImage.setBackgroundResource(R.drawable.ic_member_recharge_top_right);
            }
        }
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tvTitle);
        coinsView = findViewById(R.id.tvCoins);
        bonusView = findViewById(R.id.tvBonus);
        toRechargeView = findViewById(R.id.tvToRecharge);
        limitView = findViewById(R.id.tvLimit);
        countMoreView = findViewById(R.id.tvCountMore);
        countMoreLabelView = findViewById(R.id.tvCountMoreLabel);
        limitTimeView = findViewById(R.id.tvLimitTime);
        closeImage = findViewById(R.id.imgClose);

        leftImage = findViewById(R.id.imgLeft);
        rightImage = findViewById(R.id.imgRight);
    }


    @Override
    public void initListener() {
        if (toRechargeView != null) {
            toRechargeView.setOnClickListener(view -> {
                onRechargeClick(view);
            });
        }

        if (closeImage != null) {
            closeImage.setOnClickListener(view -> {
                onCloseClick(view);
            });
        }
    }

    @SensorsDataInstrumented
    private void onRechargeClick(View view) {
        // Without a listener the click only reaches the auto-track call, and no recharge event is
        // logged.
        if (listener != null) {
            listener.onRecharge();
            // Logged only after onRecharge returns, so an exception thrown there skips this event.
            trackEvent("2", 1, type);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // A close click neither dismisses nor logs by itself; the listener can call closeWithTrack
        // to do both.
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dismisses, then logs op "2" with act 2, using the type last stored by bindData.
     */
    public void closeWithTrack() {
        dismiss();
        trackEvent("2", 2, type);
    }

    /**
     * Shows, then logs op "1" with act 0.
     */
    public void showWithTrack() {
        show();
        trackEvent("1", 0, type);
    }

    /**
     * Same as showWithTrack, but first sends a short exposure log carrying the caller's source,
     * fixed dialog names and the current formatted time.
     */
    public void showWithLog(String from) {
        GnLog.getInstance().logExposureShort(from
                , "2", "dialog", "Dialog", "0"
                , "activecztc", "ActiveCzDialog", "0"
                , "activecztc", "ActiveCzDialog", "0"
                , "RECHARGE_LIST", TimeUtils.getFormatDate(), "", "", "");


        show();
        trackEvent("1", 0, type);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns false for every key without calling the superclass, so the default Dialog key
        // handling is bypassed.
        return false;
    }

    public interface ActiveRechargeListener {
        public void onRecharge();

        public void onClose();
    }

    /**
     * Null until setListener is called; both click handlers check it before use.
     */
    public ActiveRechargeListener listener;

    public void setListener(ActiveRechargeListener listener) {
        this.listener = listener;
    }

    /**
     * A null bonusInfo returns at once, leaving the views and the stored type unchanged. Coins and
     * bonus become text through "" + value, so 500 shows as "500". The price text goes onto the
     * recharge button.
     */
    public void bindData(HoldActivityWindowVo bonusInfo, int type) {
        if (bonusInfo == null) {
            return;
        }
        this.type = type;

        TextViewUtils.setText(countMoreView, bonusInfo.getBonusPercent());
        TextViewUtils.setText(countMoreLabelView, bonusInfo.getBonusSuffixTitle());
        TextViewUtils.setText(titleView, bonusInfo.getActivityTitle());
        TextViewUtils.setText(coinsView, "" + bonusInfo.getCoins());
        TextViewUtils.setText(bonusView, "" + bonusInfo.getBonus());
        TextViewUtils.setText(toRechargeView, bonusInfo.getDiscountPrice());
        TextViewUtils.setText(limitTimeView, bonusInfo.getLimitedTimeDesc());

        // Runs last, so the padding follows the language that is current at bind time.
        adjustTitlePadding();
    }

    public void trackEvent(String op, int act, int type) {
        NRTrackLog.INSTANCE.trackRechargeDialog(op, act, type);
    }

    /**
     * Has no effect if called before initView has found the view.
     */
    public void setLimitText(String message) {
        if (limitView != null) {
            TextViewUtils.setText(limitView, message);
        }
    }

    public final void adjustTitlePadding() {
        if (titleView != null && getContext() != null) {
            // For ko, ja and th the title gets no top padding, and every other language gets the
            // gn_dp_1 dimension on top. Left, right and bottom are always set to zero, which
            // replaces any layout padding on those sides.
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")) {
                titleView.setPadding(0,
                        0,
                        0,
                        0);
            } else {
                titleView.setPadding(0,
                        getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1),
                        0,
                        0);
            }
        }
    }

}
