package app.media.avi;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.common.util.ParsableByteArray;

/** Represents a list chunk which may contain sub chunks. */
public final class AviList implements AviChunk {
  public final int listType;
  public final ImmutableList<AviChunk> children;

  public AviList(int listType, ImmutableList<AviChunk> children) {
    this.listType = listType;
    this.children = children;
  }

  /** Parses a chunk and return the parsed result, or {@code null} if the chunk is not parseable. */
  public static @Nullable AviChunk parseChunk(int chunkType, int streamType, ParsableByteArray data) {
    switch (chunkType) {
      case 1751742049:
        return AviMainHeader.parse(data);
      case 1752331379:
        return AviStreamHeader.parse(data);
      case 1718776947:
        return AviStreamFormat.parse(streamType, data);
      case 1852994675:
        return AviNameChunk.parse(data);
      default:
        return null;
    }
  }

  /**
   * Parses a {@link AviList} instance from a {@link ParsableByteArray}.
   *
   * @param list The list type of the list to be parsed.
   * @param data The {@link ParsableByteArray} from which to parse the {@link AviList}.
   * @return The parsed {@link AviList}.
   */
  public static AviList parseList(int list, ParsableByteArray data) {
    ImmutableList.Builder<AviChunk> children = new ImmutableList.Builder<>();
    int headerPosition = data.g();
    // Stays -2 until a stream header is seen; later chunks get the track type of the latest stream
    // header.
    int streamType = -2;
    while (data.a() > 8) {
      int type = data.u();
      int size = data.u();
      int endPosition = data.f() + size;
      data.V(endPosition);
      AviChunk chunk;
      if (type == 1414744396) {
        // Nested lists recurse, with data.u() supplying the inner list type.
        chunk = parseList(data.u(), data);
      } else {
        chunk = parseChunk(type, streamType, data);
      }
      // Unknown chunk types yield null and are dropped.
      if (chunk != null) {
        if (chunk.getType() == 1752331379) {
          // The cast relies on getType 1752331379 coming from AviStreamHeader.
          streamType = ((AviStreamHeader) chunk).getTrackType();
        }
        children.add(chunk);
      }
      data.W(endPosition);
      data.V(headerPosition); // reset before next chunk
    }
    return new AviList(list, children.build());
  }

  /**
   * Returns the first child of a specified type, or {@code null} if no such child exists.
   *
   * @param childClass The {@link AviChunk} type.
   * @return The first child of a specified type, or {@code null} if no such child exists.
   */
  @Nullable
  public <T extends AviChunk> T getChild(Class<T> childClass) {
    for (int i = 0; i < children.size(); i++) {
      AviChunk candidate = children.get(i);
      // Exact class match; the first matching child wins, otherwise null.
      if (candidate.getClass() == childClass) {
        // The unchecked cast holds because the class was compared exactly.
        return (T) candidate;
      }
    }
    return null;
  }

  @Override
  public int getType() {
    return listType;
  }
}
