/*
 * Wraps an androidx consumer so it can stand where a java.util.function consumer of locations is
 * expected, forwarding each location unchanged.
 */
package location.compat;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer<Location> {
    public final androidx.core.util.Consumer<Location> consumer;

    public LocationConsumerAdapter(androidx.core.util.Consumer<Location> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Location location) {
        consumer.accept(location);
    }
}
