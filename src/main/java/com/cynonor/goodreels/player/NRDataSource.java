/*
 * Wraps an ExoPlayer DataSource so that a request whose URI scheme is "local" is answered from
 * memory with the key bytes held by KSM, while every other request goes to the upstream source.
 * open picks the path and records it in opened; read, close and getUri then branch on that flag,
 * so it has to stay set from open until close. position and totalLength track progress through the
 * in-memory bytes.
 */
package com.cynonor.goodreels.player;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.cynonor.goodreels.manager.KSM;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.crypto.CipherInputStream;

public class NRDataSource implements DataSource {
    /**
     * Handles every request whose scheme is not "local"; it is opened, read and closed only on
     * that path.
     */
    public final DataSource upstream;
    @Nullable
    public CipherInputStream cipherStream;

    /**
     * True only between open on a "local" URI and the next close; it selects the in-memory path in
     * read, close and getUri.
     */
    public boolean opened = false;
    public int position = 0;
    public long totalLength = 0L;
    public Uri uri = null;

    public NRDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    public final byte[] cachedKeyBytes() {
        return KSM.INSTANCE.getCachedKey();
    }

    @Override
    public final void addTransferListener(@NonNull TransferListener dataProcessor) {
        upstream.addTransferListener(dataProcessor);
    }

    public final boolean isLocalUri(Uri uri) {
        if (null == uri) {
            return false;
        }
        String scheme = uri.getScheme();
        return TextUtils.equals(scheme, "local");
    }

    @Override
    public final long open(@NonNull DataSpec dataSpec) throws IOException {
        // 判断是否为本地 scheme
        if (isLocalUri(dataSpec.uri)) {
            // 本地 scheme 时以缓存的密钥字节作为数据返回
            opened = true;
            // Only the length is kept here; read calls cachedKeyBytes again on each call and
            // copies from that array.
            byte[] result = cachedKeyBytes();
            position = 0;
            totalLength = result.length;
            uri = dataSpec.uri;
            return totalLength;
        } else {
            return upstream.open(dataSpec);
        }

    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (opened) {
            if (position >= totalLength) return C.RESULT_END_OF_INPUT;

            // Clamps to what remains: with a 16-byte array and readLength 4096, the first call
            // copies 16 bytes and the next returns RESULT_END_OF_INPUT.
            int actualLength = (int) Math.min(readLength, totalLength - position);
            System.arraycopy(cachedKeyBytes(), position, buffer, offset, actualLength);

            position += actualLength;
            return actualLength;
        } else {
            return upstream.read(buffer, offset, readLength);
        }

    }

    @Override
    public void close() throws IOException {
        // 关闭解密流及上游流
        if (null != cipherStream) {
            cipherStream = null;
        }
        // Upstream is closed only when it was the source that was opened; opened is cleared
        // afterwards either way.
        if (!opened) {
            upstream.close();
        }
        opened = false;

    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Uses the interface default rather than the upstream source's headers.
        return DataSource.super.getResponseHeaders();
    }

    @Nullable
    @Override
    public final Uri getUri() {
        // 本地 scheme 时返回 open 时的 URI
        return opened ? uri : upstream.getUri();
    }
}
