/*
 * Hosts a two-page ViewPager2 of web fragments: the sign-in rewards page and the VIP points page.
 * A tab strip labels the pages, and a rule button shows only on the first page. The companion
 * launch functions put the source strings and start tab into the intent, and initData hands that
 * intent to the view model before building the pager, because the adapter and the start tab read
 * from the view model. A floating continue-play widget is bound from the shared ContinuePlayHelper
 * state and reports its clicks back through helper flags and track logs. RxBus events toggle a
 * tab-bar mask, repaint the top bar and dismiss the login reward dialog.
 */
package com.cynonor.goodreels.ui.reward

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.databinding.ActivityUserRewardPageBinding
import com.cynonor.goodreels.helper.ContinuePlayHelper
import com.cynonor.goodreels.log.GHUtils
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.ContinueBook
import com.cynonor.goodreels.model.LoginRewardModel
import com.cynonor.goodreels.ui.dialog.LoginRewardDialog
import com.cynonor.goodreels.ui.h5.WebFragment
import com.cynonor.goodreels.ui.home.HomeRewardsFragment
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.view.reader.ContinuePlayWidget
import com.cynonor.goodreels.viewmodels.UserRewardPageViewModel
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper
import kotlin.jvm.JvmField

class UserRewardTabActivity :
    BaseActivity<ActivityUserRewardPageBinding, UserRewardPageViewModel>() {

    private var loginRewardDialog: LoginRewardDialog? = null
    private var initTimeMillis: Long? = 0
    /**
     * Last background state applied to the top bar; event 50021 compares against it, so the colour
     * is only set when the requested state changes. It starts false, which is the opaque state.
     */
    private var topBarTransparent = false
    private val vd get() = binding
    private val vm get() = viewModel

    companion object {
        /**
         * The intent carries only the tab index and the two source strings; tabIndex 0 opens the
         * rewards page and 1 opens the VIP points page.
         */
        fun launch(context: Context, signSource: String, pageSource: String, tabIndex: Int = 0) {
            val intent = Intent(context, UserRewardTabActivity::class.java)
            intent.putExtra("tabIndex", tabIndex)
            intent.putExtra("pageSource",pageSource)
            intent.putExtra("signSource",signSource)
            context.startActivity(intent)
        }

        /**
         * Adds pointsUrl to the extras; when it is non-empty, page 1 loads that URL instead of the
         * one built from Global and signSource.
         */
        fun launchWithPointsUrl(
            context: Context,
            pointsUrl: String,
            signSource: String,
            pageSource: String,
            tabIndex: Int = 0
        ) {
            val intent = Intent(context, UserRewardTabActivity::class.java)
            intent.putExtra("tabIndex", tabIndex)
            intent.putExtra("pageSource", pageSource)
            intent.putExtra("signSource", signSource)
            intent.putExtra("pointsUrl", pointsUrl)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_reward_page
    }

    override fun initOptionalHook() {}

    override fun applyBottomInset(topInset: Int, bottomInset: Int) {
        super.applyBottomInset(topInset, bottomInset)
        // Only the bottom inset becomes padding here; the status-bar gap at the top is added to
        // topBarLayout in initData.
        vd?.root?.setPadding(0, 0, 0, bottomInset)
    }

    override fun initData() {
        // Runs before the adapter is set because createFragment reads signSource, pageSource and
        // pointsUrl from the view model, and setCurrentItem below reads tabIndex.
        vm.applyIntentExtras(intent)

        vd?.fragmentPagerView?.adapter = RewardPagerAdapter(this)
        // Position 0 is labelled rewards and every other position VIP points; with an adapter
        // count of 2, only position 1 falls into the VIP branch in practice.
        val tabLayoutMediator = TabLayoutMediator(
            vd.tabLayout,
            vd.fragmentPagerView
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.text = getString(R.string.str_rewards)
                1 -> tab.text = getString(R.string.str_vip_points)
                else -> tab.text = getString(R.string.str_vip_points)
            }
        }
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so this must stay
        // after the adapter assignment.
        tabLayoutMediator.attach()
        // The rule button belongs to the rewards page only. Showing it is posted to the next
        // frame, while hiding it for any other page happens at once.
        vd?.fragmentPagerView?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    vd?.ruleBtn?.post { vd?.ruleBtn?.setVisibility(View.VISIBLE) }
                } else {
                    vd?.ruleBtn?.setVisibility(View.INVISIBLE)
                }
            }
        })
        // Jumps without animation; ViewPager2 clamps an out-of-range tabIndex into 0..1.
        vd?.fragmentPagerView?.setCurrentItem(vm.tabIndex, false)
        // Posted so it runs after the first layout. The destroyed check covers the activity
        // finishing before the runnable fires. Only the top padding is replaced, with the stored
        // status-bar height; the start, end and bottom padding keep their values.
        vd?.topBarLayout?.post {
            if (!CheckUtils.activityIsDestroy(this@UserRewardTabActivity)) {
                vd?.topBarLayout?.run {
                    val statusBarHeight = SpData.getStatusBarHeight()
                    setPaddingRelative(
                        paddingStart,
                        statusBarHeight,
                        paddingEnd,
                        paddingBottom,
                    )
                }
            }
        }
        LogUtils.d("XXX===> UserTab --> " + System.currentTimeMillis())
        initTimeMillis = System.currentTimeMillis()
        refreshContinuePlay()
        // Sets a flag on the shared TaskInfiltrateHelper singleton so other code can tell this
        // page has been opened.
        TaskInfiltrateHelper.getHelper().rewardPageOpened = true
    }

    override fun initListeners() {
        vd?.backBtn?.setOnClickListener {
            finish()
        }
        vd?.ruleBtn?.setOnClickListener {
            // Posts bus event 50023; this activity's own onEvent does not handle that action.
            RxBus.getDefault().post(BusEvent<Any>(50023))
        }
        vd.continuePlayWidget.setContinuePlayViewListener(object : ContinuePlayWidget.ContinuePlayViewListener {
            // The serial-float check runs first, while the helper still holds the current book.
            // Then the helper is marked closedByUser and cleared, and the widget animates out.
            override fun onClose(finalBookId: String, chapterId: String, shelfRank: Int) {
                if (isSerialFloatPlaying()) {
                    trackContinuePlay("3", "close", finalBookId, chapterId)
                }
                ContinuePlayHelper.getHelper().closedByUser = true
                ContinuePlayHelper.getHelper().clearContinuePlay()
                vd.continuePlayWidget.showWithAnim(false)
                NRTrackLog.logContinuePlayShow(
                    "2", "close", finalBookId, chapterId,
                    shelfRank, ContinuePlayHelper.getHelper().getShowType(), ContinuePlayHelper.getHelper().getCurrentNum().toString(), "rw"
                )
            }

            override fun onContinue(finalBookId: String, chapterId: String, shelfRank: Int, fromSdp: Boolean) {
                if (getActivity() != null) {
                    if (isSerialFloatPlaying()) {
                        trackContinuePlay("2", "continue", finalBookId, chapterId)
                    }
                    // The source tag is "pcsdp" for a tap from the sdp variant and "pcpb"
                    // otherwise. The widget is left visible while the player opens.
                    val source = if (fromSdp) "pcsdp" else "pcpb"
                    JumpPageUtils.launchVideoPlayerActivity(this@UserRewardTabActivity, finalBookId, chapterId, true, source)
                    NRTrackLog.logContinuePlayShow(
                        "2", "continue", finalBookId, chapterId,
                        shelfRank, ContinuePlayHelper.getHelper().getShowType(), ContinuePlayHelper.getHelper().getCurrentNum().toString(), "rw"
                    )
                }
            }
        })
    }

    override fun getPageId(): Int {
        return 39
    }

    override fun getViewModel(): UserRewardPageViewModel {
        return getActivityViewModel(UserRewardPageViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing avoids leaking its window after the activity
        // is gone.
        if (loginRewardDialog != null && loginRewardDialog!!.isShowing()) {
            loginRewardDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a visible widget is resumed; a hidden or gone widget stays untouched.
        if (vd?.continuePlayWidget?.getVisibility() == View.VISIBLE) {
            vd?.continuePlayWidget?.resume()
        }
    }

    /**
     * Written inside a posted runnable on the main thread and read through getToolbarHeight; it
     * holds 0 until the first measurement has run.
     */
    @Volatile
    private var toolbarHeight: Int = 0
    /**
     * Exposed as a plain Java field. setContinuePlayShown keeps it in step with the widget, but
     * direct writes skip the rebinding or hiding.
     */
    @JvmField
    var continuePlayShown = true

    fun setContinuePlayShown(shown: Boolean) {
        // The early return keeps a repeated call from re-binding or replaying the hide animation.
        if (continuePlayShown == shown) return
        continuePlayShown = shown
        if (shown) {
            refreshContinuePlay()
        } else {
            dismissContinuePlayView(true)
        }
    }

    /**
     * 在 topBarLayout 布局完成后，缓存 toolbar 与 WebView 的重叠高度（dp）
     */
    fun cacheToolbarHeight(webView: View) {
        // Posted so both views have been laid out before their screen positions are read. For
        // example, 48 px of overlap at density 2 is cached as roughly 24 dp.
        vd?.topBarLayout?.post {
            toolbarHeight = DimensionPixelUtil.px2dp(this, getOverlapWithTopBar(webView).toFloat())
        }
    }

    // 获取缓存的 toolbar 高度
    fun getToolbarHeight(): Int {
        return toolbarHeight
    }

    // 计算 toolbar 底部与目标 View 顶部的重叠高度（px），最小为 0
    fun getOverlapWithTopBar(targetView: View): Int {
        // Returns 0 when there is no binding or top bar, so callers get the same value as for no
        // overlap.
        val binding = vd ?: return 0
        val topBar: View = binding.topBarLayout ?: return 0

        val topBarLocation = IntArray(2)
        val targetLocation = IntArray(2)
        topBar.getLocationOnScreen(topBarLocation)
        targetView.getLocationOnScreen(targetLocation)

        // Index 1 of a getLocationOnScreen array is the y coordinate. If the bar starts at y 0 and
        // is 120 px tall, its bottom is 120; a view whose top is at 80 gives 40, and one at 200
        // gives -80, which is clamped to 0.
        val topBarBottom = topBarLocation[1] + topBar.height
        val targetTop = targetLocation[1]

        return (topBarBottom - targetTop).coerceAtLeast(0)
    }

    /**
     * Reads the helper's current model, so the answer changes as soon as the helper is cleared.
     */
    private fun isSerialFloatPlaying(): Boolean {
        val currentBook = ContinuePlayHelper.getHelper().continuePlayModel
        return currentBook != null && currentBook.isSerialFloat()
    }

    /**
     * In this class, sdpType "1" is sent when the widget is bound, "2" on continue and "3" on
     * close. Every call tags the page as "rw".
     */
    private fun trackContinuePlay(sdpType: String, action: String, bookId: String?, chapterId: String?) {
        NRTrackLog.logSdpShow(
            sdpType,
            action,
            bookId,
            chapterId,
            ContinuePlayHelper.getHelper().getTryVersion(),
            "rw"
        )
    }

    private fun reportContinuePlayExposure(bookId: String, chapterId: String, shelfRank: Int, colPos: Int) {
        // The helper decides whether this book, chapter and position should be reported. Only then
        // is a reward requested with type "2".
        if (!ContinuePlayHelper.getHelper().shouldReportExposure(bookId, chapterId, shelfRank, colPos)) {
            return
        }
        vm.requestReward(bookId, "2")
    }

    /**
     * A missing binding or a null book hides the widget with GONE instead of binding it. Empty
     * book ids and names are passed on as "".
     */
    private fun bindContinuePlay(book: ContinueBook?, chapterId: Long, shelfRank: Int, colPos: Int, currentNum: Int) {
        if (vd != null && book != null) {
            val cover = book.getCover()
            val bookId = if (!TextUtils.isEmpty(book.getBookId())) book.getBookId() else ""
            val bookName = if (!TextUtils.isEmpty(book.getBookName())) book.getBookName() else ""
            val currentBook = ContinuePlayHelper.getHelper().continuePlayModel
            val isSerialFloat = currentBook != null && currentBook.isSerialFloat()
            val tryVersion = ContinuePlayHelper.getHelper().getTryVersion()
            vd?.continuePlayWidget?.bindData(currentNum, bookId, chapterId, cover, bookName, shelfRank, colPos, isSerialFloat, tryVersion)
            if (vd.continuePlayWidget.getImgBgView() != null) {
                // The background image is only ever made visible here, never hidden, and only when
                // the helper has not flagged it as hidden.
                if (!ContinuePlayHelper.getHelper().imgBgHidden) {
                    vd.continuePlayWidget.getImgBgView().visibility = View.VISIBLE
                }
            }
            // The widget is set visible before the show animation starts, which also lets onResume
            // resume it later.
            vd?.continuePlayWidget?.setVisibility(View.VISIBLE)
            vd?.continuePlayWidget?.showWithAnim(true)
            // Serial-float books get the exposure report and the sdp "1" log on top of the show
            // log that every bind sends.
            if (isSerialFloat) {
                reportContinuePlayExposure(bookId, chapterId.toString(), shelfRank, colPos)
                trackContinuePlay("1", "continue", bookId, chapterId.toString())
            }
            NRTrackLog.logContinuePlayShow(
                "1", "", bookId, chapterId.toString(),
                shelfRank, ContinuePlayHelper.getHelper().getShowType(), ContinuePlayHelper.getHelper().getCurrentNum().toString(), "rw"
            )
        } else {
            vd?.continuePlayWidget?.setVisibility(View.GONE)
        }
    }

    fun dismissContinuePlayView(withAnimation: Boolean) {
        // Goes through runOnUiThread so any thread can call it; with no activity, nothing happens.
        getActivity()?.runOnUiThread {
            if (withAnimation) {
                vd?.continuePlayWidget?.showWithAnim(false)
            } else {
                vd?.continuePlayWidget?.hideDirectly()
            }
        }
    }

    override fun onEvent(event: BusEvent<*>?) {
        if (event == null) return
        when (event.action) {
            50020 -> {
                // A payload that is missing or not a Boolean counts as false, so the mask is
                // hidden and swiping is enabled again.
                val isShow = when (val payload = event.data) {
                    is Boolean -> payload
                    else -> null
                } == true

                this@UserRewardTabActivity.runOnUiThread {
                    // The tab-bar mask and swipe locking change together, so while the mask shows,
                    // pages can be switched neither by tab nor by swipe.
                    if (isShow) {
                        vd?.tabBarLayoutMaskView?.setVisibility(View.VISIBLE)
                        vd?.fragmentPagerView?.setUserInputEnabled(false)
                    } else {
                        vd?.tabBarLayoutMaskView?.setVisibility(View.INVISIBLE)
                        vd?.fragmentPagerView?.setUserInputEnabled(true)
                    }
                }
            }

            50021 -> {
                val transparent = when (val payload = event.data) {
                    is Boolean -> payload
                    else -> null
                } == true
                if (transparent != topBarTransparent) {
                    topBarTransparent = transparent
                    runOnUiThread {
                        // ARGB colours: fully transparent when requested, otherwise opaque black.
                        vd?.topBarLayout?.setBackgroundColor(if (transparent) 0x00000000 else 0xFF000000.toInt())
                    }
                }
            }

            10022 -> {
                // Dismisses the login reward dialog only when one exists and is showing.
                if (this.loginRewardDialog != null && this.loginRewardDialog!!.isShowing()) {
                    this.loginRewardDialog?.dismiss()
                }
            }

            else -> {}
        }
    }

    fun refreshContinuePlay() {
        // When there is no model or the helper refuses, nothing is called, so a widget that is
        // already shown stays as it is.
        if (ContinuePlayHelper.getHelper().continuePlayModel != null && ContinuePlayHelper.getHelper().canShowContinuePlay()) {
            bindContinuePlay(
                ContinuePlayHelper.getHelper().continuePlayModel.book,
                ContinuePlayHelper.getHelper().chapterId,
                ContinuePlayHelper.getHelper().shelfRank,
                ContinuePlayHelper.getHelper().colPos,
                ContinuePlayHelper.getHelper().getCurrentNum()
            )
        }
    }

    /**
     * Picks the first enabled, non-null model whose sceneType matches triggerScene. The dialog is
     * offered only to users who are not logged in, and only when the helper's daily, recent and
     * day-window limits allow it.
     */
    fun showLoginRewardDialog(triggerScene: Int) {
        val rewardData = TaskInfiltrateHelper.getHelper().loginRewardList
        if (rewardData.isNullOrEmpty()) return

        var currentEvent: LoginRewardModel? = null

        for (model in rewardData) {
            if (model != null && model.enabled == 1) {
                if (model.sceneType == triggerScene) {
                    currentEvent = model
                    break
                }
            }
        }

        if (currentEvent != null && !SpData.getLoginStatus()) {
            val canShow = TaskInfiltrateHelper.getHelper().canShowLoginReward(
                triggerScene,
                currentEvent.dailyLimit,
                currentEvent.recentLimit,
                currentEvent.recentDays
            )
            if (canShow) {
                // The new dialog is kept in the field so that onDestroy and event 10022 can
                // dismiss it.
                loginRewardDialog = LoginRewardDialog(this)
                loginRewardDialog?.showWithScene(triggerScene)
            }
        }
    }

    /**
     * Declared as an inner class so createFragment can read the activity's view model.
     */
    inner class RewardPagerAdapter(
        fragmentActivity: FragmentActivity,
    ) : FragmentStateAdapter(
        fragmentActivity
    ) {

        /**
         * Fixed at two pages, so ViewPager2 never asks for a position that would reach the
         * HomeRewardsFragment branch.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int) = when (position) {
            // Both pages pass blockWebPause as true along with the two source strings.
            0 -> WebFragment().apply {
                arguments = bundleOf(
                    "url" to Global.getSignUrl(),
                    "targetPage" to "sign",
                    "signSource" to vm.signSource,
                    "pageSource" to vm.pageSource,
                    "blockWebPause" to true
                )
            }
            1 -> WebFragment().apply {
                arguments = bundleOf(
                    "url" to if (TextUtils.isEmpty(vm.pointsUrl)) {
                        Global.getVipPointsUrl() + GHUtils.getVipPointSource(vm.signSource)
                    } else {
                        vm.pointsUrl!!
                    },
                    "targetPage" to "vipPoints",
                    "signSource" to vm.signSource,
                    "pageSource" to vm.pageSource,
                    "blockWebPause" to true
                )
            }
            else -> HomeRewardsFragment()
        }
    }

}
