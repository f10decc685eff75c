/*
 * Describes one comment as values read through getters: id, author id, nickname and avatar, text,
 * creation time, like and reply counters, a praise flag and a rating.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class CommentItemBean implements Serializable {
    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * Kept as a String, so any parsing or formatting of the time happens in callers.
     */
    private String ctime;
    private int likeNum;
    /**
     * likeNum and replyNum are ints and rating a float, so each defaults to 0 when absent. praise
     * defaults to false.
     */
    private int replyNum;
    private boolean praise;
    private float rating;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public float getRating() {
        return rating;
    }
}
