// Stand-in for Google Play age signals (not served): the access answer (never produced here).
package com.google.android.play.agesignals;

public abstract class AgeSignalsAccessResult {
    public abstract Integer ageSignalsStatus();
}
