/*
 * Shows one recharge membership offer as a black card and reports views and taps to a
 * RechargeMemberViewClickListener. bindData fills title, price and icons from a RechargeMoneyInfo,
 * chooses the price text, decides whether the price row slides in, sizes the card for the screen
 * type and fires onCardShow for half-screen types. For web-pay offers the price row is hidden and
 * a slide-in animator from MemberCouponHelper is started on a posted call; BlackCardAnimListener
 * shows the row and clears animatorSet through the static helpers here. Taps on the card root go
 * to onCardClick, which tags the stored offer with a renew or normal style before reporting it.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentBlackCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Black card 样式
 */
public class BlackMemberCardView extends LinearLayout {
    /**
     * Layout inflated once in the constructor and attached to this LinearLayout.
     */
    public final ViewExperimentBlackCardLayoutBinding binding;
    public RechargeMemberViewClickListener clickListener;
    /**
     * Offer from the last successful bindData; onCardClick reports nothing while it is null.
     */
    public RechargeMoneyInfo memberInfo;
    /**
     * Price-row slide-in animator, or null when none was created or it has ended.
     */
    public AnimatorSet animatorSet;

    public BlackMemberCardView(Context context) {
        this(context, null);
    }

    public BlackMemberCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackMemberCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewExperimentBlackCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        // The mask and VIP images are mirrored once at construction; later direction changes are
        // not picked up here.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.ivCardMask.setRotationY(180);
            binding.ivVip.setRotationY(180);
        }

    }

    /**
     * These static accessors let BlackCardAnimListener reach the binding, the animator field and
     * the host state of its card.
     */
    public static ViewExperimentBlackCardLayoutBinding getBinding(BlackMemberCardView view) {
        return view.binding;
    }

    public static void setAnimator(BlackMemberCardView view, AnimatorSet set) {
        view.animatorSet = set;
    }

    public static boolean checkHostDestroyed(BlackMemberCardView view) {
        return view.isHostDestroyed();
    }

    private void setViewParam(int type) {
        // Width is the screen width minus the gn_dp_24 size; e.g. a 1080 px screen and 72 px for
        // that size give 1008 px.
        LayoutParams viewParams = new LayoutParams(
                DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24),
                getResources().getDimensionPixelSize(R.dimen.gn_dp_112));
        int margin = type == RechargeMemberView.TYPE_NARROW_MARGIN ? getResources().getDimensionPixelSize(R.dimen.gn_dp_3) : getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        viewParams.setMarginStart(margin);
        viewParams.setMarginEnd(margin);
        // The compact half-screen type uses the gn_dp_10 bottom margin; every other type uses
        // gn_dp_12.
        viewParams.bottomMargin = type == RechargeMemberView.TYPE_HALF_SCREEN_COMPACT ? getResources().getDimensionPixelSize(R.dimen.gn_dp_10) : getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.cardRoot.setLayoutParams(viewParams);
    }

    public final boolean isHostDestroyed() {
        // A non-Activity context always counts as alive, so only a destroyed Activity host stops
        // binding and animation.
        return getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    /**
     * Runs from a post queued in bindData, so the host is checked again because it may have been
     * destroyed in between.
     */
    public final void startPriceAnimation() {
        if (isHostDestroyed()) {
            return;
        }
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.llPrice);
        if (animatorSet != null) {
            animatorSet.addListener(new BlackCardAnimListener(this));
            animatorSet.start();
        } else {
            binding.llPrice.setVisibility(VISIBLE);
        }
    }

    @SensorsDataInstrumented
    public final void onCardClick(View view) {
        if (clickListener != null && memberInfo != null) {
            // The style is recomputed on each tap from isRenewTimeMember, overwriting any earlier
            // style; the second argument is always 0.
            memberInfo.setMemberCardStyle(memberInfo.isRenewTimeMember() ? MemberUtils.CARD_STYLE_RENEW : MemberUtils.CARD_STYLE_NORMAL);
            clickListener.onCardClick(memberInfo, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindData(RechargeMoneyInfo moneyInfo, int position, int halfScreenType, boolean isShowSelect, int showNoneInfoData) {
        // A destroyed host or a null offer hides the card and leaves memberInfo as it was.
        if (isHostDestroyed() || moneyInfo == null) {
            setVisibility(GONE);
            return;
        }
        memberInfo = moneyInfo;
        String infoMoney = "";
        // Web pay with type "webPayList" shows the web local final discount price; otherwise the
        // discount price is shown, with null turned into an empty string.
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            infoMoney = moneyInfo.getWebLocalFinalDiscountPrice();
        } else {
            infoMoney = !TextUtils.isEmpty(moneyInfo.getDiscountPrice()) ?
                    moneyInfo.getDiscountPrice() : "";
        }

        TextViewUtils.setText(binding.tvTitle, moneyInfo.getTitle());
        TextViewUtils.setText(binding.tvPriceNew, infoMoney);
        TextViewUtils.setText(binding.tvDunit, moneyInfo.getDunit());
        TextViewUtils.setText(binding.tvSubTitleNew, moneyInfo.getDescr());
        // Icon type 1 shows the VIP icon and hides the mask; any other value does the reverse.
        binding.ivVip.setVisibility(moneyInfo.getMemberCardIconType() == 1 ? VISIBLE : GONE);
        binding.ivCardMask.setVisibility(moneyInfo.getMemberCardIconType() == 1 ? GONE : VISIBLE);

        // Cancelling also fires the listener's end callback, which shows the row and clears the
        // field; the visibility set below then overrides that.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }


        if (moneyInfo.isWebPay()) {
            // Hidden first so the slide-in starts from an invisible row; when no animation is due
            // it is shown at once.
            binding.llPrice.setVisibility(INVISIBLE);
            if (moneyInfo.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                // Posted so the animator is built after the row has been laid out.
                binding.llPrice.post(this::startPriceAnimation);
            } else {
                binding.llPrice.setVisibility(VISIBLE);
            }

        } else {
            binding.llPrice.setVisibility(VISIBLE);
        }

        if (isShowSelect) {
            binding.memberViewSelect.setVisibility(moneyInfo.isSelect() ? VISIBLE : GONE);
        } else {
            binding.memberViewSelect.setVisibility(GONE);
        }
        // 监听view点击
        binding.cardRoot.setOnClickListener(v -> onCardClick(v));

        // onCardShow is reported only for the three half-screen types, and only with a listener
        // set.
        if (clickListener != null && (halfScreenType == RechargeMemberView.TYPE_HALF_SCREEN || halfScreenType == RechargeMemberView.TYPE_HALF_SCREEN_COMPACT || halfScreenType == RechargeMemberView.TYPE_HALF_SCREEN_OTHER)) {
            moneyInfo.setMemberCardStyle(moneyInfo.isRenewTimeMember() ? MemberUtils.CARD_STYLE_RENEW : MemberUtils.CARD_STYLE_NORMAL);
            clickListener.onCardShow(moneyInfo, 0);
        }
        // Layout params are rebuilt on each bind because the type can change between binds.
        setViewParam(halfScreenType);
        setVisibility(View.VISIBLE);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        this.clickListener = listener;
    }
}
