/*
 * Sealed, serializable failure outcomes, so a `when` over them can be exhaustive; every case
 * carries a nullable adMark.
 */
package com.lib.admanager.model

import java.io.Serializable

sealed class MetaShowFallbackFailure : Serializable {
    data class LoadError(val code: Int, val adMark: String?) : MetaShowFallbackFailure(), Serializable
    data class ShowError(val adMark: String?) : MetaShowFallbackFailure(), Serializable
    /**
     * Closed also records whether the ad played successfully.
     */
    data class Closed(val adPlaySuccess: Boolean, val adMark: String?) : MetaShowFallbackFailure(), Serializable
}
