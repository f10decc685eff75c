/*
 * Holds a load outcome code; isSuccess is true only for code 1.
 */
package com.cynonor.goodreels.bookload;

public class LoadResult {
    public int code;

    public LoadResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 1;
    }

}
