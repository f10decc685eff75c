package app.credentials2;

/**
 * Holder for no-op operations.
 */
public final class Ops3 {
    /**
     * Has an empty body, so any number of calls has no effect.
     */
    public static void noOp() {
    }
}
