/*
 * Runs the paged For-You feed: a vertical pager whose adapter grows as feed pages arrive from the
 * server. loadFeed is the single fetch path, used by the first lazy load, the error button and the
 * page-change callback. Pages report back through onPageShown and onPageDeselected, which drive
 * the error view. setSwipeEnabled and scrollToNextPage let those pages control the pager.
 */
package com.cynonor.goodreels.ui.home.skit

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.goodreels.BR
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.ForUPagerAdapter
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.FragmentForUBinding
import com.cynonor.goodreels.model.ForYouModel
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.viewmodels.skit.ForUViewModel

/**
 * The For-You feed: one short per page in a vertical pager, each played by a VideoItemFragment.
 * The next page of the feed is fetched when the user reaches the last short.
 */
class ForYouFragment : BaseFragment<FragmentForUBinding, ForUViewModel>() {

    private lateinit var pagerAdapter: ForUPagerAdapter
    private var loading = false

    /** Set by the first short shown while this page is visible. */
    var visibleToUser = false

    override fun getLayoutId(): Int = R.layout.fragment_for_u

    override fun getVariableId(): Int = BR.forUViewModel

    override fun createViewModel(): ForUViewModel = getFragmentViewModel(ForUViewModel::class.java)

    override fun initData() {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pagerAdapter = ForUPagerAdapter(this, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Prefetch starts when the selected page is one of the last two: with 10 items,
                // selecting position 8 or 9 calls loadFeed.
                if (position >= pagerAdapter.itemCount - 2) loadFeed()
            }
        })
    }

    override fun initObservers() {}

    override fun initListener() {
        binding.videoErrorBtn.setOnClickListener { loadFeed() }
    }

    override fun lazyLoadData() {
        loadFeed()
    }

    override fun handleBusEvent(event: BusEvent<*>?) {}

    private fun loadFeed() {
        // The flag is cleared in both the success and the error callback, so a new fetch can start
        // only after the pending one answers. pagerAdapter is lateinit, so initData must have run
        // before this.
        if (loading) return
        loading = true
        binding.videoLoading.visibility = View.VISIBLE
        // The dramas already in the feed go as recommentedBookIds, so the next page brings others.
        RequestApiLib.getInstance().getForYou(emptyList(), pagerAdapter.recommendations.mapNotNull { it.book?.bookId }, false, object : BaseObserver<ForYouModel>() {
            override fun onNetSuccess(data: ForYouModel?) {
                loading = false
                binding.videoLoading.visibility = View.GONE
                binding.videoStatus.visibility = View.GONE
                // A null body or list leaves the pager unchanged. The second argument is true only
                // when the pager was still empty.
                val page = data?.list ?: return
                pagerAdapter.appendRecommendations(page, pagerAdapter.itemCount == 0)
            }

            override fun onNetError(code: Int, message: String?) {
                loading = false
                binding.videoLoading.visibility = View.GONE
                // The error view appears only when nothing is shown yet. With shorts already on
                // screen a failed fetch is silent, and a later page selection near the end tries
                // again.
                if (pagerAdapter.itemCount == 0) binding.videoStatus.visibility = View.VISIBLE
            }
        })
    }

    /** A short began playing at position. */
    fun onPageShown(position: Int) {
        visibleToUser = true
        binding.videoStatus.visibility = View.GONE
    }

    /** The short at position could not play: the error view offers a retry. */
    fun onPageDeselected(position: Int) {
        // Only the page the pager currently shows turns the error view on, so a report from an
        // off-screen page is ignored.
        if (binding.viewPager.currentItem == position) binding.videoStatus.visibility = View.VISIBLE
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding.viewPager.isUserInputEnabled = enabled
    }

    fun scrollToNextPage() {
        val next = binding.viewPager.currentItem + 1
        // On the last page nothing happens.
        if (next < pagerAdapter.itemCount) binding.viewPager.setCurrentItem(next, true)
    }
}
