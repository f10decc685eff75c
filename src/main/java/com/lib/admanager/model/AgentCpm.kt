/*
 * Serializable data holder of three mutable values; the last may be null.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AgentCpm(
    var a: Int,
    var c: Double,
    var t: Long?
) : Serializable
