/*
 * Combiner for map builders that combines the second builder's entries into the first and returns
 * the first.
 */
package guava.adapters;

import com.google.common.collect.ImmutableMap;

import java.util.function.BinaryOperator;

public final class MapBuilderMerger implements BinaryOperator<ImmutableMap.Builder> {
    @Override
    public ImmutableMap.Builder apply(ImmutableMap.Builder x, ImmutableMap.Builder y) {
        return x.combine(y);
    }
}
