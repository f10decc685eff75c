package io.privonor.core.net

import io.privonor.johttp.Call
import io.privonor.johttp.JoHttpException
import io.privonor.johttp.Request
import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeOptions
import io.privonor.sdk.studio.PlaytimeCampaign
import org.json.JSONArray
import org.json.JSONObject
import privonor.playtime.PlaytimeCampaignJson

/**
 * The Playtime requests, sent to the app's backend host. Results are reported on the io thread.
 */
object PlaytimeServer {
    const val CONFIG_KEY = "playtime-config"

    /**
     * Sends the user's options; the answer (or the init answer inside a 406 error) carries the
     * feature flags and remote config, applied by [ResponseHandler].
     */
    fun initialize(options: PlaytimeOptions, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val context = ServiceLocator.appContext
        if (context == null) {
            onError(IllegalStateException("No application context"))
            return
        }
        val handler = ResponseHandler(SessionHandler(), context, options, ResponseData())
        post("/v1/playtime/init", userBody(options), { response ->
            handler.handleResponse(response)
            onSuccess()
        }, { error ->
            if (error is JoHttpException) handler.handleError(ErrorResponse(error.statusCode, error.body))
            onError(error)
        })
    }

    /** Loads the remote config saved by the last initialization into the config store. */
    fun restoreConfig() {
        val store = PlaytimeConfig.stringStore.value
        if (!store.isEmpty()) return
        val saved = ServiceLocator.storage.getString(CONFIG_KEY) ?: return
        try {
            store.putAll(JSONObject(saved))
        } catch (e: Exception) {
            SdkLogger.log("w", "PlaytimeConfig", "Unreadable saved config", e)
        }
    }

    /**
     * The user's campaigns (for [tokens] only, when given). A campaign that cannot be read is
     * skipped.
     */
    fun fetchCampaigns(
        options: PlaytimeOptions?,
        tokens: List<String>?,
        onResult: (List<PlaytimeCampaign>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val body = userBody(options)
        if (tokens != null) body.put("tokens", JSONArray(tokens))
        post("/v1/playtime/campaigns", body, { response ->
            val array = response.optJSONArray("campaigns") ?: JSONArray()
            val campaigns = (0 until array.length()).mapNotNull { index ->
                try {
                    PlaytimeCampaignJson.campaignFromJson(array.getJSONObject(index))
                } catch (e: Exception) {
                    SdkLogger.log("w", "PlaytimeServer", "Skipping unreadable campaign", e)
                    null
                }
            }
            onResult(campaigns)
        }, onError)
    }

    fun userBody(options: PlaytimeOptions?): JSONObject {
        val user = options ?: Playtime.currentOptions
        val params = user?.params
        return JSONObject()
            .put("userId", user?.userId)
            .put("sdkHash", user?.sdkHash)
            .put("uaNetwork", params?.uaNetwork)
            .put("uaChannel", params?.uaChannel)
            .put("placement", params?.placement)
            .put("wrapper", user?.wrapper)
            .put("sdkVersion", ServiceLocator.SDK_VERSION)
            .put("platform", "android")
    }

    fun post(path: String, body: JSONObject, onSuccess: (JSONObject) -> Unit, onError: (Throwable) -> Unit) {
        val request = Request.post(Request.stringToUrl(path)) { post ->
            post.body { it.json(body, JSONObject::class.java) }
        }
        Call(ServiceLocator.joHttp, request, JSONObject::class.java)
            .onSuccess { response ->
                try {
                    onSuccess(response.body as? JSONObject ?: JSONObject())
                } catch (e: Exception) {
                    onError(e)
                }
            }
            .onFailure(onError)
            .enqueue()
    }
}
