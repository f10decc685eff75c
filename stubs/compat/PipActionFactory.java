// Stand-in for the compat helpers the app's picture-in-picture code calls (not served by any
// registry): builds the platform RemoteAction of a picture-in-picture control.
package compat;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class PipActionFactory {
    private PipActionFactory() {
    }

    public static RemoteAction create(Icon icon, CharSequence title, CharSequence description, PendingIntent intent) {
        return new RemoteAction(icon, title, description, intent);
    }
}
