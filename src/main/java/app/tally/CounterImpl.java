/*
 * Subclass that adds no members and inherits CounterBase's atomic count unchanged.
 */
package app.tally;

public class CounterImpl extends CounterBase {
}
