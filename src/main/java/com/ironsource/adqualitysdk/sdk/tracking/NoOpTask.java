/*
 * A task that ignores its callback argument and does nothing when performed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class NoOpTask extends Task {
    public NoOpTask(StringFetcher.CampaignCallback callback) {
    }

    @Override
    public void perform() {
    }
}
