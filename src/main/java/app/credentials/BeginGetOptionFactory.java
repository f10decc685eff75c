/*
 * Builds a BeginGetCredentialOption from an id, a type and a data Bundle, passed to the platform
 * constructor in that order.
 */
package app.credentials;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class BeginGetOptionFactory {

    public static BeginGetCredentialOption createOption(String id, String type, Bundle data) {
        return new BeginGetCredentialOption(id, type, data);
    }
}
