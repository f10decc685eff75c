// Stand-in for the compat helpers the app's picture-in-picture code calls (not served by any
// registry): nothing needs preparing before picture-in-picture params are built.
package compat;

public final class PipParamsPreparer {
    private PipParamsPreparer() {
    }

    public static void prepare() {
    }
}
