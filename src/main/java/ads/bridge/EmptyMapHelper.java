/*
 * Ignores the zzhs holder and returns the shared immutable empty map, so callers cannot add
 * entries to the result.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzhs;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHelper {
    public static Map getParams(zzhs holder) {
        return Collections.emptyMap();
    }
}
