/*
 * Serializable wrapper around a selection request that may be null.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdvanceBiddingTerminalAction(
    val selectionRequest: AdvanceBiddingSelectionRequest?,
) : Serializable
