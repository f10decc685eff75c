/*
 * Gives each instance a public atomic integer counter that starts at zero.
 */
package app.tally;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterBase extends TallyRoot
{
    public final AtomicInteger count = new AtomicInteger();
}
