// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, not served by the registry):
// an access request for an activity.
package com.google.android.play.agesignals;

import android.app.Activity;

public class AgeSignalsAccessRequest {
    private final Activity activity;

    private AgeSignalsAccessRequest(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AgeSignalsAccessRequest build() {
            return new AgeSignalsAccessRequest(activity);
        }
    }
}
