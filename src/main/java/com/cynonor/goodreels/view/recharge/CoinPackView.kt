/*
 * Shows one recharge coin pack card filled from a RechargeMoneyInfo, with its width and end margin
 * set by its position among totalCount items. A caller builds the view, may set an ItemListener,
 * then calls bindData; bindData reports the item's first exposure, sizes and spaces the card,
 * picks a color theme through setChoiceStyle, and builds styled text with applyGradientText and
 * applyHighlights. A task posted to tvBonus then tunes the text margins once the bonus line count
 * is known, and clicks go to the listener with the bound item. Exposure is only reported if the
 * listener is set before bindData runs.
 */
package com.cynonor.goodreels.view.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.cynonor.goodreels.R
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.databinding.ViewCoinPackBinding
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.view.LinearGradientFontSpan

import android.text.style.TypefaceSpan

import java.util.Locale
import java.util.regex.Pattern


/**
 * The only constructor takes a Boolean besides the Context, so this view can only be created in
 * code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CoinPackView(val mContext: Context, val useLocalCurrency: Boolean) :
    FrameLayout(mContext) {
    /**
     * Inflates with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    private var binding: ViewCoinPackBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.view_coin_pack, this, true
        )
    /**
     * Stays null until setListener is called; while it is null, bindData reports no exposure and
     * clicks do nothing.
     */
    private var listener: ItemListener? = null


    init {
        // Lets child views draw past this card's bounds.
        clipChildren = false
    }

    @SuppressLint("SetTextI18n")
    fun bindData(itemData: RechargeMoneyInfo, position: Int, totalCount: Int) {
        // The haveExposure flag lives on the item model, so binding the same item again does not
        // report it twice; with no listener the flag stays false, so a later bind that has a
        // listener still reports it.
        if (listener != null) {
            if (!itemData.haveExposure) {
                listener!!.onItemExposed(position)
                itemData.haveExposure = true
            }
        }

        // A lone card is the screen width minus 24dp, otherwise minus 34dp; for example, a 1080px
        // screen at density 3 gives 1008px or 978px.
        val layoutParams: LayoutParams =
            LayoutParams(
                if (totalCount == 1) DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(
                    mContext,
                    24
                )
                else DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(mContext, 34),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // The gap goes on the end side, so in RTL it is the left margin: 12dp for the last item
        // and 8dp for the rest. With totalCount 3, position 2 gets 12dp.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.setMargins(
                DimensionPixelUtil.dip2px(mContext, if (position == totalCount - 1) 12 else 8),
                0,
                DimensionPixelUtil.dip2px(mContext, 0),
                0
            )
        } else {
            layoutParams.setMargins(
                DimensionPixelUtil.dip2px(mContext, 0),
                0,
                DimensionPixelUtil.dip2px(mContext, if (position == totalCount - 1) 12 else 8),
                0
            )
        }
        setLayoutParams(layoutParams)

        // The headline is coins plus bonus, so 500 and 100 show as "600", with a vertical gradient
        // between the two reds.
        binding.tvTotalCoins.text = applyGradientText(
            (itemData.coins + itemData.bonus).toString(), Color.parseColor("#ff561f"),
            Color.parseColor("#ff223b"), true
        )

        // 设置充值item背景
        val style = when (itemData.showStyle) {
            // Maps showStyle 1 to 4 to a theme; any other value, 0 included, falls back to PURPLE.
            1 -> CoinPackViewStyle.PURPLE
            2 -> CoinPackViewStyle.RED
            3 -> CoinPackViewStyle.BLUE
            4 -> CoinPackViewStyle.ORANGE
            else -> {
                CoinPackViewStyle.PURPLE
            }
        }
        setChoiceStyle(style)
        //content
        val buy = String.format("%d " + mContext.getString(R.string.str_coins_lower), itemData.coins)
        // Builds "get N coins immediately" from localized pieces; buy is kept apart so its exact
        // text can be found again for highlighting.
        val coins =
            mContext.getString(R.string.str_get) + " " + buy + " " + mContext.getString(R.string.str_immediately)
        val bonu =
            String.format("%d " + mContext.getString(R.string.str_bonus_lower), itemData.bonus)
        val bonus =
            mContext.getString(R.string.str_get) + " " + bonu + " "

        // A dayType of 1 ends the bonus line with the "immediately" string; any other value ends
        // it with "/" plus a login text formatted with dunit and the day count in the English
        // locale, so the digits stay ASCII.
        val builder = if (itemData.dayType == 1) SpannableStringBuilder(mContext.getString(R.string.str_immediately))
        else {
            // 连续登陆
            val loginFormat = String.format(
                Locale.ENGLISH,
                mContext.getString(R.string.str_my_coins_bundle_login),
                itemData.dunit, itemData.dayType.toString()
            )
            SpannableStringBuilder("/$loginFormat").also {
                // The TypefaceSpan constructor that takes a Typeface exists only from API 28.
                // Either way, the span covers only the leading slash, from index 0 to 1.
                if (Build.VERSION.SDK_INT >= 28) {
                    val font = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_regular) as Typeface
                    it.setSpan(
                        TypefaceSpan(font),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    it.setSpan(StyleSpan(R.font.pop_regular), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // Colors the "N coins" part and sets the bare number in semi-bold; for coins 500 both
        // searches run over "get 500 coins immediately".
        val buyHighlightStyle = applyHighlights(coins, buy, itemData.coins.toString())

        val bonusHighlightStyle = applyHighlights(bonus, bonu, itemData.bonus.toString())

        binding.tvCoins.text = buyHighlightStyle
        // The tail from builder, with its own spans, is appended after the highlighted bonus text.
        binding.tvBonus.text = bonusHighlightStyle.append(builder)


        //如果bonus行数为1，调整tvCoins的上边距到7
        // margin 7, 4
        binding.tvBonus.post {
            // The posted task runs after tvBonus has laid out, which is the first point at which
            // lineCount is meaningful.
            val layoutParamsText = binding.tvCoins.layoutParams as ConstraintLayout.LayoutParams
            val layoutParamsBonus = binding.tvBonus.layoutParams as ConstraintLayout.LayoutParams
            val lineCount = binding.tvBonus.lineCount
            // One bonus line gets top margins of 7dp and 4dp; two lines get 1dp each; any other
            // count leaves the margins as they were.
            when (lineCount) {
                1 -> {
                    layoutParamsText.topMargin = DimensionPixelUtil.dip2px(context, 7)
                    layoutParamsBonus.topMargin = DimensionPixelUtil.dip2px(context, 4)
                }
                2 -> {
                    layoutParamsText.topMargin = DimensionPixelUtil.dip2px(context, 1)
                    layoutParamsBonus.topMargin = DimensionPixelUtil.dip2px(context, 1)
                }
            }
            // Setting the params again is what makes the changed margins request a new layout.
            binding.tvCoins.layoutParams = layoutParamsText
            binding.tvBonus.layoutParams = layoutParamsBonus
        }
        // Spanish text is shrunk to size 10 on both lines, in whatever unit TextViewUtils uses.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")) {
            TextViewUtils.setTextSize(binding.tvCoins, 10)
            TextViewUtils.setTextSize(binding.tvBonus, 10)
        }

        binding.tvPrice.text = itemData.discountPrice
        binding.tvButtonType.text = itemData.dunit

        val currentLanguage = LanguageUtils.getCurrentLanguage()
        // Languages other than ko, th, in and fr show the "up to" label with a plain "20%". Those
        // four hide that label, swap the end label, move the value down 16dp and show "+20%".
        if (!TextUtils.equals(currentLanguage, "ko") &&
            !TextUtils.equals(currentLanguage, "th") &&
            !TextUtils.equals(currentLanguage, "in") &&
            !TextUtils.equals(currentLanguage, "fr")
        ) {
            binding.tvTotalCoinsEnd1.visibility = GONE
            binding.tvTotalCoinsEnd.visibility = VISIBLE
            binding.tvUpTo.visibility = VISIBLE
            binding.tvUpToValue.text = "${itemData.giftRate}%"
        } else {
            binding.tvTotalCoinsEnd1.visibility = VISIBLE
            binding.tvTotalCoinsEnd.visibility = GONE
            binding.tvUpTo.visibility = GONE
            // This cast holds only while tvUpToValue's parent in the layout is a LinearLayout.
            val layoutParams = binding.tvUpToValue.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DimensionPixelUtil.dip2px(mContext, 16)
            binding.tvUpToValue.layoutParams = layoutParams
            binding.tvUpToValue.text = "+${itemData.giftRate}%"
        }
        // The click handler is replaced on every bind, so a click always reports the item bound
        // most recently.
        setOnClickListener {
            listener?.onItemClick(it, itemData)
        }
    }


    /**
     * Both search strings are compiled as regular expressions, and only their first match in
     * original is styled.
     */
    fun applyHighlights(
        original: String,
        highlightColorText: String,
        highlightBoldText: String
    ): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(original)
        try {
            val highlightColorPattern = Pattern.compile(highlightColorText)
            val highlightColorMatcher = highlightColorPattern.matcher(original)
            var start = -1
            var end = -1
            if (highlightColorMatcher.find()) {
                start = highlightColorMatcher.start()
                end = highlightColorMatcher.end()
            }

            // -1 marks "no match", so an absent pattern adds no span.
            if (start != -1 && end != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.color_100_FF2E00)),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The number is found separately from the colored phrase; in "get 500 coins", "500" is
            // the first match and falls inside the colored range.
            val highlightBoldPattern = Pattern.compile(highlightBoldText)
            val highlightBoldMatcher = highlightBoldPattern.matcher(original)
            var startA = -1
            var endA = -1
            if (highlightBoldMatcher.find()) {
                startA = highlightBoldMatcher.start()
                endA = highlightBoldMatcher.end()
            }

            if (startA != -1 && endA != -1) {
                if (Build.VERSION.SDK_INT >= 28) {
                    val font = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold) as Typeface
                    spannableString.setSpan(
                        TypefaceSpan(font),
                        startA, endA,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        StyleSpan(R.font.pop_semi_bold),
                        startA, endA,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception, such as an invalid pattern, is logged and swallowed, and the text is
            // returned with whatever spans were set before the failure.
            LogUtils.e("CoinPackView Content Style Exception")
        }
        return spannableString
    }


    /**
     * Each theme sets the same three drawables: the card background, the pack image and the pay
     * button background.
     */
    private fun setChoiceStyle(style: CoinPackViewStyle) {
        LogUtils.d("style : $style")
        when (style) {
            CoinPackViewStyle.PURPLE -> {
                binding.clAll.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.bg_view_coin_pack_purple)
                binding.ivCoinPack.setImageDrawable(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.ic_coin_pack_purple
                    )
                )
                binding.llButton.background = AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.bg_coin_pack_pay_purple
                )
            }

            CoinPackViewStyle.RED -> {
                binding.clAll.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.bg_view_coin_pack_red)
                binding.ivCoinPack.setImageDrawable(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.ic_coin_pack_red
                    )
                )
                binding.llButton.background = AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.bg_coin_pack_pay_red
                )
            }

            CoinPackViewStyle.BLUE -> {
                binding.clAll.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.bg_view_coin_pack_blue)
                binding.ivCoinPack.setImageDrawable(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.ic_coin_pack_blue
                    )
                )
                binding.llButton.background = AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.bg_coin_pack_pay_blue
                )
            }

            CoinPackViewStyle.ORANGE -> {
                binding.clAll.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.bg_view_coin_pack_orange)
                binding.ivCoinPack.setImageDrawable(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.ic_coin_pack_orange
                    )
                )
                binding.llButton.background = AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.bg_coin_pack_pay_orange
                )
            }
        }
        // Mirrors the pack image in RTL layouts.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.ivCoinPack.rotationY = 180f
        }
    }

    /**
     * Puts a single LinearGradientFontSpan over the whole text, from 0 to its length, passing
     * vertical through unchanged.
     */
    fun applyGradientText(
        text: String,
        startColor: Int,
        endColor: Int,
        vertical: Boolean
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.setSpan(
            LinearGradientFontSpan(startColor, endColor, vertical), 0, builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }


    /**
     * Passing null removes the listener, which also stops later exposure reports.
     */
    fun setListener(listener: ItemListener?) {
        this.listener = listener
    }


    /**
     * onItemClick gets the clicked view and the bound item; onItemExposed gets the adapter
     * position, at most once per item model.
     */
    interface ItemListener {
        fun onItemClick(v: View, data: RechargeMoneyInfo)

        fun onItemExposed(pos: Int)
    }
}
