/*
 * Combiner for range map builders: the second builder's ranges and values are combined into the
 * first, which is returned.
 */
package guava.adapters;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

public final class ImmutableRangeMapMerger implements BinaryOperator<ImmutableRangeMap.Builder> {
    @Override
    public ImmutableRangeMap.Builder apply(ImmutableRangeMap.Builder x, ImmutableRangeMap.Builder y) {
        return x.combine(y);
    }
}
