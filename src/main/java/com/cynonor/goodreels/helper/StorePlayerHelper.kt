/*
 * Chooses which store-page video item should play by walking the visible section rows of a
 * staggered-grid RecyclerView and, inside each nested list, finding the first item whose player is
 * unclipped and below a bottom offset. getFirstCoverShowPlayer drives this through
 * getInnerFirstCoverShowPlayer, which uses the range helpers and isPlayerVisible. The chosen item
 * is remembered in currentPlayingView, which checkCurrentPlayerVisible also reads. A new choice
 * calls stopPlayback before initPlayer, and finding nothing calls stopPlayback.
 */
package com.cynonor.goodreels.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.AppContext
import com.cynonor.goodreels.ui.home.MainActivity
import com.cynonor.goodreels.utils.BottomTabUtils
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.view.bookstore.VideoPlayHorizontalItemView
import com.cynonor.goodreels.view.bookstore.VideoPlayVerticalItemView
import com.cynonor.goodreels.view.bookstore.component.VideoPlayHorizontalComponent
import com.cynonor.goodreels.view.bookstore.component.VideoPlayVerticalComponent
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollLayoutManager
import com.cynonor.goodreels.view.player.SimplePlayer

object StorePlayerHelper {
    /**
     * Holds the item last given initPlayer, either a VideoPlayVerticalItemView or a
     * VideoPlayHorizontalItemView; it is compared by identity so that repeated calls for the same
     * item skip re-initialising it.
     */
    private var currentPlayingView: Any? = null

    /**
     * Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out, which is why
     * callers check range[1] < 0.
     */
    fun findVisibleItemRange(manager: LinearLayoutManager): IntArray {
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        return intArrayOf(first, last)
    }

    /**
     * Merges the per-span positions into one range: first positions [3, 2] and last positions [7,
     * 8] give [2, 8]. An empty array leaves that end at 0.
     */
    fun findStaggeredVisibleRange(manager: StaggeredGridLayoutManager): IntArray {
        val firstPositions = manager.findFirstVisibleItemPositions(null)
        val lastPositions = manager.findLastVisibleItemPositions(null)
        var first = 0
        var last = 0
        if (firstPositions.isNotEmpty()) {
            first = firstPositions.min()
        }
        if (lastPositions.isNotEmpty()) {
            last = lastPositions.max()
        }
        return intArrayOf(first, last)
    }

    fun getFirstCoverShowPlayer(view: RecyclerView?, isCheckBg: Boolean = false) {
        if (view == null ||
            view.visibility != View.VISIBLE ||
            !view.isShown ||
            !view.getGlobalVisibleRect(Rect())
        ) {
            return
        }
        val manager = view.layoutManager
        var range: IntArray? = null
        // Only a staggered grid produces a range; any other layout manager leaves range null, so
        // the next check returns.
        if (manager is StaggeredGridLayoutManager) {
            range = findStaggeredVisibleRange(manager)
        }
        if (range == null || range.size < 2 || range[1] < 0) return
        val itemCount = view.adapter?.itemCount ?: 0
        if (itemCount <= 0 || range[1] >= itemCount) return

        var targetView: Any? = null
        // The scan starts at position 0, not at the first visible position, and runs up to the
        // last visible one. Positions that are not laid out give a null view, so the topmost
        // qualifying section wins.
        for (i in 0..range[1]) {
            val childView = manager!!.findViewByPosition(i)
            if (childView is VideoPlayVerticalComponent) {
                targetView = getInnerFirstCoverShowPlayer(childView.recyclerView, false)
            } else if (childView is VideoPlayHorizontalComponent) {
                targetView = getInnerFirstCoverShowPlayer(childView.recyclerView, false)
            }
            if (targetView != null) break
        }
        if (targetView != null) {
            if (currentPlayingView === targetView) {
                // 播放器已经在播放，只需要确保在resume状态下可以重新播放
                if (isCheckBg && !AppConst.webDialogIsShow() && AppConst.dialogShowCount == 0) {
                    // The same item is re-initialised only when isCheckBg is set and no web dialog
                    // or counted dialog is showing; in every other case it is left as it is.
                    when (targetView) {
                        is VideoPlayVerticalItemView -> targetView.initPlayer()
                        is VideoPlayHorizontalItemView -> targetView.initPlayer()
                    }
                }
                return
            }

            // This runs before currentPlayingView is replaced, so it still acts on the previous
            // item.
            stopPlayback()

            when (targetView) {
                is VideoPlayVerticalItemView -> targetView.initPlayer()
                is VideoPlayHorizontalItemView -> targetView.initPlayer()
            }

            currentPlayingView = targetView
        } else {
            stopPlayback()
        }
    }

    fun getInnerFirstCoverShowPlayer(view: RecyclerView?, isCheckBg: Boolean = false): Any? {
        if (view == null ||
            view.visibility != View.VISIBLE ||
            !view.isShown ||
            !view.getGlobalVisibleRect(Rect())
        ) {
            return null
        }

        // A linear list tests only VideoPlayVerticalItemView items, from position 0 up to the last
        // visible one. A discrete-scroll list tests only the centred currentPosition item, which
        // must be a VideoPlayHorizontalItemView.
        when (val layoutManager = view.layoutManager) {
            is LinearLayoutManager -> {
                val range = findVisibleItemRange(layoutManager)
                if (range.size < 2 || range[1] < 0) {
                    return null
                }

                val itemCount = view.adapter?.itemCount ?: 0
                if (itemCount <= 0 || range[1] >= itemCount) return null

                for (i in 0..range[1]) {
                    val item = layoutManager.findViewByPosition(i)
                    if (item is VideoPlayVerticalItemView) {
                        val player = item.simplePlayer
                        if (isPlayerVisible(player)) {
                            return item
                        }
                    }
                }
            }
            is DiscreteScrollLayoutManager -> {
                val item = layoutManager.findViewByPosition(layoutManager.currentPosition)
                if (item is VideoPlayHorizontalItemView) {
                    val player = item.simplePlayer
                    if (isPlayerVisible(player)) {
                        return item
                    }
                }
            }
        }

        return null
    }

    /**
     * Returns true only if the activity is not destroyed and the player's local visible rect spans
     * its full height and starts at x 0, so it is clipped at neither the bottom nor the left. Its
     * on-screen top must also sit below 118 dp when the home store fragment has several nav items,
     * or 80 dp otherwise.
     */
    fun isPlayerVisible(player: SimplePlayer?): Boolean {
        val lifecycleComponent = player?.context as? Activity
        val isActivityDestroy = CheckUtils.activityIsDestroy(lifecycleComponent)
        if (isActivityDestroy) {
            return false
        }
        var simpleVisibleRect = Rect()
        player?.getLocalVisibleRect(simpleVisibleRect)
        var simpleModeVerticalRect = Rect()
        player?.getGlobalVisibleRect(simpleModeVerticalRect)
        val frag = BottomTabUtils.getInstance().getHomeStoreFragment()
        val bottomHeight: Int =
            if (frag != null && frag.hasMultipleNavItems())  118 else 80
        return player != null && player.height == simpleVisibleRect.bottom && simpleModeVerticalRect.top > DimensionPixelUtil.dip2px(
            lifecycleComponent, bottomHeight
        ) && simpleVisibleRect.left == 0
    }

    fun stopPlayback() {
    }

    fun pausePlayback() {
    }

    fun resumePlayback() {
    }

    /**
     * Returns false for a null activity, for any activity other than MainActivity, or for any
     * lifecycle state other than RESUMED.
     */
    fun isMainActivityResumed(): Boolean {
        val activity = AppContext.currentActivity?.get()
        var hasSigned = false
        // 检查当前Activity是否为MainActivity
        if (activity is MainActivity) {
            // 还可以检查Activity的生命周期状态
            val lifecycleOwner = activity as? AppCompatActivity
            if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                hasSigned = true
            }
        }
        return hasSigned
    }

    /**
     * currentPlayingView is left unchanged here even when stopPlayback is called.
     */
    fun checkCurrentPlayerVisible() {
        when(val view = currentPlayingView){
            is VideoPlayVerticalItemView -> {
                val player = view.simplePlayer
                if(!isPlayerVisible(player)){
                    stopPlayback()
                }
            }
            is VideoPlayHorizontalItemView -> {
                val player = view.simplePlayer
                if(!isPlayerVisible(player)){
                    stopPlayback()
                }
            }
        }
    }
}
