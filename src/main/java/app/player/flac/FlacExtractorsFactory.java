/*
 * Builds FLAC extractors by delegating to FlacExtractor.FACTORY. The Uri and header-map overload
 * falls back to the interface default, which calls the no-argument createExtractors, so both paths
 * yield the same FLAC extractors.
 */
package app.player.flac;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

public final class FlacExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
