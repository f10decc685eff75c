package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapts a script-supplied AdAsset into a JsResolver. resolve packs the action name and payload
 * into a two-element argument list, runs the stored action with the saved responder and
 * interpreter, and casts the result's value to JSONObject.
 */
public final class BridgeCallback implements JsResolver {

    public AdAsset action;
    public Context2 responder;
    public Interpreter invocation;

    public BridgeCallback(AdAsset action, Context2 responder, Interpreter invocation) {
        this.action = action;
        this.responder = responder;
        this.invocation = invocation;
    }

    @Override
    public final JSONObject resolve(String action, JSONObject payload) {
        List<Object> args = Arrays.asList(new Object[]{action, payload});
        return (JSONObject) this.action.run(responder, invocation, args).getValue();
    }

}
