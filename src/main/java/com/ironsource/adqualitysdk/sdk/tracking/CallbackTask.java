/*
 * Lets HttpCallback queue a CampaignCallback's onForbidden call on TaskExecutor when a request
 * gets status 403.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class CallbackTask extends Task2 {

    public CampaignCallback callback;

    public CallbackTask(CampaignCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        callback.onForbidden();
    }
}
