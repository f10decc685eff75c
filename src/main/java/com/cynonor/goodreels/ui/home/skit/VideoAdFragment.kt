/*
 * Shows a full-screen native ad inside the video player and closes it through the hosting
 * VideoPlayerActivity's closeVideoAd. That happens when a 15-second countdown ends, when the close
 * button is tapped, or one second after a load error. initData reads position and bookId from the
 * arguments, pads the layout for the status bar and builds a fresh ad container for
 * PlayerAdControl, whose listener switches between the loading and no-ad labels. Each onResume
 * marks the ad as open, stops video playback and restarts the countdown. onPause stops the
 * countdown, and onDestroy releases the container, the animation and any pending delayed tasks.
 */
package com.cynonor.goodreels.ui.home.skit

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.lib.admanager.core.AdSdkBridge
import com.lib.admanager.view.NativeAdContainerView
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.databinding.FragmentVideoAdBinding
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.player.max.NativePlayerListener
import com.cynonor.goodreels.player.max.PlayerAdControl
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.ui.home.player.pip.PipUtils
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.viewmodels.skit.VideoAdViewModel
import io.reactivex.disposables.Disposable

/**
 * 视频播放中插入的全屏原生广告页
 */
class VideoAdFragment : BaseFragment<FragmentVideoAdBinding, VideoAdViewModel>() {
    private var adContainer : NativeAdContainerView? = null
    private var bookId: String=""
    private var position = 0
    private var countDownTimer: CountDownTimer? = null
    private var scrollHideDisposable: Disposable? = null
    private var loadFailDisposable: Disposable? = null
    /**
     * Set true on the first load success; after that, any later onLoadError is ignored, so a
     * visible ad is never covered by the no-ad label.
     */
    private var adLoaded = false

    /**
     * Nulling the reference as well as cancelling makes the call harmless to repeat, including
     * from onFinish.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun setCountDownTime(ms: Long) {
        cancelCountDown()
        countDownTimer = object : CountDownTimer(ms, 1000L) {
            // The label comes from this counter, not from millisUntilFinished. With 15000 ms the
            // first tick shows 15s, and each later tick shows one less.
            var secondsLeft = (ms / 1000).toInt()

            override fun onTick(millisUntilFinished: Long) {
                TextViewUtils.setText(binding.tvCountDown, "${secondsLeft}s")
                secondsLeft--
            }

            override fun onFinish() {
                cancelCountDown()
                // Closing is skipped if the fragment is no longer resumed or the activity is gone,
                // so a late finish cannot close the ad on a paused or dead screen.
                if (!resumed) return
                if (CheckUtils.activityIsDestroy(activity)) return
                TextViewUtils.setText(binding.tvCountDown, "0s")
                (requireActivity() as VideoPlayerActivity).closeVideoAd()
            }
        }
        countDownTimer?.start()
    }

    /**
     * 上下滑动提示条：每 24 小时至多展示一次，展示 5 秒后自动 dismiss。
     * 之后开始 15 秒的广告倒计时。
     */
    private fun showAdScrollIfDue() {
        // 86400000 ms is 24 hours. The time is saved before the hint shows, so another resume
        // within a day skips the hint but still restarts the 15-second countdown below.
        if (System.currentTimeMillis() - SpData.getAdScrollTime() > 86400000L) {
            SpData.setAdScrollTime(System.currentTimeMillis())
            binding.adScroll.visibility = View.VISIBLE
            binding.adScroll.playAnimation()
            // The returned Disposable is kept so onDestroy can cancel the hide task if it is still
            // pending.
            scrollHideDisposable = GnSchedulers.mainDelay({
                binding.adScroll.cancelAnimation()
                binding.adScroll.visibility = View.GONE
            }, 5000L)
        }
        setCountDownTime(15000L)
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_ad

    override fun getVariableId(): Int = 40

    override fun createViewModel(): VideoAdViewModel = getActivityViewModel(VideoAdViewModel::class.java)

    override fun lazyLoadData() {
    }

    override fun isPageTrackable(): Boolean = true

    /**
     * 顶部 inset 用于状态栏高度填充
     */
    override fun onInsetsChanged(topPx: Int, bottomPx: Int) {
        super.onInsetsChanged(topPx, bottomPx)
        applyStatusBarPadding(topPx)
    }

    /**
     * Pads the top to the larger of the inset and the stored status bar height. For example, inset
     * 0 and stored 63 gives 63. An unchanged value returns early and skips the relayout.
     */
    fun applyStatusBarPadding(topPx: Int) {
        val statusBarHeight = SpData.getStatusBarHeight()
        val target = maxOf(topPx, statusBarHeight).coerceAtLeast(0)
        if (binding.llAdLayout.paddingTop == target) return
        binding.llAdLayout.setPadding(
            binding.llAdLayout.paddingLeft,
            target,
            binding.llAdLayout.paddingRight,
            binding.llAdLayout.paddingBottom,
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        requireArguments()?.let {
            position = it.getInt("position")
            bookId = it.getString("bookId") ?: ""
        }
        // Uses the stored height at once, because insets may not have arrived yet; onInsetsChanged
        // corrects it later.
        applyStatusBarPadding(SpData.getStatusBarHeight())
        loadNativeAd()
    }

    fun loadNativeAd() {
        // Clearing first means a repeated call leaves only the new container. When there is no
        // context, it returns after clearing without loading anything.
        binding.adContentLayout.removeAllViews()
        val ctx = context ?: return
        adContainer = NativeAdContainerView(ctx).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        binding.adContentLayout.addView(adContainer)
        binding.tvAdLoading.visibility = View.VISIBLE
        binding.tvNoAd.visibility = View.GONE
        binding.adScroll.visibility = View.GONE
        binding.adScroll.cancelAnimation()
        PlayerAdControl.getInstance().showAd(activity, adContainer, object : NativePlayerListener {
            override fun onAdRevenuePaid() {
            }

            override fun onLoadSuccess() {
                adContainer?.visibility = View.VISIBLE
                binding.tvNoAd.visibility = View.GONE
                binding.tvAdLoading.visibility = View.GONE
                adLoaded = true
            }

            override fun onLoadError() {
                // When the fragment is not resumed, an error changes no views and schedules no
                // close; only adLoaded is reset.
                if (adLoaded) return
                if (resumed) {
                    binding.tvNoAd.visibility = View.VISIBLE
                    binding.tvAdLoading.visibility = View.GONE
                    // After showing the no-ad label for 1000 ms it closes the ad, rechecking
                    // resumed and the activity because either can change during that second.
                    loadFailDisposable = GnSchedulers.mainDelay({
                        if (resumed && !CheckUtils.activityIsDestroy(activity)) {
                            (requireActivity() as VideoPlayerActivity).closeVideoAd()
                        }
                    }, 1000)

                }
                adLoaded = false
            }

            override fun onAdOpened() {
                PlayerAdControl.getInstance().requestAd(bookId, position)
            }
        })
        binding.imgClose.setOnClickListener {
            if (!resumed) return@setOnClickListener
            if (CheckUtils.activityIsDestroy(activity)) return@setOnClickListener
            (requireActivity() as VideoPlayerActivity).closeVideoAd()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
    }

    override fun initObservers() {
    }

    override fun onBusEvent(busEvent: BusEvent<*>?) {
    }

    override fun onResume() {
        super.onResume()
        // Updates the shared PlayerAdControl instance with this ad's position and the open flag
        // before the countdown starts.
        PlayerAdControl.getInstance().position = position
        PlayerAdControl.getInstance().setAdOpen(true)

        showAdScrollIfDue()
        (requireActivity() as VideoPlayerActivity).setVideoPlayable(false)
        // Auto picture-in-picture is turned off while the ad shows, but only when
        // SpData.getAutoPipSwitchInit returns true.
        activity?.let {
            if (SpData.getAutoPipSwitchInit()) {
                PipUtils.setAutoEnterEnabled2(it, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the countdown stops here; the next onResume starts a new full 15 seconds.
        cancelCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        // Detaches the container from the ad SDK bridge, so the destroyed view is not kept there.
        adContainer?.let { AdSdkBridge.clearNativeManualAdView(it) }
        if (binding.adScroll.isAnimating()) {
            binding.adScroll.cancelAnimation()
        }
        // Pending delayed tasks are disposed so their callbacks never touch the binding after
        // destroy.
        if (scrollHideDisposable?.isDisposed == false) {
            scrollHideDisposable?.dispose()
        }
        if (loadFailDisposable?.isDisposed == false) {
            loadFailDisposable?.dispose()
        }
    }

}
