/*
 * A ConstraintLayout that shows a list of recharge or membership cards, forwards card events to an
 * OnVipListListener, and drives a pay-now bottom view. setPageSource resets the status view and
 * hides the cards, and setData then fills and sizes them. setRechargeThirdPayInfo and
 * setListThirdPayInfo read flags from a MemberPageInfo. setPayInfo stores the values that
 * bottom-view pay taps pass to the hosting VideoPlayerActivity. The flags moreOffersButton,
 * webPay, showThirdPayDialog, showCardThirdPayDialog and rechargeFallBackButtonStyle feed
 * getWebPayStyle, which stamps thirdPayStyle onto each card event before it reaches the listener.
 */
package com.cynonor.goodreels.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.WidgetVipListBinding
import com.cynonor.goodreels.model.MemberPageInfo
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.MemberUtils
import com.cynonor.goodreels.utils.RechargeItemUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.view.recharge.PayNowBottomView
import com.cynonor.goodreels.view.recharge.RechargeWebPayView
import com.cynonor.goodreels.widget.member.MemberCouponHelper
import com.cynonor.goodreels.widget.member.RechargeMemberView

/**
 * mContext is kept as a property because the bottom-view pay callbacks cast it to
 * VideoPlayerActivity to start a payment.
 */
class VipListWidget(
    val mContext: Context,
    attrs: AttributeSet
) : ConstraintLayout(mContext, attrs), View.OnClickListener {
    /**
     * Stays null until setOnVipListListener is called, and every event raised before then is
     * dropped by the safe calls.
     */
    private var listener: OnVipListListener? = null

    /**
     * Assigned in initView, which the init block runs, so every public method can use it after
     * construction.
     */
    private lateinit var mBinding: WidgetVipListBinding
    /**
     * Holds the currency index from setData, and onPayClick sends this field rather than a card
     * index to the listener.
     */
    private var position = 0

    /**
     * Copied from MemberPageInfo.rechargeFailBackButtonStyle and passed to every setPayState and
     * trackPayShow call and to getWebPayStyle.
     */
    var rechargeFallBackButtonStyle = 0
    private var extraGiftBonus: String? = null
    /**
     * Derived from pageSource in setPageSource and used for the pay-from value in bottom-view pay
     * taps.
     */
    private var vipDialogPageType = 0

    private var rechargeMoneyInfo: RechargeMoneyInfo? = null
    private var memberPageInfo: MemberPageInfo? = null
    private var rechargeMoneyList: List<RechargeMoneyInfo>? = null

    /**
     * MemberUtils turns this value into the show position and card-page-from values attached to
     * card events.
     */
    private var pageSource: String? = ""
    /**
     * These nullable flags are always compared with == true, so null counts as false.
     */
    var moreOffersButton: Boolean? = false
    var showThirdPayDialog: Boolean? = false
    var showCardThirdPayDialog: Boolean? = false
    var webPay: Boolean? = false

    private var rechargePosition: Int? = 0

    private var sourceTag: String? = "-1"

    /**
     * RechargeItemUtils.isNeedCardExposure checks this set to decide whether an exposure is
     * reported, and resetExposure empties it.
     */
    private val exposedCardIds = HashSet<String>()

    init {
        initView()
    }

    private fun initView() {
        // Passing true attaches the inflated layout to this widget.
        mBinding = WidgetVipListBinding.inflate(LayoutInflater.from(context), this, true)

        setVipTopImage(mBinding.ivTopNew)
        setVipTopImage(mBinding.ivTop)

        // Registering the root gives onClick its vipListRoot branch, which absorbs taps on the
        // panel.
        mBinding.vipListRoot.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.ivTopNew.setOnClickListener(this)

        mBinding.memberView.setRechargeMemberViewClickListener(object : RechargeMemberView.RechargeMemberViewClickListener {
            override fun onPayClick(info: RechargeMoneyInfo?) {
                // The style is recomputed on each event because the flags and the bottom view's
                // isShowing state can change after setData.
                info?.thirdPayStyle = getWebPayStyle()
                listener?.onVipPurchase(info, position, MemberUtils.getMemberShowPosition(pageSource))
            }

            override fun onItemClick(info: RechargeMoneyInfo?, position: Int) {
                info?.thirdPayStyle = getWebPayStyle()
                // With more offers enabled, tapping a card rewrites the bottom view's discount
                // display with that card's values.
                if (moreOffersButton == true && info != null) {
                    mBinding.mPayNowBottomView.setDiscountInfo(
                        info.extraDiscountAmountRatio, info.bonus,
                        info.extraGiftBonus, info.extraDiscountAmount,
                        info.getExtraDiscountAmountSymbol(),
                        true, info.isFreeCard()
                    )
                }

                listener?.onVipRenew(
                    info,
                    position,
                    MemberUtils.getMemberCardPageFrom(pageSource)
                )
            }

            override fun onItemSelected(info: RechargeMoneyInfo?, position: Int, index: Int) {
                // memberPosition and thirdPayStyle are stamped onto the card before the listener
                // sees it.
                info?.memberPosition = MemberUtils.getMemberShowPosition(pageSource)
                info?.thirdPayStyle = getWebPayStyle()
                if (moreOffersButton == true && info != null) {
                    mBinding.mPayNowBottomView.setDiscountInfo(
                        info.extraDiscountAmountRatio, info.bonus,
                        info.extraGiftBonus, info.extraDiscountAmount,
                        info.getExtraDiscountAmountSymbol(),
                        true, info.isFreeCard()
                    )
                }

                listener?.onVipItemSelected(
                    info,
                    position,
                    MemberUtils.getMemberCardPageFrom(pageSource)
                )
            }

            override fun onItemExposure(info: RechargeMoneyInfo?, position: Int) {
                info?.memberPosition = MemberUtils.getMemberShowPosition(pageSource)
                info?.thirdPayStyle = getWebPayStyle()
                // An exposure is forwarded, through onVipItemClick, only when isNeedCardExposure
                // accepts it against exposedCardIds.
                if (RechargeItemUtils.isNeedCardExposure(info, exposedCardIds)) {
                    listener?.onVipItemClick(
                        info,
                        position,
                        MemberUtils.getMemberCardPageFrom(pageSource)
                    )
                }
            }
        })

        mBinding.statusView.setStatusVewBgColor(
            ContextCompat.getColor(mContext, R.color.black_171717)
        )

        // Retry asks the listener to reload for the current pageSource, and rapid repeat taps are
        // ignored.
        mBinding.statusView.setNetErrorClickListener {  //重试
            if (CheckDoubleClick.isFastDoubleClick()) {
                return@setNetErrorClickListener
            }
            listener?.onVipLinkClick(pageSource)
        }
    }

    private fun setVipTopImage(imageView: ImageView) {
        // Any exception from loading the drawable is swallowed, and the image is left unchanged.
        try {
            imageView.setImageResource(R.drawable.ic_vip_list_top)
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the set lets later exposures be reported again; the activity's exposure tag is
     * cleared only when the context is a VideoPlayerActivity.
     */
    fun resetExposure() {
        exposedCardIds.clear()

        val activity = if (context is VideoPlayerActivity) context as VideoPlayerActivity else null
        activity?.setMemberExposureTag("")
    }

    /**
     * The result depends on the moment of the call, since it reads whether the bottom view is
     * currently showing.
     */
    fun getWebPayStyle(): Int {
        return MemberUtils.getWebPayStyle(
            showCardThirdPayDialog == true,
            webPay == true,
            showThirdPayDialog == true,
            moreOffersButton == true,
            rechargeFallBackButtonStyle,
            mBinding.mPayNowBottomView.isShowing
        )
    }

    /**
     * The status view is hidden first; a null or empty list hides the cards and shows the empty
     * state instead.
     */
    fun setData(currencyIndex: Int, rechargeMoneyList: List<RechargeMoneyInfo>?) {
        mBinding.statusView.hideStatus()

        position = currencyIndex
        this.rechargeMoneyList = rechargeMoneyList

        if (!ListUtils.isEmpty(rechargeMoneyList)) {
            mBinding.memberView.setLayoutPadding(0, 0, 0, 0, RechargeMemberView.STYLE_LIST)

            if (ListUtils.isNotEmpty(rechargeMoneyList)) {
                val info = rechargeMoneyList?.get(0)
                // The per-card height is chosen from the first card's type alone, for example
                // gn_dp_166 for a new-style card, and gn_dp_144 when no test type matches.
                var height = if (info != null && info.isMemberNewStyleCard()) {
                    context?.resources?.getDimensionPixelSize(
                        R.dimen.gn_dp_166
                    ) ?: 0
                } else if (info != null && info.isMemberTestOneCard()) {
                    context?.resources?.getDimensionPixelSize(
                        R.dimen.gn_dp_135
                    ) ?: 0
                } else if (info != null && info.isMemberTestTwoCard()) {
                    context?.resources?.getDimensionPixelSize(
                        R.dimen.gn_dp_143
                    ) ?: 0
                } else if (info != null && info.isMemberTestThreeCard()) {
                    context?.resources?.getDimensionPixelSize(
                        R.dimen.gn_dp_157
                    ) ?: 0
                } else {
                    context?.resources?.getDimensionPixelSize(
                        R.dimen.gn_dp_144
                    ) ?: 0
                }

                // Show at most three cards, fewer when the list is shorter
                if (rechargeMoneyList != null) {
                    val dataSize = rechargeMoneyList.size
                    // For example, with a per-card height of 432 px, two cards give 864 px and
                    // seven cards give 1296 px.
                    if (dataSize in 1..2) {
                        height *= dataSize
                    } else {
                        height *= 3
                    }
                }

                // A height of 0 means the dimension lookup gave nothing, so the layout keeps its
                // existing height.
                if (height > 0) {
                    mBinding.vipContentLayout.layoutParams.height = height
                }
            }

            mBinding.memberView.setMemberData(
                RechargeItemUtils.getDefaultSelectedList(rechargeMoneyList),
                RechargeMemberView.MODE_NORMAL,
                RechargeMemberView.STYLE_LIST, position
            )
            // Posting defers the bounds update and coupon check until the new data and height have
            // gone through layout.
            mBinding.memberView.post {
                mBinding.memberView.setScrollHoriComplete(false)
                MemberCouponHelper.getHelper().updateVisibleBounds(mBinding.vipContentLayout)
                // When the list holds discount cards, the scroll view is told to stop at the
                // coupon position.
                if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeMoneyList)) {
                    mBinding.memberView.setScrollViewStop(RechargeMemberView.SCROLL_STOP_COUPON)
                }
            }
            mBinding.memberView.visibility = VISIBLE
        } else {
            mBinding.memberView.visibility = GONE
            showEmpty()
        }
    }

    fun showEmpty() {
        mBinding.statusView.showStoreEmpty()
    }

    /**
     * The retry button shown here triggers the network-error listener set in initView.
     */
    fun showNetError() {
        mBinding.statusView.showErrorStatus(
            context?.getString(R.string.hw_network_connection_no),
            context?.getString(R.string.str_try_again), 0
        )
    }

    /**
     * Stores values only; the bottom view's pay callbacks read them later, so they pass nulls if
     * this was never called.
     */
    fun setPayInfo(
        rechargeMoneyInfo: RechargeMoneyInfo?,
        rechargePosition: Int?,
        memberPageInfo: MemberPageInfo?,
        sourceTag: String?
    ) {
        this.rechargeMoneyInfo = rechargeMoneyInfo

        this.rechargePosition = rechargePosition

        this.memberPageInfo = memberPageInfo

        this.sourceTag = sourceTag
    }

    /**
     * "playerDownload" and "player1080" show the download header, each with its own title, and any
     * other value, including null, shows the recharge header.
     */
    fun setPageSource(pageSource: String?) {
        this.pageSource = pageSource
        vipDialogPageType = MemberUtils.getVipDialogPageType(this.pageSource)

        val isDownPage = TextUtils.equals(this.pageSource, "playerDownload")
        if (isDownPage) {
            mBinding.consDownload.visibility = VISIBLE
            mBinding.consVipRechargeTop.visibility = GONE

            mBinding.tvTitleNew.text =
                resources.getString(R.string.str_recharge_download_title_top)
        } else if (TextUtils.equals(this.pageSource, "player1080")) {
            mBinding.consDownload.visibility = VISIBLE
            mBinding.consVipRechargeTop.visibility = GONE

            mBinding.tvTitleNew.text =
                resources.getString(R.string.str_recharge_1080_title_top)
        } else {
            mBinding.consDownload.visibility = GONE
            mBinding.consVipRechargeTop.visibility = VISIBLE
        }

        // The status view is reset and the cards are hidden until setData shows them again.
        mBinding.statusView.resetStatus()
        mBinding.memberView.visibility = GONE
    }

    fun refreshPayBottomView() {
        // Only a visible bottom view is switched to pay state 1.
        if (mBinding.mPayNowBottomView.visibility == VISIBLE) {
            mBinding.mPayNowBottomView.setPayState(1, rechargeFallBackButtonStyle)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vipListRoot -> {
                // 内部消化点击事件, 不要向上传递
            }

            // The close icon and the top image both dismiss the list.
            R.id.iv_close -> {
                listener?.onVipListDismiss()
            }

            R.id.ivTopNew -> {
                listener?.onVipListDismiss()
            }
        }
    }

    /**
     * A null info changes nothing, and webPay is overwritten only from a non-null one. When web
     * pay is on, the list data is first set for "webPayList", and each payment-type pick rebuilds
     * it for that type and refreshes the cards.
     */
    fun setListThirdPayInfo(memberPageInfo: MemberPageInfo?) {
        memberPageInfo?.apply {
            webPay = isWebPay
            if (webPay == true) {
                RechargeItemUtils.setListWebPayData(this, "webPayList")
                mBinding.mRechargeWebPayView.setMemberPageInfo(
                    this, pageSource,
                    object : RechargeWebPayView.RechargeWebPayViewListener {
                        override fun onPayTypeSelected(payType: String?) {
                            RechargeItemUtils.setListWebPayData(this@apply, payType)
                            // The refreshing flag stays set for 1000 ms around the refresh and
                            // coupon check, then GnSchedulers.childDelay clears it.
                            MemberCouponHelper.getHelper().setWebPayRefreshing(true)
                            mBinding.memberView.setListWebPayRefresh(payType)
                            mBinding.memberView.setScrollHoriComplete(false)
                            MemberCouponHelper.getHelper().updateVisibleBounds(mBinding.vipContentLayout)
                            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeMoneyList)) {
                                mBinding.memberView.setScrollViewStop(RechargeMemberView.SCROLL_STOP_COUPON)
                            }
                            GnSchedulers.childDelay({
                                MemberCouponHelper.getHelper().setWebPayRefreshing(false)
                            }, 1000L)
                        }
                    })
            }
        }
    }

    fun setOnVipListListener(mListener: OnVipListListener) {
        this.listener = mListener
    }

    /**
     * A null info changes nothing. A thirdPayStyleType of 5 turns on the card third-pay dialog
     * flag.
     */
    fun setRechargeThirdPayInfo(memberPageInfo: MemberPageInfo?) {
        memberPageInfo?.apply {
            moreOffersButton = isMoreOffersButton
            showThirdPayDialog = isShowThirdPopup
            showCardThirdPayDialog = (this.thirdPayStyleType == 5)
            rechargeFallBackButtonStyle = this.rechargeFailBackButtonStyle
            this@VipListWidget.extraGiftBonus = this.extraGiftBonus

            // The bottom view is configured only when more offers are enabled; otherwise it gets
            // pay state 2.
            if (moreOffersButton == true) {
                mBinding.mPayNowBottomView.setFrom("player")
                mBinding.mPayNowBottomView.setDarkBackground()
                if (context != null)
                    mBinding.mPayNowBottomView.setViewMarginBottom(
                        DimensionPixelUtil.dip2px(
                            context, 4
                        )
                    )

                // A last third-party pay status of 1 selects state 1, and any other value selects
                // state 0.
                if (SpData.getLastThirdPayStatus() == 1) {
                    mBinding.mPayNowBottomView.setPayState(1, rechargeFallBackButtonStyle)
                } else {
                    mBinding.mPayNowBottomView.setPayState(0, rechargeFallBackButtonStyle)
                }

                mBinding.mPayNowBottomView.setPayNowBottomViewListener(object :
                    PayNowBottomView.PayNowBottomViewListener {
                    override fun onWebPayClick(payType: String?, payName: String?, index: Int) {
                        // The entry time for third-party pay is saved before the web payment
                        // starts.
                        SpData.setIntoThirdPayTime(System.currentTimeMillis())
                        // If the context is not a VideoPlayerActivity, no payment starts, but the
                        // "2" tracking event below still fires.
                        mContext?.let {
                            val isFirstDiscount = mBinding.mPayNowBottomView.getDiscountState()
                            (mContext as? VideoPlayerActivity)?.startWebPay(
                                isFirstDiscount, rechargeMoneyInfo,
                                null, memberPageInfo, sourceTag,
                                MemberUtils.getMemberCardPageCzFrom(vipDialogPageType),
                                index, vipDialogPageType
                            )
                        }
                        mBinding.mPayNowBottomView.trackPayShow(
                            "2", rechargeMoneyInfo, payType,
                            rechargeFallBackButtonStyle, "player"
                        )
                    }

                    override fun onInAppPayClick(payType: String?, payName: String?, index: Int) {
                        // In-app pay passes rechargePosition, which the web-pay path does not,
                        // along with the stored info and sourceTag.
                        mContext?.let {
                            (mContext as? VideoPlayerActivity)?.startDefaultPay(
                                rechargeMoneyInfo,
                                rechargePosition,
                                null,
                                memberPageInfo,
                                sourceTag,
                                MemberUtils.getMemberCardPageCzFrom(vipDialogPageType),
                                index, vipDialogPageType
                            )
                        }
                        mBinding.mPayNowBottomView.trackPayShow(
                            "2", rechargeMoneyInfo, payType,
                            rechargeFallBackButtonStyle, "player"
                        )
                    }

                    override fun onPayOptionShown() {
                        // Tracking type "1" marks that pay options were shown, and type "2" marks
                        // a tap on a pay option.
                        mBinding.mPayNowBottomView.trackPayShow(
                            "1", rechargeMoneyInfo, "",
                            rechargeFallBackButtonStyle, "player"
                        )
                    }
                })
            } else {
                mBinding.mPayNowBottomView.setPayState(2, rechargeFallBackButtonStyle)
            }
        }
    }
}
