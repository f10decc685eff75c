/*
 * Offers two start-up hooks: a static one that starts BidMachineAnalytics and discards any
 * Throwable, and an instance one that passes its four arguments unchanged to f_2.a without
 * catching anything.
 */
package ads.bidding;

import android.content.Context;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.internal.f_2;
import io.bidmachine.protobuf.InitResponse;

public class AnalyticsInitializer {

    public static void initializeAnalytics(Context context) {
        try {
            BidMachineAnalytics.initialize(context);
        } catch (Throwable ignored) {
        }
    }

    public void initializeInstallInfo(Context context, String appKey,
                                       InitResponse initResponse, String extras) {
        f_2.a(context, appKey, initResponse, extras);
    }
}
