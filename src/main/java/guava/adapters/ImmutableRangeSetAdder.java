/*
 * Accumulator that adds each range to a range set builder; both types are raw, so range element
 * types are not checked at compile time.
 */
package guava.adapters;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class ImmutableRangeSetAdder implements BiConsumer<ImmutableRangeSet.Builder, Range> {
    @Override
    public void accept(ImmutableRangeSet.Builder builder, Range range) {
        builder.add(range);
    }
}
