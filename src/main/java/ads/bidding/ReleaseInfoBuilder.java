/*
 * Builds the Release section of an app description from the app's build info and attaches it to
 * either of two App builders, the adcom Context one or the SDK App one. Both entry points call
 * buildRelease afresh, so the build info is read again each time.
 */
package ads.bidding;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.BuildInfo;
import io.bidmachine.protobuf.sdk.App;

public final class ReleaseInfoBuilder {

    public void applyReleaseToContextApp(android.content.Context context,
                                         Context.App.Builder appBuilder) {
        appBuilder.setRelease(buildRelease(context));
    }

    public void applyReleaseToApp(android.content.Context context, App.Builder appBuilder) {
        appBuilder.setRelease(buildRelease(context));
    }

    public final Context.App.Release buildRelease(android.content.Context context) {
        BuildInfo buildInfo = BuildInfo.obtain(context);
        Context.App.Release.Builder releaseBuilder = Context.App.Release.newBuilder();
        releaseBuilder.setType(resolveBuildType(buildInfo));

        // Each signature is set only when non-empty, so a missing signature leaves the field unset
        // rather than storing an empty string.
        String sha1 = buildInfo.getSha1Signature(context);
        if (!TextUtils.isEmpty(sha1)) {
            releaseBuilder.setSignatureSHA1(sha1);
        }

        String sha256 = buildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(sha256)) {
            releaseBuilder.setSignatureSHA256(sha256);
        }

        return releaseBuilder.build();
    }

    /**
     * A debuggable build maps to debug; every other build maps to release.
     */
    public final String resolveBuildType(BuildInfo buildInfo) {
        if (buildInfo.isDebuggable()) {
            return "debug";
        }
        return "release";
    }
}
