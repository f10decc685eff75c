/*
 * Accumulator that feeds each stream element into a mutable multiset by handing the stored key and
 * count functions, the multiset and the element to a static helper on the sorted multiset class.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetElementAdder implements BiConsumer<Multiset, Object> {
    public final Function keyFunction;
    public final ToIntFunction countFunction;

    public MultisetElementAdder(Function keyFunction, ToIntFunction countFunction) {
        this.keyFunction = keyFunction;
        this.countFunction = countFunction;
    }

    @Override
    public void accept(Multiset multiset, Object e) {
        ImmutableSortedMultiset.d(keyFunction, countFunction, multiset, e);
    }
}
