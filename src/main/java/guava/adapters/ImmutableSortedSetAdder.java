/*
 * Accumulator adding each element to a sorted set builder; ordering and dropping of equal elements
 * follow the builder's comparator.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSortedSet;

import java.util.function.BiConsumer;

public final class ImmutableSortedSetAdder implements BiConsumer<ImmutableSortedSet.Builder, Object> {
    @Override
    public void accept(ImmutableSortedSet.Builder builder, Object element) {
        builder.add(element);
    }
}
