/*
 * Backs the video player page: it loads and unlocks chapters through BookLoader, sends
 * recommendation, shelf, share, balance and reporting requests through RequestApiLib, and keeps
 * the local book and chapter database in step with what the server returns. Results reach the UI
 * through the MutableLiveData fields, and effects on other screens go out as RxBus events keyed by
 * integer codes. Database work runs inside GnSchedulers.child blocks, so results produced there
 * are delivered with postValue, because LiveData.setValue may only be called on the main thread.
 * getRecommendInfo passes its response to syncRecommendBookState, which can call updateBookInfo
 * and getChapterList. collectBook and deleteShelfBooks drive the shelf requests, and a failed add
 * is undone by rollbackCollect.
 */
package com.cynonor.goodreels.viewmodels.skit

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lib.admanager.core.AdHelper
import com.lib.admanager.core.AdPositionUtil
import com.lib.admanager.core.AdSdkBridge
import com.lib.admanager.model.AdIdNewConfVo
import com.lib.admanager.model.AgentAdUnit
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseViewModel
import com.cynonor.goodreels.bookload.BookLoader
import com.cynonor.goodreels.db.DBUtils
import com.cynonor.goodreels.db.entity.Book
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.manager.BookManager
import com.cynonor.goodreels.db.manager.ChapterManager
import com.cynonor.goodreels.db.manager.VideoManager
import com.cynonor.goodreels.helper.ContinuePlayHelper
import com.cynonor.goodreels.helper.VideoPipHelper
import com.cynonor.goodreels.listener.PreLoadListener
import com.cynonor.goodreels.log.AdjustLog
import com.cynonor.goodreels.log.GHUtils
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.AdConfResponseModel
import com.cynonor.goodreels.model.BookDetailRefreshInfo
import com.cynonor.goodreels.model.BookEndRecommendModel
import com.cynonor.goodreels.model.ChapterListInfo
import com.cynonor.goodreels.model.ChapterNode
import com.cynonor.goodreels.model.ChapterOrderInfo
import com.cynonor.goodreels.model.ReaderRecommendModel
import com.cynonor.goodreels.model.ShareUrlModel
import com.cynonor.goodreels.model.ShelfAdded
import com.cynonor.goodreels.model.TaskBubbleInfo
import com.cynonor.goodreels.model.TipModel
import com.cynonor.goodreels.model.UserBalanceModel
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.ui.home.player.dialog.ChapterEndRecommendHelper
import com.cynonor.goodreels.ui.home.player.dialog.PBRecommendHelper
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.GsonUtils
import com.cynonor.goodreels.utils.JsonUtils
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.UserStatusUtils
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.utils.sp.Sp26
import com.cynonor.goodreels.widget.newprocess.NewProcessHelper
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class VideoPlayerItemViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Posted by loadChapter's onNeedOrder when the player is not in picture-in-picture and the
     * ad-unlock shortcut did not apply.
     */
    var orderInfoLiveData = MutableLiveData<ChapterOrderInfo?>()
    /**
     * Posted by onNeedOrder only for onlyDbForOld loads whose order allows ad unlock, still has
     * ads left to watch and carries an ad message.
     */
    var unlockOrderLiveData = MutableLiveData<ChapterOrderInfo?>()
    /**
     * Set to true from onOrderInfo when the order info has a non-empty list; nothing in this class
     * sets it to false.
     */
    var hasOrderListLiveData = MutableLiveData<Boolean>()
    var showLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the model on success and null from onError, so a null value means the
     * recommendation request failed.
     */
    var recommendLiveData = MutableLiveData<ReaderRecommendModel?>()
    /**
     * Only ever receives non-empty share URLs; a missing or blank URL leaves the previous value in
     * place.
     */
    var shareUrlLiveData = MutableLiveData<String?>()
    /**
     * Written by every updateBookInfo call, true only when the server name differs from the stored
     * one.
     */
    var nameChangedLiveData = MutableLiveData<Boolean>()
    var tipLiveData = MutableLiveData<TipModel?>()
    /**
     * Written only with a non-null model; a null response or an error leaves the previous value.
     */
    var endRecommendLiveData = MutableLiveData<BookEndRecommendModel?>()
    /**
     * Receives the request result as is, which may be null; errors do not touch it.
     */
    var userBalanceLiveData = MutableLiveData<UserBalanceModel?>()
    /**
     * Posted true from both loadChapter's onError and its onFinish, so a true value alone does not
     * say which callback sent it.
     */
    var openFailLiveData = MutableLiveData<Boolean>()
    /**
     * Posted true after each local shelf change: collecting, removing, and rolling back a failed
     * add.
     */
    var shelfChangedLiveData = MutableLiveData<Boolean>()
    /**
     * 1 means an order is waiting in VideoPipHelper while in picture-in-picture; 2 means the
     * member-expiry prompt was routed while in picture-in-picture.
     */
    var pipModeLiveData = MutableLiveData<Int>()
    /**
     * Set when the member-expiry prompt is due and NewProcessHelper reports media as shown.
     */
    var vipDialogLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the view count display text copied from the server book in updateBookInfo.
     */
    val viewCountLiveData = MutableLiveData<String?>()
    /**
     * Gets null on error, so observers can clear a bubble when the fetch fails.
     */
    val taskBubbleLiveData = MutableLiveData<TaskBubbleInfo?>()
    /**
     * true when the read-record report succeeds, false when it fails.
     */
    val unlockResultLiveData = MutableLiveData<Boolean>()
    /**
     * Reset by deleteShelfBooks and then filled on a background thread with ids whose bookMark is
     * RECOMMENDED; deleteShelfBookByNet sends it alongside the other ids.
     */
    var recommendedBookIds: ArrayList<String?>? = null
    /**
     * Receives the book object carried in the reader recommendation response, posted only when one
     * is present.
     */
    var bookLiveData = MutableLiveData<Book?>()

    /**
     * Undoes a local shelf add after the server add fails: clears the book's shelf state when a
     * row exists, then broadcasts event 50004 with isAdd false and the book id, and flags a shelf
     * change. The event and the flag are sent even when no local row is found.
     */
    private fun rollbackCollect(bookId: String?) {
        if (bookId == null) return
        if (TextUtils.isEmpty(bookId)) return

        GnSchedulers.child {
            val b = DBUtils.getBookInstance().findBookInfo(bookId)
            b?.let {
                DBUtils.getBookInstance().cancleAddBook(it)
            }
            val resultMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            resultMap["isAdd"] = false
            resultMap["bid"] = bookId

            // The payload is the same isAdd and bid JSON map that onOrderInfo sends with isAdd
            // true, so listeners can tell adds from removals.
            RxBus.getDefault().post(BusEvent(50004, JsonUtils.toString(resultMap)))

            shelfChangedLiveData.postValue(true)
        }
    }

    /**
     * Fetches the chapter list and stores it with the given version. The default of -1 is passed
     * straight through to dealAllChapterUpdate when the caller has no version, as loadChapter's
     * 3015 path does. AppConst.isChapterListLoading is cleared on both outcomes but is not set
     * here.
     */
    fun getChapterList(bookId: String?, chapterListVersion: Int = -1) {
        if (TextUtils.isEmpty(bookId)) return

        RequestApiLib.getInstance().getChapterList(bookId, 0, 0L,
            false,
            object : BaseObserver<ChapterListInfo?>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }

            override fun onSuccess(chapterListInfo: ChapterListInfo?) {
                AppConst.isChapterListLoading = false

                // A null or empty list leaves both the stored chapters and the CDN expiry time
                // untouched.
                if (chapterListInfo != null && !ListUtils.isEmpty(
                        chapterListInfo.list
                    )
                ) {
                    DBUtils.getChapterInstance()
                        .dealAllChapterUpdate(bookId, chapterListInfo.list, chapterListVersion)
                    DBUtils.getBookInstance()
                        .updateCdnExpireTime(bookId, chapterListInfo.cdnExpireTime)
                }
            }

            override fun onError(code: Int, msg: String) {
                AppConst.isChapterListLoading = false
            }
        })
    }

    /**
     * Looks up the locally watched books on a background thread and sends their ids with the
     * request, so the end-of-book recommendation can take them into account; errors are ignored.
     */
    fun getEndPlayInfo(bookId: String?) {
        if (TextUtils.isEmpty(bookId)) return

        GnSchedulers.child {

            // The ids of the books returned by findSyncWatching are collected here, before the
            // request is made from this background block.
            val books = DBUtils.getBookInstance().findSyncWatching("")
            val bookIds = ArrayList<String?>()
            for (book in books) {
                bookIds.add(book.bookId)
            }

            RequestApiLib.getInstance().getBookEndRecommend(bookId, bookIds, object : BaseObserver<BookEndRecommendModel?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onSuccess(bookEndRecommendModel: BookEndRecommendModel?) {
                    // A null model is dropped, so observers keep whatever recommendation they
                    // already had.
                    if (bookEndRecommendModel != null) {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.med("[BOOK-END] getEndPlayInfo, continue")
                        }
                        endRecommendLiveData.setValue(bookEndRecommendModel)
                    }
                }

                override fun onError(code: Int, msg: String) {
                }
            })
        }
    }

    fun requestShareUrl(bookId: String?) {
        if (TextUtils.isEmpty(bookId)) return
        RequestApiLib.getInstance().getShareUrl(bookId, object : BaseObserver<ShareUrlModel?>() {
            override fun onSuccess(data: ShareUrlModel?) {
                data?.let {
                    if (!TextUtils.isEmpty(data.shareUrl)) {
                        shareUrlLiveData.setValue(data.shareUrl)
                    }
                }
            }

            override fun onError(code: Int, msg: String) {

            }
        })
    }

    /**
     * On error this only marks the balance as not loaded in NewProcessHelper; userBalanceLiveData
     * is left unchanged.
     */
    fun getUserBalance() {
        RequestApiLib.getInstance().getBalanceData(object : BaseObserver<UserBalanceModel?>() {
            override fun onSuccess(data: UserBalanceModel?) {
                userBalanceLiveData.setValue(data)
            }

            override fun onError(code: Int, msg: String) {
                NewProcessHelper.getHelper().setBalanceLoaded(false)
            }
        })
    }

    /**
     * Runs on a background thread and stops before any request when the current chapter's book has
     * no local row. The success handler fans the response out to the recommended book, the
     * exit-recommend config, the task helper, the VIP end time, the expiry prompt, the ad-free
     * status and the user status. It then either removes a book the server marks as deleted, or
     * publishes the model and syncs local state.
     */
    fun getRecommendInfo(activity: FragmentActivity, currentChapter: Chapter?) {
        GnSchedulers.child {
            val bookInfo = DBUtils.getBookInstance().findBookInfo(currentChapter?.bookId)
            if (bookInfo == null) return@child

            RequestApiLib.getInstance().getReaderRecommend(currentChapter?.bookId,
                (currentChapter?.id ?: null).toString(), bookInfo.chapterContentVersion,
                object :
                BaseObserver<ReaderRecommendModel>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onSuccess(readerRecommendModel: ReaderRecommendModel) {
                    val recommendBook = readerRecommendModel.book
                    if (recommendBook != null) {
                        bookLiveData.postValue(recommendBook)
                    }

                    // Exit-recommend data is stored only when the current chapter has an id to key
                    // it by.
                    currentChapter?.id?.let {
                        PBRecommendHelper.getInstance()
                            .setExitRecommendData(
                                currentChapter?.bookId, it,
                                readerRecommendModel.chapterExitRecommendConfVo
                            )
                    }

                    TaskInfiltrateHelper.getHelper().setRecommendInfo(readerRecommendModel)

                    // The end time is saved before the membership checks below read the model.
                    SpData.setVipEndTime(readerRecommendModel.getMemberExpireTime())

                    // For non-members on a chapter whose buyWay matches the fixed literal, the
                    // expiry prompt is routed once, until its shown flag is set. If media is shown
                    // it goes to vipDialogLiveData. In picture-in-picture it sets pipModeLiveData 2 and
                    // posts the event. Otherwise it posts only the event. onMemberExpired uses the
                    // same routing.
                    if (!readerRecommendModel.isMember()) {
                        val vipChapter =
                            currentChapter?.buyWay.equals("\u4f1a\u5458")
                        if (!SpData.getVipEndTimeDialogShowStatus() && vipChapter) {
                            if (NewProcessHelper.getHelper().isMediaShown()) {
                                vipDialogLiveData.postValue(true)
                            } else {
                                if (VideoPipHelper.getHelper().isInPip()) {
                                    pipModeLiveData.postValue(2)
                                    RxBus.getDefault().post(BusEvent<Any>(10097))
                                } else {
                                    RxBus.getDefault().post(BusEvent<Any>(10097))
                                }
                            }
                        }
                    }

                    // Members always get ad-free status 0. For non-members the stored value
                    // changes only when it was 1 and the server right is not 1. For example,
                    // stored 1 and server 0 posts event 10114 and stores 0, while stored 0 and
                    // server 0 does nothing.
                    if (readerRecommendModel.isMember()) {
                        Sp26.setUserAdFreeStatus(0)
                    } else {
                        val adFreeRightsInfo = readerRecommendModel.userAdFreeRights
                        if (adFreeRightsInfo != null) {
                            if (adFreeRightsInfo.userRightStatus != 1) {
                                if (Sp26.getUserAdFreeStatus() == 1) {
                                    RxBus.getDefault().post(BusEvent<Any>(10114))
                                    Sp26.setUserAdFreeStatus(adFreeRightsInfo.userRightStatus)
                                }
                            }
                        }
                    }

                    UserStatusUtils.setUserStatus(readerRecommendModel.isMember)
                    // The status must equal DELETE exactly; null or any other status takes the
                    // else branch.
                    if (TextUtils.equals("DELETE", readerRecommendModel.status)) {
                        // the book was removed on the server: drop it locally and close the player
                        GnSchedulers.child {
                            // Local removal runs on its own background block, so the tip and
                            // finishPlayer below do not wait for it.
                            DBUtils.getBookInstance().deleteBook(bookInfo)
                            VideoManager.getInstance().deleteBook(bookInfo.bookId)
                        }
                        
                        NRTrackLog.logForceDeleteBook(bookInfo.bookId,"ydq","DELETE")
                        SpData.setSpViewedRefresh(true)
                        RxBus.getDefault().post(BusEvent<Any>(18002))
                        tipLiveData.postValue(TipModel(3, R.string.str_book_removed))
                        (activity as VideoPlayerActivity).finishPlayer()
                        // Returns from onSuccess, so for a removed book recommendLiveData is never
                        // posted and syncRecommendBookState is not run.
                        return
                    } else {
                        // Shelf membership comes from the local row (isAddBook 1 means in
                        // library), not from the server, and is copied onto the response's book so
                        // observers of the model see the local shelf state.
                        readerRecommendModel.setInLibrary(bookInfo.isAddBook == 1)
                        readerRecommendModel.book?.let {
                            it.isAddBook = if (readerRecommendModel.isInLibrary) 1 else 0
                            it.inLibrary = readerRecommendModel.isInLibrary
                        }

                        val chapterId: String? = currentChapter?.id.toString()
                        readerRecommendModel.setCid(chapterId)
                        ChapterEndRecommendHelper.getInstance()
                            .setEndRecommendBaseData(currentChapter?.bookId.toString(),
                                (currentChapter?.id ?: null).toString(),
                                readerRecommendModel.chapterEndRecommendConf)

                        recommendLiveData.postValue(readerRecommendModel)
                        // The model is posted before this check, so observers get it even when no
                        // chapter is available to sync against.
                        if (currentChapter == null) return
                        syncRecommendBookState(currentChapter, readerRecommendModel)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // null tells observers that the request failed.
                    recommendLiveData.postValue(null)
                }
            })
        }
    }

    /**
     * Builds a page-view event on a background thread from the given book, or its database row
     * when the book is null, and from the chapter. The event also carries the last-read book and
     * read-end flags, and is sent to both GnLog and NRTrackLog. Nothing is logged when the chapter
     * is null or no book can be found.
     */
    fun logPageView(
        eventName: String?,
        book: Book?,
        chapter: Chapter?,
        source: String = "",
        playQuality: String?,
        inPip: Boolean
    ) {
        if (chapter == null) return
        GnSchedulers.child {

            val tempBook =
                book ?: BookManager.getInstance().findBookInfo(chapter.bookId) ?: return@child

            val lastBook = BookManager.getInstance().findLastReadBook()
            val lastChapter = ChapterManager.getInstance().findLastChapter(chapter.bookId)
            val lastLastChapter = ChapterManager.getInstance().findLastChapter(lastBook?.bookId)

            val eventMap = HashMap<String, Any?>()
            eventMap["book_id"] = tempBook.bookId ?: ""
            eventMap["book_name"] = tempBook.bookName ?: ""
            eventMap["source"] = source
            eventMap["unreal_book_id"] = tempBook.unrealBookId ?: ""
            eventMap["chapter_id"] = chapter.id ?: ""
            eventMap["chapter_name"] = chapter.chapterName ?: ""
            eventMap["chapter_index"] = chapter.index

            eventMap["is_pay"] = chapter.charged

            // The CDN value prefers cdnInfoForStats when it is non-empty, then chapter.cdn, then
            // an empty string. For example, an empty cdnInfoForStats and a null cdn log an empty
            // string.
            var cdn = chapter.cdnInfoForStats
            cdn = if (cdn != null && cdn.isNotEmpty()) {
                cdn
            } else {
                chapter.cdn ?: ""
            }

            eventMap["cdn"] = cdn
            eventMap["buy_way"] = chapter.buyWay ?: ""
            eventMap["pay_way"] = chapter.payWay ?: ""
            eventMap["price"] = chapter.price

            eventMap["module"] = "player"

            // Converted once here so it can be compared with the first toll chapter's
            // prevChapterId below.
            val chapterId = chapter.id.toLong()
            // Fires AdjustLog.logViewItem every time a page view is logged for the chapter with
            // index 1.
            if (chapter.index == 1) {
                AdjustLog.logViewItem()
            }

            // read_end is true only when the stored chapter has no next chapter (nextChapterId of
            // 0 or less) and isRead is the string "0", which is the value onOpenBook writes. For
            // example, nextChapterId 0 with isRead "0" gives true.
            if (lastChapter != null) {
                eventMap["read_end"] = (lastChapter.nextChapterId <= 0 && "0" == lastChapter.isRead)
            }

            // The last_* keys are added only when a last-read book exists. lastLastChapter is that
            // book's last chapter, which feeds last_book_read_end below.
            if (lastBook != null) {
                eventMap["last_book_id"] = lastBook.bookId
                eventMap["last_book_name"] = lastBook.bookName
                eventMap["last_book_chapter_id"] = lastBook.currentCatalogId
            }

            if (lastLastChapter != null) {
                eventMap["last_book_read_end"] =
                    (lastLastChapter.nextChapterId <= 0 && "0" == lastLastChapter.isRead)
            }

            eventMap["inPip"] = inPip
            eventMap["play_quality"] = playQuality

            // The map with readerFrom merged in by GHUtils is the one both loggers receive.
            val newEventMap = tempBook.readerFrom.let {
                GHUtils.addReaderFrom(eventMap, it)
            }
            GnLog.getInstance().logPageViewEvent(eventName, newEventMap, "")

            NRTrackLog.logPlayPv(newEventMap, tempBook.readerFrom)

            // Detects the last free chapter: when the first toll chapter's prevChapterId equals
            // the current id, for example both 12, it fires logLastFreeChapter. Failures are
            // logged and swallowed, since the page view has already been sent.
            try {
                val lastChapter =
                    DBUtils.getChapterInstance().findFirstTollChapter(tempBook.bookId)

                if (lastChapter != null && chapterId.toInt() == lastChapter.prevChapterId) {
                    AdjustLog.logLastFreeChapter()
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * Updates book progress first, then the chapter's read state. A missing book or chapter row
     * stops the update at that point. recorded runs once the book's progress is saved.
     */
    @JvmOverloads
    fun onOpenBook(currentChapter: Chapter?, recorded: Runnable? = null) {
        val currChapter = currentChapter ?: return
        GnSchedulers.child {

            val bookInfo = DBUtils.getBookInstance().findBookInfo(currChapter.bookId)
            if (bookInfo == null) return@child
            // The read marker key is the book id with the chapter id appended as text.
            SpData.addReadChapter(bookInfo.bookId + currChapter.id)
            bookInfo.hasRead = 1

            try {
                bookInfo.currentCatalogId = currChapter.id
                // chapterIndex is stored one-based. For example, index 0 stores 1, and a negative
                // index keeps the previous value.
                if (currChapter.index > -1) {
                    bookInfo.chapterIndex = currChapter.index + 1
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }

            bookInfo.lastReadTime = "" + System.currentTimeMillis()

            DBUtils.getBookInstance().updateBook(bookInfo)
            // The callback runs on this background thread, after updateBook and before the chapter
            // row is touched.
            recorded?.run()

            val chapterInfo =
                DBUtils.getChapterInstance().findChapterInfo(
                    currChapter.bookId, currChapter.id.toLong()
                )
            if (chapterInfo == null) return@child
            // The string "0" is what logPageView's read-end checks look for.
            chapterInfo.isRead = "0"
            chapterInfo.readTime = currChapter.readTime

            // For interactive chapters, the nodes are parsed from their JSON, the node matching
            // currentNodeId gets the read time, and the list is written back as JSON. A node of
            // type 9 marks both the stored chapter and the caller's chapter as interacted. A parse
            // failure is logged, and the chapter is still saved below with its other changes.
            if (chapterInfo.isInteractive) {
                chapterInfo.currentNodeId = currChapter.currentNodeId
                try {
                    chapterInfo.nodes = GsonUtils.fromJson<List<ChapterNode>>(
                        chapterInfo.nodesJsonString,
                        object : TypeToken<List<ChapterNode>?>() {}.type)

                    if (ListUtils.isNotEmpty(chapterInfo.nodes)) {
                        val node =
                            chapterInfo.nodes.find { it.nodeId == chapterInfo.currentNodeId }
                        if (node != null) {
                            node.readTime = currChapter.readTime
                            if (node.nodeType == 9) {
                                chapterInfo.chapterInteracted = true
                                currChapter.chapterInteracted = true
                            }
                        }
                        chapterInfo.nodesJsonString = GsonUtils.toJson(chapterInfo.nodes)
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }

            DBUtils.getChapterInstance().updateChapter(chapterInfo)

        }
    }

    /**
     * Makes three independent updates on a background thread, each needing a local book row: it
     * copies the book's metadata, refetches the chapter list when the local list version is older,
     * and saves refreshed chapters when the local content version is older. For example, local
     * list version 3 and server version 5 calls getChapterList(bookId, 5).
     */
    fun syncRecommendBookState(currChapter: Chapter, recommendModel: ReaderRecommendModel) {
        GnSchedulers.child {

            val book = DBUtils.getBookInstance().findBookInfo(currChapter.bookId)
            val latestBook = recommendModel.book

            if (book != null && latestBook != null) {
                updateBookInfo(book, latestBook)
            }

            if (book != null && book.chapterListVersion < recommendModel.chapterListVersion) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("[CHAPTER-LIST] dealBookChapterList\uff1a " + book.bookName)
                }
                getChapterList(currChapter.bookId, recommendModel.chapterListVersion)
            }

            val latestChapterList = recommendModel.chapterRefreshInfo

            // Needs a non-empty chapter list and a strictly lower local content version; equal
            // versions skip the save.
            if (book != null && latestChapterList != null && !ListUtils.isEmpty(latestChapterList.chapterList)
                && book.chapterContentVersion < latestChapterList.chapterContentVersion) {
                BookLoader.getInstance()
                    .saveChapters(latestChapterList.chapterList, currChapter.bookId, true)

                // The new content version is recorded after saveChapters is called, so a lower
                // version is never saved over a newer one here.
                DBUtils.getBookInstance().updateChapterContentVersion(currChapter.bookId,
                    latestChapterList.chapterContentVersion)
            }
        }
    }

    /**
     * Posts event 10113 before the request, so listeners react before the server answers. Success
     * needs no further work, and only failure is handled.
     */
    private fun addShelfBook(bookId: String?, mUnrealBookId: String?) {
        if (TextUtils.isEmpty(bookId)) return

        RxBus.getDefault().post(BusEvent(10113, bookId))

        RequestApiLib.getInstance()
            .addBookToShelfUnreal(bookId, mUnrealBookId, object : BaseObserver<ShelfAdded?>() {
                override fun onSuccess(data: ShelfAdded?) {}

                override fun onError(code: Int, msg: String?) {
                    // Add to library failed, revert to unfollowed state
                    rollbackCollect(bookId)
                }
            })
    }

    /**
     * Skips only when both the given ids and recommendedBookIds are empty. Otherwise it posts
     * event 10112 with the given ids and reports both lists together. The server result is
     * ignored.
     */
    private fun deleteShelfBookByNet(bookIds: List<String?>?) {
        if (ListUtils.isEmpty(bookIds) && ListUtils.isEmpty(
                recommendedBookIds
            )
        ) return
        RxBus.getDefault().post(BusEvent(10112, bookIds))
        RequestApiLib.getInstance().reportBookRecommend(bookIds, recommendedBookIds,
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {}

                override fun onError(code: Int, msg: String) {}
            })
    }

    /**
     * Sends the chapter check for the book and chapter. Both outcomes are ignored, so a failed
     * upload is not retried here.
     */
    fun uploadAccomplish(bid: String, cid: Long) {
        if (TextUtils.isEmpty(bid)) return
        RequestApiLib.getInstance()
            .getChapterCheck(bid, cid, object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(code: Int, msg: String?) {

                }
            })
    }

    /**
     * Sends the like state for the chapter; success is ignored and errors fall back to
     * BaseObserver's default handling.
     */
    fun doLike(mBookId: String, mChapterId: String, isLiked: Boolean) {

        RequestApiLib.getInstance().praiseChapter(mBookId, mChapterId, isLiked, object : BaseObserver<Any>() {
            override fun onSuccess(t: Any) {

            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }
        })
    }

    /**
     * The subscription is added to rxManager. Failure posts null so observers can hide a stale
     * bubble.
     */
    fun fetchTaskBubble(chapterId: Long?) {
        RequestApiLib.getInstance().getTaskBubble(chapterId, object : BaseObserver<TaskBubbleInfo?>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }

            override fun onSuccess(t: TaskBubbleInfo?) {
                taskBubbleLiveData.postValue(t)
            }

            override fun onError(code: Int, msg: String?) {
                taskBubbleLiveData.postValue(null)
            }
        })
    }

    /**
     * Clears recommendedBookIds, then on a background thread removes the book from the local
     * shelf. Its id goes into recommendedBookIds when its bookMark is RECOMMENDED and into bookIds
     * otherwise, so exactly one list holds it. The server is then told, a tip is shown and the
     * shelf change is flagged. A missing local row does nothing beyond the reset.
     */
    fun deleteShelfBooks(mBookId: String) {
        if (recommendedBookIds == null) {
            recommendedBookIds = ArrayList()
        } else {
            recommendedBookIds!!.clear()
        }
        GnSchedulers.child {

            val book = DBUtils.getBookInstance().findBookInfo(mBookId)
            if (book != null) {
                DBUtils.getBookInstance().cancleAddBook(book)
                val bookIds = ArrayList<String?>()
                if ("RECOMMENDED" == book.bookMark) {
                    recommendedBookIds!!.add(book.bookId)
                } else {
                    bookIds.add(book.bookId)
                }
                deleteShelfBookByNet(bookIds)
                tipLiveData.postValue(TipModel(3, R.string.str_unfollow))
                shelfChangedLiveData.postValue(true)
            }
        }
    }

    /**
     * Starts the server add first, then updates the local shelf in the background. An existing row
     * gets the shelf fields and the Adjust shelf and wishlist events. A missing row gets the
     * passed book inserted with the same fields, but without those events.
     */
    fun collectBook(book: Book?, showToast: Boolean) {
        if (book == null) return
        addShelfBook(book.bookId, book.unrealBookId)
        GnSchedulers.child {
            val bookInfo = DBUtils.getBookInstance().findBookInfo(book.bookId)
            bookInfo?.let {
                bookInfo.isAddBook = 1
                bookInfo.inLibrary = true
                bookInfo.bookMark = "normal"
                bookInfo.initStatus = 2
                DBUtils.getBookInstance().addShelfAndUpdateBook(bookInfo)
                AdjustLog.logAddShelf()
                AdjustLog.logAddToWishlistEvent(bookInfo.getBookName(), bookInfo.getBookId())
            } ?: run {
                book.isAddBook = 1
                book.inLibrary = true
                book.bookMark = "normal"
                book.initStatus = 2
                DBUtils.getBookInstance().insertBook(book)
            }
            if (showToast) {
                tipLiveData.postValue(TipModel(3, R.string.str_add_book_success))
            }
            shelfChangedLiveData.postValue(true)
        }
    }

    /**
     * Picks the ad position from limitType. With 0 it uses AD_CHAPTER_VIP_ONLY_UNLOCK for VIPs and
     * AD_CHAPTER_UNLOCK otherwise. With 1 it uses AD_CHAPTER_UNLOCK_UNLIMITED when unlimited,
     * otherwise the _DAY variants. Other values keep AD_CHAPTER_UNLOCK. For example, limitType 1,
     * isUnlimited false and isVip true give AD_CHAPTER_VIP_ONLY_UNLOCK_DAY. The rewarded ad is
     * then preloaded after a delay.
     */
    fun loadRewardedAd(
        activity: Activity,
        response: AdConfResponseModel?,
        pvid: String?,
        isVip: Boolean?,
        isUnlimited: Boolean?
    ) {
        if (response == null) return
        var adPos = "AD_CHAPTER_UNLOCK"

        if (response.limitType == 0) {
            adPos = if (isVip == true) "AD_CHAPTER_VIP_ONLY_UNLOCK" else "AD_CHAPTER_UNLOCK"
        } else if (response.limitType == 1) {
            adPos = if (isUnlimited == true) "AD_CHAPTER_UNLOCK_UNLIMITED" else {
                if (isVip == true) "AD_CHAPTER_VIP_ONLY_UNLOCK_DAY" else "AD_CHAPTER_UNLOCK_DAY"
            }
        }

        // Without an ad message, only a no-op is recorded for the chosen position, and nothing is
        // preloaded.
        if (!response.hasAdMsg()) {
            NRTrackLog.noopPosition(adPos, 0, 1)
            return
        }

        val adIdNewConfVo: AdIdNewConfVo?
        if (!TextUtils.isEmpty(response.adUnitId) && response.adIdNewConfVo == null) {
            val agentAdUnitList = AgentAdUnit(1, response.adUnitId, 0, 0, 0)

            val agentAdUnitLists = ArrayList<AgentAdUnit>()
            agentAdUnitLists.add(agentAdUnitList)
            adIdNewConfVo = AdIdNewConfVo(0, agentAdUnitLists)
        } else {
            adIdNewConfVo = response.adIdNewConfVo
        }

        val trackData = response.tracks

        val maxTrackData = AdPositionUtil.getMaxCustomData("0", trackData, pvid)

        val trackDatas = AdPositionUtil.getTracksData("0", trackData)

        try {

            if (isUnlimited == true) {
                // Unlimited unlocks are recorded as limit type 2; otherwise the response's
                // limitType is copied as is.
                AppConst.rewardAdLimitType = 2
            } else {
                AppConst.rewardAdLimitType = response.limitType
            }

            // Waits 1000 ms when AdSdkBridge has no rewarded loading id, and 16 ms otherwise.
            val delay = if (TextUtils.isEmpty(AdSdkBridge.getRewardedLoadingId())) 1000L else 16L
            // The delayed task holds the activity only weakly and skips the preload when it is
            // gone or destroyed.
            val activityWR = WeakReference<Activity>(activity)
            GnSchedulers.mainDelay({
                val curActivity = activityWR.get() ?: return@mainDelay
                if (CheckUtils.activityIsDestroy(curActivity)) {
                    return@mainDelay
                }
                val preloadInfo = adIdNewConfVo ?: return@mainDelay
                AdHelper.getInstance()
                    .pagePreloadAd(
                        curActivity,
                        preloadInfo,
                        adPos,
                        "rewarded_chapter_unlock",
                        maxTrackData!!,
                        trackDatas!!,
                        pvid ?: ""
                    )
            }, delay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads one chapter through BookLoader with the PLAYER source and maps each listener callback
     * onto LiveData, RxBus events and logging. It does nothing when the activity, book or chapter
     * is missing.
     */
    fun loadChapter(
        activity: BaseActivity<*, *>?,
        book: Book?,
        chapter: Chapter?,
        isAutoPay: Boolean,
        onlyCheckTrial: Boolean,
        onlyDbForOld: Boolean
    ) {
        if (activity == null || book == null || chapter == null) return
        BookLoader.getInstance().loadSingleChapter(book, chapter, isAutoPay,
            onlyCheckTrial, onlyDbForOld, "PLAYER", false, object : BookLoader.LoadSingleChapterListener {

            override fun onError(code: Int, msg: String) {
                // Chapters that can play natively end the error path here, with no toast, fail
                // flag or logging.
                if (chapter.canPlayNative) {
                    return
                }

                NRTrackLog.logWebPayCheck(
                    "video_player"
                    , book.bookId
                    , "11.video_player_itemviewmodel_onFail msg:$msg"
                )

                setToast(false)
                openFailLiveData.postValue(true)
                logBookError(book.bookId, book.bookName, book.currentCatalogId, msg, 2)

                // Code 3015 refetches the chapter list only while AppConst.hasReloadedChapterList
                // is false, and this class only ever sets that flag to true. Any other code shows
                // the open-failure tip instead.
                if (code == 3015) {
                    // reload the chapter list only once
                    if (!AppConst.hasReloadedChapterList) {
                        getChapterList(book.bookId)
                        AppConst.hasReloadedChapterList = true
                        if (LogUtils.isDebuggable()) LogUtils.d("3015 getChapterList")
                    }
                } else {
                    tipLiveData.postValue(TipModel(3, R.string.str_open_book_fail))
                }
                // Recharge result "2" marks this failure path; onOrderInfo logs "1".
                NRTrackLog.logRecharge("2", true, "PLAYER", book.bookId, chapter.id)

            }

            override fun onStart() {}

            override fun onFinish() {
                openFailLiveData.postValue(true)
            }

            override fun onNeedLogin(error: ChapterOrderInfo) {
                JumpPageUtils.lunchLogin(activity, "player")
            }

            // When the order allows ad unlock, has ads remaining and has an ad message, an
            // onlyDbForOld load goes to unlockOrderLiveData. For example, adNumUnlock 3 and
            // viewedAdNum 1 leave 2, so it does; with 3 viewed it falls through. Otherwise a
            // picture-in-picture player gets the order through VideoPipHelper and pipMode 1, and a
            // normal player gets orderInfoLiveData.
            override fun onNeedOrder(info: ChapterOrderInfo) {
                if (onlyDbForOld && AppConst.isFirstChapterLoad) {
                    AppConst.isFirstChapterLoad = false
                }

                var hasAdValue = info.orderInfo?.adConfResponse?.hasAdMsg() ?: false

                NewProcessHelper.getHelper().trackUnlock(info,hasAdValue)
                if (onlyDbForOld && info.orderInfo != null && info.orderInfo!!.adUnlock) {
                    if (info.orderInfo!!.adConfResponse != null && info.orderInfo!!.adConfResponse.adNumUnlock
                        - info.orderInfo!!.adConfResponse.viewedAdNum > 0 && info.orderInfo!!.adConfResponse
                            .hasAdMsg()) {
                        unlockOrderLiveData.postValue(info)
                        return
                    }
                }

                if (VideoPipHelper.getHelper().isInPip()) {
                    VideoPipHelper.getHelper().setChapterOrderInfo(info)
                    pipModeLiveData.postValue(1)
                } else {
                    orderInfoLiveData.postValue(info)
                }
            }

            override fun onOrderInfo(info: ChapterOrderInfo) {
                if (onlyDbForOld && AppConst.isFirstChapterLoad) {
                    AppConst.isFirstChapterLoad = false
                }

                // Paid chapters (price above 0) save the auto-pay choice unless onlyDbForOld is
                // set, add the book to the shelf without a toast, and post event 50004 with isAdd
                // true. This runs in the background while the rest of the callback continues.
                GnSchedulers.child {
                    if (chapter.price > 0) {
                        if (!onlyDbForOld) BookManager.getInstance().setAutoPay(book.bookId, isAutoPay)
                        collectBook(book, showToast = false)

                        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        map["isAdd"] = true
                        map["bid"] = book.bookId

                        RxBus.getDefault().post(BusEvent(50004, JsonUtils.toString(map)))

                    }
                }

                setToast(true)

                val bookDetailRefreshInfo = BookDetailRefreshInfo()
                bookDetailRefreshInfo.chapterId = chapter.id
                bookDetailRefreshInfo.bookId = chapter.bookId

                // Event 10095 carries the chapter and book ids.
                RxBus.getDefault().post(BusEvent(10095, bookDetailRefreshInfo))

                if (!ListUtils.isEmpty(info.list)) {
                    hasOrderListLiveData.postValue(true)
                }

                // A consumption unlock tells ContinuePlayHelper the book's chapter was unlocked
                // and records unlock type 1.
                if (info.consumptionUnLock) {
                    if (LogUtils.isDebuggable()) LogUtils.e("sam====> \uff1aunlockSuccess ")

                    ContinuePlayHelper.getHelper().onChapterUnlocked(chapter.bookId)
                    ContinuePlayHelper.getHelper().updateUnlockType(1, chapter.bookId)
                }

                NRTrackLog.logRecharge("1", true, "PLAYER", book.bookId, chapter.id)
            }

            // Clears membership and sets the VIP end time to 0, then routes the prompt the same
            // way getRecommendInfo does, but with no buyWay check. When the prompt has already
            // been shown, it posts event 10099 instead.
            override fun onMemberExpired() {
                UserStatusUtils.setUserStatus(false)
                SpData.setVipEndTime(0L)

                if (!SpData.getVipEndTimeDialogShowStatus()) {
                    if (NewProcessHelper.getHelper().isMediaShown()) {
                        vipDialogLiveData.postValue(true)
                    } else {
                        if (VideoPipHelper.getHelper().isInPip()) {
                            pipModeLiveData.postValue(2)
                            RxBus.getDefault().post(BusEvent<Any>(10097))
                        } else {
                            RxBus.getDefault().post(BusEvent<Any>(10097))
                        }
                    }
                } else {
                    RxBus.getDefault().post(BusEvent<Any>(10099))
                }

            }
        })
    }

    /**
     * Sends the book id, name, chapter id, description and type as one event; loadChapter passes
     * type 2.
     */
    fun logBookError(bid: String, bookName: String, cid: Long, desc: String, type: Int) {
        val params = HashMap<String, Any?>()
        params["bid"] = bid
        params["bookName"] = bookName
        params["cid"] = cid
        params["desc"] = desc
        params["type"] = type
        GnLog.getInstance().logEvent("dksjsb", params)
    }

    fun preloadNextChapter(chapter: Chapter?, listener: PreLoadListener?) {
        if (chapter == null) return
        // Only a positive nextChapterId starts a preload, so on the last chapter the listener is
        // never called.
        if (chapter.nextChapterId > 0) {
            BookLoader.getInstance()
                .preLoadAsync(chapter.bookId, chapter.nextChapterId.toLong(), listener)
        }
    }

    /**
     * Reports the read record with the flag true and the player source. Success and failure are
     * delivered as true and false through unlockResultLiveData.
     */
    fun requestUnlockChapter(currChapter: Chapter?, readTime: Long) {
        if (currChapter == null) return
        RequestApiLib.getInstance().reportReadRecord(currChapter.bookId, currChapter.id.toString(),
            currChapter.index, readTime, true,
            "player",
            object : BaseObserver<Any?>() {
            override fun onSuccess(o: Any?) {
                unlockResultLiveData.value = true
            }

            override fun onError(code: Int, msg: String) {
                unlockResultLiveData.value = false
            }
        })
    }

    /**
     * Copies server metadata onto the stored book and saves it, then posts the view count and
     * whether the name changed. The name comparison is made before bookName is overwritten, since
     * afterwards the two would always match. It is called from a background block, hence
     * postValue.
     */
    fun updateBookInfo(oldBook: Book, newBook: Book) {
        val nameChanged = !TextUtils.equals(oldBook.bookName, newBook.bookName)

        oldBook.cover = newBook.cover
        oldBook.bookName = newBook.bookName
        oldBook.writeStatus = newBook.writeStatus
        oldBook.chapterCount = newBook.chapterCount
        oldBook.authorId = newBook.authorId

        oldBook.contractStatus = newBook.contractStatus
        oldBook.contentMark = newBook.contentMark
        oldBook.contentGrading = newBook.contentGrading
        oldBook.restrictionCode = newBook.restrictionCode

        oldBook.interactive = newBook.interactive
        oldBook.grade = newBook.grade
        oldBook.scheduledReleaseBook = newBook.scheduledReleaseBook
        // A null scheduledReleaseTime from the server keeps the stored one, unlike the other
        // fields, which are overwritten even with null.
        if (newBook.scheduledReleaseTime != null) {
            oldBook.scheduledReleaseTime = newBook.scheduledReleaseTime
        }
        oldBook.hasRemind = newBook.hasRemind
        oldBook.isComeSoonBook = newBook.isComeSoonBook

        oldBook.lastChapterTime = newBook.lastChapterTime
        oldBook.lastUpdateTimeDisplay = newBook.lastUpdateTimeDisplay

        oldBook.supportHorizontal = newBook.supportHorizontal

        DBUtils.getBookInstance().updateBook(oldBook)

        viewCountLiveData.postValue(newBook.viewCountDisplay)
        nameChangedLiveData.postValue(nameChanged)
    }
}
