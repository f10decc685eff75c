/*
 * Queued by HttpCallback on a 2xx status; execute hands the response to the handler of the
 * RequestCallback that started the request.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.io.UnsupportedEncodingException;

public final class SuccessTask extends Task2 {
    public Response2 response;
    public HttpCallback httpCallback;

    public SuccessTask(HttpCallback httpCallback, Response2 response) {
        this.httpCallback = httpCallback;
        this.response = response;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        httpCallback.requestCallback.handler.onResponse(response);
    }
}
