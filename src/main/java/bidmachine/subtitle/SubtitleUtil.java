/*
 * Turns a byte range into a Subtitle by collecting parser output into an immutable list;
 * releaseParser has an empty body.
 */
package bidmachine.subtitle;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle;
import io.bidmachine.media3.extractor.text.Subtitle;
import io.bidmachine.media3.extractor.text.SubtitleParser;

public final class SubtitleUtil {

  public static Subtitle parseToSubtitle(
          SubtitleParser parser, byte[] data, int offset, int length) {
    ImmutableList.Builder<CuesWithTiming> cuesWithTiming = new ImmutableList.Builder<>();
    // The builder's add is the consumer, so items arrive in call order, a null item would throw
    // from Guava's builder, and the list is built only after a returns.
    parser.a(
            data,
            offset,
            length,
            SubtitleParser.OutputOptions.c,
            cuesWithTiming::add
    );
    return new CuesWithTimingSubtitle(cuesWithTiming.build());
  }

  public static void releaseParser(SubtitleParser parser) {
  }
}
