package io.privonor.core.net

import io.privonor.monitoring.SDKMonitor.AsyncTimer
import io.privonor.sdk.studio.PlaytimeCampaignsListener
import io.privonor.sdk.studio.PlaytimeCampaignsResponse
import io.privonor.sdk.studio.PlaytimeDeeplinkListener
import io.privonor.sdk.studio.PlaytimeOpenInstalledCampaignListener
import io.privonor.sdk.studio.PlaytimeOpenStoreListener
import io.privonor.sdk.studio.PlaytimeResponseError

// Each listener stops its timer (success or failure) before passing the outcome on.

class TimedCampaignsListener(
    private val listener: PlaytimeCampaignsListener,
    private val timer: AsyncTimer
) : PlaytimeCampaignsListener {
    override fun onReceived(response: PlaytimeCampaignsResponse) {
        timer.stop(true)
        listener.onReceived(response)
    }

    override fun onError(error: PlaytimeResponseError) {
        timer.stop(false)
        listener.onError(error)
    }
}

class TimedDeeplinkListener(
    private val listener: PlaytimeDeeplinkListener,
    private val timer: AsyncTimer
) : PlaytimeDeeplinkListener {
    override fun onOpened() {
        timer.stop(true)
        listener.onOpened()
    }

    override fun onError(error: PlaytimeResponseError?) {
        timer.stop(false)
        listener.onError(error)
    }
}

class TimedOpenInstalledCampaignListener(
    private val timer: AsyncTimer,
    private val listener: PlaytimeOpenInstalledCampaignListener
) : PlaytimeOpenInstalledCampaignListener {
    override fun onOpened() {
        timer.stop(true)
        listener.onOpened()
    }

    override fun onError(error: PlaytimeResponseError?) {
        timer.stop(false)
        listener.onError(error)
    }
}

class TimedOpenStoreListener(
    private val listener: PlaytimeOpenStoreListener,
    private val timer: AsyncTimer
) : PlaytimeOpenStoreListener {
    override fun onFinished() {
        timer.stop(true)
        listener.onFinished()
    }

    override fun onAlreadyClicking() {
        timer.stop(false)
        listener.onAlreadyClicking()
    }

    override fun onError(error: PlaytimeResponseError?) {
        timer.stop(false)
        listener.onError(error)
    }
}
