/*
 * Static accessors for a sorted multiset's element set, one typed as Set and one as SortedSet;
 * both return the same elementSet call.
 */
package guava.adapters;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class SortedMultisetViews {
    public static Set<?> elementSet(SortedMultiset<?> multiset) {
        return multiset.elementSet();
    }

    public static SortedSet<?> sortedElementSet(SortedMultiset<?> multiset) {
        return multiset.elementSet();
    }
}
