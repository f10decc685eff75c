/*
 * Read-only serializable user record: profile strings, a session token and uid, a member flag and
 * a long remaining-times count. Nothing in the class sets these, so the getters return null, false
 * or 0 until the fields are filled from outside.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String avatar;
    private String email;
    private boolean member;
    private String nickname;
    private String role;
    private long timesLimitedRemaining;
    private String token;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public long getTimesLimitedRemaining() {
        return timesLimitedRemaining;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public boolean isMember() {
        return member;
    }
}
