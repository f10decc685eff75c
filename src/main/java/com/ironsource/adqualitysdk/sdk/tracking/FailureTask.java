/*
 * Holds a failed response and its message so HttpCallback.onFailure can queue the delivery on
 * TaskExecutor. execute then forwards both to the handler of the RequestCallback that started the
 * request.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.io.UnsupportedEncodingException;

public final class FailureTask extends Task2 {

    public HttpCallback httpCallback;
    public String message;
    public Response2 response;

    public FailureTask(HttpCallback httpCallback, Response2 response, String message) {
        this.httpCallback = httpCallback;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        httpCallback.requestCallback.handler.onFailure(response, message);
    }
}
