/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package app.marker;

public final class Placeholder {}
