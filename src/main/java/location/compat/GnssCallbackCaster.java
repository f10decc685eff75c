/*
 * Casts an untyped object to a GNSS measurements callback; other types throw ClassCastException.
 */
package location.compat;

import android.location.GnssMeasurementsEvent;

public final class GnssCallbackCaster {
    public static GnssMeasurementsEvent.Callback asGnssCallback(Object callback) {
        return (GnssMeasurementsEvent.Callback) callback;
    }
}
