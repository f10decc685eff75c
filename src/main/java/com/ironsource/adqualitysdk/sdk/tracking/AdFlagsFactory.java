package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

/**
 * Builds an AdFlags from the sub-object stored under the given name; AdConfig uses it to fill its
 * flags map.
 */
public final class AdFlagsFactory implements JsonArrayAdapter.ObjectFactory {

    @Override
    public final Object create(JSONObject json, String name) {
        return new AdFlags(json.optJSONObject(name));
    }

}
