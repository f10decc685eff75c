/*
 * Returns a new BeginGetCredentialRequest.Builder on each call, so no builder state is shared.
 */
package app.credentials;

import android.service.credentials.BeginGetCredentialRequest;

public final class BeginGetRequestBuilderFactory {

    public static BeginGetCredentialRequest.Builder createBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }
}
