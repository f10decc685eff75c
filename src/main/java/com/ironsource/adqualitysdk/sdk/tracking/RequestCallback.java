/*
 * When a JSON response arrives, gives it to the tracker's processor, then sends it to the URL
 * built from the tracker's base URL, with an HttpCallback that wraps this object. The campaigns,
 * array and handler fields are kept for that HttpCallback: it logs the array, removes the
 * campaigns on success and reports results to the handler.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestCallback implements RequestListener2 {
    public final List campaigns;
    public final ActivityTracker tracker;
    public final HttpResponseHandler handler;
    public final JSONArray array;

    public RequestCallback(ActivityTracker tracker, JSONArray array, List campaigns, HttpResponseHandler handler) {
        this.tracker = tracker;
        this.array = array;
        this.campaigns = campaigns;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        ActivityTracker.getProcessor(tracker).process(response);
        ActivityTracker.getRequester(tracker).request(ActivityTracker.getUrlBuilder(tracker).build(ActivityTracker.getBaseUrl(tracker)), response, new HttpCallback(this));
    }
}
