/*
 * Shows a book's episodes in a grid whose column count the caller sets, and builds a new list
 * adapter each time the view model publishes chapters. setBookInfo must run before the fragment's
 * data setup so that the book id, episode id and span count are in place. lazyLoadData then asks
 * the view model for that book's chapters, and the error button repeats that request.
 */
package com.cynonor.goodreels.ui.home.skit

import android.view.View
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.EpisodeListAdapter
import com.cynonor.goodreels.adapter.OnItemClick
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.FragmentEpisodeListUiBinding
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel

/**
 * The episode grid of a book (the introduce sheet's second page): the book's episodes, the one
 * playing marked; a tap reports the episode to the click listener.
 */
open class EpisodeListUIFragment : BaseFragment<FragmentEpisodeListUiBinding, EpisodeListViewModel>() {

    private var bookId: String? = null
    private var chapterId: Long = 0
    private var spanCount = 5
    private var onItemClick: OnItemClick? = null

    /**
     * A null chapterId becomes 0. The values go into fields, which the rest of the class reads,
     * and are also copied into arguments under bookId, cid and member.
     */
    fun setBookInfo(bookId: String?, chapterId: Long?, spanCount: Int, member: Int) {
        this.bookId = bookId
        this.chapterId = chapterId ?: 0
        this.spanCount = spanCount
        arguments = Bundle().apply {
            putString("bookId", bookId)
            putLong("cid", this@EpisodeListUIFragment.chapterId)
            putInt("member", member)
        }
    }

    fun setOnItemClick(onItemClick: OnItemClick?) {
        this.onItemClick = onItemClick
    }

    override fun getLayoutId(): Int = R.layout.fragment_episode_list_ui

    /** FragmentEpisodeListUiBindingImpl's id for episodeListViewModel. */
    override fun getVariableId(): Int = 8

    override fun createViewModel(): EpisodeListViewModel? = getFragmentViewModel(EpisodeListViewModel::class.java)

    override fun initData() {
        // Uses the span count from setBookInfo, or 5 if setBookInfo was not called first.
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
    }

    override fun initObservers() {
        viewModel.chapters.observe(this) { chapters ->
            binding.loadingView.visibility = View.GONE
            // Chapters with a null id are dropped, and a null list gives the adapter null. The
            // listener is set only on each new adapter, so setOnItemClick must come before
            // chapters arrive for taps to reach it.
            val adapter = EpisodeListAdapter(this, chapters?.mapNotNull { it.id }, chapterId)
            adapter.setOnItemClick(onItemClick)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun initListener() {
        binding.videoErrorBtn.setOnClickListener { lazyLoadData() }
    }

    override fun lazyLoadData() {
        // Without a book id no request is made.
        bookId?.let { viewModel.loadChapterList(it) }
    }

    override fun handleBusEvent(event: BusEvent<*>?) {}
}
