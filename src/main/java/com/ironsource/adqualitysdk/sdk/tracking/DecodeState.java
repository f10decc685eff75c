/*
 * Static scratch index, key and lock shared by StringTableA's decoder.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class DecodeState {
    public static int index;
    public static int key;
    public static final Object lock = new Object();
}
