/*
 * Decides how an episode's video is read for playback. buildMediaSource first looks up a completed
 * download under the episode's key and, if one exists, plays it from the download cache alone.
 * Otherwise it gets a URL from getPlayUrl and reads it through the play cache, which keeps network
 * reads in a size-capped LRU SimpleCache. The play cache is created on first use, once per
 * process, and its directory is published through cacheFile only after that. useServerUrl is set
 * from outside and makes getPlayUrl skip the CDN entries.
 */
package com.cynonor.goodreels.cache

import android.content.Context
import android.net.Uri
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.manager.CdnManager
import com.cynonor.goodreels.player.NRDownloadHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Where an episode's video comes from: a finished download (played from the download cache), or
 * its play URL read through the play cache ("video" under localDir, shared with the prefetcher).
 * Downloads and their records are keyed by getVideoId(chapter) == getCacheKey(chapter).
 */
object VideoResourceManager {

    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes; once the play cache grows past this, the least
     * recently used spans are evicted.
     */
    private const val PLAY_CACHE_BYTES = 512L * 1024 * 1024

    /** Set by AppContext (external cache dir); the app's cache dir when unset. */
    @JvmField
    var localDir: File? = null

    /** Directory of the play cache, once it exists (deleted by the player on HTTP 416). */
    @JvmStatic
    var cacheFile: File? = null
        private set

    /**
     * Created at most once by getPlayCache and then reused, because a SimpleCache directory can be
     * held by only one instance at a time.
     */
    private var playCache: Cache? = null

    /** After a 462 from the CDN the episode is played from the server URL (chapter.cdn). */
    @Volatile
    private var useServerUrl = false

    @JvmStatic
    fun setUseServerUrl(use: Boolean) {
        useServerUrl = use
    }

    /**
     * Joins bookId and chapter id with an underscore; for example, book 12 and chapter 345 give
     * "12_345".
     */
    @JvmStatic
    fun getCacheKey(chapter: Chapter): String = "${chapter.bookId}_${chapter.id}"

    @JvmStatic
    fun getVideoId(chapter: Chapter): String = getCacheKey(chapter)

    /**
     * Key of a single request in the play cache, from the library's default factory (the spec's
     * key if set, else its URI), so it differs from getCacheKey(chapter).
     */
    @JvmStatic
    fun getCacheKey(dataSpec: DataSpec): String = CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)

    /** Short name of a URL for logs: its last path segment. */
    @JvmStatic
    fun getTraceKey(url: String?): String = Uri.parse(url ?: "").lastPathSegment ?: (url ?: "")

    /**
     * The first CDN entry (domain + path, on the CDN that CdnManager switched to, if any), or
     * chapter.cdn when there is none or the server URL was asked for.
     */
    @JvmStatic
    fun getPlayUrl(chapter: Chapter?): String? {
        if (chapter == null) return null
        if (!useServerUrl) {
            // Entries that lack a domain or a path are skipped, and a null or empty list falls
            // through to chapter.cdn.
            val item = chapter.cdnList?.firstOrNull { !it.cdnDomain.isNullOrEmpty() && !it.videoPath.isNullOrEmpty() }
            // Domain and path are joined as they stand, so any slash between them must already be
            // in the data.
            if (item != null) return CdnManager.getFinalCdn(item.cdnDomain + item.videoPath)
        }
        // Also returned while useServerUrl is set; it may be null or empty, which callers treat as
        // having no source.
        return chapter.cdn
    }

    /** What the player reports as the episode's source; null without a chapter. */
    @JvmStatic
    fun getCdnInfo(chapter: Chapter?): String? {
        if (chapter == null) return null
        // Prefers a non-empty cdnInfoForStats, then the play URL, and returns an empty string
        // rather than null when both are missing.
        return chapter.cdnInfoForStats?.takeIf { it.isNotEmpty() } ?: getPlayUrl(chapter) ?: ""
    }

    /** Network (and local file) reads, the upstream of both caches. */
    @JvmStatic
    fun createDataSourceFactory(context: Context): DataSource.Factory =
        DefaultDataSource.Factory(
            context.applicationContext,
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        )

    /**
     * Synchronized so that two first calls at the same time cannot build two SimpleCache instances
     * over one directory.
     */
    @Synchronized
    private fun getPlayCache(context: Context): Cache {
        playCache?.let { return it }
        // The first call fixes the directory, so changing localDir after the cache exists has no
        // effect.
        val dir = File(localDir ?: context.applicationContext.cacheDir, "video")
        val cache = SimpleCache(
            dir,
            LeastRecentlyUsedCacheEvictor(PLAY_CACHE_BYTES),
            StandaloneDatabaseProvider(context.applicationContext)
        )
        // These are assigned only after the SimpleCache constructor returns; if it throws, both
        // stay null and the next call tries again.
        cacheFile = dir
        playCache = cache
        return cache
    }

    /**
     * A new factory is built on each call, but all of them share the single play cache;
     * FLAG_IGNORE_CACHE_ON_ERROR makes a cache error send the rest of the request to the network
     * instead of failing it.
     */
    private fun cacheFactory(context: Context): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(getPlayCache(context))
            .setUpstreamDataSourceFactory(createDataSourceFactory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /** A reader of url through the play cache; null for an empty url. */
    @JvmStatic
    fun getCacheDataSource(context: Context, url: String?): CacheDataSource? {
        // The url only decides whether a reader is returned; the reader is not bound to it, so the
        // caller opens it with a DataSpec of its own.
        if (url.isNullOrEmpty()) return null
        return cacheFactory(context).createDataSource()
    }

    /** The episode's media source, or null when it has neither a finished download nor a URL. */
    @JvmStatic
    fun buildMediaSource(context: Context, chapter: Chapter?): MediaSource? {
        if (chapter == null) return null
        // A missing download manager, a missing index or a failed index read all count as no
        // download, so playback falls back to the URL.
        val download = try {
            NRDownloadHelper.getDownloadManager()?.downloadIndex?.getDownload(getVideoId(chapter))
        } catch (e: Exception) {
            null
        }
        // Only a completed download is played offline; a queued, running or failed one is ignored
        // and the episode streams instead.
        if (download != null && download.state == Download.STATE_COMPLETED) {
            // With no upstream the download cache is read-only, so data missing from it makes the
            // read fail rather than be fetched.
            val offline = CacheDataSource.Factory()
                .setCache(NRDownloadHelper.getCache())
                .setUpstreamDataSourceFactory(null)
            // An offline episode is always built as HLS from the stored request, so its URI and
            // cache keys match what was downloaded.
            return HlsMediaSource.Factory(offline).createMediaSource(download.request.toMediaItem())
        }
        val url = getPlayUrl(chapter)
        if (url.isNullOrEmpty()) return null
        val item = MediaItem.fromUri(url)
        val factory = cacheFactory(context)
        // Any URL that contains "m3u8" anywhere, its query included, gets the HLS factory; every
        // other URL is read progressively, and both go through the play cache.
        return if (url.contains("m3u8")) {
            HlsMediaSource.Factory(factory).createMediaSource(item)
        } else {
            ProgressiveMediaSource.Factory(factory).createMediaSource(item)
        }
    }
}
