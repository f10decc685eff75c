/*
 * Empty final class with no declared members; it cannot be subclassed.
 */
package app.tracing;

public final class Placeholder {
}
