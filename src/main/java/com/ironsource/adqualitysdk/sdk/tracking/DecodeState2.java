/*
 * Holds the shared position index and lock that PresageNames.decodeString uses while it rebuilds a
 * string.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class DecodeState2 {

    public static int position;

    public static final Object lock = new Object();
}
