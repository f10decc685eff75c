/*
 * Returns a new CreateCredentialRequest.Builder made from the type string and two Bundles, leaving
 * any further setup and the build call to the caller.
 */
package app.credentials2;

import android.credentials.CreateCredentialRequest;
import android.os.Bundle;

/**
 * Holder for credential request helpers.
 */
public final class CreateCredentialRequests {
    public static CreateCredentialRequest.Builder builder(String type, Bundle data, Bundle candidate) {
        return new CreateCredentialRequest.Builder(type, data, candidate);
    }
}
