package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

/**
 * Creates an AdAsset from the network id it was built with, the entry name and the sub-object
 * under that name; AdConfig makes one per configuration for its assets map.
 */
public final class NamedAssetFactory implements JsonArrayAdapter.ObjectFactory {

    public String adNetworkId;

    public NamedAssetFactory(String adNetworkId) {
        this.adNetworkId = adNetworkId;
    }

    @Override
    public final Object create(JSONObject json, String name) {
        return new AdAsset(adNetworkId, name, json.optJSONObject(name));
    }
}
