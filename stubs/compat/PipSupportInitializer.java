// Stand-in for the compat helpers the app's picture-in-picture code calls (not served by any
// registry): nothing needs initialising before the platform picture-in-picture classes are used.
package compat;

public final class PipSupportInitializer {
    private PipSupportInitializer() {
    }

    public static void initialize() {
    }
}
