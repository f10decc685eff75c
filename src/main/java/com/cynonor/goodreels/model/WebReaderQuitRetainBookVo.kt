/*
 * Holds nullable book details: IDs, name, pseudonym, cover and first chapter text.
 */
package com.cynonor.goodreels.model

data class WebReaderQuitRetainBookVo(
    val bookId: String? = null,
    val firstChapterId: String? = null,
    val nextChapterId: String? = null,
    val bookName: String? = null,
    val pseudonym: String? = null,
    val cover: String? = null,
    val firstChapterContent: String? = null
)
