/*
 * Streams Unicode code points, joining each valid surrogate pair into one int; an unpaired
 * surrogate comes through as its own value.
 */
package app.text;

import java.util.stream.IntStream;

public final class CodePointStreams {
  public static IntStream codePointStream(CharSequence charSequence) {
    return charSequence.codePoints();
  }
}
