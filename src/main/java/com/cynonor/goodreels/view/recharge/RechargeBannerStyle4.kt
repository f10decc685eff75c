/*
 * A recharge banner view that inflates its own layout into itself, restyles it from a
 * SubPaymentListModel and starts a recharge when its price button is tapped. Every constructor
 * calls inflateBinding, which stores the binding in mBinding. setRechargeStyle then reads the
 * child views through mBinding and applies one of four colour and drawable sets chosen by
 * showStyle. It also builds the styled price text, sizes the two text rows from the device width
 * and fills them from HTML. Finally it installs a click listener that calls RechargeUtils.recharge
 * and then logBannerAction, so setRechargeStyle must run after construction before the banner
 * shows anything.
 */
package com.cynonor.goodreels.view.recharge

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ItemRechargeBannerStyle2Binding
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.model.SubPaymentListModel
import com.cynonor.goodreels.utils.CompatUtils
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.RechargeUtils
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.view.GnConstraintLayout
import com.cynonor.goodreels.view.SuperButton

import java.util.HashMap

class RechargeBannerStyle4 : BaseRechargeBanner {


    /**
     * Set by inflateBinding during construction; setRechargeStyle returns without doing anything
     * while it is null.
     */
    var mBinding: ItemRechargeBannerStyle2Binding? = null

    constructor(context: Context?) : super(context) {
        inflateBinding()
    }

    /**
     * Does nothing for a null module. The bid entry is added only when bookId is non-empty, so the
     * event may lack it. The other keys are always sent with the fixed values shown.
     */
    fun logBannerAction(module: SubPaymentListModel?, action: String) {
        module ?: return
        val params = HashMap<String, Any>()
        if (!StringUtil.isEmpty(bookId)) {
            params["bid"] = bookId!!
        }
        params["source"] = "cz"
        params["productId"] = module.productId
        params["money"] = module.money
        params["action"] = action
        params["bannerStyle"] = 1
        GnLog.getInstance().logEvent("dykpzs", params)
    }

    /**
     * With attachToRoot true, the inflated views become children of this banner, so calling this
     * again would add a second copy and replace mBinding.
     */
    fun inflateBinding() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_recharge_banner_style2, this, true
        )
    }

    /**
     * Can be called repeatedly on the same banner; each call overwrites colours, text, visibility
     * and the click listener left by the previous call.
     */
    override fun setRechargeStyle(model: SubPaymentListModel, position: Int) {
        mBinding ?: return
        // True only when months is above 1 and showPriceType is 1. For example, months 3 with type
        // 1 gives true, while months 1 or type 0 gives false.
        val showMonthsFlag = model.months > 1 && model.showPriceType == 1
        val bannerBg: View = mBinding!!.bannerTip02
        val bannerTip: TextView = mBinding!!.bannerTip
        val totalCoins: TextView = mBinding!!.totalCoins
        val awardBouns: TextView = mBinding!!.awardBouns
        val rechargeMoney: SuperButton = mBinding!!.rechargeMoney
        val recharegelayout: GnConstraintLayout = mBinding!!.recharegelayout
        val maskLayou: View = mBinding!!.maskLayou

        val context = context
        // A showStyle outside 0 to 3 matches no branch, so the colours and drawables stay as the
        // layout or an earlier call left them.
        when (model.showStyle) {
            0 -> {
                // Style 0 is the only branch that takes the container's colours from colour
                // resources; the other branches parse fixed hex strings. Each setter chain ends in
                // applyStyle.
                recharegelayout.setStrokeColor(context!!.resources.getColor(R.color.color_100_676461))
                    .setStrokeWidth(6)
                    .setSolidColor(context!!.resources.getColor(R.color.color_100_252525))
                    .applyStyle()
                maskLayou.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_style0)
                mBinding!!.topMask.background = CompatUtils.getDrawable(context, R.drawable.ic_recharge_banner_mask0)

                bannerBg.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_tip01)
                bannerTip.background =
                    CompatUtils.getDrawable(context!!, R.drawable.shap_recharge_banner_tip01)

                bannerTip.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
                totalCoins.setTextColor(CompatUtils.getColor(R.color.color_100_F7E3C7))
                awardBouns.setTextColor(CompatUtils.getColor(R.color.color_100_F7E3C7))
                rechargeMoney.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
                rechargeMoney.setSolidColor(context.resources.getColor(R.color.color_100_FFEED9))
                    .setStrokeWidth(6)
                    .setStrokeColor(context.resources.getColor(R.color.color_100_E3BD90))
                    .applyStyle()
            }

            1 -> {
                recharegelayout.setSolidColor(Color.parseColor("#F0CB8B")).setStrokeWidth(6)
                    .setStrokeColor(Color.parseColor("#FFE6B8"))
                    .applyStyle()
                maskLayou.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_style1)

                bannerBg.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_tip02)
                bannerTip.background =
                    CompatUtils.getDrawable(context!!, R.drawable.shap_recharge_banner_tip02)
                mBinding!!.topMask.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_mask1)

                bannerTip.setTextColor(CompatUtils.getColor(R.color.color_100_FFF0D6))
                totalCoins.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
                awardBouns.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
                rechargeMoney.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
                rechargeMoney.setStrokeColor(Color.parseColor("#FFE3B0")).setStrokeWidth(0)
                    .setSolidColor(context.resources.getColor(R.color.color_100_ffffff))
                    .applyStyle()
            }

            2 -> {
                recharegelayout.setSolidColor(Color.parseColor("#FBB27E")).setStrokeWidth(6)
                    .setStrokeColor(Color.parseColor("#FBD6C3"))
                    .applyStyle()
                maskLayou.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_style2)

                bannerBg.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_tip03)
                bannerTip.background =
                    CompatUtils.getDrawable(context!!, R.drawable.shap_recharge_banner_tip03)
                mBinding!!.topMask.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_mask2)

                bannerTip.setTextColor(CompatUtils.getColor(R.color.color_100_FFF1E8))
                totalCoins.setTextColor(CompatUtils.getColor(R.color.color_100_640003))
                awardBouns.setTextColor(CompatUtils.getColor(R.color.color_100_640003))
                rechargeMoney.setTextColor(CompatUtils.getColor(R.color.color_100_2A2526))
                rechargeMoney.setStrokeColor(Color.parseColor("#FFE7DA")).setStrokeWidth(0).setSolidColor(Color.parseColor("#FFFFFF"))
                    .applyStyle()
            }

            3 -> {
                // Unlike styles 1 and 2, style 3 gives the container no stroke and gives the
                // button a 6-wide stroke.
                recharegelayout.setSolidColor(Color.parseColor("#CEBCFE")).setStrokeWidth(0).setStrokeColor(Color.parseColor("#C1DBFF"))
                    .applyStyle()
                maskLayou.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_style3)

                bannerBg.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_tip04)
                bannerTip.background =
                    CompatUtils.getDrawable(context!!, R.drawable.shap_recharge_banner_tip04)
                mBinding!!.topMask.background = CompatUtils.getDrawable(context!!, R.drawable.ic_recharge_banner_mask3)

                totalCoins.setTextColor(Color.parseColor("#240B41"))
                awardBouns.setTextColor(Color.parseColor("#240B41"))
                rechargeMoney.setTextColor(Color.parseColor("#240B41"))

                bannerTip.setTextColor(Color.parseColor("#FFF1E8"))
                rechargeMoney.setStrokeColor(Color.parseColor("#E8F2FF")).setStrokeWidth(6).setSolidColor(Color.parseColor("#FFFFFF"))
                    .applyStyle()
            }
        }

        val typefaceM = ResourcesCompat.getFont(context, R.font.euc_semibold)

        // Both branches append the same month string resource and differ only by the month count.
        // For example, money "$4.99" with months 3 gives "$4.99/3 " plus that string, and
        // otherwise "$4.99/" plus that string.
        val tvPrice =
            if (showMonthsFlag) "${model.money}/${model.months} ${context!!.getString(R.string.str_month_money)}" else "${model.money}/${
                context!!.getString(
                    R.string.str_month_money
                )
            }"
        val spannableString = SpannableString(tvPrice)

        // 创建SpannableString并设置样式
        try {
            // tvPrice starts with money, so positions inside money are also valid positions in
            // spannableString. If the index were 1 for "$4.99", number would be "$" and the spans
            // would cover positions 1 to 5, that is "4.99".
            val number =
                model.money.substring(
                    0,
                    StringUtil.findFirstIndexNumberOfStr(model.money)
                )
            // Size 16 is in dip because the second argument is true. The exclusive-exclusive flag
            // keeps characters inserted at either edge outside the span.
            spannableString.setSpan(
                AbsoluteSizeSpan(16, true),
                number.length,
                model.money.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // TypefaceSpan accepting a Typeface exists only from API 28, so older devices get the
            // size span alone. A null font makes the non-null assertion throw. The empty catch
            // then leaves the size span in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val tfSpan = TypefaceSpan(typefaceM!!)
                spannableString.setSpan(
                    tfSpan,
                    number.length,
                    model.money.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
        }

        // If substring threw for an out-of-range index, no span was set and the plain price text
        // is shown.
        rechargeMoney.text = spannableString

        // The page width must equal exactly 1.0f to get the narrower 58dp inset. Any other value
        // subtracts 76dp from the device width.
        val appPadding = DimensionPixelUtil.dip2px(
            context,
            if (pageWidth == 1.0f) 58 else 76
        )
        // For example, a 1080 px wide screen at density 3 with pageWidth 1.0f subtracts 174 px,
        // giving 906 px.
        val width: Int = DeviceUtils.getWidthReturnInt() - appPadding
        awardBouns.layoutParams.width = width

        // This repeats the same calculation, so totalCoins always gets the same width as
        // awardBouns.
        val appPadding1 = DimensionPixelUtil.dip2px(
            context,
            if (pageWidth == 1.0f) 58 else 76
        )
        val width1: Int = DeviceUtils.getWidthReturnInt() - appPadding1
        totalCoins.layoutParams.width = width1

        // model.content goes into awardBouns and model.title into totalCoins, both rendered as
        // HTML.
        TextViewUtils.setTextHtml(
            context,
            awardBouns,
            model.content
        )

        TextViewUtils.setTextHtml(
            context,
            totalCoins,
            model.title
        )
        // Both branches set visibility so that a banner hidden by an earlier call is shown again
        // when conner becomes non-empty.
        if (StringUtil.isEmpty(model.conner)) {
            mBinding!!.bannerTipLayout.visibility = GONE
        } else {
            mBinding!!.bannerTipLayout.visibility = VISIBLE

            TextViewUtils.setTextHtml(
                context,
                bannerTip,
                model.conner
            )
        }
        // The listener captures this call's model, so each tap recharges the product from the most
        // recent setRechargeStyle call. Logging happens after RechargeUtils.recharge returns.
        rechargeMoney.setOnClickListener {
            val item = RechargeMoneyInfo()
            item.bookId = bookId
            item.id = model.id
            item.productId = model.productId
            item.activityId = model.activityId
            item.setName(model.money)
            // source is used only when non-empty; otherwise the fixed "cz" value, the same one
            // logBannerAction sends, is passed.
            RechargeUtils.recharge(
                context, item, false,
                "", "24",
                if (!StringUtil.isEmpty(source)) source.toString() else "cz",
                chapterInfo,
                null
            )
            logBannerAction(model, "2")
        }
    }

    /**
     * Like every other constructor, it inflates the layout immediately after the superclass is set
     * up.
     */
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
}
