/*
 * Empty static hook; the exception is neither rethrown nor passed to the listener.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzsf;

public final class ExceptionListenerHelper {
    public static void onException(zzsf listener, Exception exception) {
    }
}
