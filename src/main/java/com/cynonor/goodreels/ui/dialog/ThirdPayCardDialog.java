/*
 * Shows a bottom sheet that offers one product two ways to pay, a web payment and an in-app
 * payment, each with its own price, bonus or discount line and tips. A caller builds it with
 * isSubscription fixed, then calls one of three setup methods, and then calls showDialog. Each
 * setup method stores source, scene and listener, fills the header and button texts from the model
 * it was given, and ends in bindRechargeMoney. Only bindRechargeMoney wires the two pay rows, so a
 * click reaches a listener only after it ran with a non-null product. Each click is routed by
 * source to either PayCardDialogListener or ThirdPayCardDialogPlayerListener and logged through
 * trackClick with the stored scene type and product id.
 */
package com.cynonor.goodreels.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.DialogThirdPayCardLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.MineMemberInfo;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

/**
 * Extends BottomSheetDialog, so the layout set in the constructor sits inside the sheet container
 * whose BottomSheetBehavior the constructor tunes; shared state lives in public fields written by
 * the setup methods and read by the click and binding code.
 */
public class ThirdPayCardDialog extends BottomSheetDialog {

    /**
     * Behavior of the sheet container, fetched in the constructor; dismissSheet reads its state to
     * skip closing an already hidden sheet.
     */
    public BottomSheetBehavior<View> behavior;

    /**
     * Inflated once in the constructor and reused by every bind method, so each later setup call
     * overwrites the texts written by the one before.
     */
    public DialogThirdPayCardLayoutBinding binding;

    /**
     * Fixed at construction; it picks the taller sheet height, the subscription or purchase
     * strings in every setup method, and bindSubscriptionInfo over bindPurchaseInfo, and it is
     * logged with each track event.
     */
    public boolean isSubscription; // default purchase


    /**
     * Receives clicks only when source is "cz" or "wd"; set by setupWithMember and
     * setupWithRecharge.
     */
    public PayCardDialogListener payListener;

    /**
     * Receives clicks only when source is "player"; set by setupWithChapterOrder, which also
     * stores the order data handed back with each click.
     */
    public ThirdPayCardDialogPlayerListener playerListener;


    /**
     * Set on the first cancel and never cleared, so any later cancel call on this instance does
     * nothing.
     */
    public boolean isCanceling = false;


    /**
     * Handed back unchanged to the player listener; setupWithMember and setupWithRecharge leave it
     * null.
     */
    public String chapterId;

    /**
     * Copied from the latest model given to a setup method; bindSubscriptionInfo reads it, where 1
     * selects which pair of prices feeds the discount-card tip.
     */
    public int showType = 0;

    // 源  player/cz/wd
    public String source = "";

    /**
     * Kept only to pass back through ThirdPayCardDialogPlayerListener on a click.
     */
    public ChapterOrderInfo chapterOrderInfo;

    public RechargeMoneyInfo rechargeMoneyInfo;

    /**
     * Product id of the bound RechargeMoneyInfo; it stays empty until bindRechargeMoney gets a
     * non-null product, so events logged before that carry no id.
     */
    public String productId = "";

    /**
     * Scene code from the latest setup call; setupWithChapterOrder matches it against MemberUtils
     * scene constants to pick which pop responses supply the texts, and it is sent with every pay
     * callback and track event.
     */
    public int sceneType = 0;

    /**
     * Order matters here: setContentView must run before the root's layout params and parent are
     * read, because both come from attaching the root to the sheet container.
     */
    public ThirdPayCardDialog(BaseActivity activity, boolean isSubscription) {
        super(activity, R.style.ThirdPayCustomBottomSheetDialog);
        this.isSubscription = isSubscription;
        // 使用 ViewBinding 绑定布局
        binding = DialogThirdPayCardLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);

        if (getWindow() != null) {
            // The window spans the whole screen; the visible sheet height is set separately on the
            // root below.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        View bottomSheet = binding.getRoot();
        // Purchase sheets are 392dp tall and subscription sheets 416 + 24 = 440dp, converted to
        // pixels for the current screen density.
        int realHeightFullscreen = DimensionPixelUtil.dip2px(activity, 392);

        if (isSubscription) {
            realHeightFullscreen = DimensionPixelUtil.dip2px(activity, 416 + 24);
        }

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = realHeightFullscreen;
        bottomSheet.setLayoutParams(layoutParams);

        // The root's parent is the sheet container that BottomSheetDialog creates;
        // BottomSheetBehavior.from throws if that view carries no such behavior.
        behavior = BottomSheetBehavior.from((View) bottomSheet.getParent());

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Collapsed height is 77% of the full height, truncated to an int: at density 2 a 392dp
        // sheet is 784px and peeks at 603px, and the next line opens it in that collapsed state.
        behavior.setPeekHeight((int) (realHeightFullscreen * 0.77));
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Not hideable, so a downward drag cannot hide the sheet; it closes through cancel, an
        // outside touch or the close button.
        behavior.setHideable(false);

        setupCloseListener();

        // The two pay-option labels take their text direction from the configuration's layout
        // direction rather than from their own text content.
        if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvWebPaySubscription.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvInAppSubscription.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvWebPaySubscription.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvInAppSubscription.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    @Override
    public void cancel() {
        if (isCanceling) return;
        isCanceling = true;
        super.cancel();
    }


    /**
     * Returns the end margin an info block reserves for its price: the price's measured width at
     * size 17 in the given font plus 27dp, or a fixed 90dp when the price text is null or empty.
     */
    public final int measurePriceWidth(String text) {
        int originalWidth = 0;
        if (!TextUtils.isEmpty(text)) {
            originalWidth = RechargeItemUtils.getTextStringWidth(getContext(), text, 17, R.font.pop_semi_bold);
            int paddingDimen = DimensionPixelUtil.dip2px(getContext(), 27);
            return originalWidth + paddingDimen;
        } else {
            return DimensionPixelUtil.dip2px(getContext(), 90);
        }
    }


    /**
     * Callback for the player source; each method gets back the stored order data and chapter id,
     * a pay position string, the member type constant and the scene type.
     */
    public interface ThirdPayCardDialogPlayerListener {
        /**
         * labelType is 1 when the right-side bonus or discount label is visible, else 0.
         */
        void onPlayerWebPay(RechargeMoneyInfo rechargeInfo, ChapterOrderInfo chapterOrderInfo, String chapterId, String payPosition, int memberType, int labelType, int sceneType);

        void onPlayerInAppPay(RechargeMoneyInfo rechargeInfo, ChapterOrderInfo chapterOrderInfo, String chapterId, String payPosition, int memberType, int sceneType);
    }


    public int getSceneType() {
        return sceneType;
    }

    /**
     * Reports 1 when the right-side label is visible, else 0; both web pay callbacks send this
     * value as labelType.
     */
    public final int getSaveLabelState() {
        return binding.tvRightLabelSave.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    /**
     * Routes by source: "cz" or "wd" go to payListener, "player" goes to playerListener, and any
     * other source reaches neither. The click is tracked in every case, as step 2 with element
     * thirdPayDialog.
     */
    @SensorsDataInstrumented
    public final void onWebPayClick(View view) {
        if (TextUtils.equals(source, "cz") || TextUtils.equals(source, "wd")) {
            if (payListener != null) {
                payListener.onWebPay("webPay", MemberUtils.MEMBER_TYPE_THIRD_PAY, getSaveLabelState(), getSceneType());
            }
        }
        if (TextUtils.equals(source, "player")) {
            if (playerListener != null) {
                playerListener.onPlayerWebPay(rechargeMoneyInfo, chapterOrderInfo, chapterId, "webPay", MemberUtils.MEMBER_TYPE_THIRD_PAY, getSaveLabelState(), getSceneType());
            }
        }
        trackClick("2", "thirdPayDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same routing as onWebPayClick, but no label state is passed, and the click is tracked as
     * payInAppDialog.
     */
    @SensorsDataInstrumented
    public final void onInAppPayClick(View view) {
        if (TextUtils.equals(source, "cz") || TextUtils.equals(source, "wd")) {
            if (payListener != null) {
                payListener.onInAppPay("inAppPay", MemberUtils.MEMBER_TYPE_THIRD_PAY, getSceneType());
            }
        }
        if (TextUtils.equals(source, "player")) {
            if (playerListener != null) {
                playerListener.onPlayerInAppPay(rechargeMoneyInfo, chapterOrderInfo, chapterId, "inAppPay", MemberUtils.MEMBER_TYPE_THIRD_PAY, getSceneType());
            }
        }
        trackClick("2", "payInAppDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * A click that CheckDoubleClick judges too soon after the last one is only reported to the
     * autotrack helper, leaving the sheet open and the close event unlogged; otherwise the sheet
     * closes before the event is logged.
     */
    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismissSheet();
        trackClick("2", "close");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing when the sheet is already hidden or the dialog is not showing; closing goes
     * through cancel, which the isCanceling flag also guards against running twice.
     */
    public void dismissSheet() {
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            return;
        }
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Sets the window background color resource before showing, then logs step 1 with an empty
     * element name.
     */
    public void showDialog() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.black_000000_70);
        }
        show();
        trackClick("1", "");
    }

    /**
     * Fills texts from whichever of three pop responses are present and match sceneType, then from
     * memberPageInfo. Each match calls bindPayTexts again, so later sources overwrite earlier
     * ones: with SCENE_ALL_POPS and all three responses present the member payment texts win, and
     * a non-null memberPageInfo overrides them all.
     */
    public void setupWithChapterOrder(String source, ChapterOrderInfo chapterOrderInfo, MemberPageInfo memberPageInfo, RechargeMoneyInfo rechargeMoneyInfo, int sceneType, String chapterId, ThirdPayCardDialogPlayerListener listener) {
        this.source = source;
        this.sceneType = sceneType;
        this.chapterId = chapterId;
        this.chapterOrderInfo = chapterOrderInfo;
        this.rechargeMoneyInfo = rechargeMoneyInfo;
        this.playerListener = listener;
        if (chapterOrderInfo != null) {
            // Example: SCENE_PAY_LIST_VIP matches this block and the vip book block below, so the
            // vip book texts replace these when both responses exist.
            if (chapterOrderInfo.payListPopResponse != null && (sceneType == MemberUtils.SCENE_PAY_LIST ||
                    sceneType == MemberUtils.SCENE_ALL_POPS || sceneType == MemberUtils.SCENE_PAY_LIST_SECOND || sceneType == MemberUtils.SCENE_PAY_LIST_VIP)) {
                String webPayStr = "";
                String inAppPayStr = "";
                String payNowStr = "";
                String webPayOrderDetailStr = chapterOrderInfo.payListPopResponse.getOrderDetailStr();
                String webPaySelectPayment = chapterOrderInfo.payListPopResponse.getSelectPaymentMethodStr();
                if (isSubscription) {
                    webPayStr = chapterOrderInfo.payListPopResponse.getWebSubscriptionStr();
                    inAppPayStr = chapterOrderInfo.payListPopResponse.getSubscriptionStr();
                    payNowStr = chapterOrderInfo.payListPopResponse.getSubscribeNowStr();
                } else {
                    webPayStr = chapterOrderInfo.payListPopResponse.getWebPurchaseStr();
                    inAppPayStr = chapterOrderInfo.payListPopResponse.getPurchaseStr();
                    payNowStr = chapterOrderInfo.payListPopResponse.getBuyNowStr();
                }
                bindPayTexts(webPayOrderDetailStr, webPaySelectPayment, webPayStr, inAppPayStr, payNowStr);
            }
            if (chapterOrderInfo.vipBookPayListPopResponse != null && (sceneType == MemberUtils.SCENE_VIP_BOOK ||
                    sceneType == MemberUtils.SCENE_ALL_POPS || sceneType == MemberUtils.SCENE_PAY_LIST_VIP)) {
                String webPayStr = "";
                String inAppPayStr = "";
                String payNowStr = "";
                String webPayOrderDetailStr = chapterOrderInfo.vipBookPayListPopResponse.getOrderDetailStr();
                String webPaySelectPayment = chapterOrderInfo.vipBookPayListPopResponse.getSelectPaymentMethodStr();
                if (isSubscription) {
                    webPayStr = chapterOrderInfo.vipBookPayListPopResponse.getWebSubscriptionStr();
                    inAppPayStr = chapterOrderInfo.vipBookPayListPopResponse.getSubscriptionStr();
                    payNowStr = chapterOrderInfo.vipBookPayListPopResponse.getSubscribeNowStr();
                } else {
                    webPayStr = chapterOrderInfo.vipBookPayListPopResponse.getWebPurchaseStr();
                    inAppPayStr = chapterOrderInfo.vipBookPayListPopResponse.getPurchaseStr();
                    payNowStr = chapterOrderInfo.vipBookPayListPopResponse.getBuyNowStr();
                }
                bindPayTexts(webPayOrderDetailStr, webPaySelectPayment, webPayStr, inAppPayStr, payNowStr);
            }
            if (chapterOrderInfo.memberPaymentPopResponse != null && (sceneType == MemberUtils.SCENE_MEMBER_PAYMENT || sceneType == MemberUtils.SCENE_ALL_POPS || sceneType == MemberUtils.SCENE_MEMBER_PAYMENT_SECOND)) {
                String webPayStr = "";
                String inAppPayStr = "";
                String payNowStr = "";
                String webPayOrderDetailStr = chapterOrderInfo.memberPaymentPopResponse.getOrderDetailStr();
                String webPaySelectPayment = chapterOrderInfo.memberPaymentPopResponse.getSelectPaymentMethodStr();
                if (isSubscription) {
                    webPayStr = chapterOrderInfo.memberPaymentPopResponse.getWebSubscriptionStr();
                    inAppPayStr = chapterOrderInfo.memberPaymentPopResponse.getSubscriptionStr();
                    payNowStr = chapterOrderInfo.memberPaymentPopResponse.getSubscribeNowStr();
                } else {
                    webPayStr = chapterOrderInfo.memberPaymentPopResponse.getWebPurchaseStr();
                    inAppPayStr = chapterOrderInfo.memberPaymentPopResponse.getPurchaseStr();
                    payNowStr = chapterOrderInfo.memberPaymentPopResponse.getBuyNowStr();
                }
                bindPayTexts(webPayOrderDetailStr, webPaySelectPayment, webPayStr, inAppPayStr, payNowStr);
            }
            // showType comes from the order info even when no block matched, and a non-null
            // memberPageInfo replaces it below.
            this.showType = chapterOrderInfo.showType;
        }

        if (memberPageInfo != null) {
            String webPayStr = "";
            String inAppPayStr = "";
            String payNowStr = "";
            String webPayOrderDetailStr = memberPageInfo.getOrderDetailStr();
            String webPaySelectPayment = memberPageInfo.getSelectPaymentMethodStr();
            if (isSubscription) {
                webPayStr = memberPageInfo.getWebSubscriptionStr();
                inAppPayStr = memberPageInfo.getSubscriptionStr();
                payNowStr = memberPageInfo.getSubscribeNowStr();
            } else {
                webPayStr = memberPageInfo.getWebPurchaseStr();
                inAppPayStr = memberPageInfo.getPurchaseStr();
                payNowStr = memberPageInfo.getBuyNowStr();
            }
            bindPayTexts(webPayOrderDetailStr, webPaySelectPayment, webPayStr, inAppPayStr, payNowStr);
            this.showType = memberPageInfo.getShowType();
        }

        // Runs last so bindSubscriptionInfo sees the showType just stored; a null
        // rechargeMoneyInfo leaves prices and click handlers unset.
        bindRechargeMoney(rechargeMoneyInfo, isSubscription);
    }

    /**
     * Stores the general pay listener, which clicks reach only when source is "cz" or "wd";
     * chapterId and the order fields keep whatever they held before.
     */
    public void setupWithMember(String source, MineMemberInfo memberInfo, RechargeMoneyInfo rechargeMoneyInfo, int sceneType, PayCardDialogListener listener) {
        this.source = source;
        this.sceneType = sceneType;
        this.payListener = listener;
        if (memberInfo != null) {
            this.showType = memberInfo.getShowType();
            String webPayStr = "";
            String inAppPayStr = "";
            String payNowStr = "";
            String webPayOrderDetailStr = memberInfo.getOrderDetailStr();
            String webPaySelectPayment = memberInfo.getSelectPaymentMethodStr();
            if (isSubscription) {
                webPayStr = memberInfo.getWebSubscriptionStr();
                inAppPayStr = memberInfo.getSubscriptionStr();
                payNowStr = memberInfo.getSubscribeNowStr();
            } else {
                webPayStr = memberInfo.getWebPurchaseStr();
                inAppPayStr = memberInfo.getPurchaseStr();
                payNowStr = memberInfo.getBuyNowStr();
            }
            bindPayTexts(webPayOrderDetailStr, webPaySelectPayment, webPayStr, inAppPayStr, payNowStr);
        }


        bindRechargeMoney(rechargeMoneyInfo, isSubscription);
    }

    /**
     * Same flow as setupWithMember, with a RechargeInfo supplying the texts and showType.
     */
    public void setupWithRecharge(String source, RechargeInfo rechargeInfo, RechargeMoneyInfo rechargeMoneyInfo, int sceneType, PayCardDialogListener listener) {
        this.source = source;
        this.sceneType = sceneType;
        this.payListener = listener;
        if (rechargeInfo != null) {
            this.showType = rechargeInfo.getShowType();
            String webPayStr = "";
            String inAppPayStr = "";
            String payNowStr = "";
            String webPayOrderDetailStr = rechargeInfo.getOrderDetailStr();
            String webPaySelectPayment = rechargeInfo.getSelectPaymentMethodStr();
            if (isSubscription) {
                webPayStr = rechargeInfo.getWebSubscriptionStr();
                inAppPayStr = rechargeInfo.getSubscriptionStr();
                payNowStr = rechargeInfo.getSubscribeNowStr();
            } else {
                webPayStr = rechargeInfo.getWebPurchaseStr();
                inAppPayStr = rechargeInfo.getPurchaseStr();
                payNowStr = rechargeInfo.getBuyNowStr();
            }
            bindPayTexts(webPayOrderDetailStr, webPaySelectPayment, webPayStr, inAppPayStr, payNowStr);
        }

        bindRechargeMoney(rechargeMoneyInfo, isSubscription);
    }

    /**
     * Callback for the "cz" and "wd" sources; it gets the pay position, member type, scene type
     * and, for web pay, the label state.
     */
    public interface PayCardDialogListener {
        void onWebPay(String payPosition, int memberType, int labelType, int sceneType);

        void onInAppPay(String payPosition, int memberType, int sceneType);
    }

    /**
     * Sets the navigation bar color each time the dialog starts; with no window it skips that
     * step.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) return;
        window.setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.black_171717));
    }

    /**
     * Stores the product id for tracking, binds prices by mode and only then attaches the pay row
     * click handlers; a null product returns early, leaving productId, prices and handlers
     * unchanged.
     */
    public final void bindRechargeMoney(RechargeMoneyInfo rechargeInfo, boolean isSubscription) {
        if (rechargeInfo == null) return;

        productId = rechargeInfo.getProductId();

        if (isSubscription) {
            bindSubscriptionInfo(rechargeInfo);
        } else {
            bindPurchaseInfo(rechargeInfo);
        }

        binding.webPayLayout.setOnClickListener(this::onWebPayClick);
        binding.inAppLayout.setOnClickListener(this::onInAppPayClick);
    }


    /**
     * Binds purchase mode: the right label shows the total gift bonus, each pay row shows coin and
     * bonus text, and each info block's margin is sized to its price.
     */
    public final void bindPurchaseInfo(RechargeMoneyInfo rechargeInfo) {

        // Example: extra gift bonus 20 and bonus 30 give giftSum 50, which shows the right label
        // with the plus-bonus string and later adds the given-bonus string to the web tip.
        int giftSum = rechargeInfo.getExtraGiftBonus() + rechargeInfo.getBonus();

        String bonusTitle = "";

        if (giftSum > 0) {
            bonusTitle = String.format(Locale.ENGLISH, getContext().getString(R.string.str_plus_number_bonus), rechargeInfo.getExtraGiftBonus() + rechargeInfo.getBonus());
        }

        if (TextUtils.isEmpty(bonusTitle)) {
            binding.tvRightLabelSave.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(binding.tvRightLabelSave, bonusTitle);
            binding.tvRightLabelSave.setVisibility(View.VISIBLE);
        }


        int baseDiscount = rechargeInfo.getBaseDiscount();

        // Integer math truncates: 500 coins at baseDiscount 15 give 75 bonus coins, but 5 coins at
        // 15 give 75 / 100 = 0, so the in-app tip shows the coins alone.
        int buyCoinsBonus = rechargeInfo.getBuyCoins() * baseDiscount / 100;

        String coinsStr = "";

        coinsStr = String.format(Locale.ENGLISH, getContext().getString(R.string.str_plus_number_coins), rechargeInfo.getBuyCoins());

        if (buyCoinsBonus > 0) {
            String giftBonus = String.format(Locale.ENGLISH, getContext().getString(R.string.str_given_bonus), buyCoinsBonus);
            TextViewUtils.setText(binding.tvInAppDisCountTips, coinsStr + " + " + giftBonus);
        } else {
            TextViewUtils.setText(binding.tvInAppDisCountTips, coinsStr);
        }

        // bonusTitle is rebuilt with the given-bonus format for the web tip; when giftSum is zero
        // it is still empty from above, so the web tip shows coins only.
        if (giftSum > 0) {
            bonusTitle = String.format(Locale.ENGLISH, getContext().getString(R.string.str_given_bonus), rechargeInfo.getExtraGiftBonus() + rechargeInfo.getBonus());
        }


        if (TextUtils.isEmpty(bonusTitle)) {
            TextViewUtils.setText(binding.tvWebPayDisCountTips, coinsStr);
        } else {
            TextViewUtils.setText(binding.tvWebPayDisCountTips, coinsStr + " + " + bonusTitle);
        }

        // Only bindSubscriptionInfo shows the renew tips, so purchase mode hides both.
        binding.tvWebPayTips.setVisibility(View.GONE);
        binding.tvInAppTips.setVisibility(View.GONE);

        // Each info block's end margin matches its own price: the web row uses the local web money
        // and the in-app row uses the discount price.
        ViewGroup.MarginLayoutParams webPayParams = (ViewGroup.MarginLayoutParams) binding.webInfoLayout.getLayoutParams();
        webPayParams.setMarginEnd(measurePriceWidth(rechargeInfo.getWebLocalMoney()));
        binding.webInfoLayout.setLayoutParams(webPayParams);
        TextViewUtils.setText(binding.tvWebPayPrice, rechargeInfo.getWebLocalMoney());


        ViewGroup.MarginLayoutParams inAppParams = (ViewGroup.MarginLayoutParams) binding.inAppInfoLayout.getLayoutParams();
        inAppParams.setMarginEnd(measurePriceWidth(rechargeInfo.getDiscountPrice()));
        binding.inAppInfoLayout.setLayoutParams(inAppParams);
        TextViewUtils.setText(binding.tvInAppPrice, rechargeInfo.getDiscountPrice());
    }

    /**
     * Binds subscription mode: the web row gets the final web price and an optional discount tip,
     * the right label gets a coupon or ratio text, and the in-app row's price and tip depend on
     * the discount-card flags and showType.
     */
    public final void bindSubscriptionInfo(RechargeMoneyInfo rechargeInfo) {
        String subscriptionTapTitle = "";
        if (!TextUtils.isEmpty(rechargeInfo.getTitle())) {
            subscriptionTapTitle = rechargeInfo.getTitle();
        }
        String rightDesc = "";
        // coupon starts as the third-party discount text and is replaced by the extra discount
        // ratio when that is non-empty; whichever remains fills the right label, and when both are
        // empty the label is hidden.
        String coupon = rechargeInfo.getThirdDiscountStr();
        String discountPrice = "";
        String discountTitle = "";
        if (!TextUtils.isEmpty(rechargeInfo.getDiscountTitle())) {
            discountTitle = rechargeInfo.getDiscountTitle();
        }

        String webLocalFinalDiscountPrice = rechargeInfo.getWebLocalFinalDiscountPrice();
        String webLocalMoney = rechargeInfo.getWebLocalMoney();
        String memberDiscountTip = rechargeInfo.getMemberDiscountTip();

        ViewGroup.MarginLayoutParams webDiscountParams = (ViewGroup.MarginLayoutParams) binding.webInfoLayout.getLayoutParams();
        webDiscountParams.setMarginEnd(measurePriceWidth(webLocalFinalDiscountPrice));
        binding.webInfoLayout.setLayoutParams(webDiscountParams);

        TextViewUtils.setText(binding.tvWebPayPrice, webLocalFinalDiscountPrice);

        // memberDiscountTip is a format pattern taking the final and the original web price
        String webDiscountTip = "";
        if (!TextUtils.isEmpty(memberDiscountTip)) {
            try {
                // Formatting uses the default locale; a pattern that cannot take these two
                // strings, such as one with %d or a third argument, throws and leaves the tip
                // empty.
                webDiscountTip = String.format(memberDiscountTip, webLocalFinalDiscountPrice, webLocalMoney);
            } catch (Exception ignored) {
                webDiscountTip = "";
            }
        }

        // The web discount tip is shown only for web discount type 2 with a non-empty formatted
        // tip; any other type hides it.
        if (rechargeInfo.getWebDiscountType() == 2) {
            if (!TextUtils.isEmpty(webDiscountTip)) {
                TextViewUtils.setText(binding.tvWebPayDisCountTips, webDiscountTip);
                binding.tvWebPayDisCountTips.setVisibility(View.VISIBLE);
            } else {
                binding.tvWebPayDisCountTips.setVisibility(View.GONE);
            }
        } else {
            binding.tvWebPayDisCountTips.setVisibility(View.GONE);
        }

        String webPayDes = rechargeInfo.getMemberRenewTip();
        TextViewUtils.setText(binding.tvWebPayTips, webPayDes);

        if (!TextUtils.isEmpty(rechargeInfo.getExtraDiscountAmountRatio())) {
            coupon = rechargeInfo.getExtraDiscountAmountRatio();
        }
        if (!TextUtils.isEmpty(coupon)) {
            rightDesc = coupon;
        }

        if (TextUtils.isEmpty(rightDesc)) {
            binding.tvRightLabelSave.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(binding.tvRightLabelSave, rightDesc);
            binding.tvRightLabelSave.setVisibility(View.VISIBLE);
        }


        // Discount-card pricing needs both flags. With showType 1 the in-app price is
        // getDiscountPrice and the tip's second value is getFormattedPriceReal; otherwise the
        // price is getShowRealDiscountPrice and the second value is getDiscountPrice. Each stays
        // empty when its getter returns empty.
        if (rechargeInfo.isDiscountCard() && rechargeInfo.isPayDiscountCard()) {
            String findalPrice = "";
            if (showType == 1) {
                if (!TextUtils.isEmpty(rechargeInfo.getDiscountPrice())) {
                    discountPrice = rechargeInfo.getDiscountPrice();
                }
                if (!TextUtils.isEmpty(rechargeInfo.getFormattedPriceReal())) {
                    findalPrice = rechargeInfo.getFormattedPriceReal();
                }
            } else {
                if (!TextUtils.isEmpty(rechargeInfo.getShowRealDiscountPrice())) {
                    discountPrice = rechargeInfo.getShowRealDiscountPrice();
                }
                if (!TextUtils.isEmpty(rechargeInfo.getDiscountPrice())) {
                    findalPrice = rechargeInfo.getDiscountPrice();
                }
            }

            String finalPriceTip = "";
            if (!TextUtils.isEmpty(memberDiscountTip)) {
                try {
                    finalPriceTip = String.format(memberDiscountTip, discountPrice, findalPrice);
                } catch (Exception ignored) {
                }
            }

            TextViewUtils.setText(binding.tvTitleSub, discountTitle);
            TextViewUtils.setText(binding.tvInAppDisCountTips, finalPriceTip);
            binding.tvInAppDisCountTips.setVisibility(View.VISIBLE);
        } else {
            // Without a discount card the in-app price is plain getDiscountPrice, the subtitle is
            // the product title and the in-app discount tip is hidden.
            if (!TextUtils.isEmpty(rechargeInfo.getDiscountPrice())) {
                discountPrice = rechargeInfo.getDiscountPrice();
            }

            TextViewUtils.setText(binding.tvTitleSub, subscriptionTapTitle);
            binding.tvInAppDisCountTips.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams inAppParams = (ViewGroup.MarginLayoutParams) binding.inAppInfoLayout.getLayoutParams();
        // An empty discountPrice falls back to the fixed 90dp margin in measurePriceWidth.
        inAppParams.setMarginEnd(measurePriceWidth(discountPrice));
        binding.inAppInfoLayout.setLayoutParams(inAppParams);
        TextViewUtils.setText(binding.tvInAppPrice, discountPrice);
        String inAppPayDes = rechargeInfo.getMemberRenewTip();
        TextViewUtils.setText(binding.tvInAppTips, inAppPayDes);

        // Both renew tips are shown in subscription mode even when getMemberRenewTip is empty.
        binding.tvWebPayTips.setVisibility(View.VISIBLE);
        binding.tvInAppTips.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the header, the payment-method heading, both option labels and the same pay-now text
     * on both buttons; callers pick the subscription or purchase strings before calling.
     */
    public final void bindPayTexts(String webOrderDetail, String selectPayment, String webSubscription, String inAppSubscription, String nowPayStr) {
        TextViewUtils.setText(binding.tvTitle, webOrderDetail);
        TextViewUtils.setText(binding.tvPaymentMethod, selectPayment);
        TextViewUtils.setText(binding.tvWebPaySubscription, webSubscription);
        TextViewUtils.setText(binding.tvInAppSubscription, inAppSubscription);
        TextViewUtils.setText(binding.tvWebPayNow, nowPayStr);
        TextViewUtils.setText(binding.tvInAppNow, nowPayStr);
    }


    /**
     * Step "1" comes from showDialog and "2" from every click; each event carries the current
     * scene type, productId and isSubscription, so its values depend on the setup call made
     * before.
     */
    public final void trackClick(String step, String elementName) {
        NRTrackLog.INSTANCE.logThirdPayCard(step, getSceneType(), productId, elementName, isSubscription);

    }

    /**
     * Only the close icon gets its listener here; the pay rows are wired in bindRechargeMoney.
     */
    public final void setupCloseListener() {
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }
}
