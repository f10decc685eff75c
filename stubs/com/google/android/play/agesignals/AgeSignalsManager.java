// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, not served by the registry):
// both calls end in failure with AgeSignalsException.API_NOT_AVAILABLE.
package com.google.android.play.agesignals;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AgeSignalsManager {
    public Task<AgeSignalsAccessResult> requestAgeSignalsAccess(AgeSignalsAccessRequest request) {
        return Tasks.forException(new AgeSignalsException(AgeSignalsException.API_NOT_AVAILABLE));
    }

    public Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request) {
        return Tasks.forException(new AgeSignalsException(AgeSignalsException.API_NOT_AVAILABLE));
    }
}
