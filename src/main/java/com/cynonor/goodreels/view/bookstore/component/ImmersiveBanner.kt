/*
 * Hosts a swipeable book banner in the bookstore. initBanner wires a StoreNewBookBannerAdapter and
 * a page callback into the layout's banner view. bindData copies a section's items into the shared
 * items list, configures the adapter's logging and click handling, and logs an exposure for the
 * first item. Page selections and clicks both go through reportBannerItem, which reads the stored
 * section fields, so nothing is logged until bindData succeeds. Touches lock an enclosing
 * ViewPager2 while a finger is down. Remind-status changes are applied to the item list, the
 * adapter and the visible item views.
 */
package com.cynonor.goodreels.view.bookstore.component

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ViewNewBookBannerLayoutBinding
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.SectionInfo
import com.cynonor.goodreels.model.StoreItemInfo
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.TimeUtils
import com.cynonor.goodreels.view.BookComingSoonClickListener
import com.cynonor.goodreels.view.bookstore.BookBannerItemView

class ImmersiveBanner @JvmOverloads constructor(
    context: Context, private val uiHandler: Handler? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The last bound section; it is null until bindData succeeds, and reportBannerItem logs
     * nothing while it is null.
     */
    private var sectionInfo: SectionInfo? = null
    private var position: Int = 0

    private var sourcePage: String? = null
    private var sourceModule: String? = null
    private var sourceTag: String? = null
    private var bookComingSoonClickListener: BookComingSoonClickListener? = null


    private var adapter: StoreNewBookBannerAdapter? = null
    /**
     * The size of the last bound section's items; only counts above 1 make dispatchTouchEvent lock
     * the parent pager.
     */
    private var itemCount = 0

    /**
     * Inflated and attached to this layout on first access, which happens in initBanner from the
     * init block.
     */
    private val binding: ViewNewBookBannerLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_new_book_banner_layout,
            this,
            true
        )
    }

    /**
     * Passed to the adapter in setBannerData. Page callbacks and click handlers index into it by
     * position, so it is cleared and refilled on each bind.
     */
    private val items = mutableListOf<StoreItemInfo?>()


    /**
     * The enclosing ViewPager2, looked up on the first touch down and cached afterwards.
     */
    private var viewPager: ViewPager2? = null

    /**
     * Runs after the fields declared above it are initialized, so adapter and items exist when
     * initBanner wires the callbacks. Fields declared below it, such as bannerSource and autoPlay,
     * get their values only after it returns.
     */
    init {
        initBanner()
    }

    private var bannerSource: String? = ""

    private fun getParentViewPager(): ViewPager2? {
        // Walks up the parent views until one is a ViewPager2, and returns null if the hierarchy
        // ends first.
        var currentView: View? = parent as? View?
        while (currentView != null && currentView !is ViewPager2) {
            currentView = currentView.parent as? View?
        }
        return currentView as? ViewPager2? // 向上逐层查找直到找到 ViewPager2
    }


    fun bindData(
        data: SectionInfo?,
        sourcePage: String?,
        sourceModule: String?,
        sourceTag: String?,
        position: Int,
        needBillboard:Boolean,
        bannerSource: String?,
        layerId: String?

    ) {
        // A null section, or one with no items, returns early and leaves the previous binding and
        // adapter setup untouched.
        var sectionInfo : SectionInfo = data ?: return

        if (!ListUtils.isNotEmpty(sectionInfo.items)) {
            return
        }

        this.itemCount = sectionInfo.items.size

        this.position = position
        this.sectionInfo = sectionInfo
        this.sourcePage = sourcePage
        this.sourceModule = sourceModule
        this.sourceTag = sourceTag
        this.bannerSource = bannerSource

        // Slide seconds become milliseconds: 5 gives 5000, while null or 0 falls back to 3 and
        // gives 3000.
        binding.bannerTop.g(
            (sectionInfo.bannerSlideSeconds?.takeIf { it != 0 }?.toLong() ?: 3) * 1000
        )
        binding.bannerTop.setCurrentItem(0);
        items.clear()
        items.addAll(sectionInfo.items)
        // With a single item the indicator keeps its space (INVISIBLE, not GONE).
        binding.indicatorView.visibility = if (sectionInfo.items.size > 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // adapter is assigned in initBanner during construction, so this block runs on every bind.
        adapter?.run {
            setLogParams(
                sourcePage,
                sourceModule,
                sourceTag,
                position,
                sectionInfo.columnId.toString(),
                sectionInfo.name,
                "sc",
                sectionInfo.layerId,
                layerId
            )

            setComingSoonClickListener(bookComingSoonClickListener)
            setBannerData(items, true) {
                // Positions past the current items, and items without an actionType, ignore the
                // click.
                if (it >= items.size) {
                    return@setBannerData
                }
                val item = items[it] ?: return@setBannerData
                if (item.actionType.isNullOrEmpty()) {
                    return@setBannerData
                }
                // Click flow: reset GnLog's last view JSON, log the item with type "2", then
                // navigate by actionType, passing the action twice.
                GnLog.getInstance().setLastViewJson("")
                //埋点
                reportBannerItem(item, "2", it)
                JumpPageUtils.storeCommonClick(
                    this@ImmersiveBanner.context,
                    item.actionType,
                    item.bookType,
                    item.action,
                    item.action,
                    sourcePage,
                    sectionInfo.columnId.toString(),
                    item.id.toString(),
                    null
                )
            }

        }
        // Logs the first item as shown (type "1") on every bind; the check above guarantees the
        // list is not empty.
        reportBannerItem(items[0], "1", 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Single-item banners leave the parent pager alone.
        if (itemCount > 1) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewPager == null) {
                        viewPager = getParentViewPager()
                    }
                    // Locks the enclosing pager for the whole gesture. Only UP or CANCEL unlock
                    // it, so one of them must reach this view.
                    viewPager?.isUserInputEnabled = false
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    viewPager?.isUserInputEnabled = true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun reportBannerItem(data: StoreItemInfo?, logType: String, index: Int) {
        sectionInfo ?: return
        data ?: return
        // For BOOK and READER actions, the action doubles as both book id and source id. Other
        // types log the linked activity id and an empty book id.
        var sourceId = data.linkedActivityId
        var bookId: String?
        if (data.actionType == "BOOK" || data.actionType == "READER") {
            bookId = data.action
            sourceId = data.action
        } else {
            bookId = ""
        }
        val promotionType = data.promotionInfo?.promotionType ?: 0
        val beishu = if (data.isScheduledReleaseBook) "remind" else ""
        // VIP-only items log "1"; otherwise the promotion type is logged, or 0 when there is no
        // promotion info.
        val discountPrice = if (data.isVipOnly) "1" else promotionType.toString()
        GnLog.getInstance().logExposureDetailed(
            "sc",
            logType,
            sourcePage,
            sourceModule,
            sourceTag,
            sectionInfo!!.columnId.toString(),
            sectionInfo!!.name,
            position.toString(),
            sourceId,
            data.name,
            index.toString(),
            data.actionType,
            beishu,
            TimeUtils.getFormatDate(),
            sectionInfo?.layerId,
            bookId,
            data.moduleId,
            data.recommendSource,
            data.sessionId,
            data.experimentId,
            discountPrice,
            data.ext
        )
    }


    /**
     * Only the first item whose action matches is changed in the list. The adapter and the
     * on-screen item views then receive the same update.
     */
    fun updateRemindStatus(action: String?, status: Int, releaseTime: Long) {
        if (context == null) {
            return
        }
        if (CheckUtils.activityIsDestroy(context as? Activity)) {
            return
        }
        if (ListUtils.isNotEmpty(items)) {
            for (item in items) {
                if (item == null) {
                    continue
                }
                if (TextUtils.equals(action, item.action)) {
                    // status 4 carries a new scheduled release time
                    if (status == 4) {
                        item.setScheduledReleaseTime(releaseTime)
                    } else {
                        item.setHasRemindStatus(status)
                    }
                    break;
                }
            }
        }
        adapter?.updateRemindStatus(action, status, releaseTime)
        remindItemControl(action, status, releaseTime)
    }

    private fun remindItemControl(action: String?, status: Int, releaseTime: Long) {
        // ViewPager2 keeps its pages in a RecyclerView at child 0; this reaches into it to update
        // item views that are already laid out.
        val viewPager = binding.bannerTop.viewPager2
        if (adapter != null) {
            (viewPager?.getChildAt(0) as? RecyclerView?)?.let { recyclerView ->
                viewPager.adapter?.let { adapter ->
                    val recyclerViewLayoutManager1 = recyclerView.layoutManager ?: return@let
                    // 获取 ViewPager2 的适配器中的总项数
                    val totalCount = adapter.itemCount
                    // Posted so the lookup runs after pending layout. findViewByPosition returns
                    // null for positions without a laid-out view, so only bound pages are touched.
                    recyclerView.post {
                        for (index in 0 until totalCount) {
                            val itemView = recyclerViewLayoutManager1.findViewByPosition(index)
                            if (itemView is BookBannerItemView) {
                                // 更新 BookBannerItemView 的提醒状态
                                itemView.updateRemindStatus(action, status, releaseTime)
                            }
                        }
                    }
                }
            }
        }
    }


    fun getBookComingSoonClickListener(): BookComingSoonClickListener?{
        return bookComingSoonClickListener
    }

    fun setBookComingSoonClickListener(listener: BookComingSoonClickListener?) {
        bookComingSoonClickListener = listener
    }

    private fun initBanner() {
        adapter = StoreNewBookBannerAdapter(context)
        with(binding.bannerTop) {
            i(binding.indicatorView, false)
            setAdapter(this@ImmersiveBanner.adapter)
            m(0, 0)
            o(700)
            g(3000)
            setCurrentItem(0)
            l(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(
                    state: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // A selected position beyond the current items yields null, and
                    // reportBannerItem then returns without logging.
                    val data: StoreItemInfo? = if (position < items.size) {
                        items[position]
                    } else {
                        null
                    }
                    //埋点
                    reportBannerItem(data, "1", position)

                    // A page change while the activity lacks window focus makes the same two calls
                    // as the focus-lost branch of onWindowFocusChanged.
                    if (getContext() is Activity && !(getContext() as Activity).hasWindowFocus()) {
                        binding.bannerTop.f(false)
                        binding.bannerTop.r()
                        if (LogUtils.isDebuggable()) {
                            LogUtils.logLongMsg("banner_hasWindowFocus3", "mActivity.hasWindowFocus(),,,false")
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }
            })


        }
    }

    /**
     * Set by setBannerAutoPlay. When it is false, regaining window focus takes the same path as
     * losing it.
     */
    private var autoPlay = true

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus gained with autoPlay on takes the first branch; focus lost, or autoPlay off, takes
        // the second.
        if (hasWindowFocus && autoPlay) {
            binding.bannerTop.f(true)
            binding.bannerTop.q()
        } else {
            binding.bannerTop.f(false)
            binding.bannerTop.r()
        }
        if (LogUtils.isDebuggable()) {

            LogUtils.logLongMsg("banner_hasWindowFocus3:", hasWindowFocus.toString() + ",,,," + binding.bannerTop.d())
        }
    }

    fun setBannerAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        // Without window focus only the flag is stored, and it takes effect at the next
        // onWindowFocusChanged.
        if (hasWindowFocus()) {
            if (LogUtils.isDebuggable()) {
                LogUtils.logLongMsg("banner_hasWindowFocus3", "setBannerAutoPlay,,,$autoPlay")
            }
            binding.bannerTop.f(autoPlay)
        }
    }


}
