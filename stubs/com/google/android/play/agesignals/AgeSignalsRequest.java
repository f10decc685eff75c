// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, not served by the registry):
// a check request, which carries nothing.
package com.google.android.play.agesignals;

public class AgeSignalsRequest {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AgeSignalsRequest build() {
            return new AgeSignalsRequest();
        }
    }
}
