/*
 * Combiner that builds the right multimap builder and puts all its entries into the left builder,
 * which it returns.
 */
package guava.adapters;

import com.google.common.collect.ImmutableListMultimap;

import java.util.function.BinaryOperator;

public final class ImmutableListMultimapMerger implements BinaryOperator<ImmutableListMultimap.Builder> {
    @Override
    public ImmutableListMultimap.Builder apply(ImmutableListMultimap.Builder x, ImmutableListMultimap.Builder y) {
        return x.putAll(y.build());
    }
}
