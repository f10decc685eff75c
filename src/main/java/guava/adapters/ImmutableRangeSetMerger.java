/*
 * Combiner that folds the second range set builder's ranges into the first and returns the first
 * builder as the merged result.
 */
package guava.adapters;

import com.google.common.collect.ImmutableRangeSet;

import java.util.function.BinaryOperator;

public final class ImmutableRangeSetMerger implements BinaryOperator<ImmutableRangeSet.Builder> {
    @Override
    public ImmutableRangeSet.Builder apply(ImmutableRangeSet.Builder x, ImmutableRangeSet.Builder y) {
        return x.combine(y);
    }
}
