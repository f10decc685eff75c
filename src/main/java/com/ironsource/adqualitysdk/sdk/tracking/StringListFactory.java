package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONArray;

public final class StringListFactory implements JsonArrayAdapter.ArrayFactory {

    @Override
    public final Object create(JSONArray jsonArray, int i) {
        // Each list element is the string at index i run through Encoder.decode.
        return Encoder.decode(jsonArray.optString(i));
    }

}
