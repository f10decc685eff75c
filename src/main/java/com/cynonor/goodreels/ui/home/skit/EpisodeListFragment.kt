/*
 * Shows the episode IDs passed in the "data" argument as a five-column grid, with the chapter
 * given in "cid" passed to the adapter as the current one. Tapping a different episode looks up
 * that chapter through ChapterManager. On success it dismisses the parent EpisodeListDialog and
 * opens the video player. initView must run before initListener, because it creates the lateinit
 * adapter that initListener uses.
 */
package com.cynonor.goodreels.ui.home.skit

import androidx.recyclerview.widget.GridLayoutManager
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.EpisodeListAdapter
import com.cynonor.goodreels.adapter.OnItemClick
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.base.BaseViewModel
import com.cynonor.goodreels.cache.ChapterObserver
import com.cynonor.goodreels.databinding.FragmentEpisodeListBinding
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.manager.ChapterManager
import com.cynonor.goodreels.ui.dialog.EpisodeListDialog
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.view.toast.ToastAlone
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel
import com.cynonor.goodreels.widget.EpisodeSpacesItem

class EpisodeListFragment : BaseFragment<FragmentEpisodeListBinding, EpisodeListViewModel>() {

    private lateinit var mAdapter: EpisodeListAdapter
    /**
     * The current episode, read from "cid" with a default of 0. The tap handler compares against
     * it so that tapping the same episode does nothing.
     */
    private var chapterId: Long = 0
    private var targetIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_episode_list
    }

    override fun getVariableId(): Int = 8

    override fun getViewModel(): EpisodeListViewModel {
        return getEpisodeListViewModel()
    }

    /**
     * Matches the five columns set on the GridLayoutManager in initView.
     */
    fun getSpanCount(): Int {
        return 5
    }

    fun getEpisodeListViewModel(): EpisodeListViewModel {
        return getFragmentViewModel(EpisodeListViewModel::class.java)
    }



    override fun onBusEvent(event: BusEvent<*>?) {

    }


    override fun initView() {

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        targetIndex = requireArguments().getInt("targetIndex", 0)
        chapterId =  requireArguments().getLong("cid", 0)

        // The "data" list may be null, because the cast to ArrayList<Long>? allows a missing
        // argument.
        mAdapter = EpisodeListAdapter(
            this@EpisodeListFragment,
            requireArguments()
                .getSerializable("data") as ArrayList<Long>?,
            chapterId
        )
        val manager = GridLayoutManager(context, 5)
        binding.recyclerView.layoutManager = manager
        // Spacing of 6dp and 10dp is converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(
            EpisodeSpacesItem(
                DimensionPixelUtil.dip2px(activity, 6),
                DimensionPixelUtil.dip2px(
                    activity, 10
                )
            )
        )
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * 滚动到指定位置
     */
    fun scrollToPosition(position: Int) {
        // Positions at or past the item count are ignored, so an empty list never scrolls.
        if (position >= mAdapter.itemCount) return
        if (binding.recyclerView.layoutManager == null) return
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        // Puts the target item 200 pixels below the top edge of the list rather than flush with
        // it.
        layoutManager.scrollToPositionWithOffset(position, 200)
    }

    override fun initData() {
    }

    override fun initListener() {

        // Assumes initView has already assigned mAdapter. Otherwise accessing it throws
        // UninitializedPropertyAccessException.
        mAdapter.setOnItemClick(object : OnItemClick {
            override fun callBack(bookId: String?, chapterId: Long?) {
                LogUtils.d("XXXXXXXXXXXXX---callBack")
                // A tap without a chapter ID shows the generic failure toast instead of looking
                // anything up.
                if (chapterId == null) {
                    ToastAlone.showShort(getString(R.string.str_fail))
                    return
                }

                // 重复的剧集不刷新
                if (chapterId == this@EpisodeListFragment.chapterId) {
                    return
                }

                ChapterManager.getInstance().findChapterInfo(bookId, chapterId,
                    object : ChapterObserver() {
                        override fun onSuccess(chapter: Chapter?) {
                            // The lookup can finish after the fragment is detached. Returning
                            // early here avoids requireParentFragment and requireActivity
                            // throwing.
                            if (!this@EpisodeListFragment.isAdded) return
                            (requireParentFragment() as EpisodeListDialog).dismiss()
                            // The dialog is dismissed first, then the player is launched with the
                            // chapter ID converted to a string.
                            JumpPageUtils.launchVideoPlayerActivity(
                                requireActivity() as BaseActivity<*, *>?, bookId,
                                chapterId.toString(), true, ""
                            )
                        }

                        override fun onFail(code: Int, message: String?) {
                            // The same detach guard keeps getString from throwing when the
                            // fragment is no longer attached.
                            if (!this@EpisodeListFragment.isAdded) return
                            ToastAlone.showShort(getString(R.string.str_fail))
                        }
                    })
            }
        })

    }

    fun onFirstVisible() {
    }

    fun onInvisible() {
    }
}
