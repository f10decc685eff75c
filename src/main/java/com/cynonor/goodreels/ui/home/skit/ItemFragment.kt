/*
 * Shows the recommendation list held in mItemData as horizontally paged items through
 * ItemPagerAdapter. Only initData and createViewModel do work; the other overridden hooks have
 * empty bodies.
 */
package com.cynonor.goodreels.ui.home.skit

import androidx.viewpager2.widget.ViewPager2
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.ItemPagerAdapter
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.FragmentItemBinding
import com.cynonor.goodreels.model.ForYouModel
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.viewmodels.skit.ItemViewModel

/**
 * A fragment representing a list of Items.
 */
class ItemFragment : BaseFragment<FragmentItemBinding, ItemViewModel>() {

    /**
     * Must be assigned before initData runs, or reading this lateinit property throws.
     */
    lateinit var mItemData: List<ForYouModel.Recomment>
    private lateinit var pagerAdapter: ItemPagerAdapter

    companion object {
    }

    override fun lazyLoadData() {
    }

    override fun getVariableId(): Int {
        return 15
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item
    }

    override fun initData() {
        // The adapter is built from this fragment and the list as assigned at this point.
        pagerAdapter = ItemPagerAdapter(this, mItemData)
        binding.itemViewPager.adapter = pagerAdapter
        binding.itemViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    override fun initListener() {
    }

    override fun initObservers() {
    }

    override fun onBusEvent(messageEvent: BusEvent<*>?) {
    }

    override fun createViewModel(): ItemViewModel {
        return getFragmentViewModel(ItemViewModel::class.java)
    }

}
