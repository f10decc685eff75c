/*
 * Keeps at most one recommendation player view active at a time, held in a single untyped field.
 * switchRecommendView resets the previously held view before playing and recording a new one, or
 * resumes the held view when called with null. showCurrentView pauses the held view without
 * releasing it, and clearCurrentView resets it and drops the reference. Only the three
 * recommendation view types are acted on; any other object is stored but never played, paused or
 * reset.
 */
package com.cynonor.goodreels.helper

import com.cynonor.goodreels.view.player.ChapterEndLandScapeItemView
import com.cynonor.goodreels.view.player.RecommendBookBottomView
import com.cynonor.goodreels.view.player.RecommendBookCenterView

object BackRecommendHelper {

    /**
     * 当前推荐控件
     */
    private var currentRecommendView: Any? = null

    /**
     * Pauses rather than resets the held view, so a later switchRecommendView(null) can resume it
     * from where it stopped.
     */
    fun showCurrentView() {
        when (currentRecommendView) {
            is RecommendBookBottomView -> {
                (currentRecommendView as RecommendBookBottomView).pausePlayback()
            }

            is RecommendBookCenterView -> {
                (currentRecommendView as RecommendBookCenterView).pausePlayback()
            }

            is ChapterEndLandScapeItemView -> {
                (currentRecommendView as ChapterEndLandScapeItemView).pausePlayback()
            }
        }
    }

    /**
     * 传入null且当前已有推荐view时，继续播放当前推荐view并返回；
     * 否则清空之前的推荐view，播放传进来的推荐view并记录为当前推荐view
     */
    fun switchRecommendView(view: Any?) {
        if (view == null) {
            // With a view held, resume it and stop. With nothing held, fall through:
            // clearCurrentView does nothing and the field is set to null again.
            currentRecommendView?.run {
                when (this) {
                    is RecommendBookBottomView -> this.play()
                    is RecommendBookCenterView -> this.play()
                    is ChapterEndLandScapeItemView -> this.play()
                }

                // 存在直接return，如果不存在走切换逻辑
                return
            }
        }

        // 先清空之前播放view，再播放当前
        clearCurrentView()

        when (view) {
            is RecommendBookBottomView -> {
                view.play()
            }

            is RecommendBookCenterView -> {
                view.play()
            }

            is ChapterEndLandScapeItemView -> {
                view.play()
            }
        }

        // A view that was passed in again is first reset by clearCurrentView and then played from
        // a fresh state.
        currentRecommendView = view
    }

    fun clearCurrentView() {
        when (currentRecommendView) {
            is RecommendBookBottomView -> {
                (currentRecommendView as RecommendBookBottomView).resetPlayer()
            }

            is RecommendBookCenterView -> {
                (currentRecommendView as RecommendBookCenterView).resetPlayer()
            }

            is ChapterEndLandScapeItemView -> {
                (currentRecommendView as ChapterEndLandScapeItemView).resetPlayer()
            }
        }
        currentRecommendView = null
    }
}
