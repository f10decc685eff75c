/*
 * Shows one of two promotional banners in a recharge screen and reports them to the tracking log.
 * The constructors inflate the layout and apply per-language padding, margin and image choices.
 * bindData then stores the recharge-list or pop-up data. When a bonus is present it shows the
 * coupon layout if the discount amount is positive and the bonus-text layout otherwise; with no
 * bonus it hides both. Each show method hides the other layout, points the shared click view at
 * its own handler and logs action "1", and each click calls the listener and logs action "2".
 * setBannerLog reads the stored fields, so bindData must run before it.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeThridPayBannerLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.PayListPopResponse;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeThirdPayBanner extends LinearLayout {

    /**
     * Set by initView from every constructor, so it is non-null for the whole life of the view.
     */
    public ViewRechargeThridPayBannerLayoutBinding binding;

    /**
     * Called when either layout is clicked; while it is null, clicks are only logged.
     */
    public RechargeThirdPayBannerListener listener;
    /**
     * Kept from the last bindData call and read again by setBannerLog; bindData overwrites both
     * model fields, so a null argument clears the old value.
     */
    public RechargeInfo rechargeInfo;
    public PayListPopResponse payListResponse;
    /**
     * Chooses which model bindData reads from and whether the log reports "cz_list" or "cz_pop".
     */
    public boolean isRechargeList;
    public int displayMode = 0; // 1 while a bonus banner is bound, else 0


    /**
     * Sizes the top-up button and end image by language; the language is read only here, at
     * construction, so a later language change does not reach an existing view.
     */
    public final void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_recharge_thrid_pay_banner_layout, this, true);

        // zh-TW gets 10dp side padding here; it appears in none of the later padding branches, so
        // this value stays.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "zh-TW")) {
            binding.topCouponTopUpBtn.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_10), 0
                    , getResources().getDimensionPixelSize(R.dimen.gn_dp_10), 0);
        }

        // German gets a smaller end margin (9dp) than every other language (13dp).
        MarginLayoutParams topParams = (MarginLayoutParams) binding.topCouponTopUpBtn.getLayoutParams();
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
            topParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gn_dp_9));
        } else {
            topParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gn_dp_13));
        }

        // de, in and ar get the wider 126dp end background with its own drawable; all other
        // languages use 111dp.
        MarginLayoutParams endItemBgParams = (MarginLayoutParams) binding.imgEndItemBg.getLayoutParams();
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ar")) {
            endItemBgParams.width = getResources().getDimensionPixelSize(R.dimen.gn_dp_126);
            binding.imgEndItemBg.setImageResource(R.drawable.ic_coupon_right_item_bg_de);
        } else {
            endItemBgParams.width = getResources().getDimensionPixelSize(R.dimen.gn_dp_111);
            binding.imgEndItemBg.setImageResource(R.drawable.ic_coupon_right_item_bg);
        }

        // Runs after the zh-TW padding and replaces the layout's padding only for the listed
        // languages, so de ends with 8dp; languages in no branch keep the padding from the layout.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko")) {
            binding.topCouponTopUpBtn.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_19), 0
                    , getResources().getDimensionPixelSize(R.dimen.gn_dp_19), 0);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
            binding.topCouponTopUpBtn.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_11), 0
                    , getResources().getDimensionPixelSize(R.dimen.gn_dp_11), 0);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in") ||
                TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ar")) {
            binding.topCouponTopUpBtn.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_8), 0
                    , getResources().getDimensionPixelSize(R.dimen.gn_dp_8), 0);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")) {
            binding.topCouponTopUpBtn.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_23), 0
                    , getResources().getDimensionPixelSize(R.dimen.gn_dp_23), 0);
        }
        // Portuguese shrinks both price descriptions to 10.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
            TextViewUtils.setTextSize(binding.tvCouponPriceDesc, 10);
            TextViewUtils.setTextSize(binding.tvBonusBoosterPriceDesc, 10);
        }
    }

    /**
     * True if either layout is showing; after bindData with no bonus both are GONE, so this
     * returns false.
     */
    public boolean isBannerVisible() {
        return binding.mCouponTopLayout.getVisibility() == View.VISIBLE ||
                binding.mContentViewLayout.getVisibility() == View.VISIBLE;
    }


    /**
     * Copies the five bonus values from rechargeInfo when isRechargeList is true and from
     * payListResponse otherwise. If the chosen model is null, the defaults (empty texts, zeros)
     * lead to the content layout with an empty text.
     */
    public void bindData(RechargeInfo rechargeInfo, PayListPopResponse payListResponse, boolean isRechargeList, boolean isHasBonus) {
        this.rechargeInfo = rechargeInfo;
        this.payListResponse = payListResponse;
        this.isRechargeList = isRechargeList;
        // displayMode is set before either show method runs, so the exposure log those methods
        // write carries 1.
        if (isHasBonus) {
            displayMode = 1;
            String extraBonusRateText = "";
            int extraDiscountAmount = 0;
            String extraDiscountAmountText = "";
            int extraBonusRate = 0;
            String extraDiscountAmountRatio = "";
            if (isRechargeList) {
                if (rechargeInfo != null) {
                    extraBonusRateText = rechargeInfo.getExtraBonusRateText();
                    extraDiscountAmount = rechargeInfo.getExtraDiscountAmount();
                    extraDiscountAmountText = rechargeInfo.getExtraDiscountAmountText();
                    extraBonusRate = rechargeInfo.getExtraBonusRate();
                    extraDiscountAmountRatio = rechargeInfo.getExtraDiscountAmountRatio();
                }
            } else {
                if (payListResponse != null) {
                    extraBonusRateText = payListResponse.getExtraBonusRateText();
                    extraDiscountAmount = payListResponse.getExtraDiscountAmount();
                    extraDiscountAmountText = payListResponse.getExtraDiscountAmountText();
                    extraBonusRate = payListResponse.getExtraBonusRate();
                    extraDiscountAmountRatio = payListResponse.getExtraDiscountAmountRatio();
                }
            }
            // A positive amount picks the coupon layout (amount 5 is passed as "5"); zero or
            // negative falls back to the bonus-rate text layout.
            if (extraDiscountAmount > 0) {
                // extraDiscountAmountText goes in as the extraBonusAmount parameter and
                // extraBonusRate as buyRatio.
                showCouponLayout(extraDiscountAmountRatio, String.valueOf(extraDiscountAmount), extraDiscountAmountText, String.valueOf(extraBonusRate));
            } else {
                showContentLayout(extraBonusRateText);
            }
        } else {
            displayMode = 0;
            binding.mContentViewLayout.setVisibility(View.GONE);
            binding.mCouponTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the coupon layout, makes it the visible one and hooks the shared click view to
     * onCouponClick.
     */
    public final void showCouponLayout(String discountRatio, String discountAmount, String extraBonusAmount, String buyRatio) {
        // Empty ratio: the amount is shown with the discount text beside it. A ratio containing
        // "%", such as "20%", is stripped to "20" and shown with "%" as suffix. Any other ratio
        // text is shown as given.
        if (TextUtils.isEmpty(discountRatio)) {
            TextViewUtils.setText(binding.tvCouponPrice, RechargeItemUtils.getRechargeCountShow(getContext(), true, discountAmount, extraBonusAmount, 13));
        } else if (!TextUtils.isEmpty(discountRatio) && discountRatio.contains("%")) {
            String discountRatioText = discountRatio.replace("%", "");
            TextViewUtils.setText(binding.tvCouponPrice, RechargeItemUtils.getRechargeCountShow(getContext(), false, discountRatioText, "%", 13));
        } else {
            TextViewUtils.setText(binding.tvCouponPrice, discountRatio);
        }
        // buyRatio such as "30" is shown as 30 with a "%" suffix.
        TextViewUtils.setText(binding.tvBonusBoosterPercent, RechargeItemUtils.getRechargeCountShow(getContext(), false, buyRatio, "%", 13));
        // Only one layout is visible at a time, so the content layout is hidden here.
        binding.mCouponTopLayout.setVisibility(View.VISIBLE);
        binding.mContentViewLayout.setVisibility(View.GONE);

        // Under RTL the background images are mirrored, and the gradient runs right-to-left (2) instead of left-to-right (6). refresh is called
        // in both branches.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgBoosterBg.setRotationY(180);
            binding.imgEndSpace.setRotationY(180);
            binding.imgEndSpace.setRotationY(180);
            binding.imgEndItemBg.setRotationY(180);
            binding.imgCouponLayoutBg.setRotationY(180);
            binding.topCouponTopUpBtn.setOrientation(2);
            binding.topCouponTopUpBtn.refresh();
        } else {
            binding.topCouponTopUpBtn.setOrientation(6);
            binding.topCouponTopUpBtn.refresh();
        }

        // Replaces any handler set by showContentLayout, since both layouts share viewOnClick.
        binding.viewOnClick.setOnClickListener(this::onCouponClick);
        // Written on every call, so binding again logs another exposure.
        setBannerLog("1");
    }

    /**
     * Reads the stored fields, not what bindData chose to show. When payListResponse is non-null
     * it overrides rechargeInfo whatever isRechargeList says; with both null the log gets empty
     * texts and zeros.
     */
    public void setBannerLog(String action) {
        String extraBonusRateText = "";
        int extraDiscountAmount = 0;
        String extraDiscountAmountText = "";
        int extraBonusRate = 0;
        String extraDiscountAmountTextAll = "";
        if (rechargeInfo != null) {
            extraBonusRateText = rechargeInfo.getExtraBonusRateText();
            extraDiscountAmount = rechargeInfo.getExtraDiscountAmount();
            extraDiscountAmountText = rechargeInfo.getExtraDiscountAmountText();
            extraBonusRate = rechargeInfo.getExtraBonusRate();
            extraDiscountAmountTextAll = rechargeInfo.getExtraDiscountAmountTextAll();
        }
        if (payListResponse != null) {
            extraBonusRateText = payListResponse.getExtraBonusRateText();
            extraDiscountAmount = payListResponse.getExtraDiscountAmount();
            extraDiscountAmountText = payListResponse.getExtraDiscountAmountText();
            extraBonusRate = payListResponse.getExtraBonusRate();
            extraDiscountAmountTextAll = payListResponse.getExtraDiscountAmountTextAll();
        }
        // displayMode is whatever bindData last set; extraDiscountAmountTextAll is read only here
        // and never displayed.
        NRTrackLog.INSTANCE.logZwczBonus(action, extraBonusRate, isRechargeList ? "cz_list" : "cz_pop"
                , extraBonusRateText, displayMode, extraDiscountAmountText, extraDiscountAmount, extraDiscountAmountTextAll);
    }

    /**
     * Shows the bonus-rate layout; with an empty text the text view keeps its previous content,
     * but the layout is still shown and logged.
     */
    public final void showContentLayout(String allExtraBonusRateText) {
        if (!StringUtil.isEmpty(allExtraBonusRateText)) {
            // Locale.ENGLISH keeps the formatting independent of the device locale; the bonus text
            // is inserted into the localized template, and the spans below mark where it lands.
            String extraBonus2Text = String.format(Locale.ENGLISH, getContext().getString(R.string.str_up_to_extra_bonus2), allExtraBonusRateText);
            SpannableString spannableString = new SpannableString(extraBonus2Text);
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.pop_semi_bold);
            try {
                // The bonus text is compiled as a regular expression, so characters with regex
                // meaning change what matches. A syntax error is caught below, and the text is
                // then shown without styling.
                Pattern pattern = Pattern.compile(allExtraBonusRateText);
                Matcher matcher = pattern.matcher(extraBonus2Text);
                // Only the first match is styled.
                if (matcher.find()) {
                    int startIndex = matcher.start();
                    int endIndex = matcher.end();
                    // Whole-view size and highlighted size pair up by language: es/pt 12 with 13,
                    // in/ja 13 with 14, all others 14 with 15. The span's true flag makes its size
                    // dip.
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")
                            || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
                        TextViewUtils.setTextSize(binding.topLayoutTopUpContent, 12);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
                        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in")
                            || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
                        TextViewUtils.setTextSize(binding.topLayoutTopUpContent, 13);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
                        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        TextViewUtils.setTextSize(binding.topLayoutTopUpContent, 14);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
                        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // TypefaceSpan(Typeface) exists only from API 28, so older devices get size
                    // and color without the semi-bold font; a null font is also skipped.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (typeface != null) {
                            spannableString.setSpan(new TypefaceSpan(typeface), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.yellow8_f3c74e));
                    spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ignored) {
            }
            // Set even when nothing matched, so the text still appears, unstyled.
            binding.topLayoutTopUpContent.setText(spannableString);
        }

        // Mirrors the label and background images for right-to-left layouts.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgBonusLeftLabel.setRotationY(180);
            binding.imgViewLayoutBg.setRotationY(180);
        }
        binding.mContentViewLayout.setVisibility(View.VISIBLE);
        binding.mCouponTopLayout.setVisibility(View.GONE);
        // Shares viewOnClick with the coupon layout, so the last show call decides which handler
        // runs.
        binding.viewOnClick.setOnClickListener(this::onContentClick);
        setBannerLog("1");

    }


    /**
     * Calls the listener first, then logs click action "2", then passes the view to Sensors
     * tracking.
     */
    @SensorsDataInstrumented
    public final void onContentClick(View view) {
        if (listener != null) {
            listener.onBannerClick();
        }

        setBannerLog("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Behaves the same as onContentClick; this is the handler set by the coupon layout.
     */
    @SensorsDataInstrumented
    public final void onCouponClick(View view) {
        if (listener != null) {
            listener.onBannerClick();
        }
        setBannerLog("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The field is read at click time, so this can be called before or after bindData.
     */
    public void setRechargeThirdPayBannerListener(RechargeThirdPayBannerListener listener) {
        this.listener = listener;
    }

    public interface RechargeThirdPayBannerListener {
        void onBannerClick();
    }

    /**
     * Every constructor calls initView, so the binding exists before any bind or show call.
     */
    public RechargeThirdPayBanner(Context context) {
        super(context);
        initView();
    }

    public RechargeThirdPayBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeThirdPayBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
