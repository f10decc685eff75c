/*
 * Streams the UTF-16 char values of a sequence, so a character outside the Basic Multilingual
 * Plane yields two ints.
 */
package app.text;

import java.util.stream.IntStream;

public final class CharStreams {
  public static IntStream charStream(CharSequence charSequence) {
    return charSequence.chars();
  }
}
