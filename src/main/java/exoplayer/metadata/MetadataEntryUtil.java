/*
 * Gives fixed answers for any Metadata.Entry: no Format, no binary data, and no change to the
 * MediaMetadata builder.
 */
package exoplayer.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Provides utility methods for interacting with {@link Metadata.Entry} instances.
 */
public final class MetadataEntryUtil {

  /**
   * Returns null for every entry, so callers must handle the absent case.
   */
  @Nullable
  public static Format getFormat(Metadata.Entry entry) {
    return null;
  }

  @Nullable
  public static byte[] getBinaryData(Metadata.Entry entry) {
    return null;
  }

  public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {}
}
