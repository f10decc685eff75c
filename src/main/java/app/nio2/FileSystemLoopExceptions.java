/*
 * Builds and returns, without throwing, a FileSystemLoopException for the given file string.
 */
package app.nio2;

import java.nio.file.FileSystemLoopException;

/**
 * Holder for exception construction.
 */
public final class FileSystemLoopExceptions {
    public static FileSystemLoopException fileSystemLoop(String file) {
        return new FileSystemLoopException(file);
    }
}
