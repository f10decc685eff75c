package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONArray;

/**
 * Builds an AdInfo2 from the object at index i; AdConfig uses it to fill its infos list.
 */
public final class AdInfoFactory implements JsonArrayAdapter.ArrayFactory {

    @Override
    public final Object create(JSONArray jsonArray, int i) {
        return new AdInfo2(jsonArray.optJSONObject(i));
    }

}
