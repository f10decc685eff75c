// Stand-in for Google Play age signals (not served): the check answer (never produced here).
package com.google.android.play.agesignals;

public abstract class AgeSignalsResult {
    public abstract Integer ageLower();

    public abstract Integer ageUpper();

    public abstract String installId();
}
