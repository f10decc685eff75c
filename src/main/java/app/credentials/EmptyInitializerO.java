/*
 * prepare does nothing, so calling it any number of times has no effect.
 */
package app.credentials;

public final class EmptyInitializerO {

    public static void prepare() {}
}
