/*
 * Builds a BeginCreateCredentialRequest by passing the credential type, the data Bundle and the
 * calling-app information, in that order, straight to the platform constructor.
 */
package app.credentials;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class BeginCreateRequestFactory {

    public static BeginCreateCredentialRequest createRequest(String type, Bundle data, CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, data, callingAppInfo);
    }
}
