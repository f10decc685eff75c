/*
 * Exposes the public, statically callable Playtime Studio operations and routes each one through a
 * single readiness gate before running it. Each public method builds an action object for the
 * success path and an error-handler object for the failure path, both wrapping the same listener.
 * It hands both to runIfStudioReady, which invokes exactly one of them. Most methods first wrap
 * the caller's listener in a timed listener whose async timer starts under a per-operation metric
 * name, and that wrapped listener is given to both handlers. The gate checks SDK initialization,
 * which the campaign-fetch methods skip, and then the PlaytimeStudioIntegration feature flag.
 */
package io.privonor.sdk.studio

import android.app.Activity
import android.content.Context

import io.privonor.core.net.ExecuteEngagementAction
import io.privonor.core.net.ExecuteEngagementErrorHandler
import io.privonor.core.net.GetCampaignsAction
import io.privonor.core.net.GetCampaignsErrorHandler
import io.privonor.core.net.GetCampaignsWithTokensAction
import io.privonor.core.net.GetCampaignsWithTokensErrorHandler
import io.privonor.core.net.GetInstalledCampaignsAction
import io.privonor.core.net.GetInstalledCampaignsErrorHandler
import io.privonor.core.net.GetPermissionsErrorHandler
import io.privonor.core.net.OpenChatbotAction
import io.privonor.core.net.OpenChatbotErrorHandler
import io.privonor.core.net.OpenInStoreAction
import io.privonor.core.net.OpenInStoreErrorHandler
import io.privonor.core.net.OpenInstalledCampaignAction
import io.privonor.core.net.OpenInstalledCampaignErrorHandler
import io.privonor.core.net.PermissionsCheckTask
import io.privonor.core.net.PlaytimeStudioProvider
import io.privonor.core.net.RegisterRewardsConnectAction
import io.privonor.core.net.RegisterRewardsConnectErrorHandler
import io.privonor.core.net.ResetRewardsConnectAction
import io.privonor.core.net.ResetRewardsConnectErrorHandler
import io.privonor.core.net.SdkLogger
import io.privonor.core.net.SdkState
import io.privonor.core.net.ServiceLocator
import io.privonor.core.net.ShowAppDetailsAction
import io.privonor.core.net.ShowAppDetailsByTokenAction
import io.privonor.core.net.ShowAppDetailsByTokenErrorHandler
import io.privonor.core.net.ShowAppDetailsErrorHandler
import io.privonor.core.net.ShowInstalledAppsAction
import io.privonor.core.net.ShowInstalledAppsErrorHandler
import io.privonor.core.net.ShowPermissionsPromptAction
import io.privonor.core.net.ShowPermissionsPromptErrorHandler
import io.privonor.core.net.Source
import io.privonor.core.net.SourceInfo
import io.privonor.core.net.TimedCampaignsListener
import io.privonor.core.net.TimedDeeplinkListener
import io.privonor.core.net.TimedOpenInstalledCampaignListener
import io.privonor.core.net.TimedOpenStoreListener
import io.privonor.monitoring.MetricName
import io.privonor.sdk.PlaytimeNotInitializedException
import io.privonor.sdk.PlaytimeOptions
import io.privonor.sdk.connect.RewardsConnectRegistrationListener
import io.privonor.sdk.connect.RewardsConnectResetListener
import io.privonor.sdk.internal.PlaytimeStudioProviderImpl

import kotlin.jvm.JvmStatic

/**
 * Defines the entry points for the Playtime Studio APIs.
 */
public object PlaytimeStudio {

    /**
     * Built eagerly when the object is first accessed and visible only within the module.
     */
    internal val playtimeStudioProvider: PlaytimeStudioProvider = PlaytimeStudioProviderImpl()
    private val studioSource: SourceInfo = SourceInfo(Source.STUDIO)

    /**
     * Runs [onReady] if the SDK is initialized (when required) and the studio integration is enabled,
     * otherwise reports the matching error to [onError].
     */
    private fun runIfStudioReady(
        context: Context,
        useFuture: Boolean = true,
        onReady: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // When useFuture is false the initialization check is skipped entirely, so those callers
        // go straight to the feature-flag check even before the SDK has been initialized;
        // getInstalledCampaigns and both getCampaigns overloads rely on this.
        if (useFuture && !SdkState.initialized.get()) {
            val error = PlaytimeNotInitializedException.Errors.SDK_NOT_INITIALIZED
            // The message is logged only when it is non-null; onError is invoked regardless, and
            // the early return keeps onReady from running.
            error.message?.let {
                SdkLogger.logError(it)
            }
            onError.invoke(error.throwable)
            return
        }
        // The flag is read from the feature-flag store on every call rather than cached, and it
        // defaults to false, so a missing flag disables every studio entry point in this object.
        val isIntegred =
            ServiceLocator.featureFlags.value.store.get("PlaytimeStudioIntegration", false)
        // The same log-then-notify-then-return pattern as the initialization check, but with the
        // studio-specific DISABLED_STUDIO_INTEGRATION error.
        if (!isIntegred) {
            val error = PlaytimeStudioException.Errors.DISABLED_STUDIO_INTEGRATION
            error.message?.let {
                SdkLogger.logError(it)
            }
            onError.invoke(error.throwable)
            return
        }

        // Reached only after both checks pass, so each call runs exactly one of onReady and
        // onError.
        onReady.invoke()

    }

    /**
     * Executes a specific engagement for a given campaign.
     */
    @JvmStatic
    @Suppress("unused")
    public fun executeEngagement(
        context: Context,
        campaign: PlaytimeCampaign,
        engagementType: PlaytimeEngagementType,
        listener: PlaytimeExecuteEngagementListener
    ) {
        // Passing true explicitly matches the default, so an engagement requires an initialized
        // SDK; the listener goes straight to both handlers without a timing wrapper.
        runIfStudioReady(
            context,
            true,
            onReady = ExecuteEngagementAction(context, campaign, engagementType, listener),
            onError = ExecuteEngagementErrorHandler(listener)
        )

    }

    /**
     * Delivers the installed campaigns to the listener, please check [PlaytimeCampaign] entity
     * */
    @JvmStatic
    @Suppress("unused")
    public fun getInstalledCampaigns(
        context: Context,
        options: PlaytimeOptions?,
        listener: PlaytimeCampaignsListener
    ) {
        // The timer starts here, before the readiness check, and the wrapped callback is given to
        // both the action and the error handler, so rejected calls are also delivered through the
        // timed wrapper.
        val callback = TimedCampaignsListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_GET_INSTALLED_CAMPAIGNS)
        )
        // useFuture is false, so installed campaigns can be requested before SDK initialization
        // and only the feature flag gates this call.
        runIfStudioReady(
            context,
            false,
            onReady = GetInstalledCampaignsAction(context, options, callback),
            onError = GetInstalledCampaignsErrorHandler(callback)
        )

    }

    /**
     * Delivers the available campaigns to the listener, please check [PlaytimeCampaign] entity
     * */
    @JvmStatic
    @Suppress("unused")
    public fun getCampaigns(
        context: Context,
        options: PlaytimeOptions?,
        listener: PlaytimeCampaignsListener,
    ) {
        // Timed under PLAYTIME_GET_CAMPAIGNS, a separate metric from the one the token-based
        // overload uses.
        val callback = TimedCampaignsListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_GET_CAMPAIGNS)
        )
        // Like getInstalledCampaigns, this skips the initialization check and is gated only by the
        // feature flag.
        runIfStudioReady(
            context,
            false,
            onReady = GetCampaignsAction(context, options, callback),
            onError = GetCampaignsErrorHandler(callback)
        )
    }

    /**
     * Delivers the campaigns for the given tokens to the listener.
     */
    @JvmStatic
    @Suppress("unused")
    public fun getCampaigns(
        context: Context,
        token: MutableList<String>,
        options: PlaytimeOptions?,
        listener: PlaytimeCampaignsListener,
    ) {
        // The token list is passed unchanged to the action; an empty list is not rejected at this
        // level.
        val callback = TimedCampaignsListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_GET_CAMPAIGNS_WITH_TOKENS)
        )
        // Also skips the initialization check, matching the other campaign fetches.
        runIfStudioReady(
            context,
            false,
            onReady = GetCampaignsWithTokensAction(context, token, options, callback),
            onError = GetCampaignsWithTokensErrorHandler(callback)
        )

    }

    /**
     * Reports the state of the permissions to the listener.
     */
    @Suppress("unused")
    @JvmStatic
    public fun getPermissions(context: Context, listener: PlaytimePermissionsListener) {
        // Uses the default useFuture of true, so this call fails with SDK_NOT_INITIALIZED before
        // initialization; the permissions listener is not timed.
        runIfStudioReady(
            context,
            onReady = PermissionsCheckTask(context, listener),
            onError = GetPermissionsErrorHandler(listener)
        )

    }

    /**
     * Opens the given installed campaign.
     */
    @Suppress("unused")
    @JvmStatic
    public fun openInstalledCampaign(
        context: Context,
        campaign: PlaytimeCampaign,
        listener: PlaytimeOpenInstalledCampaignListener
    ) {
        // Unlike the other timed wrappers here, this one takes the timer first and the listener
        // second.
        val callback = TimedOpenInstalledCampaignListener(
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_OPEN_INSTALLED_CAMPAIGN),
            listener
        )
        // Uses the default initialization requirement, so opening a campaign needs both an
        // initialized SDK and the enabled flag.
        runIfStudioReady(
            context,
            onReady = OpenInstalledCampaignAction(context, campaign, callback),
            onError = OpenInstalledCampaignErrorHandler(callback)
        )
    }

    /**
     * Shows the installed apps in playtime
     */
    @Suppress("unused")
    @JvmStatic
    public fun showInstalledApps(
        activity: Activity,
        listener: PlaytimeDeeplinkListener
    ) {
        // The deeplink-style operations share TimedDeeplinkListener, but each one starts its own
        // metric.
        val callback = TimedDeeplinkListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_SHOW_INSTALLED_APPS)
        )
        runIfStudioReady(
            activity,
            onReady = ShowInstalledAppsAction(activity, callback),
            onError = ShowInstalledAppsErrorHandler(callback)
        )
    }

    /**
     * Show the campaign details in playtime
     */
    @Suppress("unused")
    @JvmStatic
    public fun showAppDetails(
        activity: Activity,
        campaign: PlaytimeCampaign,
        listener: PlaytimeDeeplinkListener
    ) {
        // Shares PLAYTIME_SHOW_APP_DETAILS with the token-based overload, so both overloads are
        // recorded under one metric name.
        val callback = TimedDeeplinkListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_SHOW_APP_DETAILS)
        )
        runIfStudioReady(
            activity,
            onReady = ShowAppDetailsAction(activity, campaign, callback),
            onError = ShowAppDetailsErrorHandler(callback)
        )
    }

    /**
     * Opens the chatbot, optionally for the given campaign.
     */
    @Suppress("unused")
    @JvmStatic
    public fun openChatbot(
        activity: Activity,
        campaign: PlaytimeCampaign?,
        listener: PlaytimeDeeplinkListener
    ) {
        // campaign may be null and is passed as-is to OpenChatbotAction, which receives the
        // nullable value.
        val callback = TimedDeeplinkListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_OPEN_CHATBOT)
        )
        runIfStudioReady(
            activity,
            onReady = OpenChatbotAction(activity, campaign, callback),
            onError = OpenChatbotErrorHandler(callback)
        )
    }

    /**
     * Shows the details of the campaign identified by the token and the campaign app id.
     */
    @Suppress("unused")
    @JvmStatic
    public fun showAppDetails(
        activity: Activity,
        token: String,
        campaignAppId: String,
        listener: PlaytimeDeeplinkListener
    ) {
        // Same metric as the campaign-based overload; token and campaignAppId go to the action
        // without any check here.
        val callback = TimedDeeplinkListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_SHOW_APP_DETAILS)
        )
        runIfStudioReady(
            activity,
            onReady = ShowAppDetailsByTokenAction(activity, token, campaignAppId, callback),
            onError = ShowAppDetailsByTokenErrorHandler(callback)
        )

    }

    /**
     * Shows the permissions prompt to the user.
     */
    @Suppress("unused")
    @JvmStatic
    public fun showPermissionsPrompt(
        activity: Activity,
        listener: PlaytimePermissionsListener
    ) {
        // Untimed like getPermissions and subject to the same default initialization requirement.
        runIfStudioReady(
            activity,
            onReady = ShowPermissionsPromptAction(activity, listener),
            onError = ShowPermissionsPromptErrorHandler(listener)
        )

    }

    /**
     * Open the store for the given campaign
     */
    @Suppress("unused")
    @JvmStatic
    public fun openInStore(
        context: Context,
        campaign: PlaytimeCampaign,
        listener: PlaytimeOpenStoreListener
    ) {
        // Timed under PLAYTIME_OPEN_IN_STORE and gated by both initialization and the feature
        // flag.
        val callback = TimedOpenStoreListener(
            listener,
            ServiceLocator.sdkMonitor.value.startAsyncTimer(MetricName.PLAYTIME_OPEN_IN_STORE)
        )
        runIfStudioReady(
            context,
            onReady = OpenInStoreAction(context, campaign, callback),
            onError = OpenInStoreErrorHandler(callback)
        )
    }

    /**
     * Register the rewards connect
     */
    @Suppress("unused")
    @JvmStatic
    public fun registerRewardsConnect(
        activity: Activity,
        listener: RewardsConnectRegistrationListener
    ) {
        // The return only yields Unit from runIfStudioReady; the registration listener is passed
        // untimed to both handlers.
        return runIfStudioReady(
            activity,
            onReady = RegisterRewardsConnectAction(activity, listener),
            onError = RegisterRewardsConnectErrorHandler(listener)
        )

    }

    /**
     * Reset the rewards connect
     */
    @Suppress("unused")
    @JvmStatic
    public fun resetRewardsConnect(
        context: Context,
        listener: RewardsConnectResetListener
    ) {
        // The reset action receives only the listener, and the context is passed only to
        // runIfStudioReady.
        return runIfStudioReady(
            context,
            onReady = ResetRewardsConnectAction(listener),
            onError = ResetRewardsConnectErrorHandler(listener)
        )
    }
}
