/*
 * Combiner that merges two sorted map builders by combining the second's entries into the first;
 * sorting happens when the result is built.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BinaryOperator;

public final class ImmutableSortedMapMerger implements BinaryOperator<ImmutableSortedMap.Builder> {
    @Override
    public ImmutableSortedMap.Builder apply(ImmutableSortedMap.Builder x, ImmutableSortedMap.Builder y) {
        return x.combine(y);
    }
}
