/*
 * Creates a ContentInfo.Builder from clip data and an int source constant.
 */
package fenratra;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilders {

    public static ContentInfo.Builder createBuilder(final ClipData clip, final int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
