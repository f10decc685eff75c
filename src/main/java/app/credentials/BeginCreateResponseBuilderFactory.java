/*
 * Returns a new, empty BeginCreateCredentialResponse.Builder on each call, so callers never share
 * builder state.
 */
package app.credentials;

import android.service.credentials.BeginCreateCredentialResponse;

public final class BeginCreateResponseBuilderFactory {

    public static BeginCreateCredentialResponse.Builder createBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
