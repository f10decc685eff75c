package util.counter;

/**
 * Root of the counter classes; the counts live in IntCounter and LongCounter.
 */
public class CounterRoot {
}
