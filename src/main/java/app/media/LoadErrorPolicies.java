/*
 * Accepts a policy and a retry delay, but its body is empty, so neither is touched.
 */
package app.media;

import io.bidmachine.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class LoadErrorPolicies {
  public static void applyRetryDelay(LoadErrorHandlingPolicy policy, long retryDelay) {
  }
}
