package app.text;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public final class CharStreams {
  /**
   * Yields UTF-16 units, so a supplementary character yields two ints, unlike codePointStream.
   */
  public static IntStream charStream(CharSequence charSequence) {
    return IntStream$VivifiedWrapper.convert(charSequence.chars());
  }
}
