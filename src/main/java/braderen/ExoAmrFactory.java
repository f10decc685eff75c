package braderen;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

/**
 * ExoPlayer factory for AMR. The URI and header overload is the interface default, which falls back
 * to createExtractors().
 */
public final class ExoAmrFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        // Returns whatever AmrExtractor.FACTORY builds, unchanged.
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
