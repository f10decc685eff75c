/*
 * Static callbacks taking a compat location listener; only the batch method reaches the listener,
 * while the provider, status and GPS-status methods have empty bodies.
 */
package location.compat;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerBridge {
    public static void onProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void onProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void onStatusChanged(LocationListenerCompat listener, @NonNull String provider, int status, @Nullable Bundle extras) {
    }

    public static void onLocationsChanged(LocationListenerCompat listener, @NonNull List<Location> locations) {
        // Reads the size once and delivers each location through the single-location callback by
        // index, in list order; an empty list delivers nothing.
        int size = locations.size();
        for (int i = 0; i < size; i++) {
            listener.onLocationChanged(locations.get(i));
        }
    }

    public static void onGpsStatusChanged(LocationListenerCompat listener, int event) {
    }
}
