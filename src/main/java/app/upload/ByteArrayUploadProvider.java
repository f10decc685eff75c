/*
 * Supplies a fixed byte array as an HTTP upload body. getLength reports its full size, read copies
 * the next slice into the sink's buffer and advances position, and rewind resets position to zero
 * so the body can be sent again.
 */
package app.upload;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteArrayUploadProvider extends UploadDataProvider {
    public final byte[] data;
    public int position = 0;

    public ByteArrayUploadProvider(byte[] data) {
        this.data = data;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
        int remaining = data.length - position;
        // Copies at most what fits in the buffer: with 10 bytes left and 4 free, 4 are copied and
        // 6 remain for the next read.
        int toCopy = Math.min(buffer.remaining(), remaining);

        buffer.put(data, position, toCopy);
        position += toCopy;

        sink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink sink) throws IOException {
        position = 0;
        sink.onRewindSucceeded();
    }
}
