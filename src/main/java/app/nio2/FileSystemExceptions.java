/*
 * Builds and returns, without throwing, a FileSystemException from file, second-file and reason
 * strings in that order.
 */
package app.nio2;

import java.nio.file.FileSystemException;

/**
 * Holder for exception construction.
 */
public final class FileSystemExceptions {
    public static FileSystemException fileSystemError(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
