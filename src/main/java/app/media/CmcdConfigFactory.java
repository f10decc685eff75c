/*
 * Creates a CmcdConfiguration per media item with a freshly generated random UUID string, so two
 * calls for the same item differ.
 */
package app.media;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration;
import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration$Factory$a;

import java.util.UUID;

public final class CmcdConfigFactory {
  static {
    CmcdConfiguration.Factory defaultFactory = CmcdConfiguration.Factory.a;
  }

  /**
   * A null mediaItem.a is swapped for the empty string before construction.
   */
  public static CmcdConfiguration createConfiguration(MediaItem mediaItem) {
    return new CmcdConfiguration(
        UUID.randomUUID().toString(),
        mediaItem.a != null ? mediaItem.a : "",
        new CmcdConfiguration$Factory$a());
  }
}
