/*
 * Holds a banner URL plus two action strings, each nullable, serializable together.
 */
package com.cynonor.goodreels.model

import java.io.Serializable

data class UserBannerBean(
    val action: String? = null,
    val actionType: String? = null,
    val bannerUrl: String? = null
) : Serializable
