/*
 * Copies one RechargeInfo response into a RechargeActivity's state and views, and is run as a
 * Runnable. It works through the activity's static accessors and its view binding, so the activity
 * is the only state it shares. The steps run in a fixed order: it stores the flags and the
 * response, then the tracking and style settings, then builds the price list and the pay-way list,
 * then the popup dialog and any pending order. It ends by logging and adjusting margins. Later
 * steps read back values stored by earlier ones, so they must keep this order.
 */
package com.cynonor.goodreels.ui.recharge;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.UserStatusUtils;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a RechargeInfo to RechargeActivity.
 */
public class RechargeInfoApplier implements Runnable {

    /**
     * Target activity; every step reads or writes its state through RechargeActivity's static
     * accessors or its binding.
     */
    private final RechargeActivity page;
    /**
     * Response being applied; run() reads it but never replaces it, apart from setting the dialog
     * image path.
     */
    private final RechargeInfo rechargeInfo;

    public RechargeInfoApplier(RechargeActivity page, RechargeInfo rechargeInfo) {
        this.page = page;
        this.rechargeInfo = rechargeInfo;
    }

    /**
     * Must run where the views may be touched, since it changes visibility, layout params and
     * LiveData values with setValue.
     */
    @Override
    public void run() {
        // Flags and the cached copy are stored before any setup call, so the setup calls below can
        // read them from the activity.
        RechargeActivity.setPayFlowFlag(page, rechargeInfo.compliancePopup);
        RechargeActivity.setWebPayCardFlag(page, rechargeInfo.isShowThirdPopup());
        RechargeActivity.setWebPayFlag(page, rechargeInfo.isCardThirdPay());
        RechargeActivity.setCachedRechargeInfo(page, rechargeInfo);

        // The show type also chooses the currency branch and is passed to the checkout log further
        // down.
        RechargeActivity.setPayPosition(page, rechargeInfo.getShowType());

        RechargeActivity.callSetupBottomPayView(page, rechargeInfo);
        RechargeActivity.callSetupWebPayView(page, rechargeInfo);
        UserStatusUtils.setUserStatus(rechargeInfo.isMember());
        SpData.setVipEndTime(rechargeInfo.getMemberExpireTime());
        // Stores the response on the page; the next lines read it back through getRechargeInfo
        // rather than using the local field.
        RechargeActivity.setRechargeInfo(page, rechargeInfo);
        RechargeActivity.callSetupSubDescription(page, RechargeActivity.getRechargeInfo(page));
        // The QA guide is set up only when guide and mark are both non-empty and the guide
        // contains the mark. For example, guide "Need help? FAQ" with mark "FAQ" passes, while an
        // empty mark skips it.
        if (!TextUtils.isEmpty(RechargeActivity.getRechargeInfo(page).getQaGuide()) && !TextUtils.isEmpty(RechargeActivity.getRechargeInfo(page).getQaMark())
                && RechargeActivity.getRechargeInfo(page).getQaGuide().contains(RechargeActivity.getRechargeInfo(page).getQaMark())) {
            RechargeActivity.callSetupQaGuide(page, RechargeActivity.getRechargeInfo(page));
        }
        RechargeActivity.setRechargeType(page, rechargeInfo.getEmailGuideBonus());
        // The extra param is reset to "" only when the style or its tracks are missing. If tracks
        // exist but the not-match list is null, the previous value stays.
        if (rechargeInfo.getRechargeStyle() != null && rechargeInfo.getRechargeStyle().getTracks() != null) {
            RechargeActivity.setFirstTracks(page, rechargeInfo.getRechargeStyle().getTracks());
            if (rechargeInfo.getRechargeStyle().getTracks().getNotMatchList() != null)
                RechargeActivity.setExtraParam(page, GsonUtils.toJson(rechargeInfo.getRechargeStyle().getTracks().getNotMatchList()));
        } else {
            RechargeActivity.setExtraParam(page, "");
        }
        // Second and third tracks are set only when present; otherwise the values from an earlier
        // response stay on the page.
        if (rechargeInfo.getRechargeList() != null && rechargeInfo.getRechargeList().getTracks() != null) {
            RechargeActivity.setSecondTracks(page, rechargeInfo.getRechargeList().getTracks());
        }
        if (rechargeInfo.getRechargeList() != null && rechargeInfo.getRechargeList().getRechargeMemberTracks() != null) {
            RechargeActivity.setThirdTracks(page, rechargeInfo.getRechargeList().getRechargeMemberTracks());
        }
        if (rechargeInfo.getRechargeStyle() != null) {
            RechargeActivity.setRechargeStyle(page, rechargeInfo.getRechargeStyle().getDisplayStyle());
        }
        // The style is read back from the page, so a null rechargeStyle keeps the display style
        // already stored there.
        int rechargeViewType = RechargeActivity.getRechargeStyle(page);
        if (LogUtils.isDebuggable()) {
            LogUtils.d("rechargeViewType : " + rechargeViewType);
            LogUtils.d("getRechageStyleType : " + SpData.getRechargeStyleType());
        }
        page.binding.flRoot.setBackgroundColor(ContextCompat.getColor(page.getActivityContext(), R.color.black_050505));
        // The adapter gets the view type before it is attached and filled below, so its items are
        // bound with this style.
        RechargeActivity.getRechargeAdapter(page).setRechargeViewType(rechargeViewType);
        page.onRechargeStyleSelected(RechargeActivity.getRechargeStyle(page));
        RechargeActivity.callSetupTopUpBanner(page, rechargeInfo);
        RechargeActivity.callSetupTopUpDescrip(page);

        // The stored style type, not this response's display style, picks the grid. Type 6 gives
        // two columns with medium side margins and a tiny bottom margin; anything else gives one
        // column. These margins may be replaced near the end of run().
        if (SpData.getRechargeStyleType() == 6) {
            LinearLayoutManager lm = new GridLayoutManager(page, 2);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            page.binding.rechargeRv.setLayoutManager(lm);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) page.binding.rechargeRv.getLayoutParams();
            lp1.setMargins(page.mediumSpacingPx, 0, page.mediumSpacingPx, page.tinySpacingPx);
            page.binding.rechargeRv.setLayoutParams(lp1);
        } else {
            LinearLayoutManager lm = new GridLayoutManager(page, 1);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            page.binding.rechargeRv.setLayoutManager(lm);
        }
        // The adapter is attached only after the layout manager is set.
        page.binding.rechargeRv.setAdapter(RechargeActivity.getRechargeAdapter(page));
        // Locked case: exactly one pay way whose id is "2". Any other list, including one with a
        // different single id, takes the else branch.
        if (rechargeInfo.getPayWayList().size() == 1 && TextUtils.equals(rechargeInfo.getPayWayList().get(0).getId(), "2")) {
            RechargeActivity.setPayTypeLocked(page, true);

            if (rechargeInfo.getRechargeStyle() != null && rechargeInfo.getRechargeStyle().getPaymentButtonDisplay() == 1) {
                page.binding.layoutPayDes.setVisibility(View.VISIBLE);
                RechargeActivity.setHideHelpView(page, true);
            } else {
                RechargeActivity.setHideHelpView(page, false);
                page.binding.layoutPayDes.setVisibility(View.GONE);
            }

            // Ids are collected in list order, so selfPos index i matches pay way i.
            List<String> selfPos = new ArrayList<>();
            for (int i = 0; i < rechargeInfo.getPayWayList().size(); i++) {
                selfPos.add(rechargeInfo.getPayWayList().get(i).getId());
            }
            RechargeActivity.getPayWayAdapter(page).setPayTypes(rechargeInfo.getPayWayList(), selfPos, true, SpData.getLastPayType(), RechargeActivity.getRechargeStyle(page));
            // The single entry is selected directly, instead of reading the adapter's selection as
            // the other branch does.
            RechargeActivity.setSelectedPayType(page, rechargeInfo.getPayWayList().get(0));
            // The filtered money list and the app-wide currency code are used only when the show
            // type is 1 and the page's code is not "-1". Otherwise the code becomes "-1", is
            // pushed to the view model, and the unfiltered list is shown.
            if (rechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", RechargeActivity.getCurrencyCode(page))) {
                RechargeActivity.getRechargeAdapter(page).setItems(page.viewModel.filterMoneyList(rechargeInfo.getRechargeMoneyList(), page.appViewModel.getRechargeMoneyList().getValue()), RechargeActivity.getSelectedPayType(page), true, false);
                RechargeActivity.setCurrencyCode(page, page.appViewModel.getCurrencyCode());
            } else {
                RechargeActivity.setCurrencyCode(page, "-1");
                page.viewModel.setCurrencyCode(RechargeActivity.getCurrencyCode(page));
                RechargeActivity.getRechargeAdapter(page).setItems(rechargeInfo.getRechargeMoneyList(), RechargeActivity.getSelectedPayType(page), true, false);
            }
            // In this branch member card data is set after the money list; the other branch sets
            // it before.
            RechargeActivity.callSetMemberCardData(page, rechargeInfo);
        } else {
            RechargeActivity.setPayTypeLocked(page, false);
            List<String> selfPos = new ArrayList<>();
            for (int i = 0; i < rechargeInfo.getPayWayList().size(); i++) {
                selfPos.add(rechargeInfo.getPayWayList().get(i).getId());
            }
            RechargeActivity.getPayWayAdapter(page).setPayTypes(rechargeInfo.getPayWayList(), selfPos, true, SpData.getLastPayType(), RechargeActivity.getRechargeStyle(page));
            // The selection comes from the adapter after setPayTypes, which was also given the
            // last pay type saved in SpData.
            RechargeActivity.setSelectedPayType(page, RechargeActivity.getPayWayAdapter(page).getSelectedItem());

            // Only this branch makes the top pay-way row visible; the locked branch leaves its
            // visibility as it was.
            page.binding.topLayoutPayWay.setVisibility(View.VISIBLE);

            if (rechargeInfo.getRechargeStyle() != null && rechargeInfo.getRechargeStyle().getPaymentButtonDisplay() == 1) {
                page.binding.layoutPayDes.setVisibility(View.VISIBLE);
                RechargeActivity.setHideHelpView(page, true);
            } else {
                RechargeActivity.setHideHelpView(page, false);
                page.binding.layoutPayDes.setVisibility(View.GONE);
            }


            // Scrolls the selected pay way into view, 120 px from the list start, when its index
            // is below the item count.
            int i = RechargeActivity.getPayWayAdapter(page).getSelectedPosition();
            // 检查是否可见且索引有效
            if (page.binding.topLayoutPayWay.getVisibility() == View.VISIBLE && i < RechargeActivity.getPayWayAdapter(page).getItemCount()) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) page.binding.topTypeRecyclerView.getLayoutManager();
                if (linearLayoutManager != null) linearLayoutManager.scrollToPositionWithOffset(i, 120);
            }
            RechargeActivity.callSetMemberCardData(page, rechargeInfo);

            // Same currency rule as the locked branch, but here setItems gets true as its last
            // argument and the adapter's current selection.
            if (rechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", RechargeActivity.getCurrencyCode(page))) {
                RechargeActivity.getRechargeAdapter(page).setItems(page.viewModel.filterMoneyList(rechargeInfo.getRechargeMoneyList(), page.appViewModel.getRechargeMoneyList().getValue()), RechargeActivity.getPayWayAdapter(page).getSelectedItem(), true, true);
                RechargeActivity.setCurrencyCode(page, page.appViewModel.getCurrencyCode());
            } else {
                RechargeActivity.setCurrencyCode(page, "-1");
                page.viewModel.setCurrencyCode(RechargeActivity.getCurrencyCode(page));
                RechargeActivity.getRechargeAdapter(page).setItems(rechargeInfo.getRechargeMoneyList(), RechargeActivity.getPayWayAdapter(page).getSelectedItem(), true, true);
            }
        }

        // A missing or empty dialog image clears the popup LiveData, so a popup from an earlier
        // response is not shown again.
        if (page.appViewModel != null && page.appViewModel.getPopDialogLiveData() != null) {
            if (rechargeInfo.getDialogModel() == null || TextUtils.isEmpty(rechargeInfo.getDialogModel().getImg())) {
                page.appViewModel.getPopDialogLiveData().setValue(null);
            } else {
                String imgUrl = rechargeInfo.getDialogModel().getImg();
                // The format is the URL's last extension, dot included: ".../a.png" gives ".png".
                String format = !StringUtil.isEmpty(imgUrl) ? imgUrl.substring(imgUrl.lastIndexOf("."), imgUrl.length()) : "";
                //存储路径
                String path = FileUtils.getLogoPath()
                        + (rechargeInfo.getDialogModel().getName() + rechargeInfo.getDialogModel().getId() + rechargeInfo.getDialogModel().getImg() + rechargeInfo.getDialogModel().getVersion()).hashCode() + format;
                // The file name is the hash of name+id+img+version plus the format. If that string
                // hashes to -123 and the image is a png, the path ends "-123.png". A new version
                // gives a new name, so a new file is saved.
                rechargeInfo.getDialogModel().setImgPath(path);
                page.appViewModel.getPopDialogLiveData().setValue(rechargeInfo.getDialogModel());

                page.saveOpenScreenImg(rechargeInfo.getDialogModel());
            }
        }

        // With no money selected, the pay description is hidden and the help view is shown,
        // whatever the pay-way branch chose above.
        if (RechargeActivity.getSelectedMoney(page) == null) {
            RechargeActivity.setHideHelpView(page, false);
            page.binding.layoutPayDes.setVisibility(View.GONE);
        }
        RechargeActivity.callPlaceholderAction(page);
        RechargeActivity.callUpdateHelpMargin(page);

        // A pending product code places an order at once. Both codes are then cleared, so a later
        // run does not place it again.
        if (!TextUtils.isEmpty(RechargeActivity.getMCode(page))) {
            RechargeMoneyInfo moneyInfo = new RechargeMoneyInfo();
            moneyInfo.setId("" + RechargeActivity.getMCode(page));// 商品id
            moneyInfo.setActivityId("" + RechargeActivity.getActCode(page));//活动id
            page.viewModel.placeOrder(page, moneyInfo, false, "2", "", "",
                    0, 0, null, null, null, "", 0, 0, 0, -1);
            RechargeActivity.setMCode(page, "");
            RechargeActivity.setActCode(page, "");
        }

        // The log gets the app-wide currency code, not the page's code, which may have been set to
        // "-1" above.
        NRTrackLog.INSTANCE.logCheckoutResult(
                page.appViewModel.getPayStyle(rechargeInfo.getShowType()),
                AppConst.rechargeSource,
                rechargeInfo.getShowType(),
                rechargeInfo.isIdentical(),
                page.appViewModel.getCurrencyCode()
        );

        RechargeActivity.callLogShowType(page, rechargeInfo.getShowType());
        RechargeActivity.callTrackIdentical(page, rechargeInfo.isIdentical());

        // Success is shown only after the lists, popup and pending order have been handled.
        page.binding.statusView.showSuccess();

        RechargeActivity.callLogCardExposure(page, MemberUtils.RECHARGE_PAGE);
        // The title is set to the store string on every run, whatever title was shown before.
        String title = page.getResources().getString(R.string.str_gr_store);
        TextViewUtils.setText(page.binding.title,title);

        //调整banner位置
        if (rechargeInfo.getAppRechargePageGuide() == 1){
            // With guide value 1 the banner gets a tiny top margin, and a visible member card gets
            // 12dp; otherwise a visible card gets 2dp.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) page.binding.topLayoutTopUpBanner.getLayoutParams();
            lp.setMargins(0,page.tinySpacingPx,0,0);
            page.binding.topLayoutTopUpBanner.setLayoutParams(lp);
            if(page.binding.mTopMemberCardView.getVisibility() == View.VISIBLE){
                page.binding.mTopMemberCardView.setCardMargins(0,page.getResources().getDimensionPixelSize(R.dimen.gn_dp_12), 0, 0, RechargeMemberView.TYPE_RECHARGE);
            }
        }else if(page.binding.mTopMemberCardView.getVisibility() == View.VISIBLE ){
            page.binding.mTopMemberCardView.setCardMargins(0,page.getResources().getDimensionPixelSize(R.dimen.gn_dp_2), 0, 0, RechargeMemberView.TYPE_RECHARGE);
        }
        // The list's top margin is 12dp (guide 1) or 2dp (otherwise), but only when the member
        // card is gone; when the card is present it is 0. Side margins are 7dp for style 6, with a
        // tiny bottom margin, and 12dp otherwise. This replaces the margins set at grid setup, but
        // only when the list is visible.
        if(rechargeInfo.getAppRechargePageGuide() == 1) {
            int mMarginTop = page.binding.mTopMemberCardView.getVisibility() == View.GONE ? page.getResources().getDimensionPixelSize(R.dimen.gn_dp_12) : 0;
            if(page.binding.rechargeRv.getVisibility() == View.VISIBLE){
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) page.binding.rechargeRv.getLayoutParams();
                if (SpData.getRechargeStyleType() == 6) {
                    lp1.setMargins(page.getResources().getDimensionPixelSize(R.dimen.gn_dp_7), mMarginTop, page.getResources().getDimensionPixelSize(R.dimen.gn_dp_7), page.tinySpacingPx);
                } else {
                    lp1.setMargins(page.getResources().getDimensionPixelSize(R.dimen.gn_dp_12), mMarginTop, page.getResources().getDimensionPixelSize(R.dimen.gn_dp_12), 0);
                }
                page.binding.rechargeRv.setLayoutParams(lp1);
            }
        }else{
            // Same rule as the guide branch, with 2dp instead of 12dp as the top margin when the
            // member card is gone.
            int mMarginTop = page.binding.mTopMemberCardView.getVisibility() == View.GONE ? page.getResources().getDimensionPixelSize(R.dimen.gn_dp_2) : 0;
            if(page.binding.rechargeRv.getVisibility() == View.VISIBLE){
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) page.binding.rechargeRv.getLayoutParams();
                if (SpData.getRechargeStyleType() == 6) {
                    lp1.setMargins(page.getResources().getDimensionPixelSize(R.dimen.gn_dp_7), mMarginTop, page.getResources().getDimensionPixelSize(R.dimen.gn_dp_7), page.tinySpacingPx);
                } else {
                    lp1.setMargins(page.getResources().getDimensionPixelSize(R.dimen.gn_dp_12), mMarginTop, page.getResources().getDimensionPixelSize(R.dimen.gn_dp_12), 0);
                }
                page.binding.rechargeRv.setLayoutParams(lp1);
            }
        }
    }
}
