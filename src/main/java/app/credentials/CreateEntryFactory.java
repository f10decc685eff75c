/*
 * Builds a credential-service CreateEntry from a Slice by calling the platform constructor
 * directly.
 */
package app.credentials;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

public final class CreateEntryFactory {

    public static CreateEntry createEntry(Slice slice) {
        return new CreateEntry(slice);
    }
}
