/*
 * Holds two codes, actCode and mCode, which callers set through setters; the class offers no
 * getters for them.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class CodeModel implements Serializable {
    private String actCode;
    private String mCode;

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }
}
