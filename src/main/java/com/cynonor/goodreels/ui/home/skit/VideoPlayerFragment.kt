/*
 * Builds one episode page from the episode id in its arguments, looking the episode and the book
 * up in the hosting VideoPlayerActivity. The page never owns a player: on resume it tells the
 * activity it is on screen. attachPlayer, detachPlayer, showLoading, showError and showProgress
 * are the calls through which the player side updates the page. Speed, resolution and follow state
 * live on the activity and its book, so every page reads the same values. Like, follow, share and
 * page-view logging go through the view model taken from the activity.
 */
package com.cynonor.goodreels.ui.home.skit

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.cynonor.goodreels.BR
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.config.PlaySpeedType
import com.cynonor.goodreels.databinding.FragmentVideoPlayerBinding
import com.cynonor.goodreels.helper.VideoPipHelper
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.listener.OnVideoControllerListener
import com.cynonor.goodreels.ui.dialog.PlayResolutionDialog
import com.cynonor.goodreels.ui.dialog.PlaySpeedDialog
import com.cynonor.goodreels.ui.download.DownloadSelectActivity
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.ui.home.player.pip.PipUtils
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.ImageLoaderUtils
import com.cynonor.goodreels.utils.TimeUtils
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerItemViewModel
import com.cynonor.goodreels.widget.exoprogress.ExoProgressView
import com.google.android.exoplayer2.Player

/**
 * One episode's page in the player's pager: the title bar (back, name, episode), the episode list,
 * download, speed, resolution and picture-in-picture buttons, the action column (like, follow),
 * the progress bar, the loading and the error view. The activity owns the player and hands it to
 * the page on screen; the page's buttons act through the activity and the shared item view model.
 */
class VideoPlayerFragment : BaseFragment<FragmentVideoPlayerBinding, VideoPlayerItemViewModel>() {

    private var chapterId = 0L
    private var chapter: Chapter? = null

    /**
     * Casts on every read, so the page works only inside a VideoPlayerActivity; requireActivity
     * throws once the fragment is detached.
     */
    private val host: VideoPlayerActivity
        get() = requireActivity() as VideoPlayerActivity

    companion object {
        @JvmStatic
        fun newInstance(chapterId: Long): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            fragment.arguments = Bundle().apply { putLong("cid", chapterId) }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_player

    override fun getVariableId(): Int = BR.videoPlayerViewModel

    /**
     * Taken from the activity, so all pages in the pager share one view model.
     */
    override fun createViewModel(): VideoPlayerItemViewModel =
        getActivityViewModel(VideoPlayerItemViewModel::class.java)

    override fun initData() {
        chapterId = requireArguments().getLong("cid")
        // If the activity no longer knows this episode, setup stops here and chapter stays null.
        // The download, speed and like handlers check for that and do nothing.
        val chapter = host.chapterById(chapterId) ?: return
        this.chapter = chapter
        val book = host.book
        binding.titleBarName.text = book?.bookName ?: ""
        // Episode indexes start at 0, so index 0 is shown as episode 1.
        binding.titleEpisode.text = getString(R.string.str_ep, (chapter.index + 1).toString())
        binding.episode.text = getString(R.string.str_all_episodes)
        binding.download.text = getString(R.string.str_download)
        binding.tvPlayerIntroduce.text = book?.introduction ?: ""
        binding.videoErrorDes.text = getString(R.string.str_net_err)
        binding.imgPipSwitch.visibility =
            if (PipUtils.isPipEnabled() && PipUtils.isPipSdkSupported()) View.VISIBLE else View.GONE
        showSpeed(host.speed)
        binding.playResolution.text = host.resolution
        ImageLoaderUtils.with(this).displayImage(chapter.image, binding.videoCover)
        binding.videoController.setLikeState(chapter.praise, chapter.notePraiseCount.toInt(), chapter.notePraiseCount.toString())
        // Follow state comes from the shared book: isAddBook 1 shows followed, and any other value
        // or no book shows not followed.
        if (book != null && book.isAddBook == 1) binding.videoController.setCollected() else binding.videoController.setUncollected()
    }

    override fun initListener() {
        binding.titleBarBack.setOnClickListener { host.onBackPressed() }
        binding.errorBack.setOnClickListener { host.onBackPressed() }
        binding.episodeLayout.setOnClickListener { if (!CheckDoubleClick.isFastDoubleClick()) host.openEpisodeList() }
        binding.download.setOnClickListener {
            val chapter = chapter ?: return@setOnClickListener
            DownloadSelectActivity.launch(host, chapter.id, host.book?.bookName, chapter.bookId)
        }
        binding.playSpeed.setOnClickListener { showSpeedDialog() }
        binding.titleBarPlaySpeed.setOnClickListener { showSpeedDialog() }
        binding.playResolution.setOnClickListener {
            val dialog = PlayResolutionDialog(host)
            // The dialog opens on the current resolution. A pick is written back to the activity,
            // so pages built later and the page-view log use it too.
            dialog.applyResolution(host.resolution)
            dialog.setResolutionListener { resolution ->
                host.resolution = resolution
                binding.playResolution.text = resolution
            }
            dialog.showWithSource("player")
        }
        binding.imgPipSwitch.setOnClickListener { host.enterPip() }
        binding.videoErrorBtn.setOnClickListener {
            binding.videoStatus.visibility = View.GONE
            host.retry()
        }
        binding.videoController.listener = object : OnVideoControllerListener {
            // follow
            override fun onCollectClick(collected: Boolean) {
                val book = host.book ?: return
                // The branch follows the controller's own isCollected state. Writing isAddBook on
                // the shared book lets pages set up later start with the same follow state.
                if (binding.videoController.isCollected) {
                    viewModel.collectBook(book, true)
                    book.isAddBook = 1
                } else {
                    viewModel.deleteShelfBooks(book.bookId)
                    book.isAddBook = 0
                }
            }

            // the episode button
            override fun onPlayClick() {
                host.openEpisodeList()
            }

            // like
            override fun onShareClick(coverUrl: String?) {
                val chapter = chapter ?: return
                // The chapter's praise flag takes the controller's like state before the request,
                // so the page's chapter object agrees with what was sent.
                chapter.praise = binding.videoController.isLiked
                viewModel.doLike(chapter.bookId, chapter.id.toString(), chapter.praise)
            }

            // share: the drama's link, shown in the share sheet (the activity observes it)
            override fun onReplayClick() {
                viewModel.requestShareUrl(chapter?.bookId)
            }

            override fun onCloseClick() {}
        }
        binding.progress.setOnProgressListener(object : ExoProgressView.OnProgressListener {
            override fun onProgressChanged(progress: Int, event: MotionEvent) {
                val player = host.player
                binding.proRoot.visibility = View.VISIBLE
                binding.proBar.setProgress(progress)
                // progress is a percentage of the duration: with a 90000 ms episode, progress 40
                // shows and seeks to 36000 ms.
                binding.proCurrent.text = TimeUtils.getFormatTimeStr(player.duration * progress / 100)
                binding.proTotal.text = TimeUtils.getFormatTimeStr(player.duration)
                // While the finger is down only the preview under proRoot changes. The seek
                // happens once, on release, and hiding proRoot lets showProgress update the bar
                // again.
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.proRoot.visibility = View.GONE
                    player.seekTo(player.duration * progress / 100)
                }
            }
        })
    }

    private fun showSpeedDialog() {
        val chapter = chapter ?: return
        // Needs the episode, so the speed buttons do nothing when setup stopped early. A chosen
        // speed is stored on the activity, and both speed labels are refreshed.
        val dialog = PlaySpeedDialog(activity as BaseActivity<*, *>, host.speed, "player", chapter.id, false)
        dialog.setItemClickListener { type ->
            host.speed = type.speed.toFloat()
            showSpeed(host.speed)
        }
        dialog.showWithTrack()
    }

    private fun showSpeed(speed: Float) {
        // Uses the key of the PlaySpeedType whose speed equals the value. With no match the number
        // itself is shown, so 1.3f becomes 1.3x.
        val label = PlaySpeedType.values().firstOrNull { it.speed.toFloat() == speed }?.key ?: "${speed}x"
        binding.playSpeed.text = label
        binding.titleBarPlaySpeed.text = label
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the activity is told and a page view is
        // logged each time.
        host.onPageShown(this, chapterId)
        viewModel.logPageView(host.pageName, host.book, chapter, host.playerFrom, host.resolution,
            VideoPipHelper.getHelper().isInPip)
    }

    /** The page's player view takes the activity's player. */
    fun attachPlayer(player: Player) {
        binding.videoPlayer.player = player
        // A page that takes the player clears any error view left from an earlier failure.
        binding.videoStatus.visibility = View.GONE
    }

    fun detachPlayer() {
        binding.videoPlayer.player = null
    }

    fun showLoading(loading: Boolean) {
        binding.videoLoading.visibility = if (loading) View.VISIBLE else View.GONE
        // The cover is hidden the first time loading ends, and nothing here shows it again.
        if (!loading) binding.videoCover.visibility = View.GONE
    }

    /** The player failed on this page's episode: the error view offers a retry. */
    fun showError() {
        showLoading(false)
        binding.videoStatus.visibility = View.VISIBLE
    }

    fun showProgress(positionMs: Long, durationMs: Long) {
        // Skipped for a zero or negative duration, which would break the division, and while
        // proRoot is visible so a drag in progress is not overwritten. Example: 30000 ms of 120000
        // ms sets 25.
        if (durationMs > 0 && binding.proRoot.visibility != View.VISIBLE) {
            binding.progress.setProgress((positionMs * 100 / durationMs).toInt())
        }
    }
}
