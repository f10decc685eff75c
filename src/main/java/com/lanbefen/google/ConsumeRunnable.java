/*
 * Wraps one purchase and its response listener so the consume can be given to BillingStartListener
 * as the request to run after connecting. Because it is a ConsumeRunnable, a failed connection
 * reports no error for it.
 */
package com.lanbefen.google;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/** Consumes one purchase on the shared billing client so its product can be bought again. */
final class ConsumeRunnable implements Runnable {
    private final Purchase purchase;
    private final ConsumeResponseListener listener;

    ConsumeRunnable(GooglePayHelper helper, Purchase purchase, ConsumeResponseListener listener) {
        this.purchase = purchase;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // Asynchronous: the outcome reaches listener from the billing library, not from run.
        GooglePayHelper.billingClient.consumeAsync(params, listener);
    }
}
