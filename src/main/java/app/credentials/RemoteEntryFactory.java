/*
 * Builds a credential-service RemoteEntry from a Slice by calling the platform constructor
 * directly.
 */
package app.credentials;

import android.app.slice.Slice;
import android.service.credentials.RemoteEntry;

public final class RemoteEntryFactory {

    public static RemoteEntry createRemoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }
}
