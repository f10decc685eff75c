/*
 * Immutable pair of integer coin and bonus amounts, compared by value.
 */
package com.cynonor.goodreels.model

data class MemberAwardApiBean(
    val coins: Int,
    val bonus: Int
)
