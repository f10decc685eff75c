package com.cynonor.goodreels.ui.home.skit

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.goodreels.BR
import com.cynonor.goodreels.R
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

    private val items = ArrayList<ForYouModel.Recomment>()
    private var loading = false

    /** Set by the first short shown while this page is visible. */
    var visibleToUser = false

    override fun getLayoutId(): Int = R.layout.fragment_for_u

    override fun getVariableId(): Int = BR.forUViewModel

    override fun createViewModel(): ForUViewModel = getFragmentViewModel(ForUViewModel::class.java)

    override fun initData() {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment = VideoItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putSerializable("mData", items[position])
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position >= items.size - 2) loadFeed()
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
        if (loading) return
        loading = true
        binding.videoLoading.visibility = View.VISIBLE
        RequestApiLib.getInstance().getForYou(emptyList(), emptyList(), false, object : BaseObserver<ForYouModel>() {
            override fun onNetSuccess(data: ForYouModel?) {
                loading = false
                binding.videoLoading.visibility = View.GONE
                binding.videoStatus.visibility = View.GONE
                val page = data?.list ?: return
                val start = items.size
                items.addAll(page)
                binding.viewPager.adapter?.notifyItemRangeInserted(start, page.size)
            }

            override fun onNetError(code: Int, message: String?) {
                loading = false
                binding.videoLoading.visibility = View.GONE
                if (items.isEmpty()) binding.videoStatus.visibility = View.VISIBLE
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
        if (binding.viewPager.currentItem == position) binding.videoStatus.visibility = View.VISIBLE
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding.viewPager.isUserInputEnabled = enabled
    }

    fun scrollToNextPage() {
        val next = binding.viewPager.currentItem + 1
        if (next < items.size) binding.viewPager.setCurrentItem(next, true)
    }
}
