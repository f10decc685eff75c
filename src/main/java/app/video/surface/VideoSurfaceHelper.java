/*
 * Provides two static surface callbacks taking an e instance and a SurfaceTexture. Both have empty
 * bodies, so calling them has no effect.
 */
package app.video.surface;

import android.graphics.SurfaceTexture;

import io.bidmachine.rendering.internal.adform.video.player.e;

public final class VideoSurfaceHelper {

    public static void onSurfaceDestroyed(e core, SurfaceTexture surfaceTexture) {
    }

    public static void onSurfaceSizeChanged(e core, SurfaceTexture surfaceTexture, int width, int height) {
    }

}
