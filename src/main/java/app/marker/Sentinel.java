/*
 * Defines a memberless final class that holds no state and cannot be extended.
 */
package app.marker;

public final class Sentinel {}
