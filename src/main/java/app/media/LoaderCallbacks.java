/*
 * Takes a loader callback and load statistics and returns at once without calling the callback.
 */
package app.media;

import io.bidmachine.media3.exoplayer.upstream.Loader;

public final class LoaderCallbacks {
  public static void notifyLoadCompleted(Loader.Callback callback,
      Loader.Loadable loadable, long loadDurationMs, long loadDurationTimestampMs,
      int retryCount) {
  }
}
