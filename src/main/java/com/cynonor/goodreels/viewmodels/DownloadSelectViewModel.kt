/*
 * Loads a book's chapters with their download lists and relays download events to the screen.
 * readIntent has to set bookId first; otherwise loadChapters and requestVideoDLs do nothing. When
 * any stored chapter lacks a download list, the list is fetched from the server and saved before
 * the chapters are shown. A tracker listener registered in init and removed in onCleared forwards
 * progress, failures and state changes to downloadListener. Database work runs on
 * GnSchedulers.child, and results reach observers through postValue.
 */
package com.cynonor.goodreels.viewmodels

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.cynonor.goodreels.base.BaseViewModel
import com.cynonor.goodreels.cache.VideoResourceManager
import com.cynonor.goodreels.db.DBUtils
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.manager.VideoManager
import com.cynonor.goodreels.model.DLVideoModel
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.player.NRDownloadHelper
import com.cynonor.goodreels.player.VideoDownloadTracker
import com.cynonor.goodreels.utils.ErrorUtils

/**
 * Parses the second of exactly two parts as a chapter id; null if it is not a number or the first part is missing.
 */
fun Array<String?>?.toChapterId(): Long? =
    if (this?.size == 2) runCatching { this[1]?.toLong() }.getOrNull()
        ?.takeIf { this[0] != null } else null

class DownloadSelectViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Stays -1 until readIntent runs, then becomes 0 if the intent has no "cid" extra.
     */
    var chapterId: Long = -1
    val chaptersLiveData = MutableLiveData<List<Chapter>?>()
    val errorCodeLiveData = MutableLiveData<Int?>()
    val loadingLiveData = MutableLiveData<Boolean>(false)
    var bookName: String? = null
    var bookId: String? = null
    /**
     * Set by the screen and cleared in onCleared, so the tracker listener stops forwarding to it.
     */
    var downloadListener: VideoDownloadListener? = null
    /**
     * Forwards only progress, failure and state changes; a failure is reported through
     * onDownloadComplete with the error message.
     */
    private val internalDownloadListener = object : VideoDownloadTracker.Listener {
        override fun onDownloadProgress(
            videoId: String,
            downloadedBytes: Long,
            totalBytes: Long,
            estimatedBytes: Long,
            percent: Float
        ) {
            super.onDownloadProgress(videoId, downloadedBytes, totalBytes, estimatedBytes, percent)
            downloadListener?.onDownloadProgress(videoId, percent)

        }

        override fun onDownloadQueued(videoId: String) {

        }

        override fun onDownloadStopped(videoId: String) {

        }

        override fun onDownloadFailed(videoId: String, msg: String?) {
            downloadListener?.onDownloadComplete(videoId, msg)
        }

        override fun onDownloadCompleted(videoId: String) {
        }

        override fun onDownloadStateChanged(videoId: String, state: Int, progressp: Float) {
            downloadListener?.onDownloadStateChanged(videoId, state)
        }

        override fun onDownloadRemoved2(videoId: String) {

        }

    }

    init {
        // Both calls use safe calls: when the tracker is null, nothing is registered and no
        // progress updates start.
        NRDownloadHelper.getDownloadTracker()?.addListener(internalDownloadListener)
        NRDownloadHelper.getDownloadTracker()?.startProgressUpdates()
    }

    fun loadChapters() {
        // Returns before loading is shown, so a missing bookId leaves loadingLiveData false.
        if (bookId == null) return
        loadingLiveData.postValue(true)
        GnSchedulers.child {
            val dlEmptyChapters =
                DBUtils.getChapterInstance().findDlListEmptyChapters(bookId)
            // Any chapter with an empty download list triggers a server fetch; otherwise all
            // stored chapters are posted as they are.
            if (dlEmptyChapters != null && dlEmptyChapters.isNotEmpty()) {
                requestVideoDLs { chapters, code ->
                    if (chapters != null && chapters.isNotEmpty()) {
                        // Only the first saved chapter is checked. If it has a download list, the
                        // whole list is posted; otherwise the error code is posted, which is null
                        // when the server call itself succeeded.
                        if (isDownloaded(chapters[0])) {
                            chaptersLiveData.postValue(chapters)
                        } else {
                            errorCodeLiveData.postValue(code)
                        }
                    } else {
                        errorCodeLiveData.postValue(code)
                    }
                    // Loading is cleared for every callback outcome, including the early return in
                    // requestVideoDLs for an empty bookId.
                    loadingLiveData.postValue(false)
                }
            } else {
                val chapters = DBUtils.getChapterInstance().findAllByBookId(bookId)
                loadingLiveData.postValue(false)
                chaptersLiveData.postValue(chapters)
            }
        }
    }

    fun getRemovingChapterQuality(
        chapter: Chapter,
        function: ((String) -> Unit)?
    ) {
        GnSchedulers.child {
            val videoId = VideoResourceManager.getVideoId(chapter)
            val video = VideoManager.getInstance().getVideoById(videoId)
            // Falls back to "720p" when no video record exists or the record has no quality.
            val quality = video?.quality ?: "720p"
            // The callback runs on the main thread, so callers may touch views in it.
            GnSchedulers.main {
                function?.invoke(quality)
            }
        }
    }

    fun readIntent(intent: Intent?) {
        intent?.let {
            // Missing extras leave chapterId 0 and the two string fields null.
            chapterId = it.getLongExtra("cid", 0)
            bookName = it.getStringExtra("bookName")
            bookId = it.getStringExtra("bookId")
        }
    }

    /**
     * Requests the download list of the book and saves it to its chapters
     */
    fun requestVideoDLs(callback: ((List<Chapter>?, Int?) -> Unit)? = null) {
        // A null or empty bookId answers the callback at once with no chapters and no code.
        if (TextUtils.isEmpty(bookId)) {
            callback?.invoke(null, null)
            return
        }
        RequestApiLib.getInstance().getDlVideo(
            bookId, object : BaseObserver<DLVideoModel?>() {
                override fun onNetError(code: Int, msg: String) {
                    ErrorUtils.errorToast(code, msg, "")
                    callback?.invoke(null, code)
                }

                override fun onNetSuccess(data: DLVideoModel?) {
                    if (data != null) {
                        // The save runs on a worker thread, and the callback is invoked there with
                        // the saved chapters and a null code.
                        val task = GnSchedulers.child {
                            val saved = DBUtils.getChapterInstance()
                                .saveChaptersDLSync(bookId, data.downloadList)
                            callback?.invoke(saved, null)
                        }
                        // Returns only when the task was scheduled; a null task or null data
                        // answers with (null, null) instead.
                        if (task != null) return
                    }
                    callback?.invoke(null, null)

                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        NRDownloadHelper.getDownloadTracker()?.removeListener(internalDownloadListener)
        downloadListener = null

        // The list is read here, before the task starts, and each chapter's selected flag is then
        // reset on a worker thread.
        val value = chaptersLiveData.value
        GnSchedulers.child {
            value?.forEach {
                it.selected = false
            }
        }
    }

    fun isDownloaded(chapter: Chapter?): Boolean {
        if (chapter == null) return false
        // True only when dlList holds at least one entry; a null chapter gives false.
        return !chapter.dlList.isNullOrEmpty()
    }

    /**
     * check if the size of downloaded and downloading videos reaches 3 GiB
     */
    @WorkerThread
    fun isCacheOverLimit(): Boolean {
        val videoManager = VideoManager.getInstance()
        val allVideo = videoManager.getAllVideo(
            listOf(
                5,
                4
            )
        )
        // Sums the sizes of the videos returned for codes 5 and 4; with none, the total is 0 and
        // the result is false. A total of exactly 3221225472 bytes already counts as over the
        // limit.
        val totalSize = if (!allVideo.isNullOrEmpty()) {
            videoManager.calculateTotalSize(allVideo)
        } else 0L
        return totalSize >= 3221225472L
    }
}
