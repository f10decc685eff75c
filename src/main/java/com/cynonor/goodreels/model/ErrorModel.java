/*
 * Error value whose code, message and type are fixed by its only constructor. The class offers
 * getters but no setters.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ErrorModel implements Serializable {
    private int code;
    private String msg;
    private int type;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public ErrorModel(int code, String msg, int type) {
        this.code = code;
        this.msg = msg;
        this.type = type;
    }
}
