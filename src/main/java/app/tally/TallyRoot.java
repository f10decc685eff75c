package app.tally;

/**
 * Root of the tally classes; the count lives in CounterBase.
 */
public class TallyRoot {
}
