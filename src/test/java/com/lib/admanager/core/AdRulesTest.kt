/*
 * Checks two decision rules directly, with no Android runtime: VirtualPoolRetryPolicy.decide maps
 * a failure count and a retry limit to an action and a count, and MetaBidPolicy.decide chooses
 * whether a bid quote is filled and shown for a given placement, trigger, scene state and floor.
 */
package com.lib.admanager.core

import com.lib.admanager.model.MetaBidAction
import com.lib.admanager.model.MetaBidPayload
import com.lib.admanager.model.MetaBidPolicy
import com.lib.admanager.model.MetaBidQuote
import com.lib.admanager.model.MetaBidTrigger
import com.lib.admanager.model.VirtualPoolFailureAction
import org.junit.Assert.assertEquals
import org.junit.Test

class AdRulesTest {

    @Test
    fun virtualPoolRetriesUpToTheLimitThenFuses() {
        // A null count is handled as the first failure, so it gives a retry that reports a count
        // of 0; count 1 against limit 2 still retries.
        val first = VirtualPoolRetryPolicy.decide(null, 2)
        assertEquals(VirtualPoolFailureAction.RETRY_CURRENT, first.action)
        assertEquals(0, first.retryCount)
        assertEquals(VirtualPoolFailureAction.RETRY_CURRENT, VirtualPoolRetryPolicy.decide(1, 2).action)
        // Once the count reaches the limit (2 of 2), the policy stops retrying and reports a count
        // of -1.
        val fused = VirtualPoolRetryPolicy.decide(2, 2)
        assertEquals(VirtualPoolFailureAction.FUSE_AND_CONTINUE, fused.action)
        assertEquals(-1, fused.retryCount)
    }

    @Test
    fun virtualPoolWithNoRetriesMovesOn() {
        // A count of 0 with a negative limit neither retries nor fuses; the policy moves on to the
        // next one.
        assertEquals(VirtualPoolFailureAction.CONTINUE_NEXT, VirtualPoolRetryPolicy.decide(0, -1).action)
    }

    /**
     * Every quote has a bid for placement p1, and only the price changes between cases.
     */
    private fun quote(priceCpm: Double) = MetaBidQuote(
        hasBid = true, auctionId = "a1", placementId = "p1", priceCpm = priceCpm,
        bidPayload = MetaBidPayload("b1", "payload", "token")
    )

    @Test
    fun metaBidFillsOnlyWhenItBeatsTheFloorOnItsTrigger() {
        // 2.0 CPM is 2.0 micros per impression; the floor is compared in the same unit.
        assertEquals(MetaBidAction.FILL_AND_SHOW,
            MetaBidPolicy.decide(quote(2.0), "p1", MetaBidTrigger.CLICK, inScene = false, floorCpm = 1.5))
        // The same 2.0 quote against a floor of 2000 is not filled.
        assertEquals(MetaBidAction.NONE,
            MetaBidPolicy.decide(quote(2.0), "p1", MetaBidTrigger.CLICK, inScene = false, floorCpm = 2000.0))
        // A zero floor does not help a CLICK that arrives while inScene is true.
        assertEquals(MetaBidAction.NONE,
            MetaBidPolicy.decide(quote(2.0), "p1", MetaBidTrigger.CLICK, inScene = true, floorCpm = 0.0))
        // A placement id other than the quote's p1, with SCENE_ENTER in a scene, also gives NONE.
        assertEquals(MetaBidAction.NONE,
            MetaBidPolicy.decide(quote(2.0), "other", MetaBidTrigger.SCENE_ENTER, inScene = true, floorCpm = 0.0))
    }
}
