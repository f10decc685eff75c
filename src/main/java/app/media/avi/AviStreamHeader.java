package app.media.avi;

import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.common.util.Util;

/** Contains metadata for individual AVI stream components. */
public final class AviStreamHeader implements AviChunk {
  public final int streamType;
  public final int flags;
  public final int scale;
  public final int rate;
  public final int length;
  public final int suggestedBufferSize;
  public final int quality;

  /** Constructs a new {@link AviStreamHeader}. */
  public AviStreamHeader(
      int streamType,
      int flags,
      int scale,
      int rate,
      int length,
      int suggestedBufferSize,
      int quality) {
    this.streamType = streamType;
    this.flags = flags;
    this.scale = scale;
    this.rate = rate;
    this.length = length;
    this.suggestedBufferSize = suggestedBufferSize;
    this.quality = quality;
  }

  /**
   * Parses an {@link AviStreamHeader} instance from a {@link ParsableByteArray}.
   *
   * @param chunkData The {@link ParsableByteArray} from which to parse the {@link AviStreamHeader}.
   * @return The parsed {@link AviStreamHeader}.
   */
  public static AviStreamHeader parse(ParsableByteArray chunkData) {
    int streamType = chunkData.u();
    // As in the main header, call order fixes which value lands in each field.
    chunkData.X(12);
    int flags = chunkData.u();
    int scale = chunkData.u();
    int rate = chunkData.u();
    chunkData.X(4);
    int length = chunkData.u();
    int suggestedBufferSize = chunkData.u();
    chunkData.X(4);
    int quality = chunkData.u();

    return new AviStreamHeader(
        streamType, flags, scale, rate, length, suggestedBufferSize, quality);
  }

  /** Returns the duration of the stream, in microseconds. */
  public long getDurationUs() {
    // scale is widened to long before multiplying, so it cannot overflow int; e.g. length 300,
    // scale 1, rate 30 gives 10,000,000 µs.
    return Util.scaleLargeTimestamp(length, scale * 1_000_000L, rate);
  }

  /**
   * Returns the type of the track.
   *
   * @return 1 for audio, 2 for video and 3 for text. Returns -1 if the stream type is not
   *     supported.
   */
  public int getTrackType() {
    switch (streamType) {
      case 1935963489:
        return 1;
      case 1935960438:
        return 2;
      case 1937012852:
        return 3;
      default:
        // Unknown types return -1, which the AviTrack constructor rejects.
        Log.w("AviStreamHeaderChunk", "Found unsupported streamType fourCC: " + Integer.toHexString(streamType));
        return -1;
    }
  }

  @Override
  public int getType() {
    // AviList casts chunks reporting this type to AviStreamHeader, so the value must stay unique
    // to this class.
    return 1752331379;
  }
}
