/*
 * Static helpers that take a TrackOutput: one does nothing with it, and two call its e and g
 * methods with a trailing 0 appended to the caller's arguments.
 */
package app.extractor;

import io.bidmachine.media3.common.DataReader;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.extractor.TrackOutput;

import java.io.IOException;

/** Holder for default-method helpers for {@link TrackOutput}. */
public final class TrackOutputs {
  public static void noOp(TrackOutput output, long positionUs) {
    // No-op.
  }

  public static int sampleData(TrackOutput output, DataReader input, int length,
      boolean allowEndOfInput) throws IOException {
    // Returns the int that output.e yields, and any IOException it throws reaches the caller.
    return output.e(input, length, allowEndOfInput, 0);
  }

  public static void sampleMetadata(TrackOutput output, ParsableByteArray data, int size) {
    output.g(data, size, 0);
  }
}
