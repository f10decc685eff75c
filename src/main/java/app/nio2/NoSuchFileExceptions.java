/*
 * Builds and returns, without throwing, a NoSuchFileException from file, second-file and reason
 * strings in that order.
 */
package app.nio2;

import java.nio.file.NoSuchFileException;

/**
 * Holder for exception construction.
 */
public final class NoSuchFileExceptions {
    public static NoSuchFileException noSuchFile(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
