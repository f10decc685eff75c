package app.media.avi;

import io.bidmachine.media3.common.util.ParsableByteArray;

/** Chunk holding a stream name string. */
public final class AviNameChunk implements AviChunk {
  public final String name;

  /** Constructs a new instance with the given string value. */
  public AviNameChunk(String name) {
    this.name = name;
  }

  /** Parses an {@link AviNameChunk} instance from the remaining bytes of the given buffer. */
  public static AviNameChunk parse(ParsableByteArray chunkData) {
    return new AviNameChunk(chunkData.E(chunkData.a()));
  }

  @Override
  public int getType() {
    // Must equal the case value AviList.parseChunk uses to route chunks here.
    return 1852994675;
  }
}
