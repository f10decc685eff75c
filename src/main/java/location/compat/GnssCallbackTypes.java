/*
 * Returns the class object of the GNSS measurements callback type.
 */
package location.compat;

import android.location.GnssMeasurementsEvent;

public final class GnssCallbackTypes {
    public static Class<?> callbackClass() {
        return GnssMeasurementsEvent.Callback.class;
    }
}
