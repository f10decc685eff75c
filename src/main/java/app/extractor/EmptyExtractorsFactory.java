/*
 * An ExtractorsFactory whose creation calls always yield an empty array, with every method
 * delegating to ExtractorsFactoryHelper. The a, b and c overrides return this same factory, so the
 * option passed to them has no effect and chaining them is harmless.
 */
package app.extractor;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.util.Map;

/** An {@link ExtractorsFactory} that creates no extractors. */
public final class EmptyExtractorsFactory implements ExtractorsFactory {

  @Override
  public ExtractorsFactory a(int strictModeFlags) {
    return ExtractorsFactoryHelper.withIntOption(this, strictModeFlags);
  }

  @Override
  public ExtractorsFactory b(SubtitleParser.Factory subtitleParserFactory) {
    return ExtractorsFactoryHelper.withSubtitleParserFactory(this, subtitleParserFactory);
  }

  @Override
  public ExtractorsFactory c(boolean constantBitrateSeekingAlwaysEnabled) {
    return ExtractorsFactoryHelper.withFlag(this, constantBitrateSeekingAlwaysEnabled);
  }

  @Override
  public final Extractor[] createExtractors() {
    return ExtractorsFactoryHelper.emptyExtractors();
  }

  /**
   * The Uri and raw header Map are never read; the helper calls back into createExtractors(), so
   * each call returns a new empty array.
   */
  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryHelper.createExtractors(this, uri, responseHeaders);
  }
}
