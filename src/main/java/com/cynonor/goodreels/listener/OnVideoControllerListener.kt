/*
 * Declares callbacks for collect, play, share, replay and close clicks; onCollectClick's collected
 * flag defaults to false.
 */
package com.cynonor.goodreels.listener

interface OnVideoControllerListener {

    fun onCollectClick(collected: Boolean = false)

    fun onPlayClick()

    fun onShareClick(coverUrl: String?)

    fun onReplayClick()

    fun onCloseClick()

}
