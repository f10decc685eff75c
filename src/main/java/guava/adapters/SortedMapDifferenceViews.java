/*
 * Static accessors over a sorted map difference that return its four views: entries differing,
 * entries in common, entries only on the left and entries only on the right, each typed as a plain
 * map.
 */
package guava.adapters;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public final class SortedMapDifferenceViews {
    public static Map<?, ?> entriesDiffering(SortedMapDifference<?, ?> difference) {
        return difference.entriesDiffering();
    }

    public static Map<?, ?> entriesInCommon(SortedMapDifference<?, ?> difference) {
        return difference.entriesInCommon();
    }

    public static Map<?, ?> entriesOnlyOnLeft(SortedMapDifference<?, ?> difference) {
        return difference.entriesOnlyOnLeft();
    }

    public static Map<?, ?> entriesOnlyOnRight(SortedMapDifference<?, ?> difference) {
        return difference.entriesOnlyOnRight();
    }
}
