/*
 * Runs the VIP subscription page: it requests member page info on start and on retry, and three
 * LiveData observers switch the screen between loading, content, empty and network-error states.
 * When page info arrives, bindPageInfo fills the benefit grid, the rolling banner, the recharge
 * cards, the book row and the question text in turn. Card and coupon actions go through
 * RechargeViewModel: buy paths log a click with logRecharge and then call startRecharge, while
 * exposures only log. A discount either opens one of two dialogs or shows a lazily inflated
 * MemberCouponView. The back key closes that coupon view before it leaves the page. The fields
 * rechargeFrom, channelId and tracksBean are read by every log and recharge call.
 */
package com.cynonor.goodreels.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.admanager.model.TracksBean;
import com.lib.recharge.bean.LocalizationInfo;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.mine.MemberMineAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityMemberPageBinding;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.listener.member.MemberCouponViewListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.MemberUserInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.SubQaGuideV2;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.setting.adapter.MemberBannerAdapter;
import com.cynonor.goodreels.ui.setting.adapter.MemberBookItemAdapter;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ConversionUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.itemdecoration.MemberItemDecoration;
import com.cynonor.goodreels.viewmodels.AppViewModel;
import com.cynonor.goodreels.viewmodels.MemberPageViewModel;
import com.cynonor.goodreels.viewmodels.RechargeViewModel;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.cynonor.goodreels.widget.member.MemberCouponView;
import com.cynonor.goodreels.widget.member.MemberDiscountClaimDialog;
import com.cynonor.goodreels.widget.member.MemberDiscountWatchingDialog;
import com.cynonor.goodreels.widget.member.RechargeMemberView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashSet;
import java.util.List;

/**
 * Plugs the member page into BaseActivity through its overridden hooks; binding, viewModel and
 * appViewModel come from the base class and are used by every method below.
 */
public class MemberPageActivity extends BaseActivity<ActivityMemberPageBinding, MemberPageViewModel> {

    /**
     * Created in createViewModel next to the page view model; every use is null-checked, so
     * logging and recharge are skipped while it is missing.
     */
    private RechargeViewModel rechargeViewModel;
    /**
     * The "RechargeFrom" extra key must match the one read in initData, or rechargeFrom stays null
     * for every log and recharge call.
     */
    public static void lunch(Context context,String RechargeFrom) {
        Intent intent = new Intent(context, MemberPageActivity.class);
        intent.putExtra("RechargeFrom", RechargeFrom);
        context.startActivity(intent);
    }

    /**
     * Source label from the launching intent, passed unchanged to all logRecharge and
     * startRecharge calls; it stays null when the intent has no such extra.
     */
    private String rechargeFrom;

    /**
     * Copied from the page info in setupRechargeCards and passed to each log and recharge call; it
     * stays null until a non-empty card list has been bound.
     */
    private TracksBean tracksBean ;

    /**
     * Stays "-1" when appViewModel is null; setupRechargeCards skips the list conversion while it
     * holds that value.
     */
    private String channelId= "-1";

    /**
     * Inflated on first use by getCouponView and null before that; handleBack, showDiscountDialog
     * and onBusEvent all check it for null and visibility.
     */
    private MemberCouponView couponView ;
    /**
     * Exposure types already logged; onPositionExposed adds to it and it is never cleared, so each
     * type is logged at most once per activity instance.
     */
    private final HashSet<Integer> shownPositions = new HashSet<>();
    /**
     * Built in setupCouponView and handed to both discount dialogs and to the coupon view; it is
     * null until a card list has been bound.
     */
    private MemberCouponViewListener couponViewListener;

    /**
     * Card last chosen through the recharge button listener; the bottom recharge bar reads it, and
     * reportRechargeClick does nothing while it is null.
     */
    private RechargeMoneyInfo selectedRechargeInfo;

    /**
     * Position that goes with selectedRechargeInfo; it is sent as the position argument when the
     * bottom bar starts a recharge.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_page;
    }

    @Override
    public int getBindingVariableId() {
        return 25;
    }

    @Override
    public void initListener() {
        // Retrying from the error view repeats the same request that initData makes.
        binding.statusView.setNetErrorClickListener(this::onRetryClick);

        binding.rlRecharge.setOnClickListener(this::onRechargeClick);
    }

    @Override
    public void observeViewModel() {
        // The page info drives binding, while the empty and error flags only choose which layer is
        // visible.
        viewModel.pageInfoData.observe(this, this::onPageInfoLoaded);
        viewModel.getEmptyState().observe(this, this::onEmptyStateChanged);
        viewModel.getNetworkError().observe(this, this::onNetworkErrorChanged);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without the intent, rechargeFrom keeps its null default.
        if (intent != null) {
            rechargeFrom = intent.getStringExtra("RechargeFrom");
        }
        if (appViewModel != null) {
            channelId = appViewModel.getChannelId();
        }
        // In a right-to-left layout the two center images are swapped as well as the text
        // direction, so the decorations mirror around the title.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvSubDesTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvSubDesContent.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvCenterTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.titleCommonView.getCenterTv().setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.imgCenterLeft.setImageResource(R.drawable.ic_vip_page_center_right);
            binding.imgCenterRight.setImageResource(R.drawable.ic_vip_page_center_left);
        } else {
            binding.tvSubDesTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvSubDesContent.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvCenterTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.titleCommonView.getCenterTv().setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.imgCenterLeft.setImageResource(R.drawable.ic_vip_page_center_left);
            binding.imgCenterRight.setImageResource(R.drawable.ic_vip_page_center_right);
        }
        binding.titleCommonView.setCenterText(getString(R.string.str_vip_subscription));

        binding.titleCommonView.setLineVisibility(View.INVISIBLE);
        binding.titleCommonView.getCenterTv().setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE));
        TextViewUtils.setPopBoldStyle(binding.titleCommonView.getCenterTv());
        binding.titleCommonView.setLeftIconAndClick(R.drawable.ic_vip_page_back,this::onBackClick);
        // The top padding equals the stored status bar height, so the title row sits below the
        // status bar.
        binding.titleCommonView.setPadding(0, SpData.getStatusBarHeight(), 0, 0);
        // The loading view stays until one of the observers replaces it with content, empty or
        // error.
        binding.statusView.showLoading();
        viewModel.loadMemberPageInfo(SpData.getMemberChannelId(),channelId,false);
    }

    @Override
    public MemberPageViewModel createViewModel() {
        // appViewModel comes from getSharedViewModel, while the other two come from getViewModel;
        // initData and the card setup read appViewModel, so it is assigned here as a side effect.
        appViewModel = getSharedViewModel(AppViewModel.class);
        rechargeViewModel = getViewModel(RechargeViewModel.class);
        return getViewModel(MemberPageViewModel.class);
    }

    @Override
    public void onInsetsChanged(int top, int bottom) {
        super.onInsetsChanged(top, bottom);
        if (binding != null){
            // The bottom inset becomes root padding, so the bottom recharge bar is not covered by
            // the system navigation area.
            binding.getRoot().setPadding(0, 0, 0, bottom);
        }
    }

    private void onBackClick(View view) {
        handleBack();
    }

    /**
     * super is deliberately not called, so that handleBack decides whether to close the coupon
     * view or finish.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * The loading view is shown again before the request, in the same way as on first load.
     */
    private void onRetryClick(View view) {
        binding.statusView.showLoading();
        viewModel.loadMemberPageInfo(SpData.getMemberChannelId(),channelId,false);
    }

    @SensorsDataInstrumented
    private void onRechargeClick(View view) {
        // The click is reported and the recharge started first; the click tracker is called
        // afterwards.
        reportRechargeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPageInfoLoaded(MemberPageInfo memberPageInfo) {
        bindPageInfo(memberPageInfo);
    }

    /**
     * true shows the empty layer and false shows the content layer; this observer is the only one
     * that restores content.
     */
    private void onEmptyStateChanged(Boolean empty) {
        if (empty) {
            showEmptyState();
        } else {
            showContent();
        }
    }

    private void onNetworkErrorChanged(Boolean hasError) {
        // Boolean.TRUE.equals makes both null and false do nothing, so clearing the error flag
        // does not hide the error view by itself.
        if (Boolean.TRUE.equals(hasError)) {
            showNetworkError();
        }
    }

    /**
     * A null page info returns at once and leaves the loading or status view as it was.
     */
    private void bindPageInfo(MemberPageInfo memberPageinfo) {
        if (memberPageinfo == null) return;
        /**
         * 会员VIP特权
         */
        if (ListUtils.isNotEmpty(memberPageinfo.getBenefits())) {
            MemberMineAdapter memberMineAdapter = new MemberMineAdapter(this, "item_member_page");
            final GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(memberMineAdapter);
            memberMineAdapter.addItems(memberPageinfo.getBenefits(), true);
        }

        TextViewUtils.setText(binding.tvCenterTitle,memberPageinfo.getBenefitTitle());

        /**
         * 订阅成员信息滚动播放
         */
        setupBanner(memberPageinfo.getRollingInfos());

        /**
         * 订阅选项价格相关
         */
        setupRechargeCards(memberPageinfo.getTimeMemberPaymentList(),
                memberPageinfo.getShowType(),
                memberPageinfo.isIdentical(),
                memberPageinfo.getThirdPayStyleType(),
                memberPageinfo.getRechargeMemberTracks());

        /**
         * 书籍推荐
         */
        setupBookRecommend(memberPageinfo.getBannerColumn());

        /**
         * 订阅问题描述
         */
        bindSubQaGuide(memberPageinfo.getSubQaGuideV2());
    }

    /**
     * With rolling info, user swiping is disabled and the banner is configured and filled; with an
     * empty or null list it is hidden instead.
     */
    private void setupBanner(List<MemberUserInfo> rollingInfos) {
        if (ListUtils.isNotEmpty(rollingInfos)) {
            binding.memberBanner.setVisibility(View.VISIBLE);
            binding.memberBanner.getViewPager2().setUserInputEnabled(false);
            MemberBannerAdapter bannerAdapter = new MemberBannerAdapter(this);
            binding.memberBanner.setAdapter(bannerAdapter);
            binding.memberBanner.f(true)
                    .g(2000L)
                    .k(1);
            binding.memberBanner.j(3);
            bannerAdapter.setData(rollingInfos, true);
        } else {
            binding.memberBanner.f(false);
            binding.memberBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the server card list, adapts it to the localization infos, binds it to the top card
     * view and installs the card and coupon listeners. With an empty list nothing changes, not
     * even tracksBean. If appViewModel is null, style stays 0 and the list is used without
     * localization.
     */
    private void setupRechargeCards(List<RechargeMoneyInfo> rechargeList,
                                    int showType,boolean isIdentical,
                                    int thirdPayStyleType,
                                    TracksBean tracksBean) {
        if (ListUtils.isNotEmpty(rechargeList)) {
            MemberPageActivity.this.tracksBean = tracksBean;
            int style = 0;
            if (appViewModel != null) {
                style = appViewModel.getPayStyle(showType);
                rechargeList = RechargeItemUtils.getRechargeModelList(rechargeList, appViewModel.getLocalizationInfos().getValue());
                // The conversion runs only when showType is 1 and a real channel id is known; with
                // the default channelId "-1" the list from getRechargeModelList is used as is.
                if (!ListUtils.isEmpty(rechargeList) && showType == 1 && !TextUtils.equals("-1", channelId)) {
                    rechargeList = ConversionUtils.convertList(rechargeList, appViewModel.getLocalizationInfos().getValue());
                }
            }

            // The list is checked again because getRechargeModelList may return an empty list, and
            // then no cards, listeners or coupon view are set up.
            if (ListUtils.isNotEmpty(rechargeList)) {
                MemberCouponHelper memberCouponHelper = MemberCouponHelper.getHelper();
                memberCouponHelper.checkDiscountCards(rechargeList);
                // The selected index and scroll position come from static fields of
                // RechargeMemberView, so they carry over between instances of this page.
                binding.mTopMemberCardView.setData(rechargeList, RechargeMemberView.selectedIndex, RechargeMemberView.scrollPosition, showType);
                // Card exposure goes through the once-per-type filter, so binding page info a
                // second time does not log it again.
                onPositionExposed(MemberUtils.EXPOSURE_MEMBER_CARDS);

                NRTrackLog.INSTANCE.logCheckoutResult(style, AppConst.SCENE_MEMBER_PAGE, showType, isIdentical, channelId);
                binding.mTopMemberCardView.setRechargeMemberViewClickListener(new RechargeMemberView.RechargeMemberViewClickListener() {
                    @Override
                    public void onPayClick(RechargeMoneyInfo rechargeMoneyInfo) {
                        // A pay tap opens the discount dialog or coupon view for that card and
                        // does not start a payment here.
                        showDiscountDialog(rechargeMoneyInfo, showType, thirdPayStyleType);
                    }

                    @Override
                    public void onItemClick(RechargeMoneyInfo rechargeMoneyInfo, int position) {
                    }

                    // A buy logs the click and then starts the recharge with source "membercz".
                    // onItemExposure below only logs.
                    @Override
                    public void onItemSelected(RechargeMoneyInfo rechargeMoneyInfo, int position,int isComän) {

                        // The member position is set on the card before logging, so the log
                        // records that the card came from this page.
                        if (rechargeMoneyInfo == null) return;
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_PAGE);
                        if (rechargeViewModel != null) {
                            // The first argument is "2" for click logs and "1" for exposure logs
                            // in all of this page's logRecharge calls.
                            rechargeViewModel.logRecharge("2",
                                    "0",
                                    rechargeMoneyInfo,
                                    0,
                                    rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                                    "",
                                    "",
                                    "2",
                                    rechargeMoneyInfo.getCoins(),
                                    rechargeMoneyInfo.getBonus(),
                                    rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                                    rechargeFrom,
                                    channelId,
                                    MemberPageActivity.this,
                                    3,
                                    1,
                                    rechargeViewModel.getPayType(rechargeMoneyInfo),
                                    6,
                                    null,
                                    tracksBean,
                                    position,
                                    rechargeMoneyInfo.getMemberCardStyle(),
                                    rechargeMoneyInfo.getRechargeMemberType(),
                                    0);
                            rechargeViewModel.startRecharge(MemberPageActivity.this, rechargeMoneyInfo, false, "2",
                                    rechargeFrom, channelId, 0, 0, null, null,
                                    tracksBean, "membercz",
                                    position, rechargeMoneyInfo.getMemberCardStyle(),
                                    6,
                                    -1);
                        }

                    }

                    @Override
                    public void onItemExposure(RechargeMoneyInfo rechargeMoneyInfo, int position) {
                        // Same log as a selection but with action "1", and no recharge starts.
                        if (rechargeMoneyInfo == null) return;
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_PAGE);
                        if (rechargeViewModel != null) {
                            rechargeViewModel.logRecharge("1",
                                    "0",
                                    rechargeMoneyInfo,
                                    0,
                                    rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                                    "",
                                    "",
                                    "2",
                                    rechargeMoneyInfo.getCoins(),
                                    rechargeMoneyInfo.getBonus(),
                                    rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                                    rechargeFrom,
                                    channelId,
                                    MemberPageActivity.this,
                                    3,
                                    1,
                                    rechargeViewModel.getPayType(rechargeMoneyInfo),
                                    6,
                                    null,
                                    tracksBean,
                                    position,
                                    rechargeMoneyInfo.getMemberCardStyle(),
                                    rechargeMoneyInfo.getRechargeMemberType(),
                                    0);
                        }
                    }
                });
                // A button selection only stores the card and updates the bottom price; the
                // payment starts when the bottom bar is tapped.
                binding.mTopMemberCardView.setRechargeMemberBtnListener(this::onRechargeButtonClick);
                // The second argument is the static scroll position, which setupCouponView hands
                // on to the scroll listener and to the delayed card stop.
                setupCouponView(rechargeList, RechargeMemberView.scrollPosition);
            }
        }
    }

    /**
     * Stores the card for reportRechargeClick and shows its price on the bottom bar.
     */
    private void onRechargeButtonClick(RechargeMoneyInfo rechargeMoneyInfo, int position) {
        this.selectedRechargeInfo = rechargeMoneyInfo;
        this.selectedPosition = position;
        bindRechargePrice(rechargeMoneyInfo);
    }
    /**
     * Does nothing without a card, its DynamicEffectPopVo or appViewModel. New-style cards open a
     * claim dialog when the pop style is 2 and a watching dialog for any other style. Other cards
     * use the inline coupon view and return early if it is already visible, so an open coupon is
     * not bound again. Both branches get the discount rate from getDiscountRate(orgPrice,
     * discountPrice), and both prices stay 0 when no localization info matches the product id.
     */
    private void showDiscountDialog(RechargeMoneyInfo rechargeMoneyInfo, int showType, int thirdPayStyleType) {
        if (rechargeMoneyInfo == null || rechargeMoneyInfo.getDynamicEffectPopVo() == null || appViewModel == null) return;
        int discountStyle = rechargeMoneyInfo.getDynamicEffectPopVo().getStyle();
        if (rechargeMoneyInfo.isNewStyle()) {
            List<LocalizationInfo> infoList = appViewModel.getLocalizationInfos().getValue();
            LocalizationInfo localizationInfo = ConversionUtils.getLocalizationInfoByProductId(rechargeMoneyInfo.getProductId(), infoList);
            long discountPrice = 0;
            long orgPrice = 0;
            if (localizationInfo != null) {
                discountPrice = localizationInfo.getPriceAmountMicros();
                orgPrice = localizationInfo.getPriceAmountMicrosReal();
            }
            int percentDiscount = ConversionUtils.getDiscountRate(orgPrice, discountPrice);
            // The flag is read before the dialog opens, so the dismiss callback uses the value the
            // card had at that moment.
            boolean isRenewTimeMember = rechargeMoneyInfo.isRenewTimeMember();
            if (discountStyle == 2) {
                MemberDiscountClaimDialog claimDialog = new MemberDiscountClaimDialog(this, rechargeMoneyInfo, showType, percentDiscount, "membercz", thirdPayStyleType);
                claimDialog.setCouponListener(couponViewListener);
                // The dialogs report their exposure type through the same once-per-type filter as
                // the page.
                claimDialog.setOnShowCallback(this::onPositionExposed);
                // Dismissing either dialog restarts the coupon animation through
                // updateCouponAnimation.
                claimDialog.setOnDismissCallback(() -> refreshCouponAfterClaim(isRenewTimeMember));
                claimDialog.show();
            } else {
                MemberDiscountWatchingDialog watchingDialog = new MemberDiscountWatchingDialog(this, rechargeMoneyInfo, showType, percentDiscount, "membercz", thirdPayStyleType);
                watchingDialog.setCouponListener(couponViewListener);
                watchingDialog.setOnShowCallback(this::onPositionExposed);
                watchingDialog.setOnDismissCallback(() -> refreshCouponAfterWatch(isRenewTimeMember));
                watchingDialog.show();
            }
        } else {
            if (couponView != null && couponView.getVisibility() == View.VISIBLE) return;
            List<LocalizationInfo> infoList = appViewModel.getLocalizationInfos().getValue();
            LocalizationInfo localizationInfo = ConversionUtils.getLocalizationInfoByProductId(rechargeMoneyInfo.getProductId(), infoList);
            long discountPrice = 0;
            long orgPrice = 0;
            if (localizationInfo != null) {
                discountPrice = localizationInfo.getPriceAmountMicros();
                orgPrice = localizationInfo.getPriceAmountMicrosReal();
            }
            int percentDiscount = ConversionUtils.getDiscountRate(orgPrice, discountPrice);
            // The coupon time is stored before the view is inflated, so it is saved even if
            // inflation fails.
            SpData.setMemberCouponTime(System.currentTimeMillis());
            MemberCouponView mCouponView = getCouponView();
            // A failed inflation returns null here, so no coupon is shown and no exposure is
            // logged.
            if (mCouponView == null) return;
            mCouponView.setMemberCouponViewListener(couponViewListener);
            mCouponView.setLogFrom("membercz");
            mCouponView.bindData(rechargeMoneyInfo, showType, percentDiscount, thirdPayStyleType);
            mCouponView.show();
            onPositionExposed(MemberUtils.EXPOSURE_COUPON_VIEW);
        }
    }
    private void refreshCouponAfterWatch(boolean isRenewTimeMember) { updateCouponAnimation(isRenewTimeMember); }
    private void refreshCouponAfterClaim(boolean isRenewTimeMember) { updateCouponAnimation(isRenewTimeMember); }
    /**
     * Refreshes the coupon helper's visible bounds from the scroll layout, clears the top card's
     * horizontal-complete flag and installs a ScrollStopListener carrying the given position.
     */
    private void setupScrollListener(int position) {
        MemberCouponHelper.getHelper().updateVisibleBounds(binding.scrollviewLayout);
        binding.mTopMemberCardView.setScrollHoriComplete(false);
        binding.scrollviewLayout.setOnScrollListener(new ScrollStopListener(this, position));
    }
    /**
     * Any running scan animation is cancelled first; the new-price animation then plays only for
     * cards that are not renew-time members.
     */
    private void updateCouponAnimation(boolean isRenewTimeMember) {
        MemberCouponHelper memberCouponHelper = MemberCouponHelper.getHelper();
        memberCouponHelper.cancelScan();
        if (!isRenewTimeMember) {
            memberCouponHelper.playAnimation(MemberCouponHelper.AnimationType.NEW_PRICE_ANIMATION);
        }
    }
    /**
     * Builds the coupon listener shared by the dialogs and the coupon view, then schedules the
     * scroll setup. The int argument is the card view's scroll position, not a show type; inside
     * the listener methods the parameter of the same name shadows it.
     */
    private void setupCouponView(List<RechargeMoneyInfo> rechargeList, int showType) {
        couponViewListener = new MemberCouponViewListener() {
            @Override
            public void onCouponClose(RechargeMoneyInfo rechargeMoneyInfo) { }
            // A coupon showing is logged as an exposure with action "1", using the coupon's own
            // pay style type.
            @Override
            public void onCouponShow(RechargeMoneyInfo rechargeMoneyInfo, int showType, int thirdPayStyleType) {
                if (rechargeMoneyInfo == null) return;
                rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_PAGE);
                if (rechargeViewModel != null) {
                    rechargeViewModel.logRecharge("1",
                            "0",
                            rechargeMoneyInfo,
                            0,
                            rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                            "",
                            "",
                            "2",
                            rechargeMoneyInfo.getCoins(),
                            rechargeMoneyInfo.getBonus(),
                            rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                            rechargeFrom,
                            channelId,
                            MemberPageActivity.this,
                            3,
                            1,
                            rechargeViewModel.getPayType(rechargeMoneyInfo),
                            thirdPayStyleType,
                            null,
                            tracksBean,
                            showType,
                            rechargeMoneyInfo.getMemberCardStyle(),
                            rechargeMoneyInfo.getRechargeMemberType(),
                            0);
                }
            }

            // A coupon tap logs action "2" and then starts the recharge with source "couponviptc"
            // instead of the card source "membercz".
            @Override
            public void onCouponClick(RechargeMoneyInfo rechargeMoneyInfo, int showType, int thirdPayStyleType) {
                if (rechargeMoneyInfo == null) return;
                rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_PAGE);
                if (rechargeViewModel != null) {
                    rechargeViewModel.logRecharge("2",
                            "0",
                            rechargeMoneyInfo,
                            0,
                            rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                            "",
                            "",
                            "2",
                            rechargeMoneyInfo.getCoins(),
                            rechargeMoneyInfo.getBonus(),
                            rechargeViewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                            rechargeFrom,
                            channelId,
                            MemberPageActivity.this,
                            3,
                            1,
                            rechargeViewModel.getPayType(rechargeMoneyInfo),
                            thirdPayStyleType,
                            null,
                            tracksBean,
                            showType,
                            rechargeMoneyInfo.getMemberCardStyle(),
                            rechargeMoneyInfo.getRechargeMemberType(),
                            0);
                    rechargeViewModel.startRecharge(MemberPageActivity.this,
                            rechargeMoneyInfo,
                            false,
                            "2",
                            rechargeFrom,
                            channelId,
                            0,
                            0,
                            null,
                            null,
                            tracksBean,
                            "couponviptc",
                            showType,
                            rechargeMoneyInfo.getMemberCardStyle(),
                            8,
                            -1);
                }
            }
        };
        // The setup is posted to the scroll layout instead of running inline, so it runs after the
        // current binding code has finished.
        binding.scrollviewLayout.post(() -> setupScrollListener(showType));
        MemberCouponHelper memberCouponHelper = MemberCouponHelper.getHelper();
        // checkDiscountCards runs again on the same list. Only when it returns true is the top card told
        // to stop, 100 ms later on the main thread.
        if (memberCouponHelper.checkDiscountCards(rechargeList)) {
            GnSchedulers.mainDelay(() -> stopTopCardScroll(showType), 100L);
        }
    }
    /**
     * Tells the top card view to stop at the position the delayed call captured.
     */
    private void stopTopCardScroll(int showType) { binding.mTopMemberCardView.setScrollViewStop(showType); }

    /**
     * Only positive types are logged, and each at most once: the first call with
     * EXPOSURE_MEMBER_CARDS logs it, and later calls with that type return without logging.
     */
    private void onPositionExposed(int showType) {
        if (rechargeViewModel != null && showType > 0 && !shownPositions.contains(showType)) {
            shownPositions.add(showType);
            rechargeViewModel.logExposure(showType);
        }
    }

    /**
     * onResume passes true and onPause passes false, so the banner state follows the activity's
     * visible lifetime.
     */
    private void setBannerAutoPlay(boolean enabled) {
        if (enabled) binding.memberBanner.q();
        else binding.memberBanner.r();
    }

    /**
     * 书籍推荐
     */
    private void setupBookRecommend(SectionInfo bannerDataList) {
        // With null or empty items the horizontal book row is hidden.
        if (null != bannerDataList && ListUtils.isNotEmpty(bannerDataList.items)
        ) {
                MemberBookItemAdapter memberBookItemAdapter = new MemberBookItemAdapter(getContext());
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                // The decoration uses 12dp and 4dp resource dimensions as its two arguments.
                binding.bookRecommend.addItemDecoration(new MemberItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.gn_dp_12),
                        getResources().getDimensionPixelSize(R.dimen.gn_dp_4)));
                binding.bookRecommend.setLayoutManager(linearLayoutManager);
                binding.bookRecommend.setAdapter(memberBookItemAdapter);
                memberBookItemAdapter.setData(bannerDataList.items, true);
                binding.bookRecommend.setVisibility(View.VISIBLE);
            } else {
                binding.bookRecommend.setVisibility(View.GONE);
            }
    }

    /**
     * 资费选项
     */
    private void bindRechargePrice(RechargeMoneyInfo info) {
        // Only the exact string "Free" shows the localized free label; any other discount price is
        // shown as it is, with the unit cleared when it is empty.
        if (null == info) return;
        if (TextUtils.equals("Free", info.getDiscountPrice())) {
            TextViewUtils.setText(binding.tvRecharge, getString(R.string.str_vip_free));
            binding.tvDunit.setText("");
        } else {
            TextViewUtils.setText(binding.tvRecharge, info.getDiscountPrice());
            if (TextUtils.isEmpty(info.getDunit())) {
                binding.tvDunit.setText("");
            } else {
                binding.tvDunit.setText(info.getDunit());
            }
        }
    }
    /**
     * 问题描述
     */
    private void bindSubQaGuide(SubQaGuideV2 qaGuideBean) {
        // A null guide hides the whole question section. A title or content that is empty leaves
        // its text view as it was.
        if(null == qaGuideBean){
            binding.llSubDes.setVisibility(View.GONE);
            return;
        }
            binding.llSubDes.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qaGuideBean.getTitle()))
                binding.tvSubDesTitle.setText(qaGuideBean.getTitle());
            if (!TextUtils.isEmpty(qaGuideBean.getContent())) {
                String content = qaGuideBean.getContent();
                SpannableString spannablestring = new SpannableString(content);
                // Each link text found in the content becomes clickable, colored and underlined at
                // its last occurrence; for content "Read terms here. See terms" and link "terms",
                // lastIndexOf gives 21 and the spans cover 21 to 26.
                if(!ListUtils.isEmpty(qaGuideBean.getLink())) {
                    for (SubQaGuideV2.Link link : qaGuideBean.getLink()) {
                        if (!TextUtils.isEmpty(link.getText()) && content.contains(link.getText())) {
                            ClickableSpan clickspan = new ClickableSpan() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (!TextUtils.isEmpty(link.getUrl())) {
                                        // The page URL is the base URL, the link path and
                                        // Global.getP() joined in that order; a link with an empty
                                        // URL only records the click.
                                        String url = Global.getBaseURL() + link.getUrl() + Global.getP();
                                        JumpPageUtils.launchWeb(MemberPageActivity.this, url, "membercz");
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }
                            };
                            int indexs = content.lastIndexOf(link.getText());
                            spannablestring.setSpan(clickspan, indexs, indexs + link.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text2_ffffff_90));
                            spannablestring.setSpan(colorSpan, indexs, indexs + link.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannablestring.setSpan(new UnderlineSpan(), indexs, indexs + link.getText().length(), 33);
                        }
                    }
                }
                binding.tvSubDesContent.setText(spannablestring);
                // LinkMovementMethod is needed for the ClickableSpan taps to reach onClick.
                binding.tvSubDesContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
    }

    /**
     * Inflates the stub once and keeps the view in couponView. An inflation exception is logged
     * and null is returned, so callers must check the result.
     */
    private MemberCouponView getCouponView() {
        if (couponView == null && binding.stubMemberCouponView.getViewStub() != null) {
            try {
                couponView = (MemberCouponView) binding.stubMemberCouponView.getViewStub().inflate();
            } catch (Exception e) {
                LogUtils.e("inflate MemberCouponView failed: " + e.getMessage());
            }
        }
        return couponView;
    }

    /**
     * A visible coupon view is closed in place of leaving, so the first back press dismisses it
     * and a later one finishes the page.
     */
    private void handleBack() {
        if (couponView != null && couponView.getVisibility() == View.VISIBLE) {
            couponView.closeView();
            return;
        }
        finish();
    }

    /**
     * Hides the scroll content, the bottom recharge bar and its line, then centers the empty view.
     * For a 2400 px screen where 115dp is 345 px, the margin is (2400 - 345) / 2 = 1027.
     */
    public void showEmptyState() {

        binding.scrollChildViewLayout.setVisibility(View.GONE);
        binding.rlRecharge.setVisibility(View.GONE);
        binding.bottomLine.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);

        int topMargin = DeviceUtils.getHeightReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_115);
        binding.statusView.showEmpty(
                getString(R.string.str_empty),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_member_empty),
                topMargin / 2);
    }

    /**
     * Uses the same layout change as the empty state but with a 196dp offset, and starts
     * ErrorHelper's retry job on the status view.
     */
    public void showNetworkError() {
        binding.scrollChildViewLayout.setVisibility(View.GONE);
        binding.rlRecharge.setVisibility(View.GONE);
        binding.bottomLine.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);

        int topMargin = DeviceUtils.getHeightReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_196);
        binding.statusView.showErrorStatus(
                getString(R.string.hw_network_connection_no),
                getString(R.string.str_try_again),
                topMargin / 2);

        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
    }

    /**
     * Restores the three content views that both error states hide, and lets the status view leave
     * its loading or error display.
     */
    public void showContent() {
        binding.scrollChildViewLayout.setVisibility(View.VISIBLE);
        binding.rlRecharge.setVisibility(View.VISIBLE);
        binding.bottomLine.setVisibility(View.VISIBLE);
        binding.statusView.showSuccess();
    }

    @Override
    public void onPause() {
        super.onPause();

        setBannerAutoPlay(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBannerAutoPlay(true);



    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (null == event) return;
        if (event.code == 10012) {
            if (couponView != null) {
                couponView.setVisibility(View.GONE);
            }
            finish();
        }

    }

    /**
     * Bottom-bar payment path for the card stored by onRechargeButtonClick; nothing happens until
     * a card has been chosen. Its log passes 1 as the last argument, where the card and coupon
     * logs pass 0.
     */
    private void reportRechargeClick() {
        if (selectedRechargeInfo == null) return;
        selectedRechargeInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_PAGE);
        if (rechargeViewModel != null) {
            rechargeViewModel.logRecharge("2",
                    "0",
                    selectedRechargeInfo,
                    0,
                    rechargeViewModel.getProductPrice(selectedRechargeInfo.getProductId()),
                    "",
                    "",
                    "2",
                    selectedRechargeInfo.getCoins(),
                    selectedRechargeInfo.getBonus(),
                    rechargeViewModel.getProductPrice(selectedRechargeInfo.getProductId()),
                    rechargeFrom,
                    channelId,
                    MemberPageActivity.this,
                    3,
                    1,
                    rechargeViewModel.getPayType(selectedRechargeInfo),
                    6,
                    null,
                    tracksBean,
                    selectedPosition,
                    selectedRechargeInfo.getMemberCardStyle(),
                    selectedRechargeInfo.getRechargeMemberType(),
                    1);
            rechargeViewModel.startRecharge(MemberPageActivity.this, selectedRechargeInfo, false, "2",
                    rechargeFrom, channelId, 0, 0, null, null,
                    tracksBean, "membercz",
                    selectedPosition, selectedRechargeInfo.getMemberCardStyle(),
                    6,
                    -1);
        }

    }
}
