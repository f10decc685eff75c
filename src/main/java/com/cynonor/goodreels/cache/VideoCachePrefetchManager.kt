/*
 * Prefetches the start of HLS streams into a cache on one background thread, so later playback can
 * read those bytes from the cache. Every public entry point reduces a URL, URL list, MediaSource
 * or Chapter to a list of non-empty targets and hands it to submitPrefetch. That method cancels
 * any running task and queues a new one tagged with a generation number. For each target whose URL
 * contains ".m3u8", the worker loads the playlist, picks one media playlist from a multivariant
 * one, and caches its first segments with their initialization segments and keys. Callers and the
 * worker share the generation counter and the volatile task, writer, URL and target fields; a
 * changed generation makes a running loop stop at its next target.
 */
package com.cynonor.goodreels.cache

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.UriUtil
import com.google.android.exoplayer2.util.Util
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.ThreadFactoryUtils
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

object VideoCachePrefetchManager {

    /**
     * A single thread runs tasks one at a time in submission order, so a new task starts only
     * after a cancelled one has exited.
     */
    val prefetchExecutor = Executors.newSingleThreadExecutor(
        ThreadFactoryUtils.namedSmallStack("VideoCachePrefetch-")
    )
    /**
     * Incremented by cancel and by every submitPrefetch. A worker captures its value and stops,
     * and leaves shared state alone, once the counter has moved on.
     */
    val generation = AtomicInteger()
    val submitCount = AtomicInteger()
    val successCount = AtomicInteger()
    val skipCount = AtomicInteger()
    val failCount = AtomicInteger()
    val cancelCount = AtomicInteger()
    val sameTargetSkipCount = AtomicInteger()
    /**
     * Future of the latest submitted task. submitPrefetch checks isDone on it to detect a
     * duplicate request.
     */
    @Volatile
    var prefetchTask: Future<*>? = null
    /**
     * Set by cacheSpec only while one write is running, so cancelPrefetch can stop that write from
     * another thread.
     */
    @Volatile
    var cacheWriter: CacheWriter? = null
    /**
     * Target the worker is processing. It is used for logging and to decide whether a cancel
     * counts.
     */
    @Volatile
    var currentUrl: String? = null
    /**
     * Target list of the latest task, compared by list equality when the next submit arrives.
     */
    @Volatile
    var currentTargets: List<String> = emptyList()

    /**
     * 取消当前预缓存，并递增 generation。
     */
    @Synchronized
    fun cancel(reason: String = "cancel") {
        // Runs under the object lock, so it cannot interleave with submitPrefetch or the worker's
        // final cleanup.
        cancelPrefetch(reason, bumpGeneration = true)
    }

    /**
     * 主动取消当前预缓存，并立即中断当前 CacheWriter。
     */
    fun cancelPrefetch(reason: String, bumpGeneration: Boolean) {
        val activeUrl = currentUrl
        if (LogUtils.isDebuggable()) {
            LogUtils.d("VideoCachePrefetchManager  cancel reason=$reason url=$activeUrl")
        }
        if (bumpGeneration) {
            generation.incrementAndGet()
        }
        // A cancel is counted only when at least one of these fields is still set.
        val hadActiveTask = prefetchTask != null || cacheWriter != null || currentUrl != null
        if (hadActiveTask) {
            cancelCount.incrementAndGet()
        }
        // The writer is cancelled first to stop the download in progress. cancel(true) then
        // interrupts the worker thread, which the segment loops check.
        cacheWriter?.cancel()
        cacheWriter = null
        prefetchTask?.cancel(true)
        prefetchTask = null
        // Clearing the targets keeps the next submit with the same list from being treated as a
        // duplicate.
        currentUrl = null
        currentTargets = emptyList()
    }

    /**
     * Positive height or any video codec means video, even when audio codecs are also listed. Only
     * audio codecs means audio, and neither means unknown.
     */
    fun classifyFormat(format: Format): Int {
        if (format.height > 0 || Util.getCodecsOfType(format.codecs, C.TRACK_TYPE_VIDEO) != null) {
            return C.TRACK_TYPE_VIDEO
        } else if (Util.getCodecsOfType(format.codecs, C.TRACK_TYPE_AUDIO) != null) {
            return C.TRACK_TYPE_AUDIO
        }
        return C.TRACK_TYPE_UNKNOWN
    }

    /**
     * 根据 MediaSource 预缓存。
     */
    fun prefetchFromSource(context: Context, source: MediaSource?) {
        // A null source or any missing link gives a null URL, which prefetchUrl drops.
        prefetchUrl(context, source?.mediaItem?.localConfiguration?.uri?.toString())
    }

    /**
     * 根据章节预缓存。
     */
    fun prefetchChapter(context: Context, chapter: Chapter) {
        prefetchUrl(context, VideoResourceManager.getPlayUrl(chapter))
    }

    /**
     * 预缓存单个 URL。
     */
    fun prefetchUrl(context: Context, url: String?) {
        // A null or empty URL returns without touching the running task.
        val target = url?.takeIf { it.isNotEmpty() } ?: return
        submitPrefetch(context.applicationContext, listOf(target))
    }

    fun prefetchUrls(context: Context, urls: List<String?>?) {
        // Nulls and empty strings are removed. If nothing remains, nothing is submitted and the
        // current task keeps running.
        val targets = urls?.filterNotNull()?.filter { it.isNotEmpty() } ?: return
        if (targets.isEmpty()) return
        submitPrefetch(context.applicationContext, targets)
    }

    /**
     * The schedule variants only delegate, so they behave exactly like the prefetch methods.
     */
    fun schedulePrefetchFromSource(context: Context, source: MediaSource?) {
        prefetchFromSource(context, source)
    }

    fun schedulePrefetchChapter(context: Context, chapter: Chapter) {
        prefetchChapter(context, chapter)
    }

    fun schedulePrefetchUrl(context: Context, url: String?) {
        prefetchUrl(context, url)
    }

    fun schedulePrefetchUrls(context: Context, urls: List<String?>?) {
        prefetchUrls(context, urls)
    }

    /**
     * Spec for a whole resource with unset length and gzip allowed; it is used for playlists and
     * keys.
     */
    fun buildSpec(uri: Uri): DataSpec {
        return DataSpec.Builder()
            .setUri(uri)
            .setFlags(DataSpec.FLAG_ALLOW_GZIP)
            .build()
    }

    /**
     * Segment range spec without the gzip flag; offset and length come straight from the segment.
     */
    fun buildRangeSpec(uri: Uri, position: Long, length: Long): DataSpec {
        return DataSpec.Builder()
            .setUri(uri)
            .setPosition(position)
            .setLength(length)
            .build()
    }

    fun cacheSpec(context: Context, dataSpec: DataSpec, traceKey: String) {
        // Without a data source for this URL, the spec is skipped silently.
        val cacheDataSource = VideoResourceManager.getCacheDataSource(context, dataSpec.uri.toString())
            ?: return
        // A fresh 32 KB buffer is allocated for each call, and no progress listener is set.
        val writer = CacheWriter(
            cacheDataSource,
            dataSpec,
            ByteArray(32768),
            null
        )
        // The writer is published before cache() so that cancelPrefetch can reach it mid-write.
        cacheWriter = writer
        try {
            // Blocks until the range is cached. Exceptions, including those caused by
            // cancellation, reach the worker's runCatching and end that target.
            writer.cache()
            if (LogUtils.isDebuggable()) {
                LogUtils.d(
                    "VideoCachePrefetchManager  prefetch success " +
                            "traceKey=$traceKey url=${dataSpec.uri} cacheKey=${VideoResourceManager.getCacheKey(dataSpec)} " +
                            "position=${dataSpec.position} length=${dataSpec.length} flags=${dataSpec.flags}"
                )
            }
        } finally {
            // Identity check, so only the writer this call installed is cleared.
            if (cacheWriter === writer) {
                cacheWriter = null
            }
        }
    }

    fun prefetchHlsPlaylist(
        context: Context,
        url: String,
        traceKey: String
    ) {
        val playlistUri = Uri.parse(url)
        val playlist = loadPlaylist(context, playlistUri, traceKey, HlsPlaylistParser())
            ?: return
        when (playlist) {
            is HlsMediaPlaylist -> prefetchMediaPlaylist(context, playlist, traceKey)
            is HlsMultivariantPlaylist -> {
                // The second parser receives the multivariant playlist as context and no previous
                // media playlist.
                val mediaPlaylistUri = selectMediaPlaylistUri(playlist) ?: return
                // A result that is not a media playlist ends the prefetch without caching
                // anything.
                val mediaPlaylist = loadPlaylist(
                    context,
                    mediaPlaylistUri,
                    traceKey,
                    HlsPlaylistParser(playlist, null)
                ) as? HlsMediaPlaylist ?: return
                prefetchMediaPlaylist(context, mediaPlaylist, traceKey)
            }
        }
    }

    fun loadPlaylist(
        context: Context,
        playlistUri: Uri,
        traceKey: String,
        parser: HlsPlaylistParser
    ): HlsPlaylist? {
        val manifestDataSource = VideoResourceManager.getCacheDataSource(context, playlistUri.toString())
            ?: return null
        val manifestDataSpec = buildSpec(playlistUri)
        // Blocking load and parse. IO and parse errors propagate to the worker.
        val playlist = ParsingLoadable.load(
            manifestDataSource,
            parser,
            manifestDataSpec,
            C.DATA_TYPE_MANIFEST
        )
        if (LogUtils.isDebuggable()) {
            LogUtils.d(
                "VideoCachePrefetchManager  prefetch playlist success " +
                        "traceKey=$traceKey url=$playlistUri cacheKey=${VideoResourceManager.getCacheKey(manifestDataSpec)} " +
                        "flags=${manifestDataSpec.flags} length=${manifestDataSpec.length}"
            )
        }
        return playlist
    }

    fun prefetchMediaPlaylist(
        context: Context,
        mediaPlaylist: HlsMediaPlaylist,
        traceKey: String
    ) {
        var prefetchedSegmentCount = 0
        // Shared across every segment of one playlist, so each resolved key URI is fetched once.
        val prefetchedEncryptionKeys = LinkedHashSet<Uri>()
        // Compared by equality with the previous one, so consecutive segments sharing an
        // initialization segment fetch it only once.
        var lastInitializationSegment: HlsMediaPlaylist.Segment? = null
        mediaPlaylist.segments.forEach { segment ->
            if (Thread.currentThread().isInterrupted) return
            segment.initializationSegment?.let { initializationSegment ->
                if (initializationSegment != lastInitializationSegment) {
                    lastInitializationSegment = initializationSegment
                    cacheSegment(context, mediaPlaylist, initializationSegment, prefetchedEncryptionKeys, traceKey)
                }
            }
            cacheSegment(context, mediaPlaylist, segment, prefetchedEncryptionKeys, traceKey)
            prefetchedSegmentCount++
            if (prefetchedSegmentCount >= 2) {
                return
            }
        }

        // Trailing parts are reached only when the playlist has fewer than two segments.
        mediaPlaylist.trailingParts.take(2).forEach { partSegment ->
            if (Thread.currentThread().isInterrupted) return
            partSegment.initializationSegment?.let { initializationSegment ->
                if (initializationSegment != lastInitializationSegment) {
                    lastInitializationSegment = initializationSegment
                    cacheSegment(context, mediaPlaylist, initializationSegment, prefetchedEncryptionKeys, traceKey)
                }
            }
            cacheSegment(context, mediaPlaylist, partSegment, prefetchedEncryptionKeys, traceKey)
        }
    }

    fun cacheSegment(
        context: Context,
        mediaPlaylist: HlsMediaPlaylist,
        mediaSegment: HlsMediaPlaylist.SegmentBase,
        prefetchedEncryptionKeys: MutableSet<Uri>,
        traceKey: String
    ) {
        // Only full-segment keys are fetched, resolved against the playlist's base URI and before
        // the segment itself. add returns false for a repeated key, which skips it.
        mediaSegment.fullSegmentEncryptionKeyUri?.let { keyUri ->
            val resolvedKeyUri = UriUtil.resolveToUri(mediaPlaylist.baseUri, keyUri)
            if (prefetchedEncryptionKeys.add(resolvedKeyUri)) {
                cacheSpec(context, buildSpec(resolvedKeyUri), traceKey)
            }
        }
        val mediaSegmentUri = UriUtil.resolveToUri(mediaPlaylist.baseUri, mediaSegment.url)
        cacheSpec(
            context,
            buildRangeSpec(mediaSegmentUri, mediaSegment.byteRangeOffset, mediaSegment.byteRangeLength),
            traceKey
        )
    }


    /**
     * 仅将包含 m3u8 的 URL 交给 HLS 解析，其余跳过。
     */
    fun prefetchIfHls(context: Context, url: String): Boolean {
        val traceKey = VideoResourceManager.getTraceKey(url)
        if (LogUtils.isDebuggable()) {
            LogUtils.d("VideoCachePrefetchManager  prefetch start traceKey=$traceKey url=$url")
        }

        // Case-insensitive match anywhere in the URL, including the query. A non-matching target
        // counts as a skip, not a failure.
        if (!url.contains(".m3u8", true)) {
            skipCount.incrementAndGet()
            if (LogUtils.isDebuggable()) {
                LogUtils.d("VideoCachePrefetchManager  skip non-hls traceKey=$traceKey url=$url")
            }
            return false
        }

        prefetchHlsPlaylist(context, url, traceKey)
        // Returns true whenever the HLS path was taken, even if a missing data source or playlist
        // meant nothing was cached; the caller counts this as success.
        return true
    }

    /**
     * Takes the first filtered variant without the trick-play role, then any filtered variant,
     * then the first media playlist URL. The order is the playlist's own, with no ranking by
     * bitrate.
     */
    fun selectMediaPlaylistUri(playlist: HlsMultivariantPlaylist): Uri? {
        val filteredVariants = filterVariants(playlist.variants)
        val bestVariant = filteredVariants
            .firstOrNull { (it.format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) == 0 }
        bestVariant?.let { return it.url }
        return filteredVariants.firstOrNull()?.url
            ?: playlist.mediaPlaylistUrls.firstOrNull()
    }

    /**
     * Example: [video, audio, unknown] keeps only the video variant. [audio, unknown] keeps the
     * unknown one, and [audio, audio] keeps both.
     */
    fun filterVariants(variants: List<HlsMultivariantPlaylist.Variant>): List<HlsMultivariantPlaylist.Variant> {
        if (variants.isEmpty()) return emptyList()
        val trackTypes = IntArray(variants.size)
        var hasVideoCodecs = false
        var audioCount = 0
        variants.forEachIndexed { index, variant ->
            trackTypes[index] = classifyFormat(variant.format)
            if (trackTypes[index] == C.TRACK_TYPE_AUDIO) {
                audioCount++
            } else if (trackTypes[index] == C.TRACK_TYPE_VIDEO) {
                hasVideoCodecs = true
            }
        }
        // Without video variants, drop audio-only ones unless every variant is audio-only.
        val excludeAudioOnly = !hasVideoCodecs && audioCount < variants.size
        return variants.filterIndexed { index, _ ->
            (!hasVideoCodecs || trackTypes[index] == C.TRACK_TYPE_VIDEO) &&
                    (!excludeAudioOnly || trackTypes[index] != C.TRACK_TYPE_AUDIO)
        }
    }

    @Synchronized
    fun submitPrefetch(context: Context, targets: List<String>) {
        val firstTarget = targets.firstOrNull()
        val currentTask = prefetchTask
        // A duplicate is an equal, order-sensitive list whose task is still running. A finished
        // task with the same list is submitted again.
        if (currentTargets == targets && currentTask != null && !currentTask.isDone) {
            sameTargetSkipCount.incrementAndGet()
            if (LogUtils.isDebuggable()) {
                LogUtils.d("VideoCachePrefetchManager  skip same target url=$firstTarget")
            }
            return
        }

        // The generation is not bumped here; the increment below makes it rise exactly once per
        // submit.
        cancelPrefetch("new_task", bumpGeneration = false)
        val myGeneration = generation.incrementAndGet()
        submitCount.incrementAndGet()
        // A copy is stored so that later changes to the caller's list cannot alter the duplicate
        // check.
        currentTargets = targets.toList()

        prefetchTask = prefetchExecutor.submit {
            try {
                for (target in targets) {
                    // Checked before each target, so a newer submit or a cancel drops the
                    // remaining targets.
                    if (myGeneration != generation.get() || Thread.currentThread().isInterrupted) {
                        break
                    }
                    // Failures are caught per target, so one failing URL does not stop the rest.
                    // Errors caused by cancellation are also counted as failures.
                    runCatching {
                        currentUrl = target
                        val prefetchSuccess = prefetchIfHls(context, target)
                        if (prefetchSuccess) {
                            successCount.incrementAndGet()
                        }
                    }.onFailure { throwable ->
                        failCount.incrementAndGet()
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d(
                                "VideoCachePrefetchManager  prefetch fail " +
                                        "traceKey=${VideoResourceManager.getTraceKey(target)} url=$target error=${throwable.message}"
                            )
                        }
                    }
                }
            } finally {
                // Shared state is cleared only while this task is still the newest generation. The
                // lock orders this cleanup against submitPrefetch, so a stale task cannot wipe the
                // targets of the task queued after it.
                synchronized(this@VideoCachePrefetchManager) {
                    if (myGeneration == generation.get()) {
                        currentUrl = null
                        currentTargets = emptyList()
                    }
                }
            }
        }
    }

}
