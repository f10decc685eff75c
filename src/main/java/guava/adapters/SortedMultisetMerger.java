/*
 * Combiner that casts both arguments to multisets and returns the result of a static
 * sorted-multiset helper applied to them.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

public final class SortedMultisetMerger implements BinaryOperator {
    @Override
    public Object apply(Object left, Object right) {
        return ImmutableSortedMultiset.g((Multiset) left, (Multiset) right);
    }
}
