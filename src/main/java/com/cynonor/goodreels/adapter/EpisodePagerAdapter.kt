/*
 * Feeds a fragment-state view pager from a fragment list supplied from outside, and makes the
 * pager rebuild every page when the data changes. Because getItemPosition reports every item as
 * gone, instantiateItem compares the fragment the base class returns with the list entry at that
 * position. If they differ, it swaps in the list entry under the same tag. destroyItem also
 * removes fragments whose position now lies past the end of the list.
 */
package com.cynonor.goodreels.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils

@Suppress("DEPRECATION")
class EpisodePagerAdapter protected constructor(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm
) {

    /**
     * fragments must be set before the pager asks for a count or an item, or reading it throws.
     */
    lateinit var fragments: List<BaseFragment<*, *>> // 集数列表

    /**
     * Used for the extra remove and add transactions, which are separate from the base adapter's
     * own transaction.
     */
    var fragmentManager: FragmentManager = fm // Fragment管理器

    override fun getCount(): Int {
        return if (!ListUtils.isEmpty(fragments)) fragments.size else 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // True only when the list has shrunk below this position; for example, cutting a 5-item
        // list to 3 leaves positions 3 and 4 to be removed outright.
        if (position >= count) {
            val manager = fragmentManager
            val trans = manager.beginTransaction()
            trans.remove(obj as Fragment)
            trans.commitAllowingStateLoss()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 保证每个Item的数据和界面始终保持一致
        val fragment = super.instantiateItem(container, position) as Fragment
        val fragmentTag = fragment.tag
        if (LogUtils.isDebuggable()) {
            LogUtils.d("播放器： instantiateItem fragmentTag = $fragmentTag")
        }

        if (fragment != getItem(position)) {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("播放器： instantiateItem pos = $position")
            }

            val manager = fragmentManager
            val trans = manager.beginTransaction()
            trans.remove(fragment)
            val newFragment = getItem(position)
            trans.add(container.id, newFragment, fragmentTag)
            trans.attach(newFragment)
            trans.commitAllowingStateLoss()

            return newFragment
        }
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
