/*
 * Owns one shared ExoPlayer download stack: a SimpleCache in an external-files "vd" folder, a
 * three-thread pool, a DownloadManager and a VideoDownloadTracker. initDownloadManager builds all
 * of them together under one lock. The getters, checkAndRestartDownload and downloadChapter build
 * the stack first when it is missing, so callers need no setup order. release tears the stack
 * down, and the next such call rebuilds it. The chapter checks join VideoManager records with the
 * manager's download index and the cache.
 */
package com.cynonor.goodreels.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.cynonor.goodreels.AppContext
import com.cynonor.goodreels.cache.IgnoreLocalKeyDataSourceFactory
import com.cynonor.goodreels.cache.VideoResourceManager
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.db.manager.ChapterManager
import com.cynonor.goodreels.db.manager.VideoManager
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.LogUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object NRDownloadHelper {

    /**
     * These fields are volatile so that the unlocked null checks in the getters see values written
     * inside synchronized(lock).
     */
    @Volatile private var downloadManager: DownloadManager? = null
    @SuppressLint("StaticFieldLeak")
    @Volatile private var videoDownloadTracker: VideoDownloadTracker? = null
    @Volatile private var cache: Cache? = null
    @Volatile private var executorService: ExecutorService? = null
    private var videoDir: File? = null

    private val threadCounter = AtomicInteger()
    /**
     * Guards building the stack and cleaning up after a failure; initDownloadManager re-enters it
     * from the getters, which is allowed because JVM monitors are reentrant.
     */
    private val lock = Any()

    /**
     * 获取下载管理器实例
     */
    fun getDownloadManager(): DownloadManager? {
        // The outer check skips locking once the stack is built, and the inner check stops a
        // waiting thread from building it twice; the method still returns null if initialization
        // threw.
        if (downloadManager == null) {
            synchronized(lock) {
                if (downloadManager == null) {
                    // 强制初始化
                    val context = AppContext.getInstance()
                    initDownloadManager(context)
                }
            }
        }
        return downloadManager
    }

    /**
     * 获取下载跟踪器实例
     */
    fun getDownloadTracker(): VideoDownloadTracker? {
        if (videoDownloadTracker == null) {
            synchronized(lock) {
                if (videoDownloadTracker == null) {
                    // 强制初始化
                    val context = AppContext.getInstance()
                    initDownloadManager(context)
                }
            }
        }
        return videoDownloadTracker
    }

    fun initDownloadManager(context: Context) {
        synchronized(lock) {
            // This early return keeps a second call from opening another SimpleCache on the same
            // folder, which ExoPlayer rejects while the first cache is unreleased.
            if (downloadManager != null) return // 已初始化

            try {
                val databaseProvider = StandaloneDatabaseProvider(context)
               val downloadDir =    File(getVideoDirPath(context))
                if(!downloadDir.exists()) {
                    downloadDir.mkdirs()
                    if (LogUtils.isDebuggable()){
                        LogUtils.d("Download   dirs not exist:: ")
                    }
                }
                // NoOpCacheEvictor never removes content, so downloaded videos stay until they are
                // explicitly removed.
                if (cache == null) {
                    val evictor = NoOpCacheEvictor()
                    cache = SimpleCache(downloadDir, evictor, databaseProvider)
                }

                // The pool is recreated after release or failure cleanup has shut it down; its
                // threads get a 256 KB stack and names NRDownload-1, NRDownload-2 and so on, from
                // a counter that is never reset.
                if (executorService == null || executorService!!.isShutdown) {
                    executorService = Executors.newFixedThreadPool(3) { runnable ->
                        Thread(
                            null,
                            runnable,
                            "NRDownload-${threadCounter.incrementAndGet()}",
                            256 * 1024L
                        )
                    }
                }

                val rawDataSourceFactory = VideoResourceManager.createDataSourceFactory(context)
                // The !! turns a null factory into an exception, which the catch below handles.
                val dataSourceFactory =
                    IgnoreLocalKeyDataSourceFactory(rawDataSourceFactory!!)


                downloadManager = DownloadManager(
                    context,
                    databaseProvider,
                    cache!!,
                    dataSourceFactory,
                    executorService!!
                ).apply {
                    // 配置下载并发数（可选）
                    maxParallelDownloads = 1
                    // One download runs at a time, and a failed download is retried at least three
                    // times.
                    minRetryCount = 3
                }


                videoDownloadTracker = VideoDownloadTracker(context, downloadManager!!)


                if (LogUtils.isDebuggable()){
                    LogUtils.d("Download   initDownloadManager done")
                }

            } catch (e: Exception) {
                // Resets every field so the next caller retries from scratch; the cache is
                // released first so that its folder can be opened again.
                LogUtils.e("Download   Failed to initialize DownloadManager  ${e.message}")
                // 清理已分配的资源
                cache?.release()
                cache = null
                downloadManager = null
                videoDownloadTracker = null
                executorService?.shutdownNow()
                executorService = null
            }
        }
    }

    /**
     * 获取视频缓存目录路径
     */
    private fun getVideoDirPath(context: Context): String {
        if (videoDir == null) {
            videoDir = File(context.getExternalFilesDir(null), "vd")
            if (!(videoDir!!.exists())) {
                videoDir!!.mkdirs()
            }
        }
        return videoDir!!.absolutePath
    }

    /**
     * 获取Cache实例
     */
    @Synchronized
    fun getCache():Cache {
        // Locks the object's own monitor, then takes lock inside initDownloadManager; if
        // initialization failed, cache stays null and the !! throws NullPointerException.
        if (cache == null) {
            val context = AppContext.getInstance()
            initDownloadManager(context)
        }
        return  cache!!
    }

    /**
     * 释放资源
     */
    @Synchronized
    fun release() {
        // After the fields are cleared, the next getter call rebuilds the whole stack.
        cache?.release()
        downloadManager?.release()
        executorService?.shutdownNow()
        cache = null
        downloadManager = null
        videoDownloadTracker = null
        executorService = null
        LogUtils.med("Download    release   done")
    }

    /**
     * 检查并重新启动下载
     */
    fun checkAndRestartDownload() {
        if (downloadManager == null) {
            val context = AppContext.getInstance()
            initDownloadManager(context)
        }
        if (LogUtils.isDebuggable()){
            LogUtils.d("Download   checkAndRestartDownload")
        }
        val currentDownloads = getDownloadManager()?.currentDownloads
        // The tracker is resumed only when the manager's currentDownloads list is non-empty.
        if(ListUtils.isNotEmpty(currentDownloads)) {
            videoDownloadTracker?.resumeQueDownloads()
         }
    }

    /**
     * 清理所有数据
     */
    fun clearAll2() {
        // Runs in order: database download source, manager downloads, then video records; any
        // Throwable is swallowed, so a failing step silently skips the steps after it.
        try {
            ChapterManager.getInstance().deleteDownloadSource()
            downloadManager?.removeAllDownloads()
            VideoManager.getInstance().clearAll()
        }catch (ignore:Throwable){

        }

    }

    fun removeDownloads(keys: List<String>?) {
        // A null or empty list does nothing; each key is removed through the getter, which builds
        // the manager if needed.
        if (ListUtils.isEmpty(keys)) return
        keys?.let {
            for (key in it) {
                getDownloadManager()?.removeDownload(key)
            }
        }
    }

    /**
     * 检查指定章节是否已下载到可播放状态
     * @param videoId 视频唯一标识
     * @return true-已下载且可播放, false-未下载/不完整/文件已删除
     */
    fun isChapterDownloaded(videoId: String): Boolean {

        //数据库
        val video = VideoManager.getInstance().getVideoById(videoId)
        if (video == null) return false

        //缓存系统也要检查
        val downloadIndex = downloadManager?.downloadIndex
        // Reads the field rather than the getter, so while no manager is built the result is
        // false.
        val download = downloadIndex?.getDownload(videoId)

        return if (download?.state == Download.STATE_COMPLETED) {
            try {

                val cache = getCache()
                val cacheKey =  download.request.uri.toString()
                // The cache is looked up by the request URI string, and the check passes when at
                // least one span is cached under it.
                val spans = cache.getCachedSpans(cacheKey)
                spans != null && spans.isNotEmpty()
            } catch (e:Exception){
                 false

            }.also { hasValidCache ->
                if (!hasValidCache) {

                    // 清理不一致的下载记录
                    videoDownloadTracker?.cleanupInvalidRecord(videoId)
                }
            }
        } else {
            false
        }

    }

    /**
     * 单章节下载
     */
    fun downloadChapter(context: Context,chapter: Chapter,
        quality: String= "720p",bookName:String?) {

        if (downloadManager == null) {
            initDownloadManager(context)
        }
          // Returns quietly when the chapter has no URI for the requested quality.
          val dlUri = chapter.getDLUri(quality) ?: return
        val fileSize = chapter.getDLFileSize(quality)
          // This cache key doubles as the download id, which isChapterDownloaded and
          // removeDownloads use to look downloads up.
          val uniqueId = VideoResourceManager.getCacheKey(chapter)
        // If initialization failed, the tracker is null and the chapter is skipped without notice.
        videoDownloadTracker?.let {
            it.downloadVideo(
                uniqueId,
                Uri.parse(dlUri),
                quality,
                mapOf(
                    "bookId" to chapter.bookId,
                    "chapterId" to chapter.id,
                    "chapterIndex" to chapter.index,
                    "chapterImage" to chapter.image,
                    "chapterFileSize" to fileSize,
                    "chapterPrice" to chapter.price,
                    "bookName" to bookName
                )
            )


        }
    }

    /**
    //批量下载
     */
    fun downloadChapters(
        context: Context,
        chapters: List<Chapter>,
        quality: String = "720p",
        bookName:String?
    ) {
        // Queues the chapters in order with the same quality and book name; chapters without a URI
        // are skipped.
        chapters.forEach {
            downloadChapter(context, it, quality,bookName)
        }
    }

}
