/*
 * Keeps one atomic flag so that, even across threads, exactly one caller can end a request.
 */
package com.lib.admanager.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 1リクエストの終端をちょうど1回だけ許可する。
 * [tryTerminate] は最初の呼び出しでのみ true を返す。
 */
class RequestTerminalGuard {
    private val terminated = AtomicBoolean(false)

    fun tryTerminate(): Boolean = terminated.compareAndSet(false, true)
}
