/*
 * Returns the input length reported by a MediaParser.InputReader.
 */
package mediaparser;

import android.media.MediaParser;

public final class MediaInputReaders {

    public static long getLength(final MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }
}
