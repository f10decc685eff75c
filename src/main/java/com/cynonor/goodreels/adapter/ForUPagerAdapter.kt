/*
 * Backs a ViewPager2 feed of recommended episodes and builds one VideoItemFragment per
 * recommendation. The recommendations list and the recommendationIds list stay index-aligned, and
 * appendRecommendations is the only method here that writes to them. FragmentStateAdapter then
 * uses getItemId and containsItem to decide which fragments to keep after notifyDataSetChanged.
 * When items are appended rather than refreshed, the first new item is also published to
 * AppConst.preloadPair.
 */
package com.cynonor.goodreels.adapter

import android.os.Bundle

import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.model.ForYouModel
import com.cynonor.goodreels.ui.home.skit.VideoItemFragment
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils

class ForUPagerAdapter(mFragment: BaseFragment<*, *>, val fragmentManager: FragmentManager) :
    FragmentStateAdapter(mFragment) {


    var recommendations: ArrayList<ForYouModel.Recomment> =
        ArrayList<ForYouModel.Recomment>()

    /**
     * Each id is the hash code of the recommendation at the same index, so two recommendations
     * with equal hash codes share an id.
     */
    var recommendationIds: ArrayList<Long> = ArrayList<Long>()

    fun appendRecommendations(info: List<ForYouModel.Recomment>, refresh: Boolean) {
        if (ListUtils.isEmpty(info)) return
        if (refresh) {
            recommendations.clear()
            recommendationIds.clear()
        }
        // The size before appending, which is also the index of the first new item; for example,
        // 10 existing items plus 5 new ones gives new indices 10 to 14.
        val count = recommendations.size
        for (i in info.indices) {
            recommendations.add(info[i])
            recommendationIds.add(info[i].hashCode().toLong())
            if (LogUtils.isDebuggable()) {
                LogUtils.e(
                    ("推荐数据：" + info[i].book.bookName + " 的第 "
                            + (info[i].chapter.index + 1) + " 章 " + info[i].chapter.chapterName)
                )
            }
        }

        // 追加数据时记录第一条新数据
        if (!refresh && (count < recommendations.size)) {
            // With 10 items before the append, this stores Pair(9, item at index 10): the last old
            // index and the first new recommendation.
            AppConst.preloadPair = androidx.core.util.Pair(count - 1, recommendations[count]);
        }
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        if (ListUtils.isEmpty(recommendationIds)) {
            return false
        }
        if (recommendationIds.contains(itemId)) {
            return true
        }
        return false
    }


    override fun createFragment(position: Int): Fragment {
        val fragment = VideoItemFragment()
        val args = Bundle()
        if (recommendations.size > position) {
            // Links each item to the chapter of the item after it; the last item gets no link.
            if (recommendations.size > position + 1) {
                recommendations[position].nextBookChapter = recommendations[position + 1].chapter
            }

            args.putSerializable("mData", recommendations[position])
        }
        args.putInt("position", position)
        args.putLong("cid", recommendations[position].chapter.id)
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int {
        return if (!ListUtils.isEmpty(recommendations)) recommendations.size else 0
    }

    /**
     * Returns -1 for a position past the end of the id list instead of throwing.
     */
    override fun getItemId(position: Int): Long {
        // 只有下标未越界时才从推荐数组里面获取
        return if (!ListUtils.isEmpty(recommendationIds) && recommendationIds.size > position) {
            recommendationIds[position]
        } else {
            -1;
        }
    }

    /**
     * Items with different chapter ids generally report different view types; a position past the
     * list or a null chapter gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < recommendations.size) {
            val chapterInfo = recommendations[position]
            if (chapterInfo.chapter != null) {
                return chapterInfo.chapter.id.hashCode()
            }
        }
        return 0
    }
}
