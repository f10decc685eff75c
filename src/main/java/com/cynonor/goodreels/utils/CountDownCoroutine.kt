/*
 * Runs one delay rather than a per-second tick, so no progress is reported. With total 0 or less,
 * delay returns at once and onFinish runs as soon as the coroutine starts.
 */
package com.cynonor.goodreels.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits [total] seconds in [scope], then calls [onFinish]. Cancelling the returned job stops the
 * count without calling onFinish.
 */
fun countDownCoroutine(total: Int, scope: CoroutineScope, onFinish: () -> Unit): Job {
    return scope.launch {
        delay(total * 1000L)
        onFinish()
    }
}
