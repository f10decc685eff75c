// Stand-in for Google Play age signals (com.google.android.play:age-signals, not served): with no
// Play service to ask, every request fails with AgeSignalsException.
package com.google.android.play.agesignals;

import android.content.Context;

public final class AgeSignalsManagerFactory {
    public static AgeSignalsManager create(Context context) {
        return new AgeSignalsManager();
    }
}
