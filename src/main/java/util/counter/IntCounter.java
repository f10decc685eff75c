/*
 * Holds one AtomicInteger starting at zero, created per instance and never replaced.
 */
package util.counter;

import java.util.concurrent.atomic.AtomicInteger;

public class IntCounter extends CounterRoot {
    public final AtomicInteger count = new AtomicInteger();
}
