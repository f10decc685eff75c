/*
 * Renders one recharge product as a fixed banner showing a bonus rate, a styled price label and
 * three HTML text blocks, and starts a purchase when the price is tapped. Each constructor calls
 * its matching superclass constructor and then inflates the data-binding layout once, so bindData
 * can fill the views directly. bindData keeps no copy of the model. Instead, the click listener
 * captures the passed data, builds a RechargeMoneyInfo for RechargeUtils.recharge and logs the tap
 * through trackEvent with bannerStyle 3.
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
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ItemRechargeBannerStyle3Binding
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.model.SubPaymentListModel
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.RechargeUtils
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.TextViewUtils

class RechargeBannerStyle3 : BaseRechargeBanner {
    /**
     * Set by inflateBinding in every constructor; bindData does nothing while it is null.
     */
    private var binding: ItemRechargeBannerStyle3Binding? = null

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

    fun inflateBinding() {
        // Uses attachToRoot true, so the inflated layout becomes a child of this banner.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_recharge_banner_style3, this, true
        )

    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: SubPaymentListModel, position: Int) {
        val binding = binding ?: return
        val months = data.months
        val showPriceType = data.showPriceType
        // A multi-month plan with showPriceType 1 shows money, then "/", months and the month
        // string; every other plan shows money, "/" and the month string.
        val isMonths = months > 1 && showPriceType == 1
        val bannerTip = binding.bannerTip
        val totalCoins = binding.totalCoins
        val awardBouns = binding.awardBouns
        val rechargeMoney = binding.rechargeMoney
        binding.bonusRate.text = "+${data.giftRate}% ${context.getString(R.string.str_bonus)}"
        val customFont = ResourcesCompat.getFont(context, R.font.euc_semibold)
        // 创建要显示文本内容
        val text: String = if (isMonths) "${data.money}/${data.months} ${
            context.getString(
                R.string.str_month_money
            )
        }" else "${data.money}/${context.getString(R.string.str_month_money)}"
        // 创建一个 SpannableString
        val spannableString = SpannableString(text)
        // Sets 13dp text and, on API 28 and above, the semibold font on the span from
        // findFirstIndexNumberOfStr's index to the end of money. Any exception here, such as from
        // the substring or a null font, leaves the label plain.
        try {
            // 获取第一个数字之前的部分
            val firstNumberOfStr: Int = StringUtil.findFirstIndexNumberOfStr(data.money)
            val numberPart: String = data.money.substring(0, firstNumberOfStr)

            spannableString.setSpan(
                AbsoluteSizeSpan(13, true),
                numberPart.length,
                data.money.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 从第一个数值位置到最后一个结束位置位置，设置字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableString.setSpan(
                    TypefaceSpan(customFont!!),
                    numberPart.length,
                    data.money.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {

        }

        rechargeMoney.text = spannableString
        // A page width of 1 reserves 58dp instead of 76dp. For example, on a 1080px screen at density 3
        // the widths are 906px versus 852px.
        val hasBottomTip = pageWidth == 1f
        awardBouns.layoutParams.width = DeviceUtils.getWidthReturnInt()
            .minus(DimensionPixelUtil.dip2px(context, if (hasBottomTip) 58 else 76))
        totalCoins.layoutParams.width = DeviceUtils.getWidthReturnInt()
            .minus(DimensionPixelUtil.dip2px(context, if (hasBottomTip) 58 else 76))
        TextViewUtils.setTextHtml(context, awardBouns, data.content)
        TextViewUtils.setTextHtml(context, totalCoins, data.title)
        TextViewUtils.setTextHtml(context, bannerTip, data.conner)
        // The listener captures this bind's data, so rebinding replaces it. The recharge source
        // falls back to "cz" when rechargeSource is empty.
        rechargeMoney.setOnClickListener {
            val rechargeMoneyInfo = RechargeMoneyInfo()
            rechargeMoneyInfo.bookId = bookId
            rechargeMoneyInfo.id = data.id
            rechargeMoneyInfo.productId = data.productId
            rechargeMoneyInfo.activityId = data.activityId
            rechargeMoneyInfo.name = data.money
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
            // Only taps are logged in this class; bindData sends no impression event.
            trackEvent(data, "2")

        }

    }

    /**
     * Sends the same fields as RechargeBannerStyle2.trackEvent but with bannerStyle 3. bid is
     * added only when bookId is non-empty, and a null model sends nothing.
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
        dataMap["bannerStyle"] = 3
        GnLog.getInstance().logEvent("dykpzs", dataMap)
    }
}
