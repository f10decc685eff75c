/*
 * Outcome values for a Meta bid quote: success, failure or cancellation.
 */
package com.lib.admanager.core

internal enum class MetaBidQuoteResult {
    SUCCESS,
    FAILURE,
    CANCELLED
}
