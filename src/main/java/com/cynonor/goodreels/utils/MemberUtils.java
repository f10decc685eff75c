/*
 * Defines the integer codes that member purchase and exposure reports carry, and derives them from
 * screen state. getVipDialogPageType is the single classifier of a page source string.
 * getMemberCardPageFrom returns its result unchanged, getMemberShowPosition turns it into a card
 * position, and getMemberCardPageCzFrom maps a page type to a report string. getWebPayStyle ranks
 * the visible pay entries in a fixed order, so exactly one code wins. The two public static ints
 * are not final, so any caller can change them for every later reader.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * Member (VIP) constants shared by the recharge, member and unlock screens, and the small lookups
 * that turn a page source or a screen state into the codes the purchase reports carry. The pay
 * types, scenes and member style are the server's values; the rest are the app's own report codes.
 */
public class MemberUtils {

    // Member card style reported with a card (member_card_style); each card kind has its own codes.
    public static final int CARD_STYLE_DEFAULT = 1;
    /**
     * Codes run from 1 to 27 with no gaps or repeats, so a number alone tells each card kind and
     * variant apart.
     */
    public static final int CARD_STYLE_NORMAL = 2;
    public static final int CARD_STYLE_RENEW = 3;
    public static final int CARD_STYLE_RENEW_TIME = 4;
    public static final int CARD_STYLE_DISCOUNT = 5;
    public static final int CARD_STYLE_DISCOUNT_DYNAMIC = 6;
    public static final int CARD_STYLE_DISCOUNT_RENEW = 7;
    public static final int CARD_STYLE_DISCOUNT_POP = 8;
    public static final int CARD_STYLE_DYNAMIC_EFFECT = 9;
    public static final int CARD_STYLE_EVERYDAY = 10;
    public static final int CARD_STYLE_TODAY = 11;
    public static final int CARD_STYLE_TODAY_RENEW = 12;
    public static final int CARD_STYLE_FREE = 13;
    public static final int CARD_STYLE_BENEFIT = 14;
    public static final int CARD_STYLE_BENEFIT_RENEW_TIME = 15;
    public static final int CARD_STYLE_BENEFIT_FREE = 16;
    public static final int MEMBER_CARD_STYLE_DEFAULT = 17;
    public static final int MEMBER_CARD_STYLE_RENEW_TIME = 18;
    public static final int MEMBER_CARD_STYLE_TODAY_FREE = 19;
    // Recharge page member discount card (RechargeMemberDiscountView).
    public static final int CARD_STYLE_MEMBER_DISCOUNT = 20;
    public static final int CARD_STYLE_MEMBER_DISCOUNT_DYNAMIC = 21;
    public static final int CARD_STYLE_MEMBER_DISCOUNT_RENEW = 22;
    public static final int CARD_STYLE_MEMBER_DISCOUNT_POP = 23;
    // Episode discount card (EpDiscountCardView).
    public static final int CARD_STYLE_EP_DISCOUNT = 24;
    public static final int CARD_STYLE_EP_DISCOUNT_DYNAMIC = 25;
    public static final int CARD_STYLE_EP_DISCOUNT_RENEW = 26;
    public static final int CARD_STYLE_EP_DISCOUNT_POP = 27;

    // Where a member card was shown (member_position).
    public static final int MEMBER_POSITION_TOP = 1;
    public static final int MEMBER_POSITION_BOTTOM = 2;
    public static final int MEMBER_POSITION_LIST = 3;
    public static final int MEMBER_POSITION_PAGE = 4;
    public static final int MEMBER_POSITION_MINE = 5;
    public static final int MEMBER_POSITION_UNLOCK_EPISODE = 6;
    public static final int MEMBER_POSITION_DIALOG = 7;
    /** Index of the member tab in the unlock panel. */
    public static final int MEMBER_SELECT_VIP = 1;

    /** BasicUserInfo.memberStyle of the new mine-page member view (1 is the old one). */
    public static final int MEMBER_STYLE_NEW = 2;
    /** The member view type of the experiment style (see getExperimentMemberViewType). */
    public static final int MEMBER_VIEW_TYPE_EXPERIMENT = 2;
    /**
     * Returned by getExperimentMemberViewType in every case except style 2 with a card present.
     */
    public static final int MEMBER_VIEW_TYPE_DEFAULT = 1;

    // Which third-pay entry started a purchase.
    public static final int MEMBER_TYPE_THIRD_PAY = 1;
    public static final int THIRD_PAY_DIALOG = 2;

    // Server pop pay types (MemberDiscountPopModel.payType).
    public static final int PAY_TYPE_RECHARGE = 1;
    public static final int PAY_TYPE_MEMBER = 2;
    public static final int PAY_TYPE_VIP_BOOK = 3;
    public static final int PAY_TYPE_ALL = 4;
    /**
     * Codes 5 to 7 are values distinct from 1, 2 and 4, and nothing in this class treats them as
     * equal, so a check for one kind must test each value it accepts.
     */
    public static final int PAY_TYPE_RECHARGE_ALT = 5;
    public static final int PAY_TYPE_MEMBER_ALT = 6;
    public static final int PAY_TYPE_ALL_ALT = 7;

    // Server scene types of the third-pay card dialog.
    public static final int SCENE_PAY_LIST = 1;
    public static final int SCENE_MEMBER_PAYMENT = 2;
    public static final int SCENE_VIP_BOOK = 3;
    public static final int SCENE_ALL_POPS = 4;
    /**
     * As with the pay types, 5 to 7 are separate values from the scenes 1, 2 and 7's neighbours,
     * and no helper here folds them together.
     */
    public static final int SCENE_PAY_LIST_SECOND = 5;
    public static final int SCENE_MEMBER_PAYMENT_SECOND = 6;
    public static final int SCENE_PAY_LIST_VIP = 7;

    // Pay style of a purchase: the store's in-app billing or the web pay page.
    public static final int PAY_STYLE_DEFAULT = 0;
    public static final int PAY_STYLE_WEB = 1;

    // Web pay entry shown with a card (RechargeMoneyInfo.thirdPayStyle).
    public static final int WEB_PAY_STYLE_NONE = 0;
    public static final int WEB_PAY_STYLE_PAGE = 1;
    public static final int WEB_PAY_STYLE_DIALOG = 2;
    public static final int WEB_PAY_STYLE_CARD_DIALOG = 3;
    public static final int WEB_PAY_STYLE_MORE_OFFERS = 4;
    public static final int WEB_PAY_STYLE_BOTTOM = 5;
    /**
     * getWebPayStyle picks this only while the pay-now bar shows and failBackStyle is positive;
     * BOTTOM covers the bar otherwise.
     */
    public static final int WEB_PAY_STYLE_FAIL_BACK = 6;
    public static final int WEB_PAY_STYLE_CLOSE_AD = 7;

    // Pay-now bar position of a pay click.
    public static final int PAY_POSITION_INIT = 1;
    public static final int PAY_POSITION_INIT_FAIL = 2;
    public static final int PAY_POSITION_FAIL_TOP = 3;
    public static final int PAY_POSITION_FAIL_BOTTOM = 4;

    // How a pay offer is shown.
    public static final int SHOW_TYPE_DIALOG = 1;
    public static final int SHOW_STYLE_COMPACT = 2;

    // Exposure report types.
    public static final int EXPOSURE_MEMBER_CARDS = 1;
    public static final int EXPOSURE_COUPON_VIEW = 2;
    public static final int MINE_COUPON_SHOW = 3;
    public static final int POP_TYPE_COUPON = 4;
    public static final int RECHARGE_PAGE = 5;

    // Pages that open member cards.
    public static final int PAGE_DEFAULT = 0;
    /**
     * getVipDialogPageType never returns this value, so it reaches getMemberCardPageCzFrom only
     * when a caller passes the page type directly.
     */
    public static final int PAGE_VIP_ONLY = 1;
    public static final int PAGE_PLAYER = 2;
    public static final int PAGE_REWARDS = 3;

    /** Source reported with a member coupon shown in a coupon view. */
    public static int couponSource = 1;
    /** Source reported with a member coupon shown in a discount dialog. */
    public static int memberCouponType = 2;

    /**
     * The member_source of a purchase report: where the card was shown, 0 when unknown.
     */
    public static int getPointMember(RechargeMoneyInfo moneyInfo) {
        // Null info gives 0, a value no MEMBER_POSITION code uses, so a missing card stays
        // distinguishable from every position.
        return moneyInfo == null ? 0 : moneyInfo.memberPosition;
    }

    /**
     * The web pay entry the user saw with a card: the pay-now bar (after a failed payment when the
     * server set a fall-back style), the more-offers button, the card dialog, the pay dialog, the web
     * pay page, or none.
     */
    public static int getWebPayStyle(boolean cardDialog, boolean webPay, boolean thirdPayDialog,
                                     boolean moreOffers, int failBackStyle, boolean payNowShowing) {
        // Checks run in priority order: pay-now bar, then more offers, card dialog, pay dialog,
        // web page. Example: cardDialog and moreOffers both true with the bar hidden gives 4
        // (MORE_OFFERS), not 3. With the bar showing, a failBackStyle of 0 or below gives BOTTOM
        // (5).
        if (payNowShowing) return failBackStyle > 0 ? WEB_PAY_STYLE_FAIL_BACK : WEB_PAY_STYLE_BOTTOM;
        if (moreOffers) return WEB_PAY_STYLE_MORE_OFFERS;
        if (cardDialog) return WEB_PAY_STYLE_CARD_DIALOG;
        if (thirdPayDialog) return WEB_PAY_STYLE_DIALOG;
        if (webPay) return WEB_PAY_STYLE_PAGE;
        return WEB_PAY_STYLE_NONE;
    }

    /** As above with the pay-now bar's state: 0 before a payment, otherwise shown after a failure. */
    public static int getWebPayStyle(boolean cardDialog, boolean webPay, boolean thirdPayDialog,
                                     boolean moreOffers, int failBackStyle, int payNowState) {
        // Any non-zero state, negative included, counts as the bar showing; only 0 means hidden.
        return getWebPayStyle(cardDialog, webPay, thirdPayDialog, moreOffers, failBackStyle, payNowState != 0);
    }

    /** The page type of a member list opened from the given page source. */
    public static int getVipDialogPageType(String pageSource) {
        // Null and "" both return PAGE_DEFAULT before startsWith runs, so a null source never
        // throws.
        if (TextUtils.isEmpty(pageSource)) return PAGE_DEFAULT;
        // Prefix tests are case-sensitive and "qd" is tested first. Example: "player_feed" and
        // "bfx" both give PAGE_PLAYER (2), "qd1" gives 3, and "Player" falls through to 0.
        if (pageSource.startsWith("qd")) return PAGE_REWARDS;
        if (pageSource.startsWith("player") || pageSource.startsWith("bf")) return PAGE_PLAYER;
        return PAGE_DEFAULT;
    }

    /** The cz_from (recharge source) reported for a purchase on a page type. */
    public static String getMemberCardPageCzFrom(int pageType) {
        // Unknown page types, PAGE_DEFAULT included, fall to "member_card".
        switch (pageType) {
            case PAGE_VIP_ONLY:
                return "vip_only";
            case PAGE_PLAYER:
                return "player";
            case PAGE_REWARDS:
                return "rewards";
            default:
                return "member_card";
        }
    }

    /** The cz_from of a purchase in the player, from where the player was opened. */
    public static String getMemberCardPageCzFrom(String playerFrom) {
        // A null or empty playerFrom falls back to the plain "player" code; otherwise the source
        // is appended, so "feed" gives "player_feed".
        return TextUtils.isEmpty(playerFrom) ? getMemberCardPageCzFrom(PAGE_PLAYER) : "player_" + playerFrom;
    }

    /** The page code reported with a card chosen in a member list opened from the page source. */
    public static int getMemberCardPageFrom(String pageSource) {
        // Shares the classifier, so the page code equals the page type; for example a "qd..."
        // source reports 3.
        return getVipDialogPageType(pageSource);
    }

    /** Member cards in a list opened from a page source show in a dialog unless opened from a page. */
    public static int getMemberShowPosition(String pageSource) {
        // Only PAGE_DEFAULT gives the dialog position (7); player and rewards sources give LIST
        // (3). Example: a null source gives 7, "bf1" gives 3.
        return getVipDialogPageType(pageSource) == PAGE_DEFAULT ? MEMBER_POSITION_DIALOG : MEMBER_POSITION_LIST;
    }

    /** Tells the VIP centre page whether the user went to the web pay page ("1") or not ("0"). */
    public static String getVipCenterThirdPayStatus() {
        // Any stored time above zero counts as having gone there; zero or negative reads as "0".
        return SpData.getIntoThirdPayTime() > 0 ? "1" : "0";
    }

    /** The experiment view type for a card's member show style: style 2 is the experiment. */
    public static int getExperimentMemberViewType(int memberShowStyle, RechargeMoneyInfo moneyInfo) {
        // Needs both a non-null card and style 2; a null card gives DEFAULT (1) even for style 2.
        return moneyInfo != null && memberShowStyle == 2 ? MEMBER_VIEW_TYPE_EXPERIMENT : MEMBER_VIEW_TYPE_DEFAULT;
    }
}
