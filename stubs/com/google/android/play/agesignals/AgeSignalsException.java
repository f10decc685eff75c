// Stand-in for Google Play age signals (not served): the failure of a request, with its code.
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {
    public static final int API_NOT_AVAILABLE = -1;
    private final int errorCode;

    public AgeSignalsException(int errorCode) {
        super("Age signals API not available (code " + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
