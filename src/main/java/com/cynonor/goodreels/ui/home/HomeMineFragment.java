/*
 * Renders the "mine" page: a top user card, a wallet, a member section in one of two styles, and
 * entry rows for settings, downloads, history, rewards and moments. initData first fills the views
 * from SpData cache and requests user info. The userInfoData observer then writes the fresh values
 * back to SpData, redraws the page, sets userInfoLoaded and calls scheduleMemberCoupon. The
 * memberInfoData observer calls scheduleMemberCoupon as well, so the coupon flow starts once both
 * sources are ready. showMemberCoupon gates on channel, style and a 24-hour throttle, then shows
 * either a dialog or the inflated coupon view. Closing callbacks clear isCouponShowing and play
 * the shake animation. onResume resets userInfoLoaded and fetches user info again.
 */
package com.cynonor.goodreels.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.model.TracksBean;
import com.lib.recharge.bean.LocalizationInfo;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentHomeMineNewBinding;
import com.cynonor.goodreels.helper.MemberChangeHelper;
import com.cynonor.goodreels.listener.member.MineCenterCouponViewListener;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.AppGlobalApiBean;
import com.cynonor.goodreels.model.BasicUserInfo;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.MineMemberInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.UserAdFreeRightsInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.download.MyDownloadActivity;
import com.cynonor.goodreels.ui.setting.SettingActivity;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ClipboardUtils;
import com.cynonor.goodreels.utils.ConversionUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.UserStatusUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.mine.MineMyWalletMemberView;
import com.cynonor.goodreels.view.mine.MineTopView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.AppViewModel;
import com.cynonor.goodreels.viewmodels.CommonViewModel;
import com.cynonor.goodreels.viewmodels.HomeMineViewModel;
import com.cynonor.goodreels.viewmodels.MainViewModel;
import com.cynonor.goodreels.viewmodels.RechargeViewModel;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.cynonor.goodreels.widget.member.MemberCouponView;
import com.cynonor.goodreels.widget.member.MemberDiscountClaimDialog;
import com.cynonor.goodreels.widget.member.MemberDiscountWatchingDialog;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sobot.chat.ZCSobotApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HomeMineFragment extends BaseFragment<FragmentHomeMineNewBinding, HomeMineViewModel> implements View.OnClickListener {
    /**
     * Set from a string resource in initData. Used as the displayed name when the user is logged
     * out or the stored name is null.
     */
    public String visitorName = "";
    /**
     * Holds the last value from the userInfoData observer, which can be null. Profile clicks read
     * it: onUserClick falls back to login when it is null, and onEditClick does nothing.
     */
    public BasicUserInfo userInfo;
    // 会员券视图
    public MemberCouponView memberCouponView;
    // 会员券业务监听器
    public MineCenterCouponViewListener couponViewListener;
    // 会员券弹窗
    public Dialog memberDialog;
    // 会员券是否正在展示
    public boolean isCouponShowing = false;
    // 标记是否已请求过接口
    public boolean adFreeRequested = false;

    /**
     * Set in createViewModel from activity scope, together with mainViewModel and
     * rechargeViewModel. appViewModel comes from app scope.
     */
    public CommonViewModel commonViewModel;
    public MainViewModel mainViewModel;
    public AppViewModel appViewModel;
    public RechargeViewModel rechargeViewModel;
    /**
     * Set to true only after a non-null user-info callback, and reset to false on every onResume.
     * A coupon therefore never shows from user info that was loaded before the page resumed.
     */
    public boolean userInfoLoaded;

    // 会员样式（1=旧样式 2=新样式）
    public int memberStyle = 0;
    // 会员板块摇动动画
    public ObjectAnimator translationAnimator;
    // 帖子-未读消息数量
    public int unreadMomentsCount;

    /**
     * Coupon keys already reported by reportCouponShown. Nothing in this class clears the set, so
     * each key is reported at most once per fragment instance.
     */
    public final HashSet<Integer> reportedCouponIds = new HashSet<>();

    /**
     * 上报会员券展示（带去重，同一券只上报一次）
     *
     * @param couponStatus 券标识，需大于 0
     */
    private void reportCouponShown(int couponStatus) {
        // Keys of zero or below are never reported. A key is added to the set before it is
        // reported, so a second call with the same key falls through without reporting again.
        if (viewModel != null && couponStatus > 0 && !reportedCouponIds.contains(couponStatus)) {
            reportedCouponIds.add(couponStatus);
            rechargeViewModel.reportCouponShow(couponStatus);
        }
    }

    /**
     * 新样式时动画锚点为 mMineMemberNewStyleView，否则为 mMineMemberView
     */
    private View getCouponTargetView() {
        // Only style 2 selects the new-style card. Styles 0 and 1 both use the old member view.
        return memberStyle == 2
                ? binding.mMineMemberNewStyleView.getCouponAnimationTargetView()
                : binding.mMineMemberView.getCouponAnimationTargetView();
    }

    /**
     * 按需 inflate MemberCouponView（首次弹券时才 inflate）
     * @return 可用的 MemberCouponView，inflate 失败时返回 null
     */
    private MemberCouponView getOrInflateCouponView() {
        // Inflation is attempted only while the stub proxy still exposes its ViewStub. Once
        // memberCouponView is set, later calls return it directly without touching the stub.
        if (memberCouponView == null && binding.stubMemberCouponView.getViewStub() != null) {
            try {
                // Any inflation exception is logged and leaves the field null. Callers treat a
                // null result as "no coupon view" and abort.
                memberCouponView = (MemberCouponView) binding.stubMemberCouponView.getViewStub().inflate();
            } catch (Exception e) {
                LogUtils.e("inflate MemberCouponView failed: " + e.getMessage());
            }
        }
        return memberCouponView;
    }


    /**
     * MainViewModel.appGlobalLiveData 变化观察回调（新样式封面刷新）
     */
    public final void updateCoverList(AppGlobalApiBean data) {
        List coverModels;

        // Null global data clears the covers with an empty list instead of leaving the previous
        // covers on screen.
        if(data==null){
            coverModels = new ArrayList<>();
        }else {
            coverModels = MemberEntranceUiMapper.buildMemberCoverList(data.getMemberEntranceRecentCoverList(),
                    data.getMemberEntranceHotCoverList());
        }
        binding.mMineMemberNewStyleView.setCoverList(coverModels);
    }

    /**
     * Tab 可见性懒加载触发回调
     */
    @Override
    public void lazyLoadData() {
        // Has no effect once memberInfoData already holds a value, because loadRechargeInfo
        // returns early in that case.
        loadRechargeInfo();
    }

    /**
     * 上报个人中心会员埋点
     */
    public final void trackMemberAction(String type) {
        // The payload records the action code and whether MemberManager currently reports
        // membership.
        HashMap<String, Object> eventObj = new HashMap<>();
        eventObj.put("action", type);
        eventObj.put("member", MemberManager.getInstance().isMember());
        GnLog.getInstance().logEvent("grzxdycp", eventObj);
    }

    public final void trackMineClick(String type) {
        NRTrackLog.INSTANCE.logMineCenterClick(type);
    }


    // 播放会员板块摇动动画
    public final void playMemberShakeAnimation() {
        // Runs only for the new member style while the fragment is attached and resumed, so a
        // coupon closed in the background starts no animation.
        if (!isAdded() || !isResumed() || memberStyle != MemberUtils.MEMBER_STYLE_NEW) {
            return;
        }
        View newMemberView = binding.mMineMemberNewStyleView;
        // A hidden new-style card, for example in youth mode, gets no shake.
        if (newMemberView.getVisibility() != View.VISIBLE) {
            return;
        }

        // Cancels any running shake first so that two animators never drive translationY at the
        // same time.
        cancelShakeAnimation();
        // The offset is negative, so the card moves up. Keyframes 0, -7dp, 0, -7dp, 0 spread over
        // 1000 ms give two upward bounces of roughly 250 ms per leg.
        float shakeOffset = -DimensionPixelUtil.dip2px(newMemberView.getContext(), 7);
        translationAnimator = ObjectAnimator.ofFloat(
                newMemberView,
                "translationY",
                0f,
                shakeOffset,
                0f,
                shakeOffset,
                0f
        );
        translationAnimator.setDuration(1000);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Restores the resting position so a shake cancelled mid-way does not leave the
                // card offset.
                newMemberView.setTranslationY(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                newMemberView.setTranslationY(0f);
                // Clears the field only if it still points at this animator, so a newer animator
                // started afterwards is not dropped.
                if (translationAnimator == animation) {
                    translationAnimator = null;
                }
            }
        });
        translationAnimator.start();
    }

    public final void updateMomentsDot(int unreadCount) {
        // Changes visibility only on a transition. A positive count while visible, zero while
        // gone, or a negative count all leave the dot as it is.
        if (unreadCount > 0 && binding.momentsDot.getVisibility() == View.GONE) {
            binding.momentsDot.setVisibility(View.VISIBLE);
            return;
        }
        if (unreadCount == 0 && binding.momentsDot.getVisibility() == View.VISIBLE) {
            binding.momentsDot.setVisibility(View.GONE);
        }
    }

    /**
     * 资料变更事件触发后回调，更新 Mine 顶部昵称/头像
     */
    public final void refreshTopView() {
        // Hides both member sections and sets memberStyle to 0. They reappear only when
        // updateMemberViews runs on the next user info.
        resetMemberViews();
        String userPfp = SpData.getUserPfp();
        if (SpData.getLoginStatus()) {
            // A null stored name falls back to the visitor label. An empty string would be shown
            // as is.
            binding.mMineTopView.setUserName(SpData.getUserName() == null ? visitorName : SpData.getUserName());
            if (userPfp == null) {
                userPfp = "";
            }
            binding.mMineTopView.setUserPic(userPfp);
            binding.mMineTopView.updateLoginViews(false, true);
        } else {
            binding.mMineTopView.setUserPic("");
            binding.mMineTopView.updateLoginViews(true, false);
        }
        binding.mMineTopView.setUserId(SpData.getUserId());
    }

    /**
     * 展示 APP 版本号
     */
    public final void showAppVersion() {
        try {
            binding.tvVersion.setText("- V" + "3.2.3" + " -");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 展示会员券
     *
     * 展示前置条件（任一不满足不展示）：
     * - thirdPayStyleType 为 2 或 4 时 → webDiscountType 必须 = 2
     * - 否则 → memberShowStyle 必须 = 8 或 4
     * - 24h 节流：上次展示时间在 24h 以内不再展示
     */
    public final void showMemberCoupon(MineMemberInfo data) {
        // Every readiness condition must hold. isCouponShowing stops a second attempt while one is
        // already visible, for example when both member views posted an attempt.
        if (!isAdded() || !isResumed() || !resumed
                || viewModel.memberInfoData.getValue() == null || !userInfoLoaded || (binding.mMineMemberView.getVisibility() != View.VISIBLE && binding.mMineMemberNewStyleView.getVisibility() != View.VISIBLE)
                || appViewModel == null || isCouponShowing) {
            return;
        }
        // data is the same memberInfoData value checked non-null in the guard, so its fields are
        // safe to read here.
        int showStyle = data.showType;
        RechargeMoneyInfo discountInfo = data.memberPaymentVo;
        if (discountInfo == null) {
            return;
        }
        int payChannelType = data.thirdPayStyleType;
        int webDiscountType = discountInfo.getWebDiscountType();
        int memberShowStyle  = discountInfo.getMemberShowStyle();
        // thirdPayStyleType 为 4 且 webDiscountType 为 2 时按 Web 支付处理
        if(payChannelType == 4 && webDiscountType == 2){
            discountInfo.setWebPay(true);
            discountInfo.setShowWebPayType("webPayList");
        }
        // Channel types 2 and 4 require webDiscountType 2; all other types require memberShowStyle
        // 8 or 4. Example: channel 2 with webDiscountType 1 returns, while channel 1 with
        // memberShowStyle 4 continues.
        if(payChannelType==2 || payChannelType==4){
            if(webDiscountType != 2){
                return;
            }
        }else if(memberShowStyle!=8 && memberShowStyle!=4) {
            return;
        }

        // 24 小时内不重复触发
        long now = System.currentTimeMillis();
        long lastShowTime = Sp26.getMemberCenterCouponTime();
        // A stored time of 0 means no earlier show. Example: last shown 23 h ago gives a
        // difference below 86,400,000 ms, so no coupon appears; at 24 h or later one can show.
        if (lastShowTime > 0 && now - lastShowTime < 24 * 3600 * 1000L) {
            return;
        }


        // 展示前设置动画目标：新样式指向新会员卡，旧样式指向旧会员卡
        MemberCouponHelper.getHelper().updateCenter(getCouponTargetView());

        // Returns 0 when localization data or the matching product is missing. The value is only
        // passed through to the coupon UI.
        int discountRate = calculateDiscountRate(discountInfo);
        // 弹窗来源
        String from = "wd";

        // Each show gets a new listener. Both dialog types and the inline coupon view route clicks
        // through it into launchMemberRecharge.
        couponViewListener = createCouponViewListener();
        // The flag is raised before creation, so any early return below must lower it again, or
        // coupons stay blocked until a dismiss or bus event resets it.
        isCouponShowing = true;
        if (discountInfo.isNewStyle()) {
            // 新样式：根据 dynamicEffectPopVo.style 判断 Dialog 类型
            if (discountInfo.getDynamicEffectPopVo() == null) {
                isCouponShowing = false;
                return;
            }
            // Style 2 selects the claim dialog; every other style value selects the watching
            // dialog.
            if (discountInfo.getDynamicEffectPopVo().getStyle() == 2) {
                // 领取型弹窗
                MemberDiscountClaimDialog dialog = new MemberDiscountClaimDialog(
                        requireContext(), discountInfo, showStyle, discountRate, from, payChannelType);
                this.memberDialog = dialog;
                dialog.setCenterCouponListener(couponViewListener, data.rechargeMemberTracks);
                // Dialogs report the status they pass back when shown. The inline view below
                // reports a fixed key instead.
                dialog.setOnShowCallback(couponStatus -> reportCouponShown(couponStatus));
                dialog.setOnDismissCallback(() -> onClaimDialogClosed());
                dialog.show();
                // The throttle timestamp is written only after show() has been called.
                Sp26.setMemberCenterCouponTime(now);
            } else {
                // 观看型弹窗
                MemberDiscountWatchingDialog dialog = new MemberDiscountWatchingDialog(
                        requireContext(), discountInfo, showStyle, discountRate, from, payChannelType);
                this.memberDialog = dialog;
                dialog.setCenterCouponListener(couponViewListener, data.rechargeMemberTracks);
                dialog.setOnShowCallback(couponStatus -> reportCouponShown(couponStatus));
                dialog.setOnDismissCallback(() -> onWatchingDialogClosed());
                dialog.show();
                Sp26.setMemberCenterCouponTime(now);
            }
            return;
        }

        // 按需 inflate（仅旧样式需要 MemberCouponView）
        MemberCouponView couponView = getOrInflateCouponView();
        // A failed inflate clears the flag and leaves the throttle time untouched.
        if (couponView == null) {
            isCouponShowing = false;
            return;
        }
        couponView.setCouponListeners(couponViewListener, data.rechargeMemberTracks);
        // 券关闭后播放摇动动画
        couponView.setMineCenterOnCloseCallback(() -> onCouponClosed());
        // 设置券关闭动画目标
        couponView.setCloseAnimationTargetView(getCouponTargetView());
        couponView.setLogFrom(from);
        couponView.bindData(discountInfo, showStyle, discountRate, payChannelType);
        couponView.show();
        // Both coupon paths write the same throttle key, so dialogs and the inline view share one
        // 24-hour window.
        Sp26.setMemberCenterCouponTime(now);
        // 上报券展示
        reportCouponShown(MemberUtils.MINE_COUPON_SHOW);
    }

    /**
     * 会员样式更新，统一接入我的页会员券流
     */
    public final void scheduleMemberCoupon() {
        // Users with cached VIP status never enter the coupon flow.
        if (SpData.getVipStatus()) {
            return;
        }
        // Both the user-info observer and the member-info observer call this method, so whichever
        // of the two arrives second passes these checks.
        if (viewModel.memberInfoData.getValue() == null || !userInfoLoaded || !resumed) {
            return;
        }

        // Mine 场景
        if (binding.mMineMemberView.getVisibility() == View.VISIBLE) {
            // The attempt is posted to the view's message queue rather than run inside the
            // observer callback. It reads memberInfoData again when it runs.
            binding.mMineMemberView.post(this::tryShowCouponNormal);
        }
        // If both sections were visible, two attempts would be queued. The second one stops at the
        // isCouponShowing guard.
        if (binding.mMineMemberNewStyleView.getVisibility() == View.VISIBLE) {
            binding.mMineMemberNewStyleView.post(this::tryShowCouponNewStyle);
        }
    }

    /**
     * 停止当前正在运行的会员板块摇动动画
     */
    public final void cancelShakeAnimation() {
        // cancel() also fires the listener's cancel and end callbacks, which reset translationY to
        // 0.
        if (translationAnimator != null) {
            translationAnimator.cancel();
            translationAnimator = null;
        }
    }


    /**
     * 更新会员视图
     */
    public final void updateMemberViews(BasicUserInfo userInfo) {
        // Resetting first guarantees that only the section matching the new style is active.
        resetMemberViews();

        // The style is recorded even in youth mode, where the sections stay hidden. onResume and
        // onPause branch on this value.
        memberStyle = userInfo == null ? 0 : userInfo.getMemberStyle();

        // 无用户信息或青少年模式时不更新会员板块
        if (userInfo == null || Sp26.getYoungManSwitch() == 1) {
            return;
        }

        switch (memberStyle) {
            case 1:
                binding.mMineMemberView.bindData(userInfo.isMember(), userInfo.getTimeMemberStatus(), userInfo.getMemberCard(), userInfo.getDiscountRate());
                // Starts animation only when resumed. Otherwise onResume starts it later based on
                // memberStyle.
                if (isResumed()) {
                    binding.mMineMemberView.startAnimation();
                }
                break;
            case 2:
                binding.mMineMemberNewStyleView.bindData(userInfo.isMember(), userInfo.getTimeMemberStatus(), userInfo.getMemberCard(), userInfo.getDiscountRate());
                if (isResumed()) {
                    binding.mMineMemberNewStyleView.setActive(true,false);
                    binding.mMineMemberNewStyleView.startAnimation();
                }
            default:
                break;
        }
    }

    /**
     * 创建业务监听器
     * 处理券内点击后的跳转
     */
    public final MineCenterCouponViewListener createCouponViewListener() {
        return new MineCenterCouponViewListener() {
            @Override
            public void onCouponShow(RechargeMoneyInfo discountInfo, int monthType, int index, TracksBean rechargeTracks) {
                // binding may already be gone if the callback arrives after the fragment's views
                // were torn down.
                if (binding == null) return;
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                FragmentActivity activity = getActivity();
                // Only a MainActivity host can launch member recharge; any other host ignores the
                // event. "1" is passed here and "2" on click.
                if (activity instanceof MainActivity) {
                    // The current visibility of the new-style card, not memberStyle, decides which
                    // style is reported to the recharge flow.
                    boolean isNewStyle = binding.mMineMemberNewStyleView.getVisibility() == View.VISIBLE;
                    ((MainActivity) activity).launchMemberRecharge("1", monthType, index,
                            viewModel.memberInfoData.getValue(), true, isNewStyle);
                }
            }

            @Override
            public void onCouponClick(RechargeMoneyInfo discountInfo, int monthType, int index, TracksBean rechargeTracks) {
                if (binding == null || discountInfo == null || rechargeViewModel == null)
                    return;
                if (getActivity() == null) {
                    return;
                }
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                // Tags the offer with the mine position before it is handed to the recharge flow.
                discountInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_MINE);
                boolean isNewStyle = binding.mMineMemberNewStyleView.getVisibility() == View.VISIBLE;
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).launchMemberRecharge("2", monthType, index,
                            viewModel.memberInfoData.getValue(), true, isNewStyle);
                }
            }
        };
    }

    /**
     * 关闭会员券弹窗，若有
     */
    public final void dismissMemberDialog() {
        // The reference and the flag are cleared even when the dialog was not showing, which
        // unblocks later coupon attempts.
        if (memberDialog != null && memberDialog.isShowing()) {
            memberDialog.dismiss();
        }
        memberDialog = null;
        isCouponShowing = false;
    }

    /**
     * 总线事件
     */
    @Override
    public void onBusEvent(BusEvent event) {
        switch (event.code) {
            case 10012:
                // 强制关闭券
                if (memberCouponView != null) {
                    memberCouponView.setVisibility(View.GONE);
                }
                dismissMemberDialog();
                // User info is fetched again, which can re-run scheduleMemberCoupon through the
                // observer.
                viewModel.getUserInfo(0);
                TaskInfiltrateHelper.getHelper().rechargeSuccess = true;
                break;
            case 10002:
            case 10073:
                viewModel.getUserInfo(0);
                break;
            case 10022:
                // 成功修改头像与姓名
                refreshTopView();
                break;
            case 10031:
                // The payload must unbox to an int. The stored count is later passed to the
                // moments page by openMomentsPage.
                unreadMomentsCount = (int) event.getData();
                updateMomentsDot(unreadMomentsCount);
                break;
            case 10402:
                // This local AppViewModel shadows the field and is taken from the host activity.
                // "-1" is the same value that loadRechargeInfo treats as no currency.
                if (getActivity() instanceof MainActivity) {
                    AppViewModel appViewModel = ((MainActivity) getActivity()).getAppViewModel();
                    LogUtils.d("rechargeInfo preloading...");
                    if (appViewModel != null) {
                        viewModel.preloadRechargeInfo(appViewModel.getCurrencyCode());
                    } else {
                        viewModel.preloadRechargeInfo("-1");
                    }
                }
                break;
            case 51019:
                // Returning here exits onBusEvent entirely, not just this case.
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                viewModel.getUserInfo(0);
                break;
            case 10107:
                // Same visibility rule as initData: the download entry shows only with the cached
                // entrance flag on and youth mode off.
                if (SpData.getMineCenterDownloadEntrance() && Sp26.getYoungManSwitch() != 1) {
                    binding.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.downloadLayout.setVisibility(View.GONE);
                }
                break;
            case 52021:
                // 重新获取充值信息
                loadRechargeInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Fills the page from cached SpData first, so it shows data before the network reply
        // arrives.
        visitorName = getString(R.string.str_visitor);
        binding.mMineTopView.setUserName(visitorName);
        binding.mMineMyWalletMemberView.setWalletData(SpData.getUserCoins(), SpData.getUserBonus());
        binding.mMineTopView.setRightBtnText(getResources().getString(R.string.str_mine_login));

        String userPfp = SpData.getUserPfp();
        if (SpData.getLoginStatus()) {
            binding.mMineTopView.setUserName(SpData.getUserName());
            if (userPfp == null) {
                userPfp = "";
            }
            binding.mMineTopView.setUserPic(userPfp);
            binding.mMineTopView.updateLoginViews(false, true);
        } else {
            binding.mMineTopView.setUserPic("");
            binding.mMineTopView.updateLoginViews(true, false);
        }
        binding.mMineTopView.setUserId(SpData.getUserId());
        // The observer later overwrites these cached values with the fetched user info.
        viewModel.getUserInfo(0);

        binding.mMineTopView.setViewStyle(1);

        // 青少年模式：隐藏 Reward 和 Download
        if (Sp26.getYoungManSwitch() == 1) {
            binding.rewardsLayout.setVisibility(View.GONE);
            binding.downloadLayout.setVisibility(View.GONE);
        } else {
            // The cached entrance flag decides the download entry; the 10107 bus event re-applies
            // the same rule.
            if (SpData.getMineCenterDownloadEntrance()) {
                binding.downloadLayout.setVisibility(View.VISIBLE);
            } else {
                binding.downloadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        binding.settingLayout.setOnClickListener(this);
        binding.downloadLayout.setOnClickListener(this);
        binding.viewedLayout.setOnClickListener(this);
        binding.rewardsLayout.setOnClickListener(this);
        binding.momentsLayout.setOnClickListener(this);
        binding.mMineTopView.setMineTopViewListener(new MineTopView.MineTopViewListener() {
            @Override
            public void onUserClick() {
                if (CheckDoubleClick.isFastDoubleClick()){
                    return;
                }
                if (TextUtils.isEmpty(SpData.getUserId())) {
                    // 用户 id 未获取到前不响应点击
                    return;
                }
                // 青少年模式：禁止编辑用户信息
                if (Sp26.getYoungManSwitch() == 1) {
                    return;
                }
                // A logged-out user, or a logged-in user whose userInfo has not arrived yet, is
                // sent to login.
                if (!SpData.getLoginStatus()) {
                    JumpPageUtils.lunchLogin((BaseActivity) getActivity(), "wd");
                    trackMineClick("loginBtn");
                } else {
                    if (userInfo != null) {
                        JumpPageUtils.lunchEditProfile(getActivity(),
                                userInfo.getNickname(),
                                String.valueOf(userInfo.getUid()),
                                userInfo.getAbout(),
                                userInfo.getAvatar(),
                                userInfo.getEmail(),
                                userInfo.getPseudonym(), SpData.getUserRole());
                        trackMineClick("editProfile");
                    } else {
                        JumpPageUtils.lunchLogin((BaseActivity) getActivity(), "wd");
                        trackMineClick("loginBtn");
                    }
                }
            }

            @Override
            public void onEditClick() {
                if (CheckDoubleClick.isFastDoubleClick()){
                    return;
                }
                if (TextUtils.isEmpty(SpData.getUserId())) {
                    return;
                }
                // Unlike onUserClick, a null userInfo makes this click do nothing.
                if (userInfo != null) {
                    JumpPageUtils.lunchEditProfile(getActivity(),
                            userInfo.getNickname(),
                            String.valueOf(userInfo.getUid()),
                            userInfo.getAbout(),
                            userInfo.getAvatar(),
                            userInfo.getEmail(),
                            userInfo.getPseudonym(), SpData.getUserRole());
                    trackMineClick("editProfile");
                }
            }

            @Override
            public void onCopyIdClick() {
                // Copies the cached user id, which may differ from the displayed one until the
                // observer updates SpData.
                ClipboardUtils.copyText(getContext(), SpData.getUserId());
                ToastAlone.showSuccess(getString(R.string.str_copy_id_success));
            }
        });
        binding.mMineMyWalletMemberView.setMineMyWalletViewListener(new MineMyWalletMemberView.MineMyWalletViewListener() {
            @Override
            public void onWalletClick() {
                JumpPageUtils.launchWallet(getActivity());
                trackMineClick("myAccount");
            }

            @Override
            public void onRechargeClick() {
                // A recharge-click exposure is logged with fixed page and position strings and the
                // current formatted date.
                GnLog.getInstance().logExposureShort("wd", "2", "wd",
                        "MinePage", "0", "czdj", "Recharge", "0",
                        "czdj", "Recharge", "0",
                        "RECHARGE_LIST", TimeUtils.getFormatDate(), "", "", "");
                JumpPageUtils.launchRecharge(getActivity(), "", "wd");
                trackMineClick("rechargeBtn");
            }
        });
    }


    /**
     * 计算折扣率
     *
     * @param info 充值项信息，为空时返回 0
     * @return 折扣率
     */
    public final int calculateDiscountRate(RechargeMoneyInfo info) {
        int discountRate = 0;
        // Any missing input yields 0 before any price lookup.
        if (info == null || appViewModel == null || appViewModel.getLocalizationData().getValue() == null) {
            return discountRate;
        }
        // The product id picks the localized entry. When none is found, both prices stay 0 and are
        // passed to getDiscountRate unchanged.
        LocalizationInfo localInfo = ConversionUtils.getLocalizationInfoByProductId(
                info.getProductId(), appViewModel.getLocalizationData().getValue());
        long originalPrice = 0;
        long discountPrice = 0;
        if (localInfo != null) {
            originalPrice = localInfo.getPriceAmountMicros();
            discountPrice = localInfo.getPriceAmountMicrosReal();
        }
        discountRate = ConversionUtils.getDiscountRate(discountPrice, originalPrice);
        return discountRate;
    }

    /**
     * 加载会员折扣信息（弹券预加载使用）
     *
     * 使用 SpData.getCurrencyCode() 获取货币代码。
     */
    public final void loadRechargeInfo() {
        // Cached member info is never reloaded here. onResume clears it after 24 hours so that
        // this call can fetch it again.
        if (viewModel.memberInfoData.getValue() != null) return;
        String currencyCode = SpData.getCurrencyCode();
        // Loading is skipped for an empty currency code or "-1".
        if (!TextUtils.isEmpty(currencyCode) && !TextUtils.equals("-1", currencyCode)) {
            viewModel.loadMemberInfo(currencyCode, appViewModel);
        }
    }

    /**
     * 打开帖子页面
     */
    public final void openMomentsPage() {
        // The current count is passed before it is cleared.
        JumpPageUtils.launchMomentsPage(getActivity(), unreadMomentsCount);
        // 更新小红点状态
        if (binding.momentsDot.getVisibility() == View.VISIBLE) {
            unreadMomentsCount = 0;
            RxBus.getDefault().post(new BusEvent(10031, unreadMomentsCount));
        }
    }

    /**
     * 重置会员视图状态
     */
    public final void resetMemberViews() {
        cancelShakeAnimation();
        memberStyle = 0;
        binding.mMineMemberView.setVisibility(View.GONE);
        // Both views are deactivated as well as hidden, so no animation runs on an invisible card.
        binding.mMineMemberView.setActive(false, false);
        binding.mMineMemberNewStyleView.setVisibility(View.GONE);
        binding.mMineMemberNewStyleView.setActive(false, false);
        binding.mMineMemberNewStyleView.stopAnimation();
    }

    /**
     * 创建ViewModel
     */
    @Override
    public HomeMineViewModel createViewModel() {
        // Activity-scoped models are shared with the host's other fragments; the HomeMineViewModel
        // returned here is scoped to this fragment.
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
        appViewModel = getAppViewModel(AppViewModel.class);
        rechargeViewModel = getActivityViewModel(RechargeViewModel.class);
       return getFragmentViewModel(HomeMineViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mine_new;
    }

    /**
     * 获取绑定变量 id
     */
    @Override
    public int getVariableId() {
        return 26;
    }

    /**
     * 初始化监听
     */
    @Override
    public void initObservers() {
        /**
         * 新样式：观察 MainViewModel.appGlobalLiveData 变化，刷新封面列表
         */
        if (mainViewModel != null) {
            // Cover updates follow the view lifecycle and stop when the view is destroyed. Several
            // observers below use the fragment itself as owner instead.
            mainViewModel.appGlobalLiveData.observe(getViewLifecycleOwner(), this::updateCoverList);
        }
        // 会员信息变化
        viewModel.memberInfoData.observe(getViewLifecycleOwner(),
                data -> onMemberInfoChanged(data));

        viewModel.walletClearData.observe(this, booleanResponse -> clearWallet(booleanResponse));
        // 用户信息
        viewModel.userInfoData.observe(this, new Observer<BasicUserInfo>() {
            @Override
            public void onChanged(BasicUserInfo basicUserInfo) {
                // Each update is ignored once the host activity is destroyed.
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                // The field is replaced even with null, so profile clicks reflect the latest
                // response.
                userInfo = basicUserInfo;
                if (basicUserInfo != null) {
                    UserStatusUtils.setUserStatus(userInfo.isMember());
                    if (getContext() != null) {
                        // 同步会员状态到 MainActivity
                        ((MainActivity) getContext()).updateMemberStatus(basicUserInfo.isMember());
                    }
                    // 保存会员结束时间
                    SpData.setVipEndTime(userInfo.getMemberExpireTime());
                    // 保存会员状态
                    SpData.setTimeMemberStatus(userInfo.getTimeMemberStatus());
                    // 更新神策中的会员信息
                    SensorLog.getInstance().updateUserMemberState(userInfo.getTimeMemberStatus());
                    MineTopView mineTopView = binding.mMineTopView;
                    mineTopView.setMemberState(userInfo.isMember(), userInfo.getMemberStyle() != 0);
                    updateMemberViews(basicUserInfo);
                    // The cancel-account flag is cached from every response, whether or not the
                    // user is logged in.
                    SpData.setCancelAccount(userInfo.isShowDestroyAccount());
                    if (isLoggedIn()) {
                        mineTopView.updateLoginViews(false, true);

                        // An empty avatar keeps both the current picture and the cached one.
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            mineTopView.setUserPic(userInfo.getAvatar());
                            SpData.setUserPfp(userInfo.getAvatar());
                        }
                        SpData.setUserName(userInfo.getNickname());
                        SpData.setUserEmail(userInfo.getEmail());
                        mineTopView.setUserName(userInfo.getNickname());
                        if (!SpData.getLoginStatus()) {
                            userInfo.setLastNotificationsId(0);
                        }
                        if (getContext() != null) {
                            ((MainActivity) getContext()).refreshLoginState();
                        }
                        // 隐藏登录奖励气泡
                        mineTopView.setLoginRewardBubble(0);
                    } else {
                        mineTopView.updateLoginViews(true, false);
                        if (getContext() != null) {
                            ((MainActivity) getContext()).refreshLoginState();
                        }
                        mineTopView.setUserName(visitorName);
                        // Logged-out users see the login reward bubble with the amount from the
                        // response; logged-in users get 0, which hides it.
                        mineTopView.setLoginRewardBubble(userInfo.getLoginRewards());
                    }
                    // 上报个人中心会员埋点
                    trackMemberAction("1");
                    mineTopView.setUserId(userInfo.getUId());

                    MemberManager.getInstance().setUserMember(userInfo.isMember());

                    if (!StringUtil.isEmpty(userInfo.getRole())) {
                        SpData.setUserRole(userInfo.getRole());
                        // 更新神策里面信息
                        SensorLog.getInstance().updateRole(userInfo.getRole());
                    }

                    // Empty coin and bonus values are cached as "0", so the wallet never shows a
                    // blank.
                    if (!StringUtil.isEmpty(userInfo.getCoins())) {
                        SpData.setUserCoins(userInfo.getCoins());
                    } else {
                        SpData.setUserCoins("0");
                    }

                    // 更新奖励
                    if (!StringUtil.isEmpty(userInfo.getBonus())) {
                        SpData.setUserBonus(userInfo.getBonus());
                    } else {
                        SpData.setUserBonus("0");
                    }

                    // 更新本地 userId
                    if (!TextUtils.equals(SpData.getUserId(), "" + userInfo.getUid())) {
                        SpData.setUserId("" + userInfo.getUid());
                        AdSdkBridge.setMaxUserId(getActivity(), userInfo.getUid());
                    }

                    // 更新钱包信息
                    binding.mMineMyWalletMemberView.setWalletData(SpData.getUserCoins(), SpData.getUserBonus());
                    // 更新用户信息
                    SensorLog.getInstance().profileSet();

                    // 发送刷新事件
                    RxBus.getDefault().post(new BusEvent(10010));
                    // 标记用户信息已加载，触发会员券逻辑
                    userInfoLoaded = true;
                    scheduleMemberCoupon();
                } else {
                    // A null response only redraws the wallet from cache.
                    binding.mMineMyWalletMemberView.setWalletData(SpData.getUserCoins(), SpData.getUserBonus());
                }

            }
        });


        // 接口返回监听
        viewModel.adFreeRightsData.observe(this, userAdFreeRightsInfo -> onAdFreeRightsChanged(userAdFreeRightsInfo));

        // 接口返回状态
        viewModel.errorData.observe(this, model -> showError(model));
    }

    /**
     * 错误信息展示
     *
     * @param model
     */
    public final void showError(ErrorModel model) {
        ErrorUtils.errorToast(getActivity(), model);
    }

    /**
     * 会员信息变化回调：有数据时调度会员券
     */
    public final void onMemberInfoChanged(MineMemberInfo data) {

        if (data != null) {
            scheduleMemberCoupon();
        }
    }

    /**
     * 清空金币和奖励并刷新钱包
     */
    public final void clearWallet(Boolean result) {
        // "--" placeholders replace both balances. The redraw is queued through GnSchedulers.main
        // and reads them back from SpData.
        SpData.setUserCoins("--");
        SpData.setUserBonus("--");
        GnSchedulers.main(() -> refreshWallet());
    }

    /**
     * 免广权益接口返回回调
     */
    public final void onAdFreeRightsChanged(UserAdFreeRightsInfo userAdFreeRightsInfo) {
        if (userAdFreeRightsInfo != null) {
            if (CheckUtils.activityIsDestroy(getActivity())) {
                return;
            }

            // Both values are cached, and the subtitle then follows the same two branches as
            // preInit.
            Sp26.setAdFreeModel(userAdFreeRightsInfo.adFreeTaskModeSwitch);
            Sp26.setUserAdFreeStatus(userAdFreeRightsInfo.userRightStatus);

            if (userAdFreeRightsInfo.adFreeTaskModeSwitch) {
                NRTrackLog.INSTANCE.logAdFreeEntrance("1","MINE_CENTER");
                TextViewUtils.setText(binding.tvQdSubTitle, getString(R.string.str_ad_free_pass));
                binding.tvQdSubTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_2FB3FF));
            } else {
                TextViewUtils.setText(binding.tvQdSubTitle, getString(R.string.str_mine_rewards_subtitle));
                binding.tvQdSubTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_100_FE3355));
            }
        }
    }

    /**
     * 券关闭回调
     */
    public final void onCouponClosed() {
        // This is the inline coupon path. memberDialog is not touched because none was created.
        isCouponShowing = false;
        playMemberShakeAnimation();
    }

    /**
     * 观看型弹窗 dismiss 回调
     */
    public final void onWatchingDialogClosed() {
        // Dropping the dialog reference and flag allows a later showMemberCoupon to pass its
        // guard.
        memberDialog = null;
        isCouponShowing = false;
        playMemberShakeAnimation();
    }

    /**
     * 领取型弹窗 dismiss 回调
     */
    public final void onClaimDialogClosed() {
        memberDialog = null;
        isCouponShowing = false;
        playMemberShakeAnimation();
    }

    /**
     * 钱包数据刷新回调
     */
    public final void refreshWallet() {
        binding.mMineMyWalletMemberView.setWalletData(SpData.getUserCoins(), SpData.getUserBonus());
    }

    /**
     * 旧样式会员板块展示会员券
     */
    public final void tryShowCouponNormal() {
        // The value is read when the posted task runs, not when it was posted.
        showMemberCoupon(viewModel.memberInfoData.getValue());
    }

    /**
     * 新样式会员板块展示会员券
     */
    public final void tryShowCouponNewStyle() {
        showMemberCoupon(viewModel.memberInfoData.getValue());
    }

    /**
     * 点击回调
     *
     * @param v
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingLayout:
                SettingActivity.lunch(getActivity());
                trackMineClick("settingBtn");
                break;
            case R.id.downloadLayout:
                // Only the download row has a double-click guard in this switch.
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    MyDownloadActivity.lunch(getActivity(), "wd");
                }
                break;
            case R.id.viewedLayout:
                JumpPageUtils.launchPlayBackHistoryActivity(getActivity());
                trackMineClick("historyBtn");
                break;
            case R.id.rewardsLayout:
                BasicUserInfo currentUserInfo = viewModel.userInfoData.getValue();
                // A time-member status of 0 calls the three-argument overload with 0. A null
                // userInfo or any other status uses the two-argument one.
                if (currentUserInfo != null && currentUserInfo.getTimeMemberStatus() == 0) {
                    JumpPageUtils.launchRewardsPage((BaseActivity) getActivity(), "wd", 0);
                } else {
                    JumpPageUtils.launchRewardsPage((BaseActivity) getActivity(), "wd");
                }
                // The ad-free entrance click is logged only when cached ad-free mode is on.
                if (Sp26.getAdFreeModel()) {
                    NRTrackLog.INSTANCE.logAdFreeEntrance("2","MINE_CENTER");
                }
                trackMineClick("rewardsBtn");
                break;
            case R.id.momentsLayout:
                openMomentsPage();
                trackMineClick("userFeedbackBtn");
                break;
            default:
                break;
        }
    }

    /**
     * 销毁方法
     */
    @Override
    public void onDestroy() {
        // Animation, dialog and countdown are stopped before super.onDestroy, so none of them
        // outlive the fragment.
        cancelShakeAnimation();
        dismissMemberDialog();
        if (memberCouponView != null) {
            memberCouponView.cancelCountDown();
        }
        super.onDestroy();

        // Member views are deactivated with a second argument of true, unlike onPause, which
        // passes false.
        if (memberStyle == 1) {
            binding.mMineMemberView.setActive(false, true);
        } else if (memberStyle == 2) {
            binding.mMineMemberNewStyleView.setActive(false, true);
            binding.mMineMemberNewStyleView.stopAnimation();
        }

        // 关闭客服 IM 连接
        ZCSobotApi.closeIMConnection(Global.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shaking and card animations stop whenever the page leaves the foreground; onResume
        // restarts the card animation for the recorded style.
        cancelShakeAnimation();
        if (memberStyle == 1) {
            binding.mMineMemberView.setActive(false, false);
        } else if (memberStyle == 2) {
            binding.mMineMemberNewStyleView.setActive(false, false);
            binding.mMineMemberNewStyleView.stopAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both views are refreshed, but only the one matching memberStyle is activated.
        binding.mMineMemberView.refreshView();
        binding.mMineMemberNewStyleView.refreshView();
        if (memberStyle == 1) {
            binding.mMineMemberView.setActive(true, false);
            binding.mMineMemberView.startAnimation();
        } else if (memberStyle == 2) {
            binding.mMineMemberNewStyleView.setActive(true, false);
            binding.mMineMemberNewStyleView.startAnimation();
        }

        if (commonViewModel != null && commonViewModel.needRefresh()) {
            commonViewModel.refresh();
        }

        // 重置数据
        userInfoLoaded = false;
        long cacheTime = Sp26.getMemberCenterCouponTime();
        // Example: a coupon shown 25 h ago clears member info and reloads it. The null value
        // reaches onMemberInfoChanged, which ignores null. A stored time of 0 skips this step.
        if (cacheTime > 0 && System.currentTimeMillis() - cacheTime >= 24 * 3600 * 1000L) {
            viewModel.memberInfoData.setValue(null);
            loadRechargeInfo();
        }
        viewModel.getUserInfo(1);

        MemberChangeHelper.getHelper().setMemberChanged(false);
        TaskInfiltrateHelper.getHelper().pendingShow = false;

    }

    /**
     * 预加载
     */
    @Override
    public void preInit() {
        // For "in" and "es" the subtitle uses size 11; every other case sets all five labels to
        // 12.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")) {
            TextViewUtils.setTextSize(binding.tvQdTitle, 12);
            TextViewUtils.setTextSize(binding.tvQdSubTitle, 11);
            TextViewUtils.setTextSize(binding.tvPlayList, 12);
            TextViewUtils.setTextSize(binding.tvFeedBack, 12);
            TextViewUtils.setTextSize(binding.tvSetting, 12);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")) {
            TextViewUtils.setTextSize(binding.tvQdTitle, 12);
            TextViewUtils.setTextSize(binding.tvQdSubTitle, 12);
            TextViewUtils.setTextSize(binding.tvPlayList, 12);
            TextViewUtils.setTextSize(binding.tvFeedBack, 12);
            TextViewUtils.setTextSize(binding.tvSetting, 12);
        } else {
            TextViewUtils.setTextSize(binding.tvQdTitle, 12);
            TextViewUtils.setTextSize(binding.tvQdSubTitle, 12);
            TextViewUtils.setTextSize(binding.tvPlayList, 12);
            TextViewUtils.setTextSize(binding.tvFeedBack, 12);
            TextViewUtils.setTextSize(binding.tvSetting, 12);
        }

        // On screens narrower than 360dp the subtitle becomes INVISIBLE, so it still keeps its
        // layout space.
        if (DeviceUtils.getWidthReturnInt() < DimensionPixelUtil.dip2px(getActivity(), 360)) {
            binding.tvQdSubTitle.setVisibility(View.INVISIBLE);
        } else {
            binding.tvQdSubTitle.setVisibility(View.VISIBLE);
        }

        // 根据本地缓存更新初始 UI 状态
        if (Sp26.getAdFreeModel()) {
            NRTrackLog.INSTANCE.logAdFreeEntrance("1","MINE_CENTER");
            TextViewUtils.setText(binding.tvQdSubTitle, getString(R.string.str_ad_free_pass));
            binding.tvQdSubTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_2FB3FF));
        } else {
            TextViewUtils.setText(binding.tvQdSubTitle, getString(R.string.str_mine_rewards_subtitle));
            binding.tvQdSubTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_100_FE3355));
            // Ad-free rights are requested at most once per fragment instance, and only while
            // cached ad-free mode is off. When the mode is on, the cached state alone is used.
            if (!adFreeRequested) {
                viewModel.requestAdFreeRights();
                adFreeRequested = true;
            }
        }

        showAppVersion();
    }
}
