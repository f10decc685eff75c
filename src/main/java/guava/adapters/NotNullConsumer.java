/*
 * Consumer that only checks each value, throwing NullPointerException when it is null.
 */
package guava.adapters;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NotNullConsumer implements Consumer<Object> {
    @Override
    public void accept(Object x) {
        Preconditions.checkNotNull(x);
    }
}
