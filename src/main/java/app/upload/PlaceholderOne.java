/*
 * Declares an empty final class with no fields or methods.
 */
package app.upload;

public final class PlaceholderOne {
}
