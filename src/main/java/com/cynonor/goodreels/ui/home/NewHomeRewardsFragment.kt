/*
 * Builds a two-page rewards screen on lazy load, with a ViewPager2 of web pages (rewards and VIP
 * points) titled through TabLayoutMediator. It opens on VIP points for VIP users and on rewards
 * otherwise. The rule button shows only on page 0, and clicking it posts bus event 50023. Bus
 * events 50020 and 50021 carry a Boolean animating flag: the first masks the tab bar and locks
 * swiping, and the second switches the top bar between transparent and black. Root padding is
 * zeroed on insets changes, and the top bar instead gets the stored status bar height as its top
 * padding after layout.
 */
package com.cynonor.goodreels.ui.home

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.databinding.FragmentNewHomeRewardsBindingImpl
import com.cynonor.goodreels.log.GHUtils
import com.cynonor.goodreels.ui.h5.WebFragment
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.viewmodels.UserRewardPageViewModel

class NewHomeRewardsFragment : BaseFragment<FragmentNewHomeRewardsBindingImpl, UserRewardPageViewModel>() {

    override fun getVariableId(): Int {
        return 39
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_home_rewards
    }

    override fun lazyLoadData() {
        // The pager, tabs and callbacks are built here, on lazy load, while initData stays empty.
        setData()
    }

    override fun onInsetsChanged(statusBarHeight: Int, bottomNavigationBarHeight: Int) {
        super.onInsetsChanged(statusBarHeight, bottomNavigationBarHeight)
        // Clears all root padding whenever insets change; the status-bar offset goes on
        // topBarLayout in setData instead.
        mBinding?.root?.setPadding(
            0,
            0,
            0,
            0
        )
    }

    override fun createViewModel(): UserRewardPageViewModel? {
        return getFragmentViewModel(UserRewardPageViewModel::class.java)
    }

    fun setMainActivityTabsEnabled(enabled: Boolean) {
        // Toggles the main activity's tab at index 0, and does nothing when hosted by any other
        // activity.
        if (activity is MainActivity) {
            (activity as MainActivity).setTabEnabled(0, enabled)
        }
    }

    fun setData() {
        // The adapter has to be set before TabLayoutMediator.attach, which throws if the
        // ViewPager2 has no adapter.
        mBinding?.fragmentPagerView?.adapter = RewardsPagerAdapter(this)

        TabLayoutMediator(mBinding.tabLayout, mBinding.fragmentPagerView) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.str_rewards)
                1 -> getString(R.string.str_vip_points)
                else -> getString(R.string.str_vip_points)
            }
        }.attach()

        // For example, getVipStatus() true gives 1, so VIP users open on the VIP points page.
        val defaultIndex = if (SpData.getVipStatus()) 1 else 0

        // Registered before setCurrentItem, so jumping to page 1 at startup also hides the rule
        // button.
        mBinding?.fragmentPagerView?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    // Showing is posted to the button's message queue, while hiding below happens
                    // at once.
                    mBinding?.ruleBtn?.post {
                        mBinding?.ruleBtn?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.ruleBtn?.visibility = View.INVISIBLE
                }
            }
        })

        mBinding?.fragmentPagerView?.setCurrentItem(defaultIndex, false)

        // Posted so it runs after the current main-thread work, and skipped if the activity is
        // already destroyed by then.
        mBinding?.topBarLayout?.post {
            if (CheckUtils.activityIsDestroy(activity)) {
                return@post
            }
            mBinding?.topBarLayout?.let { topBarLayout ->
                val statusBarHeight = SpData.getStatusBarHeight()
                // Replaces only the top padding, with the stored status bar height, and keeps the
                // other sides.
                topBarLayout.setPaddingRelative(
                    topBarLayout.paddingStart,
                    statusBarHeight,
                    topBarLayout.paddingEnd,
                    topBarLayout.paddingBottom
                )
            }
        }

        LogUtils.d("XXX===> UserTab --> ${System.currentTimeMillis()}")


    }

    override fun initObservers() {
    }

    override fun onBusEvent(eventMessage: BusEvent<*>?) {
        if (eventMessage == null) return
        when (eventMessage.code) {
            50020 ->
            {
                // With the as? cast, null or non-Boolean data counts as not animating.
                val animating = (eventMessage.data as? Boolean) == true
                // If the fragment is detached and activity is null, the event is dropped.
                activity?.runOnUiThread {
                    if (animating) {

                        // While animating, the mask covers the tab bar and swiping is off; when it
                        // ends, both are restored.
                        mBinding?.tabBarLayoutMaskView?.visibility  = View.VISIBLE
                        mBinding?.fragmentPagerView?.isUserInputEnabled = false
                    } else {
                        mBinding?.tabBarLayoutMaskView?.visibility  = View.INVISIBLE
                        mBinding?.fragmentPagerView?.isUserInputEnabled = true
                    }
                }
            }

            50021 ->
            {
                val animating = (eventMessage.data as? Boolean) == true
                activity?.runOnUiThread {
                    if (animating) {
                        mBinding?.topBarLayout?.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        mBinding?.topBarLayout?.setBackgroundColor(Color.BLACK)
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Posts an event with code 50023 and no payload to the default RxBus.
        mBinding?.ruleBtn?.setOnClickListener(View.OnClickListener { v -> RxBus.getDefault().post(BusEvent<Any>(50023)) })

    }

    /**
     * Declared inner so the pages can read the outer fragment's mViewModel for their sources.
     */
    inner class RewardsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 ->
                {
                    // Each page is a WebFragment whose arguments carry its URL, target page, the
                    // view model's sign and page sources, and blockWebPause set to true.
                    WebFragment().apply {
                        arguments = bundleOf(
                            "url" to Global.getSignUrl(),
                            "targetPage" to "sign",
                            "signSource" to this@NewHomeRewardsFragment.mViewModel.signSource,
                            "pageSource" to this@NewHomeRewardsFragment.mViewModel.pageSource,
                            "blockWebPause" to true
                        )
                    }
                }
                1 ->
                {
                    WebFragment().apply {
                        arguments = bundleOf(
                            "url" to Global.getVipPointsUrl() + GHUtils.getVipPointSource(this@NewHomeRewardsFragment.mViewModel.signSource),
                            "targetPage" to "vipPoints",
                            "signSource" to this@NewHomeRewardsFragment.mViewModel.signSource,
                            "pageSource" to this@NewHomeRewardsFragment.mViewModel.pageSource,
                            "blockWebPause" to true
                        )
                    }
                }
                else -> HomeRewardsFragment()
            }
        }
    }
}
