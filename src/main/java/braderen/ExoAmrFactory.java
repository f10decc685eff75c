package braderen;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

import exofactory.ExtractorFactoryHelper;

/**
 * ExoPlayer factory for AMR. The URI and header overload goes to ExtractorFactoryHelper, which is
 * passed this factory.
 */
public final class ExoAmrFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        // Returns whatever AmrExtractor.a() builds, unchanged.
        return AmrExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }
}
