/*
 * Merges two bimap builders for a parallel collector by combining the second's entries into the
 * first and returning the first.
 */
package guava.adapters;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

public final class ImmutableBiMapBuilderMerger implements BinaryOperator<ImmutableBiMap.Builder> {
    @Override
    public ImmutableBiMap.Builder apply(ImmutableBiMap.Builder x, ImmutableBiMap.Builder y) {
        return x.combine(y);
    }
}
