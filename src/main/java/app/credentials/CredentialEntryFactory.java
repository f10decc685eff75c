/*
 * Builds a CredentialEntry from a BeginGetCredentialOption and a Slice, passed to the platform
 * constructor in that order.
 */
package app.credentials;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class CredentialEntryFactory {

    public static CredentialEntry createEntry(BeginGetCredentialOption option, Slice slice) {
        return new CredentialEntry(option, slice);
    }
}
