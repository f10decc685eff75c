/*
 * Renders one recharge product as a styled banner and starts payment when its price button is
 * tapped. Each constructor inflates the binding after the superclass is set up. bindModel then
 * reads a SubPaymentListModel, picks one of two colour schemes from showStyle, builds span-styled
 * price, total-coin, bonus and sign-bonus texts, and installs a click listener. That listener
 * fills a RechargeMoneyInfo from the model and bookId, calls RechargeUtils.recharge, and then
 * records the tap through logEvent.
 */
package com.cynonor.goodreels.view.recharge

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ItemRechargeBannerStyle1Binding
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.model.SubPaymentListModel
import com.cynonor.goodreels.utils.CompatUtils
import com.cynonor.goodreels.utils.RechargeUtils
import com.cynonor.goodreels.utils.StringUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

class RechargeBannerStyle1 : BaseRechargeBanner {

    /**
     * This stays null until inflateBinding runs, and bindModel returns early while it is null.
     */
    var binding: ItemRechargeBannerStyle1Binding? = null

    constructor(context: Context?) : super(context) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    /**
     * A null model sends no event. bid is added only when StringUtil.isEmpty(bookId) is false,
     * which guards the !! below, and bannerStyle is fixed at 0 for this class.
     */
    fun logEvent(model: SubPaymentListModel?, action: String) {
        if (model == null) return
        val hashMap = HashMap<String, Any>()
        if (!StringUtil.isEmpty(bookId)) {
            hashMap["bid"] = bookId!!
        }
        hashMap["source"] = "cz"
        hashMap["productId"] = model.productId
        hashMap["money"] = model.money
        hashMap["action"] = action
        hashMap["bannerStyle"] = 0
        GnLog.getInstance().logEvent("dykpzs", hashMap)
    }

    /**
     * The layout is attached to this view (attachToParent is true) and becomes this banner's
     * child, and every constructor calls this exactly once.
     */
    fun inflateBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_recharge_banner_style1,
            this, true
        )
    }

    fun bindModel(model: SubPaymentListModel, index: Int) {
        // Without a binding, nothing is styled, filled or wired, including the pay click listener.
        val mBinding = binding ?: return

        //显示月份
        val showMonths = model.months > 1 && model.showPriceType == 1
        val bannerTip02 = mBinding.bannerTip02
        val bannerTip = mBinding.bannerTip
        val totalCoins = mBinding.totalCoins
        val getCoinsBouns = mBinding.getCoinsBouns
        val awardBouns = mBinding.awardBouns
        val rechargeMoney = mBinding.rechargeMoney
        val recharegelayout = mBinding.recharegelayout
        val maskLayou = mBinding.maskLayou

        // showStyle 0 selects the dark scheme with light text, and any other value falls through
        // to the else branch.
        if (model.showStyle == 0) {
            recharegelayout.setStrokeColor(context.resources.getColor(R.color.color_100_676461)).setStrokeWidth(6)
                .setSolidColor(context.resources.getColor(R.color.color_100_252525)).applyStyle()
            maskLayou.setBackground(CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_style0))
            bannerTip02.setBackground(CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_tip01))
            bannerTip.setBackground(CompatUtils.getDrawable(context, R.drawable.shap_recharge_banner_tip01))
            bannerTip.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
            totalCoins.setTextColor(CompatUtils.getColor(R.color.color_100_F7E3C7))
            getCoinsBouns.setTextColor(CompatUtils.getColor(R.color.color_100_F7E3C7))
            awardBouns.setTextColor(CompatUtils.getColor(R.color.color_100_F7E3C7))
            rechargeMoney.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
            rechargeMoney.setSolidColor(context.resources.getColor(R.color.color_100_FFEED9)).setStrokeWidth(6)
                .setStrokeColor(context.resources.getColor(R.color.color_100_E3BD90)).applyStyle()
            mBinding.topMask.setBackground(CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_mask0))

        } else {

            // This gold scheme uses dark text, and the price button gets a white fill with stroke
            // width 0, where the style-0 branch uses 6.
            recharegelayout.setSolidColor(Color.parseColor("#F0CB8B")).setStrokeWidth(6)
                .setStrokeColor(Color.parseColor("#FFE6B8")).applyStyle()
            maskLayou.setBackground(CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_style1))
            bannerTip02.setBackground(CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_tip02))
            bannerTip.setBackground(CompatUtils.getDrawable(context, R.drawable.shap_recharge_banner_tip02))
            bannerTip.setTextColor(Color.parseColor("#FFF0D6"))
            totalCoins.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
            getCoinsBouns.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
            awardBouns.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
            rechargeMoney.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
            rechargeMoney.setStrokeColor(Color.parseColor("#FFE3B0")).setStrokeWidth(0)
                .setSolidColor(context.resources.getColor(R.color.color_100_ffffff)).applyStyle()
            mBinding.topMask.setBackground(CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_mask1))
        }

        // The font is loaded once and shared by the price and coin spans, but spans that use it
        // are added only on API 28 and above, where TypefaceSpan accepts a Typeface.
        val font: Typeface? = ResourcesCompat.getFont(context, R.font.euc_semibold)
        // showMonths is true only when months is above 1 and showPriceType is 1. For example,
        // money "$9.99" with months 3 yields "$9.99/3 " followed by the month string, while other
        // cases yield "$9.99/" followed by it.
        val string: String = if (showMonths) {
            model.money + "/" + model.months + " " + context.getString(R.string.str_month_money)
        } else {
            model.money + "/" + context.getString(R.string.str_month_money)
        }

        //设置价格
        val spannableString = SpannableString(string)
        try {
            // moneyValue is money cut at the index returned by
            // StringUtil.findFirstIndexNumberOfStr. The 13dp span (true means dip units) runs from
            // that index to the end of money, so the suffix after the price keeps the view's size.
            // If the index were 1 for "$9.99", the span would cover "9.99".
            val moneyValue = model.money.substring(0, StringUtil.findFirstIndexNumberOfStr(model.money))
            spannableString.setSpan(
                AbsoluteSizeSpan(13, true),
                moneyValue.length,
                model.money.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableString.setSpan(
                    TypefaceSpan(font!!),
                    moneyValue.length,
                    model.money.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
        }
        // Any exception in the try, such as an out-of-range index or a null font hitting !!, is
        // swallowed. Spans added before it remain, and the text is set either way.
        rechargeMoney.text = spannableString

        //设置coins
        val coinValue = model.coins + model.bonus + model.bonusOfSign
        // For example, coins 500, bonus 100 and bonusOfSign 300 give "900" followed by the coins
        // string.
        val totalCoinStr = "" + coinValue + this.context.getString(R.string.str_coins_in_value)
        val totalCoinSpannableString = SpannableString(totalCoinStr)
        try {
            // The sum is compiled as a regex whose digits match literally. Because the string
            // starts with that number, find() locates it at index 0, so 900 gets an 18dp span from
            // 0 to 3.
            val pattern: Pattern = Pattern.compile(coinValue.toString())
            val matcher: Matcher = pattern.matcher(totalCoinStr)
            if (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                totalCoinSpannableString.setSpan(
                    AbsoluteSizeSpan(18, true),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    totalCoinSpannableString.setSpan(
                        TypefaceSpan(font!!),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
        }
        totalCoins.text = totalCoinSpannableString

        //获得base metValue 赠送coins
        //没有赠送值
        if (model.bonus <= 0) {
            // With no positive bonus, only the base coins are formatted into the text and passed
            // to highlightValues.
            val bonusStr: String = context.getString(R.string.str_get_coins_bouns02)
            val metStr = String.format(bonusStr, "" + model.coins)
            val metValue: String = "" + model.coins
            highlightValues(arrayOf(metValue), metStr, getCoinsBouns)
        } else {
            // The format receives coins first and then bonus, and both numbers are passed to
            // highlightValues.
            val getCoinsValue = context.getString(R.string.str_get_coins_bouns)
            val bonusValue = "" + model.bonus
            val metValue2: String = "" + model.coins
            val metValueStr = String.format(getCoinsValue, metValue2, bonusValue)
            highlightValues(arrayOf(metValue2, bonusValue), metValueStr, getCoinsBouns)
        }

        //获得base metValue 签到赠送
        if (model.bonusOfSign > 0) {
            // Only a positive bonusOfSign updates awardBouns; otherwise that view keeps its
            // existing text. The number shown is bonusOfSign / 30, so 300 shows 10.
            val signBonusValue = context.getString(R.string.str_sign_bouns)
            var signStr = String.format(signBonusValue, "" + model.bonusOfSign / 30)
            val signValue: String = "" + model.bonusOfSign / 30
            highlightValues(arrayOf(signValue), signStr, awardBouns)
        }

        //base 支付按钮
        rechargeMoney.setOnClickListener {
            // The listener captures this call's model, so binding again replaces it with one for
            // the new product, while bookId and source are read at tap time.
            val rechargeMoneyInfo = RechargeMoneyInfo()
            rechargeMoneyInfo.bookId = bookId
            rechargeMoneyInfo.id = model.id
            rechargeMoneyInfo.productId = model.productId
            rechargeMoneyInfo.activityId = model.activityId
            rechargeMoneyInfo.name = model.money
            // An empty source falls back to "cz", the same value that logEvent sends.
            RechargeUtils.recharge(
                context,
                rechargeMoneyInfo,
                false,
                "",
                "24",
                if (StringUtil.isEmpty(source)) "cz" else source.toString(),
                chapterInfo,
                null
            )
            // The tap is logged with action "2" only after RechargeUtils.recharge returns.
            logEvent(model, "2")
        }
    }
}
