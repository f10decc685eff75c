/*
 * Renders one recharge product from a SubPaymentListModel as an expandable banner and starts a
 * purchase when its price is tapped. The constructor inflates the data-binding layout. Callers
 * then pass bindData the model and its list position; it stores both, fills the coin, bonus, price
 * and HTML text views, and logs an impression. setOnArrowListener hooks the tip view so that taps
 * report the stored model's selected flag and position, which a host can use to toggle expansion
 * and rebind. Tapping the price builds a RechargeMoneyInfo, hands it to RechargeUtils.recharge and
 * logs a click through trackEvent.
 */
package com.cynonor.goodreels.view.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ItemRechargeBannerStyle4Binding
import com.cynonor.goodreels.listener.GNClickListener
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.model.SubPaymentListModel
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.RechargeUtils
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.TextViewUtils

class RechargeBannerStyle2 : BaseRechargeBanner {

    /**
     * Null only until inflateBinding runs in the constructor; while it is null, the methods that
     * need it return early.
     */
    private var binding: ItemRechargeBannerStyle4Binding? = null

    /**
     * Last bound item, read again at tap time by the tip listener so it reports the current
     * selected flag; null before the first bindData.
     */
    private var model: SubPaymentListModel? = null

    /**
     * Position from the latest bindData, passed back to the arrow listener; 0 until bindData runs.
     */
    private var position: Int = 0

    constructor(context: Context?) : super(context) {
        inflateBinding()
        setUp()
    }

    /**
     * Delegates to the one-argument constructor, which has already inflated, so the null check
     * prevents a second inflation into this view.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context) {
        if (binding == null) inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs
    )

    fun setUp() {

    }

    fun inflateBinding() {
        // Uses attachToRoot true, so the inflated layout becomes a child of this banner.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_recharge_banner_style4, this, true
        )

    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: SubPaymentListModel, position: Int) {
        this.position = position
        val binding = binding ?: return
        val months = data.months
        val showPriceType = data.showPriceType
        // Per-month pricing applies only to multi-month plans flagged with showPriceType 1; it
        // decides which price label is built below.
        val isMonths = months > 1 && showPriceType == 1
        val model = data.also { this.model = data }
        // The selected item is the expanded one: its total-coins section is shown and the arrow
        // points up. Otherwise the section is gone and the arrow points down.
        if (model.selected) {
            binding.totalCoinsLayout.visibility = View.VISIBLE
        } else {
            binding.totalCoinsLayout.visibility = View.GONE
        }
        binding.rechargeArrow.setImageResource(if (data.selected) R.drawable.ic_recharge_banner_arrow_top else R.drawable.ic_recharge_banner_arrow_bottom)
        setHighlightText(
            arrayOf("${model.coins}"),
            "${model.coins} ${context.getString(R.string.str_coins)}",
            binding.getCoinsBouns,
            18,
            R.font.euc_semibold,
            true,
            0
        )
        // With a positive bonus, the bonus line shows that bonus and the daily line carries the
        // member bonus. Without one, the member bonus moves into the bonus line and the daily line
        // is hidden.
        if (model.bonus > 0) {
            setHighlightText(
                arrayOf("+${model.bonus}"),
                "+${
                    String.format(
                        context.getString(R.string.str_get_coins_bouns03), "${model.bonus}"
                    )
                }",
                binding.bonus,
                12,
                R.font.euc_semibold,
                true,
                1
            )
            binding.dayBonus.visibility = View.VISIBLE
            // The daily line is filled only when bonusOfSign is positive. Its per-day figure
            // divides the total by 30 and then by months; for example, 3000 over 2 months gives
            // 100, then 50.
            if (model.bonusOfSign > 0) {
                setHighlightText(
                    arrayOf(
                        "+${model.coinsMemberBonusNumTotal}",
                        "${
                            model.coinsMemberBonusNumTotal.div(
                                30
                            ).div(model.months)
                        }"
                    ),
                    "+${model.coinsMemberBonusNumTotal} ${context.getString(R.string.str_bonus)}(" + "${
                        model.coinsMemberBonusNumTotal.div(
                            30
                        ).div(model.months)
                    } ${context.getString(R.string.str_bonus)}${context.getString(R.string.str_recharge_day)}",
                    binding.dayBonus,
                    12,
                    R.font.euc_semibold,
                    true,
                    1
                )
            }
        } else {
            setHighlightText(
                arrayOf(
                    "+${model.coinsMemberBonusNumTotal}",
                    "${
                        model.coinsMemberBonusNumTotal.div(
                            30
                        ).div(model.months)
                    }"
                ),
                "+${model.coinsMemberBonusNumTotal} ${context.getString(R.string.str_bonus)}(" + "${
                    model.coinsMemberBonusNumTotal.div(
                        30
                    ).div(model.months)
                } ${context.getString(R.string.str_bonus)}${context.getString(R.string.str_recharge_day)}",
                binding.bonus,
                12,
                R.font.euc_semibold,
                true,
                1
            )
            binding.dayBonus.visibility = View.GONE
        }
        binding.bonusRate.text = "+${model.giftRate}%${context.getString(R.string.str_bonus)}"
        val bannerTip = binding.bannerTip
        val rechargeMoney = binding.rechargeMoney
        // Loaded before the try so that the typeface span can use it; a null font makes the !!
        // below throw into the empty catch.
        val customFont = ResourcesCompat.getFont(context, R.font.euc_semibold)
        // 创建要显示文本内容
        val text: String = if (isMonths) "${model.money}/${model.months} ${
            context.getString(
                R.string.str_month_money
            )
        }" else "${model.money}/${context.getString(R.string.str_month_money)}"
        // 创建一个 SpannableString
        val spannableString = SpannableString(text)
        // Styles the money part of the label, from the index given by findFirstIndexNumberOfStr to
        // the end of money. For "$9.99" with index 1, characters 1..5 ("9.99") get 13dp text. Any
        // exception leaves the label unstyled.
        try {
            // 获取第一个数字之前的部分
            val firstNumberOfStr: Int = StringUtil.findFirstIndexNumberOfStr(model.money)
            val numberPart: String = model.money.substring(0, firstNumberOfStr)

            spannableString.setSpan(
                AbsoluteSizeSpan(13, true),
                numberPart.length,
                model.money.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 从第一个数值位置到最后一个结束位置位置，设置字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // TypefaceSpan taking a Typeface exists only from API 28, so older devices get the
                // size change but keep the default font.
                spannableString.setSpan(
                    TypefaceSpan(customFont!!),
                    numberPart.length,
                    model.money.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {

        }

        rechargeMoney.text = spannableString
        val totalCoins = binding.totalCoins
        val awardBouns = binding.awardBouns
        TextViewUtils.setTextHtml(context, awardBouns, model.content)
        TextViewUtils.setTextHtml(context, totalCoins, model.title)
        TextViewUtils.setTextHtml(context, bannerTip, model.conner)

        // Both HTML views are sized to the screen width less 88dp; if dip2px scales by density 3,
        // a 1080px screen leaves 816px.
        awardBouns.layoutParams.width = DeviceUtils.getWidthReturnInt()
            .minus(DimensionPixelUtil.dip2px(context, 88))
        totalCoins.layoutParams.width = DeviceUtils.getWidthReturnInt()
            .minus(DimensionPixelUtil.dip2px(context, 88))
        // Captures this bind's model, so a rebind replaces the listener and later taps buy the
        // newly bound product.
        rechargeMoney.setOnClickListener {
            val rechargeMoneyInfo = RechargeMoneyInfo()
            rechargeMoneyInfo.bookId = bookId
            rechargeMoneyInfo.id = model.id
            rechargeMoneyInfo.productId = model.productId
            rechargeMoneyInfo.activityId = model.activityId
            rechargeMoneyInfo.name = model.money
            // The source falls back to "cz" when rechargeSource is empty; the other literal
            // arguments are passed as they stand.
            RechargeUtils.recharge(
                context,
                rechargeMoneyInfo,
                false,
                "",
                "24",
                if (StringUtil.isEmpty(rechargeSource)) "cz" else rechargeSource.toString(),
                chapterInfo,
                null
            )
            trackEvent(model, "2")

        }

        // Action "1" is logged on every bindData call, so each rebind of the same item logs again;
        // action "2" follows a tap.
        trackEvent(model, "1")
    }

    /**
     * Sends event "dykpzs" with the product, money, action and bannerStyle 2. bid is added only
     * when bookId is non-empty, and a null model sends nothing.
     */
    fun trackEvent(model: SubPaymentListModel?, action: String) {
        if (model == null) return
        val dataMap = HashMap<String, Any>()
        if (!StringUtil.isEmpty(bookId)) {
            dataMap["bid"] = bookId!!
        }
        dataMap["source"] = "cz"
        dataMap["productId"] = model.productId
        dataMap["money"] = model.money
        dataMap["action"] = action
        dataMap["bannerStyle"] = 2
        GnLog.getInstance().logEvent("dykpzs", dataMap)
    }

    /**
     * Listens on the banner tip view rather than the arrow image. Taps before bindData are ignored
     * because model is still null.
     */
    fun setOnArrowListener(listener: GNClickListener) {
        val binding = binding ?: return
        binding.bannerTip.setOnClickListener {
            if (model != null && this@RechargeBannerStyle2.binding != null) {
                listener.onClick(it, model!!.selected, position)
            }
        }
    }
}
