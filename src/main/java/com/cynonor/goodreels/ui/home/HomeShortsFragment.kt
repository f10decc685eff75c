/*
 * Hosts the shorts area's ViewPager2, and a stored preference picks one of two layouts during
 * preInit. In the first, the pager holds all-dramas and for-you pages with a tab strip bound to
 * it, and it opens on for-you. In the second, it holds only the for-you page, swiping is off and
 * the tab strip is hidden. initListener reads the same preference, so tab-click tracking is wired
 * only when two tabs exist. Public setters let other code toggle the top bar, the top view and
 * swiping, and bus event 410007 also toggles swiping.
 */
package com.cynonor.goodreels.ui.home

import android.view.View
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.FragmentShortsBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.ui.home.newshelf.adapter.HomeTabContainerAdapter
import com.cynonor.goodreels.ui.home.newshelf.widget.ShortTabView
import com.cynonor.goodreels.ui.home.skit.AllDramsFragment
import com.cynonor.goodreels.ui.home.skit.ForYouFragment
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.sp.Sp26
import com.cynonor.goodreels.viewmodels.HomeShortsModel
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper

class HomeShortsFragment : BaseFragment<FragmentShortsBinding, HomeShortsModel>() {

    /**
     * Set by both setup paths, so it stays null until preInit has run; getForYouFragment exposes
     * it.
     */
    private var forYouFragment: ForYouFragment? = null

    /**
     * Assigned only in the two-tab layout and stays null in the for-you-only layout.
     */
    private var allDramsFragment: AllDramsFragment? = null

    private fun trackTabClick(source: String) {
        NRTrackLog.logShortsNav(source)
    }

    companion object

    // Maps the selected tab index to the tracked source value
    fun tabIndexToSource(idx: Int): String = when (idx) {
        // Index 1 (the for-you page in the two-tab layout) gives "1", and any other index gives
        // "2"; for example, index 0 gives "2".
        1 -> "1"
        else -> "2"
    }

    override fun getVariableId(): Int {
        return 33
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shorts
    }

    override fun preInit() {
        super.preInit()
        // initListener checks the same preference again, so the tab listener exists only when this
        // branch builds tabs.
        if (Sp26.isShowForYouTab()) {
            setupDramsAndForYouTabs()
        } else {
            setupForYouOnly()
        }
    }

    override fun lazyLoadData() {
    }

    override fun createViewModel(): HomeShortsModel {
        return getFragmentViewModel(HomeShortsModel::class.java)
    }

    fun setupDramsAndForYouTabs() {
        forYouFragment = ForYouFragment()
        allDramsFragment = AllDramsFragment.newInstance()
        // List order fixes the page indices: 0 is all-dramas and 1 is for-you, and the titles and
        // setCurrentItem(1) below depend on it.
        val fragments = arrayListOf<BaseFragment<*, *>>(allDramsFragment!!, forYouFragment!!)

        mBinding.vpForYouTab.adapter = HomeTabContainerAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )

        val tabView = mBinding.topView.getShortTabView()!!
        tabView.setTitles(
            listOf(
                getString(R.string.str_all_dramas),
                getString(R.string.str_for_you)
            )
        )
        tabView.setupWithViewPager2 (mBinding.vpForYouTab)


        tabView.visibility = View.VISIBLE

        // Opens on the for-you page without a scroll animation.
        mBinding.vpForYouTab.setCurrentItem(1, false)
        mBinding.rlTop.visibility = View.VISIBLE
    }

    fun setupForYouOnly() {
        val forYouFragment = ForYouFragment()
        this.forYouFragment = forYouFragment
        val fragments = arrayListOf<BaseFragment<*, *>>(forYouFragment)
        mBinding.vpForYouTab.adapter = HomeTabContainerAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
        // With a single page, swiping is turned off and the tab strip keeps its layout space but
        // is not drawn (INVISIBLE, not GONE).
        mBinding.vpForYouTab.isUserInputEnabled = false
        mBinding.topView.shortTabView.visibility = View.INVISIBLE
    }

    fun getForYouFragment(): ForYouFragment? = forYouFragment

    fun setRlTopVisible(visible: Boolean) {
        // GONE removes the bar from layout, and VISIBLE restores it.
        mBinding.rlTop.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVpUserInputEnabled(enabled: Boolean) {
        mBinding.vpForYouTab.isUserInputEnabled = enabled
    }

    fun hideTopView() {
        mBinding.topView.visibility = View.GONE
    }

    fun showTopView() {
        mBinding.topView.visibility = View.VISIBLE
    }

    override fun onBusEvent(eventMessage: BusEvent<*>?) {
        if (eventMessage == null) return
        when (eventMessage.code) {
            410007 -> {
                // The event data is cast to Boolean: true turns swiping off and false turns it
                // back on.
                val scrolling = eventMessage.data as Boolean
                mBinding.vpForYouTab.isUserInputEnabled = !scrolling
            }
        }
    }

    override fun initObservers() {}
    override fun initData() {
    }

    override fun initListener() {
        // The indicator is hidden in both layouts, because this runs whatever the preference says.
        mBinding.topView.getShortTabView().indicatorVisible = false
        mBinding.topView.setTopViewListener { JumpPageUtils.openSearch(mActivity, "") }
        if (Sp26.isShowForYouTab()) {
            mBinding.topView.getShortTabView().onTabSelectedListener = (object : ShortTabView.OnTabSelectedListener {
                override fun onTabSelected(index: Int, source: Int) {
                    trackTabClick(tabIndexToSource(index))
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the flag on the shared helper every time this fragment resumes.
        TaskInfiltrateHelper.getHelper().forbidsShowing = false
    }

    override fun isTransparentStatus(): Boolean {
        return super.isTransparentStatus()
    }
}
