/*
 * Records a book's collect state as both a boolean and an int status code, plus a JSONObject. Only
 * bookId has a getter, while jsonObject is public.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import org.json.JSONObject;

public class IntroduceCollectInfo implements Serializable {
    private String bookId;
    private boolean collect;
    private int collectStatus;
    /**
     * Stored by reference exactly as passed to the constructor, including null.
     */
    public JSONObject jsonObject;

    public String getBookId() {
        return bookId;
    }

    public IntroduceCollectInfo(String bookId, boolean collect, int collectStatus, JSONObject jsonObject) {
        this.bookId = bookId;
        this.collect = collect;
        this.collectStatus = collectStatus;
        this.jsonObject = jsonObject;
    }
}
