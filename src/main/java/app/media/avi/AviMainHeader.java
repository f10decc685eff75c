package app.media.avi;

import io.bidmachine.media3.common.util.ParsableByteArray;

/** Contains AVI Main Header Chunk metadata. */
public final class AviMainHeader implements AviChunk {
  public final int microSecPerFrame;
  public final int flags;
  public final int totalFrames;
  public final int streamCount;

  /** Constructs a new main header box. */
  public AviMainHeader(int microSecPerFrame, int flags, int totalFrames, int streamCount) {
    this.microSecPerFrame = microSecPerFrame;
    this.flags = flags;
    this.totalFrames = totalFrames;
    this.streamCount = streamCount;
  }

  /**
   * Parses a {@link AviMainHeader} instance from a {@link ParsableByteArray}.
   *
   * @param chunkData The {@link ParsableByteArray} from which to parse the {@link AviMainHeader}.
   * @return The parsed {@link AviMainHeader}.
   */
  public static AviMainHeader parse(ParsableByteArray chunkData) {
    int microSecPerFrame = chunkData.u();
    // Keep these calls in order; each field is assigned from the call at its place in the
    // sequence.
    chunkData.X(8);
    int flags = chunkData.u();
    int totalFrames = chunkData.u();
    chunkData.X(4);
    int streamCount = chunkData.u();
    chunkData.X(12);

    return new AviMainHeader(microSecPerFrame, flags, totalFrames, streamCount);
  }

  /** Returns {@code true} if the index flag is set, {@code false} otherwise. */
  public boolean hasIndex() {
    // Only bit 0x10 is tested; other flag bits do not affect the result.
    return (flags & 0x10) == 0x10;
  }

  @Override
  public int getType() {
    // Must equal the case value AviList.parseChunk uses to build this class.
    return 1751742049;
  }
}
