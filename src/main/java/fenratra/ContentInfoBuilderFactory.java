/*
 * Wraps the ContentInfo.Builder constructor that starts from an existing ContentInfo's data.
 */
package fenratra;

import android.view.ContentInfo;

public final class ContentInfoBuilderFactory {

    public static ContentInfo.Builder createBuilder(final ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
