/*
 * Built with a helper and an optional request to run once the client connects. It writes the
 * shared static GooglePayHelper.clientReady on every setup result and on every disconnect. Errors
 * go to the helper's listener.
 */
package com.lanbefen.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connection result of the shared billing client. On success the waiting request runs; when Play
 * billing is unavailable the waiting request fails with code 35, except a consume, which is only
 * housekeeping after the order was settled.
 */
public final class BillingStartListener implements BillingClientStateListener {
    private final GooglePayHelper helper;
    private final Runnable pending;

    public BillingStartListener(GooglePayHelper helper, Runnable pending) {
        this.helper = helper;
        this.pending = pending;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        GooglePayHelper.clientReady = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (GooglePayHelper.clientReady) {
            // pending may be null, and then a successful connection only sets the flag.
            if (pending != null) pending.run();
        } else if (pending != null && !(pending instanceof ConsumeRunnable)) {
            PayResultNotifier.notify(35, "BillingResponseCode: " + billingResult.getResponseCode(), helper.listener);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect does not rerun or fail anything; it only marks the client as not ready.
        GooglePayHelper.clientReady = false;
    }
}
