/*
 * Returns a new, empty BeginGetCredentialResponse.Builder on each call, so callers never share
 * builder state.
 */
package app.credentials;

import android.service.credentials.BeginGetCredentialResponse;

public final class BeginGetResponseBuilderFactory {

    public static BeginGetCredentialResponse.Builder createBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }
}
