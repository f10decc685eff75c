/*
 * Checked exception that carries only a message, with no cause or status code.
 */
package com.cynonor.goodreels.log;

/**
 * The log server could not be reached.
 */
public class GNConnectException extends Exception {

    public GNConnectException(String message) {
        super(message);
    }
}
