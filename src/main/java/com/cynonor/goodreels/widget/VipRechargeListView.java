/*
 * Panel that lists member recharge offers and carries a bottom pay bar and a web-pay section.
 * bindData sets the titles and tracking values, sizes the list to at most three rows, and sends
 * item, pay, exposure and close events to OnVipMemberListListener. bindPayInfo sets up the pay bar
 * and decides, through moreOffers, whether selecting an item pushes its discount figures into the
 * bar. setListThirdPayInfo wires the web-pay view, which refreshes list data and coupon scrolling
 * whenever its key changes. rechargeList, failButtonStyle and the tracking fields are written by
 * these bind calls and read later by the show, reset and tracking methods.
 */
package com.cynonor.goodreels.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberListLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.VipBookPayListInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.cynonor.goodreels.widget.member.OnVipMemberListListener;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

import java.util.List;

public class VipRechargeListView extends LinearLayout {

    /**
     * Created by initView, which every constructor calls.
     */
    public ViewRechargeMemberListLayoutBinding binding;
    /**
     * Set by each bindPayInfo call. When true, item clicks and selections push that item's
     * discount figures into the pay bar before the listener is told.
     */
    public boolean moreOffers;
    public OnVipMemberListListener listener;
    /**
     * Assigned only when bindData receives a non-empty list, so it stays null until then.
     */
    public List<RechargeMoneyInfo> rechargeList;
    /**
     * Assigned only when more offers are enabled. Otherwise it keeps its previous value, which is
     * 0 if it was never set.
     */
    public int failButtonStyle;
    public String trackSource;
    /**
     * Boxed Long, null until bindData runs, and passed as is to the show and back tracking calls.
     */
    public Long trackId;

    public VipRechargeListView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VipRechargeListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VipRechargeListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setVipTopImage(ImageView imageView) {
        // Any exception while setting the drawable is swallowed, and the image is left as it was.
        try {
            imageView.setImageResource(R.drawable.ic_vip_list_top);
        } catch (Exception e) {

        }
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated attached to this vertical LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recharge_member_list_layout, this, true);
        setVipTopImage(binding.ivTop);
    }

    public boolean isPayNowBottomShowing() {
        return binding.mPayNowBottomView.isShowing();
    }

    public int getPayNowBottomStatus(){
        return binding.mPayNowBottomView.getDiscountState();
    }

    public void bindData(List<RechargeMoneyInfo> rechargeList, int tabPosition, String source, long bookId, String listTitle, String listDes) {

        // Nothing is bound while the host activity is destroyed; a context that is not an Activity
        // is not checked.
        if (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        // The tracking values and texts are set even for an empty list; everything below runs only
        // for a non-empty list.
        trackSource = source;
        trackId = bookId;
        TextViewUtils.setText(binding.tvTitle, listTitle);
        TextViewUtils.setText(binding.tvDes, listDes);

        if (ListUtils.isNotEmpty(rechargeList)) {
            this.rechargeList = rechargeList;

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) binding.memberView.getLayoutParams();
            RechargeMoneyInfo firstItem = rechargeList.get(0);

            // Row height defaults to 142dp. The first item's card type decides the height for
            // every row, and the first matching branch wins.
            int itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_142);

            if (firstItem.isMemberNewStyleCard()) {
                itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_166);
            } else if (firstItem.isMemberTestOneCard()) {
                itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_135);
            } else if (firstItem.isMemberTestTwoCard()) {
                itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_143);
            } else if (firstItem.isMemberTestThreeCard()) {
                itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_157);
            }
            // At most three rows are shown: two default items give 2 × 142dp = 284dp, and five
            // items give 3 × 142dp = 426dp.
            marginLayoutParams.height = (rechargeList.isEmpty() || rechargeList.size() >= 3) ? itemHeight * 3 : itemHeight * rechargeList.size();
            binding.memberView.setLayoutParams(marginLayoutParams);
            binding.memberView.setItemMargins(0, 0, 0, 0, RechargeMemberView.LIST_STYLE);
            binding.memberView.setRechargeMemberViewClickListener(new RechargeMemberView.RechargeMemberViewClickListener() {
                @Override
                public void onPayClick(RechargeMoneyInfo rechargeMoneyInfo) {
                    if (listener != null && rechargeMoneyInfo != null) {
                        // Pay clicks are always reported with the list position constant, whatever
                        // row they came from.
                        listener.onThirdPayClick(rechargeMoneyInfo, tabPosition, MemberUtils.MEMBER_POSITION_LIST);
                    }
                }

                @Override
                public void onItemClick(RechargeMoneyInfo rechargeMoneyInfo, int position) {
                    if (listener != null && rechargeMoneyInfo != null) {
                        if (moreOffers) {
                            binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(), rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(), rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), true,rechargeMoneyInfo.isFreeCard());
                        }
                        listener.onItemSelect(rechargeMoneyInfo, position);
                    }
                }

                @Override
                public void onItemSelected(RechargeMoneyInfo rechargeMoneyInfo, int imagePosition, int tabPosition) {
                    if (listener != null && rechargeMoneyInfo != null) {
                        // The item is tagged with the list position before it goes to the
                        // listener, as exposure also does below.
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_LIST);
                        if (moreOffers) {
                            binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(), rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(), rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), true,rechargeMoneyInfo.isFreeCard());
                        }
                        listener.onRechargeClick(rechargeMoneyInfo, imagePosition);
                    }
                }

                @Override
                public void onItemExposure(RechargeMoneyInfo rechargeMoneyInfo, int position) {
                    if (listener != null && rechargeMoneyInfo != null) {
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_LIST);
                        listener.onItemExposure(rechargeMoneyInfo, position);
                    }
                }
            });
            // The click listener is installed before the data is set.
            binding.memberView.setData(rechargeList, RechargeMemberView.LIST_TYPE, RechargeMemberView.LIST_STYLE, tabPosition);

            // Deferred to the view's message queue, so the coupon refresh sees the data set just
            // above.
            binding.memberView.post(() -> updateMemberList(rechargeList));

            // The close icon and a click on the panel outside the content area both close; the
            // close is logged only when a listener is set.
            binding.ivClose.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClose();
                    NRTrackLog.INSTANCE.logVipOnlyShow("2", "close", "list", trackSource, bookId);
                }
            });

            this.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClose();
                    NRTrackLog.INSTANCE.logVipOnlyShow("2", "close", "list", trackSource, bookId);
                }
            });

            // 拦截内容区域的点击，避免触发外层的关闭
            binding.llContent.setOnClickListener(v -> {

            });
        }
    }

    public final void updateMemberList(List<RechargeMoneyInfo> rechargeList) {
        // The scroll-complete flag is reset before the coupon helper refreshes the recycler; when
        // discount cards are present, scrolling stops at the default position.
        binding.memberView.setScrollHoriComplete(false);
        MemberCouponHelper.getHelper().onRecyclerRefresh(binding.memberView.binding.recyclerVip, rechargeList);
        if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeList)) {
            binding.memberView.setScrollViewStop(RechargeMemberView.SCROLL_STOP_DEFAULT);
        }
    }

    public void bindPayInfo(VipBookPayListInfo vipBookPayListInfo, PayNowBottomView.PayNowBottomViewListener payListener) {

        if (vipBookPayListInfo == null) {
            return;
        }

        // Updated on every call, so a later call with the button off stops the discount updates on
        // item clicks.
        moreOffers = vipBookPayListInfo.isMoreOffersButton();
        if (vipBookPayListInfo.isMoreOffersButton()) {
            failButtonStyle = vipBookPayListInfo.getRechargeFailBackButtonStyle();
            binding.mPayNowBottomView.setDarkBackground();
            binding.mPayNowBottomView.setViewMarginBottom(DimensionPixelUtil.dip2px(getContext(), 4));
            binding.mPayNowBottomView.setFrom("player");
            // A last third-party pay status of 1 selects pay state 1, and any other value selects
            // 0; state 2 is used when more offers are off.
            if (SpData.getLastThirdPayStatus() == 1) {
                binding.mPayNowBottomView.setPayState(1, failButtonStyle);
            } else {
                binding.mPayNowBottomView.setPayState(0, failButtonStyle);
            }
            // Each pay bar callback is forwarded to payListener, and a null payListener is
            // ignored.
            binding.mPayNowBottomView.setPayNowBottomViewListener(new PayNowBottomView.PayNowBottomViewListener() {
                @Override
                public void onWebPayClick(String buyType, String toggleName, int rechargeFailBackButtonStyle) {
                    if (payListener != null) {
                        payListener.onWebPayClick(buyType, toggleName, rechargeFailBackButtonStyle);
                    }
                }

                @Override
                public void onInAppPayClick(String buyType, String source, int rechargeFailBackButtonStyle) {
                    if (payListener != null) {
                        payListener.onInAppPayClick(buyType, source, rechargeFailBackButtonStyle);
                    }
                }

                @Override
                public void onPayOptionShown() {
                    if (payListener != null) {
                        payListener.onPayOptionShown();
                    }
                }
            });
        } else {

            binding.mPayNowBottomView.setPayState(2, failButtonStyle);

        }
    }

    public void showPayNow(String buyType, RechargeMoneyInfo rechargeMoneyInfo, String fromSource) {
        // Uses the failButtonStyle from the last bindPayInfo call.
        binding.mPayNowBottomView.trackPayShow(buyType, rechargeMoneyInfo, fromSource, failButtonStyle, "player");
    }

    public void setListThirdPayInfo(ChapterOrderInfo chapterOrderInfo) {

        // List data is first stored under the default key; the callback below stores it again
        // under the key chosen in the web-pay view.
        RechargeItemUtils.setListWebPayData(chapterOrderInfo, "webPayList");

        // 整个webpay逻辑
        binding.mRechargeWebPayView.setVipBookPayListInfo(chapterOrderInfo.vipBookPayListPopResponse, "viponly", webPayKey -> {
            RechargeItemUtils.setListWebPayData(chapterOrderInfo, webPayKey);
            // 设置标记位，1 秒后解除
            MemberCouponHelper.getHelper().setWebPayRefreshing(true);
            binding.memberView.setListWebPayRefresh(webPayKey);
            // The same scroll reset as updateMemberList, run again after the list switches to the
            // chosen key.
            binding.memberView.setScrollHoriComplete(false);

            // 优惠券逻辑
            MemberCouponHelper.getHelper().onRecyclerRefresh(binding.memberView.binding.recyclerVip, rechargeList);

            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeList)) {
                binding.memberView.setScrollViewStop(RechargeMemberView.SCROLL_STOP_DEFAULT);
            };

            // Clears the refreshing flag 1000 ms later.
            GnSchedulers.childDelay(()->{
                MemberCouponHelper.getHelper().setWebPayRefreshing(false);
            }, 1000);

        });
    }

    public void setOnResetViewShow(boolean chooseShow) {
        if (chooseShow) {
            this.setVisibility(VISIBLE);
            // trackId may still be null here if bindData never ran.
            NRTrackLog.INSTANCE.logVipOnlyShow("1", "", "list", trackSource, trackId);
            // With discount cards present, the scroll position is rewound to the default stop and
            // vertical scanning is turned off; plain setViewShow skips all of this.
            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeList)) {
                binding.memberView.setScrollHoriComplete(false);
                binding.memberView.resetScrollPosition(rechargeList, binding.memberView);
                binding.memberView.setScrollViewStop(RechargeMemberView.SCROLL_STOP_DEFAULT);
            }

            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeList)) {
                binding.memberView.setVerticalViewStartScanning(false);
            }

        } else {
            this.setVisibility(GONE);
        }
    }

    public void setOnVipMemberListListener(OnVipMemberListListener listener) {
        // The callbacks read this field when a click happens, so the listener may be set before or
        // after bindData.
        this.listener = listener;
    }

    public void setViewShow(boolean chooseShow) {
        if (chooseShow) {
            this.setVisibility(VISIBLE);
            NRTrackLog.INSTANCE.logVipOnlyShow("1", "", "list", trackSource, trackId);
        } else {
            this.setVisibility(GONE);
        }
    }

    public void trackBack() {
        // A back event is logged only while the panel is visible.
        if (getVisibility() == VISIBLE) {
            NRTrackLog.INSTANCE.logVipOnlyShow("2", "back", "list", trackSource, trackId);
        }
    }

    /**
     * 底部支付栏可见时刷新其样式
     */
    public void refreshPayNowStyle(){
        if(binding.mPayNowBottomView.getVisibility()==View.VISIBLE){
            // Forces pay state 1 whatever the last pay status was.
            binding.mPayNowBottomView.setPayState(1,failButtonStyle);
        }
    }
}
