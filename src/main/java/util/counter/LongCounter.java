/*
 * Adds a zero-started AtomicLong to the int counter it inherits through CounterBase.
 */
package util.counter;

import java.util.concurrent.atomic.AtomicLong;

public class LongCounter extends CounterBase {
    public final AtomicLong count2 = new AtomicLong();
}
