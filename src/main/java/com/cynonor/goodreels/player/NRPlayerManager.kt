/*
 * Keeps a small pool of ExoPlayer instances bound to the main looper, so callers can reuse players
 * instead of building a new one for each screen. acquire hands out a PlayerHandle, taking an idle
 * player when there is one and otherwise building a new one. Releasing the handle resets the
 * player, strips the listeners it registered and returns it to the idle queue, which is trimmed to
 * two spares. idlePlayers, inUsePlayers and prewarmed are read and changed on the main thread, and
 * calls from other threads are posted to it.
 */
package com.cynonor.goodreels.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.MainThread
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.cynonor.goodreels.cache.BufferingLoadManager
import com.cynonor.goodreels.utils.LogUtils
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object NRPlayerManager {

    private const val TAG = "NRPlayerManager"

    /**
     * Players are built with the main looper, so every pool change and player call is routed
     * through this handler when made from another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set only once a prewarm player has actually been built, and cleared again by shutdown.
     */
    private var prewarmed = false

    /**
     * Players are taken from the head and returned to the tail, so the head holds the one that has
     * waited longest.
     */
    private val idlePlayers = ArrayDeque<ExoPlayer>()

    // 线程安全 Set
    private val inUsePlayers = Collections.newSetFromMap(ConcurrentHashMap<ExoPlayer, Boolean>())

    // WeakHashMap 防止泄漏
    private val listenerRegistry = WeakHashMap<ExoPlayer, ListenerReg>()

    // ---------- Public API ----------

    fun acquire(context: Context): PlayerHandle {
        // On the main thread the player is acquired directly, because posting and then waiting
        // here would block the very thread that must run the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {

            return acquireOnMain(context.applicationContext)
        }

        // The caller's thread blocks on this monitor until the posted block on the main thread has
        // built the handle.
        val latch = java.lang.Object()
        var handle: PlayerHandle? = null
        mainHandler.post {
            handle = acquireOnMain(context.applicationContext)
            synchronized(latch) { latch.notify() }
        }
        // Checking handle while holding the lock covers a main thread that finished first: its
        // notify has already fired, so waiting would never return.
        synchronized(latch) { if (handle == null) latch.wait() }
        return handle!!
    }

    fun releaseAllIdle() {
        if (Looper.myLooper() == Looper.getMainLooper()) releaseAllIdleOnMain()
        else mainHandler.post { releaseAllIdleOnMain() }
    }

    // ---------- Main-thread operations ----------

    @MainThread
    private fun acquireOnMain(context: Context): PlayerHandle {
        ensureMainThread()
        ensurePrewarm(context)

        // On the first call ensurePrewarm has just queued one player, so that player is handed out
        // straight away.
        val player = if (idlePlayers.isNotEmpty()) {
            idlePlayers.removeFirst().also {
                if (LogUtils.isDebuggable()){
                    LogUtils.d("${TAG}  acquire removeFirst - ${it.hashCode()}")
                }

            }
        } else {
            // 如果池子空、且当前使用少于 3 个，就创建新的
            // 我们不以池内数量计算，而以使用数+池子数综合限制
            val totalExisting = idlePlayers.size + inUsePlayers.size
            // The pool is empty at this point, so the total is in effect the in-use count: with 2
            // in use a third player is built quietly, and with 3 in use a fourth is still built
            // but logged as an error.
            if (totalExisting < 3) {
                buildPlayer(context).also {
                    if (LogUtils.isDebuggable()){
                        LogUtils.d("${TAG}  create burst player, total = ${totalExisting + 1}   - ${it.hashCode()}")
                    }

                }
            } else {
                if (LogUtils.isDebuggable()){
                    LogUtils.e("${TAG}  ⚠️ exceed MAX_BURST=3! idle=${idlePlayers.size}, inUse=${inUsePlayers.size}")
                }

                buildPlayer(context) // 为了不阻断UI，仍然兜底创建
            }
        }

        // Only players in this set can be released back into the pool, which is what lets
        // releaseInternal ignore unknown or already-returned players.
        inUsePlayers.add(player)
        if (LogUtils.isDebuggable()){
            LogUtils.d("${TAG}  acquireOnMain complete: idle=${idlePlayers.size}, inUse=${inUsePlayers.size}")
        }

        return PlayerHandle(this, player)
    }

    private fun ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("$TAG must be called on main thread")
        }
    }

    private fun buildPlayer(context: Context): ExoPlayer {
        // Each player gets its own load control and track selector, while the bandwidth meter is a
        // process-wide singleton, so all pooled players share one bandwidth estimate.
        val loadControl = BufferingLoadManager()

        val trackSelector = DefaultTrackSelector(context)

        val player = ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setLooper(Looper.getMainLooper())
            .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(context))
            .setTrackSelector(trackSelector)
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .build()
        // These defaults match the ones resetPlayerHardOnMain restores, so new and recycled
        // players start in the same state.
        player.playWhenReady = false
        player.volume = 1f
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.shuffleModeEnabled = false
        LogUtils.d("${TAG}  buildPlayer -> player - ${player.hashCode()}")
        return player
    }

    @MainThread
    private fun ensurePrewarm(context: Context) {
        ensureMainThread()
        if (prewarmed) return
        // If players already exist (for example after a burst), no spare is built and the flag
        // stays false, so the check repeats on later calls.
        if (idlePlayers.isEmpty() && inUsePlayers.isEmpty()) {
            idlePlayers.add(buildPlayer(context))
            prewarmed = true
            if (LogUtils.isDebuggable()){
                LogUtils.d("${TAG}  ensurePrewarm-> player")
            }

        }
    }

    @MainThread
    private fun releaseAllIdleOnMain() {
        ensureMainThread()
        val count = idlePlayers.size
        // Each release is wrapped so that one failing player does not leave the rest of the queue
        // unreleased.
        while (idlePlayers.isNotEmpty()) {
            val p = idlePlayers.removeFirst()
            runCatching { p.release() }
        }
        if (count > 0) {
            if (LogUtils.isDebuggable()){
                LogUtils.d("${TAG}  releaseAllIdle count=$count")
            }

        }
    }

    @MainThread
    private fun releaseInternal(player: ExoPlayer) {
        ensureMainThread()
        // A false result means the player was already returned or never came from this pool, so a
        // double release does nothing.
        if (!inUsePlayers.remove(player)) return
        val ok = resetPlayerHardOnMain(player)
        // A player that could not be reset is released for good rather than reused in an unknown
        // state.
        if (!ok) {
            runCatching { player.release() }
            return
        }
        idlePlayers.addLast(player)
        // The player just returned sits at the tail, so shrinking drops older idle players first.
        shrinkIfNeeded()
        if (LogUtils.isDebuggable()){
            LogUtils.d("${TAG}  releaseInternal - ${player.hashCode()}")
        }

    }

    /** 将播放器彻底“清洗”回可复用的空闲状态 */
    @MainThread
    private fun resetPlayerHardOnMain(player: ExoPlayer): Boolean {
        ensureMainThread()
        return try {
            if (LogUtils.isDebuggable()){
                LogUtils.d("${TAG}  resetPlayerHardOnMain - ${player.hashCode()}")
            }

            // Playback is stopped before the listeners are removed, so state-change callbacks
            // still reach the old owner.
            player.playWhenReady = false
            player.pause()

            // ✅ 解绑监听
            listenerRegistry[player]?.let { reg ->
                reg.playerListeners.forEach { runCatching { player.removeListener(it) } }
                reg.analyticsListeners.forEach { runCatching { player.removeAnalyticsListener(it) } }
                // Only listeners added through a PlayerHandle are in the registry; any added
                // straight on the player stay attached.
                reg.clear()
            }

            // ✅ 清理媒体与渲染
            runCatching {
                // Both calls share one runCatching, so if clearing the surface throws, the media
                // items are left as they are and the reset still reports success.
                player.clearVideoSurface()
                player.clearMediaItems()
            }

            // ✅ 恢复默认参数
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.shuffleModeEnabled = false
            player.volume = 1f
            // Any exception outside the runCatching blocks reaches the catch below and makes the
            // caller release the player.
            player.playbackParameters = PlaybackParameters(1f)

            true
        } catch (t: Throwable) {
            Log.e("$TAG  ", "resetPlayerHardOnMain error", t)
            false
        }
    }

    @MainThread
    private fun shrinkIfNeeded() {
        ensureMainThread()
        val MAX_SPARE = 2
        // With MAX_SPARE 2, returning a player to an idle queue of 2 makes 3, so the oldest is
        // released and 2 remain.
        while (idlePlayers.size > MAX_SPARE) {
            val p = idlePlayers.removeFirst()
            runCatching { p.release(); if (LogUtils.isDebuggable()){
                LogUtils.d("${TAG}  shrinkIfNeeded - ${p.hashCode()}")
            } }
        }
    }

    @MainThread
    fun shutdown() {
        ensureMainThread()
        // In-use players are released even though their handles still exist, and a later release
        // on such a handle does nothing because the player is no longer in the set.
        inUsePlayers.forEach { runCatching { it.release() } }
        inUsePlayers.clear()
        while (idlePlayers.isNotEmpty()) {
            runCatching { idlePlayers.removeFirst().release() }
        }
        // Clearing the flag lets the next acquire prewarm again.
        prewarmed = false
        LogUtils.e("${TAG}  shutdown complete")
    }

    // ---------- Listener registry ----------
    private data class ListenerReg(
        val playerListeners: MutableSet<Player.Listener> = mutableSetOf(),
        val analyticsListeners: MutableSet<AnalyticsListener> = mutableSetOf()
    ) {
        /**
         * Only the tracking sets are emptied; listeners on the player itself are removed by
         * resetPlayerHardOnMain before this runs.
         */
        fun clear() {
            playerListeners.clear()
            analyticsListeners.clear()
        }
    }

    /**
     * Callers reach this through runOnMain, so the WeakHashMap is only touched on the main thread.
     */
    private fun getListenerRegistry(player: ExoPlayer): ListenerReg =
        listenerRegistry.getOrPut(player) { ListenerReg() }

    // ---------- Handle ----------

    class PlayerHandle internal constructor(
        private val pool: NRPlayerManager,
        val player: ExoPlayer
    ) {
        /**
         * Guards against a second release from this handle; it is set at once, even when the real
         * release is posted to the main thread.
         */
        private var released = false

        /**
         * Off the main thread the action is posted and this call returns before it runs, so the
         * player and registry change later.
         */
        private fun runOnMain(action: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action()
            } else {
                mainHandler.post { action() }
            }
        }

        /**
         * Recording the listener lets the pool remove it when the player is recycled, so it does
         * not fire for the next owner.
         */
        fun addListener(listener: Player.Listener) = runOnMain {
            player.addListener(listener)
            getListenerRegistry(player).playerListeners.add(listener)
        }

        fun removeListener(listener: Player.Listener) = runOnMain {
            player.removeListener(listener)
            getListenerRegistry(player).playerListeners.remove(listener)
        }

        fun addAnalyticsListener(listener: AnalyticsListener) = runOnMain {
            player.addAnalyticsListener(listener)
            getListenerRegistry(player).analyticsListeners.add(listener)
        }

        fun removeAnalyticsListener(listener: AnalyticsListener) = runOnMain {
            player.removeAnalyticsListener(listener)
            getListenerRegistry(player).analyticsListeners.remove(listener)
        }

        fun attachTo(view: PlayerView?) = runOnMain {
            if (view != null){
                view.player = player
            }

        }

        fun detachFrom(view: PlayerView?) = runOnMain {
            // The view is cleared only if it still shows this player, so a view that has since
            // been bound to another player keeps it.
            if (view != null && view.player === player) {
                view.player = null
            }

            if (LogUtils.isDebuggable()) {
                LogUtils.d("${TAG}  onDestroy-> detachFrom - ${player.hashCode()}")
            }
            // Detaching also gives the player back to the pool, so the handle must not be used
            // afterwards.
            release()
        }

        fun release() {
            if (released) return
            released = true
            if (Looper.myLooper() == Looper.getMainLooper()) {
                pool.releaseInternal(player)
            } else {
                mainHandler.post { pool.releaseInternal(player) }
            }
        }
    }
}
