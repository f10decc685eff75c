/*
 * An event object carried on the RxBus. action and code are final and always equal, while data and
 * boo stay public and can change after construction; getObject returns the same value as getData.
 */
package com.cynonor.goodreels.utils;

/**
 * An event on the RxBus: an action code with an optional payload. The code is readable as both
 * action and code.
 */
public class BusEvent<T> {

    public final int action;
    public final int code;
    public T data;
    public boolean boo;

    public BusEvent(int action) {
        this(action, null);
    }

    public BusEvent(int action, T data) {
        this.action = action;
        this.code = action;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public T getData() {
        return data;
    }

    public T getObject() {
        return data;
    }
}
