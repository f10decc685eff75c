/*
 * Passes an integer status code straight to the given GNSS measurements callback's status-changed
 * method.
 */
package location.compat;

import android.location.GnssMeasurementsEvent;

public final class GnssStatusDispatcher {
    public static void dispatchStatus(GnssMeasurementsEvent.Callback callback, int status) {
        callback.onStatusChanged(status);
    }
}
