/*
 * Casts each argument to a multiset and returns what a static sorted-multiset helper gives for it
 * and the stored comparator; other input throws ClassCastException.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;

public final class SortedMultisetFunction implements Function {
    public final Comparator comparator;

    public SortedMultisetFunction(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public Object apply(Object elements) {
        return ImmutableSortedMultiset.f(comparator, (Multiset) elements);
    }
}
