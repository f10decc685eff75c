/*
 * Fourteen function objects with one identical body: each takes a Throwable, converts it with
 * toResponseError and passes the result to its listener's onError. toResponseError passes an
 * Exception through unchanged and wraps any other Throwable, such as an Error, in a new Exception
 * with the same message and itself as cause. The handlers differ only in the listener type, so
 * each studio call gets one that matches its own listener. Unlike the actions, a handler calls the
 * listener directly, on whatever thread invokes it, with no switch to executors.ui.
 */
package io.privonor.core.net

import io.privonor.sdk.connect.RewardsConnectRegistrationListener
import io.privonor.sdk.connect.RewardsConnectResetListener
import io.privonor.sdk.studio.PlaytimeCampaignsListener
import io.privonor.sdk.studio.PlaytimeDeeplinkListener
import io.privonor.sdk.studio.PlaytimeExecuteEngagementListener
import io.privonor.sdk.studio.PlaytimeOpenInstalledCampaignListener
import io.privonor.sdk.studio.PlaytimeOpenStoreListener
import io.privonor.sdk.studio.PlaytimePermissionsListener
import io.privonor.sdk.studio.PlaytimeResponseError

// Each handler hands a rejected studio call's reason to the caller's listener.

internal fun Throwable.toResponseError(): PlaytimeResponseError =
    PlaytimeResponseError(this as? Exception ?: Exception(message, this))

class ExecuteEngagementErrorHandler(private val listener: PlaytimeExecuteEngagementListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class GetCampaignsErrorHandler(private val listener: PlaytimeCampaignsListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

/**
 * Identical in body and listener type to GetCampaignsErrorHandler and
 * GetInstalledCampaignsErrorHandler; the three differ only in class name.
 */
class GetCampaignsWithTokensErrorHandler(private val listener: PlaytimeCampaignsListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class GetInstalledCampaignsErrorHandler(private val listener: PlaytimeCampaignsListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

/**
 * This handler and ShowPermissionsPromptErrorHandler both report to a PlaytimePermissionsListener.
 */
class GetPermissionsErrorHandler(private val listener: PlaytimePermissionsListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class OpenInstalledCampaignErrorHandler(private val listener: PlaytimeOpenInstalledCampaignListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

/**
 * This handler and the next three share PlaytimeDeeplinkListener, so one listener can receive the
 * failures of all four deeplink calls.
 */
class ShowInstalledAppsErrorHandler(private val listener: PlaytimeDeeplinkListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class ShowAppDetailsErrorHandler(private val listener: PlaytimeDeeplinkListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class ShowAppDetailsByTokenErrorHandler(private val listener: PlaytimeDeeplinkListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class OpenChatbotErrorHandler(private val listener: PlaytimeDeeplinkListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class ShowPermissionsPromptErrorHandler(private val listener: PlaytimePermissionsListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class OpenInStoreErrorHandler(private val listener: PlaytimeOpenStoreListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

/**
 * The two Rewards Connect handlers follow the same pattern, with the registration and reset
 * listeners from the connect package.
 */
class RegisterRewardsConnectErrorHandler(private val listener: RewardsConnectRegistrationListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}

class ResetRewardsConnectErrorHandler(private val listener: RewardsConnectResetListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = listener.onError(error.toResponseError())
}
