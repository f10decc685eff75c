package sellazo;

import j$.time.Instant;
import j$.time.TimeConversions;

import java.nio.file.attribute.FileTime;

/**
 * File time compatibility helper.
 */
public final class FileTimeConverter {

    /**
     * Converts to java.time.Instant, then to the j$.time type. A null fileTime throws
     * NullPointerException.
     */
    public static Instant toInstant(FileTime fileTime) {
        return TimeConversions.convert(fileTime.toInstant());
    }
}
