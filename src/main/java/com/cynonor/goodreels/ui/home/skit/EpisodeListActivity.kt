/*
 * Shows a book's chapters as tabs of fixed-size episode ranges over a view pager. launch passes
 * the book and chapter IDs as extras, and initData reads them and requests the chapter list. Each
 * list that arrives through the LiveData observer rebuilds the tabs via setupEpisodeTabs. An empty
 * list shows the status view instead, and its button or bus action 10050 requests the list again.
 */
package com.cynonor.goodreels.ui.home.skit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.ActivityEpisodeListBinding
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel

class EpisodeListActivity : BaseActivity<ActivityEpisodeListBinding, EpisodeListViewModel>() {

    /**
     * Book whose chapters are listed; passed to every view-model request and re-request here.
     */
    var mBookId: String? = null
    var mCurrentChapterId: String? = null


    var fragments: MutableList<BaseFragment<*, *>> = ArrayList()
    var rangeLabels: MutableList<String> = ArrayList()

    companion object {
        @JvmStatic
        fun launch(
            mActivity: Activity,
            mBookId: String,
            mCurrentChapterId: String
        ) {
            val intent = Intent()
            intent.setClass(mActivity, EpisodeListActivity::class.java)
            intent.putExtra("mBookId", mBookId)
            intent.putExtra("mCurrentChapterId", mCurrentChapterId)

            mActivity.startActivity(intent)

        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_episode_list
    }

    override fun initListener() {
        binding.rootElse.setOnClickListener {
            finish()
        }
        // Consumes clicks so they do not reach rootElse
        binding.rootView.setOnClickListener {
        }
        // Retries from the empty state; the result arrives through the observer in
        // initViewObservable.
        binding.videoErrorBtn.setOnClickListener {
            viewModel.requestChapterList(mBookId)
        }

    }

    override fun getPageType(): Int {

        return 4
    }

    override fun initViewObservable() {
        viewModel.getChapterListLiveData().observe(this) {
            if (!ListUtils.isEmpty(it)) {
                // Both lists are cleared first because setupEpisodeTabs appends to rangeLabels, so
                // each new result would otherwise stack extra tabs.
                fragments.clear()
                rangeLabels.clear()
                setupEpisodeTabs(
                    50, it
                )

                binding.videoStatus.visibility = View.GONE


            } else {
                binding.videoStatus.visibility = View.VISIBLE
                binding.videoErrorDes.text = resources.getString(R.string.str_store_empty)

            }
        }


    }

    /**
     * Cuts items into consecutive subLists of step chapters with 1-based "start - end" labels,
     * then binds the labels to the tabs. Example: step 50 and 120 chapters leaves remainder 20, so
     * there are three groups, labelled 1 - 50, 51 - 100 and 101 - 120.
     */
    fun setupEpisodeTabs(step: Int, items: List<Chapter>) {

        var currentFragmentIndex = 0


        // Split chapters into groups of `step` and build the "start - end" tab labels
        val groupedItems = mutableListOf<List<Chapter>>()
        var temp = items
        // A remainder adds one shorter group; 30 chapters gives totalCount 1, and endIndex 50
        // exceeds 30, so one group labelled 1 - 30.
        if (temp.size % step != 0) {
            val totalCount = temp.size / step + 1
            for (i in 0 until totalCount) {
                val startIndex = i * step
                val endIndex = startIndex + step
                if (endIndex < temp.size) {

                    groupedItems.add(temp.subList(startIndex, endIndex))
                    rangeLabels.add("${startIndex + 1} - ${endIndex}")
                } else if (endIndex > temp.size) {
                    groupedItems.add(temp.subList(startIndex, temp.size))
                    rangeLabels.add("${startIndex + 1} - ${temp.size}")
                } else if (temp.size < step) {
                    groupedItems.add(temp.subList(0, temp.size))
                    rangeLabels.add("${1} - ${temp.size}")
                }
            }
        } else if (temp.size % step == 0) {
            // Exact multiples: 100 chapters gives two full groups, 1 - 50 and 51 - 100, with the
            // last endIndex equal to size.
            val totalCount = temp.size / step
            for (i in 0 until totalCount) {
                val startIndex = i * step
                val endIndex = startIndex + step
                if (endIndex <= temp.size) {
                    groupedItems.add(temp.subList(startIndex, endIndex))
                    rangeLabels.add("${startIndex + 1} - ${endIndex}")
                } else if (endIndex > temp.size) {
                    groupedItems.add(temp.subList(startIndex, temp.size))
                    rangeLabels.add("${startIndex + 1} - ${temp.size}")
                } else if (temp.size < step) {
                    groupedItems.add(temp.subList(0, temp.size))
                    rangeLabels.add("${1} - ${temp.size}")
                }
            }
        }


        for (groupedFragment in groupedItems.indices) {

        }


        // Tabs show rangeLabels; the pager opens on currentFragmentIndex, which stays 0.
        binding.tabEpisode.bindViewPager(
            currentFragmentIndex,
            binding.viewPager,
            rangeLabels
        )


    }

    override fun createViewModel(): EpisodeListViewModel {
        return getActivityViewModel(EpisodeListViewModel::class.java)
    }

    override fun initData() {
        // Keys match those written by launch; either may be null if the extra is missing.
        mBookId = intent.getStringExtra("mBookId")
        mCurrentChapterId = intent.getStringExtra("mCurrentChapterId")



        // requestChapterList drives the tab rebuild through getChapterListLiveData;
        // syncChapterList is issued right after.
        viewModel.requestChapterList(mBookId)
        viewModel.syncChapterList(mBookId, 0,-1)

    }

    override fun onBusEvent(busEvent: BusEvent<*>?) {
        // Action 10050 reloads the list, which rebuilds the tabs through the observer.
        if (busEvent?.action == 10050)
            viewModel.requestChapterList(mBookId)

    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: fixed status and navigation bar colours, light status text
        // and icons, keyboard handling off.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_100_07080A)
            .navigationBarColor(R.color.color_100_000000)
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }

}
