/*
 * Every LoadControl call goes to one DefaultLoadControl. Unless a control is passed in, a new one
 * is made per instance, so players given separate managers buffer independently.
 */
package com.cynonor.goodreels.cache

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection

/**
 * The load control of the app's players (pooled players and the episode page): ExoPlayer's
 * default buffering. Kotlin delegates only abstract members, so the two that LoadControl gives
 * defaults (each default calls its other overload) are handed to the default control here.
 */
class BufferingLoadManager(private val control: DefaultLoadControl = DefaultLoadControl()) : LoadControl by control {
    /**
     * Forwards to the wrapped control's own override instead of the interface default.
     */
    @Deprecated("LoadControl's")
    override fun onTracksSelected(renderers: Array<Renderer>, trackGroups: TrackGroupArray, trackSelections: Array<ExoTrackSelection>) =
        control.onTracksSelected(renderers, trackGroups, trackSelections)

    /**
     * Marked deprecated like the member it overrides; this one also goes straight to the wrapped
     * control.
     */
    @Deprecated("LoadControl's")
    override fun shouldStartPlayback(bufferedDurationUs: Long, playbackSpeed: Float, rebuffering: Boolean, targetLiveOffsetUs: Long) =
        control.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs)
}
