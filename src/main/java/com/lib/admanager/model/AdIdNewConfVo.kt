/*
 * Serializable holder that pairs a request interval with a nullable, mutable list of agent ad
 * units.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdIdNewConfVo(
    var requestIntervalTime: Int,
    var agentAdUnitIdList: MutableList<AgentAdUnit>?
) : Serializable {
    companion object {
        private const val serialVersionUID = 6577802842183243772L
    }
}
