/*
 * Delivers a GNSS measurements event to the given callback by calling its measurements-received
 * method directly.
 */
package location.compat;

import android.location.GnssMeasurementsEvent;

public final class GnssMeasurementsDispatcher {
    public static void dispatchMeasurements(GnssMeasurementsEvent.Callback callback, GnssMeasurementsEvent measurements) {
        callback.onGnssMeasurementsReceived(measurements);
    }
}
