/*
 * Generic result whose error methods set fields and return the same instance for chaining, also
 * when the code is 0.
 */
package com.lib.recharge.bean;

/**
 * One result handed to a PayListener: code 0 is a paid order, other codes name the outcome
 * (54 product details, 56 in-app message status, the rest failures), with a message and optional
 * data.
 */
public class ResultInfo<T> {
    public int code;
    public String msg;
    public T data;

    public ResultInfo<T> error(int code, String msg) {
        this.code = code;
        this.msg = msg;
        return this;
    }

    /**
     * Sets data first and then delegates, so both overloads set code and msg the same way; the
     * two-argument form leaves data as it was.
     */
    public ResultInfo<T> error(int code, String msg, T data) {
        this.data = data;
        return error(code, msg);
    }
}
