/*
 * Holds one static method, noop, which does nothing when called.
 */
package fenratra;

public final class Placeholders {
    public static void noop() {
        // No-op.
    }
}
