package io.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads LF-terminated lines through a byte buffer, dropping a CR just before the LF. pos is the
 * next unread byte and filled is the number of valid bytes.
 */
public class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int filled;

    public LineReader(InputStream stream,
                      final Charset charset) {
        // Uses a buffer of 8192 bytes.
        this(stream, 8192, charset);
    }

    public LineReader(InputStream in, int capacity,
                      Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }

        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }

        /* Only the one supported charset is accepted */
        if (!charset.equals(TextCharsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.input = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    public void close() throws IOException {
        // Locks on the stream, as readLine does, so closing cannot interleave with a read. A null
        // buf marks the reader closed, so a repeated close does nothing.
        synchronized (this.input) {
            if (this.buf != null) {
                this.buf = null;
                this.input.close();
            }
        }
    }

    private void fill() throws IOException {
        // Reloads from index 0; at end of stream EOFException is thrown and pos and filled keep
        // their old values.
        final int len = this.input.read(this.buf, 0, this.buf.length);
        if (len == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.filled = len;
    }

    public boolean isEndOfInput() {
        // True only after the multi-buffer path set filled to -1 and the refill reached end of
        // stream.
        return filled == -1;
    }

    public String readLine() throws IOException {
        synchronized (this.input) {
            // Read buf.
            final byte[] buf = this.buf;
            if (buf == null) {
                // Throw an exception when the stream has been closed.
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            if (this.pos >= this.filled) {
                fill();
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int end = this.pos; end != this.filled; ++end) {
                if (buf[end] == (byte) '\n') {
                    // Example: bytes a, b, CR, LF, c with pos 0 find LF at 3, so lineEnd is 2, the
                    // line is "ab" and pos becomes 4.
                    final int lineEnd = (end != this.pos && buf[end - 1] == (byte) '\r') ? end - 1 : end;
                    final String res = new String(buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = end + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            final ByteArrayOutputStream out = new ByteArrayOutputStream(this.filled - this.pos + 80) {
                @Override
                public String toString() {
                    // Drops a CR that ends the collected bytes, including one left at the end of
                    // the previous buffer before the LF.
                    int length = (this.count > 0 && this.buf[this.count - 1] == (byte) '\r')
                            ? this.count - 1
                            : this.count;
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // The name comes from a Charset that was accepted, so this lookup is not
                        // expected to fail.
                        throw new AssertionError(e);
                    }
                }
            };

            // No complete line in buffer, so append what's in the buffer.
            while (true) {
                out.write(buf, this.pos, this.filled - this.pos);
                // Mark the buffer as used up and try to refill it.
                this.filled = -1;
                // If the stream ends here, EOFException propagates, the partial line is discarded
                // and filled stays -1.
                fill();

                // Try to find LF in the buffered data and return the line if successful.
                for (int end = this.pos; end != this.filled; ++end) {
                    if (buf[end] == (byte) '\n') {
                        if (end != this.pos) {
                            out.write(buf, this.pos, end - this.pos);
                        }
                        this.pos = end + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
