/*
 * Shows a three-column, pull-to-refresh grid of dramas filtered by category selections, with a
 * category bar that moves between a top slot and a sticky overlay as the app bar collapses.
 * initData requests the filter tab, and its observer calls sortData, which seeds default
 * selections in the view model's navItems, wires the category view and listeners, and loads the
 * first page. Pages arrive in bindBookStoreModel, which splits the first record's items into
 * one-book sections for the adapter. Shelf changes from view-model results or bus events all go
 * through refreshCollState, which flips item flags and then notifies the changed positions.
 */
package com.cynonor.goodreels.ui.home.skit

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.storeAdapter.AllDramsAdapter
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.FragmentAllDramsBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.BookStoreModel
import com.cynonor.goodreels.model.ForUFilterTabModel
import com.cynonor.goodreels.model.NavItemInfo
import com.cynonor.goodreels.model.SectionInfo
import com.cynonor.goodreels.model.ShelfV1Added
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.ui.home.HomeShortsFragment
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.view.AppBarStateChangeListener
import com.cynonor.goodreels.view.CategoryEmptyView
import com.cynonor.goodreels.view.StoreCategoryView
import com.cynonor.goodreels.view.bookstore.component.BookStoreGenerBookComponent
import com.cynonor.goodreels.view.pulllRecyclerview.HeaderAdapter
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView
import com.cynonor.goodreels.view.toast.ToastAlone
import com.cynonor.goodreels.viewmodels.AllDramsViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

class AllDramsFragment : BaseFragment<FragmentAllDramsBinding, AllDramsViewModel>() {
    //适配器
    var allDramsAdapter: AllDramsAdapter? = null
    /**
     * Wraps allDramsAdapter so categoryEmptyView can sit above the grid; getTrackSource reads its
     * header count.
     */
    var headerAdapter: HeaderAdapter? = null
    //分类
    var categoryView: StoreCategoryView? = null
    /**
     * Created lazily on the first empty first page and reused afterwards.
     */
    var categoryEmptyView: CategoryEmptyView? = null
    /**
     * Height of relData measured after the first layout pass; stays 0 until the post in initView
     * runs, and centres the error status.
     */
    var relDataHeight:Int = 0

    companion object {
        fun newInstance(): AllDramsFragment {
            val fragment = AllDramsFragment()
            return fragment
        }
    }

    /** 1：分类栏未折叠；2：顶部已折叠，显示分类入口；3：分类视图已展开 */
    private fun getCategoryPosition(): String {
        // The order matters: an overlay holding the category view yields "3" even when linCategory
        // is also visible.
        return when {
            mBinding.relCategoryView.childCount != 0 -> "3"
            mBinding.linCategory.visibility == View.VISIBLE -> "2"
            else -> "1"
        }
    }

    /**
     * Returns "2" whenever the header adapter holds any header; the only header this fragment adds
     * is categoryEmptyView.
     */
    private fun getTrackSource(): String {
        return if (headerAdapter?.headerCount != null && headerAdapter!!.headerCount > 0) "2" else "1"
    }

    /**
     * Moves the category view from the overlay back into relTopView with its arrow collapsed,
     * clearing both containers first because Android rejects adding a view that still has a
     * parent. Runs on arrow clicks and on any touch of the overlay.
     */
    private fun removeCategoryFromTop() {
        if (categoryView == null) {
            return
        }

        mBinding.relCategoryView.visibility = View.GONE
        mBinding.relCategoryView.removeAllViews()
        mBinding.relTopView.removeAllViews()
        categoryView!!.setCategoryArrowStatus(false)
        mBinding.relTopView.addView(categoryView)
    }

    /**
     * Expects the caller to have removed the view from relTopView already, as the linCategory
     * click does, since addView fails for a view that still has a parent.
     */
    fun showCategoryView() {
        if (categoryView == null) {
            return
        }

        mBinding.relCategoryView.removeAllViews()
        mBinding.relCategoryView.addView(categoryView)
        categoryView!!.setCategoryArrowStatus(true)
        mBinding.relCategoryView.visibility = View.VISIBLE
    }

    /**
     * 将被收藏/取消收藏的书籍ID列表批量应用到[allDramsAdapter]。
     */
    private fun refreshCollState(bookIds: List<String>, inLibrary: Boolean, needAnimation: Boolean) {
        // Flags are changed inside GnSchedulers.child and indexes are collected first, so the
        // notifications inside GnSchedulers.main touch only positions that changed.
        GnSchedulers.child {
            allDramsAdapter?.let { adapter ->
                val itemsList = adapter.items
                if (ListUtils.isEmpty(itemsList) || ListUtils.isEmpty(bookIds)) {
                    return@child
                }
                // The set collapses duplicate ids and gives constant-time lookups; ["a","a","b"]
                // becomes {a, b}.
                val idsSet = HashSet(bookIds)
                val updateItemList = ArrayList<Int>()
                for (i in itemsList.indices) {
                    // bindBookStoreModel builds every section with exactly one book, so only index
                    // 0 is checked.
                    val bookStoreInfoSection = itemsList[i]?: continue                    // 一个分组只有一个 item
                    val items = bookStoreInfoSection.items ?: continue
                    val storeItemInfo = items.getOrNull(0) ?: continue
                    if (idsSet.contains(storeItemInfo.bookId)) { // 修改状态
                        storeItemInfo.isInLibrary = inLibrary
                        storeItemInfo.isNeedAnimation = needAnimation
                        updateItemList.add(i)
                    }
                }
                GnSchedulers.main {
                    for (i in updateItemList) {
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    fun bindBookStoreModel(model: BookStoreModel?) {
        // Both indicators are stopped before any branch, so every outcome, including an empty
        // response, ends the refresh or load-more spinner.
        mBinding.statusView.showSuccess()
        mBinding.recyclerView.setPullLoadMoreCompleted()
        val records = model?.records ?: emptyList()
        // No records at all only sets the view model's refresh flag; the list and hasMore are left
        // as they were.
        if (ListUtils.isEmpty(records)) {
            mViewModel.setRefresh(true)
            return
        }
        // Only the first record is used; any further records in the response are ignored.
        if (!ListUtils.isEmpty(records[0].items)) {
            if (categoryEmptyView != null) {
                headerAdapter?.removeHeader(categoryEmptyView)
            }
            val modelList: MutableList<SectionInfo> = ArrayList()
            // Each book is wrapped in its own SectionInfo that shares records[0]'s data, so nine
            // books become nine sections laid out three per row.
            for (storeItemInfo in records[0].items) {
                val sectionInfo = SectionInfo(records[0], "")
                sectionInfo.items = arrayListOf(storeItemInfo)
                modelList.add(sectionInfo)
            }

            if (modelList.isNotEmpty()) {
                // On the first page the true flag replaces the list, as the empty branch below
                // relies on to clear it; later pages append.
                allDramsAdapter?.addItems(
                    modelList,
                    mViewModel.pageIndex <= 1
                )
            }

            // hasMore stays true after any non-empty page; the end is only detected when a page
            // comes back empty.
            mBinding.recyclerView.setHasMore(true)
        } else {
            // An empty later page only turns off load-more and keeps the rows already shown.
            if (mViewModel.pageIndex <= 1) {
                if (categoryEmptyView == null) {
                    categoryEmptyView = CategoryEmptyView(context)
                }
                NRTrackLog.logCategoryChannel(
                    "1",
                    "5",
                    getCategoryPosition(),
                    "",
                    "",
                    mViewModel.navItems,
                    "foru"
                )

                // Removing before adding keeps repeated empty first pages from stacking the same
                // header twice.
                headerAdapter?.removeHeader(categoryEmptyView)
                headerAdapter?.addHeader(categoryEmptyView, HeaderAdapter.DEFAULT_TYPE_FLAG)
                // 清空列表，只显示空态
                allDramsAdapter?.addItems(emptyList(), true)
            }
            mBinding.recyclerView.setHasMore(false)
        }
    }

    override fun createViewModel(): AllDramsViewModel {
        return getFragmentViewModel(AllDramsViewModel::class.java)
    }

    /**
     * 根据AppBarStateChangeListener的状态变化，控制分类视图的可见性
     * @param isVisible 是否可见
     */
    fun setCategoryVisible(isVisible: Boolean) {
        mBinding.linCategory.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Builds the collapsed-bar label by joining selected titles with "・", in navItems' iteration
     * order.
     */
    private fun updateCategoryText() {
        val sb = StringBuilder()
        val navItems = mViewModel.navItems
        // 判断是否全部选项。
        var isAllOption = true
        val iterator: Iterator<Map.Entry<String, NavItemInfo.Fields>> =
            navItems.entries.iterator()
        while (iterator.hasNext()) {
            val e: Map.Entry<String, NavItemInfo.Fields> = iterator.next()
            val key = e.key
            val navItem: NavItemInfo.Fields = e.value
            val field: String? = navItem.fieldValue
            if (key != "popular" && field != null) {
                if (field != "-1") {
                    isAllOption = false
                    break
                }
            }
        }
        // In the all-options case, set once a "-1" title has been written so later "-1" groups are
        // skipped. Example: genre -1 "All", language -1 "All", popular "Recommended" gives
        // "All・Recommended".
        var hasFullBody = false
        for ((_, navItem) in navItems) {
            val field = navItem.fieldValue ?: continue
            if (isAllOption) {
                if (sb.isEmpty()) {
                    sb.append(navItem.fieldTitle)
                    if (field != "-1") {
                        continue
                    }
                } else {
                    if (hasFullBody && field == "-1") {
                        continue
                    }
                    sb.append("・")
                    sb.append(navItem.fieldTitle)
                    if (hasFullBody || field != "-1") {
                        continue
                    }
                }
                hasFullBody = true
            } else if (field != "-1") {
                if (sb.isEmpty()) {
                    sb.append(navItem.fieldTitle)
                    continue
                } else {
                    sb.append("・")
                }
                sb.append(navItem.fieldTitle)
            }
        }

        TextViewUtils.setText(mBinding.tvCategory, sb.toString())
    }

    /**
     * 应用 filter/tab 返回的筛选配置（searchConditions + quickFavorites）
     */
    @SuppressLint("ClickableViewAccessibility")
    fun sortData(model: ForUFilterTabModel) {
        // 设置收藏按钮配置
        allDramsAdapter?.setQuickFavorites(model.filterQuickFavorites)
        //初始化分类
        mViewModel.navItems.clear()
        mBinding.relCategoryView.visibility = View.GONE
        mBinding.relCategoryView.removeAllViews()
        // A fresh view replaces the old one, which was detached from the overlay just above.
        categoryView = StoreCategoryView(context)

        // Copying the list lets the "popular" group be appended without changing the model's own
        // list.
        val list = model.filterSearchConditions?.toMutableList() ?: ArrayList()

        // With no search conditions, no sort group is added, navItems stays empty and the label is
        // blank.
        if (!list.isEmpty()) {
            //追加排序条件：推荐和最新
            val fieldsList = listOf(
                NavItemInfo.Fields(getString(R.string.str_recommended), "RECOMMENDATION"),
                NavItemInfo.Fields(getString(R.string.str_latest), "UPDATED")
            )
            list.add(NavItemInfo.GenerSearchConditions("popular", fieldsList))
            // 每组默认选中第一项
            for (generSearchConditions in list) {
                if (ListUtils.isEmpty(generSearchConditions.fieldsList)) {
                    continue
                }
                mViewModel.navItems.put(
                    generSearchConditions.fieldName,
                    generSearchConditions.fieldsList[0]
                )
            }
        }
        updateCategoryText()

        categoryView!!.setData(list)

        // 分类选择回调
        categoryView!!.setScrollListener(object : StoreCategoryView.SetPagCanScrollerListener {
            override fun onScrollEnabled(isCan: Boolean) {
                // Lets the parent pager stop taking swipes while the category view scrolls; any
                // other parent is ignored.
                if (parentFragment != null) {
                    (parentFragment as? HomeShortsFragment)?.setVpUserInputEnabled(isCan)
                }
            }

            override fun onCategorySelected(fieldName: String, fields: NavItemInfo.Fields) {
                // The selection is stored before logging and relabelling, so both see the new
                // choice.
                mViewModel.navItems[fieldName] = fields
                NRTrackLog.logCategoryChannel(
                    "2",
                    "1",
                    getCategoryPosition(),
                    "",
                    "",
                    mViewModel.navItems,
                    "foru"
                )
                updateCategoryText()
                // 模拟下拉刷新
                mBinding.recyclerView.setRefreshing(true)
            }

            override fun onArrowClick() {
                removeCategoryFromTop()
            }
        })

        mBinding.relTopView.removeAllViews()
        categoryView!!.setCategoryArrowStatus(false)
        mBinding.relTopView.addView(categoryView)
        // Posted so it runs after layout: pinning relTopView to its measured height keeps the
        // space reserved while the category view is moved into the overlay and relTopView is
        // empty.
        mBinding.relTopView.post {
            val height = mBinding.relTopView.height
            val layoutParams: ViewGroup.LayoutParams = mBinding.relTopView.layoutParams
            layoutParams.height = height
            mBinding.relTopView.layoutParams = layoutParams
        }

        // linCategory is visible only while the app bar is collapsed; clicking it opens the
        // category view in the overlay.
        mBinding.linCategory.setOnClickListener(View.OnClickListener { v: View? ->
            mBinding.relTopView.removeAllViews()
            showCategoryView()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })

        // Returning false leaves the touch unconsumed, while any touch on the overlay still
        // collapses it back to the top slot.
        mBinding.relCategoryView.setOnTouchListener { v: View?, event: MotionEvent? ->
            removeCategoryFromTop()
            false
        }

        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State,
                verticalOffset: Int
            ) {
                when (state) {
                    // Only the fully collapsed state shows linCategory; expanded and intermediate
                    // states hide it.
                    AppBarStateChangeListener.State.COLLAPSED -> setCategoryVisible(true)
                    else -> setCategoryVisible(false)
                }
            }
        })

        // Add and remove are logged here and then sent to the view model; the results come back
        // through addToShelfLiveData and removeFromShelfLiveData.
        allDramsAdapter?.setAddMyListListener(object : BookStoreGenerBookComponent.AddMyListListener {
            override fun onBookSelected(bookId: String) {
                NRTrackLog.logCategoryChannel(
                    "2",
                    "2",
                    getCategoryPosition(),
                    bookId,
                    getTrackSource(),
                    mViewModel.navItems,
                    "foru"
                )
            }

            override fun onAddToShelf(bookId: String, from: JSONObject?) {
                NRTrackLog.logCategoryChannel(
                    "2",
                    "3",
                    getCategoryPosition(),
                    bookId,
                    getTrackSource(),
                    mViewModel.navItems,
                    "foru"
                )
                mViewModel.addToShelf(bookId, from)
            }

            override fun onRemoveFromShelf(bookId: String) {
                NRTrackLog.logCategoryChannel(
                    "2",
                    "4",
                    getCategoryPosition(),
                    bookId,
                    getTrackSource(),
                    mViewModel.navItems,
                    "foru"
                )
                mViewModel.removeFromShelf(bookId)
            }
        })

        // 请求第一页数据
        mViewModel.loadBooks(true)

    }

    /**
     * 子项收藏/取消收藏状态变更回调
     */
    override fun onBusEvent(busEvent: BusEvent<*>?) {
        // Bus updates pass needAnimation false, while the view-model shelf results below pass
        // true.
        val tag = busEvent?.action
        if (tag == null) {
            return
        }
        // 10112 carries a list of ids taken off the shelf; 10113 carries a single id added to it.
        if (tag == 10112) {
            val bookIds = busEvent.getData() as List<String>?
            if (ListUtils.isNotEmpty(bookIds)) {
                refreshCollState(bookIds!!, false,false)
            }
        } else if (tag == 10113) {
            val bookId = busEvent.getData() as String?
            if (!TextUtils.isEmpty(bookId)) {
                refreshCollState(listOf(bookId!!), true,false)
            }
        }
    }

    override fun initData() {
        // The loading state lasts until bindBookStoreModel or the error observer replaces it.
        mBinding.statusView.showLoading()
        mViewModel.requestFilterTab()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        mBinding.recyclerView.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                // 请求第一页数据
                mViewModel.loadBooks(true)
            }

            override fun onLoadMore() {
                // 请求下一页数据
                mViewModel.loadBooks(false)
            }

            override fun onScrolled(dy: Int) {

            }
        })
    }

    override fun onDestroyView() {
        // Clearing these lets later safe calls skip work once the views are gone.
        categoryView = null
        categoryEmptyView = null
        allDramsAdapter = null
        headerAdapter = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_drams
    }

    override fun getVariableId(): Int {
        return 2
    }

    override fun initViewObservable() {
        mViewModel.filterTabLiveData.observe(
            viewLifecycleOwner
        ) { model: ForUFilterTabModel? ->
            if (model != null) {
                sortData(model)
            }
        }
        mViewModel.bookStoreLiveData.observe(
            viewLifecycleOwner
        ) { model: BookStoreModel? ->
            bindBookStoreModel(model)
        }
        // Example: relData 1200 px and 196 dp at density 3 (588 px) give a statusHeight of 612, so
        // 306 is passed as the offset.
        mViewModel.getComplete().observe(
            viewLifecycleOwner
        ) { booleanDataInfo: Boolean ->
            if (booleanDataInfo) {
                mBinding.statusView.showSuccess()
                mBinding.recyclerView.setPullLoadMoreCompleted()
                val statusHeight = relDataHeight - DimensionPixelUtil.dip2px(activity, 196)
                mBinding.statusView.showErrorStatus(
                    getString(R.string.hw_network_connection_no),
                    getString(R.string.str_try_again), statusHeight/2
                )
            }
        }

        mViewModel.shelfAddedLiveData.observe(
            viewLifecycleOwner
        ) { added: ShelfV1Added? ->
            val book = added?.book
            if (book != null) {
                // This addition result animates the item and shows the success toast, the same as
                // addToShelfLiveData below.
                refreshCollState(listOf(book.bookId), true, true)
                ToastAlone.showShort(getString(R.string.str_add_book_success))
            }
        }

        mViewModel.addToShelfLiveData.observe(
            viewLifecycleOwner
        ) { bookId: String? ->
            if (bookId != null && bookId.isNotEmpty()) {
                refreshCollState(listOf(bookId), true, true)
                ToastAlone.showShort(getString(R.string.str_add_book_success))
            }
        }

        mViewModel.removeFromShelfLiveData.observe(
            viewLifecycleOwner
        ) { bookId: String? ->
            if (bookId != null && bookId.isNotEmpty()) {
                // A removal is marked with animation and confirmed with the unfollow toast.
                refreshCollState(listOf(bookId), false, true)
                ToastAlone.showShort(getString(R.string.str_unfollow))
            }
        }
    }

    override fun lazyLoadData() {
    }


    override fun initView() {
        super.initView()
        // Measured in a post because the height is 0 before the first layout.
        mBinding.relData.post {
            relDataHeight = mBinding.relData.height
        }
        //Interval decoration
        val spacePx = DimensionPixelUtil.dip2px(context, 3)
        mBinding.recyclerView.setGridLayout(3)
        mBinding.recyclerView.setPadding(3 * spacePx, 0, 3 * spacePx, 0)
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = spacePx
                outRect.right = spacePx
            }
        })
        allDramsAdapter = AllDramsAdapter(context)
        // The adapter has to exist before sortData and bindBookStoreModel run, or their safe calls
        // on it do nothing.
        headerAdapter = HeaderAdapter(allDramsAdapter)
        mBinding.recyclerView.setAdapter(headerAdapter)
        mBinding.recyclerView.setPullRefreshEnable(true)

        // A retry requests the filter tab again rather than books, because sortData is what starts
        // the first page load; fast double taps are ignored.
        mBinding.statusView.setNetErrorClickListener {
            if(!CheckDoubleClick.isFastDoubleClick()){
                // 重新请求filter/tab
                mViewModel.requestFilterTab()
            }
        }
    }

}
