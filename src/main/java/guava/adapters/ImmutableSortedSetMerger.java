/*
 * Combiner that builds the right sorted set builder and adds its elements to the left, whose
 * comparator then orders and deduplicates them.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSortedSet;

import java.util.function.BinaryOperator;

public final class ImmutableSortedSetMerger implements BinaryOperator<ImmutableSortedSet.Builder> {
    @Override
    public ImmutableSortedSet.Builder apply(ImmutableSortedSet.Builder x, ImmutableSortedSet.Builder y) {
        return x.addAll(y.build());
    }
}
