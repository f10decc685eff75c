/*
 * Accumulator for a list builder collector: appends each value to the builder in the order
 * received.
 */
package guava.adapters;

import com.google.common.collect.ImmutableList;

import java.util.function.BiConsumer;

public final class ImmutableListAdder implements BiConsumer<ImmutableList.Builder, Object> {
    @Override
    public void accept(ImmutableList.Builder builder, Object value) {
        builder.add(value);
    }
}
