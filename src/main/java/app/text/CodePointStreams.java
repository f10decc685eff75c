package app.text;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public final class CodePointStreams {
  /**
   * Surrogate pairs become one value each, so a supplementary character yields one int.
   */
  public static IntStream codePointStream(CharSequence charSequence) {
    return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
  }
}
