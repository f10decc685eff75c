/*
 * Queues HLS video downloads through an ExoPlayer DownloadManager, mirrors their state into the
 * app's Video and chapter records, and passes state and progress events to registered listeners.
 * downloadVideo writes a Video row and then asks VideoDownloadService to add the request, using
 * the video id as the request id. DownloadManager callbacks come back through
 * DownloadChangeListener2, which stores the new state and notifies every listener. After
 * startProgressUpdates, a main-looper loop polls active downloads every 500 ms and reports a
 * smoothed speed from one SpeedSampler per video id. Pausing sets a custom stop reason that
 * resumeAllDownloads later looks for, and database and service work runs in the tracker's own
 * coroutine scope.
 */
package com.cynonor.goodreels.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.MimeTypes
import com.cynonor.goodreels.db.entity.Video
import com.cynonor.goodreels.db.manager.ChapterManager
import com.cynonor.goodreels.db.manager.VideoManager
import com.cynonor.goodreels.helper.DownloadLogHelper
import com.cynonor.goodreels.net.GnDispatchers
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoDownloadTracker(
    private val context: Context,
    private val downloadManager: DownloadManager
) {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other jobs,
     * so later launches still run after an earlier one throws.
     */
    private val scope =
        CoroutineScope(GnDispatchers.dispatcher() + SupervisorJob())

    init {
        // Each tracker instance registers its own listener on the shared DownloadManager, and it
        // is never removed.
        downloadManager.addListener(DownloadChangeListener2())
        if (LogUtils.isDebuggable()) {
            LogUtils.d("Download   VideoDownloadTracker init")
        }
    }

    /**
     * Treats a URI as cached only if the cache has at least one span under that exact key. With no
     * spans, it schedules cleanup for every index entry whose URI string matches and returns false
     * before that cleanup finishes. Any exception also gives false.
     */
    private fun isCached(uri: String): Boolean {
        return try {
            val spans = NRDownloadHelper.getCache().getCachedSpans(uri)
            if (spans.isEmpty()) {
                getAllDownloads().filter { it.request.uri.toString() == uri }
                    .forEach { cleanupInvalidRecord(it.request.id) }
                return false
            }
            true
        } catch (e: Exception) {
            LogUtils.e("VideoDownloadTracker   Error checking cache files:: ${e.message}")
            false
        }
    }

    /**
     * Runs asynchronously in three steps: set the chapter state to -1, delete the Video row, then
     * drop the DownloadManager entry. If one step throws, the later steps are skipped and only a
     * log line is written.
     */
    fun cleanupInvalidRecord(videoId: String) {
        scope.launch {
            try {
                ChapterManager.getInstance().updateDownloadState(videoId, -1)
                VideoManager.getInstance().deleteByVideoId(videoId)
                downloadManager.removeDownload(videoId)
            } catch (e: Exception) {
                LogUtils.e("VideoDownloadTracker   Error cleaning up:: ${e.message}")
            }
        }
    }

    fun downloadVideo(
        videoId: String,
        uri: Uri,
        quality: String,
        metadata: Map<String, Any?>
    ) {
        scope.launch {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("VideoDownloadTracker   Video downloaded: $videoId")
            }
            // An existing Video row for this id ends the call, so asking twice for the same video
            // neither adds a second row nor re-sends the request.
            if (VideoManager.getInstance().getVideoById(videoId) != null) {
                return@launch
            }
            // The request id is the video id, so request.id in every later callback and index read
            // maps straight back to the Video row and chapter. The quality string is stored as the
            // request's custom data bytes.
            val request = DownloadRequest.Builder(videoId, uri)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setData(quality.toByteArray())
                .build()

            val videoEntity = Video().apply {
                this.videoId = videoId
                this.quality = quality
                this.uri = uri.toString()
                // A missing key falls back to its default, but a present value must already have
                // the cast type (Long for chapterId and chapterFileSize, Int for chapterIndex and
                // chapterPrice). Otherwise the cast throws, and the coroutine ends before anything
                // is inserted or queued.
                this.bookId = (metadata["bookId"] ?: "0").toString()
                this.bookName = (metadata["bookName"] ?: "").toString()
                this.id = (metadata["chapterId"] ?: 0L) as Long
                this.chapterIndex = (metadata["chapterIndex"] ?: 0) as Int
                this.image = (metadata["chapterImage"] ?: "").toString()
                this.fileSize = (metadata["chapterFileSize"] ?: 0L) as Long
                this.chapterPrice = (metadata["chapterPrice"] ?: 0) as Int
                // 设置初始状态
                this.state = 0
            }
            // The row is written before the service is asked to add the download, so it exists
            // before any state callback for this id is handled.
            VideoManager.getInstance().insertVideoDownload(videoEntity)
            DownloadService.sendAddDownload(
                context,
                VideoDownloadService::class.java,
                request,
                false
            )
        }
    }

    /**
     * Reads every entry in the persistent download index, whatever its state; use closes the
     * cursor even if reading fails.
     */
    fun getAllDownloads(): List<Download> {
        val downloads = mutableListOf<Download>()
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                downloads.add(cursor.download)
            }
        }
        return downloads
    }

    /**
     * Only queued, downloading and stopped entries are included, so completed, failed and removing
     * downloads never appear here.
     */
    fun getDownloadInfos(): MutableList<DownloadInfo> {
        val downloads = mutableListOf<DownloadInfo>()
        downloadManager.downloadIndex.getDownloads(
            Download.STATE_QUEUED,
            Download.STATE_DOWNLOADING,
            Download.STATE_STOPPED
        ).use { cursor ->
            while (cursor.moveToNext()) {
                downloads.add(cursor.download.toDownloadInfo())
            }
        }
        return downloads
    }

    private fun Download.toDownloadInfo(): DownloadInfo {
        return DownloadInfo(
            videoId = request.id,
            uri = request.uri,
            state = state,
            progress = percentDownloaded,
            downloadedBytes = bytesDownloaded,
            totalBytes = contentLength,
        )
    }

    data class DownloadInfo(
        val videoId: String,
        val uri: Uri,
        val state: Int,
        val progress: Float,
        val downloadedBytes: Long,
        val totalBytes: Long,
        val speed: Long = 0L,
        val failureReason: String? = null
    )

    // 下载状态监听器
    interface Listener {
        fun onDownloadStateChanged(
            videoId: String,
            state: Int,
            progress: Float
        )

        fun onDownloadCompleted(videoId: String)

        fun onDownloadFailed(
            videoId: String,
            message: String?
        )

        fun onDownloadStopped(videoId: String)

        fun onDownloadQueued(videoId: String)

        fun onDownloadRemoved2(videoId: String)

        /**
         * Has an empty default body, so only listeners that show live progress need to override
         * it; the other callbacks must be implemented.
         */
        fun onDownloadProgress(
            videoId: String,
            downloadedBytes: Long,
            totalBytes: Long,
            speed: Long,
            progress: Float
        ) {
        }
    }

    /**
     * Adding a listener does not start polling; startProgressUpdates must be called separately.
     * Removing the last one stops polling.
     */
    private val listeners = mutableListOf<Listener>()
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
        if (ListUtils.isEmpty(listeners)) {
            stopProgressUpdates()
        }
    }

    private var progressRunnable: Runnable? = null

    private val handler = Handler(Looper.getMainLooper())

    private val speedSamplers = mutableMapOf<String, SpeedSampler>()

    /**
     * The non-null check keeps a second polling loop from starting. The first report runs at once,
     * and each run then re-posts itself on the main thread 500 ms later until stopProgressUpdates
     * removes it.
     */
    fun startProgressUpdates() {
        if (progressRunnable != null) return

        progressRunnable = object : Runnable {
            override fun run() {
                reportProgress()
                handler.postDelayed(this, 500)
            }
        }
        handler.post(progressRunnable!!)
    }

    private fun stopProgressUpdates() {
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
        // Samplers are cleared so the next polling session starts new speed measurements instead
        // of averaging over the pause.
        speedSamplers.clear()
    }

    /**
     * Only downloads in STATE_DOWNLOADING produce progress events. A sampler is created the first
     * time a video id is seen and kept until a state change or removal drops it.
     */
    private fun reportProgress() {
        try {
            downloadManager.currentDownloads.forEach { download ->
                if (download.state == Download.STATE_DOWNLOADING) {
                    val videoId = download.request.id
                    val progress = download.percentDownloaded
                    val speed = (speedSamplers.getOrPut(videoId) { SpeedSampler() })
                        .averageSpeed(download.bytesDownloaded)
                    
                    listeners.forEach { listener ->
                        listener.onDownloadProgress(
                            videoId = videoId,
                            downloadedBytes = download.bytesDownloaded,
                            totalBytes = download.contentLength,
                            speed = speed,
                            progress = progress
                        )
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("Error updating progress: ${e.message}")
        }
    }

    // 计算速度的辅助类
    private class SpeedSampler {
        /**
         * Holds at most maxSamples per-interval speeds in bytes per second, oldest first.
         */
        private val speedSamples = mutableListOf<Long>()
        private var lastBytes = 0L
        private var lastSampleTime = System.currentTimeMillis()
        private val maxSamples = 5

        /**
         * A new sample is taken only when at least 200 ms have passed since the last one.
         * Otherwise the current average is returned unchanged. Example: lastBytes 1,000,000,
         * currentBytes 1,500,000, timeDiff 500 ms gives 500,000 × 1000 / 500 = 1,000,000 B/s. On
         * the first sample lastBytes is 0, so all bytes downloaded so far count as moved since the
         * sampler was created.
         */
        fun averageSpeed(currentBytes: Long): Long {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastSampleTime

            if (timeDiff >= 200) { // 200ms 采样一次
                val bytesDiff = currentBytes - lastBytes
                val speed = if (timeDiff > 0) {
                    (bytesDiff * 1000) / timeDiff
                } else 0L

                speedSamples.add(speed)
                // Dropping the oldest entry keeps a sliding window of five. Samples of 800k, 1M
                // and 1.2M average to 1,000,000.
                if (speedSamples.size > maxSamples) {
                    speedSamples.removeAt(0)
                }

                lastBytes = currentBytes
                lastSampleTime = currentTime
            }

            return if (speedSamples.isNotEmpty()) {
                speedSamples.average().toLong()
            } else {
                0L
            }
        }
    }

    // 监听器处理下载状态变化
    inner class DownloadChangeListener2 : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // The state is saved to the database asynchronously before listeners hear of it, and
            // the log helper gets every state change, whether or not any listener is registered.
            updateDownloadInfo(download)
            DownloadLogHelper.getHelper().setDownloadSuccessLog(download.state, download.request.id)
            listeners.forEach { listener ->
                val videoId = download.request.id
                // Every listener gets the generic state callback first and then, for queued,
                // stopped, completed or failed, the matching specific one. Downloading and
                // removing states get only the generic call.
                listener.onDownloadStateChanged(videoId, download.state, download.percentDownloaded)
                when (download.state) {
                    // 下载完成
                    Download.STATE_COMPLETED -> {
                        // Leaving the downloading state discards the sampler, so a restarted
                        // download measures speed from new samples.
                        speedSamplers.remove(download.request.id)
                        listener.onDownloadCompleted(videoId)
                    }

                    // 下载失败
                    Download.STATE_FAILED -> {
                        speedSamplers.remove(download.request.id)
                        listener.onDownloadFailed(videoId, finalException?.message)
                    }

                    // 下载停止（非取消状态）
                    Download.STATE_STOPPED -> {
                        speedSamplers.remove(download.request.id)
                        listener.onDownloadStopped(videoId)
                    }

                    // 下载队列中
                    Download.STATE_QUEUED -> {
                        speedSamplers.remove(download.request.id)
                        listener.onDownloadQueued(videoId)
                    }
                }
            }
        }

        /**
         * Removal from the manager drops the speed sampler and reports the id through
         * onDownloadRemoved2.
         */
        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            speedSamplers.remove(download.request.id)
            listeners.forEach { listener ->
                listener.onDownloadRemoved2(download.request.id)
            }
        }
    }

    /**
     * The Video row always gets the raw ExoPlayer state, but the chapter record is not set to
     * STATE_REMOVING. removeDownload and cleanupInvalidRecord set the chapter state to -1
     * themselves.
     */
    private fun updateDownloadInfo(download: Download) {
        scope.launch {
            VideoManager.getInstance()
                .updateDownloadState(download.request.id, download.state)
            if (download.state != Download.STATE_REMOVING) {
                ChapterManager.getInstance()
                    .updateDownloadState(download.request.id, download.state)
            }
        }
    }

    /**
     * A nonzero stop reason makes the library hold a download in STATE_STOPPED. resumeAllDownloads
     * resumes only downloads stopped with this exact value.
     */
    val downloadStopReason = 1001
    fun pauseDownload(videoId: String) {
        DownloadService.sendSetStopReason(
            context,
            VideoDownloadService::class.java, videoId, downloadStopReason, false
        )
    }


    /**
     * Download.STATE_QUEUED is passed as the stop reason. Its value is 0, which the library treats
     * as no stop reason, so the download can run again. The service is then started so queued work
     * is picked up.
     */
    fun resumeDownload(videoId: String) {
        DownloadService.sendSetStopReason(
            context,
            VideoDownloadService::class.java,
            videoId,
            Download.STATE_QUEUED,
            false
        )
        DownloadService.start(context, VideoDownloadService::class.java)
    }


    /**
     * A failure in removeDownload is only logged, and the chapter reset and row deletion still run
     * afterward.
     */
    fun removeDownload(videoId: String) {
        scope.launch {
            try {
                downloadManager.removeDownload(videoId)
            } catch (e: Exception) {
                LogUtils.e("Download remove error:: ${e.message}")
            }
            ChapterManager.getInstance().updateDownloadState(videoId, -1)
            // 删除数据库记录
            VideoManager.getInstance().deleteByVideoId(videoId)
        }
    }

    /**
     * Only downloading or queued entries get the pause reason. Downloads already stopped keep
     * whatever stop reason they had.
     */
    fun pauseAllDownloads() {
        scope.launch {
            try {
                // 获取所有下载中或等待中的任务
                val downloads = downloadManager.currentDownloads
                downloads.forEach { download ->
                    if (download.state == Download.STATE_DOWNLOADING ||
                        download.state == Download.STATE_QUEUED) {
                        DownloadService.sendSetStopReason(
                            context,
                            VideoDownloadService::class.java,
                            download.request.id,
                            downloadStopReason,
                            false
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("Download pauseAllDownloads error:: ${e.message}")
            }
        }
    }

    /**
     * Downloads stopped for any other reason stay stopped. The service is started even if nothing
     * matched.
     */
    fun resumeAllDownloads() {
        scope.launch {
            try {
                // 重启所有被暂停的任务
                downloadManager.currentDownloads.forEach { download ->
                    if (download.stopReason == downloadStopReason) {
                        DownloadService.sendSetStopReason(
                            context,
                            VideoDownloadService::class.java,
                            download.request.id,
                            Download.STATE_QUEUED,
                            false
                        )
                    }
                }
                // 启动下载服务
                DownloadService.start(context, VideoDownloadService::class.java)
            } catch (e: Exception) {
                LogUtils.e("Download resumeAllDownloads error:: ${e.message}")
            }
        }
    }

    /**
     * Both steps sit in one try, so if removeAllDownloads throws, the Video rows are left in
     * place.
     */
    fun removeAllDownloadTask() {
        scope.launch {
            try{
                downloadManager.removeAllDownloads()
                VideoManager.getInstance().clearAll()
            } catch (e: Exception) {
                LogUtils.e("VideoDownloadTracker   Error cleaning up:: ${e.message}")
            }
        }
    }

    /**
     * Null or empty input returns without launching anything.
     */
    fun removeDownloads(videoIds: MutableList<String>?) {
        if (ListUtils.isEmpty(videoIds)) return
        scope.launch {
            // 删除所有下载任务
            try {
                // One failing removeDownload ends the loop, leaving later ids in the manager, but
                // the database updates below still cover every id in the list.
                videoIds?.forEach { videoId ->
                    downloadManager.removeDownload(videoId)
                }
            } catch (e: Exception) {
                LogUtils.e("Download remove error:: ${e.message}")
            }
            ChapterManager.getInstance().updateDownloadsState(videoIds, -1)
            // 删除数据库记录
            VideoManager.getInstance().deleteByVideosId(videoIds)
        }
    }

    /**
     * Only starts the service, which then handles whatever the manager already has queued.
     */
    fun resumeQueDownloads() {
        scope.launch {
            try {
                // 启动下载服务
                DownloadService.start(context, VideoDownloadService::class.java)
            } catch (e: Exception) {
                LogUtils.e("Download resumeQueDownloads error:: ${e.message}")
            }
        }
    }

    // 缓存验证方法
    suspend fun isVideoDownloaded(videoId: String): Boolean =
        withContext(GnDispatchers.dispatcher()) {
            // 1. 检查数据库记录
            val videoRecord = VideoManager.getInstance().getVideoById(videoId)
            // A video counts as downloaded only if all three checks pass: a database row exists,
            // the index entry is completed, and cached data exists for its URI.
            if (videoRecord == null) return@withContext false

            // 2. 检查下载状态
            val download = downloadManager.downloadIndex.getDownload(videoId)
            if (download == null || download.state != Download.STATE_COMPLETED) return@withContext false

            // 3. 检查实际缓存文件
            val cacheKey = download.request.uri.toString()
            // Besides returning false, a cache miss here schedules cleanup of the matching index
            // entries, Video row and chapter state.
            isCached(cacheKey)
        }

    /**
     * Re-sends every queued or downloading request to the service and clears the stop reason on
     * every stopped one, including downloads paused with downloadStopReason. Completed, failed and
     * removing entries are left alone.
     */
    fun resumeAllPendingDownloads() {
        scope.launch {
            try {
                val downloads = getAllDownloads()
                downloads.forEach { download ->
                    when (download.state) {
                        // sendAddDownload with an id the manager already holds updates that entry
                        // with the given request rather than adding a second one.
                        Download.STATE_QUEUED -> DownloadService.sendAddDownload(
                            context,
                            VideoDownloadService::class.java,
                            download.request,
                            false
                        )
                        Download.STATE_DOWNLOADING -> DownloadService.sendAddDownload(
                            context,
                            VideoDownloadService::class.java,
                            download.request,
                            false
                        )
                        // As in resumeDownload, STATE_QUEUED's value 0 clears the stop reason.
                        Download.STATE_STOPPED -> DownloadService.sendSetStopReason(
                            context,
                            VideoDownloadService::class.java,
                            download.request.id,
                            Download.STATE_QUEUED,
                            false
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the loop, so entries after the failing one are not resumed.
                Log.e("VideoDownloadTracker", "Failed to resume downloads", e)
            }
        }
    }
}
