/*
 * Declares a callback pair: one reports a new praise count, the other a cancellation.
 */
package com.cynonor.goodreels.listener

interface PraiseListener {

    fun cancel()

    fun onPraiseChanged(praise: Int)
}
