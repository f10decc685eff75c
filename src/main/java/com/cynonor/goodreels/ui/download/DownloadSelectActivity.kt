/*
 * Lets the user pick episodes of a book to download, either one per tap or many at once, in a
 * five-column grid that also shows remaining and needed storage. The inner EpisodeListAdapter
 * keeps selection as the selected flag on each Chapter and changes it through taps, select all, or
 * a long-press drag with edge autoscroll. It reports every change through onSelectDataChanged,
 * which recomputes the selected rows, button labels and needed size on a background thread.
 * Downloads go to NRDownloadHelper, and the view model's download listener feeds state and
 * progress back, redrawing the affected row and adjusting freeSpace. freeSpace and neededSpace are
 * shared between the space check run before any download and the text rows that display them.
 */
package com.cynonor.goodreels.ui.download

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.cache.VideoResourceManager
import com.cynonor.goodreels.databinding.ActivityDownloadSelectBinding
import com.cynonor.goodreels.databinding.ItemDownloadEpisodeBinding
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.entity.Video
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.player.NRDownloadHelper
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog
import com.cynonor.goodreels.ui.dialog.DownloadGuideDialog
import com.cynonor.goodreels.ui.dialog.PlayResolutionDialog
import com.cynonor.goodreels.ui.dialog.TwoConfirmBtnDialog
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.FileUtils
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.view.toast.ToastAlone
import com.cynonor.goodreels.viewmodels.DownloadSelectViewModel
import com.cynonor.goodreels.viewmodels.VideoDownloadListener
import com.cynonor.goodreels.viewmodels.toChapterId
import com.cynonor.goodreels.widget.EpisodeSpacesItem

/**
 * The activity passes itself to its own adapter as SelectChangedCallback, so every selection
 * change from the grid comes back through onSelectDataChanged.
 */
class DownloadSelectActivity : BaseActivity<ActivityDownloadSelectBinding, DownloadSelectViewModel>(),
    SelectChangedCallback {
    /**
     * A new adapter is built on every chaptersLiveData emission, and this stays null until the
     * first list arrives, so every use goes through a ?. call.
     */
    private var adapter: EpisodeListAdapter? = null
    /** 当前下载中的章节（仅用于进度回调匹配 UI） */
    private var selectedChapter: Chapter? = null
    /** 当前下载中的 videoId（首次回调时缓存） */
    private var selectedVideoId: String? = null
    //记录当前的下载进度
    private var lastProgress: Float? = null

    // 剩余空间
    private var freeSpace = 0L
    // 所需空间
    private var neededSpace = 0L

    override fun getViewModel(): DownloadSelectViewModel {
        return getActivityViewModel(DownloadSelectViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download_select
    }

    override fun initView() {
        super.initView()
        // Five episodes per row, and EpisodeSpacesItem pads each cell by 4dp on all four sides.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        val spacing = DimensionPixelUtil.dip2px(this, 4)
        binding.recyclerView.addItemDecoration(
            EpisodeSpacesItem(
                Rect(
                    spacing,
                    spacing,
                    spacing,
                    spacing
                )
            )
        )
        // The quality row is visible only when the SpData flag is set, but the saved quality text
        // is filled in either way.
        binding.downloadQualityLayout.visibility =
            if (SpData.getMineCenterDownloadResolution()) View.VISIBLE else View.GONE

        // 设置下载的分辨率
        val videoResolution = SpData.getDownloadQualitySetting()
        binding.downloadQualityText.text = videoResolution
        // 查询剩余空间
        GnSchedulers.child {
            // The free-space query runs off the main thread. If it throws, freeSpace keeps its
            // previous value, 0 on first run, and that value is still passed to
            // showRemainingSpace.
            try {
                freeSpace = FileUtils.getSDFreeSize()
            } catch (e: Throwable) {
            }
            GnSchedulers.main {
                // 显示剩余空间
                showRemainingSpace(freeSpace)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun submitSelectDownload() {
        // A batch is refused unless the selected total is strictly below free space. For example,
        // 300 MB needed against 300 MB free shows the not-enough toast. neededSpace is the value
        // last stored by showNeededSpace.
        if (neededSpace >= freeSpace) {
            ToastAlone.showShort(R.string.str_download_not_enough)
            return
        }

        // Selection is read and cleared on a background thread before the list is handed to
        // NRDownloadHelper, so the full redraw on the main thread shows every row unselected.
        GnSchedulers.child {
            val chapters = getSelectedChapters()

            // reset the select state
            chapters.forEach {
                it.selected = false
            }
            GnSchedulers.main {
                // Quality is read again at submit time, so a change made in the resolution dialog
                // after selecting applies to the whole batch.
                val videoResolution = SpData.getDownloadQualitySetting()
                NRDownloadHelper.downloadChapters(this, chapters, videoResolution, viewModel.bookName)
                adapter?.notifyDataSetChanged()
                adapter?.exitSelectMode()
                // A count of 0 resets both button labels and tags, and through showNeededSpace(0)
                // it also sets neededSpace to 0 and hides the needed row.
                updateSelectionButtons(0)

                ToastAlone.showShort(R.string.str_start_download_hint)
            }
        }
    }

    override fun initData() {
        // readIntent has to run before loadChapters. launch fills the intent with the cid,
        // bookName and bookId extras.
        viewModel.readIntent(intent)
        viewModel.loadChapters()

        trackEvent("1", "resolution", "")
    }

    override fun initListener() {
        // Retrying after an error reloads the chapter list through the same call initData uses.
        binding.errorBtn.setOnClickListener {
            viewModel.loadChapters()
        }
        binding.titleBarBack.setOnClickListener {
            trackEvent("2", "back", "")
            finish()
        }
        binding.btnSelect.setOnClickListener {
            // The tag written by updateSelectionButtons decides the action. It is "cancel" while
            // anything is selected, which clears all flags; otherwise it is "normal", which
            // selects every downloadable row.
            if (binding.btnSelect.tag as? String == "cancel") {
                adapter?.clearSelection()
                trackEvent("2", "cancel", "")
            } else {
                adapter?.selectAllDownloadable()
                trackEvent("2", "selectAll", "")
            }
        }
        binding.btnDownload.setOnClickListener {
            // With a selection the tag is "download" and the batch is submitted; with none, the
            // button opens the download manager page instead.
            if (binding.btnDownload.tag as? String == "download") {
                submitSelectDownload()
                trackEvent("2", "download", "")
            } else {
                // 跳转到下载管理页
                trackEvent("2", "checkDownload", "")
                MyDownloadActivity.lunch(this, "")
            }
        }

        // The view model reports by videoId. Rows are matched by turning that videoId into a
        // chapter id through Video.getBidAndCid and toChapterId, then looking it up in the
        // adapter.
        viewModel.downloadListener = object : VideoDownloadListener {
            override fun onDownloadComplete(videoId: String, error: String?) {}
            override fun onDownloadProgress(videoId: String, percent: Float) {
                // selectedVideoId 未初始化时匹配一次章节
                if (selectedVideoId == null) {
                    // Until a downloading episode is known (set here or by state 2 below), the
                    // first progress callback whose chapter exists in the list becomes the tracked
                    // one. Callbacks for other videos are then ignored.
                    val chapterId = Video.getBidAndCid(videoId)?.let { it.toChapterId() }
                    val chapter = adapter?.findChapterById(chapterId)
                    if (chapter != null) {
                        selectedChapter = chapter
                        selectedVideoId = videoId
                    }
                }
                if (videoId != selectedVideoId) return
                // Repeated identical percents are dropped; for example, two callbacks at 42.0 draw
                // only once.
                if(lastProgress == percent){
                    return
                }
                val show = selectedChapter
                // Only a row currently laid out on screen has a holder. Off-screen rows are not
                // touched, but lastProgress still advances, and bind redraws the row from its
                // state when it scrolls in.
                val holder = findEpisodeHolder(show)
                val item = holder?.itemView?.run { DataBindingUtil.bind<ItemDownloadEpisodeBinding>(this) }
                item?.downloadProgress?.apply {
                    visibility = View.VISIBLE
                    // The percent is truncated for the bar, so 42.9 shows as 42.
                    progress = percent.toInt()
                }
                // The animated icon is started unless the chapter's state code is 1; bind draws
                // state 1 from lastDownloadStateCode instead.
                if(show?.downloadStateCode != 1){
                    item?.downloadIcon?.apply {
                        visibility = View.VISIBLE
                        if (!isAnimating) {
                            playAnimation()
                        }
                    }
                }
                // 下载中：先去掉完成状态小图
                item?.downloadStatusImage?.visibility = View.GONE
                lastProgress = percent
            }

            override fun onDownloadStateChanged(videoId: String, state: Int) {
                // 用 videoId 反查 Chapter
                val chapterId = Video.getBidAndCid(videoId)?.let { it.toChapterId() }
                var resolved: Chapter? = null
                adapter?.findChapterById(chapterId)?.let { ch ->
                    ch.updateDownloadState(state)
                    adapter?.refreshChapter(ch)
                    resolved = ch
                }
                when (state) {
                    // State 2 makes this video the tracked one for progress updates, replacing the
                    // first-match choice in onDownloadProgress.
                    2 -> {
                        // 记录当前下载中的 episode
                        selectedChapter = resolved
                        selectedVideoId = videoId
                    }

                    // State 3 subtracts the episode's file size from freeSpace, at the quality the
                    // view model reports for it, and redraws the remaining-space text.
                    3 -> {
                        // 剩余空间减去该集大小
                        resolved?.let { chapter ->
                            viewModel.getRemovingChapterQuality(chapter) {
                                updateNeededSpace(chapter, it, false)
                            }
                        }
                    }

                    // State 5 adds the same size back through updateNeededSpace with covered set
                    // to true.
                    5 -> {
                        // 剩余空间加回该集大小
                        resolved?.let { chapter ->
                            viewModel.getRemovingChapterQuality(chapter) {
                                updateNeededSpace(chapter, it, true)
                            }
                        }
                    }
                }
            }
        }

        // The dialog opens preset to the saved quality. Picking one saves it and updates the label
        // through saveDownloadQuality.
        binding.downloadQualityLayout.setOnClickListener {
            trackEvent("2", "resolution", "")
            showResolutionDialog(SpData.getDownloadQualitySetting())
        }

    }

    override fun initViewObservable() {
        // Each emission builds a fresh adapter with the list, the playing chapter id and this
        // activity as the selection callback, then hides the status view.
        viewModel.chaptersLiveData.observe(this) {
            adapter = EpisodeListAdapter(this, it, viewModel.chapterId, this)
            binding.recyclerView.adapter = adapter
            // The adapter doubles as the touch listener that drives long-press drag selection.
            binding.recyclerView.addOnItemTouchListener(adapter as EpisodeListAdapter)
            // 禁用 RecyclerView 的动画
            binding.recyclerView.itemAnimator = null
            binding.titleBarName.text = viewModel.bookName
            // Runs the selection refresh once so the buttons and needed size match the new list.
            onSelectDataChanged()
            binding.statusView.visibility = View.GONE
        }

        // Any error code shows the status view with its error row, whose button retries the load.
        viewModel.errorCodeLiveData.observe(this) {
            binding.statusView.visibility = View.VISIBLE
            binding.errorRoot.visibility = View.VISIBLE
        }

        // While loading, the status view is shown and the error row hidden. The refresh animation
        // is started or cancelled only when its running state differs from the flag, and it is
        // hidden once loading ends.
        viewModel.loadingLiveData.observe(this) {
            if (binding.statusView.visibility != View.VISIBLE && it) {
                binding.statusView.visibility = View.VISIBLE
            }
            if (it) {
                binding.errorRoot.visibility = View.GONE
            }
            if (it != binding.ivRefresh.isAnimating) {
                if (it) {
                    binding.ivRefresh.playAnimation()
                } else {
                    binding.ivRefresh.cancelAnimation()
                }
            }
            binding.ivRefresh.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新选择状态
     */
    override fun onSelectDataChanged() {
        // Selected rows are collected off the main thread and the UI is updated on the main
        // thread. An empty selection leaves select mode, so the next tap on a row downloads it
        // directly.
        GnSchedulers.child {
            val selectedChapters = getSelectedChapters()

            GnSchedulers.main {

                if (selectedChapters.isEmpty()) {
                    adapter?.exitSelectMode()
                }

                // 更新选择按钮状态
                updateSelectionButtons(selectedChapters.size)
                // 更新待下载的大小
                updateDownloadSize(selectedChapters)
            }
        }
    }

    /**
     * 打点
     */
    private fun trackEvent(page: String?, action: String?, extra: String?) {
        // Every event carries the book id and the download quality saved at the moment of logging.
        NRTrackLog.logDownloadSelect(page, action, viewModel.bookId, SpData.getDownloadQualitySetting(), extra)
    }

    /**
     * 显示剩余空间
     */
    private fun showRemainingSpace(freeSpace: Long) {
        // If formatting fails, the remaining-space row is hidden and no text is set.
        val formatSize = try {
            FileUtils.getFormatSize(freeSpace.toDouble())
        } catch (e: Throwable) {
            null
        }

        if (formatSize == null) {
            binding.remainingLayout.visibility = View.GONE
            return
        }

        val string = getString(R.string.str_remaining_space, formatSize)
        val sp = SpannableString(string)
        // Only the first occurrence of the formatted size inside the localized sentence gets the
        // text1_ffffff colour.
        val startIndex = string.indexOf(formatSize)
        val endIndex = startIndex + formatSize.length
        sp.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text1_ffffff)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For Arabic, the text direction is forced left-to-right so the size reads in order.
        if (LanguageUtils.isAr()) {
            binding.remainingText.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.remainingText.text = sp
    }

    private fun showNeededSpace(neededSpace: Long) {
        // This is stored before any early return, so submitSelectDownload always compares against
        // the last total passed in, including 0.
        this.neededSpace = neededSpace
        // A total of zero or less hides the needed row.
        if (neededSpace <= 0) {
            binding?.neededInfoLayout?.visibility = View.GONE
            return
        }
        val formatSize = try {
            FileUtils.getFormatSize(neededSpace.toDouble())
        } catch (e: Throwable) {
            null
        }
        if (formatSize == null) {
            binding?.neededInfoLayout?.visibility = View.GONE
            return
        }

        val string = getString(R.string.str_needed, formatSize)
        val sp = SpannableString(string)
        val startIndex = string.indexOf(formatSize)
        val endIndex = startIndex + formatSize.length
        sp.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text1_ffffff)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (LanguageUtils.isAr()) {
            binding.neededText.textDirection = View.TEXT_DIRECTION_LTR
        }

        binding?.neededText?.text = sp
        binding?.neededInfoLayout?.visibility = View.VISIBLE
    }

    /**
     * Adjusts freeSpace, the value checked before downloads, rather than neededSpace. A covered
     * value of true adds the episode size; false subtracts it and floors the result at 0. For
     * example, freeSpace 500 with size 200 gives 300, and size 600 gives 0.
     */
    private fun updateNeededSpace(chapter: Chapter?, videoResolution: String, covered: Boolean) {
        if (chapter == null) return

        val newNeededSpace = if (covered) {
            freeSpace + chapter.getDLFileSize(videoResolution)
        }
        else {
            (freeSpace - chapter.getDLFileSize(videoResolution)).coerceAtLeast(0L)
        }
        freeSpace = newNeededSpace
        //剩余空间显示
        showRemainingSpace(freeSpace)
    }

    /**
     * 查询选中且可下载的chapters
     */
    private fun getSelectedChapters(): List<Chapter> {
        // A chapter counts only if it is flagged selected and its state is downloadable. A list
        // not yet loaded gives an empty result.
        return viewModel.chaptersLiveData.value?.filter {
            it.selected && isDownloadable(it.downloadStateCode)
        } ?: emptyList()
    }

    private fun updateSelectionButtons(selectedCount: Int) {
        // The tags written here are the values the btnSelect and btnDownload click handlers
        // compare against.
        if (selectedCount > 0) {
            binding.btnSelect.text = getString(R.string.str_cancel)
            binding.btnSelect.tag = "cancel"
            binding.btnDownload.text = getString(R.string.str_download_num, selectedCount)
            binding.btnDownload.tag = "download"
        } else {
            binding.btnSelect.text = getString(R.string.str_select_all)
            binding.btnSelect.tag = "normal"
            binding.btnDownload.text = getString(R.string.str_check_download)
            binding.btnDownload.tag = "normal"

            showNeededSpace(0L)
        }
    }

    /**
     * 计算选中章节所需的空间
     */
    private fun updateDownloadSize(chapters: List<Chapter?>?) {
        if (chapters == null) {
            return
        }
        val videoResolution = SpData.getDownloadQualitySetting()
        // Sizes are summed off the main thread at the quality saved now, and a null chapter adds
        // 0. For example, 120 and 80 give 200, which is passed to showNeededSpace.
        GnSchedulers.child {
            var size = 0L
            chapters.forEach {
                size += it?.getDLFileSize(videoResolution) ?: 0L
            }

            GnSchedulers.main {
                showNeededSpace(size)
            }
        }
    }

    // -1、4、5 状态的章节可下载
    private fun isDownloadable(downloadStateCode: Int?): Boolean {
        // Only -1, 4 and 5 allow selecting or downloading; null and every other code do not.
        return downloadStateCode == -1
                || downloadStateCode == 4
                || downloadStateCode == 5
    }

    /**
     * Returns null when the chapter is null or absent, or when its row is not laid out on screen.
     */
    private fun findEpisodeHolder(chapter: Chapter?): EpisodeListAdapter.EpisodeHolder? {
        if (chapter == null) return null
        val index = adapter?.getChapters()?.indexOfFirst {
            it?.id == chapter.id
        }?.takeIf { it != -1 } ?: return null

        val vh = binding.recyclerView.findViewHolderForAdapterPosition(index)
        return vh as? EpisodeListAdapter.EpisodeHolder
    }

    /**
     * Keeps the list it is given and mutates each Chapter's selected flag in place. That flag is
     * the state getSelectedChapters and isSelected read.
     */
    inner class EpisodeListAdapter(
        val context: Context,
        private val chapters: List<Chapter?>?,
        private val playingChapterId: Long,
        val listener: SelectChangedCallback?,
    ) : RecyclerView.Adapter<EpisodeListAdapter.EpisodeHolder>(), RecyclerView.OnItemTouchListener {
        /**
         * Set in onAttachedToRecyclerView and cleared on detach; autoscroll does nothing while it
         * is null.
         */
        private var recyclerView: RecyclerView? = null

        /**
         * A value of -1 means there is no drag anchor. startPosition is the long-pressed row and
         * endPosition the latest row reached.
         */
        private var startPosition = -1
        private var endPosition = -1
        private val handler = Handler(Looper.getMainLooper())
        // 自动处理滚动方向 (0: 无, 1: 向下, -1: 向上)
        private var scrollDirection = 0
        // 接管滑动冲突
        private var dragSelectEnabled = false
        // 进入多选模式 or 点击单选模式
        private var selectMode = false

        /**
         * Time of the last processed ACTION_MOVE, used for the 80 ms throttle.
         */
        private var lastTouchTime = 0L

        @SuppressLint("NotifyDataSetChanged")
        fun clearSelection() {
            // Clears the flag on every chapter, downloadable or not, redraws all rows, reports the
            // change and leaves select mode.
            chapters?.forEach { it?.selected = false }
            notifyDataSetChanged()
            listener?.onSelectDataChanged()
            exitSelectMode()
        }

        // 处理选择逻辑
        @SuppressLint("NotifyDataSetChanged")
        fun selectRange(currentPosition: Int) {
            // endPosition is updated even when no anchor exists, so the next move compares against
            // it.
            endPosition = currentPosition
            if (startPosition == -1 || currentPosition == -1) return

            // Works in either drag direction. For example, start 7 and current 3 give the range
            // 3..7; with 6 items, count is min(5, 6 - 3) = 3, so rows 3 to 5 are set and
            // refreshed.
            val range = if (startPosition <= endPosition) startPosition..endPosition else endPosition..startPosition

            chapters?.let { list ->
                list.forEachIndexed { index, chapter ->
                    if (chapter != null) {
                        // Flags are only set here, never cleared, and non-downloadable rows can
                        // get one too; getSelectedChapters filters those out.
                        if (range.contains(index)) chapter.selected = true
                    }
                }
                // 局部刷新选中范围内的 Item
                val first = range.first.coerceAtLeast(0)
                val count = range.count().coerceAtMost(list.size - first)
                if (count > 0 && first < list.size) {
                    notifyItemRangeChanged(first, count)
                }
            }
            listener?.onSelectDataChanged()
        }

        // 自动滚动任务
        private val autoScrollRunnable = object : Runnable {
            override fun run() {
                val rv = recyclerView ?: return
                // Scrolls 40 px per tick in scrollDirection and extends the selection to the row
                // under the centre of the leading edge. It reposts itself every 16 ms until
                // scrollDirection is 0 or the callbacks are removed.
                if (scrollDirection != 0) {
                    // 执行滚动
                    rv.scrollBy(0, scrollDirection * 40)

                    // 滚动过程中，根据新的可见区域继续执行选择
                    // 找到当前处于屏幕边缘（顶部或底部）的 Item
                    val edgeY = if (scrollDirection > 0) rv.height - 1f else 0f
                    val edgeView = rv.findChildViewUnder(rv.width / 2f, edgeY)
                    if (edgeView != null) {
                        val position = rv.getChildAdapterPosition(edgeView)
                        if (position != RecyclerView.NO_POSITION) {
                            selectRange(position)
                        }
                    }
                    handler.postDelayed(this, 16) // 60fps
                }
            }
        }

        /**
         * A null list, an index past the end or a null chapter leaves the holder as it was.
         */
        override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
            // 基础防御：检查列表和索引
            if (chapters.isNullOrEmpty() || position >= chapters.size) return
            val chapter = chapters[position] ?: return

            holder.bind(context, chapter, position)
            // Taps act only on downloadable rows. In select mode a tap toggles the flag and
            // reports the change; otherwise it starts this one episode at once.
            holder.itemView.setOnClickListener {
                val state = chapter.downloadStateCode
                if (isDownloadable(state)) {
                    if (selectMode) {
                        // 多选
                        val newState = !chapter.selected
                        chapter.selected = newState
                        listener?.onSelectDataChanged()
                    } else {
                        // 检查可用空间
                        if (chapter.getDLFileSize(SpData.getDownloadQualitySetting()) >= freeSpace) {
                            ToastAlone.showShort(R.string.str_download_not_enough)
                            return@setOnClickListener
                        }
                        // 单集下载
                        val videoResolution = SpData.getDownloadQualitySetting()
                        NRDownloadHelper.downloadChapter(context, chapter, videoResolution, viewModel.bookName)
                        trackEvent("2", "item", chapter.id?.toString())
                    }
                    // Rebinds the row so the new flag or state shows.
                    notifyItemChanged(position)
                }
            }

            // A long press starts drag selection from this row and consumes the event, so no click
            // follows.
            holder.itemView.setOnLongClickListener {
                startDragSelect(position)
                true
            }
        }

        fun isSelected(position: Int): Boolean {
            return chapters?.getOrNull(position)?.selected == true
        }

        override fun getItemCount(): Int {
            return chapters?.size ?: 0
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): EpisodeHolder {
            return EpisodeHolder(
                LayoutInflater.from(context).inflate(R.layout.item_download_episode, null)
            )
        }

        inner class EpisodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(context: Context, chapter: Chapter?, position: Int) {
                if (chapter == null) return
                // The binding is obtained from the item view on each call instead of being kept in
                // a field.
                val binding = itemView?.run { DataBindingUtil.bind<ItemDownloadEpisodeBinding>(this) }
                // 预告片显示 trailer 文案，其余显示集数
                if (TextUtils.equals(chapter.type, "3")){
                    TextViewUtils.setPopRegularStyle(binding?.episodeIndex)
                    binding?.episodeIndex?.text = context.resources.getString(R.string.str_trailer)
                }else{
                    TextViewUtils.setEucSemiBoldStyle(binding?.episodeIndex)
                    binding?.episodeIndex?.text = (chapter.index + 1).toString()
                }

                // 正在播放的集显示 Lottie 动画，其余显示序号
                if (chapter.id != playingChapterId) {
                    binding?.episodeIndex?.visibility = View.VISIBLE
                    binding?.episodePlaying?.visibility = View.GONE
                    binding?.episodePlaying?.cancelAnimation()
                } else {
                    binding?.episodeIndex?.visibility = View.GONE
                    binding?.episodePlaying?.visibility = View.VISIBLE
                    binding?.episodePlaying?.playAnimation()
                }

                val downloadState = chapter.downloadStateCode
                // The status layout and the unselected background are reset first, because the
                // holder may last have shown another chapter.
                binding?.downloadStatusLayout?.visibility = View.VISIBLE
                // 设置Item背景
                binding?.root?.background = ContextCompat.getDrawable(context,
                    R.drawable.shape_download_episode_unselected
                )
                // State 3 shows the completed image, 2 the animated icon with a progress bar, 0
                // the pending image, and 1 depends on lastDownloadStateCode. Any other code hides
                // the status and shows the selected background if the row is flagged.
                when (downloadState) {
                    3 -> {
                        binding?.downloadIcon?.visibility = View.GONE
                        binding?.downloadProgress?.visibility = View.GONE

                        binding?.downloadStatusImage?.visibility = View.VISIBLE
                        binding?.downloadStatusImage?.setImageResource(R.drawable.ic_download_completed)

                    }
                    2 -> {
                        binding?.downloadIcon?.run {
                            visibility = View.VISIBLE
                            if(!isAnimating){
                                playAnimation()
                            }
                        }
                        binding?.downloadProgress?.visibility = View.VISIBLE
                        binding?.downloadStatusImage?.visibility = View.GONE
                    }
                    1 -> {
                        when(chapter.lastDownloadStateCode){
                            0 -> {
                                showPendingState(binding)
                            }
                            2 -> {
                                // 上次状态为下载中：显示已下载进度
                                GnSchedulers.child {
                                    val manager = NRDownloadHelper.getDownloadManager()
                                    val percent = if (manager != null) {
                                        manager.downloadIndex.getDownload(VideoResourceManager.getVideoId(chapter))?.percentDownloaded
                                    } else null
                                    GnSchedulers.main {
                                        showDownloadProgress(binding, percent?.toInt() ?: 0)
                                    }
                                }
                            }
                            else -> {
                                // 有进度则显示进度，否则显示等待
                                GnSchedulers.child {
                                    val manager = NRDownloadHelper.getDownloadManager()
                                    val percent = if (manager != null) {
                                        manager.downloadIndex.getDownload(VideoResourceManager.getVideoId(chapter))?.percentDownloaded
                                    } else null
                                    GnSchedulers.main {
                                        if (percent == null || percent == 0f) {
                                            showPendingState(binding)
                                        } else {
                                            showDownloadProgress(binding, percent.toInt())
                                        }
                                    }
                                }
                            }
                        }
                    }
                    0 -> {
                        binding?.downloadIcon?.visibility = View.GONE
                        binding?.downloadProgress?.visibility = View.GONE
                        binding?.downloadStatusImage?.visibility = View.VISIBLE
                        binding?.downloadStatusImage?.setImageResource(R.drawable.ic_download_pending)
                    }
                    else -> {
                        // 隐藏下载状态
                        binding?.downloadStatusLayout?.visibility = View.GONE
                        // 选中时显示选中背景
                        if (isSelected(position)) {
                            binding?.root?.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_download_episode_selected
                                )
                        }
                    }
                }
            }

        }

        /**
         * Linear search by id; a null id returns null without searching.
         */
        fun findChapterById(id: Long?): Chapter? {
            if (id == null) return null
            return chapters?.firstOrNull { it != null && it.id == id }
        }

        fun getChapters(): List<Chapter?>? {
            return chapters
        }

        /**
         * 自动处理滚动方向 (0: 无, 1: 向下, -1: 向上)
         */
        private fun autoScrollIfNeeded(y: Float) {
            val rv = recyclerView ?: return
            // 边缘感应区（顶部或底部 80px）
            val EDGE_THRESHOLD = 80

            // Within 80 px of the top the list scrolls up, within 80 px of the bottom it scrolls
            // down, and anywhere else it stops. For example, with height 1000, y 950 is past 920,
            // so the direction becomes 1. The runnable is posted only when the direction changes,
            // so one loop runs at a time.
            when {
                y < EDGE_THRESHOLD -> {
                    if (scrollDirection != -1) {
                        scrollDirection = -1
                        handler.post(autoScrollRunnable)
                    }
                }
                y > rv.height - EDGE_THRESHOLD -> {
                    if (scrollDirection != 1) {
                        scrollDirection = 1
                        handler.post(autoScrollRunnable)
                    }
                }
                else -> {
                    scrollDirection = 0
                    handler.removeCallbacks(autoScrollRunnable)
                }
            }
        }

        /**
         * Returning true while drag selection is on routes the rest of the gesture to onTouchEvent
         * instead of the children. When it is false, item clicks and long presses work normally.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // 如果是通过 LongClick 激活的模式，拦截所有触摸事件（包括 UP），避免被外层 Scroll 接管
            return dragSelectEnabled
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录第一个点击的位置作为起点
                    val childView = rv.findChildViewUnder(e.x, e.y)
                    val pos = if (childView != null) rv.getChildAdapterPosition(childView) else RecyclerView.NO_POSITION

                    // 拖动模式下尚未锁定起点时记录起点
                    if (dragSelectEnabled) {
                        // An anchor is recorded only when drag is on and none is set.
                        // startDragSelect already sets one, so this is usually skipped.
                        if (startPosition == -1 || endPosition == -1) {
                            if (pos != RecyclerView.NO_POSITION) {
                                startPosition = pos
                                endPosition = pos
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragSelectEnabled) return

                    val x = e.x
                    val y = e.y
                    val now = System.currentTimeMillis()

                    // 限频80ms
                    if (now - lastTouchTime < 80) {
                        autoScrollIfNeeded(y)
                        return
                    }
                    lastTouchTime = now

                    val childView = rv.findChildViewUnder(x, y)
                    if (childView != null) {
                        val adapterPosition = rv.getChildAdapterPosition(childView)
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // 只有位置改变时才触发选择逻辑
                            if (adapterPosition != endPosition) {
                                selectRange(adapterPosition)
                            }
                        }
                        // 检查是否需要滚动
                        autoScrollIfNeeded(y)
                    }
                }
                // Lifting ends the drag and switches taps to toggle mode; a cancel ends it without
                // entering select mode.
                MotionEvent.ACTION_UP -> {
                    resetDragState()
                    enterSelectMode()
                }
                MotionEvent.ACTION_CANCEL -> {
                    resetDragState()
                }
            }
        }

        /**
         * Requests from children to stop interception are ignored.
         */
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        /**
         * 触发拖动多选
         */
        fun startDragSelect(position: Int) {
            // Sets the anchor and selects the pressed row at once; onInterceptTouchEvent then
            // takes over the rest of the gesture.
            dragSelectEnabled = true
            startPosition = position
            endPosition = position
            // 立即触发第一次选择
            selectRange(position)
        }

        override fun onAttachedToRecyclerView(rv: RecyclerView) {
            super.onAttachedToRecyclerView(rv)
            recyclerView = rv
        }

        override fun onDetachedFromRecyclerView(rv: RecyclerView) {
            super.onDetachedFromRecyclerView(rv)
            recyclerView = null
            // Pending autoscroll is stopped so the runnable cannot keep posting after the list
            // detaches.
            handler.removeCallbacks(autoScrollRunnable)
        }

        private fun resetDragState() {
            // Clears the drag flag, anchors and scroll direction, and cancels autoscroll.
            dragSelectEnabled = false
            handler.removeCallbacks(autoScrollRunnable)
            startPosition = -1
            endPosition = -1
            scrollDirection = 0
        }

        fun enterSelectMode() {
            // selectMode decides whether a tap in onBindViewHolder's click listener toggles the
            // row or downloads it.
            selectMode = true
        }

        fun exitSelectMode() {
            selectMode = false
        }

        /**
         * 选中全部可下载的Item
         */
        @SuppressLint("NotifyDataSetChanged")
        fun selectAllDownloadable() {
            // Null chapters and non-downloadable states are skipped. If none qualify, nothing
            // changes and select mode is not entered.
            val needSelectChapters = chapters?.filterNotNull()?.filter {
                isDownloadable(it.downloadStateCode)
            } ?: return

            if (needSelectChapters.isEmpty()) {
                return
            }

            needSelectChapters.forEach {
                it.selected = true
            }

            enterSelectMode()
            notifyDataSetChanged()
            listener?.onSelectDataChanged()
        }

        private fun showDownloadProgress(
            binding: ItemDownloadEpisodeBinding?,
            percent: Int
        ) {
            binding?.run {
                downloadStatusImage.visibility = View.GONE
                downloadProgress.visibility = View.VISIBLE
                downloadProgress.progress = percent
                downloadIcon.visibility = View.VISIBLE
                // When the icon is animating, it is frozen on its midpoint frame instead.
                if(downloadIcon.isAnimating){
                    downloadIcon.setProgress(0.5f)
                    downloadIcon.pauseAnimation()
                }

            }

        }

        private fun showPendingState(binding: ItemDownloadEpisodeBinding?) {
            binding?.run {
                downloadStatusImage.visibility = View.VISIBLE
                downloadStatusImage.setImageResource(R.drawable.ic_download_pending)
                downloadProgress.visibility = View.GONE
                downloadIcon.visibility = View.GONE
            }
        }

        fun refreshChapter(chapter: Chapter?) {
            if (chapter == null) return
            val pos = chapters?.indexOfFirst { it?.id == chapter.id } ?: -1
            if (pos >= 0) {
                // Rebinds the chapter's row; a chapter not in the list is ignored.
                notifyItemChanged(pos, null)
            }
        }
    }

    override fun getPageType(): Int {
        return 6
    }

    override fun onSystemInsetsChanged(top: Int, bottom: Int) {
        super.onSystemInsetsChanged(top, bottom)
        // Root padding follows the system bar insets.
        binding?.root?.setPadding(0, top, 0, bottom)
    }

    /**
     * 保存分辨率设置
     */
    private fun saveDownloadQuality(quality: String) {
        // Saved before the label is updated. Later batch submits, single taps and size sums read
        // this value.
        SpData.setDownloadQualitySetting(quality)
        binding.downloadQualityText.text = quality
    }

    /**
     * 显示分辨率弹窗
     */
    private fun showResolutionDialog(quality: String) {
        val dialog = PlayResolutionDialog(this)
        dialog.applyResolution(quality)
        dialog.setResolutionListener {
            saveDownloadQuality(it)
        }
        dialog.showWithSource("xzxzy")
    }

    /**
     * 首次进入显示下载引导弹窗，否则检查缓存空间
     */
    override fun onResume() {
        super.onResume()

        // The guide dialog appears only once. On later resumes, the cache limit is checked off the
        // main thread instead.
        if (!SpData.getDownloadGuideHasShown()) {
            DownloadGuideDialog(this).show()
            SpData.setDownloadGuideHasShown(true)
        } else {
            GnSchedulers.child {
                //限制空间不足的情况弹弹窗
                if(viewModel?.isCacheOverLimit() == true){
                    GnSchedulers.main {
                        val dialog = TwoConfirmBtnDialog(this)
                        dialog.setTexts(
                            getString(R.string.str_please_delete),
                            getString(R.string.str_space_delete_hint),
                            getString(R.string.str_go),
                            getString(R.string.str_cancel)
                        )
                        dialog.cancelListener = CommonConfirmDialog.onCancelListener {
                            NRTrackLog.logSwitchTip("2", "cancel")
                            finish()

                        }
                        dialog.setOnItemClickListener {
                            NRTrackLog.logSwitchTip("2", "ok")
                            MyDownloadActivity.lunch(this@DownloadSelectActivity, "")
                        }
                        // The dialog cannot be dismissed by back or an outside touch. Cancel
                        // closes this screen, and confirm opens MyDownloadActivity.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun onBusEvent(event: BusEvent<*>?) {}

    companion object {
        fun launch(context: Context, chapterId: Long, bookName: String?, bookId: String?) {
            // The cid, bookName and bookId extras make up the intent that initData passes to
            // readIntent.
            val intent = Intent(context, DownloadSelectActivity::class.java)
            intent.putExtra("cid", chapterId)
            intent.putExtra("bookName", bookName)
            intent.putExtra("bookId", bookId)
            context.startActivity(intent)
        }
    }
}
