/*
 * Empty final class: it declares no fields or methods and cannot be subclassed.
 */
package app.nio;

public final class Marker2 {
}
