/*
 * Renders an episode-unlock panel with three routes to open a locked chapter (paying coins,
 * watching ads, or buying a membership from an embedded recharge list) and forwards each choice to
 * an OnUnlockClickListener. The host sets the listener first, then calls bindChapterOrder for a
 * full bind or bindOrderInfo for the recharge and ad sections only. Both choose an ad mode from
 * the order's ad config and a shared countdown LiveData, then observe that countdown so that
 * reaching 0 swaps in a plain watch-ad button. removeCountDownObserver detaches it so a later bind
 * can observe again, and clicks are logged with the type labels at the bottom.
 */
package com.cynonor.goodreels.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.WidgetUnlockEpisodeBinding
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.AdConfResponseModel
import com.cynonor.goodreels.model.ChapterOrderInfo
import com.cynonor.goodreels.model.RechargeMoneyInfo
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.MemberUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.utils.TimeUtils
import com.cynonor.goodreels.utils.sp.Sp26
import com.cynonor.goodreels.widget.member.MemberCouponHelper
import com.cynonor.goodreels.widget.member.RechargeMemberView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Locale

/**
 * Needs an AppCompatActivity context whenever a by-day ad config is bound, because countdownAd and
 * removeCountDownObserver cast context to it to observe the countdown; any other context throws
 * ClassCastException there.
 */
class UnLockEpisodeWidget(mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs), View.OnClickListener {

    /**
     * Inflated once in init through initViews; every view access goes through this binding.
     */
    private lateinit var mBinding: WidgetUnlockEpisodeBinding
    /**
     * Must be set through setOnUnlockClickListener before any click or recharge-list callback
     * arrives, otherwise reading the lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnUnlockClickListener
    /**
     * Local copy of the persisted auto-pay flag: reloaded from SpData in bindChapterOrder, then
     * flipped and written back on each toggle click.
     */
    private var autoPaySwitch = true

    /**
     * First entry of the bound order's chapter list, passed to every click log; null until
     * bindChapterOrder runs, and kept at its previous value when the list is empty.
     */
    private var chapter: Chapter? = null
    /**
     * Argument that adUnlockBtn passes to onItemSelected: 0 after the ordinary watch-ad branch of
     * a bind, 1 after showWatchAdUnlock has replaced the by-day buttons.
     */
    private var adUnlockState = 0
    /**
     * Countdown shared with the host and null after removeCountDownObserver; positive values mean
     * the waiting state, and 0 means ads can be watched again.
     */
    private var countDownTime: MutableLiveData<Int>? = null
    /**
     * Set only by bindChapterOrder, so click logs carry whatever that method last stored, or null.
     */
    private var orderInfo: ChapterOrderInfo? = null
    /**
     * Kept so refreshRechargeMembers and setStartShowDynamicMember can re-check discount cards
     * later; replaced only when a bind receives a non-empty list.
     */
    private var rechargeMoneyList: List<RechargeMoneyInfo>? = null
    /**
     * Null when the order has no memberPaymentPopResponse; the host reads it and may overwrite it
     * through the getter and setter below.
     */
    private var showThirdPayDialog: Boolean? = false
    /**
     * True only when thirdPayStyleType equals 2; a missing response gives false because null == 2
     * is false. Only bindOrderInfo sets it.
     */
    var moreOffersButton: Boolean? = false
    private var showCardThirdPayDialog: Boolean? = false

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as parent and attachToParent true places the layout directly inside
        // this ConstraintLayout.
        mBinding = WidgetUnlockEpisodeBinding.inflate(inflater, this, true)

        // Registering a listener makes the root clickable, so it absorbs taps on the panel
        // background; onClick then ignores them.
        mBinding.unlockRoot.setOnClickListener(this)
        mBinding.adPerDayUnlockBtn.setOnClickListener(this)
        mBinding.adUnlockBtn.setOnClickListener(this)
        mBinding.nowUnlockBtn.setOnClickListener(this)
        mBinding.autoUnlockBtn.setOnClickListener(this)
        mBinding.imgClose.setOnClickListener(this)
        // Selection and exposure events stamp the item with MEMBER_POSITION_UNLOCK_EPISODE before
        // forwarding; pay clicks pass that constant as an argument instead.
        mBinding.rechargeMemberView.setRechargeMemberViewClickListener(object :
            RechargeMemberView.RechargeMemberViewClickListener {
            override fun onPayClick(rechargeMoneyInfo: RechargeMoneyInfo?) {
                // showType is read at click time, so it reflects the most recent bind rather than
                // the one that filled the list.
                mListener.onUnlockPurchase(
                    rechargeMoneyInfo,
                    showType,
                    MemberUtils.MEMBER_POSITION_UNLOCK_EPISODE
                )
            }

            override fun onItemClick(rechargeMoneyInfo: RechargeMoneyInfo?, type: Int) {
            }

            override fun onItemSelected(rechargeMoneyInfo: RechargeMoneyInfo?, type: Int, clickType: Int) {
                rechargeMoneyInfo?.setMemberPosition(MemberUtils.MEMBER_POSITION_UNLOCK_EPISODE)
                mListener.onUnlockSubscribeClick(rechargeMoneyInfo, type)
            }

            override fun onItemExposure(rechargeMoneyInfo: RechargeMoneyInfo?, type: Int) {
                rechargeMoneyInfo?.setMemberPosition(MemberUtils.MEMBER_POSITION_UNLOCK_EPISODE)
                mListener.onUnlockRechargeClick(rechargeMoneyInfo, type)
            }
        })
    }

    /**
     * Set by both binds from chapterOrderInfo.showType, and also passed to setMemberData.
     */
    var showType = 0
    /**
     * Lighter bind than bindChapterOrder: it fills the recharge list and the ad section only,
     * leaving price, balances, auto-pay, chapter and orderInfo untouched. It logs no exposure,
     * skips the discount-card checks and does not start the dynamic member display.
     */
    fun bindOrderInfo(
        chapterOrderInfo: ChapterOrderInfo,
        moneyList: List<RechargeMoneyInfo>?,
        countDownAdTime: MutableLiveData<Int>
    ) {
        // An order without orderInfo leaves the widget exactly as it was.
        chapterOrderInfo.orderInfo ?: return

        countDownTime = countDownAdTime
        showType = chapterOrderInfo.showType
        this.showThirdPayDialog =
            chapterOrderInfo.memberPaymentPopResponse?.isShowThirdPopup

        moreOffersButton = chapterOrderInfo.memberPaymentPopResponse?.thirdPayStyleType == 2

        this.showCardThirdPayDialog =
            chapterOrderInfo.memberPaymentPopResponse?.isCardThirdPay
        // A null or empty list hides the recharge view and clears the backdrop; a non-empty one is
        // also stored for later refreshes.
        if (!ListUtils.isEmpty(moneyList)) {
            rechargeMoneyList = moneyList
            mBinding.rechargeMemberView.setMemberData(
                moneyList,
                RechargeMemberView.FROM_UNLOCK_EPISODE,
                RechargeMemberView.STYLE_UNLOCK_EPISODE,
                chapterOrderInfo.showType
            )
            // Semi-transparent black backdrop behind the panel while the recharge list is present.
            mBinding.llRoot.setBackgroundColor(Color.parseColor("#80000000"))
        } else {
            mBinding.rechargeMemberView.visibility = View.GONE
            mBinding.llRoot.setBackgroundColor(Color.TRANSPARENT)
        }

        // The ad section appears only when the order allows ad unlock and carries an ad message.
        if (chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.adUnlock && chapterOrderInfo.orderInfo.hasAdMsg()) {
            mBinding.flAdBtnContainer.visibility = View.VISIBLE
            // 按天
            if (chapterOrderInfo.orderInfo.adConfResponse != null && chapterOrderInfo.orderInfo.adConfResponse.unlockByDay()) {
                // By-day mode starts with the per-day button visible and the countdown button
                // hidden; the limit check below may swap them.
                mBinding.adUnlockBtn.visibility = View.GONE
                mBinding.adPerDayUnlockBtn.visibility = View.VISIBLE
                mBinding.adPerDayCountdownBtn.visibility = View.GONE
                val adConfResponse: AdConfResponseModel = chapterOrderInfo.orderInfo.adConfResponse
                // 解锁还需观看的广告数
                val unlockCount = adConfResponse.adNumUnlock - adConfResponse.viewedAdNum
                // Example: adNumUnlock 3 and viewedAdNum 1 give 2, which picks the plural string,
                // and exactly 1 picks the singular one. The count is passed already as a string,
                // so Locale.ENGLISH only governs the rest of the format.
                val dayUnlockCountTxt: String = if (unlockCount == 1) {
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.str_watch_ad_unlock_it_per_day),
                        unlockCount.toString()
                    )
                } else {
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.str_watch_ads_unlock_it_per_day),
                        unlockCount.toString()
                    )
                }
                // Example: dayLimit 5 with dayViewedChapter 3 keeps the active white per-day
                // button; 5 and 5 fall to the else branch, where the countdown value decides the
                // state.
                val limitDay: Int = adConfResponse.dayViewedChapter
                val dayLimit: Int = adConfResponse.dayLimit
                if (dayLimit > limitDay) { // 未达到每日限制数，可以看的
                    mBinding.adPerDayUnlockBtn.background =
                        resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                    mBinding.ivAdPerDay.setImageResource(R.drawable.ic_ad_unlock_per_day)
                    mBinding.tvAdPerDayTitle.setTextColor(Color.parseColor("#ffffff"))
                    mBinding.tvAdPerDayTitle.text = dayUnlockCountTxt
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
                        TextViewUtils.setTextSize(mBinding.tvAdPerDayTitle, 13)
                    } else {
                        TextViewUtils.setTextSize(mBinding.tvAdPerDayTitle, 14)
                    }

                    mBinding.tvWatchToday.setTextColor(Color.parseColor("#ffffff"))
                    mBinding.tvWatchTodayCount.setTextColor(Color.parseColor("#ffffff"))
                } else { // 已经看完广告无法可看
                    // 观看广告倒计时
                    if ((countDownAdTime.value ?: -2) > 0) {
                        // A missing countdown value counts as -2, so null lands in the grey final
                        // branch. Example: 120 shows the countdown button with the next-unlock
                        // title; the time text itself is written by the observer in countdownAd,
                        // not here.
                        mBinding.adUnlockBtn.visibility = View.GONE
                        mBinding.adPerDayUnlockBtn.visibility = View.GONE
                        mBinding.adPerDayCountdownBtn.visibility = View.VISIBLE
                        NRTrackLog.logAdCountdown(chapterOrderInfo, "1")
                        mBinding.adPerDayCountdownBtn.background =
                            resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                        mBinding.ivAdPerDayCountdown.setImageResource(R.drawable.ic_ad_unlock_per_day_count)
                        mBinding.tvAdPerDayCountdownTitle.setTextColor(Color.parseColor("#80ffffff"))
                        mBinding.tvAdPerDayCountdownTitle.text =
                            resources.getString(R.string.str_next_unlock_time)
                        mBinding.tvWatchTodayCountdown.setTextColor(Color.parseColor("#80ffffff"))
                        mBinding.tvWatchTodayCountCountdown.setTextColor(Color.parseColor("#80ffffff"))
                        mBinding.tvWatchTodayCountCountdown.text = String.format(
                            Locale.ENGLISH,
                            resources.getString(R.string.str_watch_ad_today_count),
                            limitDay,
                            dayLimit
                        )

                    } else if ((countDownAdTime.value ?: -2) == 0) {
                        // A countdown already at 0 goes straight to the plain watch-ad button with
                        // adUnlockState 1.
                        showWatchAdUnlock()
                    } else {
                        // A negative or missing countdown keeps the per-day button visible but
                        // grey with the watch-tomorrow text; clicking it still calls
                        // onItemSelected(1).
                        mBinding.adPerDayUnlockBtn.background =
                            resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                        mBinding.ivAdPerDay.setImageResource(R.drawable.ic_ad_unlock_per_day_gray)
                        mBinding.tvAdPerDayTitle.setTextColor(Color.parseColor("#d9ffffff"))
                        mBinding.tvAdPerDayTitle.text =
                            resources.getString(R.string.str_watch_ad_tomorrow)

                        mBinding.tvWatchToday.setTextColor(Color.parseColor("#a6ffffff"))
                        mBinding.tvWatchTodayCount.setTextColor(Color.parseColor("#a6ffffff"))
                    }
                }
                // Written after the branch in every by-day state, so the today count is current
                // even while its text view is hidden.
                mBinding.tvWatchTodayCount.text = String.format(
                    Locale.ENGLISH,
                    resources.getString(R.string.str_watch_ad_today_count),
                    limitDay,
                    dayLimit
                )

                // Attaches the countdown observer in every by-day state, the under-limit one
                // included; later ticks and a final 0 update the panel whichever branch ran here.
                countdownAd()

            } else {
                // Non-by-day ad config shows a single watch-ad button whose click passes
                // adUnlockState 0.
                mBinding.adPerDayUnlockBtn.visibility = View.GONE
                mBinding.adUnlockBtn.visibility = View.VISIBLE
                mBinding.tvAdUnlock.text =
                    resources.getString(R.string.str_watch_ad_unlock_it)
                mBinding.adUnlockBtn.background =
                    resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                adUnlockState = 0
            }
        } else {
            // With no ad unlock for this order, the whole ad container is hidden, including any
            // button an earlier bind left visible.
            mBinding.flAdBtnContainer.visibility = View.GONE
        }
    }

    /**
     * Re-reads both balances from SpData, then re-runs the discount-card checks on the stored
     * list.
     */
    fun refreshBalance() {
        val mCoins = SpData.getUserCoins()
        val mBonus = SpData.getUserBonus()
        mBinding.balanceCoinsNum.text = mCoins
        mBinding.balanceBonusNum.text = mBonus
        refreshRechargeMembers()
    }

    fun stopRechargeScroll() {
        mBinding.rechargeMemberView.stopScroll()
    }

    /**
     * The first checkDiscountCards call runs at once and its result is ignored. The posted block
     * runs on a later turn of the main thread's queue, after the current bind work; it enables the
     * dynamic member display and starts horizontal scanning only when a second check returns true.
     */
    fun setStartShowDynamicMember() {
        MemberCouponHelper.getHelper().checkDiscountCards(rechargeMoneyList)
        mBinding.rechargeMemberView.post {
            mBinding.rechargeMemberView.setStartShowDynamicMember(true)

            if (MemberCouponHelper.getHelper().checkDiscountCards(rechargeMoneyList)) {
                mBinding.rechargeMemberView.setHorizontalViewStartScanning(true)
            }
        }
    }


    /**
     * Full bind: stores the order, chapter and countdown, and sets auto-pay, price and balances.
     * It then runs the same recharge and ad logic as bindOrderInfo, logs one exposure and starts
     * the dynamic member display.
     */
    fun bindChapterOrder(
        position: Int,
        chapterOrderInfo: ChapterOrderInfo,
        moneyList: List<RechargeMoneyInfo>?,
        countDownAdTime: MutableLiveData<Int>
    ) {
        chapterOrderInfo.orderInfo ?: return
        this.orderInfo = chapterOrderInfo
        countDownTime = countDownAdTime
        showType = chapterOrderInfo.showType
        this.showThirdPayDialog =
            chapterOrderInfo.memberPaymentPopResponse?.isShowThirdPopup
        this.showCardThirdPayDialog =
            chapterOrderInfo.memberPaymentPopResponse?.isCardThirdPay
        if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
            // The first element is cast to Chapter, so the list must hold Chapter instances or the
            // cast throws ClassCastException.
            chapter = chapterOrderInfo.list?.get(0) as Chapter
        }
        autoPaySwitch = SpData.getAutoPaySwitch()
        // With auto-pay already on, the toggle is hidden and a spacer takes its place. With it
        // off, the toggle shows unchecked and the switch log is sent with 0 as its last argument.
        if (SpData.getAutoPaySwitch()) {
            mBinding.autoUnlockBtn.visibility = GONE
            mBinding.viewSpace.visibility = VISIBLE
        } else {
            mBinding.autoUnlockIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_auto_uncheck
                )
            )
            mBinding.autoUnlockBtn.visibility = VISIBLE
            mBinding.viewSpace.visibility = GONE
            NRTrackLog.logZdjsSwitch("1", "3", 0)
        }
        // amountTotal is shown as it is; the unit label beside it is chosen below by the ad-free
        // setting.
        mBinding.priceNum.setText(chapterOrderInfo.orderInfo.amountTotal.toString())
        val mCoins = SpData.getUserCoins()
        val mBonus = SpData.getUserBonus()
        mBinding.balanceCoinsNum.text = mCoins
        mBinding.balanceBonusNum.text = mBonus

        // Ad-free model hides the bonus balance and its divider and prices in coins only;
        // otherwise both coins and bonus are listed.
        if (Sp26.getAdFreeModel()) {
            mBinding.viewLineBonus.visibility = View.GONE
            mBinding.balanceBonusNum.visibility = View.GONE
            mBinding.balanceBonusUnit.visibility = View.GONE
            mBinding.priceUnit.text = context.getString(R.string.str_coins)
        } else {
            mBinding.viewLineBonus.visibility = View.VISIBLE
            mBinding.balanceBonusNum.visibility = View.VISIBLE
            mBinding.balanceBonusUnit.visibility = View.VISIBLE
            mBinding.priceUnit.text = context.getString(R.string.str_coins_or_bonus)
        }

        if (!ListUtils.isEmpty(moneyList)) {
            rechargeMoneyList = moneyList
            // Unlike bindOrderInfo, this path checks discount cards before handing the list to the
            // member view.
            MemberCouponHelper.getHelper().checkDiscountCards(moneyList)
            mBinding.rechargeMemberView.setMemberData(
                moneyList,
                RechargeMemberView.FROM_UNLOCK_EPISODE,
                RechargeMemberView.STYLE_UNLOCK_EPISODE,
                chapterOrderInfo.showType
            )
            mBinding.llRoot.setBackgroundColor(Color.parseColor("#80000000"))
        } else {
            mBinding.rechargeMemberView.visibility = View.GONE
            mBinding.llRoot.setBackgroundColor(Color.TRANSPARENT)
        }

        // Same ad-section logic as bindOrderInfo; a change to one must be made in the other as
        // well.
        if (chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.adUnlock && chapterOrderInfo.orderInfo.hasAdMsg()) {
            mBinding.flAdBtnContainer.visibility = View.VISIBLE
            // 按天
            if (chapterOrderInfo.orderInfo.adConfResponse != null && chapterOrderInfo.orderInfo.adConfResponse.unlockByDay()) {
                mBinding.adUnlockBtn.visibility = View.GONE
                mBinding.adPerDayUnlockBtn.visibility = View.VISIBLE
                mBinding.adPerDayCountdownBtn.visibility = View.GONE
                val adConfResponse: AdConfResponseModel = chapterOrderInfo.orderInfo.adConfResponse
                // 解锁还需观看的广告数
                val unlockCount = adConfResponse.adNumUnlock - adConfResponse.viewedAdNum
                val dayUnlockCountTxt: String = if (unlockCount == 1) {
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.str_watch_ad_unlock_it_per_day),
                        unlockCount.toString()
                    )
                } else {
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.str_watch_ads_unlock_it_per_day),
                        unlockCount.toString()
                    )
                }
                val limitDay: Int = adConfResponse.dayViewedChapter
                val dayLimit: Int = adConfResponse.dayLimit
                if (dayLimit > limitDay) { // 未达到每日限制数，可以看的
                    mBinding.adPerDayUnlockBtn.background =
                        resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                    mBinding.ivAdPerDay.setImageResource(R.drawable.ic_ad_unlock_per_day)
                    mBinding.tvAdPerDayTitle.setTextColor(Color.parseColor("#ffffff"))
                    mBinding.tvAdPerDayTitle.text = dayUnlockCountTxt
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
                        TextViewUtils.setTextSize(mBinding.tvAdPerDayTitle, 13)
                    } else {
                        TextViewUtils.setTextSize(mBinding.tvAdPerDayTitle, 14)
                    }
                    mBinding.tvWatchToday.setTextColor(Color.parseColor("#ffffff"))
                    mBinding.tvWatchTodayCount.setTextColor(Color.parseColor("#ffffff"))
                } else { // 已经看完广告无法可看
                    // 观看广告倒计时
                    if ((countDownAdTime.value ?: -2) > 0) {
                        mBinding.adUnlockBtn.visibility = View.GONE
                        mBinding.adPerDayUnlockBtn.visibility = View.GONE
                        mBinding.adPerDayCountdownBtn.visibility = View.VISIBLE
                        // Logged on every bind that lands in the waiting state, so repeated binds
                        // log again.
                        NRTrackLog.logAdCountdown(chapterOrderInfo, "1")
                        mBinding.adPerDayCountdownBtn.background =
                            resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                        mBinding.ivAdPerDayCountdown.setImageResource(R.drawable.ic_ad_unlock_per_day_count)
                        mBinding.tvAdPerDayCountdownTitle.setTextColor(Color.parseColor("#80ffffff"))
                        mBinding.tvAdPerDayCountdownTitle.text =
                            resources.getString(R.string.str_next_unlock_time)
                        mBinding.tvWatchTodayCountdown.setTextColor(Color.parseColor("#80ffffff"))
                        mBinding.tvWatchTodayCountCountdown.setTextColor(Color.parseColor("#80ffffff"))
                        mBinding.tvWatchTodayCountCountdown.text = String.format(
                            Locale.ENGLISH,
                            resources.getString(R.string.str_watch_ad_today_count),
                            limitDay,
                            dayLimit
                        )

                    } else if ((countDownAdTime.value ?: -2) == 0) {
                        showWatchAdUnlock()
                    } else {
                        mBinding.adPerDayUnlockBtn.background =
                            resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                        mBinding.ivAdPerDay.setImageResource(R.drawable.ic_ad_unlock_per_day_gray)
                        mBinding.tvAdPerDayTitle.setTextColor(Color.parseColor("#d9ffffff"))
                        mBinding.tvAdPerDayTitle.text =
                            resources.getString(R.string.str_watch_ad_tomorrow)

                        mBinding.tvWatchToday.setTextColor(Color.parseColor("#a6ffffff"))
                        mBinding.tvWatchTodayCount.setTextColor(Color.parseColor("#a6ffffff"))
                    }
                }
                mBinding.tvWatchTodayCount.text = String.format(
                    Locale.ENGLISH,
                    resources.getString(R.string.str_watch_ad_today_count),
                    limitDay,
                    dayLimit
                )

                countdownAd()

            } else {
                mBinding.adPerDayUnlockBtn.visibility = View.GONE
                mBinding.adUnlockBtn.visibility = View.VISIBLE
                mBinding.tvAdUnlock.text =
                    resources.getString(R.string.str_watch_ad_unlock_it)
                mBinding.adUnlockBtn.background =
                    resources.getDrawable(R.drawable.shape_video_unlock_ad_bg)
                adUnlockState = 0
            }
        } else {
            mBinding.flAdBtnContainer.visibility = View.GONE
        }

        // Logged once per bind, after the visibility of every section has been settled.
        NRTrackLog.logUnlockEpisodeExposure(chapterOrderInfo, 0)

        setStartShowDynamicMember()
    }

    /**
     * Does nothing without a stored list. checkDiscountCards is called twice, and each result
     * gates its own step: the first marks horizontal scrolling complete and redraws the list with
     * a null second argument, and the second starts scanning.
     */
    private fun refreshRechargeMembers() {
        if (ListUtils.isNotEmpty(rechargeMoneyList)) {
            val hasStart =
                MemberCouponHelper.getHelper().checkDiscountCards(rechargeMoneyList)

            if (hasStart) {
                mBinding.rechargeMemberView.setScrollHoriComplete(true)
                mBinding.rechargeMemberView.refreshMemberData(
                    rechargeMoneyList, null
                )
            }

            val hasHoriScan =
                MemberCouponHelper.getHelper().checkDiscountCards(rechargeMoneyList)
            if (hasHoriScan) {
                mBinding.rechargeMemberView.setHorizontalViewStartScanning(true)
            }

        }
    }

    /**
     * Fallback once the countdown reaches 0: both per-day buttons are hidden and the plain button
     * shows the watch-ads text. adUnlockState becomes 1, so the next adUnlockBtn click sends
     * onItemSelected(1). Called from both binds and from the countdown observer.
     */
    fun showWatchAdUnlock() {
        mBinding.adUnlockBtn.visibility = View.VISIBLE
        mBinding.tvAdUnlock.text =
            resources.getString(R.string.str_watch_ads_to_unlock)
        mBinding.adPerDayUnlockBtn.visibility = View.GONE
        mBinding.adPerDayCountdownBtn.visibility = View.GONE
        adUnlockState = 1
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every path ends with exactly one trackViewOnClick call. The guarded cases call it
        // themselves before returning early; otherwise the call after the when runs, which also
        // covers unknown ids and a null view.
        when (v?.id) {

            // 拦截根布局点击，不做处理
            R.id.unlockRoot -> {
            }
            // 隐藏
            R.id.imgClose -> {
                mListener.onUnlockDismiss()
                // Click logs use the chapter and orderInfo from the last bindChapterOrder; both
                // are null before it.
                NRTrackLog.logUnlockEpisodeClick(chapter, closeType, orderInfo, 0)
            }
            // 观看广告解锁
            R.id.adPerDayUnlockBtn -> {
                // Rapid repeat taps are dropped only here and on the auto-pay toggle; the other
                // buttons forward every tap.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Always 1, unlike adUnlockBtn, which sends adUnlockState.
                mListener.onItemSelected(1)
                NRTrackLog.logUnlockEpisodeClick(chapter, adType, orderInfo, 0)
            }
            // 观看广告解锁
            R.id.adUnlockBtn -> {
                mListener.onItemSelected(adUnlockState)
                NRTrackLog.logUnlockEpisodeClick(chapter, adType, orderInfo, 0)
            }
            // 立即解锁
            R.id.nowUnlockBtn -> {
                mListener.onUnlockConfirm()
                NRTrackLog.logUnlockEpisodeClick(chapter, unlockType, orderInfo, 0)
            }
            // 自动扣费开关
            R.id.autoUnlockBtn -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val listener = mListener
                // The order is: flip, redraw the icon, persist, then call onUnlockCancel. The
                // switch log reads the value back from SpData after the write, so it reports the
                // new state.
                autoPaySwitch = !autoPaySwitch
                if (autoPaySwitch) {
                    mBinding.autoUnlockIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_auto_checked
                        )
                    )
                } else {
                    mBinding.autoUnlockIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_auto_uncheck
                        )
                    )
                }
                SpData.setAutoPaySwitch(autoPaySwitch)
                listener.onUnlockCancel()
                NRTrackLog.logZdjsSwitch("2", "3", if (SpData.getAutoPaySwitch()) 1 else 0)
                NRTrackLog.logUnlockEpisodeClick(chapter, autoTagType, orderInfo, 0)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 设置监听器
     */
    fun setOnUnlockClickListener(mListener: OnUnlockClickListener) {
        this.mListener = mListener
    }

    /**
     * 监听广告解锁倒计时
     */
    private fun countdownAd() {
        // Attaches only when the LiveData has no observers at all, so repeated binds do not stack
        // observers. Any existing observer, the host's included, blocks this one until
        // removeCountDownObserver clears them.
        if (countDownTime != null && !countDownTime!!.hasObservers()) {
            // With the activity as lifecycle owner, updates arrive only while it is started and
            // stop once it is destroyed; a value already set is delivered as soon as the observer
            // is attached.
            countDownTime!!.observe((context as AppCompatActivity), Observer {
                // Example: 3725 is rendered through TimeUtils.getHHmmssBySecond into the countdown
                // text, while 0 switches to the plain watch-ad button.
                if (it == null || it != 0) {
                    mBinding.tvAdPerDayCountdownTime.text = TimeUtils.getHHmmssBySecond(it!!)
                } else {
                    showWatchAdUnlock()
                }
            })
        }
    }

    /**
     * These nullable flags mirror memberPaymentPopResponse from the last bind; the setters let the
     * host replace them, and the next bind overwrites them again.
     */
    fun getShowThirdPayDialog(): Boolean? {
        return showThirdPayDialog
    }

    fun setShowCardThirdPayDialog(showCardThirdPayDialog: Boolean?) {
        this.showCardThirdPayDialog = showCardThirdPayDialog
    }

    fun setShowThirdPayDialog(showThirdPayDialog: Boolean?) {
        this.showThirdPayDialog = showThirdPayDialog
    }

    fun getShowCardThirdPayDialog(): Boolean? {
        return showCardThirdPayDialog
    }

    /**
     * Removes every observer that this activity owns on the countdown, not only the one added
     * here. It then drops the reference, so countdownAd does nothing until a bind supplies a
     * LiveData again.
     */
    fun removeCountDownObserver() {
        if (countDownTime != null) {
            countDownTime?.removeObservers((context as AppCompatActivity))
        }
        countDownTime = null
    }

    /**
     * 广告解锁
     */
    private val adType: String = "AD"

    /**
     * 购买解锁
     */
    private val unlockType: String = "UNLOCK"

    /**
     * 自动解锁标签
     */
    private val autoTagType: String = "AUTOTAG"

    /**
     * 解锁弹窗关闭
     */
    private val closeType: String = "CLOSE"
    companion object {
        /**
         * 解锁弹窗返回
         */
        val backType = "BACK"
    }

}
