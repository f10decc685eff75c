/*
 * Adds nothing to LongCounter, so it carries both inherited atomic counters.
 */
package util.counter;

public class ExtendedLongCounter extends LongCounter {
}
