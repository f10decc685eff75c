/*
 * Gives fixed answers for a CMCD request config: no argument is read, so every call returns the
 * same result whatever config or key is passed.
 */
package app.media;

import com.google.common.collect.ImmutableListMultimap;

import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration;

public final class CmcdRequestConfigs {
  public static int getUnsetInt(CmcdConfiguration.RequestConfig requestConfig, int value) {
    // Unset int value (Integer.MIN_VALUE + 1)
    return -2147483647;
  }

  /**
   * Any key, including null, yields true.
   */
  public static boolean shouldIncludeKey(CmcdConfiguration.RequestConfig requestConfig,
      String cmcdKey) {
    return true;
  }

  public static ImmutableListMultimap getEmptyHeaders(
      CmcdConfiguration.RequestConfig requestConfig) {
    return ImmutableListMultimap.of();
  }
}
