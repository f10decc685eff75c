/*
 * Returns a new GetCredentialRequest.Builder seeded with the caller's Bundle, ready for options to
 * be added and built.
 */
package app.credentials2;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

/**
 * Holder for credential request helpers.
 */
public final class GetCredentialRequests {
    public static GetCredentialRequest.Builder builder(Bundle data) {
        return new GetCredentialRequest.Builder(data);
    }
}
