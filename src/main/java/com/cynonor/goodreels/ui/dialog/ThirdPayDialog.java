/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user picks web payment
 * or in-app payment for one recharge or membership item. Each constructor copies the seven label
 * strings from one or two server models into fields and then inflates the binding.
 * bindRechargeInfo must then be called with the chosen item to fill the views and attach the click
 * handlers. Clicks go to ThirdPayDialogListener when source is "cz" or "wd", and to
 * ThirdPayDialogPlayerListener with chapter and book context for any other source. payType,
 * productId and isVip are shared with trackClick, so each logged event carries them.
 */
package com.cynonor.goodreels.ui.dialog;

import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogThirdPayLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.MineMemberInfo;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

/**
 * 第三方购买选择弹窗
 */
public class ThirdPayDialog extends BaseDialog {

    /**
     * The item being bought. It is set only by bindRechargeInfo and passed unchanged to
     * playerListener; it stays null until a non-null item is bound.
     */
    public RechargeMoneyInfo moneyInfo;

    /**
     * Label strings filled by the apply methods. A later apply call overwrites every field it
     * reads, and a field stays null if no model supplied it.
     */
    public String selectPaymentMethod;
    public String orderDetail;
    public String paymentMethod;
    public String webSubscription;
    public String subscription;
    public String webPurchase;
    public String purchase;

    /**
     * The constructors set only one of these two listeners and leave the other null, which is why
     * each click handler checks for null before calling.
     */
    public ThirdPayDialogListener listener;
    public ThirdPayDialogPlayerListener playerListener;

    /**
     * Only the chapter constructor sets these three fields; they are forwarded to playerListener
     * with each payment choice.
     */
    public ChapterOrderInfo chapterOrderInfo;
    public String bookId;
    public int chapterNum;

    public String source;
    /**
     * Decides which chapter-order responses applyChapterOrder reads, and is reported in every
     * listener callback and tracking event.
     */
    public int payType;

    /**
     * Starts empty rather than null, so tracking that happens before bindRechargeInfo logs an
     * empty product id.
     */
    public String productId = "";
    public boolean isVip = false;

    /**
     * Created in each constructor after the apply calls. This order is fine because the apply
     * methods only write string fields and never touch views.
     */
    public final DialogThirdPayLayoutBinding binding;

    /**
     *
     * @param source 页面来源
     * @param memberInfo 会员购买info
     * @param payType 购买项所属代表的位置值 如会员弹窗 PopType 《=》 id
     */
    public ThirdPayDialog(BaseActivity activity, String source, MineMemberInfo memberInfo, int payType, ThirdPayDialogListener listener) {
        super(activity);
        this.source = source;
        this.payType = payType;
        this.listener = listener;
        // Labels are copied before inflation because applyMemberInfo reads only the model and does
        // not need the views.
        applyMemberInfo(memberInfo);
        binding = DialogThirdPayLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     *
     * @param source 页面来源
     * @param rechargeInfo 个人中心充币info
     * @param payType 购买项所属代表的位置值 如会员弹窗 PopType 《=》 id
     */
    public ThirdPayDialog(BaseActivity activity, String source, RechargeInfo rechargeInfo, int payType, ThirdPayDialogListener listener) {
        super(activity);
        this.source = source;
        this.payType = payType;
        this.listener = listener;
        applyRechargeInfo(rechargeInfo);
        binding = DialogThirdPayLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    /**
     * @param source   页面来源
     * @param chapterOrderInfo 阅读页充币info
     * @param memberPageInfo 阅读页会员权益info
     * @param chapterNum 第几章
     * @param payType 购买项所属代表的位置值 如会员弹窗 PopType 《=》 id
     */
    public ThirdPayDialog(BaseActivity activity, String source, ChapterOrderInfo chapterOrderInfo,
                          MemberPageInfo memberPageInfo, int chapterNum, String bookId, int payType, ThirdPayDialogPlayerListener playerListener) {
        // payType is assigned before applyChapterOrder runs because that method branches on it.
        super(activity);
        this.source = source;
        this.payType = payType;
        this.chapterNum = chapterNum;
        this.bookId = bookId;
        this.chapterOrderInfo = chapterOrderInfo;
        this.playerListener = playerListener;
        applyChapterOrder(chapterOrderInfo);
        // Runs after applyChapterOrder, so a non-null memberPageInfo replaces all seven labels
        // chosen from the chapter order.
        applyMemberPageInfo(memberPageInfo);
        binding = DialogThirdPayLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void fitWindowToScreen() {
        Window win = getWindow();
        // Leaves the layout unchanged when the dialog has no window.
        if (win == null) {
            return;
        }

        // Horizontally fill the screen
        win.setGravity(Gravity.BOTTOM);
        // Removes the decor view's default padding so that the full-width content reaches the
        // screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        Display d = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = win.getAttributes();
        // Sets the width to the display width in pixels; the height keeps its existing value.
        p.width = d.getWidth();
        win.setAttributes(p);
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Returns 1 if the bonus badge is visible and 0 otherwise. It reads view state that
     * bindRechargeInfo sets, so before binding it reflects the layout's initial visibility. The
     * result is passed as extraBonus to onWebPay.
     */
    public final int hasExtraGiftBonus() {
        int bonus = 0;
        if (binding.tvExtraGiftBonus.getVisibility() == View.VISIBLE) {
            bonus = 1;
        }
        return bonus;
    }


    /**
     * Callbacks for the "cz" and "wd" sources. method is "webPay" or "inAppPay", and type is
     * always MemberUtils.THIRD_PAY_DIALOG.
     */
    public interface ThirdPayDialogListener {
        // 谷歌内购
        void onInAppPay(String method, int type, int payType);

        // web支付
        void onWebPay(String method, int type, int extraBonus, int payType);
    }

    /**
     * Callbacks for every other source. They also carry the bound item, the chapter order and the
     * book id; only the in-app call also gets chapterNum.
     */
    public interface ThirdPayDialogPlayerListener {
        // 谷歌内购
        void onInAppPay(RechargeMoneyInfo rechargeMoneyInfo, ChapterOrderInfo chapterOrderInfo, int chapterNum, String bookId, String method, int type, int payType);

        // web支付
        void onWebPay(RechargeMoneyInfo rechargeMoneyInfo, ChapterOrderInfo chapterOrderInfo, String bookId, String method, int type, int extraBonus, int payType);
    }

    /**
     * Checks three responses in order, and each matching block overwrites the previous one. For
     * example, with PAY_TYPE_ALL, a non-null payListPopResponse, a non-null
     * memberPaymentPopResponse and a null vipBookPayListPopResponse, the member labels win.
     */
    public void applyChapterOrder(ChapterOrderInfo chapterOrderInfo) {
        if (chapterOrderInfo == null) {
            // A null order leaves every label as it was.
            return;
        }
        // 充币
        if (chapterOrderInfo.payListPopResponse != null && (payType == MemberUtils.PAY_TYPE_RECHARGE
                || payType == MemberUtils.PAY_TYPE_ALL || payType == MemberUtils.PAY_TYPE_ALL_ALT
                || payType == MemberUtils.PAY_TYPE_RECHARGE_ALT)) {
            // Coin recharge labels, used for the recharge type, its alternate, or either "all"
            // type.
            selectPaymentMethod = chapterOrderInfo.payListPopResponse.getSelectPaymentMethodStr();
            orderDetail = chapterOrderInfo.payListPopResponse.getOrderDetailStr();
            paymentMethod = chapterOrderInfo.payListPopResponse.getPaymentMethodStr();
            webSubscription = chapterOrderInfo.payListPopResponse.getWebSubscriptionStr();
            subscription = chapterOrderInfo.payListPopResponse.getSubscriptionStr();
            webPurchase = chapterOrderInfo.payListPopResponse.getWebPurchaseStr();
            purchase = chapterOrderInfo.payListPopResponse.getPurchaseStr();
        }
        // 会员
        if (chapterOrderInfo.memberPaymentPopResponse != null && (payType == MemberUtils.PAY_TYPE_MEMBER
                || payType == MemberUtils.PAY_TYPE_ALL || payType == MemberUtils.PAY_TYPE_ALL_ALT
                || payType == MemberUtils.PAY_TYPE_MEMBER_ALT)) {
            // Membership labels, used for the member type, its alternate, or either "all" type.
            // They override the recharge labels when both apply.
            selectPaymentMethod = chapterOrderInfo.memberPaymentPopResponse.getSelectPaymentMethodStr();
            orderDetail = chapterOrderInfo.memberPaymentPopResponse.getOrderDetailStr();
            paymentMethod = chapterOrderInfo.memberPaymentPopResponse.getPaymentMethodStr();
            webSubscription = chapterOrderInfo.memberPaymentPopResponse.getWebSubscriptionStr();
            subscription = chapterOrderInfo.memberPaymentPopResponse.getSubscriptionStr();
            webPurchase = chapterOrderInfo.memberPaymentPopResponse.getWebPurchaseStr();
            purchase = chapterOrderInfo.memberPaymentPopResponse.getPurchaseStr();
        }
        // 单本会员
        if (chapterOrderInfo.vipBookPayListPopResponse != null && (payType == MemberUtils.PAY_TYPE_VIP_BOOK
                || payType == MemberUtils.PAY_TYPE_ALL || payType == MemberUtils.PAY_TYPE_ALL_ALT)) {
            // Single-book labels, used only for PAY_TYPE_VIP_BOOK or either "all" type. When they
            // apply, they win over both blocks above.
            selectPaymentMethod = chapterOrderInfo.vipBookPayListPopResponse.getSelectPaymentMethodStr();
            orderDetail = chapterOrderInfo.vipBookPayListPopResponse.getOrderDetailStr();
            paymentMethod = chapterOrderInfo.vipBookPayListPopResponse.getPaymentMethodStr();
            webSubscription = chapterOrderInfo.vipBookPayListPopResponse.getWebSubscriptionStr();
            subscription = chapterOrderInfo.vipBookPayListPopResponse.getSubscriptionStr();
            webPurchase = chapterOrderInfo.vipBookPayListPopResponse.getWebPurchaseStr();
            purchase = chapterOrderInfo.vipBookPayListPopResponse.getPurchaseStr();
        }
    }

    public void applyMemberInfo(MineMemberInfo memberInfo) {
        // A null model leaves the labels untouched.
        if (memberInfo != null) {
            selectPaymentMethod = memberInfo.getSelectPaymentMethodStr();
            orderDetail = memberInfo.getOrderDetailStr();
            paymentMethod = memberInfo.getPaymentMethodStr();
            webSubscription = memberInfo.getWebSubscriptionStr();
            subscription = memberInfo.getSubscriptionStr();
            webPurchase = memberInfo.getWebPurchaseStr();
            purchase = memberInfo.getPurchaseStr();
        }
    }

    public void applyRechargeInfo(RechargeInfo rechargeInfo) {
        // A null model leaves the labels untouched.
        if (rechargeInfo != null) {
            selectPaymentMethod = rechargeInfo.getSelectPaymentMethodStr();
            orderDetail = rechargeInfo.getOrderDetailStr();
            paymentMethod = rechargeInfo.getPaymentMethodStr();
            webSubscription = rechargeInfo.getWebSubscriptionStr();
            subscription = rechargeInfo.getSubscriptionStr();
            webPurchase = rechargeInfo.getWebPurchaseStr();
            purchase = rechargeInfo.getPurchaseStr();
        }
    }

    public void applyMemberPageInfo(MemberPageInfo memberPageInfo) {
        // A null model keeps the labels set by applyChapterOrder.
        if (memberPageInfo == null) {
            return;
        }
        selectPaymentMethod = memberPageInfo.getSelectPaymentMethodStr();
        orderDetail = memberPageInfo.getOrderDetailStr();
        paymentMethod = memberPageInfo.getPaymentMethodStr();
        webSubscription = memberPageInfo.getWebSubscriptionStr();
        subscription = memberPageInfo.getSubscriptionStr();
        webPurchase = memberPageInfo.getWebPurchaseStr();
        purchase = memberPageInfo.getPurchaseStr();
    }


    /**
     * Logs the exposure event with eid "1" and no element. It uses the current productId and
     * isVip, so calling it after bindRechargeInfo records the bound product.
     */
    public void showDialog() {
        show();
        trackClick("1", "");
    }


    /**
     * If moneyInfo is null, this returns before any text is set or any click listener is attached,
     * so the buttons, including close, stay inert. Otherwise it fills either the membership layout
     * or the coin layout, depending on isVip.
     */
    public void bindRechargeInfo(boolean isVip, int extraGiftBonus, RechargeMoneyInfo moneyInfo) {
        if (moneyInfo == null) {
            return;
        }
        TextViewUtils.setText(binding.tvTitle, selectPaymentMethod);
        TextViewUtils.setText(binding.tvOrderDetails, orderDetail);
        TextViewUtils.setText(binding.tvOrderDetailsVip, orderDetail);
        TextViewUtils.setText(binding.tvPaymentMethod, paymentMethod);
        // Mirrors the two row arrows for Arabic's right-to-left layout.
        if (LanguageUtils.isAr()) {
            binding.imgWebLabelArrow.setRotationY(180);
            binding.imgInAppLabelArrow.setRotationY(180);
        }
        // Stored for the payment callbacks and for trackClick.
        this.moneyInfo = moneyInfo;
        this.productId = moneyInfo.getProductId();
        this.isVip = isVip;
        if (isVip) {
            // Membership rows use the subscription wording instead of the purchase wording.
            TextViewUtils.setText(binding.tvWebPurchase, webSubscription);
            TextViewUtils.setText(binding.tvInAppGoogle, subscription);

            String vipTitle = "";
            String disCountTitle = "";
            if (!TextUtils.isEmpty(moneyInfo.getTitle())) {
                vipTitle = moneyInfo.getTitle();
            }
            if (!TextUtils.isEmpty(moneyInfo.getDiscountTitle())) {
                disCountTitle = moneyInfo.getDiscountTitle();
            }

            String memberRealPrice = "";
            String memberPrice = "";
            // A discount card that is paid shows two prices. With extraGiftBonus equal to 1, the
            // discount price is the main price and the formatted real price is the second.
            // Otherwise the shown real discount price is the main price and the discount price is
            // the second.
            if (moneyInfo.isDiscountCard() && moneyInfo.isPayDiscountCard()) {
                if (extraGiftBonus == 1) {
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        memberRealPrice = moneyInfo.getDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(moneyInfo.getFormattedPriceReal())) {
                        memberPrice = moneyInfo.getFormattedPriceReal();
                    }
                } else {
                    if (!TextUtils.isEmpty(moneyInfo.getShowRealDiscountPrice())) {
                        memberRealPrice = moneyInfo.getShowRealDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                        memberPrice = moneyInfo.getDiscountPrice();
                    }
                }
                TextViewUtils.setText(binding.tvWeeklyVip, disCountTitle);
            } else {
                // Without a paid discount card, only the main price is set, so memberPrice stays
                // empty and the plain title is shown.
                if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
                    memberRealPrice = moneyInfo.getDiscountPrice();
                }
                TextViewUtils.setText(binding.tvWeeklyVip, vipTitle);
            }

            String memberTip = "";
            String tips = moneyInfo.getMemberDiscountTip();
            if (!TextUtils.isEmpty(tips)) {
                // The tip is a format string that receives the main price and then the second
                // price; for example, "%1$s now, %2$s later" with "0.99" and "4.99" gives "0.99
                // now, 4.99 later". A malformed pattern is caught, leaving the tip empty.
                try {
                    memberTip = String.format(tips, memberRealPrice, memberPrice);
                } catch (Exception e) {

                }
            }
            TextViewUtils.setText(binding.tvVipPrice, memberRealPrice);
            if (TextUtils.isEmpty(memberTip)) {
                binding.tvVipTips.setVisibility(View.GONE);
            } else {
                TextViewUtils.setText(binding.tvVipTips, memberTip);
                binding.tvVipTips.setVisibility(View.VISIBLE);
            }

            // This block re-decides visibility after the one above, so the tip ends up visible
            // only when the item is a member discount card and the formatted tip is non-empty.
            if (moneyInfo.isMemberDiscountCard() && !TextUtils.isEmpty(memberTip)) {
                TextViewUtils.setText(binding.tvVipTips, memberTip);
                binding.tvVipTips.setVisibility(View.VISIBLE);
            } else {
                binding.tvVipTips.setVisibility(View.GONE);
            }

            String thirdDiscountStr = moneyInfo.getThirdDiscountStr();
            // A non-empty extra discount ratio replaces the third-party discount string. When both
            // are empty the badge is hidden, and hasExtraGiftBonus then reports 0.
            if (!TextUtils.isEmpty(moneyInfo.getExtraDiscountAmountRatio())) {
                thirdDiscountStr = moneyInfo.getExtraDiscountAmountRatio();
            }
            if (TextUtils.isEmpty(thirdDiscountStr)) {
                binding.tvExtraGiftBonus.setVisibility(View.GONE);
            } else {
                TextViewUtils.setText(binding.tvExtraGiftBonus, thirdDiscountStr);
                binding.tvExtraGiftBonus.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th") ||
                    TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")) {
                // Only Thai and French shrink the badge text to size 9; other languages keep the
                // size from the layout.
                TextViewUtils.setTextSize(binding.tvExtraGiftBonus, 9);
            }
            TextViewUtils.setText(binding.tvWebCoinsAndBonus, moneyInfo.getUsedThirdDiscountStr());
            TextViewUtils.setText(binding.tvVipSubTips, moneyInfo.getMemberRenewTip());
            // Only the membership container is made visible here; the coin container keeps its
            // layout visibility.
            binding.conRechargeVipLayout.setVisibility(View.VISIBLE);
        } else {
            // Coin rows use the one-time purchase wording.
            TextViewUtils.setText(binding.tvWebPurchase, webPurchase);
            TextViewUtils.setText(binding.tvInAppGoogle, purchase);

            String bonusInfo = "";
            // Sums the gift and base bonus; for example, 50 + 100 gives 150, which fills the
            // plus-bonus badge. Locale.ENGLISH keeps Western digits whatever the app language is.
            // A total of zero or less hides the badge.
            if (moneyInfo.getExtraGiftBonus() + moneyInfo.getBonus() > 0) {
                bonusInfo = String.format(Locale.ENGLISH, getContext().getString(R.string.str_plus_number_bonus), (moneyInfo.getExtraGiftBonus() + moneyInfo.getBonus()));
            }

            if (TextUtils.isEmpty(bonusInfo)) {
                binding.tvExtraGiftBonus.setVisibility(View.GONE);
            } else {
                TextViewUtils.setText(binding.tvExtraGiftBonus, bonusInfo);
                binding.tvExtraGiftBonus.setVisibility(View.VISIBLE);
            }

            int percent = moneyInfo.getBaseDiscount();
            // Integer percentage of the coins bought, truncated. For example, 500 coins at 15
            // gives 7500 / 100 = 75, and 499 coins at 15 gives 7485 / 100 = 74. A result of 0 or
            // less shows only the coin count.
            int tipPercent = ((moneyInfo.getBuyCoins()) * (percent)) / 100;
            String coinsTip = String.format(Locale.ENGLISH, getContext().getString(R.string.str_plus_number_coins), moneyInfo.getBuyCoins());
            String percentTip = "";
            if (tipPercent > 0) {
                percentTip = String.format(Locale.ENGLISH, getContext().getString(R.string.str_given_bonus), tipPercent);
                TextViewUtils.setText(binding.tvCoinsAndBonus, (coinsTip + " + " + percentTip));
            } else {
                TextViewUtils.setText(binding.tvCoinsAndBonus, coinsTip);
            }

            // The web row shows the bonus total rather than the base-discount amount. For example,
            // 500 coins with 50 + 100 bonus reads as the coin text plus the given-bonus text for
            // 150.
            int totalExtraGiftBonus = moneyInfo.getExtraGiftBonus() + moneyInfo.getBonus();
            String coinsAndBonusTips = "";
            if (totalExtraGiftBonus > 0) {
                coinsAndBonusTips = String.format(Locale.ENGLISH, getContext().getString(R.string.str_given_bonus), moneyInfo.getExtraGiftBonus() + moneyInfo.getBonus());
            }
            if (TextUtils.isEmpty(coinsAndBonusTips)) {
                TextViewUtils.setText(binding.tvWebCoinsAndBonus, coinsTip);
            } else {
                TextViewUtils.setText(binding.tvWebCoinsAndBonus, (coinsTip + " + " + coinsAndBonusTips));
            }

            // The coin price shown is the discount price, with no second price.
            TextViewUtils.setText(binding.tvNoVipPrice, moneyInfo.getDiscountPrice());

            binding.conRechargeLayout.setVisibility(View.VISIBLE);
        }

        // The handlers are attached only here, so they exist only after a non-null item has been
        // bound.
        binding.webPurchaseInfoClick.setOnClickListener(this::onWebPayClick);

        binding.googleInAppClick.setOnClickListener(this::onInAppPayClick);

        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Routes by source: "cz" and "wd" go to listener, and every other source goes to
     * playerListener with the bound item, the chapter order and the book id. The click is logged
     * even when the chosen listener is null.
     */
    @SensorsDataInstrumented
    private void onWebPayClick(View view) {
        if (TextUtils.equals(source,"cz") || TextUtils.equals(source,"wd")) {
            if (listener != null) {
                listener.onWebPay("webPay", MemberUtils.THIRD_PAY_DIALOG, hasExtraGiftBonus(),getPayType());
            }
        } else {
            if (playerListener != null) {
                playerListener.onWebPay(moneyInfo, chapterOrderInfo, bookId, "webPay", MemberUtils.THIRD_PAY_DIALOG, hasExtraGiftBonus(), getPayType());
            }
        }
        trackClick("2", "thirdPayDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Routes the same way as the web click, but playerListener also receives chapterNum and the
     * click is logged with element "payInAppDialog".
     */
    @SensorsDataInstrumented
    private void onInAppPayClick(View view) {
        if (TextUtils.equals(source,"cz") || TextUtils.equals(source,"wd")) {
            if (listener != null) {
                listener.onInAppPay("inAppPay", MemberUtils.THIRD_PAY_DIALOG,getPayType());
            }
        } else {
            if (playerListener != null) {
                playerListener.onInAppPay(moneyInfo, chapterOrderInfo, chapterNum, bookId, "inAppPay", MemberUtils.THIRD_PAY_DIALOG,getPayType());
            }
        }
        trackClick("2", "payInAppDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Dismisses before logging; trackClick reads only fields, so logging still works after
        // dismissal.
        this.dismiss();
        trackClick("2", "close");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * eid "1" is used for the exposure event and "2" for clicks. payType, productId and isVip are
     * read when the event is logged, not when the dialog is built.
     */
    public final void trackClick(String eid, String ele) {
        NRTrackLog.INSTANCE.logThirdPayDialog(eid, getPayType(), productId, ele, isVip);
    }
}
