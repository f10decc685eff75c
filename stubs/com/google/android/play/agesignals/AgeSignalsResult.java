// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, not served by the registry):
// the age range and install id a check returns (each may be null).
package com.google.android.play.agesignals;

public class AgeSignalsResult {
    private final Integer ageLower;
    private final Integer ageUpper;
    private final String installId;

    public AgeSignalsResult(Integer ageLower, Integer ageUpper, String installId) {
        this.ageLower = ageLower;
        this.ageUpper = ageUpper;
        this.installId = installId;
    }

    public Integer ageLower() {
        return ageLower;
    }

    public Integer ageUpper() {
        return ageUpper;
    }

    public String installId() {
        return installId;
    }
}
