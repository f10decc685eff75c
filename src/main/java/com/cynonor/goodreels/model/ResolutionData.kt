/*
 * Two boolean flags, download and resolution, either of which may be null.
 */
package com.cynonor.goodreels.model

data class ResolutionData(
    val download: Boolean?,
    val resolution: Boolean?
)
