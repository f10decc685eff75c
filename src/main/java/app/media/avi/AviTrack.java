package app.media.avi;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.extractor.SeekPoint;
import io.bidmachine.media3.extractor.TrackOutput;

import java.io.IOException;
import java.util.Arrays;

/**
 * Per-stream state: keyframe tables, the current sample index and bytes left in the chunk being
 * written.
 */
public final class AviTrack {
  public final AviStreamHeader streamHeader;
  public final int chunkId;
  public final int secondaryChunkId;
  public final long durationUs;
  public final TrackOutput output;

  public long[] timestamps;
  public int[] keyframeSampleNumbers;
  public int totalSamples;
  public int keyframeCount;
  public int sampleIndex;
  public int sampleCount;

  public int chunkSize;
  public int remainingBytes;

  public long firstTimestampUs;

  /**
   * Constructs a new {@link AviTrack} to output sample data to {@code trackOutput}.
   *
   * @param id The stream index.
   * @param streamHeader The {@link AviStreamHeader} of the track.
   * @param trackOutput The {@link TrackOutput} for the track.
   */
  public AviTrack(int id, AviStreamHeader streamHeader, TrackOutput trackOutput) {
    this.streamHeader = streamHeader;

    int trackType = streamHeader.getTrackType();
    // Only audio (1) and video (2) tracks are accepted.
    Assertions.checkArgument(trackType == 1 || trackType == 2);
    this.chunkId =
        makeChunkId(id, trackType == 2 ? 1667497984 : 1651965952);
    this.durationUs = streamHeader.getDurationUs();
    this.output = trackOutput;

    // Only video gets a second id; for audio it stays -1, so isChunkId matches chunkId alone.
    secondaryChunkId =
        (trackType == 2) ? makeChunkId(id, 1650720768) : -1;

    firstTimestampUs = -1L;
    timestamps = new long[512];
    keyframeSampleNumbers = new int[512];
    totalSamples = streamHeader.length;
  }

  /**
   * Returns the chunk ID for the given {@code streamIndex} and {@code chunkType}.
   *
   * @param streamIndex The stream index of the chunk.
   * @param chunkType The chunk type of the chunk.
   * @return The chunk ID of the chunk with the given {@code streamIndex} and {@code chunkType}.
   */
  public static int makeChunkId(int streamIndex, int chunkType) {
    // streamIndex should be 0 to 99 so both low bytes are decimal digits; e.g. 12 gives 0x31 |
    // 0x32 << 8. chunkType must keep its low 16 bits clear, as the constants here do.
    int firstByte = streamIndex / 10 + '0';
    int secondByte = streamIndex % 10 + '0';
    return firstByte | (secondByte << 8) | chunkType;
  }

  /** Advances the sample index. */
  public void advanceSampleIndex() {
    sampleIndex++;
  }

  /**
   * Appends metadata for a sample from a stream.
   *
   * @param timeUs The timestamp of the sample, in microseconds.
   * @param keyframe Whether the sample is a keyframe.
   */
  public void appendSample(long timeUs, boolean keyframe) {
    if (firstTimestampUs == -1L) {
      firstTimestampUs = timeUs;
    }
    if (keyframe) {
      // Both arrays grow by half together when full, e.g. 512 to 768.
      if (keyframeCount == keyframeSampleNumbers.length) {
        timestamps = Arrays.copyOf(timestamps, timestamps.length * 3 / 2);
        keyframeSampleNumbers = Arrays.copyOf(keyframeSampleNumbers, keyframeSampleNumbers.length * 3 / 2);
      }
      timestamps[keyframeCount] = timeUs;
      // Stores the zero-based sample number, so entries rise strictly and stay binary-searchable.
      keyframeSampleNumbers[keyframeCount] = sampleCount;
      keyframeCount++;
    }
    sampleCount++;
  }

  /** Trims the timestamp and keyframe arrays. */
  public void trimArrays() {
    // Afterwards both arrays hold exactly keyframeCount entries; isKeyframe and the seek methods
    // rely on that.
    timestamps = Arrays.copyOf(timestamps, keyframeCount);
    keyframeSampleNumbers = Arrays.copyOf(keyframeSampleNumbers, keyframeCount);

    // For audio with a non-zero quality value, the keyframe count replaces the expected sample count.
    if (isAudio() && streamHeader.quality != 0) {
      // With no keyframes, the header length stays as totalSamples.
      if (keyframeCount > 0) {
        totalSamples = keyframeCount;
      }
    }
  }

  /** Returns the amount of time the given number of samples will take up, in microseconds. */
  public final long sampleTimeUs(int sampleNumber) {
    // Long arithmetic; e.g. 30 * 10,000,000 / 300 = 1,000,000 µs. A totalSamples of 0 throws
    // ArithmeticException.
    return sampleNumber * durationUs / totalSamples;
  }

  /** Returns the time at which the current sample occurred, in microseconds. */
  public long currentSampleTimeUs() {
    return sampleTimeUs(sampleIndex);
  }

  /** Returns the duration of an individual frame, in microseconds. */
  public long frameDurationUs() {
    // Truncates: 10,000,000 µs over 300 samples gives 33,333.
    return sampleTimeUs(1);
  }

  /** Returns a {@link SeekPoint} for the given index in the keyframe arrays. */
  public final SeekPoint seekPointAt(int index) {
    // Time is the keyframe's sample number times frame duration; position is the value
    // appendSample stored for it.
    return new SeekPoint(
        keyframeSampleNumbers[index] * frameDurationUs(), timestamps[index]);
  }

  /** Returns the {@link SeekMap.SeekPoints} for the given time in microseconds. */
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    if (keyframeCount == 0) {
      return new SeekMap.SeekPoints(new SeekPoint(0, firstTimestampUs));
    }
    // e.g. 1,000,000 / 33,333 gives sample 30; with stayInBounds the floor index is never
    // negative.
    int sample = (int) (timeUs / frameDurationUs());
    int index = Util.binarySearchFloor(keyframeSampleNumbers, sample, true, true);
    if (keyframeSampleNumbers[index] == sample) {
      return new SeekMap.SeekPoints(seekPointAt(index));
    }

    SeekPoint firstSeekPoint = seekPointAt(index);
    if (index < timestamps.length - 1) {
      return new SeekMap.SeekPoints(firstSeekPoint, seekPointAt(index + 1));
    }

    return new SeekMap.SeekPoints(firstSeekPoint);
  }

  /** Returns if the chunk ID is equal to {@link #chunkId} or {@link #secondaryChunkId}. */
  public boolean isChunkId(int chunkId) {
    return this.chunkId == chunkId || secondaryChunkId == chunkId;
  }

  /** Returns if the current chunk type is audio. */
  public boolean isAudio() {
    // The mask equals the audio type value, so digit bytes drop out and a video id fails the test.
    return (chunkId & 0x62770000) == 1651965952;
  }

  /** Returns if the current sample is a sync sample (i.e. a key frame). */
  public boolean isKeyframe() {
    return Arrays.binarySearch(keyframeSampleNumbers, sampleIndex) >= 0;
  }

  /** Outputs a block of sample data to the track output and advances the sample pointer. */
  public boolean outputChunk(ExtractorInput input) throws IOException {
    remainingBytes -= output.c(input, remainingBytes, false);
    // Only exactly 0 ends the chunk; otherwise false is returned and later calls continue it.
    boolean isEndOfChunk = remainingBytes == 0;
    if (isEndOfChunk) {
      // An empty chunk emits no sample but still advances the sample index.
      if (chunkSize > 0) {
        output.d(
            currentSampleTimeUs(),
            (isKeyframe() ? 1 : 0),
            chunkSize,
            0,
            null);
      }
      // When this is the end of the chunk it should advance to the next sample.
      advanceSampleIndex();
    }
    return isEndOfChunk;
  }

  public void setChunkSize(int chunkSize) {
    // Call before outputChunk; it resets the bytes owed for the new chunk.
    this.chunkSize = chunkSize;
    this.remainingBytes = chunkSize;
  }

  public void seekToTimeUs(long timeUs) {
    if (keyframeCount == 0) {
      // With no keyframes, seeking always restarts at sample 0.
      sampleIndex = 0;
    } else {
      int index = Util.binarySearchFloor(timestamps, timeUs, true, true);
      sampleIndex = keyframeSampleNumbers[index];
    }
  }
}
