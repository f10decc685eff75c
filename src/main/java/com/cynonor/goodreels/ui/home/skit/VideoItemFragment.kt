/*
 * Shows one recommended short-video episode inside a ForYouFragment pager, playing it with its own
 * ExoPlayer and overlaying like, shelf, share, rank, tag and "watch full" controls. initData reads
 * the Recomment argument, builds the player and prepares the media source. initListener wires
 * gestures, the seek bar and the controller callbacks, and must run after the player exists
 * because it adds a listener to it. onResume and onPause start and stop playback. A single-thread
 * progress loop posts the position once per second through VideoItemHandler to updateProgress,
 * which drives the seek bar, play-time reports and the countdown that opens the full player.
 */
package com.cynonor.goodreels.ui.home.skit

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.cache.BufferingLoadManager
import com.cynonor.goodreels.cache.VideoCachePrefetchManager
import com.cynonor.goodreels.cache.VideoResourceManager
import com.cynonor.goodreels.config.PlaySpeedType
import com.cynonor.goodreels.databinding.FragmentVideoItemBinding
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.manager.BookManager
import com.cynonor.goodreels.db.manager.ChapterManager
import com.cynonor.goodreels.helper.ErrorHelper
import com.cynonor.goodreels.helper.OutSideUserHelper
import com.cynonor.goodreels.listener.OnVideoControllerListener
import com.cynonor.goodreels.log.GHUtils
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.manager.CdnManagerKt
import com.cynonor.goodreels.model.ForYouModel
import com.cynonor.goodreels.model.IntroduceInfoModel
import com.cynonor.goodreels.model.UserAdFreeRightsInfo
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.ui.dialog.ContentIntroduceDialog
import com.cynonor.goodreels.ui.dialog.ShareDialog
import com.cynonor.goodreels.ui.home.HomeShortsFragment
import com.cynonor.goodreels.ui.home.MainActivity
import com.cynonor.goodreels.utils.AppWidgetUtils
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.FileUtils
import com.cynonor.goodreels.utils.ImageLoaderUtils
import com.cynonor.goodreels.utils.JsonUtils
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.ScreenUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.utils.ThreadFactoryUtils
import com.cynonor.goodreels.utils.TimeUtils
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.utils.sp.Sp26
import com.cynonor.goodreels.view.ExpandableTextView
import com.cynonor.goodreels.view.ForYouTagView
import com.cynonor.goodreels.viewmodels.skit.VideoItemViewModel
import com.cynonor.goodreels.widget.exoprogress.ExoProgressView
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Most playback state lives in plain fields that the main-thread callbacks read and write. The
 * progress loop writes savedPosition only from inside a GnSchedulers.main block.
 */
class VideoItemFragment : BaseFragment<FragmentVideoItemBinding, VideoItemViewModel>() {
    /**
     * Set once in initData from the "mData" argument. The method bodies below treat a null value,
     * or a null chapter, as "nothing to play" and return early.
     */
    private var recommend: ForYouModel.Recomment? = null
    private var position = 0
    private lateinit var player: ExoPlayer
    /**
     * When true, the next startPlayback seeks to 0 and resets the buffering and countdown state.
     * Each path that leaves for the full player sets it first, so returning to this page replays
     * the episode from the start.
     */
    private var needRestart: Boolean = false

    //定义handler类继承handler，重写handleMessage，处理播放进度更新
    private val handler = VideoItemHandler(this)
    /**
     * Runs only progressRunnable. It has one thread, so a second queued loop cannot start until
     * the first one has left its while loop.
     */
    private val progressExecutor = Executors.newSingleThreadExecutor(
        ThreadFactoryUtils.namedSmallStack("VideoItemProgress-")
    )
    /**
     * Written on the main thread and read by the progress loop, so it is volatile. Clearing it
     * lets the loop finish after its current one-second sleep.
     */
    @Volatile
    private var progressRunning = false
    /**
     * Refreshed on each progress tick. startPlayback(true) seeks back to it after a retry or a
     * re-prepare of the source.
     */
    private var savedPosition: Long = 0
        private set
    private var duration: Long = 0
    /**
     * Makes reportFirstPlay fire once per start. It is set again whenever startPlayback handles
     * needRestart, so a replay from 0 reports again.
     */
    private var firstPlayPending = true
    private var bookName = ""
    private var bookId = ""
    private var chapterName = ""
    /**
     * A value of -1 means "not filled yet". startPlayback, trackPlayerAction and reportPlayTime
     * copy the chapter index in only while it is negative.
     */
    private var chapterIndex = -1
    /**
     * Milliseconds of playback gathered since the last report. onIsPlayingChanged(false) adds each
     * playing stretch, and reportPlayTime sends the total and sets it back to 0.
     */
    private var playedTime: Long = 0
    /**
     * Wall-clock start of the current playing stretch. It is taken when playback starts and in
     * onResume, and a value of 0 makes the stretch count as 0 ms.
     */
    private var resumeTime: Long = 0
    private var progressPercent = 0
    private var totalChapters = 0
    private var chapterId: Long = 0
    /**
     * Sent the first time progress passes 15000 ms. Nothing in this class clears it, so the
     * FIFTEEN_SECONDS report goes out at most once per fragment instance.
     */
    private var fifteenSecondsSent = false

    /**
     * Start time and player position of the current stall. A value of 0 means no stall is being
     * timed. A stall is logged only when it lasts over 3000 ms.
     */
    private var bufferStartTime: Long = 0
    private var bufferPosition: Long = 0
    /**
     * True until playback first starts after a restart, so logged stalls can tell the first load
     * apart from a later rebuffer.
     */
    private var firstBuffer = true

    private var playerReady = false

    /**
     * Holds 0 until onResume stamps it. It stays positive while waiting for the first frame. After
     * either the "play" or the "pause" log it becomes -1, so onResume never stamps it again.
     */
    private var playStartTime: Long = 0

    /**
     * Makes the next-video prefetch in onIsPlayingChanged happen at most once for this page.
     */
    private var nextPrefetched = false
    /**
     * Set when playback first starts. After that, onResume no longer schedules the delayed loading
     * bar.
     */
    private var hasStartedPlaying = false
    /**
     * Allows one switch to the server URL after an HTTP 462 error. The first 462 that is handled
     * clears it, so a second 462 shows the error button.
     */
    private var cdnRetryable = true

    private val isSpeedPlayEnabled: Boolean
        get() = SpData.isSpeedPlayEnabled()

    /**
     * True while a long press holds 2x speed. ACTION_UP or ACTION_CANCEL on videoPause drops back
     * to 1x. handleSwipe ignores swipes while it is set.
     */
    private var isSpeedPlaying = false
    private var gestureDetector: GestureDetector? = null
    /**
     * Records that this page asked its parent not to intercept touches, so restoreParentTouch
     * gives interception back only once per gesture.
     */
    private var interceptDisabled = false
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Cleared on each ACTION_DOWN. handleSwipe sets it, so the fling callback and ACTION_UP cannot
     * both open the player for the same gesture.
     */
    private var hasSwiped = false

    private val forUPlayerHelper = ForUPlayerHelper()
    private var adFreeRights: UserAdFreeRightsInfo? = null

    /**
     * Kept so handleSwipe can ignore swipes while it is showing, and so onDestroy can dismiss it.
     */
    private var introduceDialog: ContentIntroduceDialog? = null

    /**
     * Landscape-style shorts always fit inside the view. Portrait videos are cropped to fill the
     * view only when the usable screen ratio is moderate. On an unusually tall or wide screen, or
     * on zero or negative sizes, they fall back to fitting so that no part of the picture is cut
     * off.
     */
    private fun applyVideoScaleType(isHorizontalLandscape: Boolean) {
        if (isHorizontalLandscape) {
            binding.videoCover.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            return
        }

        // The usable height is the screen height minus the navigation bar and a 58dp strip, so the
        // ratio matches the area the video actually fills.
        val w = ScreenUtils.getScreenWidth(activity).toFloat()
        val h = ScreenUtils.getScreenHeight(activity).toFloat() -
                ScreenUtils.getNavigationBarHeight() -
                resources.getDimension(R.dimen.gn_dp_58)
        if (w > 0 && h > 0) {
            // Example: w=1000 and h=2000 give 2.0, which is inside the range, so the video is
            // cropped to fill. h=2500 gives 2.5, which is above 2.2222223, so the video is fitted
            // instead.
            val aspect = h / w
            // 极端比例防裁切
            if (aspect > 2.2222223f || aspect < 1.4444444f) {
                binding.videoCover.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                return
            }
        } else {
            binding.videoCover.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            return
        }

        // 常规移动端视频：裁切掉多余黑边，占满 fragment_video_item 可视区
        binding.videoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    /**
     * Builds the media source for the current chapter through VideoResourceManager and prepares
     * the player. It does not start playback, and callers follow it with startPlayback when the
     * page is resumed. It does nothing once the activity is destroyed.
     */
    private fun prepareVideoSource() {
        if (CheckUtils.activityIsDestroy(activity)) return
        recommend?.let { data ->
            val cdn = VideoResourceManager.buildMediaSource(requireActivity(), data.chapter)
            // A null source is reported as a play error with type 2. The page then shows the
            // network-error view with its retry button, and the parent is told through
            // onPageDeselected.
            if (cdn != null) {
                player.setMediaSource(cdn)
                player.prepare()
            } else {
                viewModel.reportPlayError(bookId, bookName, chapterId, "cdn is null", 2)
                // 视频加载失败
                binding.videoStatus.visibility = View.VISIBLE
                binding.videoErrorDes.text = resources.getString(R.string.str_net_err)
                ErrorHelper.showErrorButton(binding.videoErrorBtn)
                // 通知外层Fragment显示错误
                val parent = parentFragment as? ForYouFragment
                parent?.onPageDeselected(position)
            }
        }
    }

    /**
     * Limits the move to the next CDN to one attempt per error run. The error button clears it
     * again for a manual retry.
     */
    private var hasRetried = false

    /**
     * Built in initData and kept in step with the shelf state by setInLibraryState, so the
     * introduce dialog shows the current in-library flag.
     */
    var introduceInfo: IntroduceInfoModel? = null
    /**
     * Hands the episode over to the full video player activity. The database writes run inside
     * GnSchedulers.child and the launch runs inside GnSchedulers.main. chapterSelect 1 jumps to
     * the next chapter when one is attached. chapterSelect 0 passes the current position as skip
     * time, and any other value passes 0.
     */
    fun openPlayer(
        chapterSelect: Int,
        isFromSelect: Boolean,
        isOpenBuying: Boolean
    ) {
        if (recommend == null || recommend!!.chapter == null) {
            return
        }
        // Captured up front so the later blocks work on the same Recomment even if the field is
        // read again.
        val currentRecommend: ForYouModel.Recomment = recommend!!
        // The book row is inserted, or updated with a fresh readerFrom tracking string, before
        // launching. For VIP-only books the "from" argument is "1", otherwise it is empty.
        GnSchedulers.child {
            var from = ""
            val book = BookManager.getInstance().findBookInfo(currentRecommend.chapter.bookId)
            if (book != null && book.isVipOnly()) {
                from = "1"
            }
            val ghInfo = GHUtils.getGhInfo(
                "foru",
                "foru",
                "Recommend",
                "0",
                "foru",
                "Recommend",
                "0",
                currentRecommend.chapter.bookId,
                bookName,
                position.toString(),
                "READER",
                "", "",
                "",
                "",
                from,
                ""
            ).toString()
            // A book not yet stored is inserted with isAddBook copied from the recommendation's
            // in-library flag, so the shelf state matches what the controller shows.
            if (book == null) {
                //存书架
                currentRecommend.book.readerFrom = ghInfo
                if (currentRecommend.isInLibrary) {
                    currentRecommend.book?.isAddBook = 1
                } else {
                    currentRecommend.book?.isAddBook = 0
                }
                BookManager.getInstance().insertBook(currentRecommend.book)
            } else {
                book.readerFrom = ghInfo
                BookManager.getInstance().updateBook(book)
            }

            // 存章节
            if (ChapterManager.getInstance()
                    .findChapterInfo(currentRecommend.chapter.bookId, currentRecommend.chapter.id) == null) {
                ChapterManager.getInstance().insertChapter(currentRecommend.chapter)
            }
            // Both the current chapter and the attached next chapter are stored if missing, so the
            // player can open either one for chapterSelect 1.
            if (currentRecommend.nextChapter != null) {
                if (ChapterManager.getInstance().findChapterInfo(
                        currentRecommend.nextChapter.bookId,
                        currentRecommend.nextChapter.id
                    ) == null
                ) {
                    ChapterManager.getInstance().insertChapter(currentRecommend.nextChapter)
                }
            }

            // Example: chapterSelect=1 with nextChapter id 502 launches chapter 502.
            // chapterSelect=1 without a nextChapter falls back to the current chapter id.
            var chapterId: String? = null
            if (chapterSelect == 1 && currentRecommend.nextChapter != null) {// 跳转到下一章
                chapterId = currentRecommend.nextChapter.id.toString()
            } else {
                chapterId = currentRecommend.chapter.id.toString()
            }

            val finalChapterId: String? = chapterId
            GnSchedulers.main {
                // The position is read here rather than earlier because the player must be read
                // from the main block. A start from the next chapter always passes 0.
                val skipTime = if (chapterSelect == 0) player.currentPosition else 0L
                JumpPageUtils.launchVideoPlayerActivity(
                    activity,
                    currentRecommend.chapter.bookId,
                    finalChapterId,
                    false,
                    isFromSelect,
                    isOpenBuying,
                    skipTime,
                    "FOR_YOU",
                    false
                )
            }
        }
    }

    /**
     * Opens the introduce bottom sheet for the current book and pauses playback while it is up.
     * The in-library state is synced into introduceInfo before binding, so the dialog reflects
     * likes or shelf changes made on this page.
     */
    private fun showContentIntroduce() {
        if (CheckUtils.activityIsDestroy(activity)) return
        recommend?.let {
            introduceInfo?.book = it.book
            setInLibraryState(it.isInLibrary)
        }
        // A new dialog is created on every call. The field keeps only the latest one for
        // handleSwipe and onDestroy.
        introduceDialog = ContentIntroduceDialog(
            activity as BaseActivity<*, *>, R.style.CustomBottomSheetDialog
        )

        // Collapsing the sheet pauses playback, and closing or cancelling it resumes playback only
        // when the page is resumed, so a hidden page stays paused.
        introduceDialog?.setViewListener(object : ContentIntroduceDialog.ContentIntroduceViewListener {
            override fun onIntroduceClick() {
                viewModel?.getUserAdFreeRights()
            }

            // Stores the book and the picked chapter the same way openPlayer does, then launches
            // the full player on the chosen chapter. It returns early when the book id, the
            // chapter or its id is null.
            override fun onEpisodeClick(bookId: String?, chapter: Chapter?) {
                if (bookId == null) return
                chapter ?: return
                val chapterId: Long = chapter.id ?: return
                GnSchedulers.child {
                    var from = ""
                    val book = BookManager.getInstance().findBookInfo(bookId)
                    if (book != null && book.isVipOnly()) {
                        from = "1"
                    }
                    val ghInfo = GHUtils.getGhInfo(
                        "foru",
                        "foru",
                        "Recommend",
                        "0",
                        "foru",
                        "Recommend",
                        "0",
                        bookId,
                        recommend?.book?.bookName,
                        chapter.index.toString(),
                        "READER",
                        "", "",
                        "",
                        "",
                        from,
                        ""
                    ).toString()
                    if (book == null) {
                        recommend?.book?.readerFrom = ghInfo
                        recommend?.book?.let { BookManager.getInstance().insertBook(it) }
                    } else {
                        book.readerFrom = ghInfo
                        BookManager.getInstance().updateBook(book)
                    }


                    if (ChapterManager.getInstance().findChapterInfo(
                            bookId,
                            chapterId
                        ) == null
                    ) {
                        ChapterManager.getInstance().insertChapter(chapter)
                    }
                    GnSchedulers.main {
                        JumpPageUtils.launchVideoPlayerActivity(
                            activity,
                            this@VideoItemFragment.bookId,
                            chapter.id.toString(),
                            false,
                            false,
                            false,
                            chapter.index.toLong(),
                            "FOR_YOU",
                            false
                        )
                    }
                }
            }

            override fun onExpanded() {

            }

            override fun onCollapsed() {
                if (player.isPlaying) {
                    pausePlayback()
                }
            }

            override fun onClose() {
                if (resumed) {
                    startPlayback(false)
                }
            }
        })
        // Cancelling with back or an outside tap follows the same resume rule as onClose.
        introduceDialog?.setOnCancelListener { dialog: DialogInterface? ->
            if (resumed) {
                startPlayback(false)
            }
        }
        // These fields are written just before bindData, so the dialog picks up the chapter id and
        // the latest ad-free rights each time it opens.
        introduceInfo?.from = "foru"
        introduceInfo?.chapterId = chapterId
        introduceInfo?.isFromForYou = true
        introduceInfo?.userAdFreeRightsInfo = adFreeRights
        introduceDialog?.bindData(introduceInfo, activity as BaseActivity<*, *>)
        introduceDialog?.showWithTrack()
        // The pause comes after the dialog is shown, and only when the player is playing, so a
        // page the user had already paused keeps its pause icon.
        if (player.isPlaying) pausePlayback()
    }

    /**
     * The view model comes from the activity scope, so every page in the pager shares one
     * VideoItemViewModel and its LiveData.
     */
    override fun initViewModel(): VideoItemViewModel = getActivityViewModel(VideoItemViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_video_item
    override fun getVariableId(): Int = 41
    /**
     * Both observers are tied to this fragment's lifecycle. A true shelf-update value refreshes
     * the home-screen widgets, and each ad-free-rights result is kept for the dialog and saved to
     * Sp26.
     */
    override fun initViewObservable() {
        viewModel?.getShelfUpdateLiveData()?.observe(this) { isShow ->
            if (isShow) {
                mActivity?.let { refreshWidgets(it) }
            }
        }
        viewModel?.getAdFreeRightsLiveData()?.observe(this) { userAdFreeRightsInfo ->
            adFreeRights = userAdFreeRightsInfo
            adFreeRights?.let {
                Sp26.setAdFreeModel(it.adFreeTaskModeSwitch)
                Sp26.setUserAdFreeStatus(it.userRightStatus)
            }
        }
    }

    /**
     * Runs before initListener, which needs the player built here. It binds the recommendation to
     * the views, creates and prepares an ExoPlayer, and leaves playback to onResume.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initData() {
        // A fresh page starts with needRestart, so the first startPlayback seeks to 0 and starts
        // the first-play and buffering bookkeeping.
        needRestart = true
        playerReady = false
        if (requireArguments() != null) {
            position = requireArguments().getInt("position")
            // The cast throws if the argument is missing or has another type. Everything below
            // relies on the Recomment set here.
            recommend = requireArguments().getSerializable("mData") as ForYouModel.Recomment
        }
        recommend?.let {
            binding.videoController.bindAllStates(
                it.isPraise,
                it.praiseCount,
                it.praiseCountDisplay,
                it.isInLibrary,
                it.inLibraryNum,
                it.inLibraryNumDisplay,
                false
            )
            setupIntroduceUi()
            it.book?.let { book ->
                if (book.needPlayerWatermark) {
                    binding.imgGoodShort.visibility = View.VISIBLE
                } else {
                    binding.imgGoodShort.visibility = View.GONE
                }
                binding.epTitle.text = book.bookName
                // The inline introduction shows only when DeviceUtils.moreThan16To9 is true for
                // the activity.
                if (DeviceUtils.moreThan16To9(mActivity)) {
                    binding.etvForUIntroduce.visibility = View.VISIBLE
                    binding.etvForUIntroduce.text = book.introduction
                } else {
                    binding.etvForUIntroduce.visibility = View.GONE
                }
                // The scale mode depends on the book's isHorizontalShort flag, so it is set before
                // the player is attached.
                applyVideoScaleType(book.isHorizontalShort())
                val introductionLabelStr = book.introductionLabelStr
                // The rank row shows only when the label string is non-empty. The click handler
                // captures the rank type and strings here, so later changes to the book do not
                // affect the logged values.
                val emptyRank = introductionLabelStr.isNullOrEmpty()
                val introductionLabelStr1 = book.introductionLabelStr
                val introductionRankType = book.introductionRankType
                val introductionRankStr = book.introductionRankStr
                binding.llRankLabel.visibility = if (!emptyRank) View.VISIBLE else View.GONE
                
                binding.llRankLabel.setOnClickListener {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    if (mActivity != null) {
                        NRTrackLog.bdtjLog(
                            "rank",
                            introductionRankType,
                            introductionLabelStr1 + introductionRankStr,
                            "foru",
                            "foru",
                            "foru",
                            "introduce",
                            "introduce"
                        )
                        JumpPageUtils.openStoreRankActivity(mActivity, introductionRankType, "", "")
                    }
                }
                // In a right-to-left layout the arrow is mirrored on the Y axis, so it points the
                // way the text reads.
                if (!emptyRank) {
                    val config = context?.resources?.configuration
                    if (config != null && config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        binding.imgRankArrow.setRotationY(180F)
                    }
                    TextViewUtils.setText(binding.tvRankLabel, book.introductionLabelStr)
                    TextViewUtils.setText(binding.tvRankValue, book.introductionRankStr)
                }
                var cornerText = book.cornerText
                // The badge shows only for a non-zero cornerType with non-empty cornerText. Type 1
                // shows the VIP-only string with an icon, and types 2 and 3 use white text. Any
                // other type uses the red2 color and the yellow background. For example, type 3
                // gets white text on the green gradient.
                val show = book.cornerType != 0 && !cornerText.isNullOrEmpty()
                binding.tvCornerBadge.visibility = if (show) View.VISIBLE else View.GONE
                if (show) {
                    binding.tvCornerBadge.text = if (book.cornerType == 1)
                        binding.tvCornerBadge.context.getString(R.string.str_vip_only) else
                        book.cornerText
                    if (book.cornerType == 2 || book.cornerType == 3) {
                        binding.tvCornerBadge.setTextColor(
                            binding.tvCornerBadge.context.resources
                                .getColor(R.color.white)
                        )
                    } else {
                        binding.tvCornerBadge.setTextColor(
                            binding.tvCornerBadge.context.resources
                                .getColor(R.color.red2_44161f)
                        )
                    }
                    binding.tvCornerBadge.background = when (book?.cornerType) {
                        1 -> {
                            binding.tvCornerBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_vip_only, 0, 0, 0
                            )
                            binding.tvCornerBadge.context.getDrawable(R.drawable.shape_hot_badge_gradient_yellow)
                        }

                        2 -> binding.tvCornerBadge.context.getDrawable(R.drawable.shape_hot_badge_gradient)
                        3 -> binding.tvCornerBadge.context.getDrawable(R.drawable.shape_hot_badge_gradient_green)
                        else -> binding.tvCornerBadge.context.getDrawable(R.drawable.shape_hot_badge_gradient_yellow)
                    }
                }
                // The tag row is rebuilt from scratch with one ForYouTagView per label. Line mode
                // 2 is used in right-to-left layouts and 1 otherwise. Each tag logs a click and
                // opens its category, and fast double taps are ignored.
                val labelInfos = book.labelInfos
                if (!labelInfos.isNullOrEmpty()) {
                    val config = context?.resources?.configuration
                    binding.llTagLabels.setLineMode(
                        if (config?.layoutDirection == View.LAYOUT_DIRECTION_RTL) 2 else 1
                    )
                    binding.llTagLabels.visibility = View.VISIBLE
                    binding.llTagLabels.removeAllViews()
                    for (label in labelInfos) {
                        val tagView = ForYouTagView(requireContext())
                        tagView.setLabel(label.labelName)
                        tagView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        tagView.setOnClickListener {
                            if (CheckDoubleClick.isFastDoubleClick()) {
                                return@setOnClickListener
                            }
                            if (mActivity != null) {
                                NRTrackLog.bdtjLog(
                                    "tag",
                                    label.labelId,
                                    label.labelName,
                                    "foru",
                                    "foru",
                                    "foru",
                                    "introduce",
                                    "introduce"
                                )
                                JumpPageUtils.launchCategoryActivity(
                                    mActivity,
                                    label.labelName,
                                    label.labelId,
                                    label.labelId.toString(), label.labelName, "foru"
                                )
                            }
                        }
                        binding.llTagLabels.addView(tagView)
                    }
                } else {
                    binding.llTagLabels.visibility = View.GONE
                }
            }
            // The chapter's inLibrary flag is copied from the recommendation before the cover
            // loads. The cover stays visible until onIsPlayingChanged reports that playback has
            // started.
            if (recommend?.chapter != null) {
                recommend?.chapter?.inLibrary = recommend?.isInLibrary ?: false
                ImageLoaderUtils.with(this).displayImage(recommend?.chapter?.image, binding.videoCover)
            }
            binding.videoCover.visibility = View.VISIBLE

            // 创建播放器
            val trackSelector = DefaultTrackSelector(requireContext())
            // Each page owns a player with the app's BufferingLoadManager load control and decoder
            // fallback turned on. A release timeout of 1000 ms limits how long onDestroy's release
            // can block.
            val builder: ExoPlayer.Builder =
                ExoPlayer.Builder(requireContext())
                    .setReleaseTimeoutMs(1000)
                    .setLoadControl(BufferingLoadManager())
                    .setBandwidthMeter(DefaultBandwidthMeter.Builder(requireContext()).build())
                    .setTrackSelector(trackSelector)
                    .setRenderersFactory(
                        DefaultRenderersFactory(requireContext())
                            .setEnableDecoderFallback(true)
                    )

            // The player must be assigned before initListener runs, because initListener attaches
            // a Player.Listener and the gestures read player without an isInitialized check.
            player = builder.build()
            binding.videoPlayer.player = player

            // 准备视频源
            prepareVideoSource()

            // introduceInfo is created only when a recommendation exists, so it stays null for a
            // page without data.
            introduceInfo = IntroduceInfoModel()
            introduceInfo?.book = recommend?.book
            introduceInfo?.inLibrary = recommend?.isInLibrary ?: false
            introduceInfo?.book?.inLibrary = recommend?.isInLibrary ?: false
        }

        // Only the first page created while the parent is not marked visible does this. It marks
        // the parent visible and fetches ad-free rights once.
        val parent = parentFragment as? ForYouFragment
        if (parent != null && !parent.visibleToUser) {
            parent.visibleToUser = true
            viewModel?.getUserAdFreeRights()
        }
    }

    /**
     * Pauses the player and the progress loop together, so no ticks arrive while paused. The pause
     * icon is hidden here unless the user paused by tapping. The tap handler sets the icon visible
     * itself after this call.
     */
    private fun pausePlayback() {
        player.pause()
        stopProgressThread()
        if (!player.isPlaying && !AppConst.isUserPaused) {
            binding.videoPauseIcon.visibility = View.GONE
        }
        forUPlayerHelper.pause()
    }

    /**
     * Starts or resumes playback. needRestart is handled first (seek to 0, reset stall timing and
     * countdown state). A reset of true then seeks to savedPosition, so when both apply the saved
     * position wins. Player-only steps run even if the activity is gone, but play() and the UI
     * work do not.
     */
    private fun startPlayback(reset: Boolean) {
        // 如果是需要重启的情况，重置状态
        if (needRestart) {
            needRestart = false
            firstPlayPending = true
            player.seekTo(0L)
            firstBuffer = true
            bufferStartTime = System.currentTimeMillis()
            bufferPosition = player.currentPosition
            resetCountDownState()
            if (LogUtils.isDebuggable()) {
                LogUtils.e("卡顿：开始播放 buffTime=$bufferStartTime buffPosition=$bufferPosition isFirstBuff=$firstBuffer")
            }
        }

        // 如果指定了reset，从记录的位置继续播放
        if (reset) {
            // This is used after a retry or a re-prepare, where the new source would otherwise
            // start at 0. The stall timer restarts because the seek rebuffers.
            player.seekTo(savedPosition)
            bufferStartTime = System.currentTimeMillis()
            bufferPosition = player.currentPosition
        }

        if (CheckUtils.activityIsDestroy(activity)) {
            return
        }
        player.play()
        binding.videoPauseIcon.visibility = View.GONE

        (requireActivity() as MainActivity).onShortPlayStarted()

        // The cached ids and names are filled only while still empty or negative, so they keep
        // their first values for all later logs.
        recommend?.let {
            it.book?.let { book ->
                bookId = book.bookId
                bookName = book.bookName
                totalChapters = book.chapterCount
            }
            it.chapter?.let { chapter ->
                if (chapterId <= 0) chapterId = chapter.id
                if (TextUtils.isEmpty(chapterName)) chapterName = chapter.chapterName
                if (chapterIndex < 0) chapterIndex = chapter.index
            }
        }

        forUPlayerHelper.resume()
        startProgressThread()
    }

    /**
     * The grandparent, when it is a HomeShortsFragment, owns the top bar. It is shown and hidden
     * together with the controller and content so the screen stays consistent in speed mode.
     */
    private fun showControls() {
        if (CheckUtils.activityIsDestroy(activity)) return
        binding.videoController.visibility = View.VISIBLE
        binding.llContent.visibility = View.VISIBLE
        val homeShortsFragment = parentFragment?.parentFragment
        if (homeShortsFragment is HomeShortsFragment) {
            homeShortsFragment.showTopView()
        }
    }

    private fun hideControls() {
        if (CheckUtils.activityIsDestroy(activity)) return
        binding.videoController.visibility = View.GONE
        binding.llContent.visibility = View.GONE
        val homeShortsFragment = parentFragment?.parentFragment
        if (homeShortsFragment is HomeShortsFragment) {
            homeShortsFragment.hideTopView()
        }
    }

    /**
     * Used when the long press takes effect while playing. The overlay label is the key of
     * PlaySpeedType.SPEED_2_0_X, and the other controls are hidden until hideSpeedPlayAnim.
     */
    private fun showSpeedPlayAnim() {
        binding.speedPlayAnimView.visibility = View.VISIBLE
        binding.tvAnimSpeed.text = PlaySpeedType.SPEED_2_0_X.key
        binding.ivSpeedAnim.playAnimation()
        hideControls()
    }

    private fun hideSpeedPlayAnim() {
        binding.speedPlayAnimView.visibility = View.GONE
        binding.ivSpeedAnim.cancelAnimation()
        showControls()
    }

    /**
     * A chapter counts as interactive when either the book or the chapter is flagged as
     * interactive. Interactive chapters never get the watch-full countdown.
     */
    private fun isInteractiveChapter(): Boolean {
        val bookIsInteractive = recommend?.book?.interactive == true
        val chapterInfo = recommend?.chapter
        val chapterIsInteractive = chapterInfo != null && chapterInfo.isInteractive == true
        return bookIsInteractive || chapterIsInteractive
    }

    /**
     * highLightShown and countDownShown make the highlight and the countdown happen once per
     * play-through. resetCountDownState clears both. isDragging is true while the seek bar is
     * being dragged.
     */
    private var highLightShown = false
    private var countDownShown = false
    private var isDragging = false

    /**
     * Wires the error retry, the gestures on videoPause, the seek-bar drag, the player listener
     * and the controller callbacks. It reads player directly, so it must run after initData has
     * built the player.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // The "less" label mirrors the expandable introduction: it shows while the text is
        // expanded, and tapping it shrinks the text back.
        binding.etvForUIntroduce.setExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpand(view: ExpandableTextView?) {
                binding.tvLess.visibility = View.VISIBLE
            }

            override fun onShrink(view: ExpandableTextView?) {
                binding.tvLess.visibility = View.GONE
            }
        })

        binding.tvLess.setOnClickListener {
            binding.etvForUIntroduce.setExpandState(0)
            binding.tvLess.visibility = View.GONE
        }

        // A manual retry works only on a resumed page. It clears hasRetried so a CDN switch can
        // happen again, prepares a new source and resumes from savedPosition.
        binding.videoErrorBtn.setOnClickListener {
            if (!resumed) return@setOnClickListener
            playerReady = false
            showLoadingBar()
            hasRetried = false
            binding.videoStatus.visibility = View.GONE
            // 清除旧资源，准备新的媒体
            prepareVideoSource()
            if (resumed) {
                startPlayback(true)
            }
        }

        // 手势滑动检测
        gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown is needed for GestureDetector to report the later
                // fling, tap and long-press callbacks.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                // A fling counts as a swipe only if ForUSwipeGesture accepts the horizontal
                // velocity against the system minimum fling velocity. handleSwipe then checks
                // distance and page state.
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    val rtl = isRtlLayout()
                    if (e1 == null) return false
                    if (!ForUSwipeGesture.isSwipeDistanceReached(velocityX, minFlingVelocity, rtl)) return false
                    return handleSwipe(e1.x, e1.y, e2.x, e2.y, swipeMinDistance, rtl)
                }

                // A long press switches to 2x speed only when the setting is on and the player
                // exists. The overlay appears only if the video is actually playing. The matching
                // up or cancel event on videoPause restores 1x.
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    if (this@VideoItemFragment::player.isInitialized && isSpeedPlayEnabled) {
                        // 设置2倍速播放
                        player.setPlaybackParameters(PlaybackParameters(2.0f, 1.0f))
                        if (player.isPlaying) {
                            showSpeedPlayAnim()
                        }
                        isSpeedPlaying = true
                    }
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    binding.videoController.onDoubleTapLike()
                    return true
                }

                // A single tap toggles between play and pause and records the choice in
                // AppConst.isUserPaused. pausePlayback and onResume read that flag, so a user
                // pause keeps its icon and is not undone by auto-resume.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (player.isPlaying) {
                        pausePlayback()
                        binding.videoPauseIcon.visibility = View.VISIBLE
                        AppConst.isUserPaused = true
                        trackPlayerAction("SCR_PAUSE", false)
                    } else {
                        if (resumed) {
                            startPlayback(false)
                            binding.videoPauseIcon.visibility = View.GONE
                            AppConst.isUserPaused = false
                            trackPlayerAction("SCR_RESUME", false)
                        }
                    }
                    return true
                }
            })
        // Every event goes to the gesture detector first. The listener then handles interception
        // and the swipe fallback itself, and always returns true so the touch stays with this
        // view.
        binding.videoPause.setOnTouchListener { v, event ->
            gestureDetector!!.onTouchEvent(event)
            when (event.actionMasked) {
                // Stops the parent pager from taking the gesture while this page decides between
                // tap, long press and horizontal swipe.
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    hasSwiped = false
                    // 阻止父容器拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    interceptDisabled = true
                }

                // Interception goes back to the parent as soon as a second finger appears or
                // ForUSwipeGesture.isTapCandidate reports true for the move from the down point.
                MotionEvent.ACTION_MOVE -> {
                    if (event.pointerCount != 1 || ForUSwipeGesture.isTapCandidate(
                            touchDownX, touchDownY, event.x, event.y, touchSlop, isRtlLayout()
                        )
                    ) {
                        restoreParentTouch(v)
                    }
                }

                // When no fling fired, the lift is checked for a swipe by distance alone.
                // hasSwiped stops a second handling when the fling callback already opened the
                // player.
                MotionEvent.ACTION_UP -> {
                    if (event.pointerCount == 1 && !hasSwiped) {
                        handleSwipe(
                            touchDownX, touchDownY, event.x, event.y,
                            swipeMinDistance, isRtlLayout()
                        )
                    }
                    restoreParentTouch(v)
                    if (isSpeedPlaying && ::player.isInitialized) {
                        player.setPlaybackParameters(PlaybackParameters(1.0f, 1.0f))
                        hideSpeedPlayAnim()
                        isSpeedPlaying = false
                    }
                }

                // A cancelled gesture still restores parent interception and normal speed, so a
                // pager takeover cannot leave the video stuck at 2x.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                    restoreParentTouch(v)
                    if (isSpeedPlaying && ::player.isInitialized) {
                        player.setPlaybackParameters(PlaybackParameters(1.0f, 1.0f))
                        hideSpeedPlayAnim()
                        isSpeedPlaying = false
                    }
                }
            }
            true
        }

        // Tapping the episode description opens the full player at the current position.
        // needRestart is set so this page starts over when the user comes back.
        binding.epDesc.setOnClickListener {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return@setOnClickListener
            }
            needRestart = true
            openPlayer(0, false, false)
            trackPlayerAction("DESC", false)
        }
        // Connects player state to the UI and to logging. Ready reports CDN success, buffering
        // starts stall timing, ended moves on, the isPlaying changes drive first-play and stall
        // logs, and errors drive the retry logic.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_READY -> {
                        playerReady = true
                        recommend?.chapter?.let { CdnManagerKt.reportPlayResult(true, it, "success") }
                    }

                    // Each buffering spell shows the loading bar and restarts the stall timer at
                    // the current position. onIsPlayingChanged closes the timer and logs it when
                    // playback resumes.
                    Player.STATE_BUFFERING -> {
                        showLoadingBar()
                        bufferStartTime = System.currentTimeMillis()
                        bufferPosition = player.currentPosition
                        if (LogUtils.isDebuggable()) {
                            LogUtils.e("卡顿：loading buffTime=$bufferStartTime buffPosition=$bufferPosition isFirstBuff=$firstBuffer")
                        }
                    }

                    // If the episode ends during a drag, the seek UI is closed and playback
                    // restarts. Then, with a next chapter id above 0, the full player opens on it.
                    // Without one, the parent pager scrolls to the next page.
                    Player.STATE_ENDED -> {
                        if (isDragging) {
                            binding.epRoot.visibility =
                                View.VISIBLE
                            binding.proRoot.visibility = View.GONE
                            binding.proBar.setProgress(0)
                            binding.videoController.visibility =
                                View.VISIBLE
                            val forYouFragment = requireParentFragment() as ForYouFragment
                            forYouFragment.setSwipeEnabled(false)
                            if (!player.isPlaying) {
                                player.play()
                                (requireActivity() as MainActivity).onShortPlayStarted()
                                startProgressThread()
                            }
                        }
                        recommend?.let {
                            // 播放完成后的处理
                            if (it.chapter != null) {
                                needRestart = true
                                if (it.chapter.nextChapterId > 0) { // 有下一章
                                    if (LogUtils.isDebuggable()) {
                                        LogUtils.e("下一章ID：" + it.chapter.nextChapterId + " 下一章是第" + (it.chapter.index + 1))
                                    }
                                    openPlayer(1, false, false) //自动跳转
                                    trackPlayerAction("AUTO_JUMP", false)
                                } else {
                                    val forYouFragment = this@VideoItemFragment.requireParentFragment() as ForYouFragment
                                    forYouFragment.scrollToNextPage()
                                }
                            }
                        }
                    }
                }
            }

            // Every change hides the status view and refreshes the total duration that
            // updateProgress and checkCountDown use. Starting playback handles first-start
            // logging, prefetching and stall closing. Stopping adds the last playing stretch to
            // playedTime.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // 隐藏播放状态
                binding.videoStatus.visibility = View.GONE
                // 更新总时长
                binding.proTotal.text =
                    TimeUtils.getFormatTimeStr(player.duration)
                duration = player.duration
                if (isPlaying) {
                    hasStartedPlaying = true
                    val parent = parentFragment as? ForYouFragment
                    parent?.onPageShown(position)
                    // Logs the time from page visible to first frame once. playStartTime is then
                    // set to -1 so later pauses and resumes do not log it again.
                    if (playStartTime > 0) {
                        val duration = System.currentTimeMillis() - playStartTime
                        val ch = recommend?.chapter
                        val cdnDesc = VideoResourceManager.getCdnInfo(ch) ?: "Chapter is null"
                        NRTrackLog.logBufferDuration(
                            "play",
                            duration,
                            "foru",
                            chapterId.toString(),
                            bookId,
                            cdnDesc
                        )
                        playStartTime = -1
                    }
                    // The next book's chapter is prefetched when the recommendation carries one
                    // with a CDN. Otherwise a pending AppConst.preloadPair saved for this position
                    // is used and then cleared. Either path sets nextPrefetched.
                    if (!nextPrefetched) {
                        if (recommend != null && recommend?.nextBookChapter != null
                            && recommend?.nextBookChapter?.cdn?.isNotEmpty() == true
                        ) {
                            // 预加载下一本书的视频
                            VideoCachePrefetchManager.schedulePrefetchChapter(
                                mActivity,
                                recommend!!.nextBookChapter
                            )
                            recommend?.chapter?.image?.let {
                                ImageLoaderUtils.with(this@VideoItemFragment).preload(it)
                            }
                            nextPrefetched = true
                        } else {
                            val pair = AppConst.preloadPair
                            if (pair != null && pair.first != null
                                && pair.first == position) {
                                val data = pair.second
                                // 预加载记录的待播视频
                                val chapter = data?.chapter
                                if (chapter != null) {
                                    if (!TextUtils.isEmpty(chapter.cdn)) {
                                        VideoCachePrefetchManager.schedulePrefetchChapter(mActivity, chapter)
                                    }
                                    if (!TextUtils.isEmpty(chapter.image)) {
                                        ImageLoaderUtils.with(this@VideoItemFragment)
                                            .preload(chapter.image)
                                    }
                                }
                                nextPrefetched = true
                                AppConst.preloadPair = null
                            }
                        }
                    }
                    if (firstPlayPending) {
                        viewModel.reportFirstPlay(getPageName(), recommend?.book, recommend?.chapter, false)
                        firstPlayPending = false
                    }
                    // Closes a pending stall. Example: buffering began at t=10,000 ms and playback
                    // started at t=14,500 ms, so 4500 ms is over 3000 ms and is logged. The timer
                    // is cleared either way.
                    if (bufferStartTime > 0) {
                        val buffSize = System.currentTimeMillis() - bufferStartTime
                        if (buffSize > 3000L) {
                            val ch = recommend?.chapter
                            val cdnDesc = VideoResourceManager.getCdnInfo(ch) ?: "Chapter is null"
                            NRTrackLog.logPlayerBuff(
                                "foru", bookId, bookName, chapterId, chapterName, chapterIndex,
                                bufferPosition, firstBuffer, buffSize, cdnDesc, null, false
                            )
                            if (LogUtils.isDebuggable()) {
                                LogUtils.e("卡顿：播放上报 buffSize=$buffSize buffPosition=$bufferPosition isFirstBuff=$firstBuffer")
                            }
                        }
                        bufferStartTime = 0L
                        bufferPosition = 0L
                    }
                    // The first start has now been seen, so any later stall is logged as a
                    // rebuffer.
                    firstBuffer = false
                    binding.videoCover.visibility = View.GONE
                    hideVideoLoading()
                    resumeTime = System.currentTimeMillis()
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("播放时长：开始时间=$resumeTime")
                    }
                } else {
                    // If resumeTime was never set, the stretch counts as 0 ms, so a stop without a
                    // matching start adds nothing.
                    val duration =
                        if (resumeTime > 0) System.currentTimeMillis() - resumeTime else 0L
                    playedTime += duration
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("播放时长：暂停时长=$playedTime")
                    }
                }
            }

            // Sorts the error by the cause text and by the error code. Some cases retry
            // automatically: a 462 switches to the server URL once, and a network failure or
            // timeout moves to the next CDN once. The others show an error message. Any error that
            // does not lead to a CDN retry is logged.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                bufferStartTime = 0L
                bufferPosition = 0L
                hideVideoLoading()
                // cdnRetry is true only when the network branch actually re-prepares the source.
                // In that case no error button appears and nothing is logged.
                var cdnRetry = false
                var errorCode = error.errorCode.toString()
                var errorMsg = error.cause?.message ?: ""
                // With no cause, none of the branches run, so the raw error code is logged and the
                // error button shows without any message text being set.
                error.cause?.let { cause ->

                    cause.toString().let { msg ->
                        if (msg.contains("InvalidResponseCodeException: Response code: 403")) {
                            binding.videoStatus.visibility = View.VISIBLE
                            binding.videoErrorDes.text =
                                resources.getString(R.string.server_empty_tip)
                            errorCode = "403"
                            errorMsg = "资源找不到"
                        } else if (msg.contains("InvalidResponseCodeException: Response code: 416")) {
                            // 清理缓存
                            VideoResourceManager.cacheFile?.let { FileUtils.delete(it) }
                            binding.videoStatus.visibility = View.VISIBLE
                            binding.videoErrorDes.text =
                                resources.getString(R.string.server_empty_tip)
                            errorCode = "416"
                            errorMsg = "清理缓存"
                        } else if (msg.contains("Response code: 462")) {
                            // A 462 re-prepares from the server URL and resumes at savedPosition
                            // while cdnRetryable holds. Because cdnRetry stays false, the error is
                            // still logged below.
                            if (cdnRetryable) {
                                // 尝试切换为 serverUrl 重试当前播放
                                VideoResourceManager.setUseServerUrl(true)
                                binding.videoStatus.visibility = View.GONE
                                prepareVideoSource()
                                if (resumed) {
                                    startPlayback(true)
                                }
                            } else {
                                binding.videoStatus.visibility = View.VISIBLE
                                binding.videoErrorDes.text =
                                    resources.getString(R.string.server_empty_tip)
                            }
                            errorCode = "462"
                            errorMsg = "cdn时间异常"
                        } else if ((error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                                    || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT)
                            && resumed
                            && !msg.contains("ZipException: Not in GZIP format")
                        ) {
                            // Network failures or timeouts are handled only on a resumed page and
                            // only when the cause is not a GZIP error. The failure is reported to
                            // CdnManagerKt, and tryNextCdn is asked at most once until hasRetried
                            // is cleared.
                            var needRetry = false
                            recommend?.chapter?.let {
                                CdnManagerKt.reportPlayResult(false, it, errorMsg)
                                if (!hasRetried) {
                                    needRetry = CdnManagerKt.tryNextCdn(it, errorMsg)
                                }
                            }
                            if (LogUtils.isDebuggable()) {
                                LogUtils.d("====chapter: needRetry ==> " + needRetry)
                            }

                            if (needRetry) {
                                cdnRetry = true
                                hasRetried = true
                                prepareVideoSource()
                                if (resumed) {
                                    startPlayback(true)
                                }
                            } else {
                                binding.videoStatus.visibility = View.VISIBLE
                                binding.videoErrorDes.text =
                                    resources.getString(R.string.str_net_err)
                            }
                        } else {
                            binding.videoStatus.visibility = View.VISIBLE
                            binding.videoErrorDes.text = resources.getString(R.string.str_net_err)
                        }
                    }
                }
                // Worked case: the first 462 retries, clears cdnRetryable and logs, with no error
                // button. A second 462 shows the message and the error button, and tells the
                // parent through onPageDeselected.
                if (!cdnRetry) {
                    if (cdnRetryable && TextUtils.equals(
                            errorCode,
                            "462"
                        )
                    ) {
                        cdnRetryable = false
                    } else {
                        ErrorHelper.showErrorButton(binding.videoErrorBtn)
                        // 通知外层Fragment显示错误
                        val parent = parentFragment as? ForYouFragment
                        parent?.onPageDeselected(position)
                    }

                    val ch = recommend?.chapter
                    val cdnDesc = VideoResourceManager.getCdnInfo(ch) ?: "Chapter is null"
                    NRTrackLog.logPlayerError(
                        "foru",
                        errorCode,
                        errorMsg,
                        bookId,
                        bookName,
                        chapterId,
                        chapterName,
                        chapterIndex,
                        resumed,
                        cdnDesc,
                        null,
                        false
                    )
                }
            }

        })

        // startX is shared between the down and move events of the description drag. A horizontal
        // move beyond the system touch slop turns the tap into a seek-bar drag.
        var startX = 0f
        val clickThreshold = ViewConfiguration.get(mActivity).scaledTouchSlop
        // A move beyond the slop enters seek mode: the episode row and controller hide, the
        // progress row shows, the parent's swipe setting is switched, and the countdown is held
        // while the event goes to the progress view. A plain tap returns false so the click
        // listener still opens the player.
        binding.epDesc.setOnTouchListener(object : View.OnTouchListener {
            var mTouch: Boolean = false
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        return false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val distance = Math.abs(event.x - startX)
                        val move = distance > clickThreshold
                        if (move) {
                            mTouch = true
                            isDragging = true
                            RxBus.getDefault().post(
                                BusEvent(
                                    410007,
                                    isDragging
                                )
                            )
                            binding.epRoot.visibility =
                                View.GONE
                            binding.proRoot.visibility = View.VISIBLE
                            binding.videoController.visibility =
                                View.GONE
                            val forYouFragment = requireParentFragment() as ForYouFragment
                            forYouFragment.setSwipeEnabled(true)
                            if (!player.isPlaying) binding.videoPauseIcon.visibility =
                                View.GONE
                            startDragging()
                            binding.progress.setMotionProgress(event)
                            true
                        } else false
                    }

                    // A lift within the slop with no drag returns false so the click runs.
                    // Otherwise the lift goes to the progress view, which seeks and ends the drag.
                    MotionEvent.ACTION_UP -> {
                        if (Math.abs(event.x - startX) <= clickThreshold && !mTouch) {
                            mTouch = false
                            return false
                        }
                        binding.progress.setMotionProgress(event)
                        mTouch = false
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        })

        // Drag callbacks from the progress view. Down enters seek mode, move previews the target
        // time and checks the countdown there, and up seeks and resumes.
        binding.progress.setOnProgressListener(object :
            ExoProgressView.OnProgressListener {
            override fun onProgressChanged(progress: Int, event: MotionEvent) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isDragging = true
                        RxBus.getDefault()
                            .post(BusEvent(410007, isDragging))
                        binding.epRoot.visibility =
                            View.GONE
                        binding.proRoot.visibility = View.VISIBLE
                        binding.videoController.visibility =
                            View.GONE
                        val forYouFragment = requireParentFragment() as ForYouFragment
                        forYouFragment.setSwipeEnabled(true)
                        if (!player.isPlaying) binding.videoPauseIcon.visibility =
                            View.GONE
                        startDragging()
                    }

                    // Example: duration 90,000 ms at progress 40 shows 36,000 ms. The countdown is
                    // checked against that preview position, so it can become pending during the
                    // drag.
                    MotionEvent.ACTION_MOVE -> {
                        binding.proCurrent.text =
                            TimeUtils.getFormatTimeStr(player.duration * progress / 100)
                        binding.proBar.setProgress(progress)
                        val seekPos = calcSeekPosition(progress)
                        checkCountDown(seekPos)
                    }

                    MotionEvent.ACTION_UP -> {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("progress回调中up")
                        }
                        isDragging = false
                        RxBus.getDefault()
                            .post(BusEvent(410007, isDragging))
                        // If the player was stalled when the drag ends, the open stall is logged
                        // if over 3000 ms. A new stall then starts at the target position, because
                        // the seek will buffer again.
                        if (!player.isPlaying && bufferStartTime > 0) {
                            val buffSize = System.currentTimeMillis() - bufferStartTime
                            if (buffSize > 3000L) {
                                val ch = recommend?.chapter
                                val cdnDesc =
                                    VideoResourceManager.getCdnInfo(ch) ?: "Chapter is null"
                                NRTrackLog.logPlayerBuff(
                                    "foru", bookId, bookName, chapterId, chapterName,
                                    chapterIndex, bufferPosition, firstBuffer, buffSize, cdnDesc, null, false
                                )
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.e(
                                        "卡顿：拖动进度条上报 buffSize=$buffSize buffPosition=$bufferPosition isFirstBuff=$firstBuffer"
                                    )
                                }
                            }
                            bufferStartTime = System.currentTimeMillis()
                            bufferPosition = player.duration * progress / 100
                            if (LogUtils.isDebuggable()) {
                                LogUtils.e("卡顿：拖动进度 loading buffTime=$bufferStartTime buffPosition=$bufferPosition isFirstBuff=$firstBuffer")
                            }
                        }
                        player.seekTo(player.duration * progress / 100)
                        binding.epRoot.visibility =
                            View.VISIBLE
                        binding.proRoot.visibility = View.GONE
                        binding.proBar.setProgress(0)
                        binding.videoController.visibility =
                            View.VISIBLE
                        val forYouFragment = requireParentFragment() as ForYouFragment
                        forYouFragment.setSwipeEnabled(false)
                        // resumePlayback runs before play() so a countdown held during the drag
                        // starts right away. Otherwise the helper resumes where it paused.
                        resumePlayback()
                        if (!player.isPlaying) {
                            player.play()
                            (requireActivity() as MainActivity).onShortPlayStarted()
                            startProgressThread()
                        }
                    }
                }
            }
        })
        // The controller callbacks do not map one-to-one to their names: onCollectClick toggles
        // the shelf, onShareClick toggles the like, onReplayClick opens sharing, onPlayClick opens
        // the episode menu, and onCloseClick opens the VIP entry.
        binding.videoController.listener = (object :
            OnVideoControllerListener {
            // Updates the shelf count locally before the flag flips. Removing lowers counts
            // 1..1000 and rewrites the display. Adding raises 0..998 by one, turns 999 into 1000
            // with "1K", and raises 1000 to 1001. Counts above 1000 are left alone. For example,
            // 999 becomes 1000 and shows "1K".
            override fun onCollectClick(toInLibrary: Boolean) {
                recommend?.let { data ->
                    if (data.isInLibrary) {
                        if (data.inLibraryNum in 1..1000) {
                            data.inLibraryNum = data.inLibraryNum - 1
                            data.inLibraryNumDisplay = data.inLibraryNum.toString()
                        }
                    } else {
                        when (data.inLibraryNum) {
                            in 0..998 -> data.inLibraryNum = data.inLibraryNum + 1
                            999 -> {
                                data.inLibraryNum = data.inLibraryNum + 1
                                data.inLibraryNumDisplay = "1K"
                            }

                            1000 -> data.inLibraryNum = data.inLibraryNum + 1
                        }
                    }
                    this@VideoItemFragment.recommend?.chapter?.inLibrary = !data.isInLibrary
                    data.book?.chapterIndex = (data.chapter?.index ?: 0) + 1
                    // The server call and the bus event use the state before the toggle:
                    // deleteFromShelf when the book was in the library, addToShelf otherwise.
                    if (data.isInLibrary) {
                        viewModel.deleteFromShelf(requireActivity(), data.book)
                        RxBus.getDefault()
                            .post(
                                BusEvent(
                                    410012,
                                    data.book?.bookId
                                )
                            )
                    } else {
                        viewModel.addToShelf(activity, data.book, toInLibrary)
                        RxBus.getDefault()
                            .post(
                                BusEvent(
                                    410011,
                                    data.book?.bookId
                                )
                            )
                    }
                    // The flag flips only after the shelf call. The book, introduceInfo and
                    // controller are then updated to the new state, and the log gets the old state
                    // through !data.isInLibrary.
                    data.isInLibrary = !data.isInLibrary
                    data.book?.isAddBook = if (data.isInLibrary) 1 else 0
                    data.book?.inLibrary = data.isInLibrary
                    setInLibraryState(data.isInLibrary)
                    GnSchedulers.main {
                        binding.videoController
                            .setCollectCount(data.inLibraryNum, data.inLibraryNumDisplay)
                    }
                    trackPlayerAction("COLLECT", !data.isInLibrary)
                }
            }

            override fun onPlayClick() {
                NRTrackLog.logInterestClick("2", "foru", bookId, chapterId, "entranceList")
                needRestart = true
                openPlayer(0, true, false)
                trackPlayerAction("MENU", false)
            }

            // Toggles the like with the same count rules as the shelf toggle, then sends
            // likeChapter with the new state. The first like marks Sp26's collect-click flag once,
            // and only when the shelf switch and like-list options are both on.
            override fun onShareClick(logUniqueId: String?) {
                recommend?.let { data ->
                    if (data.isPraise) {
                        when (data.praiseCount) {
                            in 1..1000 -> {
                                data.praiseCount = data.praiseCount - 1
                                data.praiseCountDisplay = data.praiseCount.toString()
                            }
                        }
                    } else {
                        when (data.praiseCount) {
                            in 0..998 -> data.praiseCount = data.praiseCount + 1
                            999 -> {
                                data.praiseCount = data.praiseCount + 1
                                data.praiseCountDisplay = "1K"
                            }

                            1000 -> data.praiseCount = data.praiseCount + 1
                        }
                    }
                    data.isPraise = !data.isPraise
                    if (data.isPraise
                        && Sp26.isShelfSwitch()
                        && Sp26.getSpUserCollectClick() == 0
                        && Sp26.isShowLikeList()
                    ) {
                        Sp26.setSpUserCollectClick(1)
                    }
                    RxBus.getDefault().post(BusEvent<Any>(52016))
                    viewModel.likeChapter(requireActivity(), data.chapter.bookId, data.chapter.id.toString(), data.isPraise)
                    GnSchedulers.main {
                        binding.videoController.setLikeCount(data.praiseCount, data.praiseCountDisplay)
                    }
                    trackPlayerAction(logUniqueId ?: "", !data.isPraise)
                }
            }

            // Sharing needs a non-empty share URL on the book. Without one, nothing opens and
            // nothing is logged.
            override fun onReplayClick() {
                if (recommend != null && recommend?.book != null && !TextUtils.isEmpty(recommend?.book?.shareUrl)) {
                    ShareDialog(
                        activity as BaseActivity<*, *>,
                        recommend!!.book.bookId,
                        recommend!!.book.bookName,
                        recommend!!.book.cover,
                        recommend!!.book.shareUrl,
                        "player"
                    ).show()
                    trackPlayerAction("SHARE", false)
                }
            }

            override fun onCloseClick() {
                needRestart = true
                openPlayer(0, false, true)
                trackPlayerAction("VIP", false)
                NRTrackLog.logVipEntrance(
                    "2", "foru", AppConst.appGlobalApiBean?.memberEntrance
                )
            }
        })

        // "Watch full" opens the full player at the current position. The countdown started by
        // showWatchFullCountDown makes the same call when it finishes.
        binding.tvWatchFull.setOnClickListener {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return@setOnClickListener
            }
            needRestart = true
            recommend?.book?.let {
                NRTrackLog.logWatchFull("2", it.bookId, "foru")
            }
            openPlayer(0, false, false)
        }
    }

    /**
     * Switches the watch-full button to its highlighted background. resetCountDownState puts back
     * the normal background.
     */
    private fun setWatchFullHighlight() {
        binding.tvWatchFull.setBackgroundResource(R.drawable.shape_round_watch_full_bg)
    }

    /**
     * Starts the watch-full countdown once per play-through, when the remote config allows
     * skipping, both second values are positive, the video is long enough and the chapter is not
     * interactive. Example: showCountDownSec=5, countDownSecs=3 and duration 60,000 ms. The 8,000
     * ms needed fits, so at 5,000 ms the countdown starts, or is held if a drag is in progress.
     */
    private fun checkCountDown(currentMs: Long) {
        val skipEnable = ForUPlayerHelper.forUPlayerConf?.isSkipAhead == true
        val showCountDownSec = ForUPlayerHelper.forUPlayerConf?.showCountDownSec ?: 0
        val countDownSecs = ForUPlayerHelper.forUPlayerConf?.countDownSecs ?: 0
        val totalMs = duration

        val requiredDurationSec = showCountDownSec + countDownSecs
        if (totalMs > 0 && requiredDurationSec * 1000L <= totalMs
            && !isInteractiveChapter()
            && !countDownShown
            && skipEnable && showCountDownSec > 0 && countDownSecs > 0) {
            val showCountDownMs = showCountDownSec * 1000L
            if (currentMs < showCountDownMs) return
            countDownShown = true
            // During a drag the countdown is only recorded and the helper paused. resumePlayback
            // shows it once the drag ends.
            if (isDragging) {
                countDownPending = true
                pendingCountDownSecs = countDownSecs
                forUPlayerHelper.pause()
            } else {
                showWatchFullCountDown(countDownSecs)
            }
        }
    }

    /**
     * Holds a countdown that was due during a drag, with its length, until resumePlayback.
     */
    private var countDownPending = false
    private var pendingCountDownSecs = 0

    /**
     * Ends a drag: stops the drag polling and checks the countdown at the final position while
     * isDragging is still true, so a countdown that becomes due now goes through the pending path
     * and is shown right after.
     */
    private fun resumePlayback() {
        binding.root.removeCallbacks(dragCheckRunnable)
        if (::player.isInitialized) checkCountDown(player.currentPosition)
        isDragging = false
        if (countDownPending) {
            countDownPending = false
            showWatchFullCountDown(pendingCountDownSecs)
        } else {
            forUPlayerHelper.resume()
        }
    }

    /**
     * While dragging, this re-checks the countdown every 200 ms at the player's position. The seek
     * itself happens only on release. It stops rescheduling once isDragging is false.
     */
    private val dragCheckRunnable = object : Runnable {
        override fun run() {
            if (!isDragging) return
            if (this@VideoItemFragment::player.isInitialized) checkCountDown(player.currentPosition)
            binding.root.postDelayed(this, 200L)
        }
    }

    /**
     * Callbacks are removed before posting so repeated drag starts never run two polling chains at
     * once.
     */
    private fun startDragging() {
        isDragging = true
        forUPlayerHelper.pause()
        binding.root.removeCallbacks(dragCheckRunnable)
        binding.root.post(dragCheckRunnable)
    }

    /**
     * Works with interceptDisabled so only a gesture that turned interception off turns it back
     * on, once.
     */
    private fun restoreParentTouch(view: View) {
        if (interceptDisabled) {
            view.parent.requestDisallowInterceptTouchEvent(false)
            interceptDisabled = false
        }
    }

    /**
     * Runs the countdown on the watch-full button with the given length. The callback opens the
     * full player only if the page is still resumed, the player exists and a chapter is present,
     * so a page that has left the screen does not navigate.
     */
    private fun showWatchFullCountDown(secs: Int) {
        forUPlayerHelper.start2(
            binding.tvWatchFull,
            mActivity.getString(R.string.str_watch_full),
            secs
        ) {
            if (isResumed && resumed && ::player.isInitialized && recommend?.chapter != null) {
                needRestart = true
                openPlayer(0, false, false)
            }
        }
    }

    /**
     * Opens the full player for one horizontal swipe. It refuses while paused or not resumed, in
     * speed mode, mid-drag, with the introduce dialog up, without a chapter, or after a swipe
     * already handled in this gesture. ForUSwipeGesture decides direction and distance, and the
     * right-to-left flag is passed on.
     */
    private fun handleSwipe(
        touchX: Float, touchY: Float, x2: Float, y2: Float, swipeMinDistance: Float, isRtl: Boolean = false
    ): Boolean {
        if (hasSwiped || !isResumed || !resumed || !::player.isInitialized || isSpeedPlaying) return false
        if (isDragging) return false
        val dialog = introduceDialog
        if (dialog != null && dialog.isShowing) return false
        if (recommend?.chapter == null) return false
        if (!ForUSwipeGesture.isHorizontalSwipe(touchX, touchY, x2, y2, swipeMinDistance, isRtl)) return false
        hasSwiped = true
        needRestart = true
        trackPlayerAction("SWIPE_LEFT", false)
        openPlayer(0, false, false)
        return true
    }

    /**
     * Puts the countdown and highlight back to their first state for a replay. It clears the
     * flags, stops drag polling, releases the helper and restores the button text and normal
     * background.
     */
    private fun resetCountDownState() {
        countDownShown = false
        highLightShown = false
        countDownPending = false
        pendingCountDownSecs = 0
        binding.root.removeCallbacks(dragCheckRunnable)
        forUPlayerHelper.release()
        binding.tvWatchFull.setText(R.string.str_watch_full)
        binding.tvWatchFull.setBackgroundResource(R.drawable.shape_round_3dffffff_8)
    }

    /**
     * Right-to-left handling for swipes follows LanguageUtils.isAr, not the view's layout
     * direction.
     */
    private fun isRtlLayout(): Boolean {
        return LanguageUtils.isAr()
    }

    /**
     * Called on the main thread once per second with the position in ms. It updates the bar
     * percentage and time text, stores readTime on the chapter, sends the 15-second report once,
     * switches the highlight once and checks the countdown.
     */
    private fun updateProgress(progressMs: Int) {
        val total = duration
        // Example: 30,000 ms into a 120,000 ms video gives 25. A zero position or an unknown
        // duration gives 0.
        progressPercent = if (progressMs == 0 || total == 0L) 0 else (progressMs * 100 / total).toInt()

        recommend?.chapter?.readTime = progressMs.toLong()
        binding.progress.setProgress(progressPercent)
        binding.proCurrent.text = TimeUtils.getFormatTimeStr(progressMs.toLong())
        if (progressMs > 15000 && !fifteenSecondsSent) {
            fifteenSecondsSent = true
            reportPlayTime(true, "FIFTEEN_SECONDS")
        }

        // 播放到高亮秒数时，只做一次高亮切换
        val isHighLightEnable = ForUPlayerHelper.forUPlayerConf?.isFullEpisodeHighLight == true
        val highLightThresholdSec = ForUPlayerHelper.forUPlayerConf?.highLightSecs ?: 0
        // Example: highLightSecs=10 switches the button at the first tick at or after 10,000 ms,
        // and only once until resetCountDownState.
        if (isHighLightEnable && !highLightShown && highLightThresholdSec > 0 && progressMs >= highLightThresholdSec * 1000L) {
            highLightShown = true
            setWatchFullHighlight()
        }

        val seekPos = progressMs.toLong()
        checkCountDown(seekPos)
    }

    /**
     * Uses the player's duration when it is known and otherwise the stored duration, and clamps at
     * 0. Example: 80,000 ms at 25 gives 20,000 ms.
     */
    private fun calcSeekPosition(progress: Int): Long {
        val total = if (this::player.isInitialized && player.duration > 0) player.duration else duration
        return (total * progress / 100).coerceAtLeast(0L)
    }

    /**
     * Loops on the executor thread while progressRunning is true. Each pass hands a block to
     * GnSchedulers.main that reads the position, saves it and sends message 0 to the handler, then
     * sleeps for one second. An interrupt, such as shutdownNow in onDestroy, ends the loop at
     * once.
     */
    private val progressRunnable: Runnable =
        Runnable {
            while (progressRunning) {
                val msg: Message = Message()
                msg.what = 0
                GnSchedulers.main {
                    savedPosition = player.currentPosition
                    msg.arg1 = player.currentPosition.toInt()
                    handler.sendMessage(msg)
                }
                try {
                    Thread.sleep(1000L)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    break
                }
            }
        }

    /**
     * Does nothing while a loop is marked running or after the executor has been shut down, so
     * start calls repeated from several callbacks create one loop.
     */
    private fun startProgressThread() {
        if (progressRunning || progressExecutor.isShutdown) return
        progressRunning = true
        progressExecutor.execute(progressRunnable)
    }

    /**
     * Only clears the flag. The loop stops after its current sleep, so one more tick can still
     * arrive.
     */
    private fun stopProgressThread() {
        progressRunning = false
    }

    /**
     * Fills any still-empty ids and names from the recommendation, then logs a player click under
     * the given tab name, with isLike carrying the state the caller passes.
     */
    private fun trackPlayerAction(tabName: String, isLike: Boolean? = false) {
        recommend?.let { data ->
            data.book?.let { book ->
                if (TextUtils.isEmpty(bookId)) bookId = book.bookId
                if (TextUtils.isEmpty(bookName)) bookName = book.bookName
                if (totalChapters <= 0) totalChapters = book.chapterCount
            }
            data.chapter?.let { ch ->
                if (this.chapterId <= 0) this.chapterId = ch.id
                if (TextUtils.isEmpty(this.chapterName)) this.chapterName = ch.chapterName
                if (this.chapterIndex < 0) this.chapterIndex = ch.index
            }
        }
        NRTrackLog.logPlayerClick(
            "foru", tabName, bookId, bookName,
            chapterId, chapterName, chapterIndex, isLike, false, false
        )
    }

    /**
     * Logs two detailed exposure records for the book on each resume. They differ only in their
     * second argument, "1" or "2". The "from" argument is "1" for VIP-only books. Nothing is
     * logged without a book.
     */
    private fun logRecommendExposure() {
        val rec = recommend ?: return
        val book = rec.book ?: return
        var from = ""
        if (book.isVipOnly()) {
            from = "1"
        }
        GnLog.getInstance().logExposureDetailed(
            "foru",
            "1",
            "foru",
            "Recommend",
            "0",
            "foru",
            "Recommend",
            "0",
            book.bookId,
            book.bookName,
            position.toString(),
            "READER", "", TimeUtils.getFormatDate(), "", "", book.moduleId, book.recommendSource, book.sessionId, book.experimentId, from, book.ext
        )
        GnLog.getInstance().logExposureDetailed(
            "foru",
            "2",
            "foru",
            "Recommend",
            "0",
            "foru",
            "Recommend",
            "0",
            book.bookId,
            book.bookName,
            position.toString(),
            "READER",
            "", TimeUtils.getFormatDate(),
            "",
            "",
            book.moduleId,
            book.recommendSource,
            book.sessionId,
            book.experimentId,
            from,
            book.ext
        )
    }

    /**
     * In the new introduce style the title gets an arrow icon and opens the introduce dialog. The
     * icon sits on the left for Arabic and on the right otherwise. The old style removes both the
     * icon and the click handler. The shrink click of the inline text follows the same setting.
     */
    private fun setupIntroduceUi() {
        if (SpData.isNewIntroduceStyle()) {
            binding.epTitle.maxLines = 1
            binding.epTitle.ellipsize = TextUtils.TruncateAt.END

            if (LanguageUtils.isAr()) {
                binding.epTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_ep_title,
                    0,
                    0,
                    0
                )
            } else {
                binding.epTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_ep_title,
                    0
                )
            }
            binding.epTitle.setOnClickListener {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                NRTrackLog.logInterestClick(
                    "2",
                    "foru",
                    bookId,
                    chapterId,
                    "introduce"
                )
                showContentIntroduce()
            }
        } else {
            binding.epTitle.maxLines = 1
            binding.epTitle.ellipsize = TextUtils.TruncateAt.END
            binding.epTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.epTitle.setOnClickListener(null)
        }
        // The shrink listener returns false after opening the dialog, and double taps also return
        // false.
        binding.etvForUIntroduce.setOnShrinkClickListener(
            if (SpData.isNewIntroduceStyle()) {
                ExpandableTextView.OnShrinkClickListener {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return@OnShrinkClickListener false
                    }
                    NRTrackLog.logInterestClick(
                        "2",
                        "foru",
                        bookId,
                        chapterId,
                        "introduce"
                    )
                    showContentIntroduce()
                    false
                }
            } else {
                null
            }
        )
    }

    /**
     * Waits 100 ms via GnSchedulers.childDelay, then refreshes the home-screen shelf widgets on
     * the main block unless the activity is finishing.
     */
    private fun refreshWidgets(activity: FragmentActivity) {
        GnSchedulers.childDelay({
            GnSchedulers.main {
                if (activity.isFinishing) return@main
                AppWidgetUtils.refreshSjWidgets(activity)
            }
        }, 100L)
    }

    /**
     * The three touch thresholds are computed on first use from the attached activity or the
     * display metrics. Example: swipeMinDistance is 48 × 3.0 = 144 px on a density-3 screen.
     */
    private val minFlingVelocity by lazy {
        ViewConfiguration.get(mActivity).scaledMinimumFlingVelocity.toFloat()
    }

    private val swipeMinDistance by lazy {
        (48 * resources.displayMetrics.density)
    }

    private val touchSlop by lazy {
        ViewConfiguration.get(mActivity).scaledTouchSlop.toFloat()
    }

    /**
     * Left empty. Loading happens in initData and playback is driven from onResume.
     */
    override fun lazyLoadData() {
    }

    /**
     * Refreshes the controller from the recommendation and logs exposure each time the page
     * becomes visible. It stamps the timers and auto-starts playback only when no dialog is
     * counted, the user has not paused by tapping, and neither the push nor the merge dialog is
     * showing.
     */
    override fun onResume() {
        super.onResume()
        if (binding.videoController.updateVipLayout()) {
            NRTrackLog.logVipEntrance("1", "foru", AppConst.appGlobalApiBean?.memberEntrance)
        }
        recommend?.let {
            binding.videoController.bindAllStates(
                it.isPraise, it.praiseCount, it.praiseCountDisplay,
                it.isInLibrary, it.inLibraryNum, it.inLibraryNumDisplay, false
            )
        }
        logRecommendExposure()
        // Before the first start, the loading bar shows only if the player is still not playing
        // after 350 ms, so fast starts never flash it.
        if (!hasStartedPlaying) {
            binding.videoPlayer.postDelayed({
                if (!player.isPlaying) showLoadingBar()
            }, 350)
        }
        resumeTime = System.currentTimeMillis()
        // playStartTime is stamped only while it is 0. Once the visible-to-start time has been
        // logged it is -1, so it is never stamped again.
        if (playStartTime == 0L) {
            playStartTime = System.currentTimeMillis()
        }
        // 如果resumed==true 继续加载播放
        if (resumed && AppConst.dialogShowingCount == 0
            && !AppConst.isUserPaused
            && !AppConst.isPushDialogShowing
            && !OutSideUserHelper.getHelper().isMergeDialogShowing) {
            startPlayback(false)
        }
        // Ad-free rights are fetched again on each resume only when the saved ad-free model is on.
        if (Sp26.getAdFreeModel()) viewModel.getUserAdFreeRights()
        forUPlayerHelper.resume()
    }

    /**
     * Hides and stops the loading bar and shows the progress view instead.
     */
    private fun showVideoLoading() {
        binding.loadingBar.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
        binding.loadingBar.stopAnim()
    }

    /**
     * Closes the open timers before pausing. The visible-to-start span is logged as "pause" if the
     * first frame never came. An open stall over 3000 ms is logged and cleared. Play time gathered
     * so far is reported as DEFAULT.
     */
    override fun onPause() {
        super.onPause()
        val pauseTime = System.currentTimeMillis()
        // 上报从页面可见到开始播放前页面不可见的时长
        if (playStartTime > 0) {
            val duration = pauseTime - playStartTime
            val ch = recommend?.chapter
            val cdnDesc = VideoResourceManager.getCdnInfo(ch) ?: "Chapter is null"
            NRTrackLog.logBufferDuration(
                "pause",
                duration,
                "foru",
                chapterId.toString(),
                bookId,
                cdnDesc
            )
            playStartTime = -1
        }
        // 上报缓冲区时长 （当前缓冲超3s才上报）
        if (!player.isPlaying && bufferStartTime > 0) {
            // Example: a stall started at t=2,000 ms and the page hides at t=6,500 ms, so 4,500 ms
            // is logged. The timer is cleared either way, so the next resume starts fresh.
            val buffSize = pauseTime - bufferStartTime
            if (buffSize > 3000L) {
                val ch = recommend?.chapter
                val cdnDesc = VideoResourceManager.getCdnInfo(ch) ?: "Chapter is null"
                NRTrackLog.logPlayerBuff(
                    "foru",
                    bookId,
                    bookName,
                    chapterId,
                    chapterName,
                    chapterIndex,
                    bufferPosition,
                    firstBuffer,
                    buffSize,
                    cdnDesc,
                    null,
                    false
                )
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("卡顿：页面不可见 上报 buffSize=$buffSize buffPosition=$bufferPosition isFirstBuff=$firstBuffer")
                }
            }
            bufferStartTime = 0L
            bufferPosition = 0L
            if (LogUtils.isDebuggable()) {
                LogUtils.e("卡顿：页面不可见 置空 buffTime=$bufferStartTime buffPosition=$bufferPosition isFirstBuff=$firstBuffer")
            }
        }
        // pausePlayback also stops the progress loop, so no ticks reach updateProgress while the
        // page is hidden.
        pausePlayback()
        if (binding.videoLoading.isAnimating()) binding.videoLoading.cancelAnimation()
        binding.videoController.stopAnimations()
        // 页面不可见时上报已累积的播放时长
        reportPlayTime(false, "DEFAULT")
        forUPlayerHelper.pause()
    }

    /**
     * Shows and animates the loading bar in place of the progress view. showVideoLoading reverses
     * this.
     */
    private fun showLoadingBar() {
        binding.loadingBar.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
        binding.loadingBar.startAnim()
    }

    /**
     * Also hides and stops the separate videoLoading animation after restoring the progress view.
     */
    private fun hideVideoLoading() {
        showVideoLoading()
        binding.videoLoading.visibility = View.GONE
        binding.videoLoading.cancelAnimation()
    }

    /**
     * Handles app bus events by their action number. Pages that do not match the book or chapter
     * ignore shelf and like updates. Playback events pause the page or let it resume.
     */
    public override fun onBusEvent(busEvent: BusEvent<*>?) {
        busEvent ?: return
        when (busEvent.action) {
            // The data is a JSON string. isPraise and cid are read from its map and passed to
            // updateLikeState, which ignores other chapters.
            50005 -> {
                val obj = busEvent.data
                if (obj != null) {
                    val busMap = obj as String
                    val map = JsonUtils.getMap(busMap)
                    val isPraise = map["isPraise"] as Boolean
                    val cid = map["cid"] as String
                    updateLikeState(cid, isPraise)
                }
            }

            // Syncs the shelf state from a JSON string with isAdd and bid. It returns early when
            // isAdd cannot be parsed, when the book differs, or when the state already matches, so
            // the count is not changed twice. The count rules match onCollectClick.
            50004 -> {
                val obj = busEvent.data
                if (obj != null) {
                    val busMap = obj as String
                    val map = JsonUtils.getMap(busMap)
                    val isAdd = parseBoolean(map["isAdd"])
                    if (isAdd == null) return
                    val inLibrary = if (isAdd) 1 else 0
                    val bid = (map["bid"] as? String) ?: return
                    val data = recommend ?: return
                    if (data.book == null || bid != data.book.bookId) return
                    if (data.isInLibrary == (inLibrary == 1)) return
                    val shouldBeInLibrary = inLibrary == 1
                    if (shouldBeInLibrary) {
                        when (data.inLibraryNum) {
                            in 0..998 -> data.inLibraryNum = data.inLibraryNum + 1
                            999 -> {
                                data.inLibraryNum = data.inLibraryNum + 1
                                data.inLibraryNumDisplay = "1K"
                            }
                            1000 -> data.inLibraryNum = data.inLibraryNum + 1
                        }
                    } else {
                        when (data.inLibraryNum) {
                            in 1..1000 -> {
                                data.inLibraryNum = data.inLibraryNum - 1
                                data.inLibraryNumDisplay = data.inLibraryNum.toString()
                            }
                        }
                    }
                    data.isInLibrary = shouldBeInLibrary
                    data.book?.isAddBook = inLibrary
                    data.book?.inLibrary = shouldBeInLibrary
                    setInLibraryState(data.isInLibrary)
                    GnSchedulers.main {
                        binding.videoController.updateCollectState(
                            data.isInLibrary, data.inLibraryNum, data.inLibraryNumDisplay
                        )
                    }
                }
            }

            // These events only pause. The pause icon is not forced to show.
            10074, 10075 -> {
                pausePlayback()
            }

            // These pause only a playing video and show the pause icon, like a user tap, but
            // without setting AppConst.isUserPaused.
            50010, 50018 -> {
                if (player.isPlaying) {
                    pausePlayback()
                    binding.videoPauseIcon.visibility = View.VISIBLE
                }
            }

            // The data is a Boolean. When it is false on a resumed page, playback starts again.
            50013 -> {
                busEvent.data?.let {
                    val visible = it as Boolean
                    if (!visible && resumed) {
                        startPlayback(false)
                    }
                }
            }

            10012, 10107 -> {
                binding.videoController.updateVipLayout()
            }

            // The data is a book id. Only the page showing that book lets its controller toggle
            // the collect state.
            52006 -> {
                busEvent.data?.let {
                    val bookId1 = it as String
                    if (TextUtils.equals(bookId1, recommend?.book?.bookId)) {
                        binding.videoController.onCollectToggled()
                    }
                }
            }

            // The data is a comma-separated list of book ids. A match marks this page's book as
            // collected everywhere it is tracked, without changing the count. Event 10408 below
            // does the opposite.
            52019 -> {
                busEvent.data?.let {
                    val bookIds = (it as String).split(",")
                    for (bid in bookIds) {
                        if (TextUtils.equals(bid, bookId)) {
                            binding.videoController.setCollected()
                            recommend?.isInLibrary = true
                            recommend?.book?.isAddBook = 1
                            recommend?.book?.inLibrary = true
                            setInLibraryState(true)
                        }
                    }
                }
            }

            10408 -> {
                busEvent.data?.let {
                    val bookIds = (it as String).split(",")
                    for (bid in bookIds) {
                        if (TextUtils.equals(bid, bookId)) {
                            binding.videoController.setUncollected()
                            recommend?.isInLibrary = false
                            recommend?.book?.isAddBook = 0
                            recommend?.book?.inLibrary = false
                            setInLibraryState(false)
                        }
                    }
                }
            }

            // The data is a JSON set of chapter ids. Each one goes through updateLikeState's isAll
            // path with isPraise false. The non-null assertions throw if the set or an id is null.
            52018 -> {
                busEvent.data?.let {
                    val mapSet = JsonUtils.getMapSet(it as String)
                    for (cid in mapSet!!) {
                        updateLikeState(cid!!, false, true)
                    }
                }
            }
        }
    }

    /**
     * Applies a like change made elsewhere to this page, if cid matches the current chapter. cid
     * must parse as a Long, or toLong throws.
     */
    private fun updateLikeState(cid: String, isPraise: Boolean, isAll: Boolean = false) {
        val rec = recommend ?: return
        // The isAll path raises the count with the add rules and passes the given isPraise to the
        // controller, without changing rec.isPraise.
        if (isAll) {
            if (!TextUtils.isEmpty(cid)) {
                if (rec.chapter == null || cid.toLong() != rec.chapter.id) return
                when (rec.praiseCount) {
                    in 0..998 -> rec.praiseCount = rec.praiseCount + 1
                    999 -> {
                        rec.praiseCount = rec.praiseCount + 1
                        rec.praiseCountDisplay = "1K"
                    }
                    1000 -> rec.praiseCount = rec.praiseCount + 1
                }
                GnSchedulers.main {
                    binding.videoController.setLikeState(isPraise, rec.praiseCount, rec.praiseCountDisplay)
                }
            }
        } else {
            // The normal path returns when the state already matches. Otherwise it flips
            // rec.isPraise and moves the count by the same rules as the like toggle. Example:
            // unliking at 1000 gives 999 and shows "999".
            if (!TextUtils.isEmpty(cid)) {
                if (rec.chapter == null || cid.toLong() != rec.chapter.id) return
                if (rec.isPraise == isPraise) return
                if (rec.isPraise) {
                    when (rec.praiseCount) {
                        in 1..1000 -> {
                            rec.praiseCount = rec.praiseCount - 1
                            rec.praiseCountDisplay = rec.praiseCount.toString()
                        }
                    }
                } else {
                    when (rec.praiseCount) {
                        in 0..998 -> rec.praiseCount = rec.praiseCount + 1
                        999 -> {
                            rec.praiseCount = rec.praiseCount + 1
                            rec.praiseCountDisplay = "1K"
                        }
                        1000 -> rec.praiseCount = rec.praiseCount + 1
                    }
                }
                rec.isPraise = !rec.isPraise
                GnSchedulers.main {
                    binding.videoController.setLikeState(rec.isPraise, rec.praiseCount, rec.praiseCountDisplay)
                }
            }
        }
    }

    /**
     * Keeps introduceInfo and its book in step with the shelf state, so the introduce dialog opens
     * with the current flag.
     */
    private fun setInLibraryState(inLibrary: Boolean) {
        introduceInfo?.inLibrary = inLibrary
        introduceInfo?.book?.inLibrary = inLibrary
        introduceInfo?.book?.isAddBook = if (inLibrary) 1 else 0
    }

    /**
     * Accepts a Boolean, the strings "true" or "false", the string "1", or a number (non-zero is
     * true). Example: "0" is not a strict boolean and is not "1", so it gives false. Any other
     * type gives null, and the caller then ignores the event.
     */
    private fun parseBoolean(value: Any?): Boolean? {
        return when (value) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: (value == "1")
            is Number -> value.toInt() != 0
            else -> null
        }
    }

    override fun isPageTrackable(): Boolean = true

    /**
     * Shuts things down in order: stop the loop flag, interrupt the executor so a sleeping loop
     * ends, release the player, drop queued progress messages, dismiss the dialog, and clear the
     * countdown helper and drag polling.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopProgressThread()
        progressExecutor.shutdownNow()
        player.release()
        handler.removeCallbacksAndMessages(null)
        introduceDialog?.dismissIfShowing()
        highLightShown = false
        countDownShown = false
        forUPlayerHelper.release()
        binding.root.removeCallbacks(dragCheckRunnable)
    }

    /**
     * Delivers progress ticks to updateProgress. It holds the fragment through a WeakReference so
     * queued messages do not keep a destroyed page alive. Messages arriving after the fragment is
     * gone are dropped.
     */
    class VideoItemHandler(mFragment: VideoItemFragment) : Handler() {
        private val fragmentRef: WeakReference<VideoItemFragment>

        init {
            fragmentRef = WeakReference<VideoItemFragment>(mFragment)
        }

        /**
         * Only what == 0 is handled, and arg1 carries the position in ms set by progressRunnable.
         */
        override fun handleMessage(msg: Message) {
            val fragment: VideoItemFragment = fragmentRef.get()?: return

            when (msg.what) {
                0 -> {
                    fragment.updateProgress(msg.arg1)
                }
            }
        }
    }

    /**
     * While playing, the current stretch is added and resumeTime restarts at now, so the next
     * report does not count it again. Totals under 1000 ms are kept for a later call. Otherwise
     * the duration goes to the view model and the watch log, and the total is set back to 0.
     */
    private fun reportPlayTime(isPlaying: Boolean, reportType: String) {
        if (isPlaying) {
            val now = System.currentTimeMillis()
            val duration = if (resumeTime > 0) now - resumeTime else 0L
            playedTime += duration
            if (resumeTime > 0) resumeTime = now
        }
        if (playedTime < 1000L) return
        val chapter = recommend!!.chapter
        viewModel.reportPlayDuration(chapter, playedTime, isPlaying)
        // The reported chapter length is capped at the video's duration. Example: 72,000 ms
        // gathered on a 60,000 ms video reports 60,000.
        val chapterLen = player.duration.coerceAtMost(playedTime)
        recommend?.let { data ->
            data.book?.let { book ->
                if (TextUtils.isEmpty(bookId)) bookId = book.bookId
                if (TextUtils.isEmpty(bookName)) bookName = book.bookName
                if (totalChapters <= 0) totalChapters = book.chapterCount
            }
            data.chapter?.let { ch ->
                if (chapterId <= 0) chapterId = ch.id
                if (TextUtils.isEmpty(chapterName)) chapterName = ch.chapterName
                if (chapterIndex < 0) chapterIndex = ch.index
            }
        }
        // Only the first page (position 0) can be tagged as coming from reading history, using the
        // recommendation's recently-read flag.
        val isFromReadHistory = if (position == 0) recommend?.isRecentlyReadBook == true else false
        val recommendTag = recommend?.chapter?.price
        val experimentId = recommend?.book?.experimentId ?: ""
        NRTrackLog.logPlayerWatch(
            "foru",
            reportType,
            bookId,
            bookName,
            chapterId,
            chapterName,
            chapterIndex,
            totalChapters,
            chapterLen.toString(),
            player.duration,
            player.currentPosition,
            progressPercent.toString(),
            if (isFromReadHistory) 1 else 0,
            recommendTag,
            experimentId,
            recommend?.book?.hasRemind,
            false
        )
        // Resetting here means each played millisecond is reported once, whether by the 15-second
        // report or by the DEFAULT report in onPause.
        playedTime = 0L
    }
}
