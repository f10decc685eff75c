/*
 * Accumulator adding each element to a set builder; a repeated element is kept once, at its first
 * position.
 */
package guava.adapters;

import com.google.common.collect.ImmutableSet;

import java.util.function.BiConsumer;

public final class ImmutableSetAdder implements BiConsumer<ImmutableSet.Builder, Object> {
    @Override
    public void accept(ImmutableSet.Builder builder, Object element) {
        builder.add(element);
    }
}
