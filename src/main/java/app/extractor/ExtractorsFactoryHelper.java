/*
 * Supplies the bodies that EmptyExtractorsFactory delegates to. The three option methods ignore
 * their second argument and return the factory they were given, so chained calls leave it
 * unchanged. createExtractors drops the Uri and headers and dispatches to the factory's
 * no-argument overload, and emptyExtractors builds a zero-length array.
 */
package app.extractor;

import android.net.Uri;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.util.Map;

/** Internal helpers for extractor factories. */
public final class ExtractorsFactoryHelper {
  static {
    // Reads the interface's static field so that it gets initialized.
    ExtractorsFactory empty = ExtractorsFactory.a;
  }

  /**
   * Works for any factory; the result is whatever that factory's own no-argument createExtractors
   * returns, which for EmptyExtractorsFactory is an empty array.
   */
  public static Extractor[] createExtractors(ExtractorsFactory self, Uri uri, Map responseHeaders) {
    return self.createExtractors();
  }

  // Mirrors ExtractorsFactory.a/b/c default mutators.
  @CanIgnoreReturnValue
  public static ExtractorsFactory withIntOption(ExtractorsFactory self, int option) {
    return self;
  }

  @Deprecated
  @CanIgnoreReturnValue
  public static ExtractorsFactory withFlag(ExtractorsFactory self, boolean enabled) {
    return self;
  }

  public static ExtractorsFactory withSubtitleParserFactory(
      ExtractorsFactory self, SubtitleParser.Factory factory) {
    return self;
  }

  /**
   * Allocates a fresh zero-length array on each call, so a loop over the result runs zero times.
   */
  public static Extractor[] emptyExtractors() {
    return new Extractor[0];
  }
}
