// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, not served by the registry):
// the access status of a request (null when none was given).
package com.google.android.play.agesignals;

public class AgeSignalsAccessResult {
    private final Integer ageSignalsStatus;

    public AgeSignalsAccessResult(Integer ageSignalsStatus) {
        this.ageSignalsStatus = ageSignalsStatus;
    }

    public Integer ageSignalsStatus() {
        return ageSignalsStatus;
    }
}
