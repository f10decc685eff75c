package sellazo;

import java.nio.file.attribute.FileTime;
import java.time.Instant;

/**
 * File time compatibility helper.
 */
public final class FileTimeConverter {

    /**
     * Converts to java.time.Instant. A null fileTime throws NullPointerException.
     */
    public static Instant toInstant(FileTime fileTime) {
        return fileTime.toInstant();
    }
}
