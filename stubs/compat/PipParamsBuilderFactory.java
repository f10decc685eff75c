// Stand-in for the compat helpers the app's picture-in-picture code calls (not served by any
// registry): a new platform PictureInPictureParams.Builder.
package compat;

import android.app.PictureInPictureParams;

public final class PipParamsBuilderFactory {
    private PipParamsBuilderFactory() {
    }

    public static PictureInPictureParams.Builder create() {
        return new PictureInPictureParams.Builder();
    }
}
