/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.credentials;

public final class EmptyMarker {
}
