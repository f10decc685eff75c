/*
 * Serializable holder of an optional test URL and optional backup URL list.
 */
package com.cynonor.goodreels.model

import java.io.Serializable

data class PicBootstrapBean(
    val cdnTestUrl: String?,
    val cdnBackUp: List<String>?
) : Serializable
