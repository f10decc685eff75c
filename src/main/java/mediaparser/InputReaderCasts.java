/*
 * Casts an object to MediaParser.InputReader; null passes, other types throw ClassCastException.
 */
package mediaparser;

import android.media.MediaParser;

public final class InputReaderCasts {

    public static MediaParser.InputReader cast(final Object source) {
        return (MediaParser.InputReader) source;
    }
}
