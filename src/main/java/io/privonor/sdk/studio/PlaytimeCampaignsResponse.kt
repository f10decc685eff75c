/*
 * Holds a list of campaigns, which defaults to empty when none is supplied.
 */
package io.privonor.sdk.studio

data class PlaytimeCampaignsResponse(
    val campaigns: List<PlaytimeCampaign> = emptyList()
)
