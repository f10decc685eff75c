package app.extractor;

import io.bidmachine.media3.extractor.BinarySearchSeeker;

/** Holder for no-op seeker callback(s). */
public final class TimestampSeekers {
  /**
   * Ignores the seeker entirely, so calling this never reads or changes it.
   */
  public static void noOp(BinarySearchSeeker.TimestampSeeker seeker) {
    // No-op.
  }
}
