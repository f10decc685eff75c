/*
 * Returns, without throwing, a new InvalidPathException built from the input string and reason.
 */
package app.nio;

import java.nio.file.InvalidPathException;

public final class InvalidPaths {
  public static InvalidPathException newInvalidPathException(String input, String reason) {
    return new InvalidPathException(input, reason);
  }
}
