/*
 * Two static extractor helpers: one ignores its Extractor and returns an empty immutable list, the
 * other returns its argument unchanged.
 */
package app.extractor;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.extractor.Extractor;

import java.util.List;

import org.checkerframework.dataflow.qual.SideEffectFree;

/** Holder for extractor helpers. */
public final class Extractors {
  public static List emptyList(Extractor extractor) {
    return ImmutableList.of();
  }

  @SideEffectFree
  public static Extractor identity(Extractor extractor) {
    return extractor;
  }
}
