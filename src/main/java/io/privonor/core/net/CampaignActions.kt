/*
 * Four function objects, each run by invoking it, that start a server request and answer the
 * caller's listener. Every one first attaches the context to ServiceLocator, then calls
 * PlaytimeServer, and posts both success and error through executors.ui so the listener code runs
 * on the main thread. The campaign actions differ only in the token list they pass and in
 * filtering by installed apps, while the engagement action builds a JSON body and posts it. Errors
 * are turned into PlaytimeResponseError by toResponseError before they reach the listener.
 */
package io.privonor.core.net

import android.content.Context
import io.privonor.sdk.PlaytimeOptions
import io.privonor.sdk.internal.SdkUtils
import io.privonor.sdk.studio.PlaytimeCampaign
import io.privonor.sdk.studio.PlaytimeCampaignsListener
import io.privonor.sdk.studio.PlaytimeCampaignsResponse
import io.privonor.sdk.studio.PlaytimeExecuteEngagementListener
import io.privonor.sdk.studio.PlaytimeEngagementType
import org.json.JSONObject

// The studio calls that ask the server; each reports to its listener on the main thread.

class GetCampaignsAction(
    private val context: Context,
    private val options: PlaytimeOptions?,
    private val listener: PlaytimeCampaignsListener
) : () -> Unit {
    override fun invoke() {
        ServiceLocator.attach(context)
        PlaytimeServer.fetchCampaigns(options, null, { campaigns ->
            executors.ui { listener.onReceived(PlaytimeCampaignsResponse(campaigns)) }
        }, { error -> executors.ui { listener.onError(error.toResponseError()) } })
    }
}

class GetCampaignsWithTokensAction(
    private val context: Context,
    private val tokens: List<String>,
    private val options: PlaytimeOptions?,
    private val listener: PlaytimeCampaignsListener
) : () -> Unit {
    override fun invoke() {
        ServiceLocator.attach(context)
        // toList copies the tokens, so changes the caller makes to its own list after invoke do
        // not alter the request.
        PlaytimeServer.fetchCampaigns(options, tokens.toList(), { campaigns ->
            executors.ui { listener.onReceived(PlaytimeCampaignsResponse(campaigns)) }
        }, { error -> executors.ui { listener.onError(error.toResponseError()) } })
    }
}

/** The user's campaigns whose app is installed on this device. */
class GetInstalledCampaignsAction(
    private val context: Context,
    private val options: PlaytimeOptions?,
    private val listener: PlaytimeCampaignsListener
) : () -> Unit {
    override fun invoke() {
        ServiceLocator.attach(context)
        // The installed filter runs in the fetch callback before the hop to the UI thread, so the
        // per-app checks are not part of the UI task; an empty result still reaches onReceived.
        PlaytimeServer.fetchCampaigns(options, null, { campaigns ->
            val installed = campaigns.filter { SdkUtils.isInstalled(context, it.appID) }
            executors.ui { listener.onReceived(PlaytimeCampaignsResponse(installed)) }
        }, { error -> executors.ui { listener.onError(error.toResponseError()) } })
    }
}

/** Reports an engagement of the user with a campaign to the server. */
class ExecuteEngagementAction(
    private val context: Context,
    private val campaign: PlaytimeCampaign,
    private val engagementType: PlaytimeEngagementType,
    private val listener: PlaytimeExecuteEngagementListener
) : () -> Unit {
    override fun invoke() {
        ServiceLocator.attach(context)
        // The body starts from PlaytimeServer.userBody(null), and JSONObject.put returns the same
        // object, so the three fields chain onto it.
        val body: JSONObject = PlaytimeServer.userBody(null)
            .put("campaignUUID", campaign.campaignUUID)
            .put("appID", campaign.appID)
            .put("engagementType", engagementType.value)
        PlaytimeServer.post("/v1/playtime/engagement", body, {
            executors.ui { listener.onSuccess() }
        }, { error -> executors.ui { listener.onError(error.toResponseError()) } })
    }
}
