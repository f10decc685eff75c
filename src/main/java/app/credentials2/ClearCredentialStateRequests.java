/*
 * Wraps the Android ClearCredentialStateRequest constructor in a static factory that passes the
 * caller's Bundle straight to it.
 */
package app.credentials2;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

/**
 * Holder for credential request helpers.
 */
public final class ClearCredentialStateRequests {
    public static ClearCredentialStateRequest clearCredentialStateRequest(Bundle data) {
        return new ClearCredentialStateRequest(data);
    }
}
