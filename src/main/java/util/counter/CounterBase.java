/*
 * Adds nothing to IntCounter; it inherits the atomic int count unchanged.
 */
package util.counter;

public class CounterBase extends IntCounter {
}
