/*
 * Combiner for table builders: the second builder's cells are combined into the first, which is
 * returned as the merged builder.
 */
package guava.adapters;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

public final class ImmutableTableMerger implements BinaryOperator<ImmutableTable.Builder> {
    @Override
    public ImmutableTable.Builder apply(ImmutableTable.Builder x, ImmutableTable.Builder y) {
        return x.combine(y);
    }
}
