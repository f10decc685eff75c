/*
 * Combiner that builds the right builder into a list and appends it to the left, keeping
 * left-then-right order.
 */
package guava.adapters;

import com.google.common.collect.ImmutableList;

import java.util.function.BinaryOperator;

public final class ImmutableListMerger implements BinaryOperator<ImmutableList.Builder> {
    @Override
    public ImmutableList.Builder apply(ImmutableList.Builder x, ImmutableList.Builder y) {
        return x.addAll(y.build());
    }
}
