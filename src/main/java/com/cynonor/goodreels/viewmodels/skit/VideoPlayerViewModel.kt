/*
 * Backs the short-video player screen. It resolves which book and chapter to open from the local
 * database, and falls back to BookLoader's quick-open path when the book or the chapter row is
 * missing. It then syncs chapter lists from the server into the database and posts results to
 * LiveData fields that the screen observes. Network calls go through RequestApiLib with
 * BaseObserver callbacks, and most of them register their Disposable with rxManager. Work done on
 * GnSchedulers.child posts with postValue, while the network and Single callbacks assign value,
 * which LiveData accepts only on the main thread. Other methods fetch config, balance, member
 * page, share link and ad-free rights, unlock segments of interactive chapters, and store a
 * book-end recommendation with its chapters before emitting its id.
 */
package com.cynonor.goodreels.viewmodels.skit

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseViewModel
import com.cynonor.goodreels.bookload.BookLoader
import com.cynonor.goodreels.db.DBUtils
import com.cynonor.goodreels.db.entity.Book
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.manager.ChapterManager
import com.cynonor.goodreels.log.GHUtils
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.BookEndRecommendModel
import com.cynonor.goodreels.model.ChapterListInfo
import com.cynonor.goodreels.model.ChapterNode
import com.cynonor.goodreels.model.ChapterOrderInfo
import com.cynonor.goodreels.model.CompleteAuthInPlayer
import com.cynonor.goodreels.model.ErrorModel
import com.cynonor.goodreels.model.MemberPageInfo
import com.cynonor.goodreels.model.ReaderGlobalConfig
import com.cynonor.goodreels.model.ShareUrlModel
import com.cynonor.goodreels.model.ShelfAdded
import com.cynonor.goodreels.model.TipModel
import com.cynonor.goodreels.model.UserAdFreeRightsInfo
import com.cynonor.goodreels.model.UserBalanceModel
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.utils.AppWidgetUtils
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.GsonUtils
import com.cynonor.goodreels.utils.JsonUtils
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.SerialDramaUtils
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.widget.newprocess.NoVipUserTaskHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import org.json.JSONObject

/**
 * 视频播放页 ViewModel：
 * - 打开书籍、加载章节（网络/DB）、上一话/下一话列表
 * - 拉取配置、会员页、余额、分享链接、免广告权益等
 * - 分段解锁与书末推荐书入库
 */
class VideoPlayerViewModel(application: Application) : BaseViewModel(application) {

    // ---------------- LiveData ----------------

    val orderInfo = MutableLiveData<ChapterOrderInfo>()

    /**
     * Holds the pure rule behind shouldUseSerialEndRecommend, static so it can be called without a
     * ViewModel. It returns true only when the book is still ongoing and is already on the shelf.
     * For example, (true, false) gives false.
     */
    companion object {
        @JvmStatic
        internal fun shouldUseSerialEndRecommendCopy(
            bookOngoing: Boolean,
            bookInShelf: Boolean
        ): Boolean = bookOngoing && bookInShelf
    }

    /**
     * Set by quickOpenBook's success path, and only after the book row is found in the database.
     */
    val bookIdLive = MutableLiveData<String?>()
    /**
     * Receives the chapter chosen to play. getData sets it when the chapter row exists locally,
     * and quickOpenBook sets it after a successful fetch.
     */
    val chapterIdLive = MutableLiveData<Long?>()
    /**
     * Holds the resume position. getData posts it for an interactive chapter's current node, or
     * for a plain chapter when enough play time remains (see the playTime check in getData).
     */
    val readTimeLive = MutableLiveData<Long?>()
    val shareUrlLive = MutableLiveData<String?>()

    val loadingLive = MutableLiveData<Boolean?>()
    /**
     * Posted true by quickOpenBook when the failure message contains one of the checked code
     * strings.
     */
    val bookRemovedLive = MutableLiveData<Boolean?>()

    val prevChapters = MutableLiveData<ArrayList<Chapter>>()
    val nextChapters = MutableLiveData<ArrayList<Chapter>>()
    /**
     * Filled by getDBChapterList with every locally stored chapter of a book. When none are
     * stored, it is left untouched.
     */
    val chapterList = MutableLiveData<List<Chapter?>?>()



    val shelfStateLive = MutableLiveData<Boolean?>()
    val adultBookLive = MutableLiveData<Book?>() // 18+

    /**
     * Holds the chapters around the one being opened, taken from ChapterManager, or a one-element
     * list after a quick open.
     */
    val currentChapters = MutableLiveData<ArrayList<Chapter>>()
    /**
     * Holds every stored chapter of the book. It is refreshed after a chapter-list sync that
     * started from chapter id 0 or was asked to clear.
     */
    val allChapters = MutableLiveData<ArrayList<Chapter>>()
    /**
     * Set from BookLoader.checkChapterOrder's callback in getLoadPlayChapter.
     */
    val loadedChapterIdLive = MutableLiveData<Long?>() // 已加载到的章节 id

    val tipLive = MutableLiveData<TipModel?>()
    val errorLive = MutableLiveData<ErrorModel?>()
    val balanceLive = MutableLiveData<UserBalanceModel?>()
    val authLive = MutableLiveData<CompleteAuthInPlayer?>()
    val memberPageLive = MutableLiveData<MemberPageInfo?>()
    val configLive = MutableLiveData<ReaderGlobalConfig?>()

    val orderNeededLive = MutableLiveData<ChapterOrderInfo?>() // needOrder=true 时
    val segmentLive = MutableLiveData<ChapterNode?>()          // needOrder=false 时（可播片段）
    /**
     * True while toUnLockSegment's request is in flight. It is reset to false on both success and
     * failure.
     */
    val orderLoadingLive = MutableLiveData<Boolean?>()
    /**
     * This flag and memberLive are posted from the stored book row in quickOpenBook's success
     * path.
     */
    val horizontalLive = MutableLiveData<Boolean?>()
    val memberLive = MutableLiveData<Int?>()
    val openedBookIdLive = MutableLiveData<String?>() // 书末推荐书入库后发射 bookId
    val downloadHdLive = MutableLiveData<Pair<Boolean?, Boolean?>?>() // 下载权限 + 高清权限
    val adFreeRightsLive = MutableLiveData<UserAdFreeRightsInfo?>() // 免广告权益
    // ---------------- Data 接口 ----------------

    // Observer：列表返回后仅入库，不改 liveData
    fun refreshChapterList(bid: String?) {
        // A null or empty id returns at once without a request.
        if (TextUtils.isEmpty(bid)) return
        // Both page size and starting chapter id are passed as 0 here, whereas checkChapterList
        // works out its start id from the locally stored rows.
        RequestApiLib.getInstance().getChapterList(
            bid, 0, 0, false, object : BaseObserver<ChapterListInfo?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetSuccess(chapter: ChapterListInfo?) {
                    if (chapter == null || ListUtils.isEmpty(chapter.list)) return
                    // The response's chapters are merged into the database with the same -1
                    // argument checkChapterList uses. Then the response's CDN expiry time is
                    // written to the book row.
                    DBUtils.getChapterInstance().dealAllChapterUpdate(bid, chapter.list, -1)
                    DBUtils.getBookInstance().updateCdnExpireTime(bid, chapter.cdnExpireTime)
                }

                // Failures are ignored, so the local chapter rows stay as they were.
                override fun onFail(code: Int, msg: String) {
                }
            })
    }

    // ---------------- 加载列表/DB ----------------

    fun loadCurrentChapters(chapter: Chapter?, book: Book?) {
        val list = ChapterManager.getInstance().getCurrChapterList(chapter, book)
        // Uses postValue, which lets getData call this from its background block.
        currentChapters.postValue(list as ArrayList<Chapter>)
    }

    fun loadAllChapters(bookId: String) {
        val list = ChapterManager.getInstance().findAllByBookId(bookId)
        allChapters.postValue(list as ArrayList<Chapter>)
    }

    fun getDBChapterList(bookId: String?) {
        if (TextUtils.isEmpty(bookId)) return
        Single.create { emitter: SingleEmitter<List<Chapter>> ->
            val list = DBUtils.getChapterInstance().findAllByBookId(bookId)
            if (ListUtils.isEmpty(list)) emitter.onError(RuntimeException("list is null"))
            else emitter.onSuccess(list)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(GnSchedulers.ioScheduler)
            .subscribe(object : SingleObserver<List<Chapter>> {
                override fun onSubscribe(d: Disposable) {
                    rxManager.add(d)
                }

                override fun onSuccess(t: List<Chapter>) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("XXXX====>::: listSize = " + t.size)
                    }
                    // Assigned with value because the result is observed on the main thread.
                    chapterList.value = t
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Posts the next chapters even when the list is empty. It returns whether any exist, so a
     * caller can tell the end of the stored list apart from more episodes.
     */
    fun loadNextChapters(chapterInfo: Chapter): Boolean {
        val next = ChapterManager.getInstance().getNextChapterList(chapterInfo)
        val arr = next as ArrayList<Chapter>
        nextChapters.postValue(arr)
        if (ListUtils.isEmpty(arr)) {
            return false // 无下一话直接返回 false
        }
        return true
    }

    /**
     * Posts the chapters before firstChapter, as ChapterManager finds them.
     */
    fun loadPrevChapters(firstChapter: Chapter) {
        val prev = ChapterManager.getInstance().getPreChapterList(firstChapter)
        prevChapters.postValue(prev as ArrayList<Chapter>)
    }

    /**
     * Syncs a page of the chapter list from the server into the database, choosing where to start
     * from what is stored locally. pageSize and isPlay go straight to the request. cid is kept
     * only when neither branch below replaces it.
     */
    fun checkChapterList(
        bid: String?,
        cid: Long,
        pageSize: Int,
        isClear: Boolean,
        isPlay: Boolean
    ) {
        if (TextUtils.isEmpty(bid)) return
        var actualCid = cid
        val localFirstChapter = ChapterManager.getInstance().findFirstChapter(bid)
        // This is parsed as (first stored chapter exists && its index > 0) || isClear. If the
        // stored list does not begin at index 0, or a clear is requested, the fetch restarts from
        // chapter id 0. For example, stored indexes 3..9 start from 0, while stored indexes 0..9
        // without a clear request from chapter 9's id.
        if (localFirstChapter != null && localFirstChapter.index > 0 || isClear) {
            actualCid = 0
        } else {
            // Reached only when no first chapter is stored or it has index 0. If no last chapter
            // is found either, the caller's cid is kept.
            val localLastChapter = DBUtils.getChapterInstance().findLastChapter(bid)
            if (localLastChapter != null) {
                actualCid = localLastChapter.id!!.toLong()
            }
        }
        RequestApiLib.getInstance().getChapterList(
            bid, pageSize, actualCid, isPlay, object : BaseObserver<ChapterListInfo?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetSuccess(info: ChapterListInfo?) {
                    if (info == null || ListUtils.isEmpty(info.list)) return
                    DBUtils.getChapterInstance().dealAllChapterUpdate(bid, info.list, -1)
                    DBUtils.getBookInstance().updateCdnExpireTime(bid, info.cdnExpireTime)
                    // Only a sync that started from chapter id 0, or one asked to clear, reloads
                    // allChapters from ChapterManager. Incremental syncs only update the database.
                    // bid is non-null here because empty ids returned early.
                    if (isClear || actualCid <= 0) {
                        loadAllChapters(bid!!)
                    }
                }
            }
        )
    }

    // ---------------- 打开书籍 ----------------

    /** 根据 bookId 检查章节列表 */
    fun openBookById(activity: BaseActivity<*, *>, bookId: String?) {
        if (TextUtils.isEmpty(bookId)) {
            tipLive.postValue(TipModel(3, R.string.str_no_bookid))
            return
        }
        // Starts from cid 0 with page size 500. checkChapterList still swaps in the last stored
        // chapter's id when the stored chapters begin at index 0.
        checkChapterList(bookId, 0, 500, false, false)
    }

    /**
     * 打开书入口：
     */
    fun getData(
        activity: BaseActivity<*, *>,
        bookId: String?,
        chapterId: String?,
        openDirectly: Boolean
    ) {
        if (TextUtils.isEmpty(bookId)) {
            tipLive.postValue(TipModel(3, R.string.str_no_bookid))
            return
        }
        // The database lookups run on a background child scheduler, which is why every LiveData
        // update on this path uses postValue.
        GnSchedulers.child {
            val book: Book? = DBUtils.getBookInstance().findBookInfo(bookId)

            // A book not yet stored locally is opened through quickOpenBook. A missing chapter id
            // is passed as -1.
            if (book == null) {
                if (TextUtils.isEmpty(chapterId)) quickOpenBook(
                    activity, bookId, -1, openDirectly
                )
                else quickOpenBook(activity, bookId, chapterId!!.toLong(), openDirectly)
                return@child
            }

            var mChapterId: Long
            // The incoming id is used when it is positive, or when AppConst.useIncomingChapterId
            // allows a non-positive one. Otherwise the choice falls back to the book's saved
            // catalog id, then the first stored chapter, then -1. For example, "0" with the flag
            // off and currentCatalogId 0 picks the first stored chapter.
            if (TextUtils.isEmpty(chapterId) || (chapterId!!.toLong() <= 0 && !AppConst.useIncomingChapterId)) {
                mChapterId = book.currentCatalogId
                if (mChapterId <= 0) {
                    val firstChapterInfo = DBUtils.getChapterInstance().findFirstChapter(bookId)
                    mChapterId = if (firstChapterInfo != null) firstChapterInfo.id.toLong() else -1
                }
                if (LogUtils.isDebuggable()) LogUtils.d("播放器：给首个章节赋值，cid为空，mChapterId = $mChapterId")
            } else {
                mChapterId = chapterId.toLong()
                if (LogUtils.isDebuggable()) LogUtils.d("播放器：给首个章节赋值，cid不为空，mChapterId = $mChapterId")
            }

            // If the chosen chapter row is absent, including the -1 case, the quick-open path
            // fetches it instead, and nothing below runs.
            val chapterInfo = DBUtils.getChapterInstance().findChapterInfo(book.bookId, mChapterId)

            if (chapterInfo == null) {
                if (LogUtils.isDebuggable()) LogUtils.d(" null == chapterInfo 本地没有章节信息 进行快速打开")
                quickOpenBook(activity, bookId, mChapterId, openDirectly)
                return@child
            } else {
                chapterIdLive.postValue(mChapterId)
                // Interactive chapters keep their nodes as JSON. The resume time is the readTime
                // of the node whose id equals currentNodeId. A parse failure is only logged, so
                // opening still continues.
                if (chapterInfo.isInteractive()) {
                    try {
                        chapterInfo.nodes = Gson().fromJson(
                            chapterInfo.nodesJsonString, object : TypeToken<List<ChapterNode>>() {}.type
                        )
                        if (ListUtils.isNotEmpty(chapterInfo.nodes) && !TextUtils.isEmpty(
                                chapterInfo.currentNodeId
                            )
                        ) {
                            val node = chapterInfo.nodes.firstOrNull {
                                it.nodeId == chapterInfo.currentNodeId
                            }
                            readTimeLive.postValue(node?.readTime)
                        }
                    } catch (e: Exception) {
                        if (LogUtils.isDebuggable()) LogUtils.d("inter 继续进度 " + e.message)
                    }
                } else {
                    val playTime = chapterInfo.playTime
                    // readTime is divided by 1000 before it is compared with playTime, and a
                    // resume point is posted only when more than 5 remain. For example, playTime
                    // 60 with readTime 50000 leaves 10, so 50000 is posted. readTime 57000 leaves
                    // 3, so nothing is posted.
                    if (playTime != null && playTime.toInt() - chapterInfo.readTime / 1000 > 5) {
                        readTimeLive.postValue(chapterInfo.readTime)
                    }
                }

                // Records the current tracking source on the book unless it was opened directly;
                // see updateBookReaderFrom.
                updateBookReaderFrom(book, openDirectly)
            }

            // Starts a sync from mChapterId, then posts the neighbouring chapters already stored.
            // The sync's callback arrives later, so currentChapters does not include rows it
            // brings.
            checkChapterList(bookId, mChapterId, 500, false, false)
            loadCurrentChapters(chapterInfo, book)

            // Only an available chapter updates the book's stored chapter index.
            if (chapterInfo.isAvailable()) {
                val chapterIndex = chapterInfo.index
                DBUtils.getBookInstance().putBookIndex(bookId, chapterIndex)
            }
        }
    }

    fun fetchAdFreeRights() {
        RequestApiLib.getInstance().getAdFreeRights(object : BaseObserver<UserAdFreeRightsInfo?>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }

            override fun onNetSuccess(info: UserAdFreeRightsInfo?) {
                // A null response posts nothing, so observers keep any earlier rights value.
                if (info != null) adFreeRightsLive.postValue(info)
            }
        })
    }

    /**
     * BookLoader.checkChapterOrder reports the chapter id it loaded. It is stored with value, so
     * that callback has to arrive on the main thread.
     */
    fun getLoadPlayChapter(bookId: String?, source: String?, chapterId: Long, type: Int) {
        BookLoader.getInstance().checkChapterOrder(bookId, source, chapterId) { loadedChapterId ->
            loadedChapterIdLive.value = loadedChapterId
        }
    }

    /**
     * Returns null for an empty id without touching the database. Otherwise the lookup runs on the
     * calling thread.
     */
    fun findBook(bookId: String?): Book? {
        if (TextUtils.isEmpty(bookId)) return null
        return DBUtils.getBookInstance().findBookInfo(bookId)
    }

    fun fetchGlobalConfig(bookId: String?, bookType: String?) {
        if (TextUtils.isEmpty(bookId)) return
        RequestApiLib.getInstance().getReaderGlobalConfig(
            bookId, bookType, object : BaseObserver<ReaderGlobalConfig?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetSuccess(data: ReaderGlobalConfig?) {
                    // A null config is ignored, so configLive keeps any earlier value. Failures
                    // are silent.
                    if (data != null) configLive.value = data
                }

                override fun onFail(code: Int, message: String?) {
                }
            })
    }

    fun fetchShareUrl(bookId: String?) {
        if (TextUtils.isEmpty(bookId)) return
        RequestApiLib.getInstance().getShareUrl(
            bookId, object : BaseObserver<ShareUrlModel?>() {
                // Failures are surfaced through errorLive with 0 as the third field. On success,
                // shareUrlLive is set only for a non-empty URL.
                override fun onFail(code: Int, msg: String) {
                    errorLive.postValue(ErrorModel(code, msg, 0))
                }

                override fun onNetSuccess(shareUrlModel: ShareUrlModel?) {
                    if (shareUrlModel != null && !TextUtils.isEmpty(shareUrlModel.shareUrl)) {
                        shareUrlLive.value = shareUrlModel.shareUrl
                    }
                }
            })
    }

    /** 拉取用户余额 */
    fun fetchUserBalance() {
        RequestApiLib.getInstance().getBalanceData(object : BaseObserver<UserBalanceModel?>() {
            override fun onFail(code: Int, msg: String) {
            }

            override fun onNetSuccess(model: UserBalanceModel?) {
                // Unlike the config fetch, a null model is published too. Failures leave
                // balanceLive as it was.
                balanceLive.value = model
            }
        })
    }

    fun fetchMemberPage(bookId: String?, bookType: String?, isPlay: Boolean) {
        RequestApiLib.getInstance().getMemberPageInfo(
            bookId, bookType, isPlay, 1, object : BaseObserver<MemberPageInfo?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetSuccess(info: MemberPageInfo?) {
                    memberPageLive.value = info
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // Failure publishes null, so an observer waiting for the member page is still
                    // notified.
                    memberPageLive.value = null
                }
            })
    }

    fun hasMultiVideos(chapter: Chapter?): Boolean {
        if (chapter == null) return false
        // Returns true only for more than one entry. For example, a single video gives false, and
        // so does a null or empty list.
        return chapter.multiVideos != null && !chapter.multiVideos.isEmpty() && chapter.multiVideos.size > 1
    }

    /**
     * A book counts as shelved when its own flags say so (isAddBook 1 or inLibrary). Otherwise,
     * the cached database copy must have isAddBook 1. A book with an empty id relies on its own
     * flags only.
     */
    fun isInShelf(book: Book, cached: Book?): Boolean {
        val inShelf = book.isAddBook == 1 || book.inLibrary
        if (inShelf) return true
        if (TextUtils.isEmpty(book.bookId)) return false
        return cached != null && cached.isAddBook == 1
    }

    fun fetchCompleteAuth(position: Int, source: Int) {
        RequestApiLib.getInstance().completeAuthInPlayer(
            position, source, object : BaseObserver<CompleteAuthInPlayer?>() {
                override fun onNetSuccess(player: CompleteAuthInPlayer?) {
                    // Publishes whatever comes back, including null. No onFail override is given
                    // here.
                    authLive.value = player
                }
            })
    }

    fun addBookToShelf(bookId: String?, unrealBookId: String?) {
        if (TextUtils.isEmpty(bookId)) {
            return
        }
        // The bus event is posted before the request, so listeners hear of the add even if the
        // server call fails later. That failure is reported only through errorLive.
        RxBus.getDefault().post(BusEvent(10113, bookId))
        RequestApiLib.getInstance().addBookToShelfUnreal(
            bookId, unrealBookId, object : BaseObserver<ShelfAdded?>() {
                override fun onFail(code: Int, reason: String?) {
                    errorLive.postValue(ErrorModel(code, reason, 0))
                }

                override fun onNetSuccess(data: ShelfAdded?) {
                    if (LogUtils.isDebuggable()) LogUtils.d("XXXX====> addBookWhitBookId")
                }
            })
    }

    fun quickOpenBook(
        activity: BaseActivity<*, *>?, bookId: String?, cid: Long, openDirectly: Boolean
    ) {
        // Does nothing when activity is null.
        if (activity == null) return
        BookLoader.getInstance().quickOpenBook(
            bookId, cid, "", object : BookLoader.QuickOpenBookListener {
                override fun onStart() {
                }

                override fun onSuccess(bookId: String, chapter: Chapter) {
                    // For an available chapter whose book row exists, this posts the book's
                    // layout, membership, adult gate, download and HD flags, the ids and a
                    // one-chapter current list. It then starts a clearing sync from chapter 0, so
                    // allChapters is rebuilt once the server list arrives.
                    if (chapter.isAvailable()) {
                        val bookInfo = DBUtils.getBookInstance().findBookInfo(bookId)
                        if (bookInfo != null) {
                            NoVipUserTaskHelper.getHelper().bindBook(bookInfo)
                            val grade = bookInfo.grade
                            horizontalLive.postValue(bookInfo.isHorizontalShort)
                            memberLive.postValue(bookInfo.member)
                            // The adult gate is posted only for grade PLUS18 books whose showAdult
                            // is false. The ids and flags below are still posted afterwards.
                            if (!bookInfo.showAdult && TextUtils.equals(
                                    grade, "PLUS18"
                                )
                            ) {
                                adultBookLive.postValue(bookInfo)
                            }
                            bookIdLive.postValue(bookId)
                            downloadHdLive.postValue(Pair(bookInfo.downloadEnable, bookInfo.fullHDEnable))
                            chapterIdLive.postValue(chapter.id)
                            updateBookReaderFrom(bookInfo, openDirectly)
                            val single = ArrayList<Chapter>()
                            single.add(chapter)
                            currentChapters.postValue(single)
                            checkChapterList(bookId, 0, 500, true, false)
                        }
                        // The stored chapter index is updated even when the book row was not
                        // found.
                        val chapterIndex = chapter.index
                        DBUtils.getBookInstance().putBookIndex(bookId, chapterIndex)
                    } else {
                        NRTrackLog.logQuickOpenUnavailable(chapter)
                        tipLive.postValue(TipModel(3, R.string.str_open_book_fail))
                    }
                    // setToast(true) follows both branches of a successful load, including an
                    // unavailable chapter.
                    setToast(true)
                }

                override fun onFail(msg: String) {
                    NRTrackLog.logWebPayCheck(
                        "video_player", bookId, "7.video_player_viewmodel_onFail msg:$msg"
                    )
                    setToast(false)
                    // A message containing any of these code strings leads to a bus event, the
                    // removed-book tip and bookRemovedLive true. Any other message, including an
                    // empty one, gets the generic open-failure tip.
                    if (!TextUtils.isEmpty(msg) && (msg.contains("12000") || msg.contains("3000") || msg.contains(
                            "3001"
                        ))
                    ) {
                        RxBus.getDefault().post(BusEvent<Any>(18002))
                        tipLive.postValue(TipModel(3, R.string.str_book_removed))
                        bookRemovedLive.postValue(true)
                    } else {
                        tipLive.postValue(TipModel(3, R.string.str_open_book_fail))
                    }
                }
            })
    }

    fun reportAdRevenue(
        revenueList: List<Double>,
        iaaSuccess: IBannerAdIaaSuccess
    ) {
        // Sums the revenue entries locally and sends both the total and the full list. The
        // caller's onSuccess2 runs only on a successful response, and failures are ignored.
        var value = 0.0
        for (k in revenueList) {
            value += k // 累加广告收入
        }
        RequestApiLib.getInstance().getBannerAd(
            1, value, revenueList, object : BaseObserver<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetSuccess(data: Any?) {
                    iaaSuccess.onSuccess2()
                }

                override fun onFail(code: Int, msg: String) {
                }
            })
    }

    fun fetchPopupConfig(type: Int) {
        // Reports the given type through reportEvent. The response is ignored, and failures go to
        // BaseObserver's own onFail.
        RequestApiLib.getInstance().reportEvent(
            type, object : BaseObserver<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onFail(code: Int, reason: String?) {
                    super.onFail(code, reason)
                }

                override fun onNetSuccess(t: Any?) {}
            })
    }

    fun fetchUnlockPolicy(unLockType: Int) {
        // Requests the page for the unlock type but discards the response. Only the subscription
        // is registered with rxManager.
        RequestApiLib.getInstance().getPageByType(
            unLockType, object : BaseObserver<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }

                override fun onNetSuccess(t: Any?) {}
            })
    }

    /** 上报会员过期弹窗展示状态 */
    fun uploadVipExpiredDialogShowStatus(dialogType: Int) {
        // A one-way report. The result is ignored, and the subscription is not added to rxManager.
        RequestApiLib.getInstance().reportExpireMemberPop(
            dialogType, object : BaseObserver<Any?>() {
                override fun onNetSuccess(t: Any?) {}
            }
        )
    }

    /**
     * Ignores a null book or one with an empty id.
     */
    fun collectSerialGuideBook(book: Book?) {
        if (book == null || TextUtils.isEmpty(book.bookId)) return
        GnSchedulers.child {
            val local = DBUtils.getBookInstance().findBookInfo(book.bookId)
            // Prefers the stored row, so its other fields survive, and falls back to the passed
            // book. Either one is marked as shelved and read now before it is inserted or updated.
            val targetBook = (local ?: book).apply {
                isAddBook = 1
                initStatus = 2
                bookMark = "normal"
                hasRemind = true
                lastReadTime = System.currentTimeMillis().toString()
            }
            if (local == null) {
                DBUtils.getBookInstance().insertBook(targetBook)
            } else {
                DBUtils.getBookInstance().addShelfAndUpdateBook(targetBook)
            }
            // After the local write, this refreshes home-screen widgets and sends the shelf
            // request, which posts its own bus event. It then broadcasts the added book id and
            // flag as JSON.
            AppWidgetUtils.refreshSjWidgets(getApplication())
            addBookToShelf(targetBook.bookId, targetBook.unrealBookId)
            val result = HashMap<String, Any?>()
            result["isAdd"] = true
            result["bid"] = targetBook.bookId
            RxBus.getDefault().post(BusEvent(50004, JsonUtils.toString(result)))
        }
    }

    /**
     * Shows the serial guide only when the model asks for it, the book is ongoing, it has at least
     * one chapter, and it is not yet on the shelf. For example, an ongoing book with 0 chapters
     * returns false. The local lookup runs on the calling thread.
     */
    fun shouldShowSerialGuide(model: BookEndRecommendModel?): Boolean {
        val recommendBook = model?.book ?: return false
        val localBook = findBook(recommendBook.bookId)
        val bookOngoing = SerialDramaUtils.isOngoing(recommendBook)
        val hasPublishedChapters = recommendBook.chapterCount > 0
        val bookInShelf = isInShelf(recommendBook, localBook)
        return model.isSerialGuide && bookOngoing && hasPublishedChapters && !bookInShelf
    }

    fun dealNextBookInfo(startFrom: String?, model: BookEndRecommendModel?) {
        // Needs a recommended book and at least one recommended chapter. Otherwise it returns
        // without posting openedBookIdLive.
        if (model == null || model.recommendBook == null || ListUtils.isEmpty(model.recommendChapters)) {
            return
        }

        GnSchedulers.child {
            val key = model.recommendBook.moduleId ?: ""
            val readerId = model.recommendBook.recommendSource ?: ""
            val sessionId = model.recommendBook.sessionId ?: ""
            val experimentId = model.recommendBook.experimentId ?: ""
            val ext = model.recommendBook.ext ?: ""
            // Builds the tracking-source JSON for the book-end recommendation from fixed labels
            // plus the model's module, source, session, experiment and ext values. Missing values
            // become empty strings.
            val readerFrom = GHUtils.getGhInfo(
                "zztj",
                "zztj",
                "EndRecommend",
                "0",
                "zztjsj_c",
                "EndRecommend_C",
                "0",
                model.recommendBook.bookId,
                model.recommendBook.bookName,
                "0",
                "READER",
                startFrom ?: "0",
                key,
                readerId,
                sessionId,
                experimentId,
                "",
                ext
            ).toString()

            // A new book is inserted as received, with this source. An existing one keeps its own
            // row but takes the server's grading, counts, HD, download, orientation and language
            // fields.
            var mBook = DBUtils.getBookInstance().findBookInfo(model.recommendBook.bookId)
            if (mBook == null) {
                // insert
                mBook = model.recommendBook
                mBook.readerFrom = readerFrom
                DBUtils.getBookInstance().insertBook(mBook)
            } else {
                // update
                val chapterCount = model.recommendBook.chapterCount
                val contentGrading = model.recommendBook.contentGrading ?: ""
                val restrictionCode = model.recommendBook.restrictionCode ?: ""
                val contentMark = model.recommendBook.contentMark ?: ""
                val grade = model.recommendBook.grade ?: ""
                val fullHDEnable = model.recommendBook.fullHDEnable
                val downloadEnable = model.recommendBook.downloadEnable
                val supportHorizontal = model.recommendBook.supportHorizontal
                val language = model.recommendBook.language
                val languageDisplay = model.recommendBook.languageDisplay
                val totalCatalog = model.recommendBook.totalCatalog
                mBook.apply {
                    this.contentGrading = contentGrading
                    this.restrictionCode = restrictionCode
                    this.contentMark = contentMark
                    this.grade = grade

                    this.chapterCount = chapterCount
                    this.fullHDEnable = fullHDEnable
                    this.downloadEnable = downloadEnable
                    this.supportHorizontal = supportHorizontal
                    this.language = language
                    this.languageDisplay = languageDisplay
                    this.totalCatalog = totalCatalog

                    // The source is overwritten only for books not on the shelf, so a shelved book
                    // keeps the source it already had.
                    if (mBook.isAddBook != 1) {
                        this.readerFrom = readerFrom
                    }
                }
                DBUtils.getBookInstance().updateBook(mBook)
            }

            val mChapters: MutableList<Chapter> = model.recommendChapters
            val size = mChapters.size
            for (i in 0 until size) {
                val chapter: Chapter = mChapters[i]
                if (chapter != null) {
                    // Each recommended chapter is inserted if absent, or merged field by field
                    // into the stored row.
                    var mChapter = DBUtils.getChapterInstance().findChapterInfo(
                        model.recommendBook.bookId, chapter.id.toLong()
                    )
                    if (mChapter == null) {
                        // insert
                        DBUtils.getChapterInstance().insertChapter(chapter)
                    } else {
                        // update
                        mChapter.id = chapter.id
                        mChapter.nextChapterId = chapter.nextChapterId
                        mChapter.prevChapterId = chapter.prevChapterId
                        mChapter.chapterName = chapter.chapterName
                        mChapter.index = chapter.index
                        mChapter.price = chapter.price
                        mChapter.buyWay = chapter.buyWay
                        mChapter.payWay = chapter.payWay
                        mChapter.consumeType = chapter.consumeType
                        mChapter.type = chapter.type
                        mChapter.cdn = chapter.cdn
                        mChapter.cdnList = chapter.cdnList
                        mChapter.multiVideos = chapter.multiVideos
                        // isRead is copied only when the incoming value is "0". Any other value
                        // leaves the stored read state as it was.
                        if ("0" == chapter.isRead) {
                            mChapter.isRead = chapter.isRead
                        }

                        // Empty subtitles never overwrite stored ones.
                        if (!TextUtils.isEmpty(chapter.subtitles)) {
                            mChapter.subtitles = chapter.subtitles
                        }
                        mChapter.charged = chapter.charged

                        // inter
                        if (ListUtils.isNotEmpty(chapter.nodes)) {
                            try {
                                mChapter.nodes = chapter.nodes
                                mChapter.nodesJsonString = GsonUtils.toJson(chapter.nodes)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        DBUtils.getChapterInstance().updateChapter(mChapter)
                    }
                }
            }

            if (LogUtils.isDebuggable()) {
                LogUtils.med("[BOOK-END] dealNextBookInfo, continue")
            }
            // Emitted only after every row is written, so an observer opening this book finds it
            // and its chapters in the database.
            openedBookIdLive.postValue(model.recommendBook.bookId)
        }
    }

    /**
     * Looks up the stored copy on the calling thread and applies the companion rule to the book's
     * ongoing state and shelf state.
     */
    fun shouldUseSerialEndRecommend(book: Book?): Boolean {
        if (book == null) return false
        val localBook = findBook(book.bookId)
        return shouldUseSerialEndRecommendCopy(SerialDramaUtils.isOngoing(book), isInShelf(book, localBook))
    }

    // 解锁分段
    fun toUnLockSegment(
        bookId: String?,
        chapterId: String?,
        nodeId: String?,
        nodeType: String?,
        source: String?,
        payNodeId: String?
    ) {
        if (TextUtils.isEmpty(bookId)) return
        // Set before the request and cleared in both onNetSuccess and onFail.
        orderLoadingLive.value = true
        RequestApiLib.getInstance().getChapterOrderByNode(
            bookId, chapterId, nodeId, nodeType, source, object : BaseObserver<ChapterOrderInfo?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetSuccess(info: ChapterOrderInfo?) {
                    orderLoadingLive.value = false
                    if (info == null) return
                    // needOrder true hands the order info to orderNeededLive. Otherwise the first
                    // node is posted only if it has a non-blank file path. An empty node list or a
                    // blank path posts nothing and skips the database update.
                    if (info.needOrder) {
                        orderNeededLive.value = info
                    } else {
                        if (!ListUtils.isNotEmpty(info.nodeList) || TextUtils.isEmpty(
                                info.nodeList[0].filePath
                            )
                        ) {
                            return
                        }
                        segmentLive.value = info.nodeList[0]
                        // The stored interactive chapter is updated in the background. The
                        // matching node gets the new file path. setNodeDataForPay receives the pay
                        // node id, the unlocked node id and its charged flag. The nodes are then
                        // written back as JSON, so a later getData resumes with them.
                        GnSchedulers.child {
                            val mChapter = DBUtils.getChapterInstance().findChapterInfo(
                                bookId, chapterId
                            )
                            if (mChapter?.isInteractive() == true) {
                                //  更新数据库Chapter
                                try {
                                    mChapter.nodes = Gson().fromJson(
                                        mChapter.nodesJsonString, object : TypeToken<List<ChapterNode>>() {}.type
                                    )
                                    if (LogUtils.isDebuggable()) LogUtils.d(
                                        "inter 更新播放进度 数据库中currentNodeId：" + mChapter.currentNodeId
                                    )
                                    if (ListUtils.isNotEmpty(mChapter.nodes)) {
                                        var mNode = mChapter.nodes.firstOrNull {
                                            it.nodeId == info.nodeList[0].nodeId
                                        }
                                        // A node id not found among the stored nodes leaves the
                                        // database untouched.
                                        if (mNode != null) {
                                            mNode.filePath = info.nodeList[0].filePath
                                            mChapter.setNodeDataForPay(
                                                mChapter.nodes,
                                                payNodeId,
                                                info.nodeList[0].nodeId,
                                                info.nodeList[0].charged
                                            )
                                            mChapter.nodesJsonString =
                                                GsonUtils.toJson(mChapter.nodes)
                                            DBUtils.getChapterInstance().updateChapter(mChapter)
                                        }
                                    }
                                } catch (e: Exception) {
                                    LogUtils.e(e.message)
                                }
                            }
                        }
                    }
                }

                override fun onFail(code: Int, reason: String?) {
                    orderLoadingLive.value = false
                }
            })
    }

    /**
     * Overwrites the book's readerFrom with the current global tracking JSON and saves the book.
     * It is skipped for direct opens, when there is no tracking info, or when the book already has
     * a source and the channel is CloudShelf.
     */
    private fun updateBookReaderFrom(bookInfo: Book?, openDirectly: Boolean) {
        if (null == bookInfo) return
        if (openDirectly) return
        val ghInfo = GHUtils.ghInfo
        if (null == ghInfo) return
        val oldChannelName = ghInfo.optString("channel_name", "")
        // 已有 readerFrom 且渠道为 CloudShelf 时不更新
        if (!TextUtils.isEmpty(bookInfo.readerFrom) && "CloudShelf" == oldChannelName) return
        // For books with an unrealBookId, that id is merged into the ext JSON string, and a new
        // object is created when ext is empty. For example, an ext of {"a":1} becomes an object
        // holding a and unreal_book_id.
        if (!TextUtils.isEmpty(bookInfo.unrealBookId)) {
            val reqInfo = ghInfo.getString("ext")
            val resultExt: String? = if (TextUtils.isEmpty(reqInfo)) {
                val reqInfoObj: JSONObject = JSONObject()
                reqInfoObj.put("unreal_book_id", bookInfo.unrealBookId)
                reqInfoObj.toString()
            } else {
                val infoObj: JSONObject = JSONObject(reqInfo)
                infoObj.put("unreal_book_id", bookInfo.unrealBookId)
                infoObj.toString()
            }
            ghInfo.put("ext", resultExt)
        }
        val readerFrom: String = ghInfo.toString()
        bookInfo.readerFrom = readerFrom
        // 更新书籍固化信息
        DBUtils.getBookInstance().updateBook(bookInfo)
        if (LogUtils.isDebuggable()) {
            LogUtils.d("更新书籍固化信息：$readerFrom")
        }
    }

    // ============ 回调接口 ============

    interface IBannerAdIaaSuccess {
        /**
         * Called by reportAdRevenue only after the revenue report succeeds.
         */
        fun onSuccess2()
    }
}
