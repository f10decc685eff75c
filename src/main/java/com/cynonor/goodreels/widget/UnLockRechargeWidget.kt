/*
 * Builds and drives a pay panel for the video player: setData clears the previous state, then
 * fills in the banner, the price and balance rows, member-card strips placed above or below, a
 * recharge list shown as a linear list or a two-column grid, and an optional bottom pay bar, and
 * finally caps the scroll area's height. User actions leave through OnUnlockRechargeListener. The
 * banner and pay bar go straight to VideoPlayerActivity's pay entry points, using the selection
 * stored by setPayContext. Posted runnables, timed callbacks and the web-pay view's results all
 * check a sequence token through isCurrentSeq. setData, detaching and hiding the widget each
 * advance that token, so callbacks from an earlier round stop writing into a reused panel.
 * webPayStyle is recomputed from the current flags every time a callback tags a RechargeMoneyInfo.
 */
package com.cynonor.goodreels.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.RechargeUnlockAdapter
import com.cynonor.goodreels.adapter.RechargeUnlockDarkAdapter
import com.cynonor.goodreels.databinding.WidgetUnlockRechargeBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.ChapterOrderInfo
import com.cynonor.goodreels.model.PayListPopResponse
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.model.SubQaGuideV2
import com.cynonor.goodreels.model.rechargeStyleBean
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.MemberUtils
import com.cynonor.goodreels.utils.RechargeItemUtils
import com.cynonor.goodreels.utils.ScreenUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.sp.Sp26
import com.cynonor.goodreels.view.recharge.PayNowBottomView
import com.cynonor.goodreels.widget.member.MemberCouponHelper
import com.cynonor.goodreels.widget.member.RechargeMemberView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.HashSet

/**
 * setData casts mContext directly to Activity to read the screen height, so the widget must be
 * built with an Activity context. The banner and pay bar go further only when that context is a
 * VideoPlayerActivity.
 */
class UnLockRechargeWidget @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet
) : ConstraintLayout(mContext, attrs),
    View.OnClickListener {
    /**
     * Filled only by setPayContext and forwarded to goThirdPayWebView and processPay. It is
     * separate from currentOrder, which setData sets.
     */
    private var chapterOrder: ChapterOrderInfo? = null
    private lateinit var binding: WidgetUnlockRechargeBinding
    private var listener: OnUnlockRechargeListener? = null
    /**
     * Set by setData only after the orderInfo check passes. Click logging, selectMemberPosition
     * and applyMemberScroll read it to choose between the top and bottom member strips.
     */
    private var currentOrder: ChapterOrderInfo? = null
    /**
     * Public, and checked first by webPayStyle. setData writes it before its early return, so it
     * follows the latest call even when that call shows nothing.
     */
    var fromCloseAd = false
    /**
     * Copy of setData's fromInteractChapter. It picks the tracking page name and is passed to both
     * logging calls.
     */
    private var interact = false
    /**
     * flagG and flagH are stored from setData and passed unchanged to logPayPopupBg and
     * logPayPopupDj.
     */
    private var flagG = false
    private var flagH = false

    // 页面关闭/重新 setData 时自增，用来失效飞行中的延迟回调
    private var attachSeq: Long = 0

    /**
     * Each setData that has a pay-list response creates exactly one of adapter and darkAdapter,
     * and resetState nulls both. The ?. calls in the member callbacks therefore clear only the
     * list that is live.
     */
    private var adapter //dialog default
            : RechargeUnlockAdapter? = null
    private var darkAdapter //dialog dark
            : RechargeUnlockDarkAdapter? = null
    private var savedPosition = 0
    /**
     * Copied from data.showType. It is forwarded to onRechargePurchase and to the member strips'
     * setMemberData.
     */
    private var showType = 0
    /**
     * Holds STYLE_BOTTOM or STYLE_TOP from the last setData that had member cards. resetState does
     * not clear it. The success and failure callbacks use it to pick which strip to clear, and the
     * dark adapter receives it.
     */
    private var memberPosition = 0
    /**
     * Taken from the pay-list response and passed to both member strips when their data is set.
     */
    private var mainstreamCurrency = 0
    /**
     * The member-card list, stored only when newListRecharge is non-empty. applyMemberScroll reads
     * it, and resetState nulls it.
     */
    private var rechargeList: List<RechargeMoneyInfo>? = null
    /**
     * Passed into every setPayState and trackPayShow call and into the style helpers in
     * MemberUtils and RechargeItemUtils. It is 0 after resetState.
     */
    private var failBackButtonStyle = 0
    private var extraGiftBonus: String? = null
    /**
     * Written only by setPayContext. onWebPayClick returns early while it is null, and every
     * trackPayShow call reports it rather than the item just touched.
     */
    private var selectedRecharge: RechargeMoneyInfo? = null

    /**
     * Event tags sent with logPayPopupDj by the close buttons and the "view all" row.
     */
    private val CLOSE = "CLOSE"
    private val MORE = "MORE"
    private var flagN: Boolean? = false
    private var flagS: Boolean? = false
    /**
     * When true, the bottom pay bar is used. It is nullable, so every check compares with == true
     * and treats null as false.
     */
    var moreOffersButton: Boolean? = false
    /**
     * showThirdPayDialog, showCardThirdPayDialog and webPay feed only webPayStyle. resetState
     * returns all three to false.
     */
    var showThirdPayDialog: Boolean? = false
    var showCardThirdPayDialog: Boolean? = false
    var webPay: Boolean? = false
    /**
     * Index stored by setPayContext and handed to processPay together with selectedRecharge.
     */
    private var selectedIndex: Int? = 0
    /**
     * Starts as "-1" and resetState restores that. setPayContext may replace it with any value,
     * including null.
     */
    private var sourceId: String? = "-1"
    /**
     * Dedup set handed to RechargeItemUtils.isNeedCardExposure. resetState leaves it alone and
     * only clearExposedIds empties it, so dedup carries across setData calls.
     */
    private val exposedIds = HashSet<String>()
    /**
     * Inflates the layout into this widget and wires each listener once. The lambdas read
     * listener, moreOffersButton, webPayStyle and selectedRecharge when they fire, so they follow
     * later setData calls without being rewired.
     */
    private fun initView() {
        binding = WidgetUnlockRechargeBinding.inflate(LayoutInflater.from(context), this, true)
        // Giving the root a click listener makes it clickable, so taps on empty parts of the panel
        // stop here; onClick does nothing for this id.
        binding.unlockRoot.setOnClickListener(this)
        binding.llViewAll.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivCloseInteract.setOnClickListener(this)
        // The top and bottom strip listeners match except for the position constant. Keep the two
        // in step when changing either.
        binding.rechargeMemberViewTop.setRechargeMemberViewClickListener(object : RechargeMemberView.RechargeMemberViewClickListener {
            override fun onPayClick(rechargeMoneyInfo: RechargeMoneyInfo?) {
                // The item is tagged with the current webPayStyle before it is handed to the
                // listener, together with showType and the strip's position.
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                listener?.onRechargePurchase(rechargeMoneyInfo, showType,
                    MemberUtils.MEMBER_POSITION_TOP
                )
            }

            // Tags the item and shows its discount in the pay bar. The true argument here
            // contrasts with false in the list success and failure paths. It then reports the pay
            // and clears both list adapters, so a member card and a list row are never selected
            // together.
            override fun onItemClick(rechargeMoneyInfo: RechargeMoneyInfo?, adapterPosition: Int) {
                rechargeMoneyInfo?.memberPosition = MemberUtils.MEMBER_POSITION_TOP
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                rechargeMoneyInfo?.let {
                    binding
                        .mPayNowBottomView.setDiscountInfo(
                            it.extraDiscountAmountRatio,
                            it.bonus,
                            it.extraGiftBonus,
                            it.extraDiscountAmount,
                            it.extraDiscountAmountSymbol,
                            true,
                            it.isFreeCard,
                        )
                }
                listener?.onRechargeItemPay(rechargeMoneyInfo, adapterPosition)
                darkAdapter?.clearSelected()
                adapter?.clearSelected()
                // 如果是展示浮窗回调展示
                if (moreOffersButton == true) {
                    // The "1" show event reports the stored selectedRecharge, not the card that
                    // was clicked, and is sent only when the pay bar is enabled.
                    binding
                        .mPayNowBottomView.trackPayShow("1", selectedRecharge, "", failBackButtonStyle, "player")
                }
            }

            override fun onItemSelected(rechargeMoneyInfo: RechargeMoneyInfo?, adapterPosition: Int, payType: Int) {
                // A payType of -1 means "use this strip's position". Any other value is stored as
                // memberPosition unchanged; for example, payType 3 leaves memberPosition at 3.
                if (payType == -1) {
                    rechargeMoneyInfo?.memberPosition = MemberUtils.MEMBER_POSITION_TOP
                } else {
                    rechargeMoneyInfo?.memberPosition = payType
                }
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                // After reporting the method choice, both list selections are cleared, as in
                // onItemClick. The pay bar discount below is refreshed only when the bar is
                // enabled, and no show event is logged here.
                listener?.onRechargeMethodSelected(rechargeMoneyInfo, adapterPosition)
                darkAdapter?.clearSelected()
                adapter?.clearSelected()
                // 如果展示浮窗，回调展示
                if (moreOffersButton == true && rechargeMoneyInfo != null) {
                    binding
                        .mPayNowBottomView.setDiscountInfo(
                            rechargeMoneyInfo.extraDiscountAmountRatio,
                            rechargeMoneyInfo.bonus,
                            rechargeMoneyInfo.extraGiftBonus,
                            rechargeMoneyInfo.extraDiscountAmount,
                            rechargeMoneyInfo.extraDiscountAmountSymbol,
                            true,
                            rechargeMoneyInfo.isFreeCard,
                        )
                }
            }

            // An exposure is passed to the listener through onRechargeItemClick, after the same
            // tagging as the other paths.
            override fun onItemExposure(rechargeMoneyInfo: RechargeMoneyInfo?, adapterPosition: Int) {
                rechargeMoneyInfo?.memberPosition = MemberUtils.MEMBER_POSITION_TOP
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                listener?.onRechargeItemClick(rechargeMoneyInfo, adapterPosition)
            }
        })
        // Mirror of the top strip listener, using MEMBER_POSITION_BOTTOM.
        binding.rechargeMemberViewBottom.setRechargeMemberViewClickListener(object : RechargeMemberView.RechargeMemberViewClickListener {
            override fun onPayClick(rechargeMoneyInfo: RechargeMoneyInfo?) {
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                listener?.onRechargePurchase(rechargeMoneyInfo, showType,
                    MemberUtils.MEMBER_POSITION_BOTTOM
                )
            }

            override fun onItemClick(rechargeMoneyInfo: RechargeMoneyInfo?, adapterPosition: Int) {
                rechargeMoneyInfo?.memberPosition = MemberUtils.MEMBER_POSITION_BOTTOM
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                rechargeMoneyInfo?.let {
                    binding
                        .mPayNowBottomView.setDiscountInfo(
                            it.extraDiscountAmountRatio,
                            it.bonus,
                            it.extraGiftBonus,
                            it.extraDiscountAmount,
                            it.extraDiscountAmountSymbol,
                            true,
                            it.isFreeCard,
                        )
                }
                listener?.onRechargeItemPay(rechargeMoneyInfo, adapterPosition)
                darkAdapter?.clearSelected()
                adapter?.clearSelected()
                // 如果是展示浮窗回调展示
                if (moreOffersButton == true) {
                    binding
                        .mPayNowBottomView.trackPayShow("1", selectedRecharge, "", failBackButtonStyle, "player")
                }
            }

            override fun onItemSelected(rechargeMoneyInfo: RechargeMoneyInfo?, adapterPosition: Int, payType: Int) {
                if (payType == -1) {
                    rechargeMoneyInfo?.memberPosition = MemberUtils.MEMBER_POSITION_BOTTOM
                } else {
                    rechargeMoneyInfo?.memberPosition = payType
                }
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                listener?.onRechargeMethodSelected(rechargeMoneyInfo, adapterPosition)
                darkAdapter?.clearSelected()
                adapter?.clearSelected()
                // 如果展示浮窗，回调展示
                if (moreOffersButton == true && rechargeMoneyInfo != null) {
                    binding
                        .mPayNowBottomView.setDiscountInfo(
                            rechargeMoneyInfo.extraDiscountAmountRatio,
                            rechargeMoneyInfo.bonus,
                            rechargeMoneyInfo.extraGiftBonus,
                            rechargeMoneyInfo.extraDiscountAmount,
                            rechargeMoneyInfo.extraDiscountAmountSymbol,
                            true,
                            rechargeMoneyInfo.isFreeCard,
                        )
                }
            }

            override fun onItemExposure(rechargeMoneyInfo: RechargeMoneyInfo?, adapterPosition: Int) {
                rechargeMoneyInfo?.memberPosition = MemberUtils.MEMBER_POSITION_BOTTOM
                rechargeMoneyInfo?.thirdPayStyle = webPayStyle
                listener?.onRechargeItemClick(rechargeMoneyInfo, adapterPosition)
            }
        })
        // 点击激活
        binding.topVipTitleLayoutView.setOnClickListener { v ->
            if (CheckDoubleClick.isFastDoubleClick()) {
                // A fast repeat tap is still reported to analytics but does not change the member
                // selection.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // selectMemberPosition routes MEMBER_SELECT_VIP to the bottom strip when
            // timeMemberPosition is 2, and to the top strip otherwise.
            selectMemberPosition(MemberUtils.MEMBER_SELECT_VIP)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 设置充值的数据
     */
    fun setData(position : Int,
                data: ChapterOrderInfo,
                listRecharge: List<RechargeMoneyInfo>?,
                oldListRecharge: List<RechargeMoneyInfo>?,
                newListRecharge: List<RechargeMoneyInfo>?,
                showStyle: rechargeStyleBean?,
                fromCloseAd: Boolean = false,
                fromInteractChapter: Boolean = false,
                flagG: Boolean = false,
                flagH: Boolean = false) {
        // 新一次 setData：失效上一轮飞行中的延迟回调（滚动高度、ThirdPayInfo、VIP 滚动动画等）
        attachSeq++
        val seqAtSetData = attachSeq

        // Runs before the early return, so a call with no orderInfo leaves an empty panel rather
        // than stale content. The flag assignments just below are still stored in that case.
        resetState()

        this.fromCloseAd = fromCloseAd
        interact = fromInteractChapter
        this.flagG = flagG
        this.flagH = flagH
        showType = data.showType

        // The close-ad entry continues without orderInfo because its pricing branch shows
        // adFreeBenefit instead of orderInfo.amountTotal. Every other entry needs orderInfo.
        if (!fromCloseAd && data.orderInfo == null) {
            return
        }

        // currentOrder is set only past the guard. Close-button logging, however, can run after an
        // early return and then passes null.
        currentOrder = data
        // 默认隐藏交互关闭按钮
        binding.ivCloseInteract.setVisibility(View.GONE)

        // 充值 banner
        if (data.payListPopResponse != null) {
            // The banner's last flag is true only when appRechargePageGuide equals 1.
            binding
                .topLayoutTopUpBanner.bindData(null, data.payListPopResponse, false, data.payListPopResponse.appRechargePageGuide == 1)
            // The banner tap records the current time, then opens the web page with chapterOrder
            // and sourceId from setPayContext, not with data. The page name puts interact ahead of
            // close-ad; for example, both true gives "interact_zw". Nothing opens unless the
            // context is a VideoPlayerActivity.
            binding
                .topLayoutTopUpBanner
                .setRechargeThirdPayBannerListener {
                    // 跳转webView
                    val fromPage = when {
                        fromInteractChapter -> "interact_zw"
                        fromCloseAd -> "closead_zw"
                        else -> "pcztc_zw"
                    }
                    SpData.setIntoThirdPayTime(System.currentTimeMillis())
                    mContext?.let { ctx ->
                        (ctx as? VideoPlayerActivity)?.goThirdPayWebView(
                            0, null, chapterOrder, null, sourceId, fromPage, -1,
                            (ctx as VideoPlayerActivity).getPlayerFrom()
                        )
                    }
                }
            // Rebuilds the help text block from subQaGuideV2. A null value hides it.
            setSubDes(data.payListPopResponse.subQaGuideV2)
            // Uses the same precedence as the banner page name but without the suffix, so both
            // flags true gives "interact".
            val trackFromPage = when {
                interact -> "interact"
                fromCloseAd -> "closead"
                else -> "pcztc"
            }
            // The close-ad entry skips the web-pay list, so webPay keeps the false value set by
            // resetState and viewSpace keeps its margin.
            if (!fromCloseAd) {
                // 兑换网页一：网页支付列表填充
                setListThirdPayInfo(data.payListPopResponse, trackFromPage, seqAtSetData)
            }
            mainstreamCurrency = data.payListPopResponse.mainstreamCurrency
            showThirdPayDialog = data.payListPopResponse.showThirdPopup
            // True only when thirdPayStyleType equals 5.
            showCardThirdPayDialog = data.payListPopResponse.thirdPayStyleType == 5
            moreOffersButton = data.payListPopResponse.moreOffersButton
            failBackButtonStyle = data.payListPopResponse.rechargeFailBackButtonStyle
            extraGiftBonus = data.payListPopResponse.extraGiftBonus
            // With the pay bar enabled, a stored last status of 1 shows state 1. Any other stored
            // value, 2 for example, shows state 0. refreshPayState maps the same status
            // differently.
            if (moreOffersButton == true) { // 兑换网页二：浮窗
                binding
                    .mPayNowBottomView.setFrom("player")
                // 上次支付状态为1
                if (SpData.getLastThirdPayStatus() == 1) {
                    binding
                        .mPayNowBottomView.setPayState(1, failBackButtonStyle)
                } else {
                    // 去支付状态
                    binding
                        .mPayNowBottomView.setPayState(0, failBackButtonStyle)
                }
                // Replaces the listener that resetState cleared, so bar taps from an earlier call
                // cannot reach this round's callbacks.
                binding
                    .mPayNowBottomView
                    .setPayNowBottomViewListener(object : PayNowBottomView.PayNowBottomViewListener {
                        // Needs a selection from setPayContext first. It records the entry time,
                        // passes the bar's discount state and status to the web page, then logs a
                        // "2" event.
                        override fun onWebPayClick(extraGiftBonus: String?, rechargeAmount: String?, status: Int) {
                            // 兑换网页：去支付
                            if (selectedRecharge == null
                            ) {
                                return
                            }
                            SpData.setIntoThirdPayTime(System.currentTimeMillis())
                            mContext?.let {
                                val discountState = binding.mPayNowBottomView.getDiscountState()
                                (mContext as? VideoPlayerActivity)?.goThirdPayWebView(
                                    discountState,
                                    selectedRecharge,
                                    chapterOrder,
                                    null,
                                    sourceId,
                                    MemberUtils.getMemberCardPageCzFrom((mContext as VideoPlayerActivity).getPlayerFrom()),
                                    status,
                                    (mContext as VideoPlayerActivity).getPlayerFrom()
                                )
                            }
                            binding
                                .mPayNowBottomView.trackPayShow("2", selectedRecharge, extraGiftBonus, failBackButtonStyle, "player")
                        }

                        // Hands the stored selection, index, order and source to processPay with
                        // the status from the bar, then logs the same "2" event as the web path.
                        override fun onInAppPayClick(extraGiftBonus: String?, rechargeAmount: String?, status: Int) {
                            // 默认充值：去支付
                            mContext?.let {
                                (mContext as? VideoPlayerActivity)?.processPay(
                                    selectedRecharge,
                                    selectedIndex,
                                    chapterOrder,
                                    null,
                                    sourceId,
                                    MemberUtils.getMemberCardPageCzFrom((mContext as VideoPlayerActivity).getPlayerFrom()),
                                    status,
                                    (mContext as VideoPlayerActivity).getPlayerFrom()
                                )
                            }
                            binding
                                .mPayNowBottomView.trackPayShow("2", selectedRecharge, extraGiftBonus, failBackButtonStyle, "player")
                        }

                        // The bar reports when its options appear, and that is logged as a "1"
                        // show event.
                        override fun onPayOptionShown() {
                            // 兑换网页上报：展示
                            binding
                                .mPayNowBottomView.trackPayShow("1", selectedRecharge, "", failBackButtonStyle, "player")
                        }
                    })
            } else {
                // Without the pay bar, the state is 2, the same value resetState sets.
                binding
                    .mPayNowBottomView.setPayState(2, failBackButtonStyle)
            }
            // 展示入会引导
            if (data.payListPopResponse.showPlayerMemberEntrance == 1) {
                // This visibility is read again further down when the dark grid picks its top
                // margin.
                binding
                    .topVipTitleLayoutView.setVisibility(VISIBLE)
            } else {
                binding
                    .topVipTitleLayoutView.setVisibility(GONE)
            }
        }

        // 定价
        if (fromCloseAd) {
            // Close-ad takes priority when both entry flags are true. Balance and price are made
            // INVISIBLE here, which keeps their space, while the other branches make topUpLayout
            // GONE.
            binding.topUpLayout.setVisibility(View.VISIBLE)
            binding.balanceRoot.setVisibility(View.INVISIBLE)
            binding.priceRoot.setVisibility(View.INVISIBLE)
            binding.llViewAll.setVisibility(View.GONE)
            binding.topUpDes.setText(data.adFreeBenefit)
            // Only English switches the top-up label to all caps.
            if (TextUtils.equals("en", LanguageUtils.getCurrentLanguage())) {
                binding.topUp.setAllCaps(true)
            }
        } else if (fromInteractChapter) {
            // Same as the default branch below, except that the interact close button is shown.
            binding.topUpLayout.setVisibility(View.GONE)
            binding.ivCloseInteract.setVisibility(View.VISIBLE)
            binding.balanceRoot.setVisibility(View.VISIBLE)
            binding.priceRoot.setVisibility(View.VISIBLE)
            savedPosition = position
            // orderInfo cannot be null here because the guard above returned unless the call came
            // from close-ad.
            binding.priceNum.setText(data.orderInfo.amountTotal.toString())

            // 余额
            var coins = SpData.getUserCoins()
            var bonus = SpData.getUserBonus()
            binding.balanceCoinsNum.setText(coins)
            binding.balanceBonusNum.setText(bonus)
            // The ad-free model hides the bonus column and its divider and switches the price unit
            // to the coins-only string.
            if (Sp26.getAdFreeModel()) {
                binding.viewLineBonus.setVisibility(View.GONE)
                binding.balanceBonusNum.setVisibility(View.GONE)
                binding.balanceBonusUnit.setVisibility(View.GONE)
                binding.priceUnit.setText(getContext().getString(R.string.str_coins))
            } else {
                binding.viewLineBonus.setVisibility(View.VISIBLE)
                binding.balanceBonusNum.setVisibility(View.VISIBLE)
                binding.balanceBonusUnit.setVisibility(View.VISIBLE)
                binding.priceUnit.setText(getContext().getString(R.string.str_coins_or_bonus))
            }
        } else {
            binding.topUpLayout.setVisibility(View.GONE)
            binding.balanceRoot.setVisibility(View.VISIBLE)
            binding.priceRoot.setVisibility(View.VISIBLE)
            savedPosition = position
            binding.priceNum.setText(data.orderInfo.amountTotal.toString())

            // 余额
            var coins = SpData.getUserCoins()
            var bonus = SpData.getUserBonus()
            binding.balanceCoinsNum.setText(coins)
            binding.balanceBonusNum.setText(bonus)
            if (Sp26.getAdFreeModel()) {
                binding.viewLineBonus.setVisibility(View.GONE)
                binding.balanceBonusNum.setVisibility(View.GONE)
                binding.balanceBonusUnit.setVisibility(View.GONE)
                binding.priceUnit.setText(getContext().getString(R.string.str_coins))
            } else {
                binding.viewLineBonus.setVisibility(View.VISIBLE)
                binding.balanceBonusNum.setVisibility(View.VISIBLE)
                binding.balanceBonusUnit.setVisibility(View.VISIBLE)
                binding.priceUnit.setText(getContext().getString(R.string.str_coins_or_bonus))
            }
        }

        // recycler
        val params = binding.recycler.getLayoutParams()
        // 有会员卡数据时不再参与列表长度计算
        val compareList: List<RechargeMoneyInfo>?
        if (!ListUtils.isEmpty(newListRecharge)) {
            // With member cards present, compareList stays null, so only listRecharge is counted
            // when the list length is computed.
            rechargeList = newListRecharge
            // 默认样式会员卡展示在上方
            if (data.payListPopResponse != null && data.payListPopResponse.timeMemberPosition == 2) { // 底部样式
                // A timeMemberPosition of 2 puts the cards below the list. Any other value, or a
                // missing response, puts them on top.
                memberPosition = RechargeMemberView.STYLE_BOTTOM
                binding
                    .rechargeMemberViewBottom.setIsBottomPayBtn(true)
                binding
                    .rechargeMemberViewBottom.setViewMargins(0, 0, 0, 0, RechargeMemberView.STYLE_BOTTOM)
                // 数据填充
                binding
                    .rechargeMemberViewBottom.setMemberData(newListRecharge, RechargeMemberView.FROM_UNLOCK, RechargeMemberView.STYLE_BOTTOM,
                    data.showType, mainstreamCurrency
                )
                binding
                    .rechargeMemberViewTop.setVisibility(GONE)
                // 调整原来recycler的位置
                if (params is LinearLayout.LayoutParams) {
                    params.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 0)
                }
            } else {
                memberPosition = RechargeMemberView.STYLE_TOP
                binding
                    .rechargeMemberViewTop.setIsBottomPayBtn(true)
                // Top-strip margin: 12dp when the banner is visible and 6dp otherwise. For
                // example, at density 3 that is 36px versus 18px.
                val virtualMargin = DimensionPixelUtil.dip2px(getContext(), 6)
                val mgTop = if (binding.topLayoutTopUpBanner.isBannerVisible()) DimensionPixelUtil.dip2px(
                    getContext(),
                    12
                ) else virtualMargin
                binding
                    .rechargeMemberViewTop.setViewMargins(0, mgTop, 0, 0, RechargeMemberView.STYLE_TOP)

                // 数据填充
                binding
                    .rechargeMemberViewTop.setMemberData(newListRecharge, RechargeMemberView.FROM_UNLOCK, RechargeMemberView.STYLE_TOP,
                    data.showType, mainstreamCurrency
                )
                binding
                    .rechargeMemberViewBottom.setVisibility(GONE)
                // 调整原来recycler的位置
                if (params is LinearLayout.LayoutParams) {
                    params.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 12)
                }
            }
            compareList = null
        } else {
            // Without member cards, both strips are hidden and the old list takes part in the
            // length calculation.
            binding
                .rechargeMemberViewTop.setVisibility(GONE)
            binding
                .rechargeMemberViewBottom.setVisibility(GONE)
            compareList = oldListRecharge
        }

        // Without a pay-list response, the recycler keeps the null adapter from resetState and no
        // height cap or pay-bar spacing is applied.
        if (data.payListPopResponse != null) {
            // Display style 6 selects the dark grid. Any other value, including a null showStyle,
            // selects the linear list.
            if (showStyle?.getDisplayStyle() != 6) {
                adapter = RechargeUnlockAdapter(mContext, fromCloseAd)
                binding.recycler.adapter = adapter
                binding.recycler.layoutManager = LinearLayoutManager(mContext)
                // 上下间距
                if (params is LinearLayout.LayoutParams) {
                    params.topMargin = DimensionPixelUtil.dip2px(getContext(), 0)
                    params.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 12)
                }
                binding.recycler.setLayoutParams(params)
                // The result is passed to setMaxCount on the adapter.
                val tempList =
                    RechargeItemUtils.getDataListLengthMax(listRecharge, compareList, mContext)
                adapter!!.setMaxCount(tempList)

                adapter!!.setItemCellListListener(object : RechargeUnlockAdapter.ItemCellListListener {
                    // The list adapter reports list type 0 with a style from
                    // getBottomThirdPayStyle, which takes the bar's showing state. The dark
                    // adapter reports type 1 with webPayStyle.
                    override fun onCellPay(adapterPosition: Int) {
                        listener?.onRechargeAmountSelected(adapterPosition, 0, RechargeItemUtils.getBottomThirdPayStyle(failBackButtonStyle, moreOffersButton == true, binding.mPayNowBottomView.isShowing()))
                    }

                    // After a success, the selection is cleared on whichever strip holds the
                    // cards, chosen by memberPosition. The bar then shows the item's discount with
                    // the false flag.
                    override fun onCellSuccess(recharge: RechargeMoneyInfo?) {
                        recharge?.thirdPayStyle = webPayStyle
                        listener?.onRechargeSuccess(recharge)
                        // 更新余额回调
                        if (memberPosition == RechargeMemberView.STYLE_BOTTOM) {
                            binding
                                .rechargeMemberViewBottom.clearSelected()
                        } else {
                            binding
                                .rechargeMemberViewTop.clearSelected()
                        }
                        if (moreOffersButton == true && recharge != null) {
                            binding
                                .mPayNowBottomView.setDiscountInfo(
                                    recharge.extraDiscountAmountRatio,
                                    recharge.bonus,
                                    recharge.extraGiftBonus,
                                    recharge.extraDiscountAmount,
                                    recharge.extraDiscountAmountSymbol,
                                    false,
                                    recharge.isFreeCard,
                                )
                        }
                    }

                    // A failure clears the strip and updates the bar like a success, then also
                    // logs a "1" show event for the stored selection.
                    override fun onCellFailed(recharge: RechargeMoneyInfo?) {
                        recharge?.thirdPayStyle = webPayStyle
                        listener?.onRechargeFailed(recharge)
                        if (memberPosition == RechargeMemberView.STYLE_BOTTOM) {
                            binding
                                .rechargeMemberViewBottom.clearSelected()
                        } else {
                            binding
                                .rechargeMemberViewTop.clearSelected()
                        }
                        if (moreOffersButton == true) {
                            if (recharge != null) {
                                binding
                                    .mPayNowBottomView.setDiscountInfo(
                                        recharge.extraDiscountAmountRatio,
                                        recharge.bonus,
                                        recharge.extraGiftBonus,
                                        recharge.extraDiscountAmount,
                                        recharge.extraDiscountAmountSymbol,
                                        false,
                                        recharge.isFreeCard,
                                    )
                            }
                            binding
                                .mPayNowBottomView.trackPayShow("1", selectedRecharge, "", failBackButtonStyle, "player")
                        }
                    }
                })
                // Items are added only after the listener and max count are set, so the cells bind
                // with both already in place.
                adapter!!.addItems(true, listRecharge)

                // 内容高度处理
                maxHeight = ScreenUtils.getScreenHeight((mContext as Activity)) - DimensionPixelUtil.dip2px(
                    mContext,
                    86
                )
                // On API 35 and above, the status and navigation bar heights are also taken off
                // the widget's height cap.
                if (Build.VERSION.SDK_INT >= 35) {
                    maxHeight -=
                        (SpData.getStatusBarHeight() + SpData.getNavigationBarHeight())
                }

                // maxHeight above is ConstraintLayout's own property, so the whole widget is
                // capped. scroll_layout gets that cap minus 68dp, and the change is animated by
                // beginDelayedTransition before applyTo. Example with a 2400px screen at density
                // 3: 2400 − 258 = 2142; on API 35 with insets of 90 and 72, that gives 1980;
                // scroll_layout is then capped at 1980 − 204 = 1776.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.unlockRoot)
                val topDynamicHeight = DimensionPixelUtil.dip2px(mContext, 68)
                constraintSet.constrainMaxHeight(R.id.scroll_layout, maxHeight - topDynamicHeight)
                TransitionManager.beginDelayedTransition(binding.unlockRoot)
                constraintSet.applyTo(binding.unlockRoot)
                // The "view all" row is hidden for the close-ad and interact entries. Otherwise it
                // follows showMore.
                if (fromCloseAd || fromInteractChapter) {
                    binding.llViewAll.setVisibility(View.GONE)
                } else {
                    binding.llViewAll.setVisibility(if (data.payListPopResponse.showMore) View.VISIBLE else View.GONE)
                }
            } else {
                // dark 样式
                darkAdapter = RechargeUnlockDarkAdapter(mContext)
                // Receives memberPosition as the member block left it. Without member cards, that
                // is the value from an earlier call or 0.
                darkAdapter!!.setMemberPosition(memberPosition)
                binding.recycler.adapter = darkAdapter
                // A two-column vertical grid replaces the linear manager used by the light style.
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.orientation = GridLayoutManager.VERTICAL
                binding.recycler.layoutManager = gridLayoutManager
                // 间距
                if (params is LinearLayout.LayoutParams) {
                    // The top margin is 0 when the top strip is visible. Otherwise it is 12dp with
                    // the banner shown, or else 3dp with the VIP title shown and 8dp without it.
                    // The side margins are always 7dp.
                    if (binding
                            .rechargeMemberViewTop.getVisibility() == VISIBLE
                    ) {
                        params.topMargin = DimensionPixelUtil.dip2px(getContext(), 0)
                    } else {
                        if (binding
                                .topLayoutTopUpBanner.isBannerVisible()
                        ) {
                            params.topMargin = DimensionPixelUtil.dip2px(getContext(), 12)
                        } else {
                            params.topMargin = if (binding
                                    .topVipTitleLayoutView.getVisibility() == VISIBLE
                            ) DimensionPixelUtil.dip2px(
                                getContext(),
                                3
                            ) else DimensionPixelUtil.dip2px(getContext(), 8)
                        }
                    }
                    params.leftMargin = DimensionPixelUtil.dip2px(getContext(), 7)
                    params.rightMargin = DimensionPixelUtil.dip2px(getContext(), 7)
                }
                // 需要展示的个数
                val tempList =
                    RechargeItemUtils.getDataListLengthMax(listRecharge, compareList, mContext)
                // The same length rule as the light list is applied.
                darkAdapter!!.setMaxCount(tempList)
                darkAdapter!!.setItemCellListListener(object : RechargeUnlockDarkAdapter.ItemCellListListener {
                    override fun onDarkCellSuccess(recharge: RechargeMoneyInfo?) {
                        recharge?.thirdPayStyle = webPayStyle
                        listener?.onRechargeSuccess(recharge)
                        // 更新余额回调
                        if (memberPosition == RechargeMemberView.STYLE_BOTTOM) {
                            binding
                                .rechargeMemberViewBottom.clearSelected()
                        } else {
                            binding
                                .rechargeMemberViewTop.clearSelected()
                        }
                        if (moreOffersButton == true && recharge != null) {
                            binding
                                .mPayNowBottomView.setDiscountInfo(
                                    recharge.extraDiscountAmountRatio,
                                    recharge.bonus,
                                    recharge.extraGiftBonus,
                                    recharge.extraDiscountAmount,
                                    recharge.extraDiscountAmountSymbol,
                                    false,
                                    recharge.isFreeCard,
                                )
                        }
                    }

                    // Dark cells report list type 1 with webPayStyle instead of the bottom-bar
                    // style.
                    override fun onDarkCellPay(adapterPosition: Int) {
                        listener?.onRechargeAmountSelected(adapterPosition, 1, webPayStyle)
                    }

                    // Same failure handling as the light list: the strip is cleared, the bar is
                    // updated, and a "1" event is logged when the bar is enabled.
                    override fun onDarkCellFailed(recharge: RechargeMoneyInfo?) {
                        recharge?.thirdPayStyle = webPayStyle
                        listener?.onRechargeFailed(recharge)
                        if (memberPosition == RechargeMemberView.STYLE_BOTTOM) {
                            binding
                                .rechargeMemberViewBottom.clearSelected()
                        } else {
                            binding
                                .rechargeMemberViewTop.clearSelected()
                        }
                        if (moreOffersButton == true) {
                            if (recharge != null) {
                                binding
                                    .mPayNowBottomView.setDiscountInfo(
                                        recharge.extraDiscountAmountRatio,
                                        recharge.bonus,
                                        recharge.extraGiftBonus,
                                        recharge.extraDiscountAmount,
                                        recharge.extraDiscountAmountSymbol,
                                        false,
                                        recharge.isFreeCard,
                                    )
                            }
                            binding
                                .mPayNowBottomView.trackPayShow("1", selectedRecharge, "", failBackButtonStyle, "player")
                        }
                    }
                })
                // The margins set above are applied after the items are added.
                darkAdapter!!.addItems(true, listRecharge)
                // 调整原来recycler的位置
                binding.recycler.setLayoutParams(params)

                // 内容高度处理
                maxHeight = ScreenUtils.getScreenHeight((mContext as Activity)) - DimensionPixelUtil.dip2px(
                    mContext,
                    90
                )
                // The dark style starts from the screen height minus 90dp and, on API 35 and
                // above, also takes off the bar insets.
                if (Build.VERSION.SDK_INT >= 35) {
                    maxHeight -=
                        (SpData.getStatusBarHeight() + SpData.getNavigationBarHeight())
                }

                // For close-ad, the cap depends on topLayout's measured height, which is only real
                // after a layout pass, so the work is posted and dropped if the sequence has moved
                // on. Example: topLayout measuring 400px with the bar enabled at density 3 gives
                // 445px to subtract.
                if (fromCloseAd) {
                    binding.unlockRoot.post(Runnable {
                        if (!isCurrentSeq(seqAtSetData)) {
                            return@Runnable
                        }
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(binding.unlockRoot)
                        // 新样式多出单独的高度
                        var topLayoutHeight = binding
                            .topLayout.getMeasuredHeight()
                        topLayoutHeight =
                            if (moreOffersButton == true) topLayoutHeight + DimensionPixelUtil.dip2px(
                                mContext,
                                15
                            ) else topLayoutHeight
                        constraintSet.constrainMaxHeight(
                            R.id.scroll_layout,
                            maxHeight - topLayoutHeight
                        )
                        constraintSet.applyTo(binding.unlockRoot)
                    })
                } else {
                    // Other entries subtract a fixed 64dp and animate the change, like the light
                    // style.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.unlockRoot)
                    val topDynamicHeight = DimensionPixelUtil.dip2px(mContext, 64)
                    constraintSet.constrainMaxHeight(R.id.scroll_layout, maxHeight - topDynamicHeight)
                    TransitionManager.beginDelayedTransition(binding.unlockRoot)
                    constraintSet.applyTo(binding.unlockRoot)
                }
                if (fromCloseAd || fromInteractChapter) {
                    binding.llViewAll.setVisibility(View.GONE)
                } else {
                    binding.llViewAll.setVisibility(if (data.payListPopResponse.showMore) View.VISIBLE else View.GONE)
                }
            }

            // With the pay bar enabled, viewSpace's bottom margin and the bar's own bottom margin
            // leave room for the bar. This runs after setListThirdPayInfo, so its margin values
            // override the 60dp set there.
            if (moreOffersButton == true) {
                val viewSpaceParams =
                    binding
                        .viewSpace.getLayoutParams() as ViewGroup.MarginLayoutParams
                // 底部按钮距离
                if (data.payListPopResponse.timeMemberPosition == 2) {
                    // On API 35 and above, a navigation bar taller than 25dp gives viewSpace 100dp
                    // and the bar a 0 margin. Otherwise viewSpace gets 124dp and the bar is raised
                    // by the navigation bar height. Example: a 63px bar against 25dp ≈ 69px at
                    // density 2.75 takes the 124dp path with a 63px margin.
                    if (Build.VERSION.SDK_INT >= 35) {
                        if (SpData.getNavigationBarHeight() > resources.getDimensionPixelSize(
                                R.dimen.gn_dp_25
                            )
                        ) {
                            viewSpaceParams.bottomMargin =
                                resources.getDimensionPixelSize(R.dimen.gn_dp_100)
                            binding
                                .mPayNowBottomView.setViewMarginBottom(0)
                        } else {
                            viewSpaceParams.bottomMargin =
                                resources.getDimensionPixelSize(R.dimen.gn_dp_124)
                            binding
                                .mPayNowBottomView.setViewMarginBottom(SpData.getNavigationBarHeight())
                        }
                    } else {
                        viewSpaceParams.bottomMargin =
                            resources.getDimensionPixelSize(R.dimen.gn_dp_100)
                        binding
                            .mPayNowBottomView.setViewMarginBottom(0)
                    }
                } else if (data.payListPopResponse.timeMemberPosition == 1) {
                    // For timeMemberPosition 1, viewSpace gets 100dp on API 35 and above, and the
                    // bar gets 15dp with a tall navigation bar or the bar height without one.
                    // Below API 35, viewSpace gets 124dp.
                    val viewSpaceParams2 =
                        binding
                            .viewSpace.getLayoutParams() as ViewGroup.MarginLayoutParams
                    if (Build.VERSION.SDK_INT >= 35) {
                        if (SpData.getNavigationBarHeight() > resources.getDimensionPixelSize(
                                R.dimen.gn_dp_25
                            )
                        ) {
                            viewSpaceParams2.bottomMargin =
                                resources.getDimensionPixelSize(R.dimen.gn_dp_100)
                            binding
                                .mPayNowBottomView.setViewMarginBottom(resources.getDimensionPixelSize(R.dimen.gn_dp_15))
                        } else {
                            viewSpaceParams2.bottomMargin =
                                resources.getDimensionPixelSize(R.dimen.gn_dp_100)
                            binding
                                .mPayNowBottomView.setViewMarginBottom(SpData.getNavigationBarHeight())
                        }
                    } else {
                        viewSpaceParams2.bottomMargin =
                            resources.getDimensionPixelSize(R.dimen.gn_dp_124)
                        // Below API 35, the bar's margin is 8dp while its failed-pay view is
                        // visible and 4dp otherwise.
                        if (binding
                                .mPayNowBottomView.isFailPayVisible()
                        ) {
                            binding
                                .mPayNowBottomView.setViewMarginBottom(resources.getDimensionPixelSize(R.dimen.gn_dp_8))
                        } else {
                            binding
                                .mPayNowBottomView.setViewMarginBottom(resources.getDimensionPixelSize(R.dimen.gn_dp_4))
                        }
                    }
                }
            }

            // 滚动到顶部
            binding
                .scrollLayout.scrollTo(0, 0)
        }

        // Runs even without a pay-list response. Its scroll listener and posts read
        // payListPopResponse themselves, and the posts carry this call's sequence token.
        bindScrollListeners(data, newListRecharge, seqAtSetData)

        // 埋点
        NRTrackLog.logPayPopupBg(data, 0, showStyle?.getDisplayStyle(), fromCloseAd, interact, flagG, flagH)
    }

    // listener
    fun setOnUnlockRechargeClickListener(mListener: OnUnlockRechargeListener) {
        // Only one listener is kept, and a later call replaces it.
        listener = mListener
    }

    // 关闭广告入口优先
    val webPayStyle: Int
        get() {
            // The close-ad entry wins over every other input. Otherwise the style is worked out
            // from four flags, failBackButtonStyle and whether the bar is showing. Each read
            // recomputes it and touches binding, so it is valid only after initView.
            if (fromCloseAd) {
                return MemberUtils.WEB_PAY_STYLE_CLOSE_AD
            }
            return MemberUtils.getWebPayStyle(
                showCardThirdPayDialog == true,
                webPay == true,
                showThirdPayDialog == true,
                moreOffersButton == true,
                failBackButtonStyle,
                binding.mPayNowBottomView.isShowing()
            )
        }


    // 避免页面已关闭/重新setData仍回写Widget状态

    fun isCurrentSeq(seq: Long): Boolean {
        // A token is current only while the widget is attached and no newer round has started.
        // Example: setData moves attachSeq to 4 and posts work holding 4; a detach moves it to 5,
        // so that work sees 4 ≠ 5 and returns.
        return isAttachedToWindow && seq == attachSeq
    }

    // 清理页面级去重状态，防止跨页面/跨生命周期复用导致的漏报或误判

    fun clearExposedIds() {
        // Empties the exposure set used by isNeedCardExposure. Neither resetState nor setData
        // calls this.
        exposedIds.clear()
    }

    // 重置页面状态，避免跨页面/跨数据复用残留

    fun resetState() {
        // Precondition: binding must already exist, which initView provides during construction.
        // fromCloseAd, interact, showType, memberPosition and mainstreamCurrency are not cleared
        // here; setData writes the first three straight after its reset.
        currentOrder = null
        rechargeList = null
        selectedRecharge = null
        selectedIndex = 0
        chapterOrder = null
        sourceId = "-1"

        flagS = false
        moreOffersButton = false
        showThirdPayDialog = false
        showCardThirdPayDialog = false
        webPay = false
        failBackButtonStyle = 0
        extraGiftBonus = null

        binding
            .rechargeMemberViewTop.reset()
        binding
            .rechargeMemberViewBottom.reset()

        // Detaching the adapter empties the list at once. Nulling both fields stops the member
        // callbacks from reaching an old adapter.
        binding
            .recycler.adapter = null
        adapter = null
        darkAdapter = null
        // State 2 with a cleared listener, so bar taps do nothing until setData installs a new
        // listener.
        binding
            .mPayNowBottomView.setPayState(2, 0)
        binding
            .mPayNowBottomView.setPayNowBottomViewListener(null)
        binding
            .mRechargeWebPayView.reset()

        // The banner is bound with nulls and its tap listener removed. This round's banner data is
        // bound again only when a response is present.
        binding
            .topLayoutTopUpBanner.bindData(null, null, false, false)
        binding
            .topLayoutTopUpBanner.setRechargeThirdPayBannerListener(null)

        binding
            .topUpLayout.setVisibility(GONE)
        binding
            .balanceRoot.setVisibility(GONE)
        binding
            .priceRoot.setVisibility(GONE)
        binding
            .llViewAll.setVisibility(GONE)

        binding
            .topVipTitleLayoutView.setVisibility(GONE)

        // Hides the help block and drops its text and link handling.
        setSubDes(null)
    }

    fun selectMemberPosition(ind: Int) {
        // A timeMemberPosition of 2 selects on the bottom strip. A null order, a null response or
        // any other value selects on the top strip.
        if (currentOrder != null && currentOrder?.payListPopResponse != null && currentOrder?.payListPopResponse?.timeMemberPosition == 2) {
            binding
                .rechargeMemberViewBottom.selectMember(ind)
        } else {
            binding
                .rechargeMemberViewTop.selectMember(ind)
        }
    }

    /**
     * 防重判断：当前档位是否需要上报曝光
     */
    fun isNeedCardExposure(info: RechargeMoneyInfo?): Boolean {
        // Returns the utility's decision against this widget's exposure set.
        return RechargeItemUtils.isNeedCardExposure(info, exposedIds)
    }

    /**
     * Every click, including those in the empty root branch, is reported to analytics after it is
     * handled.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.unlockRoot -> {
                // 仅拦截点击
            }

            // Both close buttons dismiss first and then log CLOSE with currentOrder, which is null
            // if setData returned early.
            R.id.ivClose, R.id.ivCloseInteract -> {
                listener?.onRechargeDismiss()
                NRTrackLog.logPayPopupDj(currentOrder, CLOSE, fromCloseAd, interact, flagG, flagH)
            }

            // The "view all" row asks the listener to confirm and logs MORE.
            R.id.llViewAll -> {
                listener?.onRechargeConfirm()
                NRTrackLog.logPayPopupDj(currentOrder, MORE, fromCloseAd, interact, flagG, flagH)
            }

            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Bumping the counter means posted work stays stale even if the widget is attached again
     * later; isAttachedToWindow alone would turn true again.
     */
    override fun onDetachedFromWindow() {
        // 典型场景：dialog.dismiss()/无动画直接 removeView
        attachSeq++
        super.onDetachedFromWindow()
    }

    /**
     * Only changes to this widget's own visibility bump the counter, not changes to an ancestor's.
     * Becoming VISIBLE again does not restore an old token, so only a new setData starts fresh
     * work.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 典型场景：外层容器 GONE/INVISIBLE，Widget 本身未 detach 但已不可见
        if (changedView === this && visibility != VISIBLE) {
            attachSeq++
        }
    }

    /**
     * 刷新页面余额（金币+bonus）
     */
    fun refreshBalance() {
        // Re-reads coins and bonus from SpData. It does not change the ad-free visibility of the
        // bonus column that setData chose.
        val coins = SpData.getUserCoins()
        val bonus = SpData.getUserBonus()
        binding.balanceCoinsNum.text = coins
        binding.balanceBonusNum.text = bonus
    }

    /**
     * Clears everything first, so a null argument leaves the block hidden with empty text and no
     * movement method.
     */
    private fun setSubDes(v2: SubQaGuideV2?) {
        binding
            .llSubDes.visibility = GONE
        binding
            .tvSubDesTitle.text = ""
        binding
            .tvSubDesContent.text = ""
        binding.tvSubDesContent.movementMethod = null

        if (v2 == null) {
            return
        }

        binding
            .llSubDes.visibility = VISIBLE

        // A null title becomes an empty string, so the block shows even when only content or links
        // exist.
        binding
            .tvSubDesTitle.text = v2.title ?: ""
        val content = v2.content
        // With null or empty content, only the title is shown and the content text stays empty.
        if (null == content) {
            return
        }
        if (TextUtils.isEmpty(content)) {
            return
        }
        val spannableString = SpannableString(content)

        // Each link needs non-empty text that occurs in content. Other links are skipped without
        // affecting the rest.
        val links = v2.link
        if (links != null) {
            for (link in links) {
                val text = link.text
                if (TextUtils.isEmpty(text)) {
                    continue
                }
                if (!content.contains(text)) {
                    continue
                }
                // A ClickableSpan, a color span and an underline span all cover the same range of
                // the content.
                val clickLinkSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }

                // Only the last occurrence is styled. Example: content "Terms and Terms" with link
                // "Terms" gives start 10 and end 15.
                val start = content.lastIndexOf(text)
                val end = start + text.length
                spannableString.setSpan(
                    clickLinkSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.text2_ffffff_90)
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Each external link that was styled logs one event every time this method builds
                // the text.
                if (link.isExternal) {
                    NRTrackLog.logRechargeExternal("1")
                }
            }
        }

        binding
            .tvSubDesContent.setText(spannableString)
        // LinkMovementMethod is what passes touches on the text to ClickableSpans. It is cleared
        // at the top of the method.
        binding
            .tvSubDesContent.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * 恢复支付状态（仅当上次支付状态为0时）
     */
    fun restorePayState() {
        // Acts only while the pay bar is VISIBLE and the last status is 0. Any other status leaves
        // the bar's current state.
        if (binding
                .mPayNowBottomView.visibility == View.VISIBLE
        ) {
            if (SpData.getLastThirdPayStatus() == 0) {
                binding
                    .mPayNowBottomView.setPayState(0, failBackButtonStyle)
            }
        }
    }

    /**
     * 浮窗可见时切换到支付状态1
     */
    fun showPayStateOne() {
        // Forces state 1 only while the bar is VISIBLE.
        if (binding
                .mPayNowBottomView.visibility == View.VISIBLE
        ) {
            binding
                .mPayNowBottomView.setPayState(1, failBackButtonStyle)
        }
    }

    /**
     * 刷新支付状态显示
     */
    fun refreshPayState() {
        // Status 0 shows state 0 and any other value shows state 1. Example: a stored status of 2
        // shows 1 here, while setData maps it to 0.
        if (binding
                .mPayNowBottomView.visibility == View.VISIBLE
        ) {
            if (SpData.getLastThirdPayStatus() == 0) {
                binding
                    .mPayNowBottomView.setPayState(0, failBackButtonStyle)
            } else {
                binding
                    .mPayNowBottomView.setPayState(1, failBackButtonStyle)
            }
        }
    }

    /**
     * 设置上下文参数
     */
    fun setPayContext(
        rechargeMoneyInfo: RechargeMoneyInfo?,
        adapterPosition: Int?,
        chapterOrderInfo: ChapterOrderInfo?,
        fromPage: String?
    ) {
        // These four values feed the banner tap and both pay bar clicks. resetState clears them at
        // the start of each setData round.
        selectedRecharge = rechargeMoneyInfo
        selectedIndex = adapterPosition
        chapterOrder = chapterOrderInfo
        this.sourceId = fromPage
    }

    /**
     * 设置三方提示数据
     */
    fun setListThirdPayInfo(
        listRecharge: PayListPopResponse?,
        fromPage: String?,
        seqAtSetData: Long
    ) {
        // A null response changes nothing, so webPay keeps its earlier value, which is false after
        // resetState.
        if (listRecharge != null) {
            webPay = listRecharge.webPay
            if (webPay == true) {
                // The utility prepares the web-pay data under the "webPayList" key before the view
                // binds it.
                RechargeItemUtils.setListWebPayData(listRecharge, "webPayList")
                // The lambda lets the web-pay view check whether this round is still current
                // before applying later results.
                binding.mRechargeWebPayView.bindData(listRecharge, fromPage) {
                    isCurrentSeq(seqAtSetData)
                }
                val params =
                    binding
                        .viewSpace.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Leaves 60dp below the content for the web-pay view. setData may override this
                // margin when the pay bar is enabled.
                params.bottomMargin = resources.getDimensionPixelSize(R.dimen.gn_dp_60)
                binding
                    .viewSpace.setLayoutParams(params)
            }
        }
    }

    /**
     * 滚动监听器处理
     */
    fun bindScrollListeners(chapterOrderInfo: ChapterOrderInfo, tempList: List<RechargeMoneyInfo>?, seqAtSetData: Long) {
        // Replaces any earlier scroll listener. Scrolling starts scanning on the bottom strip when
        // timeMemberPosition is 2, and on the top strip otherwise.
        binding
            .scrollLayout.setOnScrollListener {
                if (chapterOrderInfo.payListPopResponse != null
                    && chapterOrderInfo.payListPopResponse.timeMemberPosition == 2
                ) {
                    binding.rechargeMemberViewBottom.setVerticalViewStartScanning(true)
                } else {
                    binding.rechargeMemberViewTop.setVerticalViewStartScanning(true)
                }
            }

        // Posted so the layout has happened before the visible bounds are measured. It is dropped
        // if the round has moved on.
        if (chapterOrderInfo.payListPopResponse != null
            && chapterOrderInfo.payListPopResponse.timeMemberPosition == 2
        ) {
            binding.scrollLayout.post(object : Runnable {
                override fun run() {
                    if (!isCurrentSeq(seqAtSetData)) {
                        return
                    }
                    binding.rechargeMemberViewBottom.setScrollHoriComplete(false)
                    MemberCouponHelper.getHelper().updateVisibleBounds(binding.scrollLayout)
                    // 动画
                    if (MemberCouponHelper.getHelper().checkDiscountCards(tempList)) {
                        // Waits 100 ms before stopping the scroll and re-checks the token, since
                        // the panel may have been reset or hidden during the wait.
                        GnSchedulers.mainDelay({
                            if (isCurrentSeq(seqAtSetData)) {
                                binding
                                    .rechargeMemberViewBottom.setScrollViewStop(RechargeMemberView.STYLE_BOTTOM)
                            }
                        }, 100)
                    }
                }
            })
        }

        // The same sequence for the top strip when timeMemberPosition is 1. Other values post
        // nothing.
        if (chapterOrderInfo.payListPopResponse != null
            && chapterOrderInfo.payListPopResponse.timeMemberPosition == 1
        ) {
            binding
                .scrollLayout.post(object : Runnable {
                    override fun run() {
                        if (!isCurrentSeq(seqAtSetData)) {
                            return
                        }
                        binding.rechargeMemberViewTop.setScrollHoriComplete(false)
                        MemberCouponHelper.getHelper().updateVisibleBounds(binding.scrollLayout)
                        // 动画
                        if (MemberCouponHelper.getHelper().checkDiscountCards(tempList)) {
                            GnSchedulers.mainDelay({
                                if (isCurrentSeq(seqAtSetData)) {
                                    binding
                                        .rechargeMemberViewTop.setScrollViewStop(RechargeMemberView.STYLE_BOTTOM)
                                }
                            }, 100)
                        }
                    }
                })
        }
    }

    /**
     * Acts only when rechargeList is non-empty and checkDiscountCards accepts it. A
     * timeMemberPosition of 2 drives the bottom strip, 1 drives the top strip, and any other value
     * does nothing.
     */
    fun applyMemberScroll() {
        if (ListUtils.isNotEmpty(rechargeList)
        ) {
            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeList)) {
                if (currentOrder != null && currentOrder?.payListPopResponse != null && currentOrder?.payListPopResponse?.timeMemberPosition == 2) {
                    binding.rechargeMemberViewBottom.setScrollHoriComplete(false)
                    // The strip scrolls to the member within scrollLayout before its scroll is
                    // marked stopped.
                    binding.rechargeMemberViewBottom.scrollToMember(rechargeList, binding.scrollLayout)
                    binding.rechargeMemberViewBottom.setScrollViewStop(RechargeMemberView.STYLE_BOTTOM)
                }
                if (currentOrder != null && currentOrder?.payListPopResponse != null && currentOrder?.payListPopResponse?.timeMemberPosition == 1) {
                    binding.rechargeMemberViewTop.setScrollHoriComplete(false)
                    binding.rechargeMemberViewTop.scrollToMember(rechargeList, binding.scrollLayout)
                    binding.rechargeMemberViewTop.setScrollViewStop(RechargeMemberView.STYLE_BOTTOM)
                }
            }

            // In a second pass, the visible bounds are refreshed and scanning is set to false on
            // the same strip.
            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeList)) {
                if (currentOrder != null && currentOrder?.payListPopResponse != null && currentOrder?.payListPopResponse?.timeMemberPosition == 2) {
                    MemberCouponHelper.getHelper().updateVisibleBounds(binding.scrollLayout)
                    binding.rechargeMemberViewBottom.setVerticalViewStartScanning(false)
                }
                if (currentOrder != null && currentOrder?.payListPopResponse != null && currentOrder?.payListPopResponse?.timeMemberPosition == 1) {
                    MemberCouponHelper.getHelper().updateVisibleBounds(binding.scrollLayout)
                    binding.rechargeMemberViewTop.setVerticalViewStartScanning(false)
                }
            }
        }
    }

    fun resetTopMember() {
        // Refreshes only the top strip. The bottom strip has no matching call here.
        binding.rechargeMemberViewTop.refreshView()
    }

    /**
     * Kotlin runs initializers in declaration order, so placing this block last means every
     * property above is set before initView runs.
     */
    init {
        initView()
    }
}
