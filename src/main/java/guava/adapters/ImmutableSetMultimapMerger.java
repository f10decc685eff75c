/*
 * Combiner that builds the right set multimap builder and puts every entry into the left one; an
 * identical key-value pair is kept once.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BinaryOperator;

public final class ImmutableSetMultimapMerger implements BinaryOperator<ImmutableSetMultimap.Builder> {
    @Override
    public ImmutableSetMultimap.Builder apply(ImmutableSetMultimap.Builder x, ImmutableSetMultimap.Builder y) {
        return x.putAll(y.build());
    }
}
