/*
 * Returns a new CredentialOption.Builder made from a type string and two Bundles, so callers can
 * chain further settings before building.
 */
package app.credentials2;

import android.credentials.CredentialOption;
import android.os.Bundle;

/**
 * Holder for credential request helpers.
 */
public final class CredentialOptions {
    public static CredentialOption.Builder builder(String type, Bundle requestData, Bundle candidate) {
        return new CredentialOption.Builder(type, requestData, candidate);
    }
}
