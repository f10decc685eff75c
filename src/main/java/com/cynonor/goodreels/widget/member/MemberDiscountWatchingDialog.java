/*
 * Builds a bottom-anchored pop from one RechargeMoneyInfo. initData fills its texts, picks the
 * final and struck-through prices and a percent, then starts a minute/second/hundredth countdown.
 * Close and both pay buttons report an event through MemberCouponHelper and forward to whichever
 * coupon listener is set, with the centre listener taking precedence. show reports the first real
 * display once per instance, and dismiss or onStop stop the timer so no tick outlives the dialog.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogMemberDiscountWatchingBinding;
import com.cynonor.goodreels.listener.member.MemberCouponViewListener;
import com.cynonor.goodreels.listener.member.MineCenterCouponViewListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.Locale;

// 会员优惠观看型弹窗: the watching-style member coupon pop; same callbacks and reports as
// MemberDiscountClaimDialog (style 2), on its own layout.
public class MemberDiscountWatchingDialog extends BaseDialog {
    public DialogMemberDiscountWatchingBinding binding;

    /**
     * Null whenever no countdown is running; cancelCountDown relies on that.
     */
    public CountDownTimer countDownTimer;
    public final RechargeMoneyInfo rechargeMoneyInfo;
    /**
     * priceType picks between the two store price pairs in initData. payType, together with the
     * web discount type, selects the web prices instead.
     */
    public final int priceType;
    public final String source;
    public final int payType;
    /**
     * The percent shown, unless the web price branch replaces it with the web discount percent.
     */
    public final int discountPercent;
    /**
     * Optional. Clicks and shows go to centerCouponListener instead whenever that one is set.
     */
    public MemberCouponViewListener couponListener;
    public MineCenterCouponViewListener centerCouponListener;
    public TracksBean tracksBean;
    public MemberDiscountClaimDialog.OnDismissCallback dismissCallback;
    public MemberDiscountClaimDialog.OnShowCallback showCallback;
    /**
     * Set on the first reported show, so reopening this same instance does not report again.
     */
    public boolean hasReportedShow;

    public MemberDiscountWatchingDialog(Context context, RechargeMoneyInfo info, int priceType, int discountPercent, String source, int payType) {
        super(context);
        this.rechargeMoneyInfo = info;
        this.priceType = priceType;
        this.discountPercent = discountPercent;
        this.source = source;
        this.payType = payType;
        binding = DialogMemberDiscountWatchingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setCouponListener(MemberCouponViewListener couponListener) {
        this.couponListener = couponListener;
    }

    /**
     * tracksBean travels only with the centre listener's calls.
     */
    public void setCenterCouponListener(MineCenterCouponViewListener centerCouponListener, TracksBean tracksBean) {
        this.centerCouponListener = centerCouponListener;
        this.tracksBean = tracksBean;
    }

    public void setOnDismissCallback(MemberDiscountClaimDialog.OnDismissCallback callback) {
        this.dismissCallback = callback;
    }

    public void setOnShowCallback(MemberDiscountClaimDialog.OnShowCallback callback) {
        this.showCallback = callback;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Closing reports first, then tells the listener, then dismisses, which also fires
        // dismissCallback.
        binding.ivClose.setOnClickListener(v -> {
            MemberCouponHelper.reportVipCouponShow("2", "close", rechargeMoneyInfo, source);
            if (couponListener != null) {
                couponListener.onCouponClose(rechargeMoneyInfo);
            }
            dismiss();
        });
        // Both pay targets share one handler, so they report and forward the same way. Neither one
        // dismisses the dialog.
        binding.consToPay.setOnClickListener(v -> onCouponClick());
        binding.btnSubscribe.setOnClickListener(v -> onCouponClick());
    }

    @Override
    public void initData() {
        // Without the pop data nothing is filled and no countdown starts, so the layout's defaults
        // stay.
        if (rechargeMoneyInfo == null || rechargeMoneyInfo.getDynamicEffectPopVo() == null) {
            return;
        }
        TextViewUtils.setText(binding.tvTitle, rechargeMoneyInfo.getDynamicEffectPopVo().getTitle());
        TextViewUtils.setText(binding.tvDiscountTip, rechargeMoneyInfo.getDynamicEffectPopVo().getDiscountTip());
        TextViewUtils.setText(binding.tvDiscountRateLabel, rechargeMoneyInfo.getDynamicEffectPopVo().getDiscountSuffix());
        String limitedTime = rechargeMoneyInfo.getDynamicEffectPopVo().getLimitedTime();
        TextViewUtils.setText(binding.tvCountDownTitle, TextUtils.isEmpty(limitedTime) ? "" : limitedTime);

        // Prices and percent are chosen as in MemberDiscountClaimDialog.initData.
        String finalPrice = "";
        String originalPrice = "";
        int percent = discountPercent;
        // Web pricing wins when either condition holds. For example, payType 2 with
        // webDiscountType 2 shows the web local final and original prices and the web percent,
        // whatever priceType is.
        if ((payType == 2 && rechargeMoneyInfo.getWebDiscountType() == 2) || (rechargeMoneyInfo.isWebPay() && TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList"))) {
            finalPrice = rechargeMoneyInfo.getWebLocalFinalDiscountPrice();
            originalPrice = rechargeMoneyInfo.getWebLocalMoney();
            percent = rechargeMoneyInfo.getWebDiscountPercent();
        } else if (priceType == 1) {
            finalPrice = TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice()) ? "" : rechargeMoneyInfo.getDiscountPrice();
            originalPrice = TextUtils.isEmpty(rechargeMoneyInfo.getFormattedPriceReal()) ? "" : rechargeMoneyInfo.getFormattedPriceReal();
        } else {
            finalPrice = TextUtils.isEmpty(rechargeMoneyInfo.getShowRealDiscountPrice()) ? "" : rechargeMoneyInfo.getShowRealDiscountPrice();
            originalPrice = TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice()) ? "" : rechargeMoneyInfo.getDiscountPrice();
        }
        // A percent of 30 shows as "30%".
        TextViewUtils.setText(binding.tvDiscountRate, percent + "%");
        TextViewUtils.setText(binding.tvDiscountPrice, finalPrice);
        // ORs the strike flag in, keeping the view's other paint flags.
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextViewUtils.setText(binding.tvOriginalPrice, originalPrice);
        // 60 minutes for the member discount pop, otherwise 5 minutes.
        startCountDown(rechargeMoneyInfo.isMemberDiscountPopFlag() ? 60 * 60 * 1000L : 5 * 60 * 1000L);
    }

    private void startCountDown(long totalMillis) {
        // Cancelling first keeps a second initData from leaving two timers writing to the same
        // views.
        cancelCountDown();
        // Paints the full time at once, since the first tick comes only after the timer starts.
        updateCountDown(totalMillis);
        // Ticks every 80 ms so the hundredths digits visibly move.
        countDownTimer = new CountDownTimer(totalMillis, 80) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The last onTick need not land on zero, so onFinish pins the display at 00:00:00.
                updateCountDown(0L);
            }
        };
        countDownTimer.start();
    }

    // Minutes, seconds and hundredths, two digits each.
    private void updateCountDown(long millis) {
        // Clamped so a negative value never shows as negative digits.
        long safeMillis = Math.max(millis, 0L);
        long totalSeconds = safeMillis / 1000L;
        // %02d is only a minimum width. 125,430 ms shows 02, 05, 43, and a full hour shows 60, 00,
        // 00.
        TextViewUtils.setText(binding.tvCountdownHH, String.format(Locale.ENGLISH, "%02d", totalSeconds / 60L));
        TextViewUtils.setText(binding.tvCountdownMM, String.format(Locale.ENGLISH, "%02d", totalSeconds % 60L));
        TextViewUtils.setText(binding.tvCountdownSS, String.format(Locale.ENGLISH, "%02d", (safeMillis % 1000L) / 10L));
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void onCouponClick() {
        // Reported even when rechargeMoneyInfo is null; only the listener call below needs it.
        MemberCouponHelper.reportVipCouponShow("2", "btn", rechargeMoneyInfo, source);
        if (rechargeMoneyInfo == null) {
            return;
        }
        // Only one listener is told: the centre one, with tracksBean, when set, otherwise
        // couponListener.
        if (centerCouponListener != null) {
            centerCouponListener.onCouponClick(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType, tracksBean);
        } else if (couponListener != null) {
            couponListener.onCouponClick(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType);
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Full width at the bottom with the window background cleared, so only the layout's own
        // shapes show.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        super.show();
        // If super.show did not actually show the dialog, no callback or report happens.
        if (!isShowing()) return;
        if (showCallback != null) {
            // Runs on every successful show, before the once-only report below.
            showCallback.onShow(MemberUtils.memberCouponType);
        }
        if (hasReportedShow || rechargeMoneyInfo == null) {
            return;
        }
        hasReportedShow = true;
        MemberCouponHelper.reportVipCouponShow("1", "", rechargeMoneyInfo, source);
        if (centerCouponListener != null) {
            centerCouponListener.onCouponShow(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType, tracksBean);
        } else if (couponListener != null) {
            couponListener.onCouponShow(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only startCountDown, reached from initData, starts a timer again after this.
        cancelCountDown();
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before the window goes, so no tick writes to a dismissed view.
        cancelCountDown();
        super.dismiss();
        // The helper is told no coupon dialog is showing after super.dismiss, and dismissCallback
        // runs last.
        MemberCouponHelper.getHelper().setCouponDialogShowing(false);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
}
