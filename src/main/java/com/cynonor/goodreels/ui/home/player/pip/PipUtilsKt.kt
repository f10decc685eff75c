/*
 * Returns true only when in PiP, receiver inactive and not suppressed.
 */
@file:JvmName("PipUtilsKt")

package com.cynonor.goodreels.ui.home.player.pip

fun shouldHandleExitPipSignal(
    inPipMode: Boolean,
    receiverActive: Boolean,
    suppressed: Boolean
): Boolean = inPipMode && !receiverActive && !suppressed
