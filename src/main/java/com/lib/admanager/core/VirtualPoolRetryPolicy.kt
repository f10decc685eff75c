/*
 * Maps a lane's current retry count and its retry limit to the next failure action and count.
 */
package com.lib.admanager.core

import com.lib.admanager.model.VirtualPoolFailureAction
import com.lib.admanager.model.VirtualPoolFailureDecision

/** virtualPool 内の retry / fuse / continue 判定（純粋関数） */
internal object VirtualPoolRetryPolicy {
    fun decide(
        currentCount: Int?,
        maxRetryCount: Int,
    ): VirtualPoolFailureDecision {
        // A limit of -1 skips counting and always gives CONTINUE_NEXT with count -1.
        if (maxRetryCount == -1) {
            return VirtualPoolFailureDecision(
                retryCount = -1,
                action = VirtualPoolFailureAction.CONTINUE_NEXT,
            )
        }
        // A null count acts as -1, so the first failure gives 0. With limit 2, counts null, 0 and
        // 1 retry (next 0, 1, 2), and count 2 gives next 3, which fuses.
        val next = (currentCount ?: -1) + 1
        return if (next <= maxRetryCount) {
            VirtualPoolFailureDecision(
                retryCount = next,
                action = VirtualPoolFailureAction.RETRY_CURRENT,
            )
        } else {
            VirtualPoolFailureDecision(
                retryCount = -1,
                action = VirtualPoolFailureAction.FUSE_AND_CONTINUE,
            )
        }
    }
}
