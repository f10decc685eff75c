/*
 * Reads up to length bytes into target at offset from a MediaParser.InputReader, propagating any
 * IOException.
 */
package mediaparser;

import android.media.MediaParser;

public final class InputReaderHelpers {

    public static int read(final MediaParser.InputReader inputReader, final byte[] target, final int offset, final int length) throws java.io.IOException {
        return inputReader.read(target, offset, length);
    }
}
