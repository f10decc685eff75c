/*
 * Builds a CallingAppInfo from the calling package name, its SigningInfo and an origin string,
 * forwarded unchanged to the platform constructor.
 */
package app.credentials;

import android.content.pm.SigningInfo;
import android.service.credentials.CallingAppInfo;

public final class CallingAppInfoFactory {

    public static CallingAppInfo createCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }
}
