/*
 * Returns the fixed unset-time constant for any bandwidth meter, never reading the argument, even
 * when it is null.
 */
package app.media;

import io.bidmachine.media3.exoplayer.upstream.BandwidthMeter;

public final class BandwidthMeterDefaults {
  public static long getUnsetTimeUs(BandwidthMeter bandwidthMeter) {
    // Unset time value (Long.MIN_VALUE + 1)
    return -9223372036854775807L;
  }
}
