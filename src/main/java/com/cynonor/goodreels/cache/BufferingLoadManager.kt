package com.cynonor.goodreels.cache

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

/**
 * The load control of the app's players (pooled players and the episode page): ExoPlayer's
 * default buffering.
 */
class BufferingLoadManager : LoadControl by DefaultLoadControl()
