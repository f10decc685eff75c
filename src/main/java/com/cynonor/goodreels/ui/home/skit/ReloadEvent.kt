/*
 * Immutable value holding one book id, compared by value.
 */
package com.cynonor.goodreels.ui.home.skit

data class ReloadEvent(
    val bookId: String
)
