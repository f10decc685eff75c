/*
 * Always shows exactly one page, a VideoItemFragment built without arguments; neither
 * createFragment nor getItemCount reads mItemData.
 */
package com.cynonor.goodreels.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.model.ForYouModel
import com.cynonor.goodreels.ui.home.skit.VideoItemFragment

class ItemPagerAdapter(
    mFragment: BaseFragment<*, *>,
    val mItemData: List<ForYouModel.Recomment>
) :
    FragmentStateAdapter(mFragment) {

    override fun createFragment(position: Int): Fragment {
        return VideoItemFragment()
    }

    override fun getItemCount(): Int {
        return 1
    }

}
