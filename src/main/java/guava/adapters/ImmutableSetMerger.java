/*
 * Combiner building the right builder into a set and adding its elements to the left; elements
 * already present stay once.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSet;

import java.util.function.BinaryOperator;

public final class ImmutableSetMerger implements BinaryOperator<ImmutableSet.Builder> {
    @Override
    public ImmutableSet.Builder apply(ImmutableSet.Builder x, ImmutableSet.Builder y) {
        return x.addAll(y.build());
    }
}
