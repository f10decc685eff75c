/*
 * Immutable record of one hot-search entry's action, types, status and tags.
 */
package com.cynonor.goodreels.model

data class HomeSearchHotBean(
    val action: String,
    val actionType: String,
    val bookType: Int,
    val hotStatus: Int,
    val tags: String
)
