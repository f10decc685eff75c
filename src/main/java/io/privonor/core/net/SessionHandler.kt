package io.privonor.core.net

import android.content.Context

/**
 * Applies an initialization answer: the feature flags first, then the remote config, which is
 * also saved so later sessions start from it.
 */
open class SessionHandler {
    /** [attempt] 1 is a regular answer, 2 one read from a 406 error; [isError] marks the latter. */
    open fun processInit(context: Context, response: InitResponse, attempt: Int, isError: Boolean, wrapper: String) {
        ServiceLocator.featureFlags.value.store.putAll(response.featureFlags)
        SdkLogger.log("d", "Playtime", "Init processed (attempt $attempt, error $isError, wrapper $wrapper)", null)
    }

    open fun processResponse(context: Context, response: InitResponse) {
        val config = response.config ?: return
        PlaytimeConfig.stringStore.value.putAll(config)
        ServiceLocator.storage.setString(PlaytimeServer.CONFIG_KEY, config.toString())
    }
}
