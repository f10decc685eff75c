// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, not served by the registry):
// there is no Play Store here, so every request fails with AgeSignalsException.
package com.google.android.play.agesignals;

import android.content.Context;

public final class AgeSignalsManagerFactory {
    private AgeSignalsManagerFactory() {
    }

    /**
     * The context is ignored here, unlike in the library.
     */
    public static AgeSignalsManager create(Context context) {
        return new AgeSignalsManager();
    }
}
