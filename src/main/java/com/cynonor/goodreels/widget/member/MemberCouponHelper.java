/*
 * Drives the discount-coupon effects on membership recharge cards. It decides from stored start
 * times whether a coupon window is still running or has passed, binds whichever card is centred or
 * fully visible, and plays price and scan animations on it. The scroll callbacks store the card in
 * discountView or cardView and its RechargeMoneyInfo in moneyInfo, then either hand the item to
 * MemberCouponListener or call showRenewPrice. The price animations chain through animator end
 * listeners and finish by starting a CountDownTimer and an endless scan sweep, and each tick is
 * formatted and routed either to MemberCouponCountDownListener or to the bound card's label.
 * Everything lives in the one instance from getHelper, so reset must be called to drop views,
 * timers and animators.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会员券功能辅助类（单例）
 * 
 * <p>功能：
 * <ul>
 *   <li>处理会员券卡片的扫描动画、价格动画</li>
 *   <li>处理会员券的倒计时逻辑</li>
 *   <li>处理会员券UI状态的显示/隐藏</li>
 *   <li>处理会员券相关的列表滚动监听</li>
 * </ul>
 * 
 * <p>使用方式：
 * <pre>{@code
 *   MemberCouponHelper helper = MemberCouponHelper.getHelper();
 *   helper.setEnabled(true);
 *   helper.setCountDownListener(...);
 *   helper.startScanAnimation(...);
 * }</pre>
 */
public class MemberCouponHelper {

    /**
     * Lazily filled by getHelper. Being public and static, this one helper and all of its fields
     * are shared by every caller until reset clears them.
     */
    public static MemberCouponHelper instance;

    /**
     * Tick period for new-style countdowns, which show hundredths of a second; the 1 s period used
     * otherwise would leave that column frozen. At 80 ms the hundredths digits step by about 8 per
     * tick.
     */
    private static final int REFRESH_INTERVAL_MS = 80;
    /**
     * Matches the first optionally negative integer with at most one '.' or ',' fractional group,
     * e.g. "9,99" in "€9,99 / month". parsePrice and formatDiscount both use it, so the span that
     * is read is the same span that is replaced.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("-?\\d+(?:[\\.,]\\d+)?");

    /**
     * The center is filled by updateCenter from the price view's global visible rectangle, so it
     * is in root-view coordinates, and it is 0 after reset or before any card is bound.
     */
    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    /**
     * 动画类型：扫描、价格缩放、原价显示
     */
    public enum AnimationType {
        /**
         * playAnimation maps each constant to one play method. The main chain runs
         * PRICE_REDUCTION, then ORIGINAL_PRICE, then SCANNING, while NEW_PRICE_ANIMATION (renew
         * cards) goes straight to SCANNING when it ends.
         */
        SCANNING,            // 扫描动画
        PRICE_REDUCTION,     // 价格缩放动画
        ORIGINAL_PRICE,      // 原价显示动画
        NEW_PRICE_ANIMATION  // 新价格闪烁动画（与扫描叠加的效果）
    }


    // 当前卡片的券类型标记
    public boolean renewTime, popFlag, newStyle;
    /**
     * Set by checkDiscountCards once the coupon window has passed, or directly through setEnabled.
     * onScrollStop, onScrolled and onListScrolled do nothing while it is false.
     */
    public boolean enabled = false; // 动画开关
    /**
     * Set by checkDiscountWindow while a coupon window is still running. It gates
     * onRecyclerRefresh and onScrollRefresh, which only refresh card labels.
     */
    public boolean discountFlag = false;

    /**
     * At most one timer is held: startCountDown cancels the previous one before storing a new one,
     * and cancelCountDown nulls it, so a non-null value means a countdown is live.
     */
    public CountDownTimer countDownTimer;


    /**
     * The bound list card. The scroll handlers set either this field or cardView and null the
     * other, so the price methods can tell which view ids and style fields to use.
     */
    public RechargeMemberDiscountView discountView;
    /**
     * Money item of the bound card; every price method returns early when it is null.
     */
    public RechargeMoneyInfo moneyInfo;
    // 与 BenefitView 及折扣卡片对应的通用引用
    public View cardView;

    /**
     * Price fade-out set created by playPriceReduction; playNewPriceAnimation and reset cancel and
     * clear it.
     */
    public AnimatorSet priceAnimatorSet;
    /**
     * Holds whichever one-shot price set ran last: the slide-in from playPriceReduction, or the
     * roll-pulse-bounce sequence from playNewPriceAnimation, which clears it again when it ends.
     */
    public AnimatorSet scanAnimatorSet;

    /**
     * translateAnimator is the endless horizontal scan sweep and alphaAnimator is the 100 ms
     * original-price fade; cancelScan and reset stop them.
     */
    public ObjectAnimator translateAnimator, alphaAnimator;

    // 可见性裁剪
    public int visibleTop = 0, visibleBottom = 0;
    /**
     * itemTop and itemBottom come from updateItemBounds for the card being checked. onScrolled
     * dispatches only when they lie strictly inside visibleTop..visibleBottom, which
     * updateVisibleBounds supplies; while both visible edges are still 0, no item can pass.
     */
    public int itemTop = 0, itemBottom = 0;
    public int centerX = 0;
    public int centerY = 0;

    public boolean forceRefresh;
    // Set when a running countdown is replaced: the finish that cancelCountDown then delivers is
    // not a real expiry, and the card listeners skip it (they clear the flag).
    public boolean skipCountDownFinish;
    // Pay type being switched to/from web pay (hosts clear it after a delay): prices animate.
    public boolean webPayRefreshing;
    public boolean couponDialogShowing;
    public boolean closeAnimating;
    public boolean pendingShow;
    public boolean pendingReady;
    /**
     * Receives the money item for pop-flag and basic coupons. Renew coupons bypass it and go to
     * showRenewPrice, but the scroll handlers still require it to be non-null before dispatching
     * anything.
     */
    public MemberCouponListener listener;
    /**
     * Receives ticks only when startCountDown was given a non-empty cleanLimitTime. However,
     * cancelCountDown notifies it whenever a live timer is stopped, whatever that timer was
     * showing.
     */
    public MemberCouponCountDownListener countDownListener;


    /**
     * Each window length is compared with now minus a stored start time: 86,400,000 ms for basic,
     * 1,800,000 ms for renew, 3,600,000 ms for the replace popup and 300,000 ms for new style.
     */
    private static final long BASIC_COUNT_DOWN_TIME = 24 * 60 * 60 * 1000; // 基础计时
    private static final long RENEW_COUNT_DOWN_TIME = 30 * 60 * 1000; // 续费计时
    private static final long POP_COUNT_DOWN_TIME = 60 * 60 * 1000; // 替换弹窗计时
    private static final long NEW_STYLE_COUNT_DOWN_TIME = 5 * 60 * 1000; // 新样式计时

    /**
     * The last list passed to checkDiscountWindow or checkDiscountCards. refreshMoneyList runs
     * checkDiscountCards on it again when a countdown expires.
     */
    public List<RechargeMoneyInfo> moneyInfoList;


    /**
     * Returns how many milliseconds the countdown should run, or -1 when none may start. It checks
     * newStyle first, then popFlag, then renewTime, then the basic window. Each branch measures
     * the time since its stored start and either resumes the remainder or, once the window has
     * passed, writes now as the new start and returns the full length. Callers pass the result
     * straight to startCountDown.
     */
    public static long getContinueCountDownTime(boolean renewTime, boolean popFlag, boolean newStyle) {
        if (newStyle) {
            long leaveTime = Sp26.getMemberCouponNewStyleTime();
            // A stored 0 means the window was never started. With the 5 min window: a start 2 min
            // ago gives 300,000 - 120,000 = 180,000; a start 10 min ago is past the window but
            // within 24 h, so the result is -1; a start 25 h ago restarts the window and returns
            // 300,000.
            if (leaveTime == 0) {
                // 首次触发
                Sp26.setMemberCouponNewStyleTime(System.currentTimeMillis());

                // The first new-style start also restarts the basic 24 h clock, so both clocks
                // count from the same moment.
                SpData.setMemberCouponTime(System.currentTimeMillis());
                return NEW_STYLE_COUNT_DOWN_TIME;
            } else if (leaveTime > 0){
                // 二次触发或额外触发
                long diffTime = System.currentTimeMillis() - leaveTime;
                if (diffTime < NEW_STYLE_COUNT_DOWN_TIME) {
                    // 之后续接 剩余时长
                    return NEW_STYLE_COUNT_DOWN_TIME - diffTime;
                } else if (diffTime > BASIC_COUNT_DOWN_TIME) {
                    // 重新设置开始时间
                    Sp26.setMemberCouponNewStyleTime(System.currentTimeMillis());
                    // 重置切替时间
                    SpData.setMemberCouponTime(System.currentTimeMillis());
                    return NEW_STYLE_COUNT_DOWN_TIME;
                } else {
                    // 剩余未达到 防止切替
                    return -1;
                }
            }
            // Reached only when the stored start is negative, which also yields no countdown.
            return -1;
        }
        if (popFlag) {
            // The comparison is inclusive: exactly 60 min after the popup start this still returns
            // 0 ms remaining, while 70 min writes a fresh start and returns the full 3,600,000.
            long diffTime = System.currentTimeMillis() - Sp26.getMemberReplaceDialogTime();
            if (diffTime <= POP_COUNT_DOWN_TIME) {
                return POP_COUNT_DOWN_TIME - diffTime;
            } else {
                Sp26.setMemberReplaceDialogTime(System.currentTimeMillis());
                return POP_COUNT_DOWN_TIME;
            }
        }

        if (renewTime) {
            // Renew uses its own stored dialog time, the one showRenewPrice writes; 10 min after
            // that time this returns 1,200,000.
            long diffTime = System.currentTimeMillis() - SpData.getMemberCouponDialogTime();
            if (diffTime <= RENEW_COUNT_DOWN_TIME) {
                return RENEW_COUNT_DOWN_TIME - diffTime;
            } else {
                SpData.setMemberCouponDialogTime(System.currentTimeMillis());
                return RENEW_COUNT_DOWN_TIME;
            }
        }
        // Basic fallback when no flag applies. For example, 23 h after the stored time it returns
        // 3,600,000.
        long diffTime = System.currentTimeMillis() - SpData.getMemberCouponTime();
        if (diffTime <= BASIC_COUNT_DOWN_TIME) {
            return BASIC_COUNT_DOWN_TIME - diffTime;
        } else {
            SpData.setMemberCouponTime(System.currentTimeMillis());
            return BASIC_COUNT_DOWN_TIME;
        }
    }

    /**
     * Returns the stored start time of the active window, not a remaining duration. Here popFlag
     * and renewTime take precedence over newStyle, unlike in getContinueCountDownTime. For new
     * style it returns 0 when the window was never started and -1 once 5 min have passed, so
     * callers must treat 0 and -1 as markers rather than times.
     */
    public static long getDiscountDialogTime(boolean popFlag, boolean renewTime, boolean newStyle) {
        if (popFlag) {
            return Sp26.getMemberReplaceDialogTime();
        } else if (renewTime) {
            return SpData.getMemberCouponDialogTime();
        } else if (newStyle) {
            long leaveTime = Sp26.getMemberCouponNewStyleTime();
            long lastTime = System.currentTimeMillis() - leaveTime;
            if (leaveTime == 0){
                return 0L;
            }
            if (lastTime >= NEW_STYLE_COUNT_DOWN_TIME) {
                return -1L;
            } else {
                return leaveTime;
            }
        }
        return SpData.getMemberCouponTime();
    }

    /**
     * 判断折扣倒计时窗口是否仍然有效
     */
    public static boolean isDiscountWindowActive(int showDynamicEffect, boolean renewTime, boolean popFlag, boolean newStyle) {
        // Precedence is popFlag, then renewTime, then newStyle, then basic. Every branch needs
        // showDynamicEffect == 1 and uses a strict <, so at exactly the window length the window
        // counts as over. Unlike getContinueCountDownTime, it never writes a start time.
        if (popFlag) {
            return showDynamicEffect == 1
                    && System.currentTimeMillis() - Sp26.getMemberReplaceDialogTime() < POP_COUNT_DOWN_TIME;
        }
        if (renewTime) {
            return showDynamicEffect == 1
                    && System.currentTimeMillis() - SpData.getMemberCouponDialogTime() < RENEW_COUNT_DOWN_TIME;
        }
        if (newStyle) {
            long leaveTime = Sp26.getMemberCouponNewStyleTime();
            return showDynamicEffect == 1 && leaveTime > 0
                    && System.currentTimeMillis() - leaveTime < NEW_STYLE_COUNT_DOWN_TIME;
        }
        return showDynamicEffect == 1
                && System.currentTimeMillis() - SpData.getMemberCouponTime() < BASIC_COUNT_DOWN_TIME;
    }

    /**
     * onCountDownTick gets the cleanLimitTime that was passed to startCountDown plus the formatted
     * time. onCountDownFinish fires on expiry and also whenever cancelCountDown stops a live
     * timer.
     */
    public interface MemberCouponCountDownListener {
        void onCountDownFinish();

        void onCountDownTick(String cleanLimitTime, String timeStr);
    }

    /**
     * Double-checked creation under the class lock: the outer check skips locking once the
     * instance exists, and the inner check keeps two racing threads from each creating a helper.
     */
    public static MemberCouponHelper getHelper() {
        if (instance == null) {
            synchronized (MemberCouponHelper.class) {
                if (instance == null) {
                    instance = new MemberCouponHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Formats the time as minutes:seconds:hundredths with two digits each; minutes are total
     * minutes and are not wrapped at 60. Example: 125,430 ms is 125 s, so 2 min 5 s, and 430 / 10
     * = 43 hundredths, giving "02:05:43". The English symbols keep ASCII digits in every locale.
     */
    public static String getTimeString(long millis) {
        NumberFormat nf = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        long totalSec = millis / 1000L;
        long minute = totalSec / 60L;
        long second = totalSec % 60L;
        long centis = (millis % 1000L) / 10L;
        return nf.format(minute) + ":" + nf.format(second) + ":" + nf.format(centis);
    }

    /**
     * Millisecond counterpart of onCountDownSeconds, used by new-style timers. A value of 0 or
     * less becomes a null time string, which updateLimitDisplay treats as expiry.
     */
    public final void onCountDownMillis(long millis, String cleanTime) {
        String timeStr = millis > 0 ? getTimeString(millis) : null;
        updateLimitDisplay(timeStr, cleanTime);
    }

    /**
     * 续费样式特有的价格刷新
     */
    public void showRenewPrice() {
        // Prepares the bound card for the renew roll. The new-price view shows the price that will
        // be rolled away from, the original-price view is hidden, and the animation view gets the
        // discounted price at alpha 0. Only for renew members does it then record now as the renew
        // start and schedule playNewPriceAnimation.
        if (moneyInfo == null) return;
        String dUnit = "";
        String dPrice = "";
        String price = "";
        TextView showPriceTv = null,oldPriceNew = null,oldPriceTv = null;
        int showType = 0;

        // Card style and price sources come from whichever view is bound. When cardView is set,
        // its block runs second, so its views and prices win.
        int cardStyle = 0;
        if (discountView != null) {
            cardStyle = discountView.index;
            showPriceTv = discountView.findViewById(R.id.tvOriginalPriceAnim);
            oldPriceNew = discountView.findViewById(R.id.tvPriceNew);
            oldPriceTv = discountView.findViewById(R.id.tvPriceOriginal);
            // Web-pay list items always take their local web prices, whatever the layout's style
            // type.
            if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
                dPrice = moneyInfo.getWebLocalFinalDiscountPrice();
                price = moneyInfo.getWebLocalMoney();
            } else {
                // styleType 1 pairs the discount price with the formatted real price. Any other
                // value pairs the displayed real discount price with the discount price as the
                // older figure.
                if (discountView.styleType == 1) {
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        dPrice = moneyInfo.getDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(moneyInfo.getFormattedPriceReal())) {
                        price = moneyInfo.getFormattedPriceReal();
                    }
                } else {
                    if (!TextUtils.isEmpty(moneyInfo.getShowRealDiscountPrice())) {
                        dPrice = moneyInfo.getShowRealDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        price = moneyInfo.getDiscountPrice();
                    }
                }
            }

        }

        if (cardView != null) {
            cardStyle = getCardStyleValue();
            showPriceTv = getCardView().findViewById(R.id.tvOriginalPriceAnim);
            oldPriceNew = getCardView().findViewById(R.id.tvPriceNew);
            oldPriceTv = getCardView().findViewById(R.id.tvPriceOriginal);
            if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
                dPrice = moneyInfo.getWebLocalFinalDiscountPrice();
                price = moneyInfo.getWebLocalMoney();
            } else {
                showType = getShowTypeValue();
                if (showType == 1) {
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        dPrice = moneyInfo.getDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(moneyInfo.getFormattedPriceReal())) {
                        price = moneyInfo.getFormattedPriceReal();
                    }
                } else {
                    if (!TextUtils.isEmpty(moneyInfo.getShowRealDiscountPrice())) {
                        dPrice = moneyInfo.getShowRealDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        price = moneyInfo.getDiscountPrice();
                    }
                }
            }

            // Experiment-style cards replace both prices with the daily price pair, whatever the
            // branch above chose.
            if (isExperimentStyle()) {
                dPrice = moneyInfo.getDisplayGroup3DailyPrice();
                price = moneyInfo.getDisplayGroup3DailyPriceOrigin();
            }
        }
        // A missing view id aborts here, before any visibility changes, so the card is left as it
        // was.
        if (showPriceTv == null || oldPriceNew == null || oldPriceTv == null) return;


        if (!TextUtils.isEmpty(moneyInfo.getDunit())){
            dUnit = moneyInfo.getDunit();
        }

        // 显示新价格并设置初始状态
        oldPriceNew.setVisibility(View.VISIBLE);
        oldPriceNew.setAlpha(1f);
        oldPriceTv.setVisibility(View.INVISIBLE);    // 隐藏老价格
        // 设置动画文本和初始状态
        showPriceTv.setVisibility(View.VISIBLE);
        showPriceTv.setAlpha(0f); // 初始透明
        // 显示原价的是老价格
        showPriceTv.setText(RechargeItemUtils.getPriceDunitShow(oldPriceNew.getContext(), cardStyle, dPrice, dUnit, 10));

        // 刷新上一条折扣价
        TextViewUtils.setText(oldPriceNew, price);
        if (moneyInfo.isRenewTimeMember()) {
            // 记录弹窗时间
            SpData.setMemberCouponDialogTime(System.currentTimeMillis());
            // 延迟启动新价格动画
            final MemberCouponHelper helper = this;
            // The renew start is written first, so the animation's end handler, about 1.64 s
            // later, gets roughly 1,800,000 - 1,640 ms from getContinueCountDownTime. Posting to
            // showPriceTv defers the animation to a later turn of the message queue, after the
            // texts and visibility set above.
            showPriceTv.post(helper::startNewPriceAnimation);
        }
    }

    /**
     * Target of the post in showRenewPrice. It goes through playAnimation, so it does nothing if
     * no card is still bound when it runs.
     */
    public final void startNewPriceAnimation() {
        playAnimation(AnimationType.NEW_PRICE_ANIMATION);
    }

    /**
     * 替换券码显示逻辑
     */
    public void markReplaceNotShow(ChapterOrderInfo chapterOrderInfo) {
        // Marks only the first time-member payment whose discount type is 2; checkDiscountCards
        // later reads this mark and keeps animations off for pop-flag items that carry it. A null
        // order, a null pop response or an empty list leaves everything untouched.
        if (chapterOrderInfo == null) {
            return;
        }
        if (chapterOrderInfo.memberPaymentPopResponse == null) {
            return;
        }
        List<RechargeMoneyInfo> moneyInfos = chapterOrderInfo.memberPaymentPopResponse.getTimeMemberPayments();
        if (!ListUtils.isNotEmpty(moneyInfos)) {
            return;
        }
        for (RechargeMoneyInfo temp : moneyInfos) {
            if (temp != null) {
                if (temp.getDiscountType() == 2) {
                    temp.setReplaceNotShowCoupon(true);
                    break;
                }
            }
        }
    }

    /**
     * 检查是否处于折扣倒计时窗口内
     */
    public boolean checkDiscountWindow(List<RechargeMoneyInfo> moneyInfos) {
        // 赋值刷新动画券列表
        this.moneyInfoList = moneyInfos;

        // Only the first item with showDynamicEffect == 1 that qualifies decides. Web-pay list
        // items qualify only with web discount type 2 and are otherwise skipped; other items
        // qualify through isMemberDiscountCard. That item's pop and renew flags pick which stored
        // start to test, with pop winning over renew, and the flag is true while the window is
        // still running (strict <). newStyle plays no part here, so new-style items are tested
        // against the basic 24 h window. A null or empty list leaves the flag false.
        discountFlag = false;
        boolean autoExchange = false, renewTime = false, popFlag = false;
        if (ListUtils.isNotEmpty(moneyInfos)) {
            for (RechargeMoneyInfo tmpMoney : moneyInfos) {
                if (tmpMoney != null && tmpMoney.getShowDynamicEffect() == 1) {
                    if (tmpMoney.isWebPay() && TextUtils.equals(tmpMoney.getShowWebPayType(), "webPayList")) {
                        if (tmpMoney.getWebDiscountType() == 2) {
                            renewTime = tmpMoney.isRenewTimeMember();
                            popFlag = tmpMoney.isMemberDiscountPopFlag();
                            autoExchange = true;
                            break;
                        }
                        continue;
                    }
                    if (tmpMoney.isMemberDiscountCard()) {
                        renewTime = tmpMoney.isRenewTimeMember();
                        popFlag = tmpMoney.isMemberDiscountPopFlag();
                        autoExchange = true;
                        break;
                    }
                }
            }
        }

        if (autoExchange) {
            if (popFlag) {
                long catchTime = Sp26.getMemberReplaceDialogTime();
                long tempTime = System.currentTimeMillis() - catchTime;
                if (tempTime < POP_COUNT_DOWN_TIME) {
                    discountFlag = true;
                }
            } else if (renewTime) {
                long catchTime = SpData.getMemberCouponDialogTime();
                long tempTime = System.currentTimeMillis() - catchTime;
                if (tempTime < RENEW_COUNT_DOWN_TIME) {
                    discountFlag = true;
                }
            } else {
                long rechargeTime = SpData.getMemberCouponTime();
                long tempTime = System.currentTimeMillis() - rechargeTime;
                if (tempTime < BASIC_COUNT_DOWN_TIME) {
                    discountFlag = true;
                }
            }
        }
        return discountFlag;
    }

    /**
     * 检查是否需要开启折扣卡片动画
     */
    public boolean checkDiscountCards(List<RechargeMoneyInfo> moneyInfos) {
        // 赋值刷新动画券列表
        this.moneyInfoList = moneyInfos;

        // Mirror of checkDiscountWindow with the test reversed: enabled becomes true only once the
        // chosen window has passed (strict >). Example: a basic item whose stored time is 25 h old
        // enables the animations; one that is 23 h old does not.
        enabled = false;
        boolean autoExchange = false, renewTime = false, popFlag = false;
        boolean isReplaceNotShowCoupon = false;
        if (ListUtils.isNotEmpty(moneyInfos)) {
            for (RechargeMoneyInfo tmpMoney : moneyInfos) {
                if (tmpMoney != null && tmpMoney.getShowDynamicEffect() == 1) {
                    // This is read before the qualification checks, but the loop breaks right
                    // after a match, so when autoExchange ends up true it holds the matched item's
                    // mark.
                    isReplaceNotShowCoupon = tmpMoney.isReplaceNotShowCoupon();
                    if (tmpMoney.isWebPay() && TextUtils.equals(tmpMoney.getShowWebPayType(), "webPayList")) {
                        if (tmpMoney.getWebDiscountType() == 2) {
                            renewTime = tmpMoney.isRenewTimeMember();
                            popFlag = tmpMoney.isMemberDiscountPopFlag();
                            autoExchange = true;
                            break;
                        }
                        continue;
                    }
                    if (tmpMoney.isMemberDiscountCard()) {
                        renewTime = tmpMoney.isRenewTimeMember();
                        popFlag = tmpMoney.isMemberDiscountPopFlag();
                        autoExchange = true;
                        break;
                    }
                }
            }
        }

        if (autoExchange) {
            if (popFlag) {
                long catchTime = Sp26.getMemberReplaceDialogTime();
                long tempTime = System.currentTimeMillis() - catchTime;
                // A pop-flag item marked by markReplaceNotShow stays disabled even after its hour
                // has passed.
                if (tempTime > POP_COUNT_DOWN_TIME && !isReplaceNotShowCoupon) {
                    enabled = true;
                }
            } else if (renewTime) {
                long catchTime = SpData.getMemberCouponDialogTime();
                long tempTime = System.currentTimeMillis() - catchTime;
                if (tempTime > RENEW_COUNT_DOWN_TIME) {
                    enabled = true;
                }
            } else {
                long rechargeTime = SpData.getMemberCouponTime();
                long tempTime = System.currentTimeMillis() - rechargeTime;
                if (tempTime > BASIC_COUNT_DOWN_TIME) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }


    /**
     * False when no money item is bound; otherwise it depends entirely on MemberUtils' view-type
     * rule for the item's show style.
     */
    public final boolean isExperimentStyle() {
        return moneyInfo != null && MemberUtils.getExperimentMemberViewType(moneyInfo.getMemberShowStyle(), moneyInfo) == MemberUtils.MEMBER_VIEW_TYPE_EXPERIMENT;
    }

    /**
     * Reads each card type's style field. It returns 0 for a null or unrecognised cardView, and
     * the price builders receive that 0 unchanged.
     */
    public final int getCardStyleValue() {
        if (cardView instanceof RechargeMemberBenefitDiscountView) {
            return ((RechargeMemberBenefitDiscountView) cardView).memberStyle;
        } else if (cardView instanceof ToDayDiscountCardView) {
            return ((ToDayDiscountCardView) cardView).getCardStyle();
        } else if (cardView instanceof EpDiscountCardView) {
            return ((EpDiscountCardView) cardView).getCardStyle();
        } else if (cardView instanceof EveyDayDiscountCardView) {
            return ((EveyDayDiscountCardView) cardView).getCardStyle();
        }
        return 0;
    }

    /**
     * Single entry point for all animation types. The guard lets end listeners and posted calls
     * fire after reset without touching any view.
     */
    public void playAnimation(AnimationType type) {
        if (discountView == null && cardView == null) return; // 至少要有一个
        switch (type) {
            case SCANNING:
                playScanning();
                break;
            case PRICE_REDUCTION:
                playPriceReduction();
                break;
            case ORIGINAL_PRICE:
                playOriginalPriceAnimation();
                break;
            case NEW_PRICE_ANIMATION:
                playNewPriceAnimation();
                break;
        }
    }


    /**
     * Restarts the endless scan sweep on the bound card's scanning image over 2,500 ms, mirrored
     * when LanguageUtils.isAr() is true. For a 300 px card in left-to-right layout with a start
     * offset of d px, translationX runs from -d to 300 and repeats.
     */
    public final void playScanning() {
        if (discountView != null) {
            // Cancelling first keeps a single sweep alive; otherwise a second ObjectAnimator would
            // drive translationX at the same time.
            cancelScan();
            ImageView scanLayout = discountView.getScanningView();
            if (scanLayout == null) return;
            int width = discountView.getMeasuredWidth();
            if (LanguageUtils.isAr()) {
                translateAnimator = ObjectAnimator.ofFloat(scanLayout, "translationX", width + DimensionPixelUtil.dip2px(discountView.getContext(), 132), -width);
            } else {
                translateAnimator = ObjectAnimator.ofFloat(scanLayout, "translationX", -DimensionPixelUtil.dip2px(discountView.getContext(), 132), width);
            }
        }

        if (cardView != null) {
            cancelScan();
            ImageView scanLayout = getCardImage();
            if (scanLayout == null) return;
            // The width comes from the inner card returned by getCardView, while the start offset
            // comes from getSlideDistance according to the card type.
            int width = getCardView().getMeasuredWidth();
            if (LanguageUtils.isAr()) {
                translateAnimator = ObjectAnimator.ofFloat(scanLayout, "translationX", width + getSlideDistance(), -width);
            } else {
                translateAnimator = ObjectAnimator.ofFloat(scanLayout, "translationX", -getSlideDistance(), width);
            }

        }
        translateAnimator.setDuration(2500);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translateAnimator.start();
    }


    /**
     * 三種样式用的三种扫描动画
     */
    public void startScanAnimation(View root, ImageView scanLayout, int offset, boolean forceRestart) {
        // Lets card views run the same sweep with their own root, image and dp offset. A running
        // sweep is left alone, except that forceRestart cancels it and returns, so a fresh sweep
        // starts only on a later call. Right-to-left layouts run from width plus offset to -width.
        if (root == null) return;

        if (forceRestart && translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
            translateAnimator = null;
            return;
        }

        if (translateAnimator != null && translateAnimator.isRunning()) return;

        if (scanLayout == null) return;

        // The measured width is 0 before layout; in that case a left-to-right sweep only runs from
        // -offset to 0.
        float scanWidth = root.getMeasuredWidth();
        if (LanguageUtils.isAr()) {
            translateAnimator = ObjectAnimator.ofFloat(scanLayout, "translationX", (scanWidth + DimensionPixelUtil.dip2px(root.getContext(), offset)), -scanWidth);
        } else {
            translateAnimator = ObjectAnimator.ofFloat(scanLayout, "translationX", (-DimensionPixelUtil.dip2px(root.getContext(), offset)), scanWidth);
        }

        translateAnimator.setDuration(2500);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translateAnimator.start();
    }

    /**
     * 从上方淡入下落的动画，view 为空时返回 null
     */
    public AnimatorSet createSlideInAnimator(View view) {
        // Builds, but does not start, a 400 ms drop-in: alpha goes from 0 to 1 while translationY
        // goes from minus the view's height to 0. The height is read now, so a view that is not
        // laid out yet (height 0) only fades in.
        if (view == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        float height = view.getHeight();
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaIn.setDuration(400);
        ObjectAnimator translateIn = ObjectAnimator.ofFloat(view, "translationY", -height, 0f);
        translateIn.setDuration(400);
        translateIn.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaIn.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(alphaIn, translateIn);
        return animatorSet;
    }


    /**
     * First stage of the main chain. Over 1,000 ms the new-price text slides down by its own
     * height and fades out, while the animation text view slides down by its height and fades in.
     * When the fade-out ends, the new-price view is hidden and reset with the discount price text,
     * the original price is shown, and ORIGINAL_PRICE follows.
     */
    public final void playPriceReduction() {
        if (moneyInfo == null) return;

        String dUnit = "";
        String dPrice = "";
        TextView showPriceTv = null,oldPriceNew = null,oldPriceTv = null;
        if (discountView != null) {
            showPriceTv = discountView.findViewById(R.id.tvOriginalPriceAnim);
            oldPriceNew = discountView.findViewById(R.id.tvPriceNew);
            oldPriceTv = discountView.findViewById(R.id.tvPriceOriginal);
            // Only the discount price is needed here. Web-pay list items use the local final
            // discount price; other items follow the layout's show type, as in showRenewPrice.
            if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
                dPrice = moneyInfo.getWebLocalFinalDiscountPrice();
            } else {
                if (discountView.styleType == 1) {
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        dPrice = moneyInfo.getDiscountPrice();
                    }
                } else {
                    if (!TextUtils.isEmpty(moneyInfo.getShowRealDiscountPrice())) {
                        dPrice = moneyInfo.getShowRealDiscountPrice();
                    }
                }
            }
            LogUtils.d("12412");
        }

        if (cardView != null) {
            showPriceTv = getCardView().findViewById(R.id.tvOriginalPriceAnim);
            oldPriceNew = getCardView().findViewById(R.id.tvPriceNew);
            oldPriceTv = getCardView().findViewById(R.id.tvPriceOriginal);
            if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
                dPrice = moneyInfo.getWebLocalFinalDiscountPrice();
            } else {
                if (getShowTypeValue() == 1) {
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        dPrice = moneyInfo.getDiscountPrice();
                    }
                } else {
                    if (!TextUtils.isEmpty(moneyInfo.getShowRealDiscountPrice())) {
                        dPrice = moneyInfo.getShowRealDiscountPrice();
                    }
                }
            }
            // Experiment style overrides the price with the daily price.
            if (isExperimentStyle()) {
                dPrice = moneyInfo.getDisplayGroup3DailyPrice();
            }
            LogUtils.d("这个 = " + dPrice);
        }


        if (showPriceTv == null || oldPriceNew == null || oldPriceTv == null) return;


        if (!TextUtils.isEmpty(moneyInfo.getDunit())){
            dUnit = moneyInfo.getDunit();
        }

        priceAnimatorSet = new AnimatorSet();

        // 新价格下移淡出动画
        float translationNewYDistance = oldPriceNew.getHeight();

        // Heights are read when the animation is built, so a view not yet laid out moves 0 px and
        // only fades.
        ObjectAnimator newPriceAlpha = ObjectAnimator.ofFloat(oldPriceNew, "alpha", 1f, 0f);
        newPriceAlpha.setDuration(1000);

        ObjectAnimator newTranslateAnimator = ObjectAnimator.ofFloat(oldPriceNew, "translationY", 0, translationNewYDistance);
        newTranslateAnimator.setDuration(1000);
        newTranslateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        newPriceAlpha.setInterpolator(new AccelerateInterpolator());

        priceAnimatorSet.playTogether(newPriceAlpha, newTranslateAnimator);


        TextView finalOldPriceNew = oldPriceNew;
        TextView finalOldPriceTv = oldPriceTv;
        String finalDPrice = dPrice;
        String finalDUnit = dUnit;
        // The listener reads the fields when the animation ends rather than capturing them. If
        // reset has nulled both views by then, neither branch runs and the chain stops. Each
        // branch formats the text with its own helper: getPriceDunitShow for list cards and
        // getBenefitPriceDunitShow for card views.
        priceAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (discountView != null) {
                    if (finalOldPriceNew == null || finalOldPriceTv == null) {
                        return;
                    }
                    // 老价格减少完成后，恢复新价格状态
                    finalOldPriceNew.setVisibility(View.INVISIBLE);
                    finalOldPriceNew.setText(RechargeItemUtils.getPriceDunitShow(finalOldPriceNew.getContext(), discountView.index, finalDPrice, finalDUnit, 10));
                    finalOldPriceNew.setTranslationY(0f);
                    finalOldPriceTv.setVisibility(View.VISIBLE);

                    // 老价格减少结束后，启动原价动画
                    playAnimation(AnimationType.ORIGINAL_PRICE);
                }

                if (cardView != null && finalOldPriceNew != null && finalOldPriceTv != null) {
                    // 老价格减少完成后，恢复新价格状态
                    finalOldPriceNew.setVisibility(View.INVISIBLE);
                    finalOldPriceNew.setText(RechargeItemUtils.getBenefitPriceDunitShow(finalOldPriceNew.getContext(),  getCardStyleValue(), finalDPrice, finalDUnit, 10));
                    finalOldPriceNew.setTranslationY(0f);
                    finalOldPriceTv.setVisibility(View.VISIBLE);

                    // 老价格减少结束后，启动原价动画
                    playAnimation(AnimationType.ORIGINAL_PRICE);
                }
            }
        });

        priceAnimatorSet.start();

        // 新价格扫描动画
        scanAnimatorSet = new AnimatorSet();
        // The animation view starts at alpha 0 and offset 0 and lands one height lower, fully
        // opaque. It runs in parallel with the set above, not after it.
        float scanTranslationYDistance = showPriceTv.getHeight();
        float scanAlpha = 1f;

        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(showPriceTv, "translationY", 0, scanTranslationYDistance);
        translateYAnimator.setDuration(1000);
        translateYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // This local is separate from the alphaAnimator field and is reachable only through
        // scanAnimatorSet.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(showPriceTv, "alpha", 0, scanAlpha);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());

        scanAnimatorSet.playTogether(translateYAnimator, alphaAnimator);
        scanAnimatorSet.start();
    }


    /**
     * 原价显示动画
     */
    public final void playOriginalPriceAnimation() {
        // Second stage: fades the original price in over 100 ms; at the end it starts the
        // countdown from the current renewTime, popFlag and newStyle fields and loops the scan.
        // The fields are read at the end, so a scroll that rebinds a card in between changes which
        // window is used. Adding the end listener right after start() is enough, because the end
        // comes 100 ms later.
        TextView originalPriceTv = null;
        if (discountView != null) {
            originalPriceTv = discountView.findViewById(R.id.tvPriceOriginal);
        }
        // If both views are bound, the text view found in the card view wins.
        if (cardView != null) {
            originalPriceTv = getCardView().findViewById(R.id.tvPriceOriginal);
        }
        if (originalPriceTv == null) return;

        alphaAnimator = ObjectAnimator.ofFloat(originalPriceTv, "alpha", 0f, 1f);
        alphaAnimator.setDuration(100);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.start();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startCountDown(getContinueCountDownTime(renewTime, popFlag, newStyle), "", newStyle);
                playAnimation(AnimationType.SCANNING);
            }
        });
    }

    /**
     * 从价格文案中解析数值，primary 为空时使用 fallback
     */
    public final double parsePrice(String primary, String fallback) {
        // Parses the first number in the text, turning a ',' fraction into '.'; for example
        // "€9,99" gives 9.99 and "$4.99" gives 4.99. An empty primary falls back to the second
        // text. No text, no number or a failed parse gives NaN, which playNewPriceAnimation treats
        // as a signal not to interpolate.
        String target = TextUtils.isEmpty(primary) ? fallback : primary;
        if (TextUtils.isEmpty(target)) {
            return Double.NaN;
        }
        Matcher matcher = NUMBER_PATTERN.matcher(target);
        if (!matcher.find()) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(matcher.group().replace(",", "."));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }


    /**
     * Writes value back into basePrice in place of its first number, keeping that number's decimal
     * count and separator. Example: "$12.99" with 10.5 gives "$10.50", and "12,99 €" with 10.5
     * gives "10,50 €". Text with no number is returned unchanged.
     */
    public final String formatDiscount(String basePrice, double value) {
        Matcher matcher = NUMBER_PATTERN.matcher(basePrice);
        if (!matcher.find()) {
            return basePrice;
        }
        String numberStr = matcher.group();
        // Whichever separator appears later marks the decimals. For "12" both indexes are -1, so
        // there are 0 decimals and the value is rounded to a whole number.
        int decimalIndex = Math.max(numberStr.indexOf('.'), numberStr.indexOf(','));
        int decimals = decimalIndex >= 0 ? numberStr.length() - decimalIndex - 1 : 0;
        String pattern = "%." + decimals + "f";
        String formattedNumber = String.format(Locale.ENGLISH, pattern, value);
        if (numberStr.indexOf(',') >= 0) {
            formattedNumber = formattedNumber.replace('.', ',');
        }
        return basePrice.substring(0, matcher.start()) + formattedNumber + basePrice.substring(matcher.end());
    }


    /**
     * Card views use the benefit formatter and list cards the plain one, matching the two branches
     * in playPriceReduction's end listener.
     */
    public final CharSequence buildPriceText(TextView view, boolean useCardStyle, int cardStyle, String priceText, String unit) {
        if (useCardStyle) {
            return RechargeItemUtils.getBenefitPriceDunitShow(view.getContext(), cardStyle, priceText, unit, 10);
        }
        return RechargeItemUtils.getPriceDunitShow(view.getContext(), cardStyle, priceText, unit, 10);
    }

    /**
     * 价格滚动动画每帧刷新显示的价格
     */
    public final void updateAnimatedPrice(String priceText, boolean canInterpolate, double startValue, double endValue,
            TextView view, boolean useCardStyle, int cardStyle, String unit, ValueAnimator animation) {
        // Interpolates linearly from start to end by the eased fraction and formats the result in
        // the layout of the new price text. Example: start 9.99, end 4.99 and fraction 0.5 give
        // 7.49, shown as "$7.49" for a "$4.99" target. When the numbers are unusable, the final
        // text is shown on every frame.
        float fraction = (Float) animation.getAnimatedValue();
        view.setText(buildPriceText(view, useCardStyle, cardStyle,
                canInterpolate ? formatDiscount(priceText, startValue + (endValue - startValue) * fraction) : priceText, unit));
    }

    /**
     * 新价格滚动及放大动画，结束后重启倒计时与扫描
     */
    public final void playNewPriceAnimation() {
        // Renew-style stage that replaces the slide-down chain. In sequence, the price rolls from
        // the old figure to the new one over 700 ms, the text pulses to 118 % and back in 420 ms,
        // and the container rises 6 dp, settles, rises half that and settles again over 520 ms.
        // The end handler restores the final text and restarts the countdown and the scan. Missing
        // views fall back to playPriceReduction.
        if (moneyInfo == null) return;

        // init 把倒计时需要的参数带过去
        final boolean freshRenewTime = this.renewTime, freshPopFlag = this.popFlag, freshNewStyle = this.newStyle;

        TextView animPriceNew;
        TextView animPriceOld;
        TextView animPriceForAnim;
        View priceContainer;
        String baseUnit = "";
        String originalPriceText;
        String newPriceText;
        int container;
        int showType;
        boolean useCardStyle;

        // A bound list card takes precedence over a card view. Each branch picks its own formatter
        // flag, style, show type and container.
        if (discountView != null) {
            useCardStyle = false;
            container = discountView.index;
            showType = discountView.styleType;
            priceContainer = discountView.findViewById(R.id.memberViewDiscountLayout);
            animPriceNew = discountView.findViewById(R.id.tvPriceNew);
            animPriceOld = discountView.findViewById(R.id.tvPriceOriginal);
            animPriceForAnim = discountView.findViewById(R.id.tvOriginalPriceAnim);
        } else if (cardView != null) {
            useCardStyle = true;
            container = getCardStyleValue();
            showType = getShowTypeValue();
            priceContainer = getCardView();
            animPriceNew = getCardView().findViewById(R.id.tvPriceNew);
            animPriceOld = getCardView().findViewById(R.id.tvPriceOriginal);
            animPriceForAnim = getCardView().findViewById(R.id.tvOriginalPriceAnim);
        } else {
            return;
        }

        // The animation-original view may be null; only these three views are required.
        if (animPriceNew == null || animPriceOld == null || priceContainer == null) {
            playPriceReduction();
            return;

        }

        if (!TextUtils.isEmpty(moneyInfo.getDunit())) {
            baseUnit = moneyInfo.getDunit();
        }
        // dUnit：当前容器中的单位（兼容 discountView/cardView）
        final String dUnit = baseUnit;

        // Experiment style is checked before web pay here, whereas showRenewPrice applies it after
        // the web-pay choice.
        if (isExperimentStyle()) {
            newPriceText = moneyInfo.getDisplayGroup3DailyPrice();
            originalPriceText = moneyInfo.getDisplayGroup3DailyPriceOrigin();
        } else if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            newPriceText = moneyInfo.getWebLocalFinalDiscountPrice();
            originalPriceText = moneyInfo.getWebLocalMoney();
        } else if (showType == 1) {
            newPriceText = moneyInfo.getDiscountPrice();
            originalPriceText = moneyInfo.getFormattedPriceReal();
        } else {
            newPriceText = moneyInfo.getShowRealDiscountPrice();
            originalPriceText = moneyInfo.getDiscountPrice();
        }

        // Without a new price there is nothing to roll to, and no countdown is started. A missing
        // old price makes start equal end, so only the pulse and the bounce are visible.
        if (TextUtils.isEmpty(newPriceText)) return;
        if (TextUtils.isEmpty(originalPriceText)) {
            originalPriceText = newPriceText;
        }
        // Stops any earlier scan or price set so that two animations do not drive the same views.
        if (scanAnimatorSet != null) {
            scanAnimatorSet.cancel();
            scanAnimatorSet = null;
        }
        if (priceAnimatorSet != null) {
            priceAnimatorSet.cancel();
            priceAnimatorSet = null;
        }

        // The start value parses the old text (or the new one when the old is empty) and the end
        // value parses the new text; if either is NaN, interpolation is turned off.
        double startValue = parsePrice(originalPriceText, newPriceText);
        double endValue = parsePrice(newPriceText, newPriceText);
        boolean canInterpolate = !Double.isNaN(startValue) && !Double.isNaN(endValue);

        final TextView targetPrice = animPriceNew;
        final TextView oldPriceTv = animPriceOld;
        final TextView animOriginal = animPriceForAnim; // 动画原价（可空）

        final View targetContainer = priceContainer;
        final String finalNewPriceText = newPriceText;
        final String finalUnit = dUnit;
        final boolean finalUseCardStyle = useCardStyle;

        final int finalCardStyle = container;

        // A one-element array so the anonymous listener can change it. An AnimatorSet reports
        // onAnimationEnd after onAnimationCancel, and this flag lets that end skip restoring the
        // text and restarting the countdown.
        final boolean[] cancelled = {false};

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> updateAnimatedPrice(finalNewPriceText, canInterpolate, startValue, endValue,
                targetPrice, finalUseCardStyle, finalCardStyle, finalUnit, animation));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetPrice, "scaleX", 1f, 1.18f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetPrice, "scaleY", 1f, 1.18f, 1f);
        scaleX.setDuration(420);
        scaleY.setDuration(420);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet pulseSet = new AnimatorSet();
        pulseSet.playTogether(scaleX, scaleY);

        float rise = (float) DimensionPixelUtil.dip2px(targetContainer.getContext(), 6);
        ObjectAnimator translate = ObjectAnimator.ofFloat(
                targetContainer, "translationY", 0f, -rise, 0f, -rise * 0.5f, 0f);
        translate.setDuration(520);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());

        scanAnimatorSet = new AnimatorSet();
        scanAnimatorSet.playSequentially(animator, pulseSet, translate);
        scanAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets every transform and shows the new-price view over the hidden old one, so
                // a chain interrupted mid-pulse or mid-bounce starts clean.
                cancelled[0] = false;
                targetPrice.setVisibility(View.VISIBLE);
                oldPriceTv.setVisibility(View.INVISIBLE);
                targetPrice.setAlpha(1f);
                targetPrice.setTranslationY(0f);
                targetPrice.setScaleX(1f);
                targetPrice.setScaleY(1f);
                targetContainer.setTranslationY(0f);
                targetContainer.setScaleX(1f);
                targetContainer.setScaleY(1f);
                if (animOriginal != null) {
                    animOriginal.setVisibility(View.GONE);
                    animOriginal.setTranslationY(0f);
                    animOriginal.setAlpha(0f);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only the transforms are undone; the text stays at whatever frame it had reached.
                cancelled[0] = true;
                targetPrice.setScaleX(1f);
                targetPrice.setScaleY(1f);
                targetContainer.setTranslationY(0f);
                targetContainer.setScaleX(1f);
                targetContainer.setScaleY(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled[0]) {
                    scanAnimatorSet = null;
                    return;
                }

                // The final text is rebuilt from the unformatted target, so no rounding from
                // formatDiscount remains on screen.
                targetPrice.setText(buildPriceText(targetPrice, finalUseCardStyle, finalCardStyle, finalNewPriceText, finalUnit));
                targetPrice.setScaleX(1f);
                targetPrice.setScaleY(1f);
                targetContainer.setTranslationY(0f);
                targetContainer.setScaleX(1f);
                targetContainer.setScaleY(1f);
                oldPriceTv.setVisibility(View.VISIBLE);
                scanAnimatorSet = null;

                // 当前已无可刷新的控件时不再继续
                if (discountView == null && cardView == null) {
                    return; // 整个控件都没了，别再动画/倒计时
                }

                // 现在才真正重启倒计时
                long countDownTime = getContinueCountDownTime(freshRenewTime, freshPopFlag, freshNewStyle);
                // Uses the flags captured when the chain began, so a rebind during the 1,640 ms
                // does not change the window. A -1 result still goes through startCountDown, which
                // shows the expired label, but the scan is skipped.
                startCountDown(countDownTime, "", freshNewStyle);
                if (countDownTime != -1) {
                    playAnimation(AnimationType.SCANNING);
                }
            }
        });
        scanAnimatorSet.start();
    }

    /**
     * 重置卡片价格显示
     */
    public final void resetCardPrice() {
        // Each card type restores its own price text; an unknown or null cardView is ignored.
        if (cardView instanceof RechargeMemberBenefitDiscountView) {
            ((RechargeMemberBenefitDiscountView) cardView).restorePrice();
        } else if (cardView instanceof ToDayDiscountCardView) {
            ((ToDayDiscountCardView) cardView).resetPriceText();
        } else if (cardView instanceof EpDiscountCardView) {
            ((EpDiscountCardView) cardView).resetPrice();
        } else if (cardView instanceof EveyDayDiscountCardView) {
            ((EveyDayDiscountCardView) cardView).resetPrice();
        }
    }

    /**
     * 更新卡片/横幅的“右上角限时条”：文案、倒计时tag、右下角优惠文案
     */
    public final void updateCardRightLabel(String textColor, String limitTxtTime, String cleanLimitTime) {
        // Passes the label text, time and lower offer text to the concrete card. The benefit view
        // exposes this as setRightLabel and the others as updateLimitTime.
        if (cardView instanceof RechargeMemberBenefitDiscountView) {
            ((RechargeMemberBenefitDiscountView) cardView).setRightLabel(textColor, limitTxtTime, cleanLimitTime);
        } else if (cardView instanceof ToDayDiscountCardView) {
            ((ToDayDiscountCardView) cardView).updateLimitTime(textColor, limitTxtTime, cleanLimitTime);
        } else if (cardView instanceof EpDiscountCardView) {
            ((EpDiscountCardView) cardView).updateLimitTime(textColor, limitTxtTime, cleanLimitTime);
        } else if (cardView instanceof EveyDayDiscountCardView) {
            ((EveyDayDiscountCardView) cardView).updateLimitTime(textColor, limitTxtTime, cleanLimitTime);
        }
    }

    /**
     * 1秒、0.08秒统一刷新
     */
    public void startCountDown(long countDownTime, String cleanLimitTime, boolean isNewStyle) {
        // A value of -1 or below shows the zero state at once (a null time, which
        // updateLimitDisplay treats as expiry) and stops any live timer.
        if (countDownTime <= -1) {
            onCountDownSeconds(0, cleanLimitTime);
            cancelCountDown();
            return;
        }
        // Must be computed before cancelCountDown nulls the timer; after that call it would always
        // read false.
        skipCountDownFinish = countDownTimer != null;
        cancelCountDown();
        // New style ticks every 80 ms and uses the millisecond formatter; other styles tick each
        // second with a whole-second counter.
        final long interval = isNewStyle ? REFRESH_INTERVAL_MS : 1000L;
        countDownTimer = new CountDownTimer(countDownTime, interval) {
            // Counts whole seconds itself instead of deriving them from millisUntilFinished.
            // CountDownTimer delivers a tick right at start, so 1,800,000 ms first shows 1800 s as
            // "00:30:00", then one second less on each tick.
            private int remainingSeconds = (int) (countDownTime / 1000L);

            @Override
            public void onFinish() {
                if (isNewStyle) {
                    onCountDownMillis(0, cleanLimitTime);
                } else {
                    onCountDownSeconds(0, cleanLimitTime);
                }
                // countDownTimer still refers to this timer here, so cancelCountDown nulls it and
                // notifies countDownListener.
                cancelCountDown();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (isNewStyle) {
                    onCountDownMillis(millisUntilFinished, cleanLimitTime);
                } else {
                    onCountDownSeconds(remainingSeconds, cleanLimitTime);
                    remainingSeconds--;
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Has two destinations. A non-empty cleanLimitTime sends ticks and expiry to countDownListener
     * only; otherwise the bound card's label shows the time, or "-1" on expiry. Both expiry paths
     * call refreshMoneyList, so checkDiscountCards can turn the animations back on.
     */
    public final void updateLimitDisplay(String timeStr, String cleanLimitTime) {
        if (!TextUtils.isEmpty(cleanLimitTime)) {
            if (TextUtils.isEmpty(timeStr)) {
                if (countDownListener != null) {
                    countDownListener.onCountDownFinish();
                }
                refreshMoneyList();
            } else {
                if (countDownListener != null) {
                    countDownListener.onCountDownTick(cleanLimitTime, timeStr);
                }
            }
            return;
        }

        if (moneyInfo == null) {
            return;
        }

        if (discountView != null) {
            String textColor = "";
            // The label text comes from the item's dynamic-effect popup when it has one, and is
            // otherwise empty.
            if (moneyInfo.getDynamicEffectPopVo() != null) {
                textColor = moneyInfo.getDynamicEffectPopVo().getLimitedTime();
            }
            if (TextUtils.isEmpty(timeStr)) {
                discountView.setRightLabel(textColor, "-1", moneyInfo.getMemberCorner());
                refreshMoneyList();
                return;
            } else {
                discountView.setRightLabel(textColor, timeStr, moneyInfo.getMemberCorner());
            }
        }

        if (cardView != null) {
            String tip = moneyInfo.getMemberCorner();
            // Player-card discount items show their badge text instead of the corner text.
            if (moneyInfo.isMemberDiscountCardForPlayerCard()) {
                tip = moneyInfo.getMemberCardDiscountBadgeText();
            }
            // 右下角优惠文案
            String saveCleanLimitTime = "";
            if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
                // Web-pay list items build the offer text from the str_save_discount format and
                // their web discount percent, after a fixed leading character. Other items use the
                // popup's save text, or leave it empty when there is no popup.
                saveCleanLimitTime = "\u4e28" + String.format(Locale.ENGLISH, getCardView().getContext().getString(R.string.str_save_discount), moneyInfo.getWebDiscountPercent());
            } else if (moneyInfo.getDynamicEffectPopVo() != null) {
                saveCleanLimitTime = moneyInfo.getDynamicEffectPopVo().getShowSaveDisCount();
            }
            if (TextUtils.isEmpty(timeStr)) {
                updateCardRightLabel(tip, "-1", saveCleanLimitTime);
                refreshMoneyList();
            } else {
                updateCardRightLabel(tip, timeStr, saveCleanLimitTime);
            }
        }
    }

    /**
     * 刷新动画券列表
     */
    public final void refreshMoneyList() {
        // Does nothing when no list was stored or the list is empty, which leaves enabled
        // unchanged.
        if (ListUtils.isNotEmpty(moneyInfoList)) {
            checkDiscountCards(moneyInfoList);
        }
    }

    /**
     * Runs only while discountFlag is set. It refreshes the label of the first dynamic-effect item
     * whose view is laid out and is a known card type, then stops. The list index is used directly
     * as the adapter position.
     */
    public void onRecyclerRefresh(RecyclerView recyclerView, List<RechargeMoneyInfo> rechargeMoneyInfoList) {
        if (!discountFlag) return;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !ListUtils.isNotEmpty(rechargeMoneyInfoList)) return;
        for (int i = 0; i < rechargeMoneyInfoList.size(); i++) {
            View child = layoutManager.findViewByPosition(i);
            RechargeMoneyInfo info = rechargeMoneyInfoList.get(i);
            if (info != null && info.getShowDynamicEffect() == 1) {
                if (child != null && child instanceof RechargeMemberDiscountView) {
                    ((RechargeMemberDiscountView) child).refresh();
                    return;
                }
                if (child != null && child instanceof RechargeMemberBenefitDiscountView) {
                    ((RechargeMemberBenefitDiscountView) child).refresh();
                    return;
                }
                if (child != null && isDiscountCardView(child)) {
                    refreshCardView(child);
                    return;
                }
            }
        }
    }

    /**
     * Covers the three card types that are handled together, apart from RechargeMemberDiscountView
     * and RechargeMemberBenefitDiscountView; null gives false.
     */
    public final boolean isDiscountCardView(View view) {
        return view instanceof ToDayDiscountCardView || view instanceof EpDiscountCardView || view instanceof EveyDayDiscountCardView;
    }

    /**
     * Each type names its refresh method differently; any other view is ignored.
     */
    public final void refreshCardView(View view) {
        if (view instanceof ToDayDiscountCardView) {
            ((ToDayDiscountCardView) view).refreshLimitLabel();
        } else if (view instanceof EpDiscountCardView) {
            ((EpDiscountCardView) view).refreshDiscount();
        } else if (view instanceof EveyDayDiscountCardView) {
            ((EveyDayDiscountCardView) view).refresh();
        }
    }


    /**
     * Splits whole seconds into two-digit hours, minutes and seconds; for example 3725 gives 1 h,
     * 2 min and 5 s, "01:02:05". Hours are not capped, so 86,400 s shows "24:00:00". A value of 0
     * or less gives a null time, which is the expiry signal.
     */
    public final void onCountDownSeconds(int remainingSeconds, String cleanLimitTime) {
        String timeStr = null;
        if (remainingSeconds > 0) {
            long hour = (remainingSeconds / 60) / 60;
            long minute = (remainingSeconds - hour * 60 * 60) / 60;
            long second = (remainingSeconds - hour * 60 * 60 - minute * 60);

            NumberFormat nf = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
            String strHour = nf.format(hour);
            String strMinute = nf.format(minute);
            String strSecond = nf.format(second);

            timeStr = strHour + ":" + strMinute + ":" + strSecond;
        }
        updateLimitDisplay(timeStr, cleanLimitTime);

    }

    public void setWebPayRefreshing(boolean webPayRefreshing) {
        this.webPayRefreshing = webPayRefreshing;
    }

    public boolean isWebPayRefreshing() {
        return webPayRefreshing;
    }

    public void setCouponDialogShowing(boolean couponDialogShowing) {
        this.couponDialogShowing = couponDialogShowing;
    }

    public void setCloseAnimating(boolean closeAnimating) {
        this.closeAnimating = closeAnimating;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    public boolean isPendingShow() {
        return pendingShow;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isDiscountFlag() {
        return discountFlag;
    }

    /**
     * Notifies countDownListener only when a timer was actually live, so calling this twice in a
     * row notifies once.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            if (countDownListener != null) {
                countDownListener.onCountDownFinish();
            }
        }
    }

    /**
     * Stops the sweep at its current offset. translationX is not reset, so the image stays where
     * it stopped.
     */
    public final void cancelScan() {
        if (translateAnimator != null) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
    }

    /**
     * Views are cleared before the animations are cancelled, so the price fade-out's end callback
     * finds no bound view and does not chain on. cancelCountDown runs while countDownListener is
     * still set, so the listener of a live timer hears the stop. renewTime, popFlag, newStyle,
     * skipCountDownFinish and the web-pay, dialog, close and pendingReady flags keep their values.
     */
    public void reset() {
        if (discountView != null) {
            discountView = null;
        }
        if (cardView != null) {
            cardView = null;
        }
        if (moneyInfo != null) {
            moneyInfo = null;
        }
        if (moneyInfoList != null) {
            moneyInfoList = null;
        }
        cancelCountDown(); // 确保倒计时被取消

        // 取消动画
        if (priceAnimatorSet != null) {
            priceAnimatorSet.cancel();
            priceAnimatorSet = null;
        }
        if (scanAnimatorSet != null) {
            scanAnimatorSet.cancel();
            scanAnimatorSet = null;
        }
        if (translateAnimator != null) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }

        // 重置监听器
        listener = null;
        countDownListener = null;
        enabled = false;
        discountFlag = false;
        pendingShow = false;
        forceRefresh = false;
        visibleTop = 0;
        visibleBottom = 0;
        centerX = 0;
        centerY = 0;
        itemTop = 0;
        itemBottom = 0;
    }

    /**
     * Returns false and keeps the previous center when the view is entirely off screen. Example: a
     * visible rect with left 100, top 200, right 300 and bottom 260 gives the center (200, 230).
     */
    public boolean updateCenter(View view) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        centerX = (rect.right + rect.left) / 2;
        centerY = (rect.bottom + rect.top) / 2;

        return true;
    }

    /**
     * Copies the rect's vertical edges without checking the result of getGlobalVisibleRect; a null
     * view keeps the old bounds.
     */
    public void updateItemBounds(View view) {
        if (view != null) {
            Rect globalRect = new Rect();
            view.getGlobalVisibleRect(globalRect);
            itemTop = globalRect.top;
            itemBottom = globalRect.bottom;
        }
    }

    // 更新可视区域信息
    public void updateVisibleBounds(View visibleView) {
        // Call this with the visible container before scrolling starts; onScrolled and
        // isItemFullyVisible compare against these two edges.
        if (visibleView != null) {
            // 获取可视区域信息
            Rect visibleRect = new Rect();
            visibleView.getGlobalVisibleRect(visibleRect);
            visibleTop = visibleRect.top;
            visibleBottom = visibleRect.bottom;
        }
    }


    /**
     * When a horizontal list stops, binds the card at position (list card, benefit card or other
     * card view) with its item and records the price view's center. Given a listener, it then
     * dispatches: pop-flag and basic coupons go to the listener and renew coupons go to
     * showRenewPrice. Without a price view nothing is dispatched, and an unknown child type leaves
     * the bindings as they were.
     */
    public void onScrollStop(DiscreteScrollView recyclerView, RechargeMoneyInfo rechargeMoneyInfo, int position) {
        if (!enabled) {
            return;
        }
        if (recyclerView != null && rechargeMoneyInfo != null && rechargeMoneyInfo.getShowDynamicEffect() == 1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            View child = layoutManager.findViewByPosition(position);

            if (child != null && child instanceof RechargeMemberDiscountView) {
                RechargeMemberDiscountView discountView = (RechargeMemberDiscountView) child;
                this.discountView = discountView;
                this.cardView = null;
                View priceView = discountView.getPriceView();

                // The item is stored even when the price view is missing, so the later price
                // methods still use it.
                this.moneyInfo = rechargeMoneyInfo;
                if (priceView != null) {
                    updateCenter(priceView);
                    if (listener != null && moneyInfo != null) {
                        renewTime = moneyInfo.isRenewTimeMember(); // 弹窗续费
                        popFlag = moneyInfo.isMemberDiscountPopFlag();
                        newStyle = moneyInfo.isNewStyle();
                        if (popFlag) {
                            listener.onCouponInfo(moneyInfo);
                        } else if (renewTime) {
                            showRenewPrice();
                        } else {
                            listener.onCouponInfo(moneyInfo);
                        }
                    }
                }
            } else if (child != null && child instanceof RechargeMemberBenefitDiscountView) {
                RechargeMemberBenefitDiscountView benefitDiscountView = (RechargeMemberBenefitDiscountView) child;
                cardView = benefitDiscountView;
                discountView = null;
                View priceView = getPriceView();

                this.moneyInfo = rechargeMoneyInfo;
                if (priceView != null) {
                    updateCenter(priceView);
                    if (listener != null && moneyInfo != null) {
                        renewTime = moneyInfo.isRenewTimeMember(); // 弹窗续费
                        popFlag = moneyInfo.isMemberDiscountPopFlag();
                        newStyle = moneyInfo.isNewStyle();
                        if (popFlag) {
                            listener.onCouponInfo(moneyInfo);
                        } else if (renewTime) {
                            showRenewPrice();
                        } else {
                            listener.onCouponInfo(moneyInfo);
                        }
                    }
                }
            } else if (child != null && isDiscountCardView(child)) {
                cardView = child;
                discountView = null;
                View priceView = getPriceView();

                this.moneyInfo = rechargeMoneyInfo;
                if (priceView != null) {
                    updateCenter(priceView);
                    if (listener != null && moneyInfo != null) {
                        renewTime = moneyInfo.isRenewTimeMember();
                        popFlag = moneyInfo.isMemberDiscountPopFlag();
                        newStyle = moneyInfo.isNewStyle();
                        if (popFlag) {
                            listener.onCouponInfo(moneyInfo);
                        } else if (renewTime) {
                            showRenewPrice();
                        } else {
                            listener.onCouponInfo(moneyInfo);
                        }
                    }
                }
            }
        }


    }

    /**
     * 滚动卡片时触发
     */
    public void onScrolled(DiscreteScrollView recyclerView, RechargeMoneyInfo rechargeMoneyInfo, int position) {
        // Same binding and dispatch as onScrollStop, but it runs during scrolling and only for a
        // shown list. Dispatch also needs the card to lie strictly inside the visible band from
        // updateVisibleBounds, though the bindings change even when that test fails.
        if (!enabled) {
            return;
        }
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE
                || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // 获取LayoutManager
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        View child = layoutManager.findViewByPosition(position);
        if (child != null && child instanceof RechargeMemberDiscountView) {
            if (rechargeMoneyInfo == null || rechargeMoneyInfo.getShowDynamicEffect() != 1) {
                return;
            }
            updateItemBounds(child);

            RechargeMemberDiscountView discountView = (RechargeMemberDiscountView) child;
            this.discountView = discountView;
            this.cardView = null;
            View priceView = discountView.getPriceView();

            this.moneyInfo = rechargeMoneyInfo;
            if (priceView != null) {
                updateCenter(priceView);
                // The comparison is strict: an item whose top equals visibleTop is not counted.
                if (itemTop > visibleTop && itemBottom < visibleBottom && listener != null && moneyInfo != null) {
                    renewTime = moneyInfo.isRenewTimeMember(); // 弹窗续费 整体折扣
                    popFlag = moneyInfo.isMemberDiscountPopFlag();
                    newStyle = moneyInfo.isNewStyle();
                    if (popFlag) {
                        listener.onCouponInfo(moneyInfo);
                    } else if (renewTime) {
                        showRenewPrice();
                    } else {
                        listener.onCouponInfo(moneyInfo);
                    }
                }
            }
        } else if (child != null && child instanceof RechargeMemberBenefitDiscountView) {
            if (rechargeMoneyInfo == null || rechargeMoneyInfo.getShowDynamicEffect() != 1) {
                return;
            }
            updateItemBounds(child);

            RechargeMemberBenefitDiscountView benefitDiscountView = (RechargeMemberBenefitDiscountView) child;
            cardView = benefitDiscountView;
            discountView = null;
            View priceView = getPriceView();

            this.moneyInfo = rechargeMoneyInfo;
            if (priceView != null) {
                updateCenter(priceView);
                if (itemTop > visibleTop && itemBottom < visibleBottom && listener != null && moneyInfo != null) {
                    renewTime = moneyInfo.isRenewTimeMember(); // 弹窗续费
                    popFlag = moneyInfo.isMemberDiscountPopFlag();
                    newStyle = moneyInfo.isNewStyle();
                    if (popFlag) {
                        listener.onCouponInfo(moneyInfo);
                    } else if (renewTime) {
                        showRenewPrice();
                    } else {
                        listener.onCouponInfo(moneyInfo);
                    }
                }
            }
        } else if (child != null && isDiscountCardView(child)) {
            if (rechargeMoneyInfo == null || rechargeMoneyInfo.getShowDynamicEffect() != 1) {
                return;
            }
            updateItemBounds(child);

            cardView = child;
            discountView = null;
            View priceView = getPriceView();

            this.moneyInfo = rechargeMoneyInfo;
            if (priceView != null) {
                updateCenter(priceView);
                if (itemTop > visibleTop && itemBottom < visibleBottom && listener != null && moneyInfo != null) {
                    renewTime = moneyInfo.isRenewTimeMember();
                    popFlag = moneyInfo.isMemberDiscountPopFlag();
                    newStyle = moneyInfo.isNewStyle();
                    if (popFlag) {
                        listener.onCouponInfo(moneyInfo);
                    } else if (renewTime) {
                        showRenewPrice();
                    } else {
                        listener.onCouponInfo(moneyInfo);
                    }
                }
            }
        }
    }

    /**
     * Vertical-list variant. It walks positions 0 through the last visible one, binds the first
     * dynamic-effect item that isItemFullyVisible accepts and whose view is a known card, then
     * returns after dispatching. Unlike the horizontal handlers, the center update is optional and
     * dispatch runs even without a price view.
     */
    public void onListScrolled(RecyclerView recyclerView, List<RechargeMoneyInfo> rechargeMoneyInfoList) {
        if (!enabled) return;

        // 检查RecyclerView是否可用
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE
                || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }

        // 获取可见范围
        int[] visibleRange = new int[2];

        // 标准LinearLayoutManager
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // Other layout managers keep the {0, 0} range, and isItemFullyVisible rejects them anyway,
        // so nothing is bound.
        if (layoutManager instanceof LinearLayoutManager) {
            visibleRange = findVisibleRange((LinearLayoutManager) layoutManager);

        }

        // 安全检查 - 确保可见范围有效
        if (visibleRange == null || visibleRange.length < 2 || !ListUtils.isNotEmpty(rechargeMoneyInfoList)
                || visibleRange[1] >= rechargeMoneyInfoList.size()) {
            return;
        }

        // Starting at 0 also covers items above the first visible one; they pass only if their
        // view is still laid out and inside the band. An empty adapter reports -1 as the last
        // position, so the loop is skipped.
        for (int i = 0; i <= visibleRange[1]; i++) {
            RechargeMoneyInfo info = rechargeMoneyInfoList.get(i);
            // 确保当前item完全可见
            if (info != null && info.getShowDynamicEffect() == 1 && isItemFullyVisible(recyclerView, i)) {
                View child = layoutManager.findViewByPosition(i);
                if (child != null && child instanceof RechargeMemberDiscountView) {
                    RechargeMemberDiscountView discountView = (RechargeMemberDiscountView) child;
                    this.discountView = discountView;
                    this.cardView = null;
                    View priceView = discountView.getPriceView();
                    this.moneyInfo = rechargeMoneyInfoList.get(i);
                    if (priceView != null) {
                        updateCenter(priceView);
                    }
                    if (listener != null && moneyInfo != null) {
                        renewTime = moneyInfo.isRenewTimeMember(); // 弹窗续费
                        popFlag = moneyInfo.isMemberDiscountPopFlag();
                        newStyle = moneyInfo.isNewStyle();
                        if (popFlag) {
                            listener.onCouponInfo(moneyInfo);
                            return;
                        } else if (renewTime) {
                            showRenewPrice();
                            return;
                        }
                        listener.onCouponInfo(moneyInfo);
                    }
                    return;
                } else if (child != null && child instanceof RechargeMemberBenefitDiscountView) {
                    RechargeMemberBenefitDiscountView benefitDiscountView = (RechargeMemberBenefitDiscountView) child;
                    cardView = benefitDiscountView;
                    discountView = null;
                    View priceView = getPriceView();
                    this.moneyInfo = rechargeMoneyInfoList.get(i);
                    if (priceView != null) {
                        updateCenter(priceView);
                    }
                    if (listener != null && moneyInfo != null) {
                        renewTime = moneyInfo.isRenewTimeMember();
                        popFlag = moneyInfo.isMemberDiscountPopFlag();
                        newStyle = moneyInfo.isNewStyle();
                        if (popFlag) {
                            listener.onCouponInfo(moneyInfo);
                            return;
                        } else if (renewTime) {
                            showRenewPrice();
                            return;
                        }
                        listener.onCouponInfo(moneyInfo);
                    }
                    return;
                } else if (child != null && isDiscountCardView(child)) {
                    cardView = child;
                    discountView = null;
                    View priceView = getPriceView();
                    this.moneyInfo = rechargeMoneyInfoList.get(i);
                    if (priceView != null) {
                        updateCenter(priceView);
                    }
                    if (listener != null && moneyInfo != null) {
                        renewTime = moneyInfo.isRenewTimeMember();
                        popFlag = moneyInfo.isMemberDiscountPopFlag();
                        newStyle = moneyInfo.isNewStyle();
                        if (popFlag) {
                            listener.onCouponInfo(moneyInfo);
                            return;
                        } else if (renewTime) {
                            showRenewPrice();
                            return;
                        }
                        listener.onCouponInfo(moneyInfo);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Positions come straight from the layout manager; both are RecyclerView.NO_POSITION (-1) when
     * nothing is shown.
     */
    public final int[] findVisibleRange(LinearLayoutManager layoutManager) {
        // 直接获取第一个和最后一个可见item
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstVisible, lastVisible};
    }


    // 判断指定位置的item是否完全可见
    public boolean isItemFullyVisible(RecyclerView recyclerView, int position) {
        // Full visibility means all three hold: the vertical edges are within
        // visibleTop..visibleBottom (inclusive), the horizontal edges are within the list's
        // visible rect, and the visible height is at least the measured height, so a clipped item
        // fails. Only LinearLayoutManager lists are supported; any other layout manager returns
        // false.
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE
                || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView == null) {
                return false;
            }
            // 获取item在屏幕上的位置
            Rect itemRect = new Rect();
            if (!itemView.getGlobalVisibleRect(itemRect)) {
                return false;
            }
            // 获取父容器的可视区域
            Rect recyclerRect = new Rect();
            recyclerView.getGlobalVisibleRect(recyclerRect);
            // 比较item的上下边界是否在可视区域范围内
            return itemRect.top >= visibleTop
                    && itemRect.bottom <= visibleBottom
                    // 额外检查以确保item完全在recyclerView的左右边界内
                    && itemRect.left >= recyclerRect.left
                    && itemRect.right <= recyclerRect.right
                    // 确保item的高度完全在可视区域内
                    && (itemRect.bottom - itemRect.top) >= itemView.getMeasuredHeight();
        }
        return false;
    }

    /**
     * Horizontal counterpart of onRecyclerRefresh for a single position; it runs only while
     * discountFlag is set.
     */
    public void onScrollRefresh(DiscreteScrollView recyclerView, RechargeMoneyInfo rechargeMoneyInfo, int position) {
        if (!discountFlag) return;
        if (recyclerView == null || rechargeMoneyInfo == null || rechargeMoneyInfo.getShowDynamicEffect() != 1) return;
        View child = recyclerView.getLayoutManager().findViewByPosition(position);
        if (child != null && child instanceof RechargeMemberDiscountView) {
            ((RechargeMemberDiscountView) child).refresh();
            return;
        }
        if (child != null && child instanceof RechargeMemberBenefitDiscountView) {
            ((RechargeMemberBenefitDiscountView) child).refresh();
            return;
        }
        if (child != null && isDiscountCardView(child)) {
            refreshCardView(child);
        }
    }




    /**
     * Undoes the animated price text on whichever view is bound; the list card and the card views
     * each restore it in their own way.
     */
    public void restorePrices() {
        if (discountView != null) {
            discountView.resetPriceText(); // 还原上一条折扣价
        }
        if (cardView != null) {
            resetCardPrice();
        }
    }


    /**
     * Overrides the value computed by checkDiscountCards until the next call to checkDiscountCards
     * replaces it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Called with the bound item for pop-flag and basic coupons.
     */
    public interface MemberCouponListener {
        void onCouponInfo(RechargeMoneyInfo info);
    }

    public void setCountDownListener(MemberCouponCountDownListener listener) {
        this.countDownListener = listener;
    }

    public void setListener(MemberCouponListener listener) {
        this.listener = listener;
    }

    // ---------- Helpers ----------
    public final float getSlideDistance() {
        // Start offset of the sweep: gn_dp_125 for the three discount card types and gn_dp_154
        // otherwise. It reads getCardView's resources, so a card view must be bound.
        return isDiscountCardView(cardView) ? getCardView().getResources().getDimensionPixelSize(R.dimen.gn_dp_125) : getCardView().getResources().getDimensionPixelSize(R.dimen.gn_dp_154);
    }

    /**
     * Returns the inner view to animate and to search for price ids. The benefit view is its own
     * card, the other types expose an inner card, and anything else is returned as it is.
     */
    public final View getCardView() {
        if (cardView instanceof RechargeMemberBenefitDiscountView) return cardView;
        if (cardView instanceof ToDayDiscountCardView)
            return ((ToDayDiscountCardView) cardView).getCardView();
        if (cardView instanceof EpDiscountCardView)
            return ((EpDiscountCardView) cardView).getCardView();
        if (cardView instanceof EveyDayDiscountCardView)
            return ((EveyDayDiscountCardView) cardView).getCardView();
        return cardView;
    }

    /**
     * The show type chooses the price pair in the price methods, where 1 means the discount price
     * paired with the formatted real price. Unknown types give 0.
     */
    public final int getShowTypeValue() {
        if (cardView instanceof RechargeMemberBenefitDiscountView) {
            return ((RechargeMemberBenefitDiscountView) cardView).layoutType;
        } else if (cardView instanceof ToDayDiscountCardView) {
            return ((ToDayDiscountCardView) cardView).getShowType();
        } else if (cardView instanceof EpDiscountCardView) {
            return ((EpDiscountCardView) cardView).getShowType();
        } else if(cardView instanceof EveyDayDiscountCardView) {
            return ((EveyDayDiscountCardView) cardView).getShowType();
        }
        return 0;
    }

    /**
     * The price view used as the center reference. It is null for unknown types, which stops
     * dispatch in the horizontal handlers.
     */
    public final View getPriceView() {
        if (cardView instanceof RechargeMemberBenefitDiscountView) {
            return ((RechargeMemberBenefitDiscountView) cardView).getPriceView();
        } else if (cardView instanceof ToDayDiscountCardView) {
            return ((ToDayDiscountCardView) cardView).getPriceView();
        } else if (cardView instanceof EpDiscountCardView) {
            return ((EpDiscountCardView) cardView).getPriceView();
        } else if(cardView instanceof EveyDayDiscountCardView) {
            return ((EveyDayDiscountCardView) cardView).getPriceView();
        }
        return null;
    }
    /**
     * Each card type names its scan-image getter differently. A null result makes playScanning
     * return before it starts anything.
     */
    public final ImageView getCardImage() {
        if (cardView instanceof RechargeMemberBenefitDiscountView) {
            return ((RechargeMemberBenefitDiscountView) cardView).getScanningImage();
        } else if (cardView instanceof ToDayDiscountCardView) {
            return ((ToDayDiscountCardView) cardView).getScanningView();
        } else if (cardView instanceof EpDiscountCardView) {
            return ((EpDiscountCardView) cardView).getScanView();
        } else if(cardView instanceof EveyDayDiscountCardView) {
            return ((EveyDayDiscountCardView) cardView).getScanningView();
        }
        return null;
    }

    /**
     * Sends a coupon-show event. A null item reports an empty product id and style 0; otherwise
     * the style comes from the item's dynamic-effect popup when it has one.
     */
    public static void reportVipCouponShow(String categoryId, String scene, RechargeMoneyInfo moneyInfo, String sid) {
        String productId = "";
        int style = 0;
        if (moneyInfo != null) {
            productId = moneyInfo.getProductId();
            if (moneyInfo.getDynamicEffectPopVo() != null) {
                style = moneyInfo.getDynamicEffectPopVo().getStyle();
            }
        }
        NRTrackLog.INSTANCE.logVipCouponShow(categoryId, scene, style, productId, sid);
    }

}
