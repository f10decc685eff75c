/*
 * Wraps the executor from GnSchedulers once, when the object is first used, and always hands out
 * that same coroutine dispatcher.
 */
package com.cynonor.goodreels.net

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object GnDispatchers {

    private val dispatcher: CoroutineDispatcher

    init {
        val executor = GnSchedulers.executor()
        dispatcher = executor.asCoroutineDispatcher()

    }

    fun dispatcher(): CoroutineDispatcher {
        return dispatcher
    }
}
