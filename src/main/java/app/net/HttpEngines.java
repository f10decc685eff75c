/*
 * Returns a new HttpEngine.Builder for the given Context, leaving configuration and building to
 * the caller.
 */
package app.net;

import android.content.Context;
import android.net.http.HttpEngine;

/**
 * Holder for HttpEngine helpers.
 */
public final class HttpEngines {
    public static HttpEngine.Builder builder(Context context) {
        return new HttpEngine.Builder(context);
    }
}
