/*
 * Builds a credential-service Action from a Slice by calling the platform constructor directly.
 */
package app.credentials;

import android.app.slice.Slice;
import android.service.credentials.Action;

public final class ActionFactory {

    public static Action createAction(Slice slice) {
        return new Action(slice);
    }
}
