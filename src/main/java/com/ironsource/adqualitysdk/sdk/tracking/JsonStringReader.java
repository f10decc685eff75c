/*
 * Reads a JSON array element as a string through optString and returns the result of passing it to
 * Encoder.decodeString.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONArray;

public final class JsonStringReader implements JsonArrayAdapter.ArrayFactory {
    @Override
    public final Object read(JSONArray array, int index) {
        return Encoder.decodeString(array.optString(index));
    }
}
