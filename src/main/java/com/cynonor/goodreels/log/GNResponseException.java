/*
 * Checked exception that pairs a message with an HTTP status code, which getHttpCode returns
 * unchanged.
 */
package com.cynonor.goodreels.log;

/**
 * The log server answered with an error status.
 */
public class GNResponseException extends Exception {

    private final int httpCode;

    public GNResponseException(String message, int httpCode) {
        super(message);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
