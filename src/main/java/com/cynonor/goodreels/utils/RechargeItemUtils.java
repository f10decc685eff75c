/*
 * Builds the spanned price and count texts of recharge and member cards, measures and shrinks text
 * to fit a width, and prepares card lists for display. The span builders start from the main text
 * and add trailing parts through appendSized, which sizes only the appended run. The list helpers
 * filter cards by store details, fix which card is selected, and stamp cards with member source
 * and web pay fields. isNeedCardExposure builds its key from the web pay type that
 * setListWebPayData writes, so a card tagged with a new type counts as unexposed again.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UpdateAppearance;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.PayListPopResponse;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.lib.recharge.bean.LocalizationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Price texts, text measuring and list preparation for the recharge and member cards.
 */
public class RechargeItemUtils {

    /** The price at the view's own size followed by the duration unit (e.g. "/week") at unitSize sp. */
    public static SpannableStringBuilder getPriceDunitShow(Context context, int cardStyle, String price, String unit, int unitSize) {
        // A null price becomes "", so a unit-only text still builds; an empty unit leaves just the
        // price.
        SpannableStringBuilder ssb = new SpannableStringBuilder(price == null ? "" : price);
        appendSized(ssb, unit, unitSize);
        return ssb;
    }

    /** As getPriceDunitShow, with the price in bold (benefit cards). */
    public static SpannableStringBuilder getBenefitPriceDunitShow(Context context, int cardStyle, String price, String unit, int unitSize) {
        SpannableStringBuilder ssb = getPriceDunitShow(context, cardStyle, price, unit, unitSize);
        // Bold covers exactly the leading price characters, which getPriceDunitShow placed first.
        if (!TextUtils.isEmpty(price)) {
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /** The currency part as it is, then the amount at amountSize sp: "$" + "9.99". */
    public static SpannableStringBuilder getContinuePriceDunitShow(Context context, String amount, String currency, int amountSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(currency == null ? "" : currency);
        // Only the amount after the currency is resized; a null currency yields just the sized
        // amount.
        appendSized(ssb, amount, amountSize);
        return ssb;
    }

    /**
     * A count with its suffix at suffixSize sp: "20" + "%". With spaced, the suffix (a bonus text)
     * is set off by a space.
     */
    public static SpannableStringBuilder getRechargeCountShow(Context context, boolean spaced, String count, String suffix, int suffixSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(count == null ? "" : count);
        // The space is added only when spacing is asked for, a suffix exists and the count is
        // non-empty, so no leading or dangling space appears. Example: spaced with "500" and "+50
        // bonus" gives "500 +50 bonus", with only the suffix resized.
        if (spaced && !TextUtils.isEmpty(suffix) && ssb.length() > 0) ssb.append(' ');
        appendSized(ssb, suffix, suffixSize);
        return ssb;
    }

    private static void appendSized(SpannableStringBuilder ssb, String text, int sizeSp) {
        // Empty or null text adds neither characters nor a span, so callers may pass absent parts.
        if (TextUtils.isEmpty(text)) return;
        int start = ssb.length();
        ssb.append(text);
        // The true flag makes sizeSp density-independent, and the span covers just the run
        // appended from start.
        ssb.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The text drawn in a gradient from startColor to endColor, left to right (or top to bottom). */
    public static SpannableStringBuilder getGradientSpan(String text, int startColor, int endColor, boolean horizontal) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        // The span is attached only to non-empty text, so a GradientSpan is never built for a null
        // text that its measureText call would receive.
        if (ssb.length() > 0) {
            ssb.setSpan(new GradientSpan(text, startColor, endColor, horizontal), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Recomputes its shader on every draw from the paint it is given, so the gradient spans the
     * whole text at whatever size that paint has. UpdateAppearance marks it as changing only
     * drawing, not layout.
     */
    private static final class GradientSpan extends CharacterStyle implements UpdateAppearance {
        private final String text;
        private final int startColor;
        private final int endColor;
        private final boolean horizontal;

        GradientSpan(String text, int startColor, int endColor, boolean horizontal) {
            this.text = text;
            this.startColor = startColor;
            this.endColor = endColor;
            this.horizontal = horizontal;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // Horizontal gradients run from x 0 to the measured width of the whole text, vertical
            // ones from y 0 to the text size, with the other axis left at 0. Math.max keeps the
            // end at least 1px from the start; CLAMP extends the end colours beyond either end.
            float w = horizontal ? Math.max(1f, tp.measureText(text)) : 0f;
            float h = horizontal ? 0f : Math.max(1f, tp.getTextSize());
            tp.setShader(new LinearGradient(0, 0, w, h, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }

    /** Width in px of text at sizeSp in the given font (the default font when it can't be loaded). */
    public static int getTextStringWidth(Context context, String text, int sizeSp, int fontRes) {
        // A null context or empty text measures 0, and rounding up keeps a fractional width from
        // being cut off.
        if (context == null || TextUtils.isEmpty(text)) return 0;
        return (int) Math.ceil(textPaint(context, sizeSp, fontRes).measureText(text));
    }

    private static Paint textPaint(Context context, float sizeSp, int fontRes) {
        Paint paint = new Paint();
        // Converts sp to px with the current display metrics, so both font scale and density
        // apply.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics()));
        // A font that returns null or throws leaves the default typeface, so measuring still
        // works.
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            if (typeface != null) paint.setTypeface(typeface);
        } catch (Exception ignored) {
        }
        return paint;
    }

    /**
     * Sets text at sizeSp, shrinking it 1sp at a time (down to 6sp) until it fits maxWidth px on one
     * line (singleLine 1) or on two lines (0).
     */
    public static void setTextViewSizeChange(TextView view, String text, int sizeSp, int maxWidth, int singleLine, Context context, int fontRes) {
        if (view == null || context == null) return;
        String value = text == null ? "" : text;
        // The two-line case only compares total width with twice maxWidth; it does not measure
        // where a line would break.
        int lines = singleLine == 1 ? 1 : 2;
        int size = sizeSp;
        // Each pass builds a fresh Paint one size smaller, stopping at 6sp even if the text still
        // overflows; a maxWidth of 0 or below skips shrinking. Example: 18sp text measuring 250px
        // against 200px on one line drops to the first size that measures 200px or less.
        while (size > 6 && maxWidth > 0 && textPaint(context, size, fontRes).measureText(value) > (float) maxWidth * lines) {
            size--;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setText(value);
    }

    /**
     * Sets price + unit (or unit + price with unitFirst), both sizes shrunk together 1sp at a time
     * until the whole fits maxWidth px on one line.
     */
    public static void setTextViewSizeChange(TextView view, String price, String unit, int priceSize, int unitSize, int maxWidth,
                                             Context context, boolean unitFirst, int priceFont, int unitFont) {
        if (view == null || context == null) return;
        String p = price == null ? "" : price;
        String u = unit == null ? "" : unit;
        int shrink = 0;
        // The 6sp floor is tested on the unit size only, so the price can stay larger. Example:
        // price 24 with unit 12 shrinks by at most 6, ending at 18 and 6.
        while (maxWidth > 0 && unitSize - shrink > 6
                && textPaint(context, priceSize - shrink, priceFont).measureText(p)
                + textPaint(context, unitSize - shrink, unitFont).measureText(u) > maxWidth) {
            shrink++;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The width test above sums both parts, so it holds whichever order is chosen here.
        if (unitFirst) appendSized(ssb, u, unitSize - shrink);
        appendSized(ssb, p, priceSize - shrink);
        if (!unitFirst) appendSized(ssb, u, unitSize - shrink);
        view.setText(ssb);
    }

    /**
     * The saving line, then the percent-off text: the "save today" line for web-pay list items,
     * the saved-money line for the others.
     */
    public static void setDiscountOffText(Context context, TextView view, RechargeMoneyInfo info, String todayStr, String saveMoneyStr, String offStr) {
        if (view == null) return;
        // Only a card with web pay on and type "webPayList" uses the today text; a null info falls
        // back to the saved-money text.
        boolean webPayList = info != null && info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList");
        String first = webPayList ? todayStr : saveMoneyStr;
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(first)) sb.append(first);
        if (!TextUtils.isEmpty(offStr)) {
            // A space separates the parts only when both are present, so either one may be
            // missing.
            if (sb.length() > 0) sb.append(' ');
            sb.append(offStr);
        }
        view.setText(sb.toString());
    }

    /**
     * True the first time a card is seen in a state: the key (product, pay style, web pay type) is
     * added to exposed, so later calls for the same card and state answer false.
     */
    public static boolean isNeedCardExposure(RechargeMoneyInfo info, Set<String> exposed) {
        if (info == null || exposed == null) return false;
        // Set.add returns false when the key is already present, which gives the once-only answer;
        // changing the product, the pay style or the web pay type makes a new key. The caller's
        // set is modified.
        String key = info.getProductId() + "_" + info.getThirdPayStyle() + "_" + info.getShowWebPayType();
        return exposed.add(key);
    }

    /** Items the store can sell: those with store details; without store details the list as it is. */
    public static List<RechargeMoneyInfo> getRechargeModelList(List<RechargeMoneyInfo> list, List<LocalizationInfo> infos) {
        // Without store details nothing is filtered and the same list object comes back, not a
        // copy; with them the result is always a new list.
        if (list == null || infos == null || infos.isEmpty()) return list;
        List<RechargeMoneyInfo> result = new ArrayList<>();
        for (RechargeMoneyInfo item : list) {
            // Null cards and cards whose product id has no matching store entry are dropped.
            if (item != null && ConversionUtils.getLocalizationInfoByProductId(item.getProductId(), infos) != null) result.add(item);
        }
        return result;
    }

    /** As above, each item stamped with the member source of the page (a number; others keep 0). */
    public static List<RechargeMoneyInfo> getRechargeModelList(List<RechargeMoneyInfo> list, List<LocalizationInfo> infos, String memberSource) {
        List<RechargeMoneyInfo> result = getRechargeModelList(list, infos);
        int source = 0;
        try {
            // A non-numeric source such as "abc" is caught and leaves 0, the same as an empty one;
            // " 12 " parses to 12 after trim.
            if (!TextUtils.isEmpty(memberSource)) source = Integer.parseInt(memberSource.trim());
        } catch (NumberFormatException ignored) {
        }
        if (result != null) {
            for (RechargeMoneyInfo item : result) {
                // Stamping changes the card objects themselves, which on the unfiltered path are
                // the caller's own list.
                if (item != null) item.setMemberSource(source);
            }
        }
        return result;
    }

    /** A copy of the list with exactly one card selected: the one the server selected, else the first. */
    public static List<RechargeMoneyInfo> getDefaultSelectedList(List<RechargeMoneyInfo> list) {
        if (list == null) return null;
        List<RechargeMoneyInfo> result = new ArrayList<>();
        int selected = -1;
        for (RechargeMoneyInfo item : list) {
            if (item == null) continue;
            // Only the first selected card counts, and its index is taken in result, which skips
            // nulls. Example: [null, A, B(sel), C(sel)] gives index 1, leaving only B selected.
            if (selected < 0 && item.isSelect()) selected = result.size();
            result.add(item);
        }
        // With no card marked, the first one is selected; an empty list loops zero times and stays
        // empty.
        if (selected < 0) selected = 0;
        // Every card's flag is rewritten, clearing extra selections; the list is new but the cards
        // are the input's objects.
        for (int i = 0; i < result.size(); i++) result.get(i).setSelect(i == selected);
        return result;
    }

    /** How many items a list shows: the longer of the list and the list it is compared with. */
    public static int getDataListLengthMax(List<RechargeMoneyInfo> list, List<RechargeMoneyInfo> compareList, Context context) {
        int size = list == null ? 0 : list.size();
        int compare = compareList == null ? 0 : compareList.size();
        // Null lists count as 0.
        return Math.max(size, compare);
    }

    /** The web pay style of the pay-now bar of a list (no card or pay dialog on that path). */
    public static int getBottomThirdPayStyle(int failBackStyle, boolean moreOffers, boolean payNowShowing) {
        // The card and pay dialog flags are fixed false, so the result can only be FAIL_BACK,
        // BOTTOM, MORE_OFFERS or NONE.
        return MemberUtils.getWebPayStyle(false, false, false, moreOffers, failBackStyle, payNowShowing);
    }

    /** Tags every card with the web pay type now chosen and whether web pay is on. */
    public static void setListWebPayData(RechargeInfo info, String type) {
        if (info == null) return;
        // Both the recharge list and the time member card list get the info's own web pay flag.
        setWebPayData(info.getRechargeMoneyList(), info.isWebPay(), type);
        setWebPayData(info.timeMemberCardPaymentList, info.isWebPay(), type);
    }

    public static void setListWebPayData(PayListPopResponse info, String type) {
        if (info == null) return;
        setWebPayData(info.getTimeMemberPayments(), info.getWebPay(), type);
    }

    public static void setListWebPayData(MemberPageInfo info, String type) {
        if (info == null) return;
        setWebPayData(info.getTimeMemberPaymentList(), info.isWebPay(), type);
    }

    /** The member cards of an order (member and pay-list payments), by the VIP list's web pay flag. */
    public static void setListWebPayData(ChapterOrderInfo info, String type) {
        if (info == null) return;
        // Both lists take their flag from the VIP book response alone; without that response web
        // pay is false.
        boolean webPay = info.vipBookPayListPopResponse != null && info.vipBookPayListPopResponse.isWebPay();
        if (info.memberPaymentPopResponse != null) setWebPayData(info.memberPaymentPopResponse.getTimeMemberPayments(), webPay, type);
        if (info.payListPopResponse != null) setWebPayData(info.payListPopResponse.getTimeMemberPayments(), webPay, type);
    }

    private static void setWebPayData(List<RechargeMoneyInfo> list, boolean webPay, String type) {
        if (list == null) return;
        for (RechargeMoneyInfo item : list) {
            if (item == null) continue;
            // Null lists and null cards are skipped; each card's flag and type are overwritten.
            item.setWebPay(webPay);
            item.setShowWebPayType(type);
        }
    }
}
