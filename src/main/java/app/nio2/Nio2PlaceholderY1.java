package app.nio2;

/**
 * Empty placeholder class.
 */
public final class Nio2PlaceholderY1 {
}
