/*
 * Builds a fixed two-element list in argument order through Kotlin's listOf.
 */
package ads.bidding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFactory {

    public static List listOf(Object first, Object second) {
        return CollectionsKt.listOf(new Object[]{first, second});
    }
}
