/*
 * Renders one discounted membership recharge card from a RechargeMoneyInfo. bindData chooses the
 * price strings and fills the titles and the struck-through original price. For half-screen
 * sources it reports a card show, then calls updateDiscountLabel and sizes the card.
 * updateDiscountLabel builds the localized percent-off text and, while MemberCouponHelper reports
 * an active discount window with a countdown, starts the helper's countdown and registers a
 * listener that writes each tick into the right-hand label. For a refreshing web-pay price, the
 * new price stays hidden until a posted slide-in animator reveals it through
 * PriceAnimatorListener. The fgClickView animation is started only while the view is shown and its
 * window is visible and focused, and each lifecycle callback re-checks this.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentEpDiscountCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EpDiscountCardView extends LinearLayout {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; PriceAnimatorListener reaches it through the static getBinding.
     */
    public final ViewExperimentEpDiscountCardLayoutBinding binding;
    public RechargeMemberViewClickListener clickListener;
    public RechargeMoneyInfo moneyInfo;
    /**
     * Null until getScanView is first called, so the hide step in updateDiscountLabel does nothing
     * before any scan animation has run.
     */
    public ImageView scanView;

    /**
     * Holds the current price slide-in animator; bindData cancels it while running, and
     * PriceAnimatorListener sets it back to null when the animation ends.
     */
    public AnimatorSet animatorSet;
    /**
     * The struck-through price chosen by the last bindData, kept so resetPrice can promote it to
     * the main price.
     */
    public String originalPrice = "";
    /**
     * Countdown label text taken from the info's dynamic-effect pop; cleared on every bind so text
     * from a previously bound info is not reused.
     */
    public String limitedTime = "";
    public int cardStyle;
    public int showType;

    /**
     * 折扣角标文案
     */
    public String discountBadgeText = "";

    public EpDiscountCardView(Context context) {
        this(context, null);
    }

    public EpDiscountCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpDiscountCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        binding = ViewExperimentEpDiscountCardLayoutBinding.inflate(LayoutInflater.from(context),this,true);
        // 设置删除线
        binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

        int layoutDirection = getResources().getConfiguration().getLayoutDirection();

        // In right-to-left layouts the listed images, the mask and the click animation are
        // mirrored horizontally; text views are left unrotated.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.imgLeftType.setRotationY(180);
            binding.ivCardMask.setRotationY(180);
            binding.fgClickView.setRotationY(180);
            binding.ivVip.setRotationY(180);
            binding.imgLeftTypeRight.setRotationY(180);
            binding.imgRechargeCardBg.setRotationY(180);
        }
    }

    public static ViewExperimentEpDiscountCardLayoutBinding getBinding(EpDiscountCardView view) {
        return view.binding;
    }

    public static String getDiscountBadgeText(EpDiscountCardView view) {
        return view.discountBadgeText;
    }

    /**
     * Lets PriceAnimatorListener drop the animator reference after the animation ends.
     */
    public static void setAnimatorSet(EpDiscountCardView view, AnimatorSet animatorSet) {
        view.animatorSet = animatorSet;
    }

    /**
     * 设置宽度
     */
    private void setViewParam(int displayType){
        // Width is the screen width minus 24dp and height is fixed at 131dp; e.g. a 1080px screen
        // at density 3 gives 1080 - 72 = 1008px, which with two 12dp (36px) margins fills the
        // width exactly.
        LayoutParams layoutParams = new LayoutParams(DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24),
                getResources().getDimensionPixelSize(R.dimen.gn_dp_131));

        // The side margins are 3dp when the argument equals RechargeMemberView.TYPE_NARROW_MARGIN and 12dp
        // otherwise.
        int marginLR = (displayType == RechargeMemberView.TYPE_NARROW_MARGIN) ? getResources().getDimensionPixelSize(R.dimen.gn_dp_3) : getResources().getDimensionPixelSize(R.dimen.gn_dp_12);

        layoutParams.setMarginStart(marginLR);
        layoutParams.setMarginEnd(marginLR);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(layoutParams);

    }

    /**
     * Every call forces the scan image VISIBLE, even when the cached reference already exists, so
     * callers get a shown view.
     */
    public ImageView getScanView() {
        if (scanView == null) {
            scanView = binding.ivScanning;
        }
        scanView.setVisibility(View.VISIBLE);

        return scanView;
    }


    /**
     * 折扣窗口是否活跃 在有效期内
     */
    public final boolean isDiscountWindowActive(int showDynamicEffect, boolean isRenewTimeMember, boolean memberDiscountPop, boolean moreOffersStyleNew) {
        return MemberCouponHelper.isDiscountWindowActive(showDynamicEffect, isRenewTimeMember, memberDiscountPop, moreOffersStyleNew);
    }


    public int getCardStyle() {
        return cardStyle;
    }

    public View getCardView() {
        return binding.memberViewLayoutNew;
    }

    public View getPriceView() {
        return binding.tvPriceNew;
    }

    public int getShowType(){
        return showType;
    }

    /**
     * 判断当前的Activity是否已销毁 如果是则返回true
     */
    public final boolean isActivityDestroyed(){
        // Returns false whenever the context is not itself an Activity instance, so binding
        // continues in that case.
        return getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    public final void startPriceAnimator() {

        // When the helper returns null, nothing starts and tvPriceNew keeps whatever visibility
        // bindData left it with.
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.tvPriceNew);

        if (animatorSet != null) {

            animatorSet.addListener(new PriceAnimatorListener(this));

            animatorSet.start();
        }

    }

    /**
     * Style precedence is discount pop, then renew, then dynamic effect equal to 1, then the plain
     * style; the chosen style is written into the info before the listener gets it with its
     * discount type.
     */
    @SensorsDataInstrumented
    public final void onCardClick(RechargeMoneyInfo  temp, View view) {
        if(clickListener != null && temp != null){

            if(temp.isMemberDiscountPopFlag()){
                temp.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT_POP);
            }else if(temp.isRenewTimeMember()){
                temp.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT_RENEW);
            }else {
                if (temp.getShowDynamicEffect() == 1) {
                    temp.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT_DYNAMIC);
                } else {
                    temp.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT);
                }
            }
            clickListener.onCardClick(temp,temp.getDiscountType());
        }
        // Runs even when no listener is set or the info is null, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 更新卡片数据
     *
     * @param info      充值数据信息实体
     * @param memberCardStyle 卡片的样式
     * @param displayType 价格展示类型
     * @param viewSourceType 卡片来源类型
     * @param showSelect 是否显示选中
     */
    public void bindData(RechargeMoneyInfo info, int memberCardStyle, int displayType, int viewSourceType, boolean showSelect) {
        //当前页面被销毁 无需处理选择状态
        if (isActivityDestroyed() || info == null) {
            // Pauses the click animation before hiding; the early return leaves moneyInfo and the
            // other fields from the previous bind unchanged.
            stopFgClickView();
            setVisibility(GONE);
            return;
        }

        moneyInfo = info;
        cardStyle = memberCardStyle;
        showType = displayType;
        limitedTime = "";
        // Only a non-empty value replaces the empty default, so an info without a dynamic-effect
        // pop leaves limitedTime empty.
        if(info.getDynamicEffectPopVo() != null && !TextUtils.isEmpty(info.getDynamicEffectPopVo().getLimitedTime())){
            limitedTime =  info.getDynamicEffectPopVo().getLimitedTime();
        }
        discountBadgeText =  info.getMemberCardDiscountBadgeText();
        TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
        //无倒计时 也需要显示折扣角标
        binding.llRightLabelLayout.setVisibility(TextUtils.isEmpty(discountBadgeText) ? GONE : VISIBLE);
        // Three price cases: web pay shown as "webPayList" uses the web local final price over the
        // web local money; displayType 1 shows the discount price over the formatted real price;
        // any other displayType shows the real discount price over the discount price, so
        // getDiscountPrice moves from main to struck-through.
        String discountPrice;
        String originalPriceStr;
        if(info.isWebPay()&& TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
            discountPrice = info.getWebLocalFinalDiscountPrice();
            originalPriceStr = info.getWebLocalMoney();
        } else {
            if(displayType == 1){
                discountPrice = info.getDiscountPrice();
                originalPriceStr = info.getFormattedPriceReal();
            }else{
                discountPrice = info.getShowRealDiscountPrice();
                originalPriceStr = info.getDiscountPrice();
            }
        }

        originalPrice = originalPriceStr;

        String rightLabelSubTitle = info.getMemberCardCtaText();
        String mainTitle = info.getDiscountTitle();

        TextViewUtils.setText(binding.tvSubTitleNew, rightLabelSubTitle);
        TextViewUtils.setText(binding.tvTitleNew, mainTitle);
        TextViewUtils.setText(binding.tvPriceNew, discountPrice);
        TextViewUtils.setText(binding.tvPriceOriginal, originalPriceStr);

        // An empty original price hides the strike-through line instead of leaving an empty struck
        // view.
        binding.tvPriceOriginal.setVisibility(TextUtils.isEmpty(originalPriceStr) ? GONE : VISIBLE);

        if (showSelect) {
            // 选中
            binding.memberViewSelect.setVisibility(info.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            binding.memberViewSelect.setVisibility(View.GONE);
        }

        // A running animator from an earlier bind is cancelled before a new one may be started;
        // cancel also delivers onAnimationEnd to PriceAnimatorListener, which shows the price.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        // For web pay the new price is hidden, and it is revealed by the slide-in only when the
        // info asks for it and the helper is refreshing; post defers the start until the view's
        // queued work runs, otherwise it is shown at once.
        if (info.isWebPay()) {
            binding.tvPriceNew.setVisibility(View.INVISIBLE);
            TextViewUtils.setText(binding.tvPriceOriginal, originalPriceStr);
            if (info.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.tvPriceNew.post(this::startPriceAnimator);
            } else {
                binding.tvPriceNew.setVisibility(View.VISIBLE);
            }
        }else{
            TextViewUtils.setText(binding.tvPriceOriginal, originalPriceStr);
            binding.tvPriceNew.setVisibility(View.VISIBLE);
        }

        // The lambda captures this info, so each bind replaces the click target with the newest
        // data.
        setOnClickListener((v) -> {
            onCardClick(info, v);
        });

        // Half-screen sources report the show with the same style precedence as onCardClick; the
        // style is written only when a listener is set.
        if (viewSourceType == RechargeMemberView.TYPE_HALF_SCREEN || viewSourceType == RechargeMemberView.TYPE_HALF_SCREEN_COMPACT || viewSourceType == RechargeMemberView.TYPE_HALF_SCREEN_OTHER) {
            if (clickListener != null) {
                if(info.isMemberDiscountPopFlag()){
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT_POP);
                }else if(info.isRenewTimeMember()){
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT_RENEW);
                }else {
                    if (info.getShowDynamicEffect() == 1) {
                        info.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT_DYNAMIC);
                    } else {
                        info.setMemberCardStyle(MemberUtils.CARD_STYLE_EP_DISCOUNT);
                    }
                }
                clickListener.onCardShow(info,info.getDiscountType());
            }
        }

        //更新倒计时
        updateDiscountLabel(info);

        // The source type is what gets compared against TYPE_NARROW_MARGIN for the side margins.
        setViewParam(viewSourceType);

        setVisibility(VISIBLE);

        // Starts only if the view is shown, its window visible and focused; otherwise a later
        // lifecycle callback starts it.
        startFgClickView();
    }

    public final void stopFgClickView() {
        binding.fgClickView.pauseAnimation();
    }
    
    public final void startFgClickView() {
        if (isShown() && getWindowVisibility() == VISIBLE && hasWindowFocus()) {
            binding.fgClickView.playAnimation();
        }
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener rechargeMemberViewClickListener) {
        this.clickListener = rechargeMemberViewClickListener;

    }

    /**
     * 恢复原价显示，并隐藏原价位置的划线价
     */
    public void resetPrice() {
        // After this, tvPriceNew shows the cached original price until the next bindData sets the
        // prices again.
        TextViewUtils.setText(binding.tvPriceNew, originalPrice);
        binding.tvPriceOriginal.setVisibility(View.GONE);
    }


    public void updateLimitTime(String leftLabelSubTitle, String formattedTime, String type) {
        // A formattedTime of "-1" means no timer: the given subtitle becomes a plain badge. Any
        // other value shows the timer with limitedTime from the last bind as its label, and the
        // label is shown even if limitedTime is empty.
        if (TextUtils.equals(formattedTime, "-1")) {
            // 直接展示折扣标签
            TextViewUtils.setText(binding.tvRightLimitTimeStr, leftLabelSubTitle);
            binding.tvRightLimitTime.setVisibility(View.GONE);
            binding.llRightLabelLayout.setVisibility(TextUtils.isEmpty(leftLabelSubTitle) ? GONE : VISIBLE) ;

        } else {
            // 展示限时折扣
            //设置倒计时
            TextViewUtils.setText(binding.tvRightLimitTime, formattedTime);
            TextViewUtils.setText(binding.tvRightLimitTimeStr, limitedTime);
            binding.tvRightLimitTime.setVisibility(View.VISIBLE);

            binding.llRightLabelLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resumes the click animation when re-attached, subject to the same shown, visible and
        // focused checks.
        startFgClickView();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses before super so the animation does not keep running on a detached view.
        stopFgClickView();

        super.onDetachedFromWindow();
    }

    /**
     * 当View的可见性发生变化时回调
     * 作用：监听View从“隐藏”到“显示”或反之
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // The argument passed on can only veto a start, because updateFgClickState re-checks every
        // condition itself.
        super.onVisibilityChanged(changedView, visibility);

        // 更新场景状态
        updateFgClickState(isShown());
    }


    /**
     * 当Window的焦点状态变化时回调
     * 作用：监听Window是否获得/失去焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //优先调系统的
        super.onWindowFocusChanged(hasFocus);

        // 更新场景状态
        updateFgClickState(hasFocus);
    }


    /**
     * 当Window的可见性发生变化时回调
     * 作用：监听Window是否从“不可见”到“可见”或反之
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);

        // 更新场景状态
        updateFgClickState(visibility == VISIBLE);
    }

    /**
     * 更新折扣文案、折扣标签与倒计时
     */
    public final void updateDiscountLabel(RechargeMoneyInfo info) {
        if(info == null){
            return;
        }
        // The discount rate comes from the third-pay percent for "webPayList" web pay, otherwise
        // from getDiscountRateTemp.
        int showDynamicEffect = info.getShowDynamicEffect();
        String offStr = getContext().getResources().getString(R.string.str_member_coupon_off);
        int discountRate = 0;
        if (info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
            discountRate = info.getThirdPayDiscountPercent();
        } else {
            discountRate = info.getDiscountRateTemp();
        }
        // With a rate of 10, Turkish gives "%10 " followed by the off text, and every language
        // other than Thai and Turkish gives "10% " followed by the off text.
        String reallyOffStr = "";

        // 当前语言为泰语 展示格式 OFF 10%
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")) {
            reallyOffStr = offStr + " " + discountRate + "%";
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr")) {
            reallyOffStr = "%" + discountRate + " " +offStr ;
        } else {
            reallyOffStr = discountRate + "% "+ offStr   ;
        }

        // 设置 tvDiscountOffStr 的文本
        TextViewUtils.setText(binding.tvDiscountOffStr, reallyOffStr);

        // 检查折扣窗口是否仍然活跃
        if (isDiscountWindowActive(showDynamicEffect, info.isRenewTimeMember(), info.isMemberDiscountPopFlag(), info.isNewStyle())) {

            // 设置 llRightLabelLayout 可见
            binding.llRightLabelLayout.setVisibility(View.VISIBLE);

            //获取倒计时时间
            long discountTime = MemberCouponHelper.getDiscountDialogTime(info.isMemberDiscountPopFlag(),info.isRenewTimeMember(), info.isNewStyle());
            // A time of 0 or -1 means no countdown: only the badge text is shown, or the whole
            // label is hidden when the badge is empty.
            if(discountTime == 0 || discountTime == -1){
                //无倒计时
                // 判断 discountBadgeText 是否为空
                if(!TextUtils.isEmpty(discountBadgeText)){
                    TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);

                    binding.tvRightLimitTime.setVisibility(View.GONE);
                } else {
                    //隐藏折扣标签
                    binding.llRightLabelLayout.setVisibility(View.GONE);
                }
            }else{
                //根据弹窗类型获取时长
                long timeLong = MemberCouponHelper.getContinueCountDownTime(info.isRenewTimeMember(), info.isMemberDiscountPopFlag(), info.isNewStyle());
                // The countdown runs in MemberCouponHelper, not in this view; the label is updated
                // only through the listener registered next.
                MemberCouponHelper.getHelper().startCountDown(timeLong, limitedTime, info.isNewStyle());

                // 设置倒计时监听器
                MemberCouponHelper.getHelper().setCountDownListener(new MemberCouponHelper.MemberCouponCountDownListener() {
                    @Override
                    public void onCountDownTick(String leftLabelSubTitle, String formattedTime) {
                        // The helper's callbacks can arrive after the Activity is destroyed, so
                        // each callback first checks the context and returns early.
                        if (getContext() == null || (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext()))) {
                            return;
                        }

                        // 更新倒计时文本
                        TextViewUtils.setText(binding.tvRightLimitTime, formattedTime);
                        TextViewUtils.setText(binding.tvRightLimitTimeStr, leftLabelSubTitle);

                        if (binding.llRightLabelLayout.getVisibility() == View.GONE) {
                            binding.llRightLabelLayout.setVisibility(View.VISIBLE);
                        }

                        // 确保 tvRightLimitTime 可见
                        binding.tvRightLimitTime.setVisibility(View.VISIBLE);

                        //需要改变左侧原价样式了
                        setCouponDismissPrice(false);
                    }

                    @Override
                    public void onCountDownFinish() {
                        if (getContext() == null || (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext()))) {
                            return;
                        }
                        if (info != null) {
                            // skipCountDownFinish suppresses restoring the badge for a single
                            // finish, because it is reset to false after every finish.
                            if (!MemberCouponHelper.getHelper().skipCountDownFinish) {
                                // 恢复默认的倒计时 -不显示倒计时数值
                                TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
                                //隐藏倒计时
                                binding.tvRightLimitTime.setVisibility(View.GONE);
                            }
                        }
                        MemberCouponHelper.getHelper().skipCountDownFinish =false;
                    }
                });
            }
        } else {
            // With the discount window inactive, the label shows the badge text without a timer,
            // or is hidden when there is no badge.
            if(!TextUtils.isEmpty(discountBadgeText)){
                TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
                binding.tvRightLimitTimeStr.setVisibility(View.VISIBLE);

                binding.tvRightLimitTime.setVisibility(View.GONE);

                binding.llRightLabelLayout.setVisibility(View.VISIBLE);
            } else {
                binding.llRightLabelLayout.setVisibility(View.GONE);
            }
            // A dynamic-effect card (value 1) keeps the helper's countdown and scan image; any
            // other card cancels the countdown and hides the scan image if it was ever created.
            if (showDynamicEffect != 1) {
                MemberCouponHelper.getHelper().cancelCountDown();

                if (scanView != null) {
                    scanView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    public void refreshDiscount() {
        // Re-runs the label logic for the last bound info; does nothing before the first
        // successful bind because moneyInfo is still null.
        updateDiscountLabel(moneyInfo);
    }


    /**
     * 统一处理FgClickView的开始/停止逻辑
     * 条件：View可见 && Window可见 && Window有焦点
     **/
    public final void updateFgClickState(boolean shouldShow) {
        // 条件1：View自身可见（未被GONE/INVISIBLE）
        // 条件2：Window可见
        // 条件3：Window有焦点
        if (shouldShow && isShown() && getWindowVisibility() == View.VISIBLE && hasWindowFocus()) {
            // Starts only when the caller's flag and all three live checks agree; otherwise the
            // animation is paused.
            startFgClickView();
        } else {
            stopFgClickView();
        }
    }
    /**
     * 关闭优惠券展示价格
     */
    public void setCouponDismissPrice(boolean isDismiss) {
        // getScanView makes the scan image visible before the helper animates it across this card;
        // isDismiss is passed through unchanged.
        MemberCouponHelper.getHelper().startScanAnimation(this, getScanView(), 131, isDismiss);

    }

}
