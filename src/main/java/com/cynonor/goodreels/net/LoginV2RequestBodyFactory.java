/*
 * Turns third-party account fields into an OkHttp JSON request body for the v2 login call, with
 * thirdTokenType fixed to "access_token".
 */
package com.cynonor.goodreels.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON request bodies for third-party login v2.
 */
public final class LoginV2RequestBodyFactory {
    public static final MediaType jsonMediaType = MediaType.parse("application/json");

    public static RequestBody createThirdParty(String bindId, String loginType, String avatar, String name,
                                               String email, String gender, String token) {
        JSONObject json = new JSONObject();
        try {
            // org.json removes the key when the value is null, so null arguments are left out of
            // the body instead of being sent as null.
            json.put("bindId", bindId);
            json.put("loginType", loginType);
            json.put("avatar", avatar);
            json.put("name", name);
            json.put("email", email);
            json.put("gender", gender);
            json.put("thirdToken", token);
            json.put("thirdTokenType", "access_token");
        } catch (JSONException exception) {
            // put throws only for a null key or a non-finite number, neither of which is possible
            // with these string keys and values, so this is reported as an unchecked error.
            throw new IllegalStateException("Unable to build login v2 request", exception);
        }
        // The media type has no charset, so OkHttp encodes the text as UTF-8 and adds
        // charset=utf-8 to the Content-Type.
        return RequestBody.create(jsonMediaType, json.toString());
    }
}
