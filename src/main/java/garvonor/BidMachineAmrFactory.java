/*
 * Extractors factory for AMR built on the BidMachine media3 extractor types. Plain creation
 * returns AmrExtractor.f() directly, while the three option setters and the URI-aware overload
 * each pass this factory to ExtractorsFactoryHelper along with their argument and return the
 * helper's result.
 */
package garvonor;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.util.Map;

import app.extractor.ExtractorsFactoryHelper;

public final class BidMachineAmrFactory implements ExtractorsFactory {

    @Override
    public ExtractorsFactory a(int option) {
        return ExtractorsFactoryHelper.withIntOption(this, option);
    }

    @Override
    public ExtractorsFactory b(SubtitleParser.Factory factory) {
        return ExtractorsFactoryHelper.withSubtitleParserFactory(this, factory);
    }

    @Override
    public ExtractorsFactory c(boolean enabled) {
        return ExtractorsFactoryHelper.withFlag(this, enabled);
    }

    @Override
    public final Extractor[] createExtractors() {
        return AmrExtractor.f();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and header map go to the helper untouched, with this factory as context.
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
