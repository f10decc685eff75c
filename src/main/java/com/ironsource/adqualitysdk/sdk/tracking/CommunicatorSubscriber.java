/*
 * Implements an AppLovin communicator subscriber that only reports the identifier given at
 * construction and does nothing with messages it receives.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    public String communicatorId;

    public CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    /**
     * Reads the public field on each call, so a later assignment to it changes the reported id.
     */
    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
        // Received messages are ignored.
    }
}
